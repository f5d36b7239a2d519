/*
 * Stand-in for the colour picker library com.flask.colorpicker, which no registry reached here
 * serves: only what this app calls, written from its calls.
 */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A wheel of colour dots: white at the centre, then density rings whose hue goes round the wheel
 * and whose saturation grows outwards. A touch selects the dot under it.
 */
public class ColorPickerView extends View {
    /** The wheel's look; this stand-in draws the one wheel for each. */
    public enum WHEEL_TYPE { FLOWER }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 10;
    private int selectedColor = Color.WHITE;
    private OnColorSelectedListener onColorSelectedListener;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = density;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener onColorSelectedListener) {
        this.onColorSelectedListener = onColorSelectedListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    private float ringStep() {
        return Math.min(getWidth(), getHeight()) / 2f / (density + 0.5f);
    }

    private static int dotsOnRing(int ring) {
        return Math.max(1, 6 * ring);
    }

    private int colorAt(int ring, int dot) {
        return Color.HSVToColor(new float[]{360f * dot / dotsOnRing(ring), (float) ring / density, 1f});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = ringStep();
        for (int ring = 0; ring <= density; ring++) {
            for (int dot = 0; dot < dotsOnRing(ring); dot++) {
                double angle = 2 * Math.PI * dot / dotsOnRing(ring);
                float x = getWidth() / 2f + (float) (ring * step * Math.cos(angle));
                float y = getHeight() / 2f + (float) (ring * step * Math.sin(angle));
                int color = colorAt(ring, dot);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color);
                canvas.drawCircle(x, y, step * 0.4f, paint);
                if (color == selectedColor) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(Color.BLACK);
                    canvas.drawCircle(x, y, step * 0.5f, paint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        int ring = Math.min(density, Math.round((float) Math.hypot(dx, dy) / ringStep()));
        double turn = (Math.atan2(dy, dx) / (2 * Math.PI) + 1) % 1;
        selectedColor = colorAt(ring, (int) Math.round(turn * dotsOnRing(ring)) % dotsOnRing(ring));
        invalidate();
        if (event.getAction() == MotionEvent.ACTION_UP && onColorSelectedListener != null) {
            onColorSelectedListener.onColorSelected(selectedColor);
        }
        return true;
    }
}
