/*
 * Runs the launcher through Robolectric and then builds CategoryActivity from the Intent it
 * started, as CategoryActivityTest does, but asserts nothing. The executor override only has to be
 * in place before CategoryActivity is built, since that setup starts the image loading. The
 * picture comes from the window's decor view, so it shows the whole window as laid out, at the
 * size Robolectric gives it.
 */
package com.britenia.Howtodraw.wildanimals;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

// The start on Robolectric, the host: mvn -q test -Dtest=StartApp. Does the launcher's part,
// prints the page labels and saves a picture of the screen as target/screen.png.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The step images load on the main thread here, so that they are in when setup ends.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        CategoryActivity screen = Robolectric.buildActivity(CategoryActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        System.out.println("Page " + ((TextView) screen.findViewById(R.id.tv_current)).getText()
                + " " + ((TextView) screen.findViewById(R.id.tv_total)).getText());
        View decor = screen.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        // FileOutputStream doesn't create the target folder, so the run must start where target
        // already exists, as it does with mvn from the project root.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
