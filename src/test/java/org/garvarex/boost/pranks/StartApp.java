/*
 * Waits until the first listed app's thumbnail has loaded, prints the text of every TextView on
 * the page depth first, and renders the whole window into an ARGB bitmap. Native graphics mode
 * makes that drawing produce real pixels.
 */
package org.garvarex.boost.pranks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: the README's start command. Runs the app under Robolectric with the app's server
 * stand-in, prints the texts page 0 shows and saves what it draws to target/page0.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends PagerHarness {

    @Test
    public void run() throws Exception {
        startWithServer();
        final ListView apps = (ListView) view(R.id.list_of_apps);
        waitFor(() -> ((ImageView) apps.getChildAt(0).findViewById(R.id.thumbnail)).getDrawable() != null);
        // Lets the main thread finish any posted work, such as the remaining thumbnails, before
        // printing and drawing.
        idle(500);
        print(currentPage());
        View screen = activity.getWindow().getDecorView();
        // The decor view is laid out by setup(), so its size is the screen size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/page0.png")) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/page0.png");
    }

    private static void print(View view) {
        // Buttons and text fields are TextViews too and get printed; views that are neither
        // TextView nor ViewGroup are skipped.
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
