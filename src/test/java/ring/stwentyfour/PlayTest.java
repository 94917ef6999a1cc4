/*
 * Plays sounds on the started screen and follows a row's button, its progress bar and _playing.
 * ShadowMediaPlayer reports every source as lasting 1000 ms. With the 200 ms timer, progress moves
 * between 0 and 100, and the sound ends after about a second.
 */
package ring.stwentyfour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ProgressBar;

import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    private main2 screen;

    @Before
    public void start() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        screen = App.start();
    }

    private void assertImage(CanvasWrapper.BitmapWrapper expected, int row) {
        assertSame(expected.getObject(), ((BitmapDrawable) App.view(screen._clv, row, R.id.play_btn).getObject().getBackground()).getBitmap());
    }

    private int progress(int row) {
        return ((ProgressBar) App.view(screen._clv, row, R.id.progres).getObject()).getProgress();
    }

    @Test
    public void playShowsStopAndProgressThenTheRowIsBackWhenTheSoundEnds() {
        App.view(screen._clv, 1, R.id.play_btn).getObject().performClick();
        assertTrue(mp3_player._player.IsPlaying());
        assertImage(main2._bmp_stop, 1);
        assertImage(main2._bmp_play, 0);
        // Half of the 1000 ms sound has passed, so progress must lie strictly between 0 and 100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(progress(1) > 0 && progress(1) < 100);
        // 1200 ms in all is past the end of the sound, and the row must reset with no tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertFalse(mp3_player._player.IsPlaying());
        assertImage(main2._bmp_play, 1);
        assertEquals(0, progress(1));
        assertEquals(-1, main2._playing);
    }

    @Test
    public void tappingThePlayingRowStopsIt() {
        ConcreteViewWrapper play = App.view(screen._clv, 0, R.id.play_btn);
        play.getObject().performClick();
        // A second tap on the playing row stops it instead of starting it again.
        play.getObject().performClick();
        assertFalse(mp3_player._player.IsPlaying());
        assertImage(main2._bmp_play, 0);
        assertEquals(-1, main2._playing);
    }
}
