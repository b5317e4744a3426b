/*
 * Downloads a file with the system DownloadManager into the app's external Downloads folder, named
 * after the URL's last path segment, and registers receiver for download-complete broadcasts.
 * access$3000 handles a completion. An id other than downloadId is logged and ignored, and the
 * receiver stays registered. The matching id unregisters it and reads the row. A successful
 * download then starts an ACTION_VIEW intent on the local file with the APK MIME type. Only the
 * most recent id is tracked.
 */
package com.lenovo.pop.download;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

/**
 * 通过系统 DownloadManager 下载安装包, 下载完成后打开安装器
 */
public class Downloader {

	final Context context;
	final DownloadManager manager;
	final DownloadReceiver receiver = new DownloadReceiver(this);
	/**
	 * Holds -1 until download is first called.
	 */
	long downloadId = -1;

	public Downloader(Context context) {
		this.context = context;
		this.manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
	}

	public long download(String url) {
		Uri uri = Uri.parse(url);
		DownloadManager.Request request = new DownloadManager.Request(uri);
		request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
		downloadId = manager.enqueue(request);
		context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		return downloadId;
	}

	static void log(Context context, String msg) {
		Log.d("Downloader", msg);
	}

	static void access$3000(Downloader downloader, long id) {
		if (id != downloader.downloadId) {
			log(downloader.context, "not this download, id=" + id);
			return;
		}
		// Unregistered before querying, so later completion broadcasts no longer reach this
		// downloader.
		downloader.context.unregisterReceiver(downloader.receiver);
		try (Cursor c = downloader.manager.query(new DownloadManager.Query().setFilterById(id))) {
			// moveToFirst is false when the query finds no row, which is logged as a failure like
			// any other status.
			if (c.moveToFirst() && c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse(c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))),
						"application/vnd.android.package-archive");
				// Starting an activity from a non-activity Context, such as the Application in
				// DownloaderTest, requires a new task.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				downloader.context.startActivity(intent);
			} else {
				log(downloader.context, "download failed, id=" + id);
			}
		}
	}
}
