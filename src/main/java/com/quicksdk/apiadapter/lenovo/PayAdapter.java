/*
 * Turns a QuickSDK order into a channel payment request, starts it with LenovoGameApi.doPay and
 * maps the asynchronous result to the QuickSDK pay notifier. A null order fails at once. Otherwise
 * the request is built from the channel_app_id config value and the order's fields, and an
 * exception while building or starting it is reported as a failure. The notifier is fetched again
 * at each report, and the report is skipped when none is set.
 */
package com.quicksdk.apiadapter.lenovo;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.lsf.gamesdk.GamePayRequest;
import com.lenovo.lsf.gamesdk.IPayResult;
import com.lenovo.lsf.gamesdk.LenovoGameApi;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.utility.AppConfig;

public class PayAdapter implements IPayAdapter {

    public static final String callbackUrl = "http://callback.paycenter.example/callback/29/";
    private final String channelName = "channel.lenovo";

    private static class AdapterHolder {
        static PayAdapter instance = new PayAdapter();
    }

    public PayAdapter() {
    }

    public static PayAdapter getInstance() {
        return AdapterHolder.instance;
    }

    @Override
    public void pay(final Activity activity, final String exOrderNo, String orderInfoString, OrderInfo orderInfo, GameRoleInfo roleInfo) {

        Log.d(channelName, "pay");
        // Final copy, so the anonymous result listener can read the order after pay has returned.
        final OrderInfo orderInfo2 = orderInfo;
        if (orderInfo2 == null) {
            if (QuickSDK.getInstance().getPayNotifier() != null) {
                QuickSDK.getInstance().getPayNotifier().onFailed("", "充值失败", "订单信息为空");
            } else {
                Log.e(channelName, "充值失败，订单信息为空");
            }
        } else {
            try {
                String appId = AppConfig.getInstance().getConfigValue("channel_app_id");

                GamePayRequest gamePayRequest = new GamePayRequest();
                gamePayRequest.addParam("notifyurl", "");// notifyurl参数固定为空
                gamePayRequest.addParam("appid", appId);
                // The goods id must parse as an int. A non-numeric id throws
                // NumberFormatException, which the catch below reports as a failure before doPay
                // is reached.
                gamePayRequest.addParam("waresid",
                        Integer.parseInt(orderInfo2.getGoodsID()));
                // Falls back to the cp order id when exOrderNo is null or empty. The success
                // report still passes exOrderNo as given.
                gamePayRequest.addParam(
                        "exorderno",
                        TextUtils.isEmpty(exOrderNo) ? orderInfo2.getCpOrderID() : exOrderNo);
                // The amount is sent in hundredths, and the int cast drops any further fraction,
                // e.g. 6.5 becomes 650.
                gamePayRequest.addParam("price", (int) (orderInfo2.getAmount() * 100));
                // 以下参数固定为空值！！！
                gamePayRequest.addParam("cpprivateinfo", "");

                LenovoGameApi.doPay(activity, "", gamePayRequest,
                        new IPayResult() {

                            @Override
                            public void onPayResult(int resultCode,
                                                    String signValue, String resultInfo) {

                                // 1001 maps to onSuccess and 1003 to onCancel. Any other code
                                // becomes onFailed, and signValue and resultInfo are not used.
                                if (1001 == resultCode) {
                                    Log.d(channelName, "pay success");
                                    if (QuickSDK.getInstance().getPayNotifier() != null) {
                                        QuickSDK
                                                .getInstance()
                                                .getPayNotifier()
                                                .onSuccess(exOrderNo,
                                                        orderInfo2.getCpOrderID(), orderInfo2.getExtrasParams());
                                    }

                                } else if (1003 == resultCode) {
                                    Log.d(channelName, "pay canel");
                                    if (QuickSDK.getInstance().getPayNotifier() != null) {
                                        QuickSDK.getInstance().getPayNotifier()
                                                .onCancel(orderInfo2.getCpOrderID());
                                    }
                                } else {
                                    Log.d(channelName, "pay failed");
                                    if (QuickSDK.getInstance().getPayNotifier() != null) {
                                        QuickSDK.getInstance().getPayNotifier()
                                                .onFailed(orderInfo2.getCpOrderID(),
                                                        "支付失败", "");
                                    }
                                }
                            }

                        });
            } catch (Exception e) {
                Log.d(channelName, "pay exception:" + e.getMessage());
                if (QuickSDK.getInstance().getPayNotifier() != null) {
                    QuickSDK
                            .getInstance()
                            .getPayNotifier()
                            .onFailed(orderInfo2.getCpOrderID(), e.getMessage(),
                                    e.getStackTrace().toString());
                } else {
                    Log.e(channelName, "充值失败:" + e.getMessage());
                    Log.e(channelName, e.getStackTrace().toString());
                }
            }
        }
    }

    /**
     * charge only logs and getPayParams returns null, so pay is the only payment path in this
     * adapter.
     */
    @Override
    public void charge(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        Log.d(channelName, "charge");
    }

    @Override
    public String getPayParams() {
        return null;
    }
}
