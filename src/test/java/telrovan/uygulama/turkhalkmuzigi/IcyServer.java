package telrovan.uygulama.turkhalkmuzigi;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A small ICY (Shoutcast) server on this machine for the tests and the start command. As the JVM's
 * HTTP proxy it answers every station address: a stream with an icy-metaint block every 1 KB, which
 * holds StreamTitle = title whenever the title changes (never when it is null), HLS playlists (playlist.m3u8 names one
 * variant, whose playlist is a live window of two segments) and their segments. HTTPS (CONNECT) is refused. Streams stop after about two minutes.
 */
public class IcyServer implements Closeable {
	public volatile String title = "Neşet Ertaş - Gönül Dağı";
	/** How long, in real milliseconds, a stream takes to answer. */
	public volatile int answerDelay;
	public final List<String> requests = new CopyOnWriteArrayList<>();
	/** The streams being sent now: one ends when its listener closes the connection. */
	public final AtomicInteger streams = new AtomicInteger();
	private final ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
	private volatile boolean closed;

	public IcyServer() throws IOException {
		Thread t = new Thread(this::serve, "icy-server");
		t.setDaemon(true);
		t.start();
	}

	public int port() {
		return socket.getLocalPort();
	}

	/** Sends every http:// and https:// address that the JVM opens to this server. */
	public IcyServer proxy() {
		for (String scheme : new String[] {"http", "https"}) {
			System.setProperty(scheme + ".proxyHost", "127.0.0.1");
			System.setProperty(scheme + ".proxyPort", String.valueOf(port()));
		}
		return this;
	}

	private void serve() {
		while (!closed) {
			try {
				Socket s = socket.accept();
				Thread t = new Thread(() -> handle(s), "icy-client");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	private static String line(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		for (int c; (c = in.read()) >= 0 && c != '\n';)
			if (c != '\r')
				b.write(c);
		return b.toString(StandardCharsets.ISO_8859_1);
	}

	private void handle(Socket s) {
		try (s; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
			String request = line(in);
			boolean icy = false;
			for (String h; !(h = line(in)).isEmpty();)
				icy |= h.toLowerCase().startsWith("icy-metadata: 1");
			requests.add(request);
			String[] parts = request.split(" ");
			if (parts[0].equals("CONNECT")) {
				out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
				return;
			}
			String path = URI.create(parts[1]).getPath();
			if (path.endsWith("/playlist.m3u8"))
				body(out, "application/vnd.apple.mpegurl", "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=64000\nchunks.m3u8\n".getBytes(StandardCharsets.UTF_8));
			else if (path.endsWith(".m3u8")) {
				long n = System.currentTimeMillis() / 2000;
				body(out, "application/vnd.apple.mpegurl", ("#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:" + n
						+ "\n#EXTINF:2,\nseg" + n + ".ts\n#EXTINF:2,\nseg" + (n + 1) + ".ts\n").getBytes(StandardCharsets.UTF_8));
			} else if (path.endsWith(".ts"))
				body(out, "video/mp2t", new byte[4096]);
			else {
				streams.incrementAndGet();
				try {
					stream(out, icy);
				} finally {
					streams.decrementAndGet();
				}
			}
		} catch (Exception e) {
			// the client went away
		}
	}

	private static void body(OutputStream out, String type, byte[] body) throws IOException {
		out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n")
				.getBytes(StandardCharsets.ISO_8859_1));
		out.write(body);
	}

	private void stream(OutputStream out, boolean icy) throws Exception {
		Thread.sleep(answerDelay);
		out.write(("HTTP/1.0 200 OK\r\nContent-Type: audio/mpeg\r\nicy-name: Yerel Yayin\r\nicy-genre: Turku\r\n"
				+ (icy ? "icy-metaint: 1024\r\n" : "") + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
		String sent = null;
		for (int block = 0; block < 3000 && !closed; block++) {
			out.write(new byte[1024]);
			if (icy) {
				String t = title;
				byte[] meta = t == null || t.equals(sent) ? new byte[0] : ("StreamTitle='" + t + "';StreamUrl='';").getBytes(StandardCharsets.UTF_8);
				sent = t;
				int blocks = (meta.length + 15) / 16;
				out.write(blocks);
				out.write(meta);
				out.write(new byte[blocks * 16 - meta.length]);
			}
			out.flush();
			Thread.sleep(40);
		}
	}

	@Override
	public void close() throws IOException {
		closed = true;
		socket.close();
		for (String p : new String[] {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"})
			System.clearProperty(p);
	}
}
