package telrovan.uygulama.turkhalkmuzigi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Plays Android's part for the app under Robolectric, for the tests and the start command: it creates
 * each activity and service that the app starts, destroys stopped services and finished activities,
 * lets time pass on the main looper, taps views by their layout name and prints what is shown.
 */
public class Host {
	private static Map<Field, Object> firstValues;
	private static Host last;
	public final Application app = RuntimeEnvironment.getApplication();
	public final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
	public final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
	private final boolean print;
	private int logsShown, toastsShown, startId;
	private java.util.List<Object> shown;
	private String printed, notified = "";

	/** A new process: the services of the host before (a test before) end, and the app's statics start afresh. */
	public Host(boolean print) throws Exception {
		this.print = print;
		if (last != null)
			last.end();
		last = this;
		newProcess();
	}

	/** The process ends: its services are destroyed (a player stops its stream) and its database is closed. */
	public void end() throws Exception {
		for (ServiceController<? extends Service> c : services.values())
			c.destroy();
		services.clear();
		if (main._data != null && main._data.IsInitialized()) {
			Field db = main._data.getClass().getDeclaredField("db");
			db.setAccessible(true);
			((android.database.sqlite.SQLiteDatabase) db.get(main._data)).close();
		}
	}

	/** Every static field of the app and its stand-ins gets back its first value, as in a new process. */
	private static void newProcess() throws Exception {
		boolean first = firstValues == null;
		if (first) {
			firstValues = new HashMap<>();
			Path root = Paths.get("target/classes");
			try (Stream<Path> files = Files.walk(root)) {
				for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
					String name = root.relativize(p).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
					for (Field f : Class.forName(name).getDeclaredFields())
						if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
							f.setAccessible(true);
							firstValues.put(f, f.get(null));
						}
				}
			}
		}
		for (Map.Entry<Field, Object> e : firstValues.entrySet()) {
			Object v = e.getValue();
			if (v instanceof Map || v instanceof List)
				v = v.getClass().getDeclaredConstructor().newInstance();
			e.getKey().set(null, v);
		}
	}

	public void launch(Class<? extends Activity> activity) {
		app.startActivity(new Intent(app, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		run(10);
	}

	public Activity top() {
		return activities.isEmpty() ? null : activities.get(activities.size() - 1).get();
	}

	public ServiceController<? extends Service> service(Class<?> cls) {
		return services.get(cls.getName());
	}

	/** Lets the time pass on the main looper in steps of 10 ms, with a little real time for the app's own threads. */
	public void run(long milliseconds) {
		for (long t = 0; t < milliseconds; t += 10) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			pump();
			try {
				Thread.sleep(2);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Lets time pass until the condition holds, at most the given time; returns whether it holds. */
	public boolean until(java.util.function.BooleanSupplier condition, long milliseconds) {
		for (long t = 0; t < milliseconds && !condition.getAsBoolean(); t += 50)
			run(50);
		return condition.getAsBoolean();
	}

	@SuppressWarnings("unchecked")
	private void pump() {
		ShadowApplication sa = shadowOf(app);
		for (boolean changed = true; changed;) {
			changed = false;
			for (Intent in; (in = sa.getNextStoppedService()) != null; changed = true) {
				ServiceController<? extends Service> c = services.remove(in.getComponent().getClassName());
				if (c != null)
					c.destroy();
			}
			for (Intent in; (in = sa.getNextStartedService()) != null; changed = true) {
				ServiceController<? extends Service> c = services.get(in.getComponent().getClassName());
				if (c == null)
					services.put(in.getComponent().getClassName(), c = Robolectric.buildService((Class<? extends Service>) load(in), in).create());
				c.withIntent(in).startCommand(0, ++startId);
			}
			for (Intent in; (in = sa.getNextStartedActivity()) != null; changed = true) {
				if (!activities.isEmpty() && !top().isFinishing())
					activities.get(activities.size() - 1).pause();
				activities.add(Robolectric.buildActivity((Class<? extends Activity>) load(in), in).setup());
			}
			for (ActivityController<? extends Activity> c : new ArrayList<>(activities))
				if (c.get().isFinishing()) {
					boolean wasTop = c.get() == top();
					if (wasTop)
						c.pause();
					c.stop().destroy();
					activities.remove(c);
					if (wasTop && !activities.isEmpty())
						activities.get(activities.size() - 1).resume();
					changed = true;
				}
		}
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("B4A");
		for (; logsShown < logs.size(); logsShown++)
			if (print)
				System.out.println("log: " + logs.get(logsShown).msg);
		StringBuilder notes = new StringBuilder();
		for (android.service.notification.StatusBarNotification n : ((android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getActiveNotifications())
			notes.append(n.getNotification().extras.get("android.title")).append(" / ").append(n.getNotification().extras.get("android.text"));
		if (print && !notes.toString().equals(notified))
			System.out.println("notification: " + (notified = notes.toString()));
		for (; toastsShown < ShadowToast.shownToastCount(); toastsShown = ShadowToast.shownToastCount())
			if (print)
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		if (!java.util.Arrays.asList(top(), dialog()).equals(shown)) {
			shown = java.util.Arrays.asList(top(), dialog());
			show();
		}
	}

	/** Prints the screen, unless it is the same as the one printed last. */
	private void show() {
		if (print && !screen().equals(printed))
			System.out.print(printed = screen());
	}

	private Class<?> load(Intent in) {
		try {
			return Class.forName(in.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	public Dialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? d : null;
	}

	/** The screen as text: the activity, each visible view that a layout named (with its text), and a dialog. */
	public String screen() {
		StringBuilder sb = new StringBuilder("== " + (top() == null ? "(no activity)" : top().getClass().getSimpleName()) + " ==\n");
		for (View v : top() == null ? new ArrayList<View>() : named(top().getWindow().getDecorView(), new ArrayList<>()))
			sb.append(LayoutBuilder.names.get(v)).append(v instanceof TextView ? ": " + glyphs(((TextView) v).getText()) : "").append('\n');
		if (dialog() instanceof AlertDialog)
			sb.append("[dialog] ").append(shadowOf((AlertDialog) dialog()).getTitle()).append(": ").append(shadowOf((AlertDialog) dialog()).getMessage()).append('\n');
		return sb.toString();
	}

	/** The visible views that a layout named, in screen order. */
	private static List<View> named(View v, List<View> found) {
		if (v.getVisibility() != View.VISIBLE)
			return found;
		if (LayoutBuilder.names.containsKey(v))
			found.add(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				named(((ViewGroup) v).getChildAt(i), found);
		return found;
	}

	public static boolean visible(anywheresoftware.b4a.objects.ViewWrapper<?> view) {
		return view.getObject().getVisibility() == View.VISIBLE;
	}

	/** Icon-font glyphs (private use characters) show as their code, such as [f02e]. */
	private static String glyphs(CharSequence text) {
		StringBuilder sb = new StringBuilder();
		for (char c : text.toString().toCharArray())
			sb.append(c >= 0xE000 && c <= 0xF8FF ? "[" + Integer.toHexString(c) + "]" : String.valueOf(c));
		return sb.toString();
	}

	/** Opens a station as a user would: main, then home's i1, then that row of the list. */
	public void station(int id) {
		launch(main.class);
		run(2500);
		tap("i1");
		run(100);
		tap("label1#" + id);
	}

	/** The visible views of that layout name, in screen order. */
	public List<View> find(String name) {
		List<View> found = named(top().getWindow().getDecorView(), new ArrayList<>());
		found.removeIf(v -> !name.equals(LayoutBuilder.names.get(v)));
		return found;
	}

	/** Taps the middle of a view, as a finger would: "name", or "name#2" for the second view of that name. */
	public void tap(String view) {
		String[] parts = view.split("#");
		List<View> found = find(parts[0]);
		int index = parts.length > 1 ? Integer.parseInt(parts[1]) - 1 : 0;
		if (index >= found.size())
			throw new AssertionError("No view " + view + " on\n" + screen());
		View v = found.get(index);
		if (print)
			System.out.println("tap " + view);
		v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
		run(20);
		int[] at = new int[2];
		v.getLocationInWindow(at);
		float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		top().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		top().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		run(20);
		show();
	}

	/** The back key: it closes a dialog that is showing, or else goes to the activity. */
	public void back() {
		if (print)
			System.out.println("back");
		if (dialog() != null)
			dialog().cancel();
		else {
			top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		}
		run(20);
		show();
	}

	/** Saves what the screen shows (the activity, with a showing dialog over it) as a PNG. */
	public void save(File png) throws Exception {
		View root = top().getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		root.draw(c);
		if (dialog() != null) {
			View d = dialog().getWindow().getDecorView();
			c.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
			d.draw(c);
		}
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
