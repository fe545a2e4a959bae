/*
 * Reads and updates rows of the picture table through PicturesDatabaseHelper. Call open before any
 * fetch or update, since database is null until then, and close when done. Each fetch runs one
 * filtered query and maps rows to Image or Thumb objects by column position. Each update writes a
 * 0/1 flag to the row with a given id.
 */
package com.dorririx.memorablepictures.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.dorririx.memorablepictures.entity.Image;
import com.dorririx.memorablepictures.entity.Thumb;

import java.util.ArrayList;
import java.util.List;

/**
 * Access the picture table
 *
 */
public class PictureTable {

  // Database fields
  private SQLiteDatabase database;
  
  private PicturesDatabaseHelper dbHelper;
  
  /**
   * Order matters: cursorToImage reads columns by index 0 to 11 in this order, so reordering the
   * array means changing that method too.
   */
  private String[] pictureColumns = { PicturesDatabaseHelper.COLUMN_ID, 
		  PicturesDatabaseHelper.COLUMN_TITLE,
		  PicturesDatabaseHelper.COLUMN_IMAGE_URL,
		  PicturesDatabaseHelper.COLUMN_DESCRIPTION,
		  PicturesDatabaseHelper.COLUMN_SOURCE,
		  PicturesDatabaseHelper.COLUMN_WHO,
		  PicturesDatabaseHelper.COLUMN_WHERE,
		  PicturesDatabaseHelper.COLUMN_WHEN,
		  PicturesDatabaseHelper.COLUMN_TYPE,
		  PicturesDatabaseHelper.COLUMN_IS_FAVORATE,
		  PicturesDatabaseHelper.COLUMN_IS_LOCAL,
		  PicturesDatabaseHelper.COLUMN_THUMB_URL
  };
  
  /**
   * cursorToThumb reads index 0 as id and index 1 as the thumb URL.
   */
  private String[] thumbColumns = { PicturesDatabaseHelper.COLUMN_ID, 
		  PicturesDatabaseHelper.COLUMN_THUMB_URL
  };

  public PictureTable(Context context) {
	  dbHelper = new PicturesDatabaseHelper(context);
  }

  /**
   *  open database
   */
  public void open() throws SQLException {
    // The first call on a device creates the database, which runs the helper's onCreate and loads
    // the seed data.
    database = dbHelper.getWritableDatabase();
  }

  /**
   * close the database
   */
  public void close() {
    dbHelper.close();
  }
  
  
  /**
   * fetch only the thumb columns
   * 
   * @param type
   *            | type of picture to fetch
   */
  public List<Thumb> fetchThumbUrls(int type) {
	  List<Thumb> thumbs = new ArrayList<Thumb>();

	  // The type goes in as a string argument, and SQLite converts it to match the integer column,
	  // so "3" finds rows with type 3.
	  Cursor cursor = database.query(PicturesDatabaseHelper.PICTURE_TABLE_NAME,
			  thumbColumns, PicturesDatabaseHelper.COLUMN_TYPE + " = ? ", 
			  new String [] {type +""}, null, null, null);
	  
	  // On an empty result moveToFirst fails and isAfterLast is true, so the loop is skipped and
	  // an empty list is returned.
	  cursor.moveToFirst();
	  while (!cursor.isAfterLast()) {
	    Thumb t = cursorToThumb(cursor);
	    thumbs.add(t);
	    cursor.moveToNext();
	  }
	  cursor.close();
	  
	  return thumbs;
  }
  
  /**
   * fetch by type
   * @param type
   *            | type of picture to fetch
   */
  public List<Image> fetchPictures(int type){
	  List<Image> images = new ArrayList<Image>();

	  Cursor cursor = database.query(PicturesDatabaseHelper.PICTURE_TABLE_NAME,
			  pictureColumns, PicturesDatabaseHelper.COLUMN_TYPE + " = ? ", 
			  new String [] {type +""}, null, null, null);
	  
	  cursor.moveToFirst();
	  while (!cursor.isAfterLast()) {
	    Image i = cursorToImage(cursor);
	    images.add(i);
	    cursor.moveToNext();
	  }
	  cursor.close();
	  
	  return images;
  }
  
  
  public List<Image> fetchFavoritePictures(){
	  List<Image> images = new ArrayList<Image>();

	  Cursor cursor = database.query(PicturesDatabaseHelper.PICTURE_TABLE_NAME,
			  pictureColumns, PicturesDatabaseHelper.COLUMN_IS_FAVORATE + " = 1 ", 
			  null, null, null, null);
	  
	  cursor.moveToFirst();
	  while (!cursor.isAfterLast()) {
	    Image i = cursorToImage(cursor);
	    images.add(i);
	    cursor.moveToNext();
	  }
	  cursor.close();
	  
	  return images;
  }
  
  
  
  
  public void updateFavorite(long id, boolean isFavorite){
	  // Booleans are stored as 1 or 0 and read back in cursorToImage as "not 0".
	  int isF = (isFavorite) ? 1 : 0;
	  
	  ContentValues values = new ContentValues();
	  values.put(PicturesDatabaseHelper.COLUMN_IS_FAVORATE, isF);
	  // An id with no row changes zero rows and reports nothing.
	  database.update(PicturesDatabaseHelper.PICTURE_TABLE_NAME, values, 
			  PicturesDatabaseHelper.COLUMN_ID + " = ?", new String[] {id+""});
  }
  
  public void updateLocal(long id, boolean isLocal){
	  int isL = (isLocal) ? 1 : 0;
	  
	  ContentValues values = new ContentValues();
	  values.put(PicturesDatabaseHelper.COLUMN_IS_LOCAL, isL);
	  database.update(PicturesDatabaseHelper.PICTURE_TABLE_NAME, values, 
			  PicturesDatabaseHelper.COLUMN_ID + " = ?", new String[] {id+""});
  }

  
  private Thumb cursorToThumb(Cursor cursor) {
      Thumb t = new Thumb();
      t.setId(cursor.getLong(0));
      t.setUrl(cursor.getString(1));

      return t;
    }
  
  /**
   * Example: column 9 holding 1 gives setFavorite(true); holding 0 gives false.
   */
  private Image cursorToImage(Cursor cursor) {
      Image i = new Image();
      i.setId(cursor.getLong(0));
      i.setTitle(cursor.getString(1));
      i.setImageUrl(cursor.getString(2));
      i.setDescription(cursor.getString(3));
      i.setSource(cursor.getString(4));
      i.setWho(cursor.getString(5));
      i.setWhere(cursor.getString(6));
      i.setWhen(cursor.getString(7));
      i.setType(cursor.getInt(8));
      i.setFavorite(cursor.getInt(9) != 0);
      i.setLocal(cursor.getInt(10) != 0);
      i.setThumbUrl(cursor.getString(11));
      return i;
    }
}
