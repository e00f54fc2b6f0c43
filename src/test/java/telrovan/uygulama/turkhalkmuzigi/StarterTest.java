/*
 * Robolectric tests of the starter and player services' startup, reading B4A log lines, the
 * thread's StrictMode policy and the state of a ResumableSub.
 */
package telrovan.uygulama.turkhalkmuzigi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.StrictMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StarterTest {
	@Test
	public void starterInstallsTheProviderAndStartsAds() throws Exception {
		// A strict policy is set first, so finding permitAll afterwards proves the starter
		// replaced it.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
		Host host = new Host(false);
		host.launch(main.class);
		host.run(200);
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("Provider installed successfully")));
		assertEquals(new StrictMode.ThreadPolicy.Builder().permitAll().build().toString(), StrictMode.getThreadPolicy().toString());
		// Resuming Service_Create directly leaves it in state 1, waiting; after 50 ms of
		// main-thread time it reaches -1, finished.
		starter.ResumableSub_Service_Create create = new starter.ResumableSub_Service_Create(null);
		create.resume(starter.processBA, null);
		assertEquals(1, create.state);
		host.run(50);
		assertEquals(-1, create.state);
	}

	@Test
	public void aBroadcastToPlayerStartsItAfterTheStarter() throws Exception {
		Host host = new Host(false);
		host.app.sendBroadcast(new Intent(host.app, player.player_BR.class).setAction("telrovan.test"));
		host.run(100);
		assertNotNull(host.service(starter.class));
		assertNotNull(host.service(player.class));
		assertFalse(player.processBA.isActivityPaused());
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("** Service (player) Start **")));
	}
}
