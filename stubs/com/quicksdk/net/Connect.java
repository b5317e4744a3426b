// Stand-in for the host SDK's login-verification server (not rebuilt): it accepts the channel's
// user and hands it to the game's notifier.
package com.quicksdk.net;

import android.app.Activity;

import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;

public class Connect {
    private static final Connect instance = new Connect();

    public static Connect getInstance() { return instance; }

    public void login(Activity activity, UserInfo userInfo, LoginNotifier notifier) {
        if (notifier != null) notifier.onSuccess(userInfo);
    }
}
