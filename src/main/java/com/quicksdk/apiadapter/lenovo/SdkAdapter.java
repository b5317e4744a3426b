/*
 * Starts and shuts down the channel SDK for QuickSDK. init calls LenovoGameApi.doInit with the
 * channel_app_id config value and reports success as soon as that call returns without throwing.
 * exit leaves the quit decision to doQuit's callback. The adapter also returns fixed version
 * strings and reports that an exit dialog is shown.
 */
package com.quicksdk.apiadapter.lenovo;

import android.app.Activity;
import android.util.Log;

import com.lenovo.lsf.gamesdk.IAuthResult;
import com.lenovo.lsf.gamesdk.LenovoGameApi;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.utility.AppConfig;

public class SdkAdapter implements ISdkAdapter {

	private final String channelName = "channel.lenovo";
	
	private static class AdapterHolder {
		static SdkAdapter instance = new SdkAdapter();
	}

	public SdkAdapter() {
	}

	public static SdkAdapter getInstance() {
		return AdapterHolder.instance;
	}

	@Override
	public void init(final Activity activity) {
		Log.d(channelName,"init");
		try {
			String appId = AppConfig.getInstance().getConfigValue("channel_app_id");
			LenovoGameApi.doInit(activity, appId);
			
			Log.d(channelName,"init success");
			// Success and failure reach the notifier only if one is set; otherwise they appear
			// only in the log.
			if (QuickSDK.getInstance().getInitNotifier() != null){
				QuickSDK.getInstance().getInitNotifier().onSuccess();
			}
		} catch (Exception e) {
			Log.d(channelName, "init exception:"+e.getMessage());
			if (QuickSDK.getInstance().getInitNotifier() != null){
				QuickSDK.getInstance().getInitNotifier().onFailed("初始化失败", e.getMessage());
			}
		}
	}

	@Override
	public void exit(final Activity activity) {
		Log.d(channelName,"exit");
		LenovoGameApi.doQuit(activity, new IAuthResult() {
			@Override
			public void onFinished(boolean flag, String data) {
				
				Log.d(channelName,"exit onFinished");

				if (flag) {// 操作成功
					Log.d(channelName,"exit success");
					// On confirmed exit the activity is finished and the process ends with status
					// 0. On cancel only a log line is written.
					activity.finish();
					System.exit(0);

				} else {// 操作取消
					Log.d(channelName,"exit cancel");
				}
			}
		});
	}

	@Override
	public boolean isShowExitDialog() {
		return true;
	}

	@Override
	public void checkUpdate(Activity activity) {
		Log.d(channelName,"checkUpdate");
	}

	@Override
	public String getChannelSdkVersion() {
		return "2.6.7";
	}

	@Override
	public String getSdkSubVersion() {
		return "30";
	}
}
