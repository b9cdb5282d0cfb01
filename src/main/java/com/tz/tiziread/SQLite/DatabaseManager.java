/*
 * Stores bookshelf novel records in the table TABLE_BOOKSHELF_NOVEL through one shared writable
 * SQLite connection. getInstance lazily builds the single instance, whose constructor opens the
 * database through RecordSQLiteOpenHelper; that helper creates or upgrades the schema on first
 * open. Records go in as BookshelfNovelDbData objects mapped column by column and come back the
 * same way in reverse cursor order. They are removed or looked up by their ID column, which is the
 * table's primary key.
 */
package com.tz.tiziread.SQLite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tz.tiziread.Bean.e_book.BookshelfNovelDbData;
import com.tz.tiziread.app.Application;

import java.util.ArrayList;
import java.util.List;

public class DatabaseManager {
    private static final String TAG = "DatabaseManager";
    /**
     * Opened once in the constructor and not closed by this class; every method uses this
     * connection.
     */
    private SQLiteDatabase mDb;
    private static DatabaseManager mManager;

    private DatabaseManager() {
        mDb = new RecordSQLiteOpenHelper(Application.getContext())
                .getWritableDatabase();
    }

    /**
     * Creates the manager on the first call and returns the same one afterwards. The first call
     * opens the database, and creates or upgrades it if needed, so it does disk work.
     */
    public static DatabaseManager getInstance() {
        if (mManager == null) {
            mManager = new DatabaseManager();
        }
        return mManager;
    }

    /**
     * Despite its name, this empties the whole bookshelf table: a null where clause deletes every
     * row.
     */
    public void deleteAllHistories() {
        mDb.delete("TABLE_BOOKSHELF_NOVEL", null, null);
    }

    /**
     * Maps each bean getter to its column and inserts one row. ID is the primary key, so inserting
     * an ID that is already stored fails. SQLiteDatabase.insert reports that by returning -1
     * rather than throwing, and the result is ignored here, so the old row stays unchanged.
     */
    public void insertBookshelfid(BookshelfNovelDbData mBookshelfNovelDbData) {
        ContentValues values = new ContentValues();

        values.put("TABLE_BOOKSHELF_NOVEL_ID", mBookshelfNovelDbData.getId());
        values.put("TABLE_BOOKSHELF_NOVEL_NOVEL_URL", mBookshelfNovelDbData.getNovelUrl());
        values.put("TABLE_BOOKSHELF_NOVEL_NAME", mBookshelfNovelDbData.getName());
        values.put("TABLE_BOOKSHELF_NOVEL_COVER", mBookshelfNovelDbData.getCover());
        values.put("TABLE_BOOKSHELF_NOVEL_CHAPTER_INDEX", mBookshelfNovelDbData.getChapterIndex());
        values.put("TABLE_BOOKSHELF_NOVEL_POSITION", mBookshelfNovelDbData.getPosition());
        values.put("TABLE_BOOKSHELF_NOVEL_TYPE", mBookshelfNovelDbData.getType());
        values.put("TABLE_BOOKSHELF_NOVEL_SECOND_POSITION", mBookshelfNovelDbData.getSecondPosition());

        mDb.insert("TABLE_BOOKSHELF_NOVEL", null, values);
    }

    public List<BookshelfNovelDbData> queryAllBookshelfNovel() {
        Cursor cursor = mDb.query("TABLE_BOOKSHELF_NOVEL", null, null, null, null, null, null);

        List<BookshelfNovelDbData> bookshelfNovelDbDataList = new ArrayList<>();

        // Reads from the last row and steps backwards, so the list is in the reverse of the
        // cursor's order. An empty table makes moveToLast false and yields an empty list.
        if (cursor.moveToLast()) {
            do {
                // Column indexes are looked up by name, so the schema's column order (TYPE before
                // POSITION) does not matter.
                String id = cursor.getString(cursor.getColumnIndex("TABLE_BOOKSHELF_NOVEL_ID"));
                String novelUrl = cursor.getString(cursor.getColumnIndex("TABLE_BOOKSHELF_NOVEL_NOVEL_URL"));
                String name = cursor.getString(cursor.getColumnIndex("TABLE_BOOKSHELF_NOVEL_NAME"));
                String cover = cursor.getString(cursor.getColumnIndex("TABLE_BOOKSHELF_NOVEL_COVER"));
                int chapterIndex = cursor.getInt(cursor.getColumnIndex("TABLE_BOOKSHELF_NOVEL_CHAPTER_INDEX"));
                int position = cursor.getInt(cursor.getColumnIndex("TABLE_BOOKSHELF_NOVEL_POSITION"));
                int type = cursor.getInt(cursor.getColumnIndex("TABLE_BOOKSHELF_NOVEL_TYPE"));
                int secondPosition = cursor.getInt(cursor.getColumnIndex("TABLE_BOOKSHELF_NOVEL_SECOND_POSITION"));

                BookshelfNovelDbData bookshelfNovelDbData = new BookshelfNovelDbData(id, novelUrl, name, cover, chapterIndex, position, type, secondPosition);

                bookshelfNovelDbDataList.add(bookshelfNovelDbData);
            } while (cursor.moveToPrevious());
        }

        cursor.close();
        return bookshelfNovelDbDataList;
    }

    public void deleteBookshelfiD(String id) {

        // Removes the row whose ID matches; an unknown ID deletes nothing and raises no error.
        mDb.delete("TABLE_BOOKSHELF_NOVEL", "TABLE_BOOKSHELF_NOVEL_ID = ?", new String[]{id});

    }

    public boolean isExistInBookshelfiD(String id) {
        boolean isExist = false;
        Cursor cursor = mDb.query("TABLE_BOOKSHELF_NOVEL", null, "TABLE_BOOKSHELF_NOVEL_ID = ?", new String[]{id}, null, null, null, null);

        // ID is the primary key, so the query matches at most one row. The loop only turns any
        // match into true, so the result is true exactly when the cursor holds a row.
        if (cursor.moveToLast()) {
            do {
                isExist = true;
            } while (cursor.moveToPrevious());
        }

        cursor.close();
        return isExist;
    }
}
