/*
 * Keeps at most one ProgressDialog in a static field: show first dismisses any open one, and
 * dismiss closes it and clears the field, so a second dismiss does nothing.
 */
package com.lenovo.pay.mobile.ui;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 全局加载框, 同一时间只显示一个
 */
public class LoadingDialog {
    private static ProgressDialog dialog;

    public static void show(Context context, String message) {
        dismiss();
        dialog = ProgressDialog.show(context, null, message);
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
