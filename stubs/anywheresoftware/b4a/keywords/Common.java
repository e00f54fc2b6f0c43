// Stand-in for the B4A runtime's Common keywords (written for this project from the calls of its
// modules).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static float Density = 1;
	public static final Files File = new Files();
	public static final App Application = new App();
	private static final Random random = new Random();

	public static class Colors {
		public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Red = 0xFFFF0000, Green = 0xFF00FF00;

		public static int RGB(int r, int g, int b) {
			return 0xFF000000 | (r << 16) | (g << 8) | b;
		}
	}

	public static class KeyCodes extends anywheresoftware.b4a.keywords.constants.KeyCodes {
	}

	public static class Files {
		public String getDirAssets() {
			return "AssetsDir";
		}

		public String getDirInternal() {
			return BA.applicationContext.getFilesDir().toString();
		}

		public InputStream OpenInput(String dir, String fileName) throws IOException {
			if (dir.equals(getDirAssets()))
				return BA.applicationContext.getAssets().open(fileName);
			return new FileInputStream(new java.io.File(dir, fileName));
		}
	}

	public static class App {
		public String getPackageName() {
			return BA.applicationContext.getPackageName();
		}
	}

	public static void LogImpl(String logId, String message, int color) {
		BA.Log(message);
	}

	/**
	 * The format is ignored in this stub, so a smart string formatter such as a number format has
	 * no effect, unlike B4A, which applies it to the value.
	 */
	public static String SmartStringFormatter(String format, Object value) {
		return BA.ObjectToString(value);
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static double Floor(double d) {
		return Math.floor(d);
	}

	/** A random whole number from min (included) to max (excluded). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getWidth());
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getHeight());
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		lv.Scale = dm.density;
		return lv;
	}

	public static AbsObjectWrapper<Bitmap> LoadBitmap(String dir, String fileName) throws IOException {
		AbsObjectWrapper<Bitmap> bw = new AbsObjectWrapper<Bitmap>();
		InputStream in = File.OpenInput(dir, fileName);
		try {
			bw.setObject(BitmapFactory.decodeStream(in));
		} finally {
			in.close();
		}
		if (bw.getObject() == null)
			throw new IOException("Not an image: " + fileName);
		return bw;
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static Map createMap(Object[] keysAndValues) {
		Map m = new Map();
		m.Initialize();
		for (int i = 0; i < keysAndValues.length; i += 2)
			m.Put(keysAndValues[i], keysAndValues[i + 1]);
		return m;
	}

	public static List ArrayToList(Object[] items) {
		List l = new List();
		l.setObject(new java.util.ArrayList<Object>(Arrays.asList(items)));
		return l;
	}

	public static B4AException LastException(BA ba) {
		B4AException e = new B4AException();
		e.setObject(ba.getLastException());
		return e;
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	private static Class<?> componentClass(Object component) {
		return component instanceof Class ? (Class<?>) component : component.getClass();
	}

	private static Intent intent(BA ba, Object component) {
		Intent in = new Intent(ba.context, componentClass(component));
		if (!(ba.context instanceof Activity))
			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return in;
	}

	public static void StartActivity(BA ba, Object activity) {
		ba.context.startActivity(intent(ba, activity));
	}

	public static void StartService(BA ba, Object service) {
		ba.context.startService(intent(ba, service));
	}

	public static void StopService(BA ba, Object service) {
		ba.context.stopService(intent(ba, service));
	}

	/** The sub runs once its module runs and is not paused; a service that is not running is started. */
	public static void CallSubDelayed(BA ba, Object component, final String sub) {
		final Class<?> c = componentClass(component);
		BA.runWhenResumed(c.getName(), new Runnable() {
			public void run() {
				BA.processBAOf(c.getName()).raiseEvent(null, sub);
			}
		});
		BA target = BA.processBAOf(c.getName());
		if (Service.class.isAssignableFrom(c) && (target == null || target.isActivityPaused()))
			StartService(ba, c);
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		ba.waitFor(event, rs, sender);
	}

	public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				BA.runWhenResumed(ba.sharedProcessBA.className, new Runnable() {
					public void run() {
						BA.resume(rs, ba, null);
					}
				});
			}
		}, milliseconds);
	}
}
