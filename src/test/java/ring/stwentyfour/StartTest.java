/*
 * Checks that the launcher intent names main, that App.start yields a main2 with its tab strip
 * built, and that no further activity start is left queued afterwards.
 */
package ring.stwentyfour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherStartsMainWhichOpensMain2() {
        assertEquals(main.class.getName(), App.launchIntent().getComponent().getClassName());
        main2 screen = App.start();
        assertNotNull(screen._tabstrip1);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
