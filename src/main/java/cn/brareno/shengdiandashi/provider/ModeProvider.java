/*
 * Content provider for the power mode table, built on TableProvider: it names the table and
 * supplies the database helper. The helper creates mode.db at version 1 and seeds three modes only
 * when the database file is first created. Readers must use the column names exactly as written,
 * such as WiFi and blutooth.
 */
package cn.brareno.shengdiandashi.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The power modes. Three ship with the app; id 1 is the default. bright -25 means auto
 * brightness, screen is the screen-off time in ms, the switches are 1 for on.
 */
public class ModeProvider extends TableProvider {

    static final String TABLE = "mode";

    private static class ModeDatabase extends SQLiteOpenHelper {

        ModeDatabase(Context context) {
            super(context, "mode.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // AUTOINCREMENT ids start at 1, so the first seeded row gets id 1.
            db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, ModeName TEXT, "
                    + "ModeDetail TEXT, bright INTEGER, screen INTEGER, gprs INTEGER, WiFi INTEGER, "
                    + "blutooth INTEGER, syncAuto INTEGER, mute INTEGER, vibrator INTEGER)");
            // The numbers are, in order: bright, screen in ms, gprs, WiFi, blutooth, syncAuto,
            // mute, vibrator.
            addMode(db, "普通模式", "自动亮度，开启网络与同步", -25, 60000, 1, 1, 0, 1, 0, 1);
            // 51 of 255 is 20% brightness, and 15000 ms is a 15-second screen-off time.
            addMode(db, "省电模式", "降低亮度，关闭无线与同步", 51, 15000, 1, 0, 0, 0, 0, 0);
            addMode(db, "睡眠模式", "最低亮度，关闭所有开关并静音", 10, 15000, 0, 0, 0, 0, 1, 0);
        }

        private void addMode(SQLiteDatabase db, String name, String detail, int bright, int screen, int gprs,
                int wifi, int bluetooth, int syncAuto, int mute, int vibrator) {
            ContentValues values = new ContentValues();
            values.put("ModeName", name);
            values.put("ModeDetail", detail);
            values.put("bright", bright);
            values.put("screen", screen);
            values.put("gprs", gprs);
            values.put("WiFi", wifi);
            values.put("blutooth", bluetooth);
            values.put("syncAuto", syncAuto);
            values.put("mute", mute);
            values.put("vibrator", vibrator);
            db.insert(TABLE, null, values);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    public ModeProvider() {
        super(TABLE);
    }

    @Override
    SQLiteOpenHelper createHelper(Context context) {
        return new ModeDatabase(context);
    }
}
