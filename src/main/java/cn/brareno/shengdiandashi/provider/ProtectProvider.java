/*
 * Content provider for the protected-package table. It supplies only the helper for protect.db and
 * relies on TableProvider for all queries and writes. The table starts empty, and rows arrive
 * through the provider.
 */
package cn.brareno.shengdiandashi.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Package names of the protected apps, which optimizing and freezing leave alone.
 */
public class ProtectProvider extends TableProvider {

    static final String TABLE = "protect";

    private static class ProtectDatabase extends SQLiteOpenHelper {

        ProtectDatabase(Context context) {
            super(context, "protect.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The _id column follows the Android convention that cursor-backed adapters expect.
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, PackageName TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    public ProtectProvider() {
        super(TABLE);
    }

    @Override
    SQLiteOpenHelper createHelper(Context context) {
        return new ProtectDatabase(context);
    }
}
