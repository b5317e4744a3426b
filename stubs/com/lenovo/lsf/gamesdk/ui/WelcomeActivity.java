// Stand-in for the channel SDK's welcome screen: one line of text.
package com.lenovo.lsf.gamesdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class WelcomeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Welcome");
        setContentView(text);
    }
}
