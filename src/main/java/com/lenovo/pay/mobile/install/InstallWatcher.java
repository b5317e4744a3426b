/*
 * Watches for a package install and reports through a Handler. startWatching shows the shared
 * loading dialog, registers receiver for package-added and package-replaced broadcasts, clears
 * timedOut and starts an InstallTimeoutTimer. Codes reach the Handler through access$3000 as empty
 * messages whose what is the code.
 */
package com.lenovo.pay.mobile.install;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.lenovo.pay.mobile.ui.LoadingDialog;

/**
 * 安装监听: 等待目标包安装, 结果码作为消息的 what 交给 Handler (5000 安装成功, 5001 超时)
 */
public class InstallWatcher {

	static final long TIMEOUT = 60000;

	final Context context;
	final Handler handler;
	final InstallReceiver receiver = new InstallReceiver(this);
	InstallTimeoutTimer timeoutTimer;
	boolean timedOut;

	public InstallWatcher(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	public void startWatching() {
		LoadingDialog.show(context, "正在等待安装完成...");
		IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
		filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
		// Package broadcasts carry a package: data URI, and a filter with no data scheme matches
		// only intents without data.
		filter.addDataScheme("package");
		context.registerReceiver(receiver, filter);
		timedOut = false;
		timeoutTimer = new InstallTimeoutTimer(this, TIMEOUT, 1000);
		timeoutTimer.start();
	}

	public void stopWatching() {
		// Android throws IllegalArgumentException when the receiver is not registered.
		context.unregisterReceiver(receiver);
	}

	static void access$3000(InstallWatcher installer, int code) {
		installer.handler.sendEmptyMessage(code);
	}
}
