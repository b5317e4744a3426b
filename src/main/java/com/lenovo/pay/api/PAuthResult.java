/*
 * Callback interface that reports a real-name check as a success flag and a message.
 */
package com.lenovo.pay.api;

/**
 * 实名认证结果回调
 */
public interface PAuthResult {
    void onFinished(boolean success, String message);
}
