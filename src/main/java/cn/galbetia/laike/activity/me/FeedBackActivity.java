/*
 * Takes feedback text from feedback_content and, when submit is tapped, sends it with the stored
 * phone in a "feedback" message to the app's cloud service. Empty or whitespace-only text is
 * refused with a toast before anything is sent. A successful reply shows a confirmation and closes
 * the screen; an error shows its text and leaves the screen open with the typed text, so it can be
 * sent again.
 */
package cn.galbetia.laike.activity.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.galbetia.laike.R;
import cn.galbetia.laike.base.BaseActivity;
import cn.galbetia.laike.constant.Constants;
import cn.galbetia.laike.manager.UserInfoManager;
import cn.galbetia.laike.utils.ToastUtil;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.service.ACException;
import com.accloud.service.ACMsg;

/**
 * Sends the user's feedback text, with the signed-in phone, to the app's cloud service.
 */
public class FeedBackActivity extends BaseActivity {

    private static final String FEEDBACK_REQUEST_NAME = "feedback";

    private EditText content;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.feedback));
        content = findViewById(R.id.feedback_content);
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Trimming makes input such as "   " count as empty, and the trimmed text is what gets
        // sent.
        String text = content.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.show(this, getString(R.string.feedback_cannot_empty));
            return;
        }
        ACMsg acMsg = new ACMsg();
        acMsg.setName(FEEDBACK_REQUEST_NAME);
        acMsg.put("content", text);
        // The phone comes from UserInfoManager for this context and travels beside the text under
        // "phone".
        acMsg.put("phone", UserInfoManager.getInstance().getPhone(this));
        AC.sendToService(Constants.SERVICE_NAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                ToastUtil.show(FeedBackActivity.this, getString(R.string.feedback_success));
                // The screen closes only after the service has answered successfully.
                finish();
            }

            @Override
            public void error(ACException e) {
                // The activity stays open, so another tap sends a new request with the same text.
                ToastUtil.show(FeedBackActivity.this, e.toString());
            }
        });
    }
}
