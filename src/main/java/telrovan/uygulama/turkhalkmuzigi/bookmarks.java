/*
 * Lists the stations marked as favourites and opens the player screen when one of them is tapped.
 * The activity uses the same lifecycle path as the other screens: processBA is made once,
 * WaitForLayout polls until the root has a width, afterFirstLayout raises activity_create and
 * activity_resume, ResumeMessage handles later resumes and onPause raises activity_pause.
 * activity_create only loads the "bookmarks" layout. The rows are built in _activity_resume from a
 * query on _main._data, and each row carries its station id as its tag. _row_click reads that tag
 * back, stores it in _radyo._id and only then starts the radyo activity.
 */
package telrovan.uygulama.turkhalkmuzigi;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class bookmarks extends Activity {
	public static bookmarks mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
	ActivityWrapper _activity;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _list_panel = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public telrovan.uygulama.turkhalkmuzigi.main _main = null;
public telrovan.uygulama.turkhalkmuzigi.radyo _radyo = null;
public anywheresoftware.b4a.objects.LabelWrapper _empty = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "telrovan.uygulama.turkhalkmuzigi", "telrovan.uygulama.turkhalkmuzigi.bookmarks");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The stale instance is finished only if it is still reachable and is not this one.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (bookmarks).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout has raised create and resume.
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
			// Polls every 5 ms until the root layout has been measured.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		// Done only now that the layout has a size, so the views loaded in activity_create see
		// real dimensions.
		activityBA = new BA(this, layout, processBA, "telrovan.uygulama.turkhalkmuzigi", "telrovan.uygulama.turkhalkmuzigi.bookmarks");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (bookmarks) Create " + (isFirst ? "(first time)" : "") + " **");
        // isFirst is true only for the first activity_create in this process and is cleared right
        // after it.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (bookmarks) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
    public static Class<?> getObject() {
		return bookmarks.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Returns when create never ran, so a pause event never precedes a create event.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
        BA.LogInfo("** Activity (bookmarks) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // A pending ResumeMessage or WaitForLayout for this instance now returns without acting.
        mostCurrent = null;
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
        if (activityBA != null) {
        	// The first resume comes from afterFirstLayout, so one is posted here only once
        	// activityBA exists.
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
     private static class ResumeMessage implements Runnable {
     	private final WeakReference<Activity> activity;
     	public ResumeMessage(Activity activity) {
     		this.activity = new WeakReference<Activity>(activity);
     	}
		public void run() {
            bookmarks current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (bookmarks) Resume **");
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
     }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public static void initializeProcessGlobals() {
        try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("bookmarks",mostCurrent.activityBA);
return "";
}
/**
 * The favourites (fav = 1) are read again on every resume; the empty label shows only when there
 * are none.
 */
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _i = 0;
// Rows from the previous resume are removed first; without this, each resume would add another
// copy of every row.
mostCurrent._list_panel.getPanel().RemoveAllViews();
// The cursor is wrapped for row count and positional access, and it is closed at the end of the
// method.
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._data.ExecQuery("SELECT id, name FROM radyothm WHERE fav = 1 ORDER BY id")));
// With no rows the bound is getRowCount() - 1 = -1, so the loop body never runs.
for (_i = 0; _i <= _cur.getRowCount()-1; _i++) {
_cur.setPosition(_i);
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"row");
// The id stored as the tag is what _row_click reads back to choose the station.
_p.setTag((Object)(_cur.GetInt("id")));
// Row i is placed at y = i × DipToCurrent(50), as wide as the scroll view; if DipToCurrent(50)
// gives 100, the third row (i = 2) starts at y = 200.
mostCurrent._list_panel.getPanel().AddView((android.view.View)(_p.getObject()),(int) (0),(int) (_i*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),mostCurrent._list_panel.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_p.LoadLayout("listlayout",mostCurrent.activityBA);
// The name goes into _label1 right after this row's layout is loaded and before the next row is
// built.
mostCurrent._label1.setText(BA.ObjectToCharSequence(_cur.GetString("name")));
}
// The inner panel is made as tall as all rows together, for example 3 × 100 = 300, so the scroll
// view can reach the last row.
mostCurrent._list_panel.getPanel().setHeight((int) (_cur.getRowCount()*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._empty.setVisible(_cur.getRowCount()==0);
_cur.Close();
return "";
}
public static String  _globals() throws Exception{
// Runs before activity_create from afterFirstLayout and replaces each view field with a new
// wrapper.
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._list_panel = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._empty = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * A tap on a row plays the station whose id is the row's tag.
 */
public static String  _row_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
// Sender is the view that raised the click; it is wrapped as a panel because each row is a panel
// with the event name "row".
_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (anywheresoftware.b4a.BALayout)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The id must be set before StartActivity so the radyo screen can read it; a tapped row tagged 7
// sets _id to 7.
mostCurrent._radyo._id = (int) (BA.ObjectToNumber(_p.getTag()));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._radyo.getObject()));
return "";
}
}
