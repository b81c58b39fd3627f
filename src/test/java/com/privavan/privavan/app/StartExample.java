/*
 * Runs the app's start path under Robolectric and saves a picture of the first screen. The lyrics
 * server comes from AppTestSupport. The splash activity is set up, and the main looper runs until
 * the splash starts another activity; MainActivity is then built from that same intent. Once the
 * container holds an ArtistsFragment with its adapter set, the decor view is measured, laid out
 * and drawn into a bitmap saved as a PNG. The server stops in finally even if a step fails.
 */
package com.privavan.privavan.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.privavan.privavan.R;
import com.privavan.privavan.app.layout.ArtistsFragment;
import com.privavan.privavan.app.layout.MainActivity;
import com.privavan.privavan.app.layout.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.LyricsServer;

/**
 * The start, with Robolectric as the host: starts the lyrics server stand-in, launches the
 * launcher activity, follows the splash to the main screen and saves a picture of the Artists tab
 * as target/start-artists.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        LyricsServer server = AppTestSupport.startServer();
        try {
            SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
            // await keeps idling the main looper so work the splash posts to the main thread can
            // run, and peeking leaves the intent in place for the next line to take.
            AppTestSupport.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
            Intent next = shadowOf(splash).getNextStartedActivity();
            // visible() attaches the window, so the views can be drawn below.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
            // Both conditions are needed, because the fragment can be in place before its adapter
            // field is set.
            AppTestSupport.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ArtistsFragment
                    && ((ArtistsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container)).adapter != null);

            View root = main.getWindow().getDecorView();
            // EXACTLY specs fix the size at 1080 by 1920 pixels whatever screen Robolectric
            // reports, and layout must follow measure before drawing.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            // With NATIVE graphics mode, drawing into this ARGB_8888 bitmap produces real pixels.
            Bitmap picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            File file = new File("target/start-artists.png");
            // Creates target/ if it is missing; the path is relative to the working directory.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved " + file.getAbsolutePath());
        } finally {
            // Stopping here frees the server's port even when await fails the test.
            server.stop();
        }
    }
}
