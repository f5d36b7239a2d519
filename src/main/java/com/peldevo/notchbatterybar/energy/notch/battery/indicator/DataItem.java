/*
 * Draws the battery arc over the same kind of stroked oval as the full ring, colored from
 * "intColorSub". Its sweep in degrees is set from outside.
 */
package com.peldevo.notchbatterybar.energy.notch.battery.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class DataItem extends View {
    private final Paint paint = new Paint();
    private RectF rect;
    private float angle;
    private int intColor;
    private int strokeWidth = 10;

    // Constructor to initialize the Paint and RectF
    public DataItem(Context context) {
        super(context);
        // Initialize the RectF and Paint objects here
        paint.setAntiAlias(true);//khử răng cưa
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // Uses the same fallback ARGB constant as the ring, so with no saved colors both views
        // look alike.
        intColor = (context.getSharedPreferences("eR_Main", Context.MODE_PRIVATE).getInt("intColorSub", 0xf6ba6a38));
        paint.setColor(intColor);
        paint.setAlpha((int) context.getSharedPreferences("eR_Main", Context.MODE_PRIVATE).getFloat("op", 10));

        rect = new RectF(strokeWidth, strokeWidth, strokeWidth + 90, strokeWidth + 90);
        angle = 360;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Sweeps clockwise from the bottom by angle degrees. For example, 162 ends just short of
        // the top, and 360 closes the ring.
        canvas.drawArc(rect, 90, angle, false, paint);
    }


    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        // Stores the value as given, with no clamping and no redraw request. The service passes
        // degrees, such as 0.45 × 360 = 162.
        this.angle = angle;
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
        strokeWidth = intStroke;
        paint.setStrokeWidth(intStroke);

    }
}
