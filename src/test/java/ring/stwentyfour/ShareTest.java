/*
 * Long-clicking the set button on row 2 must start a chooser that wraps an ACTION_SEND with an
 * audio type, a read-grant flag and a stream URI equal to its data. Opening that URI through the
 * content resolver goes through the FileProvider, and must give the same bytes as the asset
 * main2._sounds.Get(2).
 */
package ring.stwentyfour;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

/** Apart from the other tests of set_btn: the fileprovider's folder is the process's first one. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @Test
    public void sharedIntentUriOpensToTheSoundsBytes() throws Exception {
        main2 screen = App.start();
        App.view(screen._clv, 2, R.id.set_btn).getObject().performLongClick();
        // getNextStartedActivity takes the next recorded start, or null if nothing was started; a
        // null would fail at the next line.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/*", send.getType());
        // This is a bit test: other flags may be set too.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(send.getData(), uri);
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            // Comparing every byte proves the URI resolves to a file with the asset's content, not
            // just that it opens.
            assertArrayEquals(FavShareTest.asset(main2._sounds.Get(2).toString()), in.readAllBytes());
        }
    }
}
