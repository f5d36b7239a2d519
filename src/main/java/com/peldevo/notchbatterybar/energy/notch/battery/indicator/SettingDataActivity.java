package com.peldevo.notchbatterybar.energy.notch.battery.indicator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Ring settings screen. Its bars set the ring's place, size, stroke and opacity, save them to
 * "eR_Main" and restart the overlay so they show.
 */
public class SettingDataActivity extends AppCompatActivity {
    SeekBar seekBarVertical, seekBarHorizontal, seekBarSize, seekBarStroke, seekBarOpacity;
    SharedPreferences sharedPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_data);
        seekBarVertical = findViewById(R.id.seekBarVertical);
        seekBarHorizontal = findViewById(R.id.seekBarHorizontal);
        seekBarSize = findViewById(R.id.seekBarSize);
        seekBarStroke = findViewById(R.id.seekBarStroke);
        seekBarOpacity = findViewById(R.id.seekBarOpacity);
        sharedPreferences = this.getSharedPreferences("eR_Main", MODE_PRIVATE);
        // Each bar opens at the saved value, or at the default that MainItemSubData reads with.
        // The bars are set before their listener is attached, so opening saves nothing.
        seekBarVertical.setProgress(sharedPreferences.getInt("intSeekBarVerti", 15));
        seekBarHorizontal.setProgress(sharedPreferences.getInt("intSeekBarHoriz", 0));
        seekBarSize.setProgress(sharedPreferences.getInt("intSeekBarSize", 90));
        seekBarStroke.setProgress(sharedPreferences.getInt("intSeekBarStroke", 10));
        seekBarOpacity.setProgress((int) (sharedPreferences.getFloat("op", 10) * seekBarOpacity.getMax()));
        SeekBar.OnSeekBarChangeListener onSeekBarChange = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                SharedPreferences.Editor editor = sharedPreferences.edit();
                if (seekBar == seekBarVertical) {
                    editor.putInt("intSeekBarVerti", progress);
                } else if (seekBar == seekBarHorizontal) {
                    editor.putInt("intSeekBarHoriz", progress);
                } else if (seekBar == seekBarSize) {
                    editor.putInt("intSeekBarSize", progress);
                } else if (seekBar == seekBarStroke) {
                    editor.putInt("intSeekBarStroke", progress);
                } else {
                    // The service gives "op" to View.setAlpha, which takes 0 to 1.
                    editor.putFloat("op", (float) progress / seekBar.getMax());
                }
                // commit writes before restartService restarts the service, whose onCreate reads
                // these keys.
                editor.commit();
                restartService();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        seekBarVertical.setOnSeekBarChangeListener(onSeekBarChange);
        seekBarHorizontal.setOnSeekBarChangeListener(onSeekBarChange);
        seekBarSize.setOnSeekBarChangeListener(onSeekBarChange);
        seekBarStroke.setOnSeekBarChangeListener(onSeekBarChange);
        seekBarOpacity.setOnSeekBarChangeListener(onSeekBarChange);
    }
    // Restarts the overlay service so it picks up the new settings, as
    // OtherSettingActivity.restartService does: only while "data_n" is "on", since the service
    // reads its settings once, in onCreate.
    public void restartService() {
        if (sharedPreferences.getString("data_n", "off").matches("on")) {
            stopService(new Intent(this, MainItemSubData.class));
            startService(new Intent(this, MainItemSubData.class));
        }
    }
}
