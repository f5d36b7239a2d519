/*
 * Tests OtherSettingActivity's two colour rows: "intColor" for the ring and "intColorSub" for the
 * arc. The swatches open at the saved colours, or at white when none is saved. pick() works the
 * colour dialog as a user would: it taps the row, touches the wheel and presses a button. The
 * tests then check what was saved in "eR_Main", what the swatch shows, and that the overlay is
 * restarted only when "data_n" is "on" and the positive button is pressed.
 */
package com.peldevo.notchbatterybar.energy.notch.battery.indicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.flask.colorpicker.ColorPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class OtherSettingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication system = shadowOf(app);
    private final SharedPreferences prefs = app.getSharedPreferences("eR_Main", Context.MODE_PRIVATE);

    /**
     * Reads the colour that a swatch shows; this throws ClassCastException if the activity gives
     * the ImageView any drawable other than a ColorDrawable.
     */
    private static int shown(OtherSettingActivity activity, int id) {
        return ((ColorDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getColor();
    }

    /**
     * Taps the row, touches the picker's wheel at (x, y) of its width and height and presses the
     * button. Returns the colour that the wheel opened at.
     */
    private static int pick(OtherSettingActivity activity, int row, float x, float y, int button) {
        activity.findViewById(row).performClick();
        // Runs the main looper's pending work, so the dialog is showing and laid out before it is
        // fetched and touched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's custom view is the ColorPickerView that the builder passed to setView.
        ColorPickerView wheel = (ColorPickerView) shadowOf(dialog).getView();
        // Read before the touch, so a test can check the colour the wheel was opened at.
        int opened = wheel.getSelectedColor();
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A down and an up at the same point make a tap; x and y are fractions of the wheel's
            // size, so (1, 0.5) is the middle of its right edge.
            wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x * wheel.getWidth(), y * wheel.getHeight(), 0));
        }
        // getButton gives a button only once the dialog has been shown, which the idle above
        // ensures.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    @Test
    public void swatchesShowTheSavedColoursOrWhite() {
        prefs.edit().putInt("intColor", Color.BLUE).commit();
        OtherSettingActivity activity = Robolectric.buildActivity(OtherSettingActivity.class).setup().get();
        assertEquals(Color.BLUE, shown(activity, R.id.imgColor));
        // Only "intColor" was saved, so the arc swatch falls back to white.
        assertEquals(Color.WHITE, shown(activity, R.id.imgColorSub));
    }

    @Test
    public void pickingTheRingColourSavesItShowsItAndRestartsARunningRing() {
        prefs.edit().putString("data_n", "on").putInt("intColor", Color.BLUE).commit();
        OtherSettingActivity activity = Robolectric.buildActivity(OtherSettingActivity.class).setup().get();

        // Pressing the negative button after touching the wheel must change nothing: blue stays
        // saved, and no stop is queued even though "data_n" is "on".
        assertEquals(Color.BLUE, pick(activity, R.id.btnColor, 1, 0.5f, DialogInterface.BUTTON_NEGATIVE));
        assertEquals(Color.BLUE, prefs.getInt("intColor", 0));
        assertNull(system.getNextStoppedService());

        // The wheel's right edge is hue 0 at full saturation.
        pick(activity, R.id.btnColor, 1, 0.5f, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.RED, prefs.getInt("intColor", 0));
        assertEquals(Color.RED, shown(activity, R.id.imgColor));
        ComponentName service = new ComponentName(app, MainItemSubData.class);
        // A stop followed by a start is the restart that happens because "data_n" was saved as
        // "on".
        assertEquals(service, system.getNextStoppedService().getComponent());
        assertEquals(service, system.getNextStartedService().getComponent());
    }

    @Test
    public void pickingTheArcColourSavesItAndLeavesARingThatIsOffOff() {
        OtherSettingActivity activity = Robolectric.buildActivity(OtherSettingActivity.class).setup().get();
        // The wheel's left edge is hue 180 at full saturation.
        pick(activity, R.id.btnSubColor, 0, 0.5f, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.CYAN, prefs.getInt("intColorSub", 0));
        assertEquals(Color.CYAN, shown(activity, R.id.imgColorSub));
        // "data_n" was never saved, so the positive button saves the colour but starts no service.
        assertNull(system.getNextStartedService());
    }
}
