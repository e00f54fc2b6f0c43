package telrovan.uygulama.turkhalkmuzigi;

import org.junit.After;
import org.junit.Before;

/** A test whose stations are served by an IcyServer on this machine, with a Host for the app. */
public abstract class ServedTest {
	protected IcyServer server;
	protected Host host;

	@Before
	public void serve() throws Exception {
		server = new IcyServer().proxy();
		host = new Host(false);
	}

	@After
	public void stop() throws Exception {
		host.end();
		server.close();
	}
}
