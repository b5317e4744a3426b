// Stand-in for the host SDK's extra-function adapter interface.
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface IExtendAdapter {
    boolean isFunctionSupported(int function);
    String callFunction(Activity activity, int function);
}
