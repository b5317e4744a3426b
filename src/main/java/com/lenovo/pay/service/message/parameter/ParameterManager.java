/*
 * Eagerly created, process-wide holder for a real-name data array and an Activity. Both start
 * null, and the setters keep the references they are given without copying. RealAuthTest expects
 * the name at index 0 and the ID at index 1.
 */
package com.lenovo.pay.service.message.parameter;

import android.app.Activity;

/**
 * 支付参数管理, 保存实名认证数据和发起支付的界面
 */
public class ParameterManager {
    private static final ParameterManager instance = new ParameterManager();
    private String[] authData;
    private Activity activity;

    public static ParameterManager getInstance() {
        return instance;
    }

    public String[] getAuthData() {
        return authData;
    }

    public void setAuthData(String[] authData) {
        this.authData = authData;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
