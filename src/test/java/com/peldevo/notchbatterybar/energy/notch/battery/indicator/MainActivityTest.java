/*
 * Tests MainActivity under Robolectric. Each test opens it through launch(), then reads three
 * things: the services it stopped or started, as queued by ShadowApplication; the "data_n" entry
 * in "eR_Main"; and the activities it started. Robolectric gives each test a fresh application and
 * empty preferences, so each test starts with nothing saved. The getNext... calls take entries off
 * their queues one at a time, so a test has to use up any entry it does not assert on before it
 * checks the next one.
 */
package com.peldevo.notchbatterybar.energy.notch.battery.indicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication system = shadowOf(app);
    private final SharedPreferences prefs = app.getSharedPreferences("eR_Main", Context.MODE_PRIVATE);
    private final ComponentName service = new ComponentName(app, MainItemSubData.class);

    /**
     * Uses the launcher intent so the activity gets the same intent as a launch from the home
     * screen; setup() leaves it resumed.
     */
    private MainActivity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void opensWithTheSwitchAndServiceAsSaved() {
        MainActivity activity = launch();
        // With "data_n" never saved, the switch opens unchecked, and the launch queues a stop of
        // MainItemSubData but no start.
        assertFalse(((Switch) activity.findViewById(R.id.bStartService)).isChecked());
        assertEquals(service, system.getNextStoppedService().getComponent());
        assertNull(system.getNextStartedService());

        // commit writes at once, so the second launch in this test already reads "on" and queues a
        // start.
        prefs.edit().putString("data_n", "on").commit();
        activity = launch();
        assertTrue(((Switch) activity.findViewById(R.id.bStartService)).isChecked());
        assertEquals(service, system.getNextStartedService().getComponent());
    }

    @Test
    public void switchSavesTheChoiceAndStartsOrStopsTheService() {
        Switch bStartService = launch().findViewById(R.id.bStartService);
        // Uses up the stop queued by the launch, so the stop asserted after the second click can
        // only come from that click.
        system.getNextStoppedService();

        // The first click turns the switch on; the second turns it off. Each click must both save
        // the choice and start or stop the service.
        bStartService.performClick();
        assertEquals("on", prefs.getString("data_n", null));
        assertEquals(service, system.getNextStartedService().getComponent());

        bStartService.performClick();
        assertEquals("off", prefs.getString("data_n", null));
        assertEquals(service, system.getNextStoppedService().getComponent());
    }

    @Test
    public void rowsOpenTheSettingsScreens() {
        MainActivity activity = launch();
        activity.findViewById(R.id.lSetting).performClick();
        // getNextStartedActivity removes the intent it returns, so the next assertion sees only
        // the intent from the second row's click.
        assertEquals(SettingDataActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.lOtherSetting).performClick();
        assertEquals(OtherSettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesTheScreen() {
        MainActivity activity = launch();
        activity.findViewById(R.id.ivBack).performClick();
        // isFinishing turns true once the activity has called finish().
        assertTrue(activity.isFinishing());
    }
}
