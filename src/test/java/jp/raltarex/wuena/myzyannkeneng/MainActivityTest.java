/*
 * Launches MainActivity under Robolectric and checks three results of startup: the content frame's
 * first child is the game view, the static ritsu equals the display's density in dpi, and the
 * action bar is showing.
 */
package jp.raltarex.wuena.myzyannkeneng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsTheGameAndStoresTheDisplayDpi() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof MyZyannkenEng);
        assertEquals(activity.getResources().getDisplayMetrics().densityDpi, MainActivity.ritsu);
        assertTrue(activity.getSupportActionBar().isShowing());
    }
}
