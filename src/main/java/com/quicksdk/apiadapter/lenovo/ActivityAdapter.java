/*
 * Lifecycle hook adapter for this channel. Each callback only writes a log line tagged with
 * channelName; the adapter holds no state and calls no channel SDK code. AdapterFactory hands out
 * the instance built by the nested holder class.
 */
package com.quicksdk.apiadapter.lenovo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quicksdk.apiadapter.IActivityAdapter;

public class ActivityAdapter implements IActivityAdapter {
    private final String channelName = "channel.lenovo";

    /**
     * The holder class is loaded, and its instance built, only on the first getInstance call. JVM
     * class initialization ensures the instance is created once even when callers race.
     */
    private static class AdapterHolder {
        static ActivityAdapter instance = new ActivityAdapter();
    }

    /**
     * Public, so instances other than the shared one can still be created directly.
     */
    public ActivityAdapter() {
    }

    public static ActivityAdapter getInstance() {
        return AdapterHolder.instance;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode,
                                 int resultCode, Intent data) {
        Log.i(channelName, "onActivityResult");

    }

    @Override
    public void onApplicationInit(Context context) {
        Log.i(channelName, "onApplicationInit");
    }

    @Override
    public void onCreate(Activity activity) {
        Log.i(channelName, "onCreate");
    }

    @Override
    public void onDestroy(Activity activity) {
        Log.i(channelName, "onDestroy");

    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.i(channelName, "onNewIntent");
    }

    @Override
    public void onPause(Activity activity) {
        Log.i(channelName, "onPause");
    }

    @Override
    public void onRestart(Activity activity) {
        Log.i(channelName, "onRestart");
    }

    @Override
    public void onResume(Activity activity) {
        Log.i(channelName, "onResume");
    }

    @Override
    public void onStart(Activity activity) {
        Log.i(channelName, "onStart");
    }

    @Override
    public void onStop(Activity activity) {
        Log.i(channelName, "onStop");
    }

}
