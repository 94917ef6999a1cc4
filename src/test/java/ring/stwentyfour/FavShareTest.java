/*
 * Checks the favorite toggle and the set-as-ringtone path end to end on the running screen.
 * MediaProvider is registered under the MediaStore authority and keeps audio rows in an in-memory
 * SQLite table. It serves each row's bytes from a cache-dir file named by the URI's last segment.
 * This lets the test count the rows the app left and compare the stored bytes with the asset.
 */
package ring.stwentyfour;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class FavShareTest {
    /** The device's media provider: its audio table, each row's bytes in a file. */
    public static class MediaProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // create(null) gives an in-memory database, so every provider instance starts with an
            // empty audio table.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _display_name TEXT, title TEXT, mime_type TEXT,"
                    + " is_ringtone INTEGER, is_notification INTEGER, is_alarm INTEGER, is_music INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return db.query("audio", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row id is appended to the request URI, so the first row becomes the external
            // audio URI plus /1; the app's toast ends with this URI.
            return ContentUris.withAppendedId(uri, db.insert("audio", null, values));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete("audio", selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return db.update("audio", values, selection, args);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // A row's bytes live in the cache dir under the row id, so what the app writes through
            // openFile is what the test reads back.
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()), ParcelFileDescriptor.parseMode(mode));
        }
    }

    static byte[] asset(String name) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            return in.readAllBytes();
        }
    }

    private static void assertFav(CanvasWrapper.BitmapWrapper image, ConcreteViewWrapper fav) {
        // The bitmap object is compared, not its pixels, so the background must be the very bitmap
        // main2 loaded.
        assertSame(image.getObject(), ((BitmapDrawable) fav.getObject().getBackground()).getBitmap());
    }

    @Test
    public void favouriteOnAddsAFavoritesRowAndOffRemovesIt() {
        main2 screen = App.start();
        // Row 1, not row 0, so the check below shows that a favorite row's tag is the sound index.
        ConcreteViewWrapper fav = App.view(screen._clv, 1, R.id.fav_img);
        fav.getObject().performClick();
        assertEquals(1, App.entries(screen._fav_clv).getChildCount());
        assertEquals(1, App.view(screen._fav_clv, 0, R.id.play_btn).getTag());
        assertFav(main2._bmp_fav_on, fav);
        assertFav(main2._bmp_fav_on, App.view(screen._fav_clv, 0, R.id.fav_img));
        // A second tap on the same star removes the favorites row and restores the off image.
        fav.getObject().performClick();
        assertEquals(0, App.entries(screen._fav_clv).getChildCount());
        assertFav(main2._bmp_fav_off, fav);
    }

    @Test
    public void settingARingtoneTwiceLeavesOneMediaStoreRow() throws Exception {
        // The provider is registered before the app starts, so the set button's media store calls
        // reach it.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        main2 screen = App.start();
        // The same set button is tapped twice, and only one audio row may remain afterwards.
        App.view(screen._clv, 0, R.id.set_btn).getObject().performClick();
        App.view(screen._clv, 0, R.id.set_btn).getObject().performClick();
        try (Cursor c = screen.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            String file = main2._sounds.Get(0).toString();
            assertEquals(file, c.getString(c.getColumnIndexOrThrow("_display_name")));
            assertEquals(1, c.getInt(c.getColumnIndexOrThrow("is_ringtone")));
            assertEquals(0, c.getInt(c.getColumnIndexOrThrow("is_alarm")));
            Uri row = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, c.getLong(c.getColumnIndexOrThrow("_id")));
            assertTrue(ShadowToast.getTextOfLatestToast().endsWith(row.toString()));
            try (InputStream in = screen.getContentResolver().openInputStream(row)) {
                // The stored bytes must equal the asset file byte for byte.
                assertArrayEquals(asset(file), in.readAllBytes());
            }
        }
    }
}
