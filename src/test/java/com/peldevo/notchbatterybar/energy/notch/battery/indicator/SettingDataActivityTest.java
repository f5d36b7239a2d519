/*
 * Tests SettingDataActivity by tapping its bars with real touch events. The activity's listener
 * returns early unless fromUser is true, so setProgress would save nothing. Each test checks the
 * key saved in "eR_Main", and a restart of MainItemSubData only when "data_n" is "on".
 */
package com.peldevo.notchbatterybar.energy.notch.battery.indicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class SettingDataActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication system = shadowOf(app);
    private final SharedPreferences prefs = app.getSharedPreferences("eR_Main", Context.MODE_PRIVATE);

    /** A tap on the bar at x, as a finger gives it. */
    private static void tap(SeekBar bar, float x) {
        // A down and an up at the same x make the bar jump there; x 0 or the bar's full width go
        // past its padding and come out as progress 0 or the maximum.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, bar.getHeight() / 2f, 0));
        }
    }

    @Test
    public void movingBarsSavesThemAndRestartsARunningRing() {
        prefs.edit().putString("data_n", "on").commit();
        SettingDataActivity activity = Robolectric.buildActivity(SettingDataActivity.class).setup().get();
        SeekBar seekBarSize = activity.findViewById(R.id.seekBarSize);
        // Nothing was saved for the size, so the bar opens at the default of 90.
        assertEquals(90, seekBarSize.getProgress());

        tap(seekBarSize, seekBarSize.getWidth());
        // Tapping the far right end saves the bar's maximum.
        assertEquals(seekBarSize.getMax(), prefs.getInt("intSeekBarSize", 0));
        ComponentName service = new ComponentName(app, MainItemSubData.class);
        assertEquals(service, system.getNextStoppedService().getComponent());
        assertEquals(service, system.getNextStartedService().getComponent());

        tap(activity.findViewById(R.id.seekBarOpacity), 0);
        // At x 0 the opacity is saved as 0 / max = 0f; the fallback of 10 in the read proves that
        // the key was written.
        assertEquals(0f, prefs.getFloat("op", 10), 0);
    }

    @Test
    public void movingABarLeavesARingThatIsOffOff() {
        SettingDataActivity activity = Robolectric.buildActivity(SettingDataActivity.class).setup().get();
        tap(activity.findViewById(R.id.seekBarStroke), 0);
        // The fallback of 10 tells a saved 0 apart from a missing key; because "data_n" was never
        // saved, no service is started.
        assertEquals(0, prefs.getInt("intSeekBarStroke", 10));
        assertNull(system.getNextStartedService());
    }
}
