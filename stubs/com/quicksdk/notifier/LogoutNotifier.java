// Stand-in for the host SDK's logout callback, implemented by the game.
package com.quicksdk.notifier;

public interface LogoutNotifier {
    void onSuccess();
}
