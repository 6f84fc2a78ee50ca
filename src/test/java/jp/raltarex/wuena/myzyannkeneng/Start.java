package jp.raltarex.wuena.myzyannkeneng;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command, not part of the test run: Robolectric hosts MainActivity on a 720 x 1280 px,
 * 320 dpi phone, and this class does the display's part, which Robolectric leaves out. It draws the
 * window at launch and after each of -Dtaps taps, then again while the window asks for redraws, up
 * to -Dframes more, and saves the last frame to target/screen.png.
 * Run: mvn -q test -Dtest=Start -Dtaps=5 -Dframes=300
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    private View window;
    private Bitmap screen;
    private int drawn;

    @Test
    public void start() throws IOException {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        window = activity.getWindow().getDecorView();
        screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // The launch frame counts, so drawn ends at 1 + taps + at most frames.
        draw();

        View game = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        int[] at = new int[2];
        game.getLocationInWindow(at);
        // Taps aim at the centre of the game view, in window coordinates.
        float x = at[0] + game.getWidth() / 2f;
        float y = at[1] + game.getHeight() / 2f;
        // A missing or non-numeric -Dtaps means 0 taps.
        for (int i = 0; i < Integer.getInteger("taps", 0); i++) {
            long now = SystemClock.uptimeMillis();
            window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
            draw();
        }
        // frames is only a cap: drawing stops once the window no longer asks for a redraw.
        for (int i = 0; i < Integer.getInteger("frames", 0) && window.isDirty(); i++) {
            draw();
        }

        // This path is relative to the working directory, and FileOutputStream throws if target
        // does not exist.
        File png = new File("target", "screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(drawn + " frames drawn; screen saved to " + png.getAbsolutePath());
    }

    private void draw() {
        // Every frame repaints the same bitmap, so only the last one is saved.
        window.draw(new Canvas(screen));
        drawn++;
    }
}
