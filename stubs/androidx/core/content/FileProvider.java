package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for androidx's FileProvider (androidx is not served here): shares the files under the
 * folders that its paths file (meta-data android.support.FILE_PROVIDER_PATHS) names, as
 * content://AUTHORITY/NAME/FILE, read only.
 */
public class FileProvider extends ContentProvider {
    private static Map<String, File> roots(Context context, String authority) throws IOException {
        Map<String, File> roots = new LinkedHashMap<>();
        try (XmlResourceParser xml = context.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA)
                .loadXmlMetaData(context.getPackageManager(), "android.support.FILE_PROVIDER_PATHS")) {
            for (int e; (e = xml.next()) != XmlPullParser.END_DOCUMENT; )
                if (e == XmlPullParser.START_TAG && !xml.getName().equals("paths")) {
                    // Every tag except cache-path is placed under the files folder here. androidx
                    // also reads tags such as external-path and root-path, each with its own base
                    // folder.
                    File base = xml.getName().equals("cache-path") ? context.getCacheDir() : context.getFilesDir();
                    roots.put(xml.getAttributeValue(null, "name"), new File(base, xml.getAttributeValue(null, "path")).getCanonicalFile());
                }
        } catch (org.xmlpull.v1.XmlPullParserException e) {
            throw new IOException(e);
        }
        return roots;
    }

    public static Uri getUriForFile(Context context, String authority, File file) throws IOException {
        String path = file.getCanonicalPath();
        // The first matching root in the paths file wins here, while androidx picks the matching
        // root with the longest path.
        for (Map.Entry<String, File> root : roots(context, authority).entrySet())
            if (path.startsWith(root.getValue().getPath() + "/"))
                return new Uri.Builder().scheme("content").authority(authority).encodedPath(Uri.encode(root.getKey()))
                        .appendEncodedPath(Uri.encode(path.substring(root.getValue().getPath().length() + 1), "/")).build();
        throw new IllegalArgumentException("Failed to find configured root that contains " + path);
    }

    private File file(Uri uri) throws FileNotFoundException {
        try {
            File root = roots(getContext(), uri.getAuthority()).get(uri.getPathSegments().get(0));
            File f = new File(root, uri.getPath().substring(uri.getPathSegments().get(0).length() + 2)).getCanonicalFile();
            if (root != null && f.getPath().startsWith(root.getPath() + "/"))
                return f;
        } catch (IOException e) {
            // not a file that this provider shares
        }
        throw new FileNotFoundException(uri.toString());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The file always opens read only, whatever mode asks for; androidx opens it with the
        // given mode.
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        try {
            File f = file(uri);
            MatrixCursor c = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            c.addRow(new Object[] {f.getName(), f.length()});
            return c;
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        // The type is fixed here, while androidx derives it from the file's extension.
        return "application/octet-stream";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try {
            return file(uri).delete() ? 1 : 0;
        } catch (FileNotFoundException e) {
            return 0;
        }
    }
}
