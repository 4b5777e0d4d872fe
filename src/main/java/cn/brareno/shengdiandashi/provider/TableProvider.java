/*
 * Base content provider that maps query, insert, update and delete straight onto one named table.
 * The URI plays no part in choosing the table; it is used only for change notifications.
 * Subclasses supply the table name and an SQLiteOpenHelper. The helper is made in onCreate, so
 * nothing can reach the database before the provider is created.
 */
package cn.brareno.shengdiandashi.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * A provider over one SQLite table; every write notifies the URI it was made on.
 */
abstract class TableProvider extends ContentProvider {

    private final String table;
    private SQLiteOpenHelper helper;

    TableProvider(String table) {
        this.table = table;
    }

    abstract SQLiteOpenHelper createHelper(Context context);

    @Override
    public boolean onCreate() {
        // Built here rather than in the constructor, because getContext is set only once the
        // provider is attached.
        helper = createHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // No grouping or having; projection, selection, arguments and sortOrder pass straight
        // through to SQLite.
        Cursor cursor = helper.getReadableDatabase().query(table, projection, selection, selectionArgs, null, null,
                sortOrder);
        // Lets the cursor hear notifyChange on this URI, so lists showing it refresh after writes.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(table, null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        // The new row id is appended to the calling URI; a failed insert returns -1, which gives a
        // URI ending in -1.
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(table, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update(table, values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
