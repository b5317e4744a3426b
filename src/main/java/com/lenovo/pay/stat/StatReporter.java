package com.lenovo.pay.stat;

import android.util.Log;

/**
 * 统计上报. The stat upload server is not rebuilt: a report is logged under "StatReporter".
 */
public class StatReporter {
    /**
     * Logs key=value at info level; the tests read these lines back by tag.
     */
    public static void report(String key, String value) {
        Log.i("StatReporter", key + "=" + value);
    }
}
