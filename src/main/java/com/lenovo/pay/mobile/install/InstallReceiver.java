/*
 * Ends an InstallWatcher's wait when a package-added or package-replaced broadcast names
 * InstallTarget's package. It shares the watcher's timedOut flag and timeoutTimer with
 * InstallTimeoutTimer. Each of the two paths stops watching and calls access$3000: this receiver
 * passes 5000 and the timer passes 5001.
 */
package com.lenovo.pay.mobile.install;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lenovo.pay.mobile.ui.LoadingDialog;
import com.lenovo.pay.mobile.utils.LogUtil;

/**
 * 安装后接收器
 */
class InstallReceiver extends BroadcastReceiver {

	final InstallWatcher installer;
	
	InstallReceiver(final InstallWatcher installWatcher) {
		this.installer = installWatcher;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		
		if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED) || intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)) {
			// Dismissed for any added or replaced package, before the name check.
			LoadingDialog.dismiss();
			String s = intent.getDataString();
			LogUtil.e("CheckApkInstall", s);
			// The data string has the form package:<name>, and the match ignores case.
			if (s.compareToIgnoreCase("package:" + InstallTarget.getInstance().getPackageName()) == 0) {
				installer.stopWatching();
				// Once the timer has fired it has already set timedOut, so cancelling is skipped.
				if (!installer.timedOut)
					installer.timeoutTimer.cancel();
				LogUtil.e("CheckApkInstall", "BroadcastReceiver LENOVOAPK_INSTALL_SUCCESS");
				InstallWatcher.access$3000(installer, 5000);
				
			}
			 
		}
	}

}
