/*
 * Handles the result of a real-name verification run for PayOverLimitActivity, using the first
 * dash-separated part of the message as a status code. On success it copies the activity's
 * authData and activity fields into ParameterManager, shows a toast, reports the code and calls
 * onRealAuthSuccess. On failure it either shows a toast and calls access$2800, or, for code 2,
 * runs doRealAuth again with the activity's authRequest. The retry budget is the activity's
 * retryCount field, so it persists across calls of this callback.
 */
package com.lenovo.pay.mobile.activity;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.lenovo.pay.api.PAuthResult;
import com.lenovo.pay.service.message.parameter.ParameterManager;
import com.lenovo.pay.stat.StatKeys;
import com.lenovo.pay.stat.StatReporter;

/**
 * 实名认证回调类
 */
class RealAuthCallback implements PAuthResult {
    /**
     * Owning activity; this callback reads its authData, activity and authRequest fields and
     * increments its retryCount.
     */
    final PayOverLimitActivity activity;
    final Context context;
    
    RealAuthCallback(PayOverLimitActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onFinished(boolean success, String message) {
        // Part 0 is the code that is branched on and reported. On success parts 1 and 2 are also
        // logged, so a successful message must split into at least three parts, e.g. "x-y-z" gives
        // ["x","y","z"].
        String[] msg = message.split("-");
        if (success) {
            Log.i("realauth", "3");
            // Set before onRealAuthSuccess runs, so the handler finds the auth data and activity
            // already stored in ParameterManager.
            ParameterManager.getInstance().setAuthData(activity.authData);
            ParameterManager.getInstance().setActivity(activity.activity);
            Log.i("realauth", "doRegistRealAuth a:[" + msg[0] + "," + msg[1] + "," + msg[2] + "]");
            Toast.makeText(context, "实名认证成功", Toast.LENGTH_SHORT).show();
            StatReporter.report(StatKeys.REAL_AUTH, msg[0]);
            activity.onRealAuthSuccess();
        } else {
            Log.i("realauth", "4");
            // Codes 3 to 7, and 2 once its retries are spent, each show a toast and pass the same
            // text to access$2800 with true; other codes show nothing.
            if ("3".equals(msg[0])) {
                Toast.makeText(context, "实名认证失败:通讯异常,请重试", Toast.LENGTH_SHORT).show();
                PayOverLimitActivity.access$2800(activity, true, "实名认证失败:通讯异常,请重试");
            } else if ("4".equals(msg[0])) {
                Toast.makeText(context, "实名认证失败:身份证姓名为空,请重试", Toast.LENGTH_SHORT).show();
                PayOverLimitActivity.access$2800(activity, true, "实名认证失败:身份证姓名为空,请重试");
            } else if ("5".equals(msg[0])) {
                Toast.makeText(context, "实名认证失败:身份证姓名错误,请重试", Toast.LENGTH_SHORT).show();
                PayOverLimitActivity.access$2800(activity, true, "实名认证失败:身份证姓名错误,请重试");
            } else if ("6".equals(msg[0])) {
                Toast.makeText(context, "实名认证失败:身份证号码错误,请重试", Toast.LENGTH_SHORT).show();
                PayOverLimitActivity.access$2800(activity, true, "实名认证失败:身份证号码错误,请重试");
            } else if ("7".equals(msg[0])) {
                Toast.makeText(context, "实名认证失败:认证失败,请重试", Toast.LENGTH_SHORT).show();
                PayOverLimitActivity.access$2800(activity, true, "实名认证失败:认证失败,请重试");
            } else if ("2".equals(msg[0])) {
                // Code 2 retries silently up to three times; after that it fails like the codes above.
                if (activity.retryCount < 3) {
                    // 重试
                    activity.retryCount++;
                    // The counter is raised before the new request. If it starts at 0, the values
                    // 0, 1 and 2 each retry, and the fourth code-2 result sees 3 and takes the
                    // failure branch.
                    activity.doRealAuth(activity.authRequest);
                } else {
                    Toast.makeText(context, "实名认证失败,请重试", Toast.LENGTH_SHORT).show();
                    PayOverLimitActivity.access$2800(activity, true, "实名认证失败,请重试");
                }
            }
            // Failures are reported with their code too, including codes that match no branch.
            StatReporter.report(StatKeys.REAL_AUTH, msg[0]);
        }
    }
}
