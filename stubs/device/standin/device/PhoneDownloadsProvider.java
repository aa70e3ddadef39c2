// Stand-in for the device's media store as far as the phone's Downloads go (MediaStore.Downloads, authority
// "media"): an inserted item becomes a file under the phone's external storage at its relative path and name,
// which the app then writes through openOutputStream; queries list the items with their id, name, path and type.
package standin.device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;

public final class PhoneDownloadsProvider extends ContentProvider {
    private static final String[] COLUMNS = { MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
        MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.MIME_TYPE };
    private final List<ContentValues> items = new ArrayList<>();

    /** Does what Android does at boot: the media store answers for its authority. */
    public static void install() {
        Robolectric.setupContentProvider(PhoneDownloadsProvider.class, MediaStore.AUTHORITY);
    }

    @Override public boolean onCreate() { return true; }

    @Override public synchronized Uri insert(Uri uri, ContentValues values) {
        ContentValues item = new ContentValues(values);
        item.put(MediaStore.MediaColumns._ID, items.size() + 1);
        items.add(item);
        return ContentUris.withAppendedId(uri, items.size());
    }

    @Override public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        for (ContentValues item : items) {
            Object[] row = new Object[COLUMNS.length];
            for (int i = 0; i < COLUMNS.length; i++) row[i] = item.get(COLUMNS[i]);
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        int id = (int) ContentUris.parseId(uri);
        if (id < 1 || id > items.size()) throw new FileNotFoundException(uri.toString());
        ContentValues item = items.get(id - 1);
        File folder = new File(Environment.getExternalStorageDirectory(), item.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        folder.mkdirs();
        File file = new File(folder, item.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override public String getType(Uri uri) { return null; }
    @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
}
