/*
 * Builds a real-name form in code: a vertical layout holding a name field, an ID-number field, a
 * confirm button and a message line, in that order. Pressing confirm packs both texts into an
 * array and passes it to doRealAuth. doRealAuth hands the name and ID to RealAuthServer.verify
 * with a RealAuthCallback that gets this activity as both arguments. onRealAuthSuccess closes the
 * screen with RESULT_OK, and access$2800 sets the message line.
 */
package com.lenovo.pay.mobile.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.pay.service.RealAuthServer;

/**
 * 超限额支付实名认证界面: 输入姓名和身份证号码, 确认后提交认证
 */
public class PayOverLimitActivity extends Activity {
    /** 姓名, 身份证号码 */
    String[] authRequest;
    String[] authData;
    Activity activity;
    /**
     * RealAuthTest expects this to stop at 3 after repeated code-2 answers.
     */
    int retryCount;
    EditText nameInput;
    EditText idInput;
    TextView messageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        nameInput = new EditText(this);
        nameInput.setHint("身份证姓名");
        idInput = new EditText(this);
        idInput.setHint("身份证号码");
        Button confirm = new Button(this);
        confirm.setText("确认");
        confirm.setOnClickListener(v -> {
            // Index 0 is the name and index 1 the ID number, the order doRealAuth reads them in.
            authRequest = new String[]{nameInput.getText().toString(), idInput.getText().toString()};
            // The same array object, not a copy, so a change through either field shows in both.
            authData = authRequest;
            doRealAuth(authRequest);
        });
        messageView = new TextView(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(nameInput);
        layout.addView(idInput);
        layout.addView(confirm);
        layout.addView(messageView);
        setContentView(layout);
    }

    /**
     * request needs at least two elements, or the indexing throws ArrayIndexOutOfBoundsException.
     */
    void doRealAuth(String[] request) {
        RealAuthServer.verify(request[0], request[1], new RealAuthCallback(this, this));
    }

    void onRealAuthSuccess() {
        // The result is set before finish so that it reaches the caller.
        setResult(RESULT_OK);
        finish();
    }

    /** 显示或隐藏提示行 */
    static void access$2800(PayOverLimitActivity activity, boolean show, String message) {
        activity.messageView.setText(message);
        // GONE hides the line without keeping its space; the text is still replaced when hiding.
        activity.messageView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
