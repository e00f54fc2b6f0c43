/*
 * Runs a radio player screen. On create it loads the radyo3 layout, hides the playing views behind
 * a loading animation, reads the radyothm row for _id, shows that station's logo and name, and
 * asks the player service to play. Android lifecycle callbacks go to the B4A runtime through
 * processBA, which raises the underscore-named subs below, and create only continues once the
 * first layout pass has given the root view a size. Two timers drive the screen: _t counts
 * listening seconds into button1, and _tt fills label1 with the player's metadata. Static fields
 * hold the shared state, so it outlives a single activity instance.
 */
package telrovan.uygulama.turkhalkmuzigi;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class radyo extends Activity implements B4AActivity{
	/**
	 * The instance that owns the screen right now. It is set in onCreate and onResume and cleared
	 * in onPause unless dontPause is set, and every static event sub reaches its views through it,
	 * so those subs must only run while it is non-null.
	 */
	public static radyo mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width, which stops further polling;
	 * onCreate resets it for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process, and passed to it as
	 * the firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Runtime context for the whole process. onCreate builds it only when it is null, so later
	 * activity instances reuse the same context and its loaded subs.
	 */
	public static BA processBA;
    BA activityBA;
	ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing. A later onCreate finishes it, so
     * only one radyo screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves processBA unpaused and keeps
     * mostCurrent.
     */
    public static boolean dontPause;
    public static Map _gifscache = null;
public static Timer _t = null;
public static B4XViewWrapper.XUI _xui = null;
public static String _stationname = "";
/**
 * _sa, _dak and _sn are the hours, minutes and seconds that _t_tick derives from _num.
 */
public static double _sa = 0;
public static double _dak = 0;
public static double _sn = 0;
/**
 * Seconds counted by _t_tick. _globals resets it, so the counter restarts whenever the activity is
 * recreated.
 */
public static int _num = 0;
/**
 * Mirror of the fav column for the current station (0 or 1), kept in step by _fav_click so the
 * toggle needs no new query.
 */
public static int _fv = 0;
public static Timer _tt = null;
/**
 * Station row key. It picks the SQL row and the branch in _activity_create, and the back-key
 * handler checks it to decide on the interstitial. _process_globals sets it to 0.
 */
public static int _id = 0;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public telrovan.uygulama.turkhalkmuzigi.gifviewer _gifviewer1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public com.ParsParticlesDrawable.ParsParticlesDrawable _pp = null;
public anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper _simpleexoplayerview1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
public com.aghajari.axwaveanimation.AXWaveView _waveview = null;
public com.aghajari.axwaveanimation.AXLineWaveView _linewaveview = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _fav = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel3 = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _tm = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad = null;
public telrovan.uygulama.turkhalkmuzigi.main _main = null;
public telrovan.uygulama.turkhalkmuzigi.bookmarks _bookmarks = null;
public telrovan.uygulama.turkhalkmuzigi.list _list = null;
public telrovan.uygulama.turkhalkmuzigi.player _player = null;
public telrovan.uygulama.turkhalkmuzigi.starter _starter = null;
public telrovan.uygulama.turkhalkmuzigi.bilgi _bilgi = null;
public telrovan.uygulama.turkhalkmuzigi.home _home = null;
public telrovan.uygulama.turkhalkmuzigi.httputils2service _httputils2service = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        // The BA context is created once per process and loads the event subs of this class. Later
        // creates only finish a leftover paused instance that is not this one.
        super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "telrovan.uygulama.turkhalkmuzigi", "telrovan.uygulama.turkhalkmuzigi.radyo");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (radyo).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature must run before setContentView below, which is why the window flags are
		// set first.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Clears the old activity context so nothing reaches views of a previous instance until
        // afterFirstLayout installs a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// startFromActivity gets the WaitForLayout runnable; when it returns true the runnable is
		// posted here after 5 ms to start polling.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then pins the layout params to the
	 * measured size and hands off to afterFirstLayout. It stops early if the layout has already
	 * been handled or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixing width and height to the measured values keeps later layout work from resizing
			// the root.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while the layout was pending; only the current
        // one may build the activity context.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "telrovan.uygulama.turkhalkmuzigi", "telrovan.uygulama.turkhalkmuzigi.radyo");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from zero for every new layout load.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime gets SHELL (first time only) and CREATE events before the
        // normal ones, and the activity wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "telrovan.uygulama.turkhalkmuzigi.radyo", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters here. Process globals come first, through the main module, then globals
        // creates fresh view wrappers, and only then does activity_create load the layout into
        // them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (radyo) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished this instance or started another, so resume is raised
		// only if this is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (radyo) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection so the menu is rebuilt through
        // onCreateOptionsMenu on API 11 and later.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            try {
                android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            } 
        }
	}

	@Override
	 public void addMenuItem(B4AMenuItem item) {
		 // Menu items are collected here and turned into real menu entries only in
		 // onCreateOptionsMenu.
		 if (menuItems == null)
			 menuItems = new ArrayList<B4AMenuItem>();
		 menuItems.add(item);
	 }
	 @Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		 super.onCreateOptionsMenu(menu);
        try {
                // The home button is enabled by reflection only when an
                // activity_actionbarhomeclick sub exists; any reflection failure is printed and
                // ignored.
                if (processBA.subExists("activity_actionbarhomeclick")) {
                    Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } 
		// A hook that returns true takes over menu creation completely.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items marked addToBar are asked to show in the action bar; each item's click
                    // raises its lower-cased event name plus _click.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				} 
            }
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	 }
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // This item id is the one this code maps to the activity_actionbarhomeclick event; every
        // other item falls through to the platform.
        if (item.getItemId() == 16908332) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
            }
        @Override
         public boolean onPrepareOptionsMenu(android.view.Menu menu) {
            super.onPrepareOptionsMenu(menu);
            processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
            return true;
            
        }
        protected void onStart() {
            super.onStart();
            processBA.runHook("onstart", this, null);
        }
        protected void onStop() {
            super.onStop();
            processBA.runHook("onstop", this, null);
        }
        public void onWindowFocusChanged(boolean hasFocus) {
       	 super.onWindowFocusChanged(hasFocus);
       	 // The focus change is raised only if a matching sub exists.
       	 if (processBA.subExists("activity_windowfocuschanged"))
       		 processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    	/**
    	 * Binds one menu entry to its event name; the click raises eventName + "_click" with the
    	 * item title as sender and always reports the click as handled.
    	 */
    	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
    		private final String eventName;
    		public B4AMenuItemsClickListener(String eventName) {
    			this.eventName = eventName;
    		}
    		public boolean onMenuItemClick(android.view.MenuItem item) {
    			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
    			return true;
    		}
    	}
        public static Class<?> getObject() {
		return radyo.class;
	}
	/**
	 * These cache subExists for the key subs on first use; null means not yet checked.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// A hook returning true consumes the key before any sub runs.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is handled in a posted runnable and reported as
			// consumed at once; other keys run activity_keypress directly.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress. A null or true result consumes the key. A false result for back
	 * finishes the activity. Any other key with false goes back to the platform.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// With _activity_keypress below, back always returns true, so the finish branch here
			// is reached only if that sub returns false.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as key down: a null or true result from activity_keyup consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
					return true;
			}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls see the new intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null if the first layout never completed, in which case there is nothing to
        // pause.
        if (_activity == null)
            return;
		// Only the current instance raises pause, so a replaced instance pausing late does not
		// pause the live one.
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (radyo) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (radyo) Pause event (activity is not paused). **");
        // activity_pause receives whether the activity is finishing, which is the UserClosed value
        // in the log line.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused but unfinished instance is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// After destruction there is no old instance left to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised inline so it runs after the platform's own
        	// resume work. During first create activityBA is null and afterFirstLayout raises
        	// resume instead.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds the instance only weakly. When it runs, it marks processBA active and raises
      * activity_resume only if that same instance is still mostCurrent; a stale message is
      * dropped.
      */
     private static class ResumeMessage implements Runnable {
     	private final WeakReference<Activity> activity;
     	public ResumeMessage(Activity activity) {
     		this.activity = new WeakReference<Activity>(activity);
     	}
		public void run() {
            radyo current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (radyo) Resume **");
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
     }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The runtime gets the result first to serve its own pending requests, and the hook then
		// sees only the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which reaches _globals and creates a fresh set of view
		// wrappers for this instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission; a grant result of 0
        // (PackageManager.PERMISSION_GRANTED) becomes true. The two arrays are read with the same
        // index.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public static void initializeProcessGlobals() {
        // process globals are initialized once, by the main module
        try {
                // The main class is found by name from the package name; any failure stops
                // creation as a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.collections.Map _adsizemap = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
// The radyo3 layout fills the wrapper fields created in _globals, so every view used below must
// exist in it.
mostCurrent._activity.LoadLayout("radyo3",mostCurrent.activityBA);
// Everything that belongs to the playing screen is hidden here and the loading gif runs until
// _devam reveals the views.
mostCurrent._simpleexoplayerview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview2.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pp.setLineColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._pp.setLineDistance((float) (130));
mostCurrent._pp.setLineThickness((float) (5));
mostCurrent._pp.setNumDots((int) (15));
mostCurrent._pp.setDotColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._pp.setFrameDelay((int) (20));
mostCurrent._pp.setDotRadiusRange((float) (5),(float) (8));
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._linewaveview.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._waveview.Initialize(processBA);
mostCurrent._imageview1.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"anasayfa.jpg").getObject());
mostCurrent._simpleexoplayerview1.setControllerTimeout((int) (-1));
mostCurrent._simpleexoplayerview1.setUseController(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._fav.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pp.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gifviewer1._setgif(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"load.gif");
mostCurrent._gifviewer1._start();
// _t is re-initialized on every create with event prefix t, so _t_tick fires every second from
// here on, even while the loading gif is still showing.
_t.Initialize(processBA,"t",(long) (1000));
_t.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The station row is looked up by _id through the database held by the main module.
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._data.ExecQuery("SELECT * FROM radyothm WHERE id="+BA.NumberToString(_id))));
// Moving to position 0 assumes at least one row for _id; with none, the GetInt for fav further
// down has no row to read.
_cur.setPosition((int) (0));
// The wave states must be registered before _devam makes the line wave visible.
_initlinewaveview();
// Each branch queues the player's play sub, sets the station logo and name, copies the name into
// _stationname, and starts _tt at 2000 ms. An _id outside 1 to 26 matches no branch, so nothing
// plays and _tt is not started by this sub.
if (_id==1) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._player.getObject()),"play");
mostCurrent._imageview2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trtturku.png").getObject());
mostCurrent._label4.setText(BA.ObjectToCharSequence("TRT Türkü Radyosu"));
// _stationname keeps the name as it was just set on label4.
_stationname = mostCurrent._label4.getText();
_tt.Initialize(processBA,"tt",(long) (2000));
_tt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(_id==2) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._player.getObject()),"play");
mostCurrent._imageview2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"demradyo.png").getObject());
mostCurrent._label4.setText(BA.ObjectToCharSequence("Radyo Dem"));
_stationname = mostCurrent._label4.getText();
_tt.Initialize(processBA,"tt",(long) (2000));
_tt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(_id==3) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._player.getObject()),"play");
mostCurrent._imageview2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"maviradyo.png").getObject());
mostCurrent._label4.setText(BA.ObjectToCharSequence("Mavi Radyo "));
_stationname = mostCurrent._label4.getText();
_tt.Initialize(processBA,"tt",(long) (2000));
_tt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(_id==4) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._player.getObject()),"play");
mostCurrent._label4.setText(BA.ObjectToCharSequence("Avrasya Türk "));
mostCurrent._imageview2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"avrturk.jpg").getObject());
_stationname = mostCurrent._label4.getText();
_tt.Initialize(processBA,"tt",(long) (2000));
_tt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(_id==5) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._player.getObject()),"play");
mostCurrent._imageview2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ostimradyo.png").getObject());
mostCurrent._label4.setText(BA.ObjectToCharSequence("Ostim Radyo"));
_stationname = mostCurrent._label4.getText();
_tt.Initialize(processBA,"tt",(long) (2000));
_tt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(_id==6) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._player.getObject()),"play");
mostCurrent._imageview2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ozgurradyo.png").getObject());
mostCurrent._label4.setText(BA.ObjectToCharSequence("Radyo Özgür"));
_stationname = mostCurrent._label4.getText();
_tt.Initialize(processBA,"tt",(long) (2000));
_tt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(_id==7) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._player.getObject()),"play");
mostCurrent._imageview2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"palfm.png").getObject());
mostCurrent._label4.setText(BA.ObjectToCharSequence("Pal Doğa"));
_stationname = mostCurrent._label4.getText();
_tt.Initialize(processBA,"tt",(long) (2000));
_tt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(_id==8) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._player.getObject()),"play");
mostCurrent._imageview2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"radyobaris.png").getObject());
mostCurrent._label4.setText(BA.ObjectToCharSequence("Radyo Barış"));
_stationname = mostCurrent._label4.getText();
_tt.Initialize(processBA,"tt",(long) (2000));
_tt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(_id==9) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._player.getObject()),"play");
mostCurrent._label4.setText(BA.ObjectToCharSequence("Radyo Ekin"));
mostCurrent._imageview2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"radyoekin.png").getObject());
_stationname = mostCurrent._label4.getText();
_tt.Initialize(processBA,"tt",(long) (2000));
_tt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(_id==10) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._player.getObject()),"play");
mostCurrent._label4.setText(BA.ObjectToCharSequence("Batı Radyo "));
mostCurrent._imageview2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"batiradyo.png").getObject());
_stationname = mostCurrent._label4.getText();
_tt.Initialize(processBA,"tt",(long) (2000));
_tt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(_id==11) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._player.getObject()),"play");
mostCurrent._label4.setText(BA.ObjectToCharSequence("Can Radyo"));
mostCurrent._imageview2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"canradyo.png").getObject());
_stationname = mostCurrent._label4.getText();
_tt.Initialize(processBA,"tt",(long) (2000));
_tt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(_id==12) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._player.getObject()),"play");
mostCurrent._imageview2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mamasfm.png").getObject());
mostCurrent._label4.setText(BA.ObjectToCharSequence("Mamaş FM"));
_stationname = mostCurrent._label4.getText();
_tt.Initialize(processBA,"tt",(long) (2000));
_tt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(_id==13) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._player.getObject()),"play");
mostCurrent._imageview2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dostradyo.png").getObject());
mostCurrent._label4.setText(BA.ObjectToCharSequence("Dost Radyo "));
_stationname = mostCurrent._label4.getText();
_tt.Initialize(processBA,"tt",(long) (2000));
_tt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(_id==14) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._player.getObject()),"play");
mostCurrent._imageview2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ezgiradyo.png").getObject());
mostCurrent._label4.setText(BA.ObjectToCharSequence("Ezgi Radyo"));
_stationname = mostCurrent._label4.getText();
_tt.Initialize(processBA,"tt",(long) (2000));
_tt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(_id==15) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._player.getObject()),"play");
mostCurrent._imageview2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"radyoiz.png").getObject());
mostCurrent._label4.setText(BA.ObjectToCharSequence("Radyo İz"));
_stationname = mostCurrent._label4.getText();
_tt.Initialize(processBA,"tt",(long) (2000));
_tt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(_id==16) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._player.getObject()),"play");
mostCurrent._imageview2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"kilimradyo.png").getObject());
mostCurrent._label4.setText(BA.ObjectToCharSequence("Kilim Radyo"));
_stationname = mostCurrent._label4.getText();
_tt.Initialize(processBA,"tt",(long) (2000));
_tt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(_id==17) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._player.getObject()),"play");
mostCurrent._label4.setText(BA.ObjectToCharSequence("Turkuvaz Anadolu"));
mostCurrent._imageview2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"turkuvazanadolu.png").getObject());
_stationname = mostCurrent._label4.getText();
_tt.Initialize(processBA,"tt",(long) (2000));
_tt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(_id==18) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._player.getObject()),"play");
mostCurrent._imageview2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"turkulerleturk.png").getObject());
mostCurrent._label4.setText(BA.ObjectToCharSequence("Türkülerle Türkiye"));
_stationname = mostCurrent._label4.getText();
_tt.Initialize(processBA,"tt",(long) (2000));
_tt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(_id==19) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._player.getObject()),"play");
mostCurrent._imageview2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"turkuradyo.png").getObject());
mostCurrent._label4.setText(BA.ObjectToCharSequence("Türkü Radyo"));
_stationname = mostCurrent._label4.getText();
_tt.Initialize(processBA,"tt",(long) (2000));
_tt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(_id==20) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._player.getObject()),"play");
mostCurrent._label4.setText(BA.ObjectToCharSequence("Cem Radyo"));
mostCurrent._imageview2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cemradyo.png").getObject());
_stationname = mostCurrent._label4.getText();
_tt.Initialize(processBA,"tt",(long) (2000));
_tt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(_id==21) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._player.getObject()),"play");
mostCurrent._imageview2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"harmanfm.png").getObject());
mostCurrent._label4.setText(BA.ObjectToCharSequence("Radyo Harman FM"));
_stationname = mostCurrent._label4.getText();
_tt.Initialize(processBA,"tt",(long) (2000));
_tt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(_id==22) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._player.getObject()),"play");
mostCurrent._imageview2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"yonradyo.png").getObject());
mostCurrent._label4.setText(BA.ObjectToCharSequence("Yön Radyo"));
_stationname = mostCurrent._label4.getText();
_tt.Initialize(processBA,"tt",(long) (2000));
_tt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(_id==23) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._player.getObject()),"play");
mostCurrent._imageview2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"yol.png").getObject());
mostCurrent._label4.setText(BA.ObjectToCharSequence("Yol Radyo"));
_stationname = mostCurrent._label4.getText();
_tt.Initialize(processBA,"tt",(long) (2000));
_tt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(_id==24) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._player.getObject()),"play");
mostCurrent._imageview2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fonradyo.png").getObject());
mostCurrent._label4.setText(BA.ObjectToCharSequence("Radyo Fon"));
_stationname = mostCurrent._label4.getText();
_tt.Initialize(processBA,"tt",(long) (2000));
_tt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(_id==25) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._player.getObject()),"play");
mostCurrent._imageview2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tezene.jpg").getObject());
mostCurrent._label4.setText(BA.ObjectToCharSequence("Radyo Tezene"));
_stationname = mostCurrent._label4.getText();
_tt.Initialize(processBA,"tt",(long) (2000));
_tt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(_id==26) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._player.getObject()),"play");
mostCurrent._imageview2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"radyo7.jpg").getObject());
mostCurrent._label4.setText(BA.ObjectToCharSequence("Radyo 7 Türkü"));
_stationname = mostCurrent._label4.getText();
_tt.Initialize(processBA,"tt",(long) (2000));
_tt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// fav must be read before the cursor is closed below.
_fv = (int) (_cur.GetInt("fav"));
// icon-font glyphs: 0xf097 = not a favourite, 0xf02e = favourite
if (_fv==0) { 
mostCurrent._fav.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf097))));
 }else {
mostCurrent._fav.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf02e))));
 };
_cur.Close();
// The adaptive size map gives the native AdSize plus width and height in pixels, used both for the
// banner and for placing it.
_adsizemap = new anywheresoftware.b4a.objects.collections.Map();
_adsizemap = _getadaptiveadsize();
mostCurrent._bannerad.Initialize2(mostCurrent.activityBA,"BannerAd","ca-app-pub-0000000000000000/0000000000",_adsizemap.Get((Object)("native")));
// banner goes at the bottom edge of the activity
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bannerad.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.BA.ObjectToNumber(_adsizemap.Get((Object)("height")))),(int) (anywheresoftware.b4a.BA.ObjectToNumber(_adsizemap.Get((Object)("width")))),(int) (anywheresoftware.b4a.BA.ObjectToNumber(_adsizemap.Get((Object)("height")))));
mostCurrent._bannerad.LoadAd();
// The interstitial starts loading now so it may be ready by the time the back key is pressed; its
// close event reaches _tm_adclosed.
mostCurrent._tm.Initialize(mostCurrent.activityBA,"tm","ca-app-pub-0000000000000000/1111111111");
mostCurrent._tm.LoadAd(mostCurrent.activityBA);
return "";
}
/**
 * Back stops the player and closes the screen, going through the interstitial for some stations
 * when an ad is ready. Returning true consumes the key; every other key returns false and goes to
 * the platform.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// stop is queued on the player and does not wait for playback to end before the activity finishes.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._player.getObject()),"stop");
// these stations show the interstitial ad before closing
if (_id==7) { 
if (mostCurrent._tm.getReady()) { 
// Showing the ad does not finish the activity here; _tm_adclosed does once the ad is dismissed.
mostCurrent._tm.Show(mostCurrent.activityBA);
 }else {
mostCurrent._activity.Finish();
 };
 }else if(_id==15) { 
if (mostCurrent._tm.getReady()) { 
mostCurrent._tm.Show(mostCurrent.activityBA);
 }else {
mostCurrent._activity.Finish();
 };
 }else if(_id==23) { 
if (mostCurrent._tm.getReady()) { 
mostCurrent._tm.Show(mostCurrent.activityBA);
 }else {
mostCurrent._activity.Finish();
 };
 }else {
mostCurrent._activity.Finish();
 };
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// The gif viewer needs this on every resume to restore its own state.
mostCurrent._gifviewer1._callfromresume();
return "";
}
/**
 * Stop: stops playback and pauses the seconds counter without resetting _num. _tt keeps running,
 * so metadata updates continue.
 */
public static String  _button2_click() throws Exception{
mostCurrent._linewaveview.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._player.getObject()),"stop");
_t.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pp.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button2.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _button3_click() throws Exception{
// Play again: the counter resumes from its current value, label1 is refreshed at once through
// _tt_tick instead of waiting 2 seconds, and _tt is re-enabled in case an earlier tick turned it
// off.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._player.getObject()),"play");
_t.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pp.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button2.setVisible(anywheresoftware.b4a.keywords.Common.True);
_tt_tick();
_tt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Switches from the loading screen to the playing screen: black background, loading gif stopped,
 * wave, controls, labels and favourite button shown, with the stop button visible and the play
 * button hidden.
 */
public static String  _devam() throws Exception{
mostCurrent._linewaveview.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._gifviewer1._stop();
mostCurrent._button2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pp.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._fav.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("34456479","READY",0);
return "";
}
public static String  _fav_click() throws Exception{
// Toggles the fav column for the current _id, updates the glyph and _fv together, and shows a
// toast. The database write comes first, so a failing update leaves the UI unchanged.
if (_fv==0) { 
mostCurrent._main._data.ExecNonQuery("UPDATE radyothm SET fav = 1 WHERE id="+BA.NumberToString(_id));
mostCurrent._fav.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf02e))));
_fv = (int) (1);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Favori listesine eklendi.."),anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._main._data.ExecNonQuery("UPDATE radyothm SET fav = 0 WHERE id="+BA.NumberToString(_id));
mostCurrent._fav.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf097))));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Favori listesinden çıkarıldı.."),anywheresoftware.b4a.keywords.Common.False);
_fv = (int) (0);
 };
return "";
}
public static anywheresoftware.b4a.objects.collections.Map  _getadaptiveadsize() throws Exception{
JavaObject _jo = null;
JavaObject _jo2 = null;
JavaObject _adsize = null;
_jo = new JavaObject();
_jo.InitializeContext(processBA);
_jo2 = new JavaObject();
// Static access to the AdSize class of the Google Mobile Ads library.
_jo2 = _jo2.InitializeStatic("com.google.android.gms.ads.AdSize");
_adsize = new JavaObject();
// adaptive banner size for the full screen width in dips
_adsize = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jo2.RunMethod("getCurrentOrientationAnchoredAdaptiveBannerAdSize",new Object[]{_jo.getObject(),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale))}));
// Width and height are read back in pixels for the same context, ready for AddView.
return anywheresoftware.b4a.keywords.Common.createMap(new Object[]{"native",_adsize.getObject(),"width",_adsize.RunMethod("getWidthInPixels",new Object[]{_jo.getObject()}),"height",_adsize.RunMethod("getHeightInPixels",new Object[]{_jo.getObject()})});
}
/**
 * Per-activity views and counters are recreated on every activity create. _t, _tt, _id and
 * _stationname live in _process_globals, so they keep their values across activity recreation.
 */
public static String  _globals() throws Exception{
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._gifviewer1 = new telrovan.uygulama.turkhalkmuzigi.gifviewer();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pp = new com.ParsParticlesDrawable.ParsParticlesDrawable();
mostCurrent._simpleexoplayerview1 = new anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper();
// The elapsed-time counter and its parts go back to zero whenever the activity is recreated.
_sa = 0;
_dak = 0;
_sn = 0;
_num = 0;
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._waveview = new com.aghajari.axwaveanimation.AXWaveView();
mostCurrent._linewaveview = new com.aghajari.axwaveanimation.AXLineWaveView();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
// _fv is reset too; _activity_create reads the real value from the database before it is used.
_fv = 0;
mostCurrent._fav = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panel3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._tm = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
mostCurrent._bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
return "";
}
public static void  _hata() throws Exception{
// Passing null as parent still works, because parent.mostCurrent reads a static field and never
// dereferences the instance.
ResumableSub_hata rsub = new ResumableSub_hata(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the connection error. State 0 opens the message box and waits for
 * msgbox_result, state 4 runs when the box closes, and state 1 then -1 end it. Each return leaves
 * the loop until the runtime calls resume again.
 */
public static class ResumableSub_hata extends BA.ResumableSub {
public ResumableSub_hata(telrovan.uygulama.turkhalkmuzigi.radyo parent) {
this.parent = parent;
}
telrovan.uygulama.turkhalkmuzigi.radyo parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
return;}
case 0:
this.state = 1;
// show the connection error and wait for the dialog to be closed
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, radyo._xui.MsgboxAsync(processBA,BA.ObjectToCharSequence("Radyo istasyonuna bağlanamdı. Lütfen tekrar deneyinz. Bağlantı sorunu devam ederse sunucu devredışı yada radyo istasyonu linki değişmiştir. "),BA.ObjectToCharSequence("Bilgi")));
this.state = 4;
return;
case 4:
this.state = 1;
// The resumed result array carries the dialog result as its first element.
_result = (Integer) result[0];
// The radio screen closes and the list activity opens in its place.
parent.mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._list.getObject()));
 if (true) break;

case 1:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Registers two line-wave states with radial shaders, ids 1 and 2 matching the ids that
 * _wave_click switches between, then starts in state 1 with the main wave off and alpha capped at
 * 120.
 */
public static String  _initlinewaveview() throws Exception{
com.aghajari.axwaveanimation.AXLineWeavingState _state1 = null;
com.aghajari.axwaveanimation.AXLineWeavingState _state2 = null;
_state1 = new com.aghajari.axwaveanimation.AXLineWeavingState();
_state1.Initialize3((int) (1),mostCurrent._waveview.CreateRadialShader(200,0xff0976e3,0xff0976e3));
mostCurrent._linewaveview.AddState((int) (1),_state1.getObject());
_state2 = new com.aghajari.axwaveanimation.AXLineWeavingState();
_state2.Initialize3((int) (2),mostCurrent._waveview.CreateRadialShader(200,0xff00d6c1,0xff00d6c1));
mostCurrent._linewaveview.AddState((int) (2),_state2.getObject());
mostCurrent._linewaveview.SetState((int) (1));
mostCurrent._linewaveview.setMaxAlpha((int) (120));
mostCurrent._linewaveview.setMainWaveEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * The timers and the XUI object are created once per process here; _activity_create only
 * re-initializes the timers, so these objects must exist first.
 */
public static String  _process_globals() throws Exception{
_gifscache = new anywheresoftware.b4a.objects.collections.Map();
_t = new anywheresoftware.b4a.objects.Timer();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_stationname = "";
_tt = new anywheresoftware.b4a.objects.Timer();
_id = (int) (0);
return "";
}
/**
 * On each second _num is first increased, so the first tick shows 0:0:1. For _num 3725: hours =
 * floor(3725/3600) = 1, minutes = floor(3725/60) % 60 = 62 % 60 = 2, seconds = 3725 % 60 = 5. No
 * zero padding is applied to the parts.
 */
public static String  _t_tick() throws Exception{
// elapsed listening time shown as hours:minutes:seconds
if (_num>=0) { 
_num = (int) (_num+1);
_sa = anywheresoftware.b4a.keywords.Common.Floor(_num/(double)3600);
_dak = (anywheresoftware.b4a.keywords.Common.Floor(_num/(double)60))%60;
_sn = (double) (_num%60);
mostCurrent._button1.setText(BA.ObjectToCharSequence(BA.NumberToString(_sa)+":"+BA.NumberToString(_dak)+":"+BA.NumberToString(_sn)));
 };
return "";
}
public static String  _tm_adclosed() throws Exception{
// Runs when the interstitial is dismissed and ends the screen the back key started closing.
mostCurrent._activity.Finish();
return "";
}
public static void  _tt_tick() throws Exception{
ResumableSub_tt_Tick rsub = new ResumableSub_tt_Tick(null);
rsub.resume(processBA, null);
}
/**
 * One refresh of label1. An empty label shows an orange searching text, waits 5 seconds, and if
 * that text is still there shows not-found and turns _tt off. A non-empty label is overwritten in
 * green with the player's _meta1. A tick firing during the 5 second wait sees a non-empty label
 * and writes the metadata, so not-found appears only if nothing has replaced the searching text
 * when the wait ends.
 */
public static class ResumableSub_tt_Tick extends BA.ResumableSub {
public ResumableSub_tt_Tick(telrovan.uygulama.turkhalkmuzigi.radyo parent) {
this.parent = parent;
}
telrovan.uygulama.turkhalkmuzigi.radyo parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
return;}
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 10;
// The trim means a label holding only spaces also starts a new search.
if ((parent.mostCurrent._label1.getText().trim()).equals("")) { 
this.state = 3;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (165),(int) (0)));
parent.mostCurrent._label1.setText(BA.ObjectToCharSequence("Radyo bilgisi aranıyor.."));
// Sleep returns control here; the machine continues at state 11 once the runtime resumes it after
// 5000 ms.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (5000));
this.state = 11;
return;
case 11:
this.state = 4;
if (true) break;

case 4:
this.state = 7;
// The exact text is compared, so any update made during the wait, even an empty one, skips the
// not-found path.
if ((parent.mostCurrent._label1.getText()).equals("Radyo bilgisi aranıyor..")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent.mostCurrent._label1.setText(BA.ObjectToCharSequence("Radyo bilgisi bulunamadı.."));
// Only this path turns _tt off; _button3_click turns it back on.
parent._tt.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 7:
this.state = 10;
 if (true) break;

case 9:
this.state = 10;
parent.mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
// If _meta1 is empty the label goes blank, and the next tick starts another search.
parent.mostCurrent._label1.setText(BA.ObjectToCharSequence(parent.mostCurrent._player._meta1));
 if (true) break;

case 10:
this.state = -1;
if (true) break;

            }
        }
    }
}
public static String  _wave_click(Object _sender) throws Exception{
com.aghajari.axwaveanimation.AXWeavingState _curstate = null;
_curstate = new com.aghajari.axwaveanimation.AXWeavingState();
_curstate = (com.aghajari.axwaveanimation.AXWeavingState) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new com.aghajari.axwaveanimation.AXWeavingState(), (java.lang.Object)(mostCurrent._waveview.getCurrentState()));
// The state is read from the wave view, and both views are then set to the same new state, so the
// line wave stays in step. Any state other than 2 goes to 2.
if (_curstate.getState()==2) { 
mostCurrent._waveview.SetState((int) (1));
mostCurrent._linewaveview.SetState((int) (1));
 }else {
mostCurrent._waveview.SetState((int) (2));
mostCurrent._linewaveview.SetState((int) (2));
 };
return "";
}
public static String  _wavestate2_updatetargets(com.aghajari.axwaveanimation.AXWeavingState _state) throws Exception{
// Rnd yields an integer scaled into a narrow band. For example, a draw of 50 gives 50 × 0.1 / 100
// + 0.2 = 0.25 for x; y uses the same formula offset by 0.7.
_state.setTargetX((float) (anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (100))*0.1F/100.0+0.2F));
_state.setTargetY((float) (anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (100))*0.1F/100.0+0.7F));
return "";
}
public static void  _msgbox_result(int _result) throws Exception{
}
}
