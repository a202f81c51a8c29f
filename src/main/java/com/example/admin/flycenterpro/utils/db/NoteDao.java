/*
 * Reads and writes rows of the db_note table through its own NoteDbHelper, mapping each row to and
 * from a Note. toValues builds the column set that insert and update share. Insert stamps the
 * creation and update times with one current millisecond, while update refreshes only the update
 * time. Because the list query sorts on n_update_time, the draft saved most recently comes first,
 * and a draft's creation time keeps its insert value.
 */
package com.example.admin.flycenterpro.utils.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.admin.flycenterpro.model.bean.Note;

import java.util.ArrayList;
import java.util.List;

/**
 * 草稿笔记: reads and writes the strategy drafts of the local note store.
 */
public class NoteDao {

    private NoteDbHelper helper;

    public NoteDao(Context context) {
        helper = new NoteDbHelper(context);
    }

    /**
     * The drafts of one group, newest change first; groupId 0 gives the drafts of all groups.
     */
    public List<Note> queryNotesAll(int groupId) {
        SQLiteDatabase db = helper.getReadableDatabase();
        List<Note> noteList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Any groupId of 0 or below takes the unfiltered branch, so negative ids also list
            // every draft.
            if (groupId > 0) {
                // When two drafts share an update time, for example because both were saved in the
                // same millisecond, the higher n_id (the later insert) comes first.
                cursor = db.query(NoteDbHelper.TABLE_NOTE, null, "n_group_id = ?",
                        new String[]{String.valueOf(groupId)}, null, null,
                        "n_update_time desc, n_id desc");
            } else {
                cursor = db.query(NoteDbHelper.TABLE_NOTE, null, null, null, null, null,
                        "n_update_time desc, n_id desc");
            }
            // moveToNext starts before the first row and visits each row once; an empty result
            // leaves an empty list, never null.
            while (cursor.moveToNext()) {
                Note note = new Note();
                // Columns are found by name, so the column order in the create statement does not
                // matter here.
                note.setId(cursor.getInt(cursor.getColumnIndex("n_id")));
                note.setTitle(cursor.getString(cursor.getColumnIndex("n_title")));
                note.setContent(cursor.getString(cursor.getColumnIndex("n_content")));
                note.setGroupId(cursor.getInt(cursor.getColumnIndex("n_group_id")));
                note.setGroupName(cursor.getString(cursor.getColumnIndex("n_group_name")));
                note.setType(cursor.getInt(cursor.getColumnIndex("n_type")));
                note.setBgColor(cursor.getString(cursor.getColumnIndex("n_bg_color")));
                note.setIsEncrypt(cursor.getInt(cursor.getColumnIndex("n_encrypt")));
                note.setTopicId(cursor.getInt(cursor.getColumnIndex("n_topic_id")));
                note.setTopicName(cursor.getString(cursor.getColumnIndex("n_topic_name")));
                noteList.add(note);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return noteList;
    }

    /**
     * Saves a new draft and returns its row id (-1 when the insert failed).
     */
    public long insertNote(Note note) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = toValues(note);
        // A single timestamp feeds both columns, so a fresh draft has equal creation and update
        // times.
        long now = System.currentTimeMillis();
        values.put("n_create_time", now);
        values.put("n_update_time", now);
        return db.insert(NoteDbHelper.TABLE_NOTE, null, values);
    }

    /**
     * Writes the note over the stored draft with the same id.
     */
    public void updateNote(Note note) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = toValues(note);
        values.put("n_update_time", System.currentTimeMillis());
        // The row is matched on note.getId(). A Note whose id is 0 matches no row, since SQLite
        // autoincrement ids start at 1.
        db.update(NoteDbHelper.TABLE_NOTE, values, "n_id = ?", new String[]{String.valueOf(note.getId())});
    }

    /**
     * Removes the draft with this id; nothing happens when there is none.
     */
    public void deleteNote(int noteId) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete(NoteDbHelper.TABLE_NOTE, "n_id = ?", new String[]{String.valueOf(noteId)});
    }

    /**
     * The id and both timestamps are left out. On insert the database assigns n_id, and on update
     * n_id stays the match key while the callers add the times.
     */
    private static ContentValues toValues(Note note) {
        ContentValues values = new ContentValues();
        values.put("n_title", note.getTitle());
        values.put("n_content", note.getContent());
        values.put("n_group_id", note.getGroupId());
        values.put("n_group_name", note.getGroupName());
        values.put("n_type", note.getType());
        values.put("n_bg_color", note.getBgColor());
        values.put("n_encrypt", note.getIsEncrypt());
        values.put("n_topic_id", note.getTopicId());
        values.put("n_topic_name", note.getTopicName());
        return values;
    }
}
