/*
 * Home screen that turns the overlay service on or off and opens the two settings screens. The
 * on/off state is the string "data_n" ("on" or "off") in the "eR_Main" preferences. On creation
 * the activity starts or stops the service to match that value and sets the switch accordingly.
 * From then on, each toggle of the switch writes the new value and starts or stops the service.
 */
package com.peldevo.notchbatterybar.energy.notch.battery.indicator;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
   LinearLayout lSetting,lOtherSetting;
   Switch bStartService;
   SharedPreferences sharedPreferences;
   boolean isRunning;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //set view
        lSetting = findViewById(R.id.lSetting);
        lOtherSetting = findViewById(R.id.lOtherSetting);
        bStartService = findViewById(R.id.bStartService);
        //on click
        lSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, SettingDataActivity.class);
                startActivity(intent);
            }
        });
        lOtherSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, OtherSettingActivity.class);
                startActivity(intent);
            }
        });
        sharedPreferences = this.getSharedPreferences("eR_Main", MODE_PRIVATE);
        isRunning = isMyServiceRunning(MainItemSubData.class);
        // String.matches is a whole-string regex match, so only the exact value "on" counts. A
        // missing key reads as "off".
        if (sharedPreferences.getString("data_n", "off").matches("on")) {
            Intent startIntent = new Intent(this, MainItemSubData.class);
            startService(startIntent);
            // The switch is set before its listener is attached, so restoring the saved state here
            // does not fire the listener and rewrite the preference.
            bStartService.setChecked(true);
        }else {
            Intent stopIntent = new Intent(this, MainItemSubData.class);
            // stopService on a service that is not running simply returns false.
            stopService(stopIntent);
            bStartService.setChecked(false);
        }
        bStartService.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    SharedPreferences.Editor editor = getSharedPreferences("eR_Main", MODE_PRIVATE).edit();
                    editor.putString("data_n", "on");
                    // commit writes synchronously, so OtherSettingActivity.restartService sees the
                    // new value even if it runs right after.
                    editor.commit();
                    Intent startIntent = new Intent(MainActivity.this, MainItemSubData.class);
                    startService(startIntent);
                } else {
                    SharedPreferences.Editor editor = getSharedPreferences("eR_Main", MODE_PRIVATE).edit();
                    editor.putString("data_n", "off");
                    editor.commit();
                    Intent stopIntent = new Intent(MainActivity.this, MainItemSubData.class);
                    stopService(stopIntent);

                }
            }
        });
    }

    /**
     * Scans the services the system reports as running and compares fully qualified class names.
     * It returns false when none match, including when the list is empty.
     */
    public boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
    /**
     * Leaves this screen through the normal back handling.
     */
    public void imgBack(View e) {
        onBackPressed();
    }
}
