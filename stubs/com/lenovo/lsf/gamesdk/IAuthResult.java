// Stand-in for the channel SDK's sign-in and quit callback.
package com.lenovo.lsf.gamesdk;

public interface IAuthResult {
    void onFinished(boolean success, String data);
}
