/*
 * Robolectric tests that drive PayOverLimitActivity through its form. They check the toast, the
 * message line, the data kept in ParameterManager, the StatReporter log lines, and whether the
 * screen finishes with RESULT_OK. A third test feeds a RealAuthCallback repeated code-"2" failures
 * to check the retry limit.
 */
package com.lenovo.pay.mobile.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.lenovo.pay.service.message.parameter.ParameterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class RealAuthTest {
    /**
     * JUnit builds a new test instance per method, so each test gets its own activity taken
     * through create, start and resume.
     */
    private final PayOverLimitActivity activity = Robolectric.buildActivity(PayOverLimitActivity.class).setup().get();

    /**
     * Child 2 of the form is the confirm button, because onCreate adds name, ID, button and
     * message line in that order.
     */
    private void confirm(String name, String idNumber) {
        activity.nameInput.setText(name);
        activity.idInput.setText(idNumber);
        ((android.view.ViewGroup) activity.nameInput.getParent()).getChildAt(2).performClick();
    }

    private String reports() {
        // Joins every StatReporter message in order, so a test asserts the whole sequence of
        // reports.
        return ShadowLog.getLogsForTag("StatReporter").stream().map(l -> l.msg).collect(Collectors.joining(","));
    }

    @Test
    public void goodDataEndsTheScreenWithOk() {
        // Digits 7 to 14 give the birth date 19900101, more than 18 years back, so RealAuthServer
        // answers "0-19900101-1".
        confirm("张三", "110101199001011234");
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[]{"张三", "110101199001011234"}, ParameterManager.getInstance().getAuthData());
        assertSame(activity, ParameterManager.getInstance().getActivity());
        assertEquals("real_auth=0", reports());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void emptyNameShowsTheErrorAndStays() {
        // RealAuthServer checks the name first and answers "4" for an empty one without looking at
        // the ID.
        confirm("", "110101199001011234");
        assertEquals("实名认证失败:身份证姓名为空,请重试", ShadowToast.getTextOfLatestToast());
        assertEquals("实名认证失败:身份证姓名为空,请重试", activity.messageView.getText().toString());
        assertEquals("real_auth=4", reports());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void code2RetriesAtMostThreeTimes() {
        // Any resubmission with this empty name draws answer "4", which shows up in the expected
        // reports.
        activity.authRequest = new String[]{"", "1"};
        RealAuthCallback callback = new RealAuthCallback(activity, activity);
        for (int i = 0; i < 4; i++) callback.onFinished(false, "2");
        assertEquals(3, activity.retryCount);
        assertEquals("实名认证失败,请重试", ShadowToast.getTextOfLatestToast());
        assertEquals("实名认证失败,请重试", activity.messageView.getText().toString());
        // The first three code-2 answers each give a resubmission reported as 4 and then a 2
        // report; the fourth, past the limit of 3, reports only 2.
        assertEquals("real_auth=4,real_auth=2,real_auth=4,real_auth=2,real_auth=4,real_auth=2,real_auth=2", reports());
    }
}
