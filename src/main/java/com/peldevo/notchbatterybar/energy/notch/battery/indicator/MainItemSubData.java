/*
 * Keeps two overlay views on screen while the service runs: a full ring and, over the same bounds,
 * an arc sweeping the battery fraction of 360 degrees. onCreate reads position, size, stroke,
 * color and opacity from the "eR_Main" preferences and applies them to both views. It then adds
 * each view as a non-touchable, non-focusable overlay window, and onDestroy removes them. Settings
 * are read only in onCreate, so changes take effect when the service is stopped and started again.
 */
package com.peldevo.notchbatterybar.energy.notch.battery.indicator;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.os.BatteryManager;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;

public class MainItemSubData extends Service {
    WindowManager.LayoutParams paramsForCircle;
    private int intColorSub;
    private int intColor;

    float op_;
    int intSeekBarVerti;
    int intSeekBarHoriz;
    int intSeekBarSize;
    int intSeekBarStroke;
    int flag;


    private WindowManager windowManager, windowManagerSub;
    private CustomViewData mCustomViewData;
    DataItem bDataItemView;


    @Override
    public void onCreate() {
        super.onCreate();
        final int LAYOUT_FLAG;
        // Overlay windows need TYPE_APPLICATION_OVERLAY from API 26 on. Older releases use
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManagerSub = (WindowManager) getSystemService(WINDOW_SERVICE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            flag = WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
        } else {
            flag = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("eR_Main", Context.MODE_PRIVATE);
        intSeekBarVerti = sharedPreferences.getInt("intSeekBarVerti", 15);
        intSeekBarHoriz = sharedPreferences.getInt("intSeekBarHoriz", 0);
        intSeekBarSize = sharedPreferences.getInt("intSeekBarSize", 90);
        intSeekBarStroke = sharedPreferences.getInt("intSeekBarStroke", 10);
        op_ = sharedPreferences.getFloat("op", 10);
        // Each view reads its own color and paint alpha from preferences in its constructor. The
        // service then overrides position, size and stroke below.
        mCustomViewData = new CustomViewData(getApplicationContext());
        mCustomViewData.setAlpha(op_);
        intColor = mCustomViewData.getIntColor();
        bDataItemView = new DataItem(getApplicationContext());
        bDataItemView.setAngle(op_);
        intColorSub = bDataItemView.getIntColor();
        bDataItemView.setIntColor(intColorSub);
        // The not-touchable and not-focusable flags let touches and key input reach whatever lies
        // underneath. The layout flags let the window cover the status-bar area and extend past
        // the screen edges.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE // Makes the view not touchable
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE // Makes the view not focusable
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN,
                PixelFormat.TRANSLUCENT
        );
        // This is the same object as params, so FILL gravity applies to every addView below.
        paramsForCircle = params;
        paramsForCircle.gravity = Gravity.FILL;
        // Replaces the sweep set above with the battery angle. It is read once here, and nothing
        // in this class updates the arc afterwards.
        bDataItemView.setAngle(getBatteryLevel());
        // lấy sharedPreferences
        int intColor = sharedPreferences.getInt("intColor", 0xf6ba6a38);
        int intSeekBarVerti = sharedPreferences.getInt("intSeekBarVerti", 15);
        int intSeekBarHoriz = sharedPreferences.getInt("intSeekBarHoriz", 0);
        int intSeekBarSize = sharedPreferences.getInt("intSeekBarSize", 90);
        int intSeekBarStroke = sharedPreferences.getInt("intSeekBarStroke", 10);
        float op = sharedPreferences.getFloat("op", 10);

        this.intSeekBarVerti = intSeekBarVerti;
        // setY and setX shift each view's drawing within its window by the saved offsets, 15 down
        // and 0 across by default.
        mCustomViewData.setY(this.intSeekBarVerti);
        bDataItemView.setY(this.intSeekBarVerti);

        this.intSeekBarHoriz = intSeekBarHoriz;
        mCustomViewData.setX(this.intSeekBarHoriz);
        bDataItemView.setX(this.intSeekBarHoriz);

        this.intColor = intColor;
        mCustomViewData.setIntColor(this.intColor);
        this.op_ = op;
        mCustomViewData.setAlpha(this.op_);
        bDataItemView.setAlpha(this.op_);

        // Create a new RectF for the arc
        this.intSeekBarSize = intSeekBarSize;
        this.intSeekBarStroke = intSeekBarStroke;
        // With the defaults (size 90, stroke 10) the rect is (10, 10, 100, 100). Both views share
        // this single RectF instance.
        RectF rect = new RectF(
                /*left=*/intSeekBarStroke,
                /*top=*/intSeekBarStroke,
                /*right=*/intSeekBarSize + intSeekBarStroke,
                /*bottom=*/intSeekBarSize + intSeekBarStroke
        );
        mCustomViewData.setIntStroke(this.intSeekBarStroke);
        mCustomViewData.setRect(rect);
        bDataItemView.setIntStroke(this.intSeekBarStroke);
        bDataItemView.setRect(rect);

        // add view to screen
        windowManager.addView(mCustomViewData, params);
        windowManager.removeView(mCustomViewData);
        windowManager.addView(mCustomViewData, paramsForCircle);
        windowManagerSub.addView(bDataItemView, params);
        windowManagerSub.removeView(bDataItemView);
        windowManagerSub.addView(bDataItemView, paramsForCircle);
    }

    public float getBatteryLevel() {
        // Passing a null receiver returns the current sticky battery broadcast without registering
        // anything.
        Intent batteryIntent = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Fall back to half a circle when level or scale is unknown
        if (level == -1 || scale == -1) {
            return 180.0f;
        }
        // Casting level first makes the division floating point. For example, level 45 and scale
        // 100 give 0.45 × 360 = 162 degrees, where integer division would give 0.
        return (float) level / scale * 360.0f;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ensure to remove the view from WindowManager when destroying the service
        if (mCustomViewData != null) {
            windowManager.removeView(mCustomViewData);
        }
        if (bDataItemView != null) {
            windowManagerSub.removeView(bDataItemView);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can start and stop this service but cannot bind to it.
        return null;
    }

}
