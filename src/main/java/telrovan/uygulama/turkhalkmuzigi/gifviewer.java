/*
 * Plays an animated GIF inside a panel placed by the designer. _designercreateview puts _iv into
 * that panel, and _setgif fills _frames and shows frame 0. Each timer tick advances _index with
 * wrap-around, and _showframe then shows that frame and sets the timer interval to its delay.
 * _start and _stop switch visibility, _running and the timer together, and _callfromresume
 * restarts the timer only when _running is set. decodeGif reads the file into memory, walks its
 * blocks and draws each frame onto one ARGB canvas with the help of u16, colorTable, interlacedRow
 * and lzw.
 */
package telrovan.uygulama.turkhalkmuzigi;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;

/**
 * Custom view that plays an animated GIF. The frames are decoded here (see decodeGif below) and kept
 * in radyo._gifscache by file name, then shown one after another on a Timer, each for its own delay.
 */
public class gifviewer {
    /**
     * Static, so the method map loaded by the first instance is reused by every later instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public BA ba;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "telrovan.uygulama.turkhalkmuzigi.gifviewer");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Raised on each call, so _class_globals resets the fields; _initialize must therefore
        // come before any other call.
        ba.raiseEvent2(null, true, "class_globals", false);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
public anywheresoftware.b4a.objects.Timer _tmr = null;
/**
 * Element 0 holds the frames (Bitmap[]) and element 1 their delays in milliseconds (int[]).
 */
public Object[] _frames = null;
public int _index = 0;
/**
 * Set by _start and cleared by _stop; _callfromresume checks it before it re-enables the timer.
 */
public boolean _running = false;
public String  _callfromresume() throws Exception{
if (_running) { 
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public String  _class_globals() throws Exception{
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_tmr = new anywheresoftware.b4a.objects.Timer();
_frames = null;
_index = 0;
_running = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (anywheresoftware.b4a.BALayout)(_base));
_iv.Initialize(ba,"iv");
_mbase.AddView((android.view.View)(_iv.getObject()),(int) (0),(int) (0),(int) (-1),(int) (-1));
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
// The 100 ms interval lasts only until _showframe sets the delay of the first frame.
_tmr.Initialize(ba,"tmr",(long) (100));
return "";
}
public String  _setgif(String _dir,String _filename) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
if (radyo._gifscache.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
radyo._gifscache.Initialize();
 };
// The key is the file name alone, and dir is not part of it, so each name is decoded once and its
// frames are shared by every viewer.
if (radyo._gifscache.ContainsKey((Object)(_filename))==anywheresoftware.b4a.keywords.Common.False) { 
// decodeGif is called through JavaObject.RunMethod on this same instance.
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(this));
radyo._gifscache.Put((Object)(_filename),_jo.RunMethod("decodeGif",new Object[]{(Object)(_dir),(Object)(_filename)}));
 };
_frames = (Object[])(radyo._gifscache.Get((Object)(_filename)));
// Restarts from the first frame, which is shown at once rather than at the next tick.
_index = (int) (0);
_showframe();
return "";
}
public String  _showframe() throws Exception{
_iv.setBitmap(((Bitmap[]) _frames[0])[_index]);
// The interval is the delay of the frame just shown, so each frame stays up for its own delay.
_tmr.setInterval((long) (((int[]) _frames[1])[_index]));
return "";
}
public String  _start() throws Exception{
_mbase.setVisible(anywheresoftware.b4a.keywords.Common.True);
_running = anywheresoftware.b4a.keywords.Common.True;
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _stop() throws Exception{
_running = anywheresoftware.b4a.keywords.Common.False;
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mbase.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _tmr_tick() throws Exception{
// Wraps around: with 4 frames, index 3 becomes (3 + 1) % 4 = 0.
_index = (int) ((_index+1)%((Bitmap[]) _frames[0]).length);
_showframe();
return "";
}

/**
 * Decodes every frame of a GIF file (GIF87a or GIF89a) into a full-size bitmap, honouring
 * transparency, interlacing and each frame's disposal. A delay under 20 ms counts as 100 ms.
 */
public Object[] decodeGif(String dir, String fileName) throws java.io.IOException {
	// The whole file is read into b first so that blocks can be addressed by their offset.
	java.io.InputStream in = anywheresoftware.b4a.keywords.Common.File.OpenInput(dir, fileName);
	java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
	byte[] buffer = new byte[8192];
	for (int n; (n = in.read(buffer)) != -1;)
		out.write(buffer, 0, n);
	in.close();
	byte[] b = out.toByteArray();
	// Needs at least the 13 bytes read before the first block: the signature, width at offset 6,
	// height at 8 and flags at 10.
	if (b.length < 13 || b[0] != 'G' || b[1] != 'I' || b[2] != 'F')
		throw new java.io.IOException("Not a GIF: " + fileName);
	int width = u16(b, 6), height = u16(b, 8), p = 13;
	int[] global = null;
	if ((b[10] & 0x80) != 0) {
		// Table size is 2 << (low three flag bits): a value of 7 gives 256 colours read from 768
		// bytes, and 0 gives 2 colours.
		global = colorTable(b, p, 2 << (b[10] & 7));
		p += 3 * (2 << (b[10] & 7));
	}
	// One full-size canvas is kept across all frames, so each bitmap shows the current frame drawn
	// over what earlier frames left.
	int[] canvas = new int[width * height];
	java.util.ArrayList<Bitmap> frames = new java.util.ArrayList<Bitmap>();
	java.util.ArrayList<Integer> delays = new java.util.ArrayList<Integer>();
	// These values come from a 0xF9 block, apply only to the next frame and are reset to these
	// defaults after each frame.
	int delay = 100, transparent = -1, dispose = 0;
	while (p < b.length) {
		int block = b[p++] & 0xff;
		// Only 0x21 and 0x2C blocks are read; any other byte stops the loop and keeps the frames
		// read so far.
		if (block == 0x21) {
			int label = b[p++] & 0xff;
			if (label == 0xF9) {
				// p is at the block's size byte here, so p + 1 is the packed byte, p + 2 the delay
				// in 10 ms units (a stored 5 gives 50 ms) and p + 4 the transparent index.
				dispose = (b[p + 1] >> 2) & 7;
				delay = u16(b, p + 2) * 10;
				transparent = (b[p + 1] & 1) != 0 ? b[p + 4] & 0xff : -1;
			}
			// Every extension, 0xF9 or not, is skipped by its sub-blocks.
			p = skipBlocks(b, p);
		} else if (block == 0x2C) {
			// The frame's x, y, width and height come as little-endian pairs, followed by a flags
			// byte.
			int fx = u16(b, p), fy = u16(b, p + 2), fw = u16(b, p + 4), fh = u16(b, p + 6), flags = b[p + 8];
			p += 9;
			int[] colors = global;
			// A frame's own colour table replaces the global one for this frame only.
			if ((flags & 0x80) != 0) {
				colors = colorTable(b, p, 2 << (flags & 7));
				p += 3 * (2 << (flags & 7));
			}
			int minCode = b[p++] & 0xff;
			java.io.ByteArrayOutputStream data = new java.io.ByteArrayOutputStream();
			// The pixel data comes as sub-blocks, each a length byte followed by that many bytes
			// and ended by a zero length; they are joined before decoding.
			for (int n; (n = b[p++] & 0xff) != 0; p += n)
				data.write(b, p, n);
			byte[] pixels = lzw(data.toByteArray(), minCode, fw * fh);
			// For dispose 3 the canvas is saved before drawing so that it can be put back once the
			// frame is captured.
			int[] before = dispose == 3 ? canvas.clone() : null;
			for (int row = 0; row < fh; row++) {
				int y = fy + ((flags & 0x40) != 0 ? interlacedRow(row, fh) : row);
				for (int x = 0; x < fw; x++) {
					int index = pixels[row * fw + x] & 0xff;
					// Transparent pixels, pixels outside the image and indexes beyond the colour
					// table leave the canvas unchanged.
					if (index != transparent && y < height && fx + x < width && colors != null && index < colors.length)
						canvas[y * width + fx + x] = colors[index];
				}
			}
			frames.add(Bitmap.createBitmap(canvas, width, height, Bitmap.Config.ARGB_8888));
			delays.add(delay < 20 ? 100 : delay);
			// Dispose 2 clears the frame's rectangle to 0, fully transparent, after capture,
			// clipped to the image bounds.
			if (dispose == 2)
				for (int y = fy; y < Math.min(fy + fh, height); y++)
					java.util.Arrays.fill(canvas, y * width + fx, y * width + Math.min(fx + fw, width), 0);
			else if (dispose == 3)
				canvas = before;
			delay = 100;
			transparent = -1;
			dispose = 0;
		} else
			break;
	}
	if (frames.isEmpty())
		throw new java.io.IOException("No frame in " + fileName);
	int[] d = new int[delays.size()];
	for (int i = 0; i < d.length; i++)
		d[i] = delays.get(i);
	return new Object[] {frames.toArray(new Bitmap[0]), d};
}
private static int u16(byte[] b, int p) {
	// Little-endian: the bytes 0x40 and 0x01 give 0x140 = 320.
	return (b[p] & 0xff) | (b[p + 1] & 0xff) << 8;
}
private static int skipBlocks(byte[] b, int p) {
	// Returns the offset just past the zero-length terminator.
	for (int n; (n = b[p++] & 0xff) != 0;)
		p += n;
	return p;
}
private static int[] colorTable(byte[] b, int p, int n) {
	int[] c = new int[n];
	for (int i = 0; i < n; i++, p += 3)
		c[i] = 0xff000000 | (b[p] & 0xff) << 16 | (b[p + 1] & 0xff) << 8 | (b[p + 2] & 0xff);
	return c;
}
/** The image row of the n-th stored row: interlaced rows are stored by every 8th from 0, every 8th from 4, every 4th from 2, then every 2nd from 1. */
private static int interlacedRow(int n, int h) {
	// With h = 10 the passes hold 2, 1, 2 and 5 rows, so stored row 3 is the first of the third
	// pass, image row 2.
	int[][] passes = {{0, 8}, {4, 8}, {2, 4}, {1, 2}};
	for (int[] pass : passes) {
		// The number of rows in this pass is ceil((h - start) / step).
		int rows = (h - pass[0] + pass[1] - 1) / pass[1];
		if (n < rows)
			return pass[0] + n * pass[1];
		n -= rows;
	}
	return n;
}
/** GIF's variable-length LZW: codes grow from minCode + 1 bits up to 12, read least significant bit first. */
private static byte[] lzw(byte[] data, int minCode, int count) {
	byte[] out = new byte[count], suffix = new byte[4096], stack = new byte[4097];
	short[] prefix = new short[4096];
	// With minCode 2, clear is 4, the end code is 5, the first free entry is 6 and codes start 3
	// bits wide.
	int clear = 1 << minCode, size = minCode + 1, next = clear + 2, old = -1, o = 0, bits = 0, acc = 0, pos = 0;
	for (int i = 0; i < clear; i++)
		suffix[i] = (byte) i;
	while (o < count) {
		while (bits < size) {
			// If the data runs out, what was decoded is returned and the rest of out stays 0.
			if (pos >= data.length)
				return out;
			acc |= (data[pos++] & 0xff) << bits;
			bits += 8;
		}
		int code = acc & ((1 << size) - 1);
		acc >>>= size;
		bits -= size;
		if (code == clear) {
			size = minCode + 1;
			next = clear + 2;
			old = -1;
			continue;
		}
		// Decoding stops on the end code, on a code beyond the next free entry, or on a first code
		// that is not a plain colour.
		if (code == clear + 1 || code > next || (old == -1 && code >= clear))
			break;
		// A code equal to next is not in the table yet; its string is old's string plus old's
		// first byte, which is added just below.
		int cur = code == next ? old : code, sp = 0;
		// Walks the prefix chain back to a root code and pushes the suffixes, so popping them
		// yields the string in order.
		while (cur >= clear) {
			stack[sp++] = suffix[cur];
			cur = prefix[cur];
		}
		byte first = suffix[cur];
		stack[sp++] = first;
		while (sp > 0 && o < count)
			out[o++] = stack[--sp];
		if (code == next && o < count)
			out[o++] = first;
		if (old != -1 && next < 4096) {
			prefix[next] = (short) old;
			suffix[next] = first;
			next++;
			// The width grows when the next free entry no longer fits: with size 3, next reaching
			// 8 makes codes 4 bits wide, and the width stops at 12.
			if (next == 1 << size && size < 12)
				size++;
		}
		old = code;
	}
	return out;
}
}
