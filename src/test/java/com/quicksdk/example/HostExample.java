/*
 * Example run of the host side, printing each outcome. It loads AdapterFactory by class name and
 * sets notifiers that print results. It then goes through activity hooks, init, login, two
 * payments, function 120, logout and a cancelled exit. Next it drives PayOverLimitActivity with an
 * empty and a valid name. Last it runs an InstallWatcher for com.example.game and a Downloader
 * whose download is marked complete. Every step runs on the main looper inside one test method.
 */
package com.quicksdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.pay.mobile.activity.PayOverLimitActivity;
import com.lenovo.pay.mobile.install.InstallTarget;
import com.lenovo.pay.mobile.install.InstallWatcher;
import com.lenovo.pop.download.Downloader;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.PayNotifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part and no more: loads the adapter by name and drives each job, printing what comes back.
 * Started by: mvn -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    static void print(String line) {
        System.out.println(line);
    }

    @Test
    public void run() throws Exception {
        // Needs a public no-argument constructor; any reflection failure leaves through run's
        // throws clause and fails the test.
        IAdapterFactory factory = (IAdapterFactory) Class.forName("com.quicksdk.apiadapter.lenovo.AdapterFactory")
                .getDeclaredConstructor().newInstance();
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            public void onSuccess() { print("init: success"); }
            public void onFailed(String message, String trace) { print("init: failed " + message); }
        }).setLoginNotifier(new LoginNotifier() {
            public void onSuccess(UserInfo user) { print("login: success, token " + user.getToken()); }
            public void onFailed(String message, String trace) { print("login: failed " + message); }
        }).setLogoutNotifier(() -> print("logout: success")).setPayNotifier(new PayNotifier() {
            public void onSuccess(String sdkOrderID, String cpOrderID, String extras) { print("pay: success " + cpOrderID); }
            public void onCancel(String cpOrderID) { print("pay: cancelled " + cpOrderID); }
            public void onFailed(String cpOrderID, String message, String trace) { print("pay: failed " + cpOrderID + " " + message); }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Lifecycle hooks come before init, the order an activity would deliver them.
        factory.adtActivity().onCreate(activity);
        factory.adtActivity().onResume(activity);
        // init must come before login, or the login fails, as AdapterTest shows.
        factory.adtSdk().init(activity);
        factory.adtUser().login(activity);
        UserInfo user = factory.adtUser().getUserInfo(activity);
        // AdapterTest expects UID 1 and name noName here.
        print("getUserInfo: UID " + user.getUID() + ", name " + user.getUserName());
        // "101" draws LenovoGameApi's starting answer 1002, a failure, and "gold" fails integer
        // parsing, so both print a failure line.
        for (String goodsID : new String[]{"101", "gold"}) {
            OrderInfo order = new OrderInfo();
            order.setGoodsID(goodsID);
            order.setCpOrderID("order-" + goodsID);
            order.setAmount(6);
            factory.adtPay().pay(activity, "", null, order, null);
        }
        // Function 120 returns "" and starts WelcomeActivity for a result, whose class name is
        // printed.
        print("callFunction(120): \"" + factory.adtExtend().callFunction(activity, 120) + "\", started "
                + shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        factory.adtUser().logout(activity);
        // The quit dialog's negative button cancels, so the printed finishing state is false.
        factory.adtSdk().exit(activity);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        print("exit: cancelled, activity finishing " + activity.isFinishing());

        PayOverLimitActivity auth = Robolectric.buildActivity(PayOverLimitActivity.class).setup().get();
        // android.R.id.content holds the LinearLayout set by setContentView; its children 0, 1 and
        // 2 are the name field, the ID field and the confirm button.
        ViewGroup form = (ViewGroup) ((ViewGroup) auth.findViewById(android.R.id.content)).getChildAt(0);
        for (String name : new String[]{"", "张三"}) {
            ((TextView) form.getChildAt(0)).setText(name);
            ((TextView) form.getChildAt(1)).setText("110101199001011234");
            form.getChildAt(2).performClick();
            // The empty name keeps the starting RESULT_CANCELED, 0; the valid name sets RESULT_OK,
            // -1.
            print("real-name auth \"" + name + "\": " + ShadowToast.getTextOfLatestToast() + ", result " + shadowOf(auth).getResultCode());
        }

        // Set so that the broadcast sent below matches; InstallWatcherTest expects code 5000 for
        // this case.
        InstallTarget.getInstance().setPackageName("com.example.game");
        new InstallWatcher(activity, new Handler(Looper.getMainLooper(), m -> {
            print("install watch: code " + m.what);
            // Returning true marks each message handled.
            return true;
        })).startWatching();
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        // idle runs only work that is due now without moving the clock, so the 60-second timeout
        // does not fire here.
        shadowOf(Looper.getMainLooper()).idle();

        DownloadManager manager = (DownloadManager) activity.getSystemService(Activity.DOWNLOAD_SERVICE);
        long id = new Downloader(activity).download("http://localhost/game.apk");
        // Marks the shadow request successful, so the completion handler finds STATUS_SUCCESSFUL
        // and opens the installer.
        shadowOf(shadowOf(manager).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        print("download complete, opens: " + opened + " on " + opened.getData());
    }
}
