/*
 * Looks up one row of the db_group table through NoteDbHelper, by id or by name, and maps it to a
 * Group that carries only its id and name. Both public lookups go through queryOne, which opens
 * the readable database, runs a query with one bound argument and closes the cursor on every path.
 */
package com.example.admin.flycenterpro.utils.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.admin.flycenterpro.model.bean.Group;

/**
 * 笔记分组: looks up the note groups of the local note store.
 */
public class GroupDao {

    private NoteDbHelper helper;

    public GroupDao(Context context) {
        helper = new NoteDbHelper(context);
    }

    /**
     * The group with this id, or null.
     */
    public Group queryGroupById(int groupId) {
        return queryOne("g_id = ?", String.valueOf(groupId));
    }

    /**
     * The group with this name, or null.
     */
    public Group queryGroupByName(String groupName) {
        if (groupName == null) {
            return null;
        }
        return queryOne("g_name = ?", groupName);
    }

    private Group queryOne(String selection, String arg) {
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = null;
        try {
            // The value is bound as a selection argument rather than joined into the SQL, so a
            // name with quotes still matches literally; the null columns argument fetches every
            // column.
            cursor = db.query(NoteDbHelper.TABLE_GROUP, null, selection, new String[]{arg},
                    null, null, null);
            // When several groups share a name, only the first row returned becomes the result.
            if (cursor.moveToFirst()) {
                Group group = new Group();
                group.setId(cursor.getInt(cursor.getColumnIndex("g_id")));
                group.setName(cursor.getString(cursor.getColumnIndex("g_name")));
                return group;
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
