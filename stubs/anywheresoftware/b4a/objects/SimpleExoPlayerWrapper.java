// Stand-in for B4A's ExoPlayer library wrapper (written for this project). There is no audio device:
// a prepared source is opened with HttpURLConnection on a background thread and its bytes are read and
// dropped. Pause, as in ExoPlayer, keeps the source and its connection; Release closes them. While
// playing, ICY titles (icy-metaint blocks) and the icy-name and icy-genre headers
// reach the player's metadata outputs; an HLS source streams the segments of its m3u8 playlist in
// turn. Events: <eventname>_ready, _error(message) and _complete.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.icy.IcyHeaders;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SimpleExoPlayerWrapper {
	public SimpleExoPlayer player;
	private BA ba;
	private String eventName;
	private Stream stream;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		player = new SimpleExoPlayer();
	}

	public Object CreateUriSource(String uri) {
		return new String[] {uri, "uri"};
	}

	public Object CreateHLSSource(String uri) {
		return new String[] {uri, "hls"};
	}

	public void Prepare(Object source) {
		Release();
		String[] s = (String[]) source;
		stream = new Stream(s[0], s[1].equals("hls"));
		stream.start();
	}

	public void Play() {
		if (stream != null)
			stream.play();
	}

	public void Pause() {
		if (stream != null)
			stream.playing = false;
	}

	public void Release() {
		if (stream != null)
			stream.close();
		stream = null;
	}

	private class Stream extends Thread {
		private final String url;
		private final boolean hls;
		private volatile boolean playing, closed;
		private volatile HttpURLConnection connection;

		Stream(String url, boolean hls) {
			this.url = url;
			this.hls = hls;
			setDaemon(true);
		}

		synchronized void play() {
			playing = true;
			notifyAll();
		}

		synchronized void close() {
			closed = true;
			notifyAll();
			if (connection != null)
				connection.disconnect();
		}

		@Override
		public void run() {
			try {
				if (hls)
					playlist(url);
				else {
					InputStream in = open(url);
					String name = connection.getHeaderField("icy-name"), genre = connection.getHeaderField("icy-genre");
					startPlaying();
					if (name != null || genre != null)
						output(new IcyHeaders(name, genre));
					read(in, connection.getHeaderFieldInt("icy-metaint", 0));
				}
				raise("_complete");
			} catch (Exception e) {
				raise("_error", e.toString());
			}
		}

		private InputStream open(String address) throws IOException {
			HttpURLConnection c = (HttpURLConnection) new URL(address).openConnection();
			c.setRequestProperty("Icy-MetaData", "1");
			c.setConnectTimeout(10000);
			c.setReadTimeout(10000);
			connection = c;
			if (closed)
				throw new IOException("closed");
			if (c.getResponseCode() >= 400)
				throw new IOException("HTTP " + c.getResponseCode() + " " + c.getResponseMessage());
			return c.getInputStream();
		}

		/** Raises ready once, then waits for Play. */
		private void startPlaying() throws InterruptedException {
			raise("_ready");
			synchronized (this) {
				while (!playing && !closed)
					wait();
			}
		}

		/** Reads the stream to its end; with a metadata interval, each block of audio is followed by an ICY block. */
		private void read(InputStream input, int metaInt) throws IOException {
			DataInputStream in = new DataInputStream(input);
			byte[] audio = new byte[metaInt > 0 ? metaInt : 8192];
			Pattern title = Pattern.compile("StreamTitle='(.*?)';"), address = Pattern.compile("StreamUrl='(.*?)';");
			try {
				while (!closed) {
					if (metaInt == 0) {
						if (in.read(audio) < 0)
							return;
						continue;
					}
					in.readFully(audio);
					byte[] meta = new byte[in.readUnsignedByte() * 16];
					in.readFully(meta);
					String text = new String(meta, StandardCharsets.UTF_8).replace("\0", "");
					if (!text.isEmpty()) {
						Matcher t = title.matcher(text), u = address.matcher(text);
						output(new IcyInfo(t.find() ? t.group(1) : null, u.find() ? u.group(1) : null));
					}
				}
			} catch (java.io.EOFException e) {
				// the stream ended
			} finally {
				input.close();
			}
		}

		/** Streams each new segment of the playlist (or of its first variant); a live playlist is read again after its target duration. */
		private void playlist(String address) throws Exception {
			HashSet<String> played = new HashSet<String>();
			boolean first = true;
			while (!closed) {
				BufferedReader r = new BufferedReader(new InputStreamReader(open(address), StandardCharsets.UTF_8));
				if (first)
					startPlaying();
				first = false;
				boolean variant = false, end = false;
				int target = 2;
				String variantUri = null;
				for (String line; (line = r.readLine()) != null && variantUri == null;) {
					line = line.trim();
					if (line.startsWith("#EXT-X-STREAM-INF"))
						variant = true;
					else if (line.startsWith("#EXT-X-TARGETDURATION:"))
						target = Integer.parseInt(line.substring(22).trim());
					else if (line.startsWith("#EXT-X-ENDLIST"))
						end = true;
					else if (!line.isEmpty() && !line.startsWith("#")) {
						String uri = new URL(new URL(address), line).toString();
						if (variant)
							variantUri = uri;
						else if (played.add(uri) && !closed)
							read(open(uri), 0);
					}
				}
				r.close();
				if (variantUri != null)
					address = variantUri;
				else if (end)
					return;
				else
					Thread.sleep(target * 1000L);
			}
		}

		private void output(final Metadata.Entry entry) {
			BA.handler.post(new Runnable() {
				public void run() {
					if (playing && !closed)
						player.onMetadata(new Metadata(entry));
				}
			});
		}

		/** Raised on the main thread, unless the stream has been released by then. */
		private void raise(final String event, final Object... params) {
			BA.handler.post(new Runnable() {
				public void run() {
					if (!closed)
						ba.raiseEvent(SimpleExoPlayerWrapper.this, eventName + event, params);
				}
			});
		}
	}
}
