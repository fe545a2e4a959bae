/*
 * Reads the bundled picture data through a real table, opened before and closed after each test.
 * The first test pins how many rows each album type has and that every column lands in its own
 * field. The second toggles the favorite and local flags of one row and checks that the
 * neighbouring row keeps its flag.
 */
package com.dorririx.memorablepictures.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorririx.memorablepictures.entity.Image;
import com.dorririx.memorablepictures.entity.Thumb;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PictureTableTest {

	private PictureTable table;

	@Before
	public void open() {
		table = new PictureTable(RuntimeEnvironment.getApplication());
		table.open();
	}

	@After
	public void close() {
		table.close();
	}

	@Test
	public void everyBundledFileLoadsItsTypeWithEachColumnInItsField() {
		// Rows per type, with index 0 for type 1: type 4 has three, the others two, and type 7
		// none.
		int[] rows = { 2, 2, 2, 3, 2, 2 };
		for (int type = 1; type <= 6; type++)
			assertEquals(rows[type - 1], table.fetchPictures(type).size());
		assertEquals(0, table.fetchPictures(7).size());

		Image first = table.fetchPictures(4).get(0);
		assertEquals("میدان توپخانه", first.getTitle());
		assertEquals("http://pictures.example/images/4/toopkhane.jpg", first.getImageUrl());
		assertEquals("آرشیو عکس", first.getSource());
		assertEquals("عکاس دربار", first.getWho());
		assertEquals("تهران", first.getWhere());
		assertEquals("۱۲۹۰", first.getWhen());
		assertFalse(first.isLocal());

		List<Thumb> thumbs = table.fetchThumbUrls(4);
		// One thumbnail per picture of type 4, matching its three rows.
		assertEquals(3, thumbs.size());
		assertEquals("http://pictures.example/thumbs/4/toopkhane.jpg", thumbs.get(0).getUrl());
	}

	@Test
	public void favoriteAndLocalFlagsAreSetAndUnsetPerPicture() {
		assertTrue(table.fetchFavoritePictures().isEmpty());
		List<Image> tehran = table.fetchPictures(4);
		long id = tehran.get(1).getId();

		table.updateFavorite(id, true);
		List<Image> favorites = table.fetchFavoritePictures();
		assertEquals(1, favorites.size());
		// Image has no equals, so the favorite is matched to the row by title.
		assertEquals(tehran.get(1).getTitle(), favorites.get(0).getTitle());
		table.updateFavorite(id, false);
		assertTrue(table.fetchFavoritePictures().isEmpty());

		table.updateLocal(id, true);
		tehran = table.fetchPictures(4);
		// Only the flagged row turns local; the first row of the same type keeps false.
		assertFalse(tehran.get(0).isLocal());
		assertTrue(tehran.get(1).isLocal());
		table.updateLocal(id, false);
		assertFalse(table.fetchPictures(4).get(1).isLocal());
	}
}
