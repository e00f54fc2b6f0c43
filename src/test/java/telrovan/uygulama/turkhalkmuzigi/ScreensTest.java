/*
 * Robolectric tests of the home screen and the list, bookmarks and bilgi screens it opens, each
 * started by launching main and letting 2500 ms of startup pass. Views are found by layout name
 * through Host, with name#2 picking the second view of that name. The bookmark test plays a
 * station and marks it favourite to show it appear in bookmarks.
 */
package telrovan.uygulama.turkhalkmuzigi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** home, list, bookmarks and bilgi. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends ServedTest {
	@Before
	public void start() throws Exception {
		host.launch(main.class);
		host.run(2500);
	}

	/**
	 * Texts of every view with that layout name, in the order Host finds them; an empty list when
	 * none exist.
	 */
	private List<String> texts(String view) {
		List<String> texts = new ArrayList<>();
		for (View v : host.find(view))
			texts.add(((TextView) v).getText().toString());
		return texts;
	}

	/**
	 * The list shows 26 rows, and bilgi shows exactly one of each listed button.
	 */
	@Test
	public void homeOpensEachScreen() {
		host.tap("i1");
		assertTrue(host.top() instanceof list);
		assertEquals(26, texts("label1").size());
		host.back();
		host.tap("i2");
		assertTrue(host.top() instanceof bookmarks);
		host.back();
		host.tap("i3");
		assertTrue(host.top() instanceof bilgi);
		assertTrue(texts("label1").get(0).startsWith("Türk Halk Müziği"));
		for (String button : new String[] {"button1", "button3", "button4", "button5", "button6"})
			assertEquals(button, 1, texts(button).size());
	}

	/**
	 * Row 26 (index 25) holds the last station; tapping the second row opens station 2 and sets
	 * the radyo statics.
	 */
	@Test
	public void aRowOfTheListOpensItsStation() {
		host.tap("i1");
		assertEquals("Radyo 7 Türkü", texts("label1").get(25));
		host.tap("label1#2");
		assertTrue(host.top() instanceof radyo);
		assertEquals(2, radyo._id);
		assertEquals("Radyo Dem", radyo._stationname);
	}

	/**
	 * Before any favourite, only the empty view shows. Resetting radyo._id to 0 before tapping the
	 * bookmark proves that the bookmark row itself sets the station id back to 2.
	 */
	@Test
	public void bookmarksListOnlyTheFavourites() {
		host.tap("i2");
		assertEquals(1, host.find("empty").size());
		assertEquals(0, host.find("label1").size());
		host.back();
		host.tap("i1");
		host.tap("label1#2");
		assertTrue(host.until(() -> Host.visible(radyo.mostCurrent._fav), 5000));
		host.tap("fav");
		host.back();
		host.back();
		host.tap("i2");
		assertEquals(List.of("Radyo Dem"), texts("label1"));
		assertEquals(0, host.find("empty").size());
		radyo._id = 0;
		host.tap("label1");
		assertTrue(host.top() instanceof radyo);
		assertEquals(2, radyo._id);
		assertTrue(host.until(() -> radyo.mostCurrent._label4.getText().equals("Radyo Dem"), 5000));
	}
}
