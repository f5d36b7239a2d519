/*
 * Lets the user pick the ring color ("intColor") and the arc color ("intColorSub") with a
 * color-wheel dialog. Both previews are filled from preferences on creation. Confirming a dialog
 * updates the matching preview and saves the color synchronously. If the overlay is switched on,
 * it also restarts the service so that its onCreate applies the new value. Cancelling or
 * dismissing the dialog leaves everything unchanged.
 */
package com.peldevo.notchbatterybar.energy.notch.battery.indicator;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

public class OtherSettingActivity extends AppCompatActivity {
   LinearLayout btnColor,btnSubColor;
    ImageView imgColor,imgColorSub;
    SharedPreferences sharedPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_setting);
        imgColor = findViewById(R.id.imgColor);
        btnColor = findViewById(R.id.btnColor);
        btnSubColor = findViewById(R.id.btnSubColor);
        imgColorSub = findViewById(R.id.imgColorSub);
        // Kept for restartService, which reads the on/off flag through it.
        sharedPreferences = this.getSharedPreferences("eR_Main", MODE_PRIVATE);
        // White is shown when no color has been saved yet.
        int col = getSharedPreferences("eR_Main", MODE_PRIVATE).getInt("intColor",Color.WHITE);
        int colSub = getSharedPreferences("eR_Main", MODE_PRIVATE).getInt("intColorSub",Color.WHITE);
        // ColorDrawable fills each image view with a flat swatch of the saved color.
        imgColor.setImageDrawable(new ColorDrawable(col));
        imgColorSub.setImageDrawable(new ColorDrawable(colSub));
        btnColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read on every click rather than once, so the wheel opens on the last saved color
                // even after earlier changes on this screen.
                int colCodeButton = getSharedPreferences("eR_Main", MODE_PRIVATE).getInt("intColor",Color.WHITE);
                ColorPickerDialogBuilder
                        .with(OtherSettingActivity.this)
                        .setTitle("Choose color")
                        .initialColor(colCodeButton)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorSelectedListener(new OnColorSelectedListener() {
                            // Live selection while dragging is ignored; only the OK button applies
                            // a color.
                            @Override
                            public void onColorSelected(int selectedColor) {
                            }
                        })
                        .setPositiveButton("ok", new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                // The preview updates before the save, so it shows the new color
                                // even while the service is off.
                                imgColor.setImageDrawable(new ColorDrawable(selectedColor));
                                SharedPreferences.Editor editor = getSharedPreferences("eR_Main", MODE_PRIVATE).edit();
                                // Stores the picker's full ARGB int, the form the views pass to
                                // Paint.setColor.
                                editor.putInt("intColor", selectedColor);
                                // commit writes before restartService restarts the service,
                                // whose onCreate reads this key.
                                editor.commit();
                                restartService();
                            }
                        })
                        .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            // Cancel only closes the dialog; nothing is saved.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .build()
                        .show();
            }
        });
        // Same flow as the ring color, but on the "intColorSub" key and its own preview.
        btnSubColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int colCodeButtonSub = getSharedPreferences("eR_Main", MODE_PRIVATE).getInt("intColorSub",Color.WHITE);
                ColorPickerDialogBuilder
                        .with(OtherSettingActivity.this)
                        .setTitle("Choose color")
                        .initialColor(colCodeButtonSub)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorSelectedListener(new OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int selectedColor) {
                            }
                        })
                        .setPositiveButton("ok", new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                imgColorSub.setImageDrawable(new ColorDrawable(selectedColor));
                                SharedPreferences.Editor editor = getSharedPreferences("eR_Main", MODE_PRIVATE).edit();
                                editor.putInt("intColorSub", selectedColor);
                                // Written synchronously for the same reason as the ring color: the
                                // restarted service reads this key straight away.
                                editor.commit();
                                restartService();
                            }
                        })
                        .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .build()
                        .show();
            }
        });
    }
    // Restarts the overlay service so it picks up the new colors
    public void restartService() {
        // String.matches requires the whole value to be "on". When the service is off nothing is
        // started, and the new color is read the next time the switch starts it.
        if (sharedPreferences.getString("data_n", "off").matches("on")) {
            Intent stopIntent = new Intent(this, MainItemSubData.class);
            // Stopping first makes the following start create a fresh instance that runs onCreate
            // again. Starting an already running service would only deliver another start command
            // without rereading preferences.
            stopService(stopIntent);
            Intent startIntent = new Intent(this, MainItemSubData.class);
            startService(startIntent);
        }
    }
    /**
     * Leaves this screen through the normal back handling.
     */
    public void imgBack(View e) {
        onBackPressed();
    }
}
