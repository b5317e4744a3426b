/*
 * Receives download-complete broadcasts and hands the finished download's id to the owning
 * Downloader through access$3000. Every action is logged first, and other actions end there.
 */
package com.lenovo.pop.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DownloadReceiver extends BroadcastReceiver {
	final Downloader downloader;

	DownloadReceiver(Downloader downloader) {
		this.downloader = downloader;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		String action = intent.getAction();

		Downloader.log(context, "downloadRecevier action=" + action);

		if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
			// -1 is returned when the extra is absent, so such broadcasts are dropped by the check
			// below.
			long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

			Downloader.log(context, "onReceive ACTION_DOWNLOAD_COMPLETE>>> id="
					+ id);

			if (id != -1) {
				Downloader.access$3000(this.downloader, id);
			}

		}
	}
}
