/*
 * Draws a full ring. It is an anti-aliased stroked arc whose sweep stays at 360 degrees, colored
 * from the saved "intColor" preference in the "eR_Main" store.
 */
package com.peldevo.notchbatterybar.energy.notch.battery.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class CustomViewData extends View {


    private final Paint paint = new Paint();
    private RectF rect;
    private float angle;
    private int intColor;
    private int strokeWidth = 10;


    // Constructor to initialize the Paint and RectF
    public CustomViewData(Context context) {
        super(context);
        // Initialize the RectF and Paint objects here
        paint.setAntiAlias(true);//khử răng cưa
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // Falls back to a fixed ARGB constant when no ring color has been saved.
        intColor = (context.getSharedPreferences("eR_Main", Context.MODE_PRIVATE).getInt("intColor", 0xf6ba6a38));
        paint.setColor(intColor);
        // This must come after setColor, which replaces alpha with the color's own. The saved
        // float is truncated to Paint's 0–255 alpha, so the default 10 is about 4% opaque.
        paint.setAlpha((int) context.getSharedPreferences("eR_Main", Context.MODE_PRIVATE).getFloat("op", 10));

        // With the default stroke of 10 this is (10, 10, 100, 100). That is a 90-pixel oval, inset
        // so the outer half of the stroke is not cut off at the view's edge.
        rect = new RectF(strokeWidth, strokeWidth, strokeWidth + 90, strokeWidth + 90);
        angle = 360;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Start angle 90 is the bottom point of the oval, and the sweep runs clockwise from there.
        canvas.drawArc(rect, 90, angle, false, paint);
    }

    public float getAngle() {
        return angle;
    }

    // The main ring is always drawn as a full circle, whatever angle is passed
    public void setAngle(float angle) {
        this.angle = 360;
    }

    public int getIntColor() {
        return intColor;
    }

    public void setIntColor(int intColor) {
        this.intColor = intColor;
        paint.setColor(intColor);
    }

    public void setPaintAlpha(int op) {
        paint.setAlpha(op);
    }

    public RectF getRect() {
        return rect;
    }

    public void setRect(RectF rect) {
        this.rect = rect;
    }

    public void setIntStroke(int intStroke) {
        // The rect is not recomputed here, so pass a matching one through setRect.
        strokeWidth = intStroke;
        paint.setStrokeWidth(intStroke);

    }


}
