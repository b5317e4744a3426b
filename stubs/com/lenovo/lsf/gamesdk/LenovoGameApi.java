// Stand-in for the channel SDK's entry point (sign-in and billing are not rebuilt): init keeps the
// app id, auto-login hands out a fresh token once initialised, billing answers unpaid unless a
// test sets the result code, and quit asks the player in a dialog.
package com.lenovo.lsf.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.UUID;

public class LenovoGameApi {
    static String appId;
    static int payResultCode = 1002;
    public static GamePayRequest lastPayRequest;

    public static void doInit(Activity activity, String appId) {
        LenovoGameApi.appId = null;
        if (activity == null) throw new IllegalArgumentException("activity is null");
        LenovoGameApi.appId = appId;
    }

    public static void doAutoLogin(Activity activity, IAuthResult result) {
        if (appId == null) result.onFinished(false, "not initialised");
        else result.onFinished(true, UUID.randomUUID().toString());
    }

    /** Billing is not rebuilt: only a test's own call changes the unpaid answer. */
    public static void setPayResultCode(int code) { payResultCode = code; }

    public static void doPay(Activity activity, String sign, GamePayRequest request, IPayResult result) {
        lastPayRequest = request;
        result.onPayResult(payResultCode, "", "");
    }

    public static void doQuit(Activity activity, final IAuthResult result) {
        new AlertDialog.Builder(activity).setMessage("Quit the game?")
                .setPositiveButton("OK", (d, w) -> result.onFinished(true, ""))
                .setNegativeButton("Cancel", (d, w) -> result.onFinished(false, ""))
                .show();
    }
}
