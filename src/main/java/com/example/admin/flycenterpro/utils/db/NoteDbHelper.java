/*
 * Owns the SQLite schema behind GroupDao and NoteDao, which each build their own helper. On the
 * first open of note.db, onCreate creates both tables and seeds the default group row. The
 * datetime columns receive the epoch milliseconds that the DAOs write with
 * System.currentTimeMillis.
 */
package com.example.admin.flycenterpro.utils.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local draft store of strategy notes ("note.db"): table db_group (note groups, created with
 * the one group "默认笔记" that new drafts are saved under) and table db_note (the drafts).
 */
class NoteDbHelper extends SQLiteOpenHelper {

    static final String DB_NAME = "note.db";
    static final int DB_VERSION = 1;

    static final String TABLE_GROUP = "db_group";
    static final String TABLE_NOTE = "db_note";

    static final String DEFAULT_GROUP = "默认笔记";

    NoteDbHelper(Context context) {
        // The helper keeps the application context, not the caller's, so a DAO that holds it does
        // not keep an Activity alive.
        super(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + TABLE_GROUP + "("
                + "g_id integer primary key autoincrement, "
                + "g_name varchar, "
                + "g_order integer, "
                + "g_create_time datetime, "
                + "g_update_time datetime)");
        // The column defaults (type 1, encrypt 0, topic 0) apply only to inserts that leave those
        // columns out.
        db.execSQL("create table " + TABLE_NOTE + "("
                + "n_id integer primary key autoincrement, "
                + "n_title varchar, "
                + "n_content varchar, "
                + "n_group_id integer, "
                + "n_group_name varchar, "
                + "n_type integer default 1, "
                + "n_bg_color varchar, "
                + "n_encrypt integer default 0, "
                + "n_topic_id integer default 0, "
                + "n_topic_name varchar, "
                + "n_create_time datetime, "
                + "n_update_time datetime)");
        // The seed row is written inside onCreate, so it is inserted once, when the file is first
        // created. As the first row of an autoincrement table, it gets g_id 1.
        ContentValues values = new ContentValues();
        values.put("g_name", DEFAULT_GROUP);
        values.put("g_order", 1);
        values.put("g_create_time", System.currentTimeMillis());
        values.put("g_update_time", System.currentTimeMillis());
        db.insert(TABLE_GROUP, null, values);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
