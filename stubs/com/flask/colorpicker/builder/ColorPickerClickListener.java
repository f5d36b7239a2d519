/*
 * Stand-in for the colour picker library com.flask.colorpicker, which no registry reached here
 * serves: only what this app calls, written from its calls.
 */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/** Hears the dialog's positive button, with the selected colour. */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
