/*
 * Countdown that ends an InstallWatcher's wait as a failure when no matching install broadcast
 * arrives in time. onTick does nothing, and all work happens in onFinish.
 */
package com.lenovo.pay.mobile.install;

import android.os.CountDownTimer;

import com.lenovo.pay.mobile.ui.LoadingDialog;
import com.lenovo.pay.mobile.utils.LogUtil;

/**
 * 安装计时器类，超时后默认安装失败
 */
class InstallTimeoutTimer extends CountDownTimer{

	final InstallWatcher installer;
	
	InstallTimeoutTimer(InstallWatcher installWatcher, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.installer = installWatcher;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		
	}

	@Override
	public void onFinish() {
		LoadingDialog.dismiss();
		installer.stopWatching();
		// Tells InstallReceiver that the timer has already finished, so it skips cancelling it.
		installer.timedOut = true;
		InstallWatcher.access$3000(installer, 5001);
		// 等待过程超时
		LogUtil.e("CheckApkInstall", "timeout");
		
	}

}
