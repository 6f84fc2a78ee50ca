/*
 * Drives the game view on a 360 x 640 dp xhdpi screen by drawing the whole window onto an
 * offscreen bitmap and sending taps to it. Each test gets a fresh activity from launch. One test
 * checks the fields a redraw changes against a separate reading of the rules; the others check how
 * successive taps turn continuous redrawing on, off and back to a reset.
 */
package jp.raltarex.wuena.myzyannkeneng;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyZyannkenEngTest {

    private View window;
    private MyZyannkenEng game;
    private Canvas canvas;

    @Before
    public void launch() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        window = activity.getWindow().getDecorView();
        game = (MyZyannkenEng) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Sized to the decor view, which setupActivity has already laid out, so window.draw
        // renders the whole window, game included.
        canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
    }

    private void draw() {
        window.draw(canvas);
    }

    private void tap() {
        int[] at = new int[2];
        game.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // Down and up share one time and one point, 100 px right of and below the game's top-left
        // corner in window coordinates.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 100, at[1] + 100, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at[0] + 100, at[1] + 100, 0));
    }

    private int[] tallies() {
        return new int[] {game.d1, game.d2, game.d3, game.d4, game.d5, game.d6, game.d7};
    }

    /** The counter the rules pick: 0 a draw, 1 to 3 A, B or C won alone, 4 to 6 A, B or C lost alone. */
    private static int outcome(int[] hands) {
        // Looks for the one hand that differs from the other two, which agree; for hands 2,1,1,
        // index 0 is odd, other is 1, and 1 != 2 % 3 + 1 = 3, so it returns 4.
        for (int odd = 0; odd < 3; odd++) {
            int other = hands[(odd + 1) % 3];
            if (hands[odd] != other && hands[(odd + 2) % 3] == other) {
                boolean wins = other == hands[odd] % 3 + 1;
                return (wins ? 1 : 4) + odd;
            }
        }
        return 0;
    }

    @Test
    public void eachRedrawIsOneTrialTalliedByTheRules() {
        Set<String> seen = new HashSet<>();
        for (int i = 1; i <= 500; i++) {
            int[] expected = tallies();
            draw();
            int[] hands = {game.r1, game.r2, game.r3};
            seen.add(hands[0] + "" + hands[1] + hands[2]);
            // Exactly one of the seven fields, the one outcome picks, must grow by one per draw.
            expected[outcome(hands)]++;
            assertArrayEquals("hands " + Arrays.toString(hands), expected, tallies());
            assertEquals(i, game.ct);
        }
        // 27 is every combination of three hands with three values each, so 500 redraws are
        // expected to reach all of them.
        assertEquals(27, seen.size());
    }

    @Test
    public void fifthTapStartsAutoModeAndSixthStopsIt() {
        for (int i = 0; i < 4; i++) {
            tap();
            draw();
            assertFalse(game.isDirty());
        }
        tap();
        draw();
        // Still dirty after drawing means the view asked for another frame while it drew.
        assertTrue(game.isDirty());
        draw();
        assertTrue(game.isDirty());
        tap();
        draw();
        assertFalse(game.isDirty());
    }

    @Test
    public void seventhTapClearsTheTalliesAndAutoMode() {
        for (int i = 0; i < 6; i++) {
            tap();
            draw();
        }
        tap();
        // Checked before any draw, so the reset comes from the tap itself.
        assertEquals(0, game.ct);
        assertArrayEquals(new int[7], tallies());
        draw();
        assertFalse(game.isDirty());
    }
}
