/*
 * Bridges channel login to QuickSDK. On success, LenovoGameApi.doAutoLogin's result string becomes
 * the token of a new UserInfo, which is passed to Connect together with the login notifier. The
 * userInfo field is the session state: login sets it, logout clears it, and getUserInfo returns
 * it, so it is null before any successful login and after logout.
 */
package com.quicksdk.apiadapter.lenovo;

import android.app.Activity;
import android.util.Log;

import com.lenovo.lsf.gamesdk.IAuthResult;
import com.lenovo.lsf.gamesdk.LenovoGameApi;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.net.Connect;

public class UserAdapter implements IUserAdapter {

    private final String channelName = "channel.lenovo";
    /**
     * Assigned before Connect.login is called, and not cleared here if that login fails.
     */
    UserInfo userInfo;

    private static class AdapterHolder {
        static UserAdapter instance = new UserAdapter();
    }

    public UserAdapter() {
    }

    public static UserAdapter getInstance() {
        return AdapterHolder.instance;
    }

    @Override
    public void login(final Activity activity) {
        Log.d(channelName, "login");
        try {
            LenovoGameApi.doAutoLogin(activity, new IAuthResult() {
                @Override
                public void onFinished(boolean success, String result) {
                    Log.d(channelName, "login finish");

                    if (success) {// 操作成功
                        Log.d(channelName, "login success");
                        userInfo = new UserInfo();
                        userInfo.setToken(result);
                        // UID and user name are the same constants for every user; only the token
                        // varies.
                        userInfo.setUID("1");
                        userInfo.setUserName("noName");
                        // This callback does not report login success itself; the notifier is
                        // handed to Connect along with the user info.
                        Connect.getInstance().login(activity,
                                userInfo,
                                QuickSDK.getInstance().getLoginNotifier());
                    } else {// 操作失败
                        Log.d(channelName, "login failed");
                        if (QuickSDK.getInstance().getLoginNotifier() != null) {
                            QuickSDK.getInstance().getLoginNotifier()
                                    .onFailed("登录失败", "");
                        }

                    }
                }
            });
        } catch (Exception e) {
            Log.d(channelName, "login exception:" + e.getMessage());
            // Exceptions thrown while starting the auto-login are reported with their message and
            // full stack trace.
            if (QuickSDK.getInstance().getLoginNotifier() != null) {
                QuickSDK.getInstance().getLoginNotifier()
                        .onFailed(e.getMessage(), Log.getStackTraceString(e));
            }
        }
    }

    @Override
    public void logout(Activity activity) {
        Log.d(channelName, "logout");
        // Logout only clears local state and reports success; no channel SDK call is made.
        userInfo = null;
        Log.d(channelName, "logout success");
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onSuccess();
        }
    }

    @Override
    public UserInfo getUserInfo(Activity activity) {
        return userInfo;
    }

    @Override
    public void setGameRoleInfo(Activity activity,
                                GameRoleInfo gameRoleInfo, boolean isCreate) {
        Log.d(channelName, "setGameRoleInfo");
    }
}
