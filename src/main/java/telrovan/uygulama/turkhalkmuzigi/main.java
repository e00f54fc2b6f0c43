/*
 * Acts as the launch activity, showing a splash while it prepares the station database and then
 * handing over to home. onCreate builds the process-wide BA once, makes the window full screen
 * with no title and installs an empty BALayout. It then hands off to the starter helper and polls
 * with WaitForLayout until the layout has a size. afterFirstLayout creates the activity's BA, runs
 * the process and activity globals, and raises activity_create and then activity_resume.
 * mostCurrent and previousOne track which instance is live, so pause and resume events come only
 * from the current one and a stale instance is finished.
 */
package telrovan.uygulama.turkhalkmuzigi;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class main extends Activity {
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
	ActivityWrapper _activity;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
public static anywheresoftware.b4a.sql.SQL _data = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _splash = null;
public telrovan.uygulama.turkhalkmuzigi.starter _starter = null;
public telrovan.uygulama.turkhalkmuzigi.home _home = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "telrovan.uygulama.turkhalkmuzigi", "telrovan.uygulama.turkhalkmuzigi.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Clears the shared activity BA so nothing reaches a former instance's BA until
        // afterFirstLayout sets a new weak reference.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here only when the starter helper returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the layout has not been measured yet, so the check is retried
			// every 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size before the app's views are added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Another instance may have become mostCurrent while this one waited for its layout; then
        // this one raises nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "telrovan.uygulama.turkhalkmuzigi", "telrovan.uygulama.turkhalkmuzigi.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create event can lead to another instance becoming mostCurrent, and then no resume
		// is raised from this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
    public static Class<?> getObject() {
		return main.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so a pause before the first layout
        // raises no event.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // An instance paused without finishing is remembered, so the next onCreate can finish it.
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
        // Before the first layout activityBA is null, and afterFirstLayout raises the resume
        // itself; otherwise the resume is posted and checked again at run time.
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
            main current = mostCurrent;
			// The message is dropped if the activity was paused or replaced after it was posted.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
     }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Runs the process globals of every module once per process, whichever module starts first.
 */
public static void initializeProcessGlobals() {
    // The flag makes this body run once per process, even when several modules call it.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
starter._process_globals();
radyo._process_globals();
player._process_globals();
home._process_globals();
list._process_globals();
bookmarks._process_globals();
bilgi._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Shows the splash, opens the station database (creating radyothm with the 26 stations the first
 * time), waits two seconds, then opens home and closes.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
// parent is passed as null; the members read through parent below are static, so Java reaches them
// through the class.
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(telrovan.uygulama.turkhalkmuzigi.main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
telrovan.uygulama.turkhalkmuzigi.main parent;
boolean _firsttime;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
String[] _names = null;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each resume runs from the saved state: 0 is the start, 2 continues after the sleep, 1 ends,
    // and -1 returns.
    while (true) {
        switch (state) {
            case -1:
{
return;}
case 0:
this.state = 1;
parent.mostCurrent._activity.LoadLayout("splash",parent.mostCurrent.activityBA);
// _data is static, so the database is opened and seeded only by the first create in a process.
if (parent._data.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
parent._data.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"radyo.db",anywheresoftware.b4a.keywords.Common.True);
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(parent._data.ExecQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = 'radyothm'")));
// No row from sqlite_master means the table does not exist yet, so it is created and filled.
if (_cur.getRowCount()==0) { 
parent._data.ExecNonQuery("CREATE TABLE radyothm (id INTEGER PRIMARY KEY, name TEXT, fav INTEGER)");
_names = new String[]{"TRT Türkü Radyosu","Radyo Dem","Mavi Radyo","Avrasya Türk","Ostim Radyo","Radyo Özgür","Pal Doğa","Radyo Barış","Radyo Ekin","Batı Radyo","Can Radyo","Mamaş FM","Dost Radyo","Ezgi Radyo","Radyo İz","Kilim Radyo","Turkuvaz Anadolu","Türkülerle Türkiye","Türkü Radyo","Cem Radyo","Radyo Harman FM","Yön Radyo","Yol Radyo","Radyo Fon","Radyo Tezene","Radyo 7 Türkü"};
for (_i = 0; _i <= _names.length-1; _i++) {
// Ids start at 1, so i = 0 stores id 1 for the first name and i = 25 stores id 26; every fav
// starts at 0.
parent._data.ExecNonQuery2("INSERT INTO radyothm (id, name, fav) VALUES (?, ?, 0)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_i+1),(Object)(_names[_i])}));
}
 };
_cur.Close();
 };
// Sleep schedules this sub to resume after 2000 ms; setting state 2 and returning makes that
// resume continue at case 2.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (2000));
this.state = 2;
return;
case 2:
this.state = 1;
anywheresoftware.b4a.keywords.Common.StartActivity(parent.mostCurrent.activityBA,(Object)(parent.mostCurrent._home.getObject()));
// main finishes after starting home, so only home remains open.
parent.mostCurrent._activity.Finish();
 if (true) break;

case 1:
this.state = -1;
if (true) break;

            }
        }
    }
}
public static String  _globals() throws Exception{
// Gives each activity instance a new wrapper for the splash image.
mostCurrent._splash = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
public static String  _process_globals() throws Exception{
// Creates the uninitialized SQL object that activity_create opens on first use.
_data = new anywheresoftware.b4a.sql.SQL();
return "";
}
}
