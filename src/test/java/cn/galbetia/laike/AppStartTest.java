/*
 * Starts the app the way a launcher does, by resolving the manifest's launch intent and building
 * that activity with Robolectric. It then prints the text of every shown view on the first screen
 * and checks that both the sign-in and the sign-up controls are visible.
 */
package cn.galbetia.laike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.galbetia.laike.activity.signIn.SignInUpActivity;
import cn.galbetia.laike.application.LaikeApplication;

/**
 * Starts the app as a launcher does (the manifest's launcher, through the Application class) and prints what the first
 * screen shows; the README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsSignInAndSignUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Robolectric creates the Application class named in the manifest, so this checks that the
        // app's own class is in use.
        assertTrue(app instanceof LaikeApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        // The launcher is resolved from the intent's component name, so a change to the manifest's
        // launcher makes the next assertion fail.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(SignInUpActivity.class, launcher);

        // setup runs the activity through create, start, resume and visible, so isShown reflects a
        // laid-out screen.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        StringBuilder screen = new StringBuilder();
        print(activity.getWindow().getDecorView(), screen);
        System.out.println("First screen of " + app.getString(R.string.app_name) + ":\n" + screen);

        assertTrue(activity.findViewById(R.id.signIn).isShown());
        assertTrue(activity.findViewById(R.id.signUp).isShown());
    }

    private static void print(View view, StringBuilder out) {
        // Returning on a hidden view also skips its whole subtree, so text under hidden containers
        // is never printed.
        if (!view.isShown()) return;
        // Buttons are TextViews too, so their labels print. Each text is printed bracketed on its
        // own line, in depth-first child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  [").append(((TextView) view).getText()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
