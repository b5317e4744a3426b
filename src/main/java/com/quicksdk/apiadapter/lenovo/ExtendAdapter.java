/*
 * Optional-feature adapter that supports one function code, 120. isFunctionSupported returns true
 * only for that code, and callFunction opens WelcomeActivity only for that code.
 */
package com.quicksdk.apiadapter.lenovo;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.lenovo.lsf.gamesdk.ui.WelcomeActivity;
import com.quicksdk.apiadapter.IExtendAdapter;

public class ExtendAdapter implements IExtendAdapter {

	private final String channelName = "channel.lenovo";
	
	private static class AdapterHolder {
		static ExtendAdapter instance = new ExtendAdapter();
	}

	public ExtendAdapter() {
	}

	public static ExtendAdapter getInstance() {
		return AdapterHolder.instance;
	}

	@Override
	public boolean isFunctionSupported(int function) {
		Log.d(channelName,"isSupportedFunc");
		if (120 == function) {
			return true;
		}
		return false;
	}

	@Override
	public String callFunction(Activity activity, int function) {
		
		Log.d(channelName,"callFunction");

		if (120 == function) {
			Intent intent = new Intent(activity, WelcomeActivity.class);
			// Request code 1 is the value the activity's onActivityResult receives when
			// WelcomeActivity returns.
			activity.startActivityForResult(intent, 1);
		}
		
		// Returns an empty string for every code, whether or not an activity was started.
		return "";
	}
}
