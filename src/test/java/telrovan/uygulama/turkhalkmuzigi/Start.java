package telrovan.uygulama.turkhalkmuzigi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The start command (see README): launches main under Robolectric through Host and prints every
 * screen shown. -Dtaps=a,b,c taps views by layout name (name#2 for the second of that name) or
 * presses back, with -Dstep seconds between them (default 3). Without -Dhttp.proxyHost the stations
 * are served by an IcyServer on this machine whose title is -Dtitle. The last screen is saved as
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		IcyServer server = null;
		if (System.getProperty("http.proxyHost") == null) {
			server = new IcyServer().proxy();
			server.title = System.getProperty("title", server.title);
		}
		long step = (long) (Double.parseDouble(System.getProperty("step", "3")) * 1000);
		Host host = new Host(true);
		host.launch(main.class);
		host.run(step);
		for (String tap : System.getProperty("taps", "").split(",")) {
			if (tap.trim().equals("back"))
				host.back();
			else if (!tap.isBlank())
				host.tap(tap.trim());
			host.run(step);
		}
		System.out.print("last screen\n" + host.screen());
		host.save(new File("target/screen.png"));
		System.out.println("saved target/screen.png");
		if (server != null)
			server.close();
	}
}
