/*
 * Stand-in for the colour picker library com.flask.colorpicker, which no registry reached here
 * serves: only what this app calls, written from its calls.
 */
package com.flask.colorpicker;

/** Hears each colour that a touch on the wheel selects. */
public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
