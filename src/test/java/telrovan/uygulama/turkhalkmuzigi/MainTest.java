/*
 * Checks the first launch in a fresh host: within 500 ms the splash shows and radyothm holds 26
 * stations with ids 1 to 26, all non-favourite. After the two-second sleep only home is open.
 */
package telrovan.uygulama.turkhalkmuzigi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.sql.SQL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	@Test
	public void mainFillsTheStationsAndOpensHome() throws Exception {
		Host host = new Host(false);
		host.launch(main.class);
		host.run(500);
		assertTrue(host.top() instanceof main);
		assertEquals(1, host.find("splash").size());
		SQL.CursorWrapper cur = new SQL.CursorWrapper();
		cur.setObject(main._data.ExecQuery("SELECT id, name, fav FROM radyothm ORDER BY id"));
		assertEquals(26, cur.getRowCount());
		for (int i = 0; i < 26; i++) {
			cur.setPosition(i);
			assertEquals(i + 1, cur.GetInt("id"));
			assertEquals(0, cur.GetInt("fav"));
		}
		cur.setPosition(1);
		assertEquals("Radyo Dem", cur.GetString("name"));
		// Adds 2000 ms to the earlier 500 ms, which is past the splash's two-second sleep.
		host.run(2000);
		assertTrue(host.top() instanceof home);
		assertEquals(1, host.activities.size());
	}
}
