/*
 * Robolectric tests for pages a signed-in user opens from the main screen's me, service and
 * discover tabs. tab() signs up a fresh account and switches the main screen to one tab; each test
 * then clicks a row by its label and follows the screen it starts. Titles are read through
 * BaseActivity's title view.
 */
package cn.galbetia.laike;

import static cn.galbetia.laike.TestSupport.click;
import static cn.galbetia.laike.TestSupport.follow;
import static cn.galbetia.laike.TestSupport.idle;
import static cn.galbetia.laike.TestSupport.mainOnTab;
import static cn.galbetia.laike.TestSupport.row;
import static cn.galbetia.laike.TestSupport.signedUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.galbetia.laike.activity.MainActivity;
import cn.galbetia.laike.activity.WebviewActivity;
import cn.galbetia.laike.activity.me.AboutActivity;
import cn.galbetia.laike.activity.me.CommonProblemsActivity;
import cn.galbetia.laike.activity.me.FeedBackActivity;
import cn.galbetia.laike.base.BaseActivity;

/**
 * Jobs 28-32: the pages a signed-in user opens from the main screen's me, service and discover tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class PagesJobsTest {

    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    /** The main screen of a user who signed up with this phone, switched to the given tab. */
    private static MainActivity tab(String phone, int tabId) {
        signedUp(phone, "abc12345");
        return mainOnTab(tabId);
    }

    private static String title(BaseActivity activity) {
        return activity.title.getText().toString();
    }

    @Test
    public void aboutShowsVersionAndOpensItsThreePages() {
        MainActivity main = tab("13900002801", R.id.tab_me);
        click(row(main, "关于"));
        AboutActivity about = follow(main, AboutActivity.class);
        assertEquals("关于", title(about));
        // The version row is a shared row layout; its value sits in the nested value_text view.
        assertEquals("1.0.7", ((TextView) about.findViewById(R.id.current_version).findViewById(R.id.value_text)).getText().toString());

        // The arrays are read by the same index: about_company must show the first title.
        int[] rows = {R.id.about_company, R.id.privacy_policy, R.id.open_source_license};
        String[] titles = {"关于公司", "隐私政策", "开源许可"};
        for (int i = 0; i < rows.length; i++) {
            click(about.findViewById(rows[i]));
            assertEquals(titles[i], title(about));
            // Each page replaces the about content inside the same activity, so the version row is
            // gone; back brings it and the title back, and idle lets that change finish.
            assertNull(about.findViewById(R.id.current_version));
            about.onBackPressed();
            idle();
            assertEquals("关于", title(about));
        }
    }

    @Test
    public void commonProblemsOpensFromTheServiceTab() {
        MainActivity main = tab("13900002901", R.id.tab_service);
        assertEquals("服务", title(main));
        click(row(main, "常见问题"));
        CommonProblemsActivity problems = follow(main, CommonProblemsActivity.class);
        assertEquals("常见问题", title(problems));
    }

    @Test
    public void feedbackRefusesAnEmptyTextAndSendsAText() {
        MainActivity main = tab("13900003001", R.id.tab_service);
        click(row(main, "意见反馈"));
        FeedBackActivity feedback = follow(main, FeedBackActivity.class);
        assertEquals("意见反馈", title(feedback));

        ((EditText) feedback.findViewById(R.id.feedback_content)).setText("   ");
        click(feedback.findViewById(R.id.submit));
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.feedback_content)).setText("出水有点慢");
        // Real text gets the success toast and closes the page.
        click(feedback.findViewById(R.id.submit));
        assertEquals("提交成功,感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void hotlineRowOpensTheDialerWithTheNumber() {
        MainActivity main = tab("13900003101", R.id.tab_service);
        click(row(main, "客服热线"));
        Intent dial = shadowOf(main).getNextStartedActivity();
        // ACTION_DIAL only fills in the dialer and needs no call permission; the number comes from
        // the hotline string resource.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + main.getString(R.string.customer_service_hotline), dial.getData().toString());
    }

    @Test
    public void discoverTabOpensTheShop() {
        MainActivity main = tab("13900003201", R.id.tab_discover);
        assertEquals("发现", title(main));
        click(main.findViewById(R.id.filter_shop));
        // follow fails the test unless the shop button started a WebviewActivity.
        follow(main, WebviewActivity.class);
    }
}
