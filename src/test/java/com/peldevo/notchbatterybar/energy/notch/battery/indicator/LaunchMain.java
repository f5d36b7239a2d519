/*
 * Launches whichever activity the manifest marks as the app's launcher, under Robolectric with
 * native graphics, and saves a PNG of its window so the start screen can be looked at; it asserts
 * nothing, so it fails only if a step throws.
 */
package com.peldevo.notchbatterybar.energy.notch.battery.indicator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README), no test of its own: Robolectric as the phone launches the app through its
 * launcher intent and writes what the screen shows to target/screens/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchMain {
    @Test
    public void launch() throws Exception {
        // The application comes from Robolectric, built from this module's manifest and resources.
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when the manifest declares no launcher activity,
        // and the next line would then throw a NullPointerException.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so the decor view
        // has been laid out; Bitmap.createBitmap throws if the width or height is still 0.
        View screen = Robolectric.buildActivity(launcher, intent).setup().get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory; mkdirs gives false when the folder
        // already exists, which does no harm here.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/main.png")) {
            // PNG is lossless, so Android ignores the quality argument of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
