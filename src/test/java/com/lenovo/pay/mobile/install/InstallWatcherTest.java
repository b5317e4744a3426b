/*
 * Runs InstallWatcher on the main looper and records each message's what in codes. The tests check
 * that installing the target package gives 5000 once. A different package gives nothing until the
 * timeout gives 5001, after which no receiver remains registered.
 */
package com.lenovo.pay.mobile.install;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InstallWatcherTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Integer> codes = new ArrayList<>();
    /**
     * The callback returns the result of List.add, which is true, so each message counts as
     * handled.
     */
    private final InstallWatcher watcher = new InstallWatcher(activity, new Handler(Looper.getMainLooper(), m -> codes.add(m.what)));

    /**
     * The target is always com.example.game, whatever packageName is; only the broadcast uses
     * packageName. idleFor moves the looper's clock forward, running the timer work that falls
     * due.
     */
    private void installAndWait(String packageName, long millis) {
        InstallTarget.getInstance().setPackageName("com.example.game");
        watcher.startWatching();
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void targetInstallGives5000Once() {
        // Idling for twice the timeout after a matching install checks that no 5001 follows the
        // 5000.
        installAndWait("com.example.game", InstallWatcher.TIMEOUT * 2);
        assertEquals(Arrays.asList(5000), codes);
        assertFalse(watcher.timedOut);
    }

    @Test
    public void otherInstallGivesNothingUntilTimeout() {
        // After 1000 ms the 60000 ms timeout is still pending, so codes must be empty.
        installAndWait("com.example.other", 1000);
        assertTrue(codes.isEmpty());
        // A further full timeout lets the timer expire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(InstallWatcher.TIMEOUT));
        assertEquals(Arrays.asList(5001), codes);
        assertTrue(shadowOf(activity.getApplication()).getRegisteredReceivers().isEmpty());
    }
}
