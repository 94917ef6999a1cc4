/*
 * Passes insert and delete straight to the app's ContentResolver.
 */
package anywheresoftware.b4a.objects;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Stand-in for the B4A runtime's ContentResolverWrapper. */
public class ContentResolverWrapper extends AbsObjectWrapper<ContentResolver> {
    /**
     * The event name is ignored here; B4A uses it to name the events of asynchronous calls.
     */
    public void Initialize(String eventName) {
        setObject(BA.applicationContext.getContentResolver());
    }

    public UriWrapper Insert(UriWrapper uri, ContentValues values) {
        UriWrapper u = new UriWrapper();
        u.setObject(getObject().insert(uri.getObject(), values));
        return u;
    }

    public int Delete(Uri uri, String selection, String[] selectionArgs) {
        return getObject().delete(uri, selection, selectionArgs);
    }

    public static class UriWrapper extends AbsObjectWrapper<Uri> {
    }

    public static class ContentValuesWrapper extends AbsObjectWrapper<ContentValues> {
        public void Initialize() {
            setObject(new ContentValues());
        }

        public void PutString(String key, String value) {
            getObject().put(key, value);
        }

        public void PutBoolean(String key, boolean value) {
            getObject().put(key, value);
        }
    }
}
