/*
 * Draws the decor view of a fully set-up MainActivity into an ARGB bitmap the size of the view and
 * writes it as a PNG. NATIVE graphics mode makes Robolectric render real pixels.
 */
package so.ateya.ahmed.FawzanFatawa_BN.activies;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Not a test: starts the app in its host here, Robolectric, through MainActivity's lifecycle and
 * saves the home screen as target/home.png. Run it with mvn -B test -Dtest=HomeScreenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenshot {

    @Test
    public void start() throws Exception {
        View home = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        // createBitmap throws when the width or height is 0, so the window must already be laid
        // out by setup.
        Bitmap bitmap = Bitmap.createBitmap(home.getWidth(), home.getHeight(), Bitmap.Config.ARGB_8888);
        home.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
