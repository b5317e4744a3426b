/*
 * Robolectric tests of the Lenovo channel adapter, reached through IAdapterFactory. Each notifier
 * set in setUp appends one line of text to calls, so a test can assert the exact order and content
 * of host callbacks. The channel's answers come from LenovoGameApi as shown. doInit rejects a null
 * activity and clears the app id first, doAutoLogin fails without an app id, and doPay answers
 * with a settable static code that starts at 1002.
 */
package com.quicksdk.apiadapter.lenovo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.lenovo.lsf.gamesdk.LenovoGameApi;
import com.lenovo.lsf.gamesdk.ui.WelcomeActivity;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.PayNotifier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
    private final List<String> calls = new ArrayList<>();
    private final IAdapterFactory factory = new AdapterFactory();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // QuickSDK is a process-wide singleton, so every test replaces all four notifiers before
        // use.
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            public void onSuccess() { calls.add("init"); }
            public void onFailed(String m, String t) { calls.add("init failed " + m); }
        }).setLoginNotifier(new LoginNotifier() {
            public void onSuccess(UserInfo u) { calls.add("login " + u.getUID() + " " + u.getUserName()); }
            public void onFailed(String m, String t) { calls.add("login failed " + m + t); }
        }).setLogoutNotifier(() -> calls.add("logout")).setPayNotifier(new PayNotifier() {
            public void onSuccess(String sdk, String cp, String extras) { calls.add("paid " + sdk + " " + cp + " " + extras); }
            public void onCancel(String cp) { calls.add("cancel " + cp); }
            public void onFailed(String cp, String m, String t) { calls.add("pay failed " + cp + " " + m + " " + t); }
        });
    }

    @Test
    public void factoryHandsOutTheSameAdapters() {
        assertSame(factory.adtActivity(), factory.adtActivity());
        // A second factory instance must hand out the same user adapter, so adapters are shared
        // across factories.
        assertSame(factory.adtUser(), new AdapterFactory().adtUser());
        assertSame(factory.adtPay(), factory.adtPay());
        assertSame(factory.adtSdk(), factory.adtSdk());
        assertSame(factory.adtExtend(), factory.adtExtend());
    }

    @Test
    public void loginWorksOnlyAfterInit() {
        // doInit throws for a null activity and has already cleared the app id, so the login that
        // follows is expected to fail.
        factory.adtSdk().init(null);
        factory.adtUser().login(activity);
        factory.adtSdk().init(activity);
        factory.adtUser().login(activity);
        UserInfo user = factory.adtUser().getUserInfo(activity);
        // The token is a random UUID from doAutoLogin, so only non-emptiness is checked.
        assertFalse(user.getToken().isEmpty());
        factory.adtUser().logout(activity);
        assertNull(factory.adtUser().getUserInfo(activity));
        // The expected failures end in an empty trace, and a successful login reports UID 1 and
        // user name noName.
        assertEquals(Arrays.asList("init failed 初始化失败", "login failed 登录失败", "init", "login 1 noName", "logout"), calls);
    }

    private OrderInfo order(String goodsID) {
        OrderInfo order = new OrderInfo();
        order.setGoodsID(goodsID);
        order.setCpOrderID("cp1");
        // Amount 6 is expected to become a price of 600.
        order.setAmount(6);
        order.setExtrasParams("x");
        return order;
    }

    @Test
    public void payReportsEachChannelAnswer() {
        // With an empty exOrderNo, the expected exorderno is the CP order id, and the goods id
        // "101" is expected as the integer 101.
        factory.adtPay().pay(activity, "", null, order("101"), null);
        Map<String, Object> params = LenovoGameApi.lastPayRequest.params;
        assertEquals("1608090001.app.ln", params.get("appid"));
        assertEquals(101, params.get("waresid"));
        assertEquals("cp1", params.get("exorderno"));
        assertEquals(600, params.get("price"));
        try {
            // Code 1001 is expected as success with ex1 as the SDK order id and extras "x"; 1003
            // is expected as a cancel.
            LenovoGameApi.setPayResultCode(1001);
            factory.adtPay().pay(activity, "ex1", null, order("101"), null);
            assertEquals("ex1", LenovoGameApi.lastPayRequest.params.get("exorderno"));
            LenovoGameApi.setPayResultCode(1003);
            factory.adtPay().pay(activity, "ex1", null, order("101"), null);
        } finally {
            // Restored to the starting 1002, because the code is static and would otherwise leak
            // into later tests.
            LenovoGameApi.setPayResultCode(1002);
        }
        // A null order is expected to fail with an empty CP order id.
        factory.adtPay().pay(activity, "", null, null, null);
        factory.adtPay().pay(activity, "", null, order("gold"), null);
        // Entry 4 is the "gold" attempt: its goods id fails integer parsing, and the trace that
        // follows the message varies, so it is matched by prefix and removed before the exact list
        // check.
        assertTrue(calls.remove(4).startsWith("pay failed cp1 For input string: \"gold\" "));
        assertEquals(Arrays.asList("pay failed cp1 支付失败 ", "paid ex1 cp1 x", "cancel cp1",
                "pay failed  充值失败 订单信息为空"), calls);
    }

    @Test
    public void exitCancelKeepsTheGameRunning() {
        assertTrue(factory.adtSdk().isShowExitDialog());
        // exit is expected to show LenovoGameApi.doQuit's dialog, whose negative button reports
        // false.
        factory.adtSdk().exit(activity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void onlyFunction120OpensTheWelcomeScreen() {
        // Only function 120 is supported; calling 121 starts nothing, while 120 returns "" and
        // starts WelcomeActivity for a result.
        assertTrue(factory.adtExtend().isFunctionSupported(120));
        assertFalse(factory.adtExtend().isFunctionSupported(121));
        factory.adtExtend().callFunction(activity, 121);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("", factory.adtExtend().callFunction(activity, 120));
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WelcomeActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void hooksOnlyLog() {
        // onResume is expected to log "onResume" under "channel.lenovo", and charge to call no
        // notifier.
        factory.adtActivity().onResume(activity);
        factory.adtPay().charge(activity, order("101"), null);
        assertEquals("onResume", ShadowLog.getLogsForTag("channel.lenovo").get(0).msg);
        assertTrue(calls.isEmpty());
    }
}
