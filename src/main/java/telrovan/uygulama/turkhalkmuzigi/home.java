/*
 * Entry menu whose three click handlers start the list, bookmarks and bilgi activities. Like the
 * other screens, it runs as a full-screen activity: onCreate prepares processBA and the window,
 * WaitForLayout waits for a measured root layout, and afterFirstLayout raises activity_create,
 * which only loads the "home" layout, followed by activity_resume. onPause, onResume and
 * ResumeMessage keep the static mostCurrent pointing at the visible instance so that stale
 * callbacks return early.
 */
package telrovan.uygulama.turkhalkmuzigi;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class home extends Activity {
	public static home mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
	ActivityWrapper _activity;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
/**
 * These fields are never assigned here; getObject is static in each target class, so calling it
 * through a null field resolves on the class and does not throw.
 */
public telrovan.uygulama.turkhalkmuzigi.list _list = null;
public telrovan.uygulama.turkhalkmuzigi.bookmarks _bookmarks = null;
public telrovan.uygulama.turkhalkmuzigi.bilgi _bilgi = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first instance in the process builds processBA and passes the display density
		// to BALayout.setDeviceScale.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "telrovan.uygulama.turkhalkmuzigi", "telrovan.uygulama.turkhalkmuzigi.home");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (home).");
				p.finish();
			}
		}
        // Held paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// The root has no width until Android measures it, so the check repeats every 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			// afterFirstLayout runs on mostCurrent, which can be a newer instance than the one
			// that posted wl.
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "telrovan.uygulama.turkhalkmuzigi", "telrovan.uygulama.turkhalkmuzigi.home");
        // A weak reference, so the shared processBA does not keep this instance's activityBA
        // alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (home) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (home) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
    public static Class<?> getObject() {
		return home.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
        BA.LogInfo("** Activity (home) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // After this, queued ResumeMessage and WaitForLayout runnables find no current instance
        // and return.
        mostCurrent = null;
        // Only an instance left alive in the background is remembered; the next onCreate finishes
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        // Before the first layout activityBA is null, and afterFirstLayout raises that first
        // resume itself.
        if (activityBA != null) {
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
     private static class ResumeMessage implements Runnable {
     	private final WeakReference<Activity> activity;
     	public ResumeMessage(Activity activity) {
     		this.activity = new WeakReference<Activity>(activity);
     	}
		public void run() {
            home current = mostCurrent;
			// The weak reference is compared with mostCurrent, so a resume posted for an instance
			// that was paused again or replaced does nothing.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (home) Resume **");
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
     }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public static void initializeProcessGlobals() {
        try {
                // Any exception from the lookup or the call becomes an unchecked RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("home",mostCurrent.activityBA);
return "";
}
public static String  _globals() throws Exception{
return "";
}
/**
 * Starts the list activity; nothing is passed to it.
 */
public static String  _i1_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._list.getObject()));
return "";
}
public static String  _i2_click() throws Exception{
// Starts the bookmarks activity, which reloads its favourites on every resume.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._bookmarks.getObject()));
return "";
}
public static String  _i3_click() throws Exception{
// Starts the bilgi activity, which only shows a layout.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._bilgi.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
