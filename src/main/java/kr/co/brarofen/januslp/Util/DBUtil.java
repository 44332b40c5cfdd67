package kr.co.brarofen.januslp.Util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.util.ArrayList;

import kr.co.brarofen.januslp.Gsons.Gson_data;
import kr.co.brarofen.januslp.Holders.TimeFaceHolder;

/**
 * SQLite store of the downloaded results: one row a result, under its En_ServerTime, with its
 * ServerTime and FACE_NO beside the whole result as Gson JSON.
 */
public class DBUtil extends SQLiteOpenHelper {
    public static final String DB_NAME = "januslp.db";
    public static final int DB_VERSION = 1;
    public static final String TABLE = "result";

    public Gson gson = new Gson();

    public DBUtil(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (En_ServerTime TEXT PRIMARY KEY, ServerTime INTEGER, FACE_NO INTEGER, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

    /**
     * Keeps the result under its En_ServerTime; a result with the same key replaces the old one.
     */
    public void addData(Gson_data data) {
        ContentValues values = new ContentValues();
        values.put("En_ServerTime", data.En_ServerTime);
        values.put("ServerTime", data.ServerTime);
        values.put("FACE_NO", data.FACE_NO);
        values.put("data", gson.toJson(data));
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * @return the result stored under key, or null when there is none
     */
    public Gson_data selectData(String key) {
        if (key == null) return null;
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT data FROM " + TABLE + " WHERE En_ServerTime = ?", new String[]{key})) {
            return cursor.moveToFirst() ? gson.fromJson(cursor.getString(0), Gson_data.class) : null;
        }
    }

    public boolean isEmptyData() {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE, null)) {
            return !cursor.moveToFirst() || cursor.getInt(0) == 0;
        }
    }

    /**
     * @return every stored result, oldest first
     */
    public ArrayList<TimeFaceHolder> getHistoryList() {
        ArrayList<TimeFaceHolder> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT En_ServerTime, ServerTime, FACE_NO FROM " + TABLE + " ORDER BY ServerTime", null)) {
            while (cursor.moveToNext()) {
                list.add(new TimeFaceHolder(cursor.getString(0), cursor.getLong(1), cursor.getInt(2)));
            }
        }
        return list;
    }
}
