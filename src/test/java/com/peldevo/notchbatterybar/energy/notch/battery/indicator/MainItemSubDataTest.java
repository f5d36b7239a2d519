/*
 * Tests the overlay service MainItemSubData. Each test stores a sticky ACTION_BATTERY_CHANGED, may
 * save ring settings to "eR_Main", creates the service and then reads the views it added to the
 * window manager. The broadcast and the settings go in before create(), and the checks follow
 * straight after it, so the service must take both while it is being created. The saved values are
 * chosen so that each one can be seen again in a view property or in the ring's rect.
 */
package com.peldevo.notchbatterybar.energy.notch.battery.indicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.BatteryManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainItemSubDataTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The system's sticky battery broadcast, as the phone sends it. */
    private void battery(Intent intent) {
        // A sticky broadcast stays stored, so a receiver registered later for
        // ACTION_BATTERY_CHANGED still gets it; the system sends the real battery state the same
        // way.
        app.sendStickyBroadcast(intent);
    }

    /**
     * The charge fraction is level over scale; level(45, 100) is 45%.
     */
    private static Intent level(int level, int scale) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, scale);
    }

    private List<View> overlays() {
        // Shadow.extract gives the Robolectric shadow of the WindowManager; its getViews lists the
        // views added and not yet removed.
        ShadowWindowManagerImpl windowManager = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        return windowManager.getViews();
    }

    /**
     * Returns the first overlay of the given type, or fails the test with an AssertionError if
     * there is none.
     */
    private <T extends View> T overlay(Class<T> type) {
        for (View view : overlays()) {
            if (type.isInstance(view)) {
                return type.cast(view);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " on screen");
    }

    @Test
    public void drawsTheSavedRingAndTheBatteryArcUntilDestroyed() {
        battery(level(45, 100));
        app.getSharedPreferences("eR_Main", Context.MODE_PRIVATE).edit()
                .putInt("intColor", Color.RED).putInt("intColorSub", Color.GREEN)
                .putInt("intSeekBarVerti", 40).putInt("intSeekBarHoriz", 500)
                .putInt("intSeekBarSize", 120).putInt("intSeekBarStroke", 8).putFloat("op", 0.5f).commit();
        ServiceController<MainItemSubData> service = Robolectric.buildService(MainItemSubData.class).create();

        List<View> overlays = overlays();
        // There are exactly two overlays: the full ring and the battery arc on top of it.
        assertEquals(2, overlays.size());
        CustomViewData ring = overlay(CustomViewData.class);
        DataItem arc = overlay(DataItem.class);
        assertEquals(360, ring.getAngle(), 0);
        // 45/100 of 360 degrees is 162; the delta allows for float rounding.
        assertEquals(162, arc.getAngle(), 0.01);
        assertEquals(Color.RED, ring.getIntColor());
        assertEquals(Color.GREEN, arc.getIntColor());
        // With stroke 8 and size 120, both rects run from 8 to 128 (stroke to size plus stroke).
        // The next test checks the defaults the same way: stroke 10 and size 90 give 10 to 100.
        assertEquals(new RectF(8, 8, 128, 128), ring.getRect());
        assertEquals(new RectF(8, 8, 128, 128), arc.getRect());
        for (View view : overlays) {
            // "intSeekBarHoriz" 500 becomes x, "intSeekBarVerti" 40 becomes y and "op" 0.5 becomes
            // the alpha, on both views.
            assertEquals(500, view.getX(), 0);
            assertEquals(40, view.getY(), 0);
            assertEquals(0.5f, view.getAlpha(), 0);
        }

        service.destroy();
        // destroy() must remove both overlays from the window.
        assertTrue(overlays().isEmpty());
    }

    @Test
    public void withNothingSavedTheRingIsSize90Stroke10() {
        battery(level(45, 100));
        Robolectric.buildService(MainItemSubData.class).create();
        assertEquals(new RectF(10, 10, 100, 100), overlay(DataItem.class).getRect());
    }

    @Test
    public void anUnknownLevelSweepsHalfACircle() {
        // With neither EXTRA_LEVEL nor EXTRA_SCALE in the broadcast, the arc must sweep 180
        // degrees.
        battery(new Intent(Intent.ACTION_BATTERY_CHANGED));
        Robolectric.buildService(MainItemSubData.class).create();
        assertEquals(180, overlay(DataItem.class).getAngle(), 0);
    }
}
