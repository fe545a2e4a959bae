/*
 * Defines the picture table schema for SQLiteOpenHelper. On first creation it builds the table and
 * fills it from six raw SQL resources. Each resource is split on semicolons and run statement by
 * statement. Errors in a resource or a statement are printed and skipped, so the remaining seed
 * data still loads. An upgrade drops the table and rebuilds it from the seed files.
 */
package com.dorririx.memorablepictures.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.dorririx.memorablepictures.R;

import java.io.InputStream;
import java.util.Scanner;

public class PicturesDatabaseHelper extends SQLiteOpenHelper {

	private static final String TAG = "Pictures Database";
	public static final String PICTURE_TABLE_NAME = "picture";

	/**
	 * Names are wrapped in backticks because "where" and "when" are SQL keywords.
	 */
	public static final String COLUMN_ID = "`id`";
	public static final String COLUMN_TITLE = "`title`";
	public static final String COLUMN_IMAGE_URL = "`image_url`";
	public static final String COLUMN_DESCRIPTION = "`description`";
	public static final String COLUMN_SOURCE = "`source`";
	public static final String COLUMN_WHO = "`who`";
	public static final String COLUMN_WHERE = "`where`";
	public static final String COLUMN_WHEN = "`when`";
	public static final String COLUMN_IS_FAVORATE = "`favorite`";
	public static final String COLUMN_IS_LOCAL = "`local`";
	public static final String COLUMN_TYPE = "`type`";
	public static final String COLUMN_THUMB_URL = "`thumb_url`";

	private static final String DATABASE_NAME = "memorablepictures.db";
	/**
	 * Raising this number makes onUpgrade run, which drops the table and reseeds it, losing
	 * favorite and local flags.
	 */
	private static final int DATABASE_VERSION = 1;

	// Database creation sql statement
	private static final String PICTURE_TABLE_CREATE = 
			"create table "
			+ PICTURE_TABLE_NAME
			+ " ("
			+ COLUMN_ID + " integer primary key autoincrement, "
			+ COLUMN_TITLE + " text, "
			+ COLUMN_IMAGE_URL + " text not null, "
			+ COLUMN_THUMB_URL + " text not null, "
			+ COLUMN_DESCRIPTION + " text, "
			+ COLUMN_SOURCE + " text, "
			+ COLUMN_WHO + " text, "
			+ COLUMN_WHERE + " text, "
			+ COLUMN_WHEN + " text, " 
			+ COLUMN_IS_FAVORATE + " int default 0, "
			+ COLUMN_IS_LOCAL + " int default 0, " 
			+ COLUMN_TYPE + " int default 0" 
			+ ");";

	private Context mContext;

	public PicturesDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);

		mContext = context;
	}

	private void executeSQLFromFile(InputStream ins,
			SQLiteDatabase database) {
		Scanner s = new Scanner(ins);
		// Example: "INSERT a; INSERT b;\n" splits into two statements plus a trailing chunk that
		// trims to empty and is skipped. A semicolon inside a quoted value would also split a
		// statement.
		s.useDelimiter(";");
		while (s.hasNext()) {
			String sql = s.next().trim();
			if (sql.length() != 0) {
				try {
					// A failing statement is printed and skipped, and the loop goes on with the
					// next one.
					database.execSQL(sql);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		s.close();
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		// The table must exist before the seed files run, because they insert into it.
		database.execSQL(PICTURE_TABLE_CREATE);
		
		
		try {
			// Each resource has its own try block, so a missing or failing file does not stop the
			// later ones.
			InputStream inputStream = mContext.getResources().openRawResource(
					R.raw.pic_db_1);
			executeSQLFromFile(inputStream, database);
		} catch (Exception e) {

			e.printStackTrace();
		}
		
		try {
			InputStream inputStream = mContext.getResources().openRawResource(
					R.raw.pic_db_2);
			executeSQLFromFile(inputStream, database);
		} catch (Exception e) {

			e.printStackTrace();
		}
		
		try {
			InputStream inputStream = mContext.getResources().openRawResource(
					R.raw.pic_db_3);
			executeSQLFromFile(inputStream, database);
		} catch (Exception e) {

			e.printStackTrace();
		}
		
		try {
			InputStream inputStream = mContext.getResources().openRawResource(
					R.raw.pic_db_4);
			executeSQLFromFile(inputStream, database);
		} catch (Exception e) {

			e.printStackTrace();
		}
		
		try {
			InputStream inputStream = mContext.getResources().openRawResource(
					R.raw.pic_db_5);
			executeSQLFromFile(inputStream, database);
		} catch (Exception e) {

			e.printStackTrace();
		}
		
		try {
			InputStream inputStream = mContext.getResources().openRawResource(
					R.raw.pic_db_6);
			executeSQLFromFile(inputStream, database);
		} catch (Exception e) {

			e.printStackTrace();
		}

		Log.i(TAG, "database created");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
				+ newVersion + ", which will destroy all old data");
		// Drops the whole table, so user state stored in it is lost before onCreate rebuilds it.
		db.execSQL("DROP TABLE IF EXISTS " + PICTURE_TABLE_NAME);
		onCreate(db);
	}

}
