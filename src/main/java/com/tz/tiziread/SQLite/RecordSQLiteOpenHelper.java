/*
 * Defines and opens the app's SQLite file tizi.db at schema version 6. On first open, onCreate
 * builds five tables, among them the TABLE_BOOKSHELF_NOVEL table that DatabaseManager reads and
 * writes. When an older version is found, onUpgrade drops all five tables and rebuilds them, so
 * any version bump erases every stored row.
 */
package com.tz.tiziread.SQLite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RecordSQLiteOpenHelper extends SQLiteOpenHelper {

    private static String name = "tizi.db";//数据库名称
    /**
     * Raising this number triggers onUpgrade on devices that hold an older file. Lowering it makes
     * SQLiteOpenHelper's default downgrade handling refuse to open the database.
     */
    private static Integer version = 6;//数据库版本

    /**
     * The text primary key on ID lets each book appear only once; DatabaseManager reads every
     * column back by its name.
     */
    private static final String CREATE_TABLE_BOOKSHELF_NOVEL = "create table TABLE_BOOKSHELF_NOVEL " +
            "(TABLE_BOOKSHELF_NOVEL_ID text primary key, " +
            "TABLE_BOOKSHELF_NOVEL_NOVEL_URL text, " +
            "TABLE_BOOKSHELF_NOVEL_NAME text, " +
            "TABLE_BOOKSHELF_NOVEL_COVER text, " +
            "TABLE_BOOKSHELF_NOVEL_CHAPTER_INDEX int, " +
            "TABLE_BOOKSHELF_NOVEL_TYPE int, " +
            "TABLE_BOOKSHELF_NOVEL_POSITION int, " +
            "TABLE_BOOKSHELF_NOVEL_SECOND_POSITION int)";

    public RecordSQLiteOpenHelper(Context context) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table records(id integer primary key autoincrement,name varchar(200))");
        db.execSQL("create table news(id integer primary key autoincrement,name varchar(200))");
        db.execSQL("CREATE TABLE IF NOT EXISTS downloadmannger" + String.
                format("(%s INTEGER PRIMARY KEY, %s VARCHAR, %s VARCHAR, %s VARCHAR )", "id", "name", "url", "path"));
        db.execSQL(CREATE_TABLE_BOOKSHELF_NOVEL);
        db.execSQL("create table excellentrecords(id integer primary key autoincrement,name varchar(200))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops the tables instead of migrating them: records, news, download records, bookshelf
        // and excellentrecords data are all lost. onCreate then recreates empty tables, whatever
        // oldVersion was.
        db.execSQL("DROP TABLE IF EXISTS records");
        db.execSQL("DROP TABLE IF EXISTS news");
        db.execSQL("DROP TABLE IF EXISTS downloadmannger");//下载记录
        db.execSQL("DROP TABLE IF EXISTS TABLE_BOOKSHELF_NOVEL");//书架记录
        db.execSQL("DROP TABLE IF EXISTS excellentrecords");
        onCreate(db);
    }
}
