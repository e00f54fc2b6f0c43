/*
 * Robolectric tests of the station screen (radyo) and its player service, each run through Host
 * against the IcyServer that ServedTest creates for every test. Most tests call playing, which
 * opens a station by number and waits for the screen's station label to appear. They then drive
 * the app with taps, back presses and simulated time through host.run and host.until. Assertions
 * read the screen's generated fields, radyo and player statics, the radyothm table, notifications,
 * wake locks, toasts, B4A logs, and the requests and open streams the server records.
 */
package telrovan.uygulama.turkhalkmuzigi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.sql.SQL;

import com.aghajari.axwaveanimation.AXWeavingState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.ServerSocket;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/** The station screen (radyo) and the player service, with the stations served by an IcyServer. */
@RunWith(RobolectricTestRunner.class)
public class RadyoTest extends ServedTest {
	/**
	 * The live radyo instance; it is null until the activity has been created, which is why the
	 * gif test checks for null before reading fields.
	 */
	private static radyo screen() {
		return radyo.mostCurrent;
	}

	/**
	 * Label4 holds the station name (see aStationPlaysWithItsTitle), so its visibility marks the
	 * point where the station has loaded; the wait fails the test after 5000 ms.
	 */
	private void playing(int station) {
		host.station(station);
		assertTrue("devam ran", host.until(() -> Host.visible(screen()._label4), 5000));
	}

	private static int textColor(ViewWrapper<? extends TextView> view) {
		return view.getObject().getCurrentTextColor();
	}

	private NotificationManager notifications() {
		return (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/**
	 * Reads the fav flag of station 2, the station these tests open; setPosition(0) assumes that
	 * row exists in radyothm.
	 */
	private int fav() {
		SQL.CursorWrapper cur = new SQL.CursorWrapper();
		cur.setObject(main._data.ExecQuery("SELECT fav FROM radyothm WHERE id = 2"));
		cur.setPosition(0);
		int fav = cur.GetInt("fav");
		cur.Close();
		return fav;
	}

	/**
	 * The 1000 ms answer delay keeps the station loading, so the loading gif is still running when
	 * checked within 500 ms. The cache entry is an Object[] of frames at index 0 and per-frame
	 * delays at index 1; with four frames of 150 ms, running 160 ms must move the index past at
	 * least one frame. Once label4 shows, the viewer is stopped and hidden. Last, gradient.gif is
	 * decoded by the viewer and compared pixel by pixel with ImageIO's decode of the same file.
	 */
	@Test
	public void theGifViewerPlaysTheLoadingGifAndDecodesInterlacedGifs() throws Exception {
		server.answerDelay = 1000;
		host.station(2);
		assertTrue(host.until(() -> screen() != null && screen()._gifviewer1._running, 500));
		Object[] gif = (Object[]) radyo._gifscache.Get("load.gif");
		Bitmap[] frames = (Bitmap[]) gif[0];
		assertArrayEquals(new int[] {150, 150, 150, 150}, (int[]) gif[1]);
		assertEquals(0xFFE53935, frames[0].getPixel(60, 60));
		assertEquals(0xFF1E88E5, frames[3].getPixel(60, 60));
		int frame = screen()._gifviewer1._index;
		host.run(160);
		assertNotEquals(frame, screen()._gifviewer1._index);
		assertTrue(host.until(() -> Host.visible(screen()._label4), 8000));
		assertFalse(screen()._gifviewer1._running);
		assertFalse(Host.visible(screen()._gifviewer1._mbase));
		File dir = new File("src/test/resources/gif");
		screen()._gifviewer1._setgif(dir.getAbsolutePath(), "gradient.gif");
		Bitmap gradient = ((Bitmap[]) ((Object[]) radyo._gifscache.Get("gradient.gif"))[0])[0];
		BufferedImage expected = ImageIO.read(new File(dir, "gradient.gif"));
		for (int y = 0; y < expected.getHeight(); y++)
			for (int x = 0; x < expected.getWidth(); x++)
				assertEquals(x + "," + y, expected.getRGB(x, y), gradient.getPixel(x, y));
	}

	/**
	 * A found title turns label1 green and is copied to player._meta1 and to the foreground
	 * notification text. Button1's text changes across 2100 ms of run time, so it is a running
	 * count; the player holds a wake lock while playing.
	 */
	@Test
	public void aStationPlaysWithItsTitle() throws Exception {
		playing(2);
		assertEquals("Radyo Dem", screen()._label4.getText());
		Bitmap logo = BitmapFactory.decodeStream(host.app.getAssets().open("demradyo.png"));
		assertTrue(((BitmapDrawable) screen()._imageview2.getObject().getDrawable()).getBitmap().sameAs(logo));
		assertTrue(host.until(() -> screen()._label1.getText().equals(server.title), 6000));
		assertEquals(Common.Colors.Green, textColor(screen()._label1));
		assertEquals(server.title, player._meta1);
		String seconds = screen()._button1.getText();
		host.run(2100);
		assertNotEquals(seconds, screen()._button1.getText());
		Notification n = shadowOf(host.service(player.class).get()).getLastForegroundNotification();
		assertEquals("Radyo Dem", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(server.title, n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	/**
	 * With no title from the server, the search gives up within 12 s and shows the placeholder in
	 * orange (RGB 255,165,0); running 4 s more shows it is final, and _meta1 stays empty.
	 */
	@Test
	public void withoutTitleTheSearchEndsOnNotFound() {
		server.title = null;
		playing(2);
		assertTrue(host.until(() -> screen()._label1.getText().equals("Radyo bilgisi bulunamadı.."), 12000));
		assertEquals(Common.Colors.RGB(255, 165, 0), textColor(screen()._label1));
		host.run(4000);
		assertEquals("Radyo bilgisi bulunamadı..", screen()._label1.getText());
		assertEquals("", player._meta1);
	}

	/**
	 * An empty title, unlike a missing one, counts as found: label1 stays green and the
	 * placeholder text itself goes into _meta1.
	 */
	@Test
	public void anEmptyTitleShowsThePlaceholder() {
		server.title = "";
		playing(2);
		assertTrue(host.until(() -> screen()._label1.getText().equals("Radyo bilgisi bulunamadı.."), 8000));
		assertEquals(Common.Colors.Green, textColor(screen()._label1));
		assertEquals("Radyo bilgisi bulunamadı..", player._meta1);
	}

	/**
	 * Button2 stops: it swaps for button3, ends the service, releases the wake lock, clears the
	 * notification and lets the server see its stream closed; button1's count then stays the same
	 * over 3000 ms. Button3 restarts the count, the service and the wake lock.
	 */
	@Test
	public void stopAndPlaySwapTheButtonsAndTheCount() {
		playing(2);
		host.run(2500);
		assertEquals(1, notifications().getActiveNotifications().length);
		host.tap("button2");
		host.run(300);
		assertTrue(Host.visible(screen()._button3));
		assertFalse(Host.visible(screen()._button2));
		assertNull(host.service(player.class));
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertEquals(0, notifications().getActiveNotifications().length);
		assertTrue("the stopped station's stream is closed", host.until(() -> server.streams.get() == 0, 3000));
		String seconds = screen()._button1.getText();
		host.run(3000);
		assertEquals(seconds, screen()._button1.getText());
		host.tap("button3");
		assertTrue(host.until(() -> !screen()._button1.getText().equals(seconds), 2000));
		assertTrue(Host.visible(screen()._button2));
		assertFalse(Host.visible(screen()._button3));
		assertTrue(host.until(() -> host.service(player.class) != null && ShadowPowerManager.getLatestWakeLock().isHeld(), 1000));
	}

	/**
	 * Each tap on fav flips the database flag between 1 and 0, and the glyph and the toast follow
	 * it.
	 */
	@Test
	public void favWritesTheDatabaseAndChangesTheGlyph() {
		playing(2);
		host.tap("fav");
		assertEquals(1, fav());
		assertEquals("\uf02e", screen()._fav.getText());
		assertEquals("Favori listesine eklendi..", ShadowToast.getTextOfLatestToast());
		host.tap("fav");
		assertEquals(0, fav());
		assertEquals("\uf097", screen()._fav.getText());
		assertEquals("Favori listesinden çıkarıldı..", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * One tap on the line wave sets both wave views to state 2, a second tap to state 1; wrapping
	 * the raw state in AXWeavingState reads its number.
	 */
	@Test
	public void aTapOnTheWaveSwitchesBothWaves() {
		playing(2);
		host.tap("linewaveview");
		assertEquals(2, AbsObjectWrapper.ConvertToWrapper(new AXWeavingState(), screen()._waveview.getCurrentState()).getState());
		assertEquals(2, AbsObjectWrapper.ConvertToWrapper(new AXWeavingState(), screen()._linewaveview.getCurrentState()).getState());
		host.tap("linewaveview");
		assertEquals(1, AbsObjectWrapper.ConvertToWrapper(new AXWeavingState(), screen()._waveview.getCurrentState()).getState());
		assertEquals(1, AbsObjectWrapper.ConvertToWrapper(new AXWeavingState(), screen()._linewaveview.getCurrentState()).getState());
	}

	/**
	 * Back from a playing station returns to the list and also stops the player and frees its wake
	 * lock.
	 */
	@Test
	public void backStopsThePlayerAndClosesTheScreen() {
		playing(2);
		host.back();
		host.run(2500);
		assertTrue(host.top() instanceof list);
		assertNull(host.service(player.class));
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	/**
	 * For station 7 the first back shows the interstitial and keeps radyo on top; the second back
	 * dismisses the dialog, whose close event then closes the screen.
	 */
	@Test
	public void station7ShowsTheInterstitialAndClosesWhenItCloses() {
		playing(7);
		host.back();
		assertTrue(host.top() instanceof radyo);
		assertEquals("Reklam", shadowOf((AlertDialog) host.dialog()).getTitle());
		host.back();
		host.run(300);
		assertTrue(host.top() instanceof list);
	}

	/**
	 * Binding port 0 picks a free port, and closing the socket right away leaves nothing listening
	 * there, so routing https through it gives Connection refused. The logs must show the player
	 * started before the failure, and the error dialog replaces the service; back leaves two
	 * activities, with list on top.
	 */
	@Test
	public void aStationThatCannotBeReachedShowsHataThenTheList() throws Exception {
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		host.station(1);
		assertTrue(host.until(() -> host.dialog() != null, 5000));
		List<String> logs = ShadowLog.getLogsForTag("B4A").stream().map(l -> l.msg).collect(Collectors.toList());
		assertTrue(logs.indexOf("** Service (player) Start **") < logs.indexOf("uuuuuuuuuuuu"));
		assertTrue(logs.contains("Error: java.net.ConnectException: Connection refused"));
		assertTrue(shadowOf((AlertDialog) host.dialog()).getMessage().toString().startsWith("Radyo istasyonuna bağlanamdı."));
		assertNull(host.service(player.class));
		host.back();
		host.run(300);
		assertTrue(host.top() instanceof list);
		assertEquals(2, host.activities.size());
	}

	/**
	 * An HLS station fetches its master playlist first, then the chunk playlist, then segments, in
	 * that request order.
	 */
	@Test
	public void anHlsStationPlaysFromItsPlaylist() {
		playing(17);
		assertTrue(host.until(() -> server.requests.stream().anyMatch(r -> r.contains("/turkuvazanadolu/seg")), 3000));
		assertTrue(server.requests.get(0).contains("/turkuvazanadolu/playlist.m3u8"));
		assertTrue(server.requests.get(1).contains("/turkuvazanadolu/chunks.m3u8"));
	}
}
