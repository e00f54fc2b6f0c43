// Stand-in for the B4A runtime's BA (written for this project from what its modules call): the event
// hub of each module. Subs are found by name, events to a paused module are dropped, and Wait For
// and Sleep resume the generated ResumableSubs.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.keywords.Common;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static Application applicationContext;
	public static final Locale cul = Locale.US;
	/** Calls waiting, per module class, until that module runs and is not paused. */
	static HashMap<String, ArrayList<Runnable>> whenResumed = new HashMap<String, ArrayList<Runnable>>();

	public final Context context;
	public final BALayout vg;
	public Activity activity;
	public Service service;
	public HashMap<String, Method> htSubs;
	public SharedProcessBA sharedProcessBA;
	private final Object eventTarget;
	private Exception lastException;

	/** State shared by a module's process BA and its activity BAs (and the BAs of its classes). */
	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		public final String className;
		boolean paused = true;
		Object sender;
		final ArrayList<Object[]> waitFors = new ArrayList<Object[]>();
		SharedProcessBA(String className) {
			this.className = className;
		}
	}

	public abstract static class ResumableSub {
		public int state;
		public int catchState;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.vg = vg;
		this.eventTarget = null;
		applicationContext = (Application) context.getApplicationContext();
		Common.Density = context.getResources().getDisplayMetrics().density;
		if (context instanceof Activity)
			activity = (Activity) context;
		if (processBA == null) {
			sharedProcessBA = new SharedProcessBA(className);
			htSubs = new HashMap<String, Method>();
		} else {
			sharedProcessBA = processBA.sharedProcessBA;
			htSubs = processBA.htSubs;
		}
	}

	/** The BA of a class instance: its own subs, raised on the instance, paused with its module. */
	public BA(BA parent, Object eventTarget, HashMap<String, Method> htSubs, String className) {
		this.context = parent.context;
		this.vg = parent.vg;
		this.activity = parent.activity;
		this.eventTarget = eventTarget;
		this.sharedProcessBA = parent.sharedProcessBA;
		this.htSubs = htSubs == null ? new HashMap<String, Method>() : htSubs;
	}

	public void loadHtSubs(Class<?> cls) {
		for (Method m : cls.getDeclaredMethods()) {
			String name = m.getName();
			if (name.startsWith("_") && !name.startsWith("__"))
				htSubs.put(name.substring(1).toLowerCase(cul), m);
		}
	}

	public boolean subExists(String sub) {
		return htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** A Wait For on the event (and on the sender, when it named one) takes it before the sub does. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		if (sharedProcessBA.paused && !allowDuringPause)
			return null;
		event = event.toLowerCase(cul);
		for (Object[] w : sharedProcessBA.waitFors) {
			if (w[0].equals(event) && (w[1] == null || w[1] == sender)) {
				sharedProcessBA.waitFors.remove(w);
				resume((ResumableSub) w[2], (BA) w[3], params);
				return null;
			}
		}
		Method m = htSubs.get(event);
		if (m == null) {
			if (throwErrorIfMissingSub)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		Object previous = sharedProcessBA.sender;
		sharedProcessBA.sender = sender;
		try {
			return m.invoke(eventTarget, params);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} finally {
			sharedProcessBA.sender = previous;
		}
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, false, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean allowDuringPause, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, allowDuringPause, event, false, params);
			}
		});
	}

	public void waitFor(String event, ResumableSub rs, Object sender) {
		sharedProcessBA.waitFors.add(new Object[] {event.toLowerCase(cul), sender, rs, this});
	}

	public static void resume(ResumableSub rs, BA ba, Object[] result) {
		try {
			rs.resume(ba, result);
		} catch (Exception e) {
			throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
		}
	}

	public Object getSender() {
		return sharedProcessBA.sender;
	}

	public boolean isActivityPaused() {
		return sharedProcessBA.paused;
	}

	/** An activity runs the calls waiting for it once it is resumed; a service once it has handled its start. */
	public void setActivityPaused(boolean value) {
		sharedProcessBA.paused = value;
		if (!value && service == null)
			postWaitingCalls();
	}

	public void postWaitingCalls() {
		postWaitingCalls(sharedProcessBA.className);
	}

	private static void postWaitingCalls(final String className) {
		handler.post(new Runnable() {
			public void run() {
				runWhenResumed(className);
			}
		});
	}

	/** The process BA of a module class, or null before its first create. */
	public static BA processBAOf(String className) {
		try {
			return (BA) Class.forName(className).getField("processBA").get(null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Runs r on the main thread as soon as the module runs and is not paused. */
	public static void runWhenResumed(String className, Runnable r) {
		ArrayList<Runnable> list = whenResumed.get(className);
		if (list == null)
			whenResumed.put(className, list = new ArrayList<Runnable>());
		list.add(r);
		postWaitingCalls(className);
	}

	static void runWhenResumed(String className) {
		BA ba = processBAOf(className);
		if (ba == null || ba.sharedProcessBA.paused)
			return;
		ArrayList<Runnable> list = whenResumed.remove(className);
		if (list != null)
			for (Runnable r : list)
				r.run();
	}

	public boolean runHook(String name, Object target, Object[] args) {
		return false;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public Exception getLastException() {
		return lastException;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String message) {
		android.util.Log.i("B4A", message);
	}

	public static void Log(String message) {
		android.util.Log.i("B4A", message);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static String ObjectToString(Object o) {
		return o instanceof Number ? NumberToString(((Number) o).doubleValue()) : String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
	}

	/** Whole numbers print without a decimal part: 5.0 prints as 5. */
	public static String NumberToString(double d) {
		return d == Math.rint(d) && Math.abs(d) < 1e15 ? Long.toString((long) d) : Double.toString(d);
	}
}
