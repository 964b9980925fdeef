/*
 * Robolectric tests that drive the account screens by typing into fields and clicking views. After
 * each step they check the toast, dialog or next activity shown, and they check the cloud account
 * through AC.accountMgr. Each test uses its own phone number, so the accounts they create do not
 * clash. minute moves the looper clock past countdowns and the cloud's wait between code requests.
 * login asks the cloud directly whether a phone and password pair signs in.
 */
package cn.galbetia.laike;

import static cn.galbetia.laike.TestSupport.advance;
import static cn.galbetia.laike.TestSupport.click;
import static cn.galbetia.laike.TestSupport.follow;
import static cn.galbetia.laike.TestSupport.idle;
import static cn.galbetia.laike.TestSupport.mainOnTab;
import static cn.galbetia.laike.TestSupport.open;
import static cn.galbetia.laike.TestSupport.row;
import static cn.galbetia.laike.TestSupport.signedUp;
import static cn.galbetia.laike.TestSupport.smsCode;
import static cn.galbetia.laike.TestSupport.start;
import static cn.galbetia.laike.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.service.ACException;
import com.accloud.service.ACUserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.galbetia.laike.activity.MainActivity;
import cn.galbetia.laike.activity.signIn.ChangePSWActivity;
import cn.galbetia.laike.activity.signIn.NewChangePSWActivity;
import cn.galbetia.laike.activity.signIn.ResetPwdActivity;
import cn.galbetia.laike.activity.signIn.SignInActivity;
import cn.galbetia.laike.activity.signIn.SignInUpActivity;
import cn.galbetia.laike.activity.signIn.SignUpActivity;
import cn.galbetia.laike.activity.signIn.VerCodeSignIn;
import cn.galbetia.laike.dialog.CommonDialog;
import cn.galbetia.laike.manager.UserInfoManager;

/**
 * Jobs 2-8: sign up, sign in (password, SMS code), reset, change the password (old one, SMS code), sign out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * JUnit runs this after every test, including failing ones, so screens from one test do not
     * carry over to the next.
     */
    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    @Test
    public void signUpOpensMainAndTheAccountSignsIn() {
        String phone = "13900002001";
        SignInUpActivity launcher = start(SignInUpActivity.class);
        click(launcher.findViewById(R.id.signUp));
        SignUpActivity signUp = follow(launcher, SignUpActivity.class);
        // A number that is not a phone number is refused with a toast before any code is asked
        // for.
        type(signUp, R.id.phone, "12ab");
        click(signUp.findViewById(R.id.next));
        assertEquals(signUp.getString(R.string.account_invalid), ShadowToast.getTextOfLatestToast());
        type(signUp, R.id.phone, phone);
        click(signUp.findViewById(R.id.next));
        assertEquals(phone, text(signUp, R.id.phone));
        // After a valid number the code button is disabled, as it is while the countdown in
        // smsCodeSignIn runs.
        assertFalse(signUp.findViewById(R.id.askVerifyCode).isEnabled());

        type(signUp, R.id.verifyCode, smsCode(phone));
        type(signUp, R.id.password, "abc12345");
        click(signUp.findViewById(R.id.done));
        MainActivity main = follow(signUp, MainActivity.class);
        assertTrue(signUp.isFinishing());
        click(main.findViewById(R.id.tab_me));
        row(main, phone); // the Me tab's account row
        // A 0 from the cloud shows the account was created with exactly this password.
        assertEquals(0, login(phone, "abc12345"));
    }

    @Test
    public void passwordSignInAndItsRefusals() {
        String phone = "13900002002";
        signedUp(phone, "abc12345");
        // Signed out so that sign-in starts without a session.
        AC.accountMgr().logout();
        SignInUpActivity launcher = start(SignInUpActivity.class);
        click(launcher.findViewById(R.id.signIn));
        SignInActivity signIn = follow(launcher, SignInActivity.class);

        type(signIn, R.id.phone, "13900002999");
        type(signIn, R.id.password, "abc12345");
        click(signIn.findViewById(R.id.signIn));
        assertEquals(signIn.getString(R.string.account_not_exist), ShadowToast.getTextOfLatestToast());

        type(signIn, R.id.phone, phone);
        type(signIn, R.id.password, "wrong123");
        click(signIn.findViewById(R.id.signIn));
        // A wrong password for an existing account brings up a CommonDialog instead of a toast.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonDialog && dialog.isShowing());
        assertEquals(signIn.getString(R.string.pwd_incorrect), text(dialog, R.id.title));
        click(dialog.findViewById(R.id.cancel));
        // Cancelling that dialog closes it, and another dialog is then showing; the test dismisses
        // that one before trying again.
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(dialog.isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        type(signIn, R.id.password, "abc12345");
        click(signIn.findViewById(R.id.signIn));
        follow(signIn, MainActivity.class);
        // The launcher screen is expected to finish as well once sign-in succeeds.
        assertTrue(launcher.isFinishing());
        assertEquals(phone, UserInfoManager.getInstance().getPhone(signIn));
        assertTrue(AC.accountMgr().getUserId() != 0);
    }

    @Test
    public void smsCodeSignIn() {
        String phone = "13900002003";
        signedUp(phone, "abc12345");
        AC.accountMgr().logout();
        // A minute passes first so that the cloud accepts the code request made below.
        minute();
        SignInActivity signIn = start(SignInActivity.class);
        click(signIn.findViewById(R.id.verCodeSignIn));
        VerCodeSignIn verCode = follow(signIn, VerCodeSignIn.class);
        type(verCode, R.id.phone, phone);
        View ask = verCode.findViewById(R.id.askVerifyCode);
        click(ask);
        assertFalse(ask.isEnabled());
        // After 61 seconds the countdown is over, so the button is enabled again and shows its
        // original text.
        minute();
        assertTrue(ask.isEnabled());
        assertEquals(verCode.getString(R.string.ask_vercode), ((TextView) ask).getText().toString());

        String code = smsCode(phone);
        // This is a code that surely differs from the real one: if the real code is 000000, 111111
        // is typed, otherwise 000000.
        type(verCode, R.id.password, code.equals("000000") ? "111111" : "000000");
        click(verCode.findViewById(R.id.signIn));
        assertEquals(verCode.getString(R.string.vercode_incorrect), ShadowToast.getTextOfLatestToast());
        type(verCode, R.id.password, code);
        click(verCode.findViewById(R.id.signIn));
        follow(verCode, MainActivity.class);
        assertEquals(phone, UserInfoManager.getInstance().getPhone(verCode));
        assertTrue(AC.accountMgr().getUserId() != 0);
    }

    @Test
    public void resetForgottenPassword() {
        String phone = "13900002004";
        signedUp(phone, "old12345");
        AC.accountMgr().logout();
        minute();
        SignInActivity signIn = start(SignInActivity.class);
        click(signIn.findViewById(R.id.resetPassword));
        ResetPwdActivity reset = follow(signIn, ResetPwdActivity.class);

        type(reset, R.id.phone, "13900002998");
        click(reset.findViewById(R.id.next));
        Dialog unknown = ShadowDialog.getLatestDialog();
        assertEquals(reset.getString(R.string.user_not_exist), text(unknown, R.id.title));
        click(unknown.findViewById(R.id.confirm));

        type(reset, R.id.phone, phone);
        click(reset.findViewById(R.id.next));
        type(reset, R.id.verifyCode, smsCode(phone));
        type(reset, R.id.password, "new12345");
        click(reset.findViewById(R.id.done));
        assertEquals(reset.getString(R.string.reset_pwd_success), ShadowToast.getTextOfLatestToast());
        follow(reset, SignInUpActivity.class);
        assertEquals(0, login(phone, "new12345"));
        // The old password now fails with error 3504, the same code asserted after a password
        // change.
        assertEquals(3504, login(phone, "old12345"));

        // Left before its answer, a reset still takes effect.
        minute();
        // Opened through a controller so that the test can tear the screen down itself.
        ActivityController<ResetPwdActivity> left = open(ResetPwdActivity.class, new Intent(signIn, ResetPwdActivity.class));
        ResetPwdActivity again = left.get();
        type(again, R.id.phone, phone);
        click(again.findViewById(R.id.next));
        type(again, R.id.verifyCode, smsCode(phone));
        type(again, R.id.password, "newer123");
        // Both the click and the teardown below come before idle, so the cloud's answer can only
        // be handled after the screen is destroyed.
        again.findViewById(R.id.done).performClick();
        left.pause().stop().destroy();
        idle();
        // The password typed on the destroyed screen is the one that now signs in.
        assertEquals(0, login(phone, "newer123"));
    }

    @Test
    public void changePasswordWithTheOldOneFromMeTab() {
        String phone = "13900002005";
        signedUp(phone, "old12345");
        // The test signs up, then opens the main screen on the Me tab with the account signed in.
        MainActivity main = mainOnTab(R.id.tab_me);
        click(row(main, main.getString(R.string.change_password)));
        NewChangePSWActivity change = follow(main, NewChangePSWActivity.class);

        type(change, R.id.oldpassword, "bad12345");
        type(change, R.id.newpassword, "new12345");
        type(change, R.id.confirm_new_password, "new12345");
        click(change.findViewById(R.id.done));
        // A wrong old password is refused while the new fields stay filled, so the retry below
        // only has to fix the old password.
        assertEquals(change.getString(R.string.old_psw_incorrect), ShadowToast.getTextOfLatestToast());

        type(change, R.id.oldpassword, "old12345");
        click(change.findViewById(R.id.done));
        assertEquals(change.getString(R.string.reset_pwd_success), ShadowToast.getTextOfLatestToast());
        follow(change, SignInUpActivity.class);
        assertEquals(0, login(phone, "new12345"));
        // Same as in resetForgottenPassword: after the change, the old password fails with 3504.
        assertEquals(3504, login(phone, "old12345"));
    }

    @Test
    public void changePasswordWithAnSmsCodeFromMeTabAfterAnSmsCodeSignIn() {
        String phone = "13900002006";
        signedUp(phone, "old12345");
        AC.accountMgr().logout();
        minute();
        VerCodeSignIn verCode = start(VerCodeSignIn.class);
        type(verCode, R.id.phone, phone);
        click(verCode.findViewById(R.id.askVerifyCode));
        type(verCode, R.id.password, smsCode(phone));
        click(verCode.findViewById(R.id.signIn));
        MainActivity main = follow(verCode, MainActivity.class);
        click(main.findViewById(R.id.tab_me));
        // A minute passes so that the change screen's code request is not too close to the sign-in
        // one.
        minute();
        click(row(main, main.getString(R.string.change_password_by_vercode)));
        ChangePSWActivity change = follow(main, ChangePSWActivity.class);
        // The change screen fills in the signed-in phone number by itself.
        assertEquals(phone, text(change, R.id.phone));
        click(change.findViewById(R.id.askVerifyCode));
        assertFalse(change.findViewById(R.id.askVerifyCode).isEnabled());

        type(change, R.id.verifyCode, smsCode(phone));
        type(change, R.id.password, "new12345");
        click(change.findViewById(R.id.done));
        follow(change, SignInUpActivity.class);
        assertEquals(0, login(phone, "new12345"));
    }

    @Test
    public void signOutFromMeTab() {
        signedUp("13900002007", "abc12345");
        MainActivity main = mainOnTab(R.id.tab_me);
        click(row(main, main.getString(R.string.sign_out)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.sign_out_hint), text(dialog, R.id.title));
        click(dialog.findViewById(R.id.confirm));
        follow(main, SignInUpActivity.class);
        assertTrue(main.isFinishing());
        // Signing out clears both the cloud session and the stored user id, each read back as 0.
        assertEquals(0, AC.accountMgr().getUserId());
        assertEquals(0, UserInfoManager.getInstance().getUserId(main));
    }

    /** A minute on the looper clock: countdowns end and the cloud takes a new code request. */
    private static void minute() {
        // 61 seconds is one more than a full minute, so anything that waits exactly 60 seconds has
        // surely finished.
        advance(Duration.ofSeconds(61));
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The cloud's answer to a password login: 0 when it signs in, else the error code. */
    private static int login(String phone, String password) {
        // An array so the anonymous callback can write to it; -1 remains if neither callback has
        // run by the time idle returns.
        final int[] code = {-1};
        AC.accountMgr().login(phone, password, new PayloadCallback<ACUserInfo>() {
            @Override
            public void success(ACUserInfo result) {
                code[0] = 0;
            }

            @Override
            public void error(ACException e) {
                code[0] = e.getErrorCode();
            }
        });
        // The callback only runs on the looper, so the result is read after idle has run it.
        idle();
        return code[0];
    }
}
