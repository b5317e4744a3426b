/*
 * Checks Downloader against Robolectric's DownloadManager shadow. complete marks the enqueued
 * request successful, broadcasts completion for the given id, and runs the main looper so the
 * receiver handles it.
 */
package com.lenovo.pop.download;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Downloader downloader = new Downloader(app);

    private void complete(long id) {
        // The status is always set on the real downloadId, so a wrong id in the broadcast tests
        // only the id check.
        shadowOf(shadowOf(downloader.manager).getRequest(downloader.downloadId)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void completedDownloadOpensTheInstaller() {
        complete(downloader.download("http://localhost/game.apk"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        // The folder is the app's external files dir plus Environment.DIRECTORY_DOWNLOADS,
        // "Download", and the name "game.apk" comes from the URL's last segment.
        assertTrue(intent.getData().toString().endsWith("/Download/game.apk"));
    }

    @Test
    public void anotherIdOpensNothing() {
        // downloadId + 1 does not match, so no activity is started.
        complete(downloader.download("http://localhost/game.apk") + 1);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
