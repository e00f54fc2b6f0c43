/*
 * An Android service starts the B4A process. On its first creation it builds the shared processBA,
 * runs the main module's process globals through reflection and registers its own subs. It then
 * raises service_create. That starts a resumable chain: it installs the Play Services security
 * provider, then initialises mobile ads and waits for their ready event. Each start command is
 * either handled at once or queued until layouts are ready. handleStart then raises service_start,
 * with or without the wrapped intent, depending on the parameters of the registered sub.
 */
package telrovan.uygulama.turkhalkmuzigi;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Method;

public class starter extends Service {
	/**
	 * This receiver forwards any broadcast to the service. It passes the original intent along
	 * under the "b4a_internal_intent" extra.
	 */
	public static class starter_BR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            Intent in = new Intent(context, starter.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver
                (context, in, true, BA.class);
        }
    }
    /**
     * mostCurrent is reassigned on every onCreate. _service_start uses it to reach the instance's
     * ServiceHelper.
     */
    static starter mostCurrent;
	public main _main = null;
	public bookmarks _bookmarks = null;
	public list _list = null;
	public radyo _radyo = null;
	public player _player = null;
	public bilgi _bilgi = null;
	public home _home = null;
	public httputils2service _httputils2service = null;
    /**
     * processBA is static, so it outlives one service instance. The null check in onCreate makes
     * the process-wide setup run only once.
     */
    public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this, null, null, "telrovan.uygulama.turkhalkmuzigi", "telrovan.uygulama.turkhalkmuzigi.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // This step calls the static initializeProcessGlobals on the package's main class.
                // Any failure is rethrown as a RuntimeException, which aborts the service
                // creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // loadHtSubs fills processBA.htSubs, which handleStart queries for "service_start".
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // Each service instance gets a fresh ServiceHelper, while processBA is shared.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "telrovan.uygulama.turkhalkmuzigi.starter", processBA, _service, Common.Density);
		}
		processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(Intent intent, int startId) {
        // The legacy onStart delegates to onStartCommand, with zero as the flags and the start id.
        onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// When StarterHelper reports that it could not handle the start now, the runnable is
    	// queued instead. The queued runnable raises service_create again, then runs handleStart,
    	// then removes itself from the wait list.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
        	ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
			public void run() {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Service (starter) Create **");
                processBA.raiseEvent(null, "service_create");
                handleStart(intent);
                ServiceHelper.StarterHelper.removeWaitForLayout();
			}
		});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // START_NOT_STICKY tells Android not to recreate the service after it is killed unless
        // there are pending start intents.
        return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
        
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// If the registered service_start sub takes a parameter, the intent is wrapped in an
    		// IntentWrapper and passed along. Otherwise the event is raised with no arguments.
    		if (startEvent.getParameterTypes().length > 0) {
    			IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Destruction is only logged, and no service_destroy event is raised.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }
    @Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind to this service.
		return null;
	}
public Common __c = null;
// Installs the Play Services security provider and waits for the listener callback.
public static class ResumableSub_ActivateSSL extends BA.ResumableSub {
public ResumableSub_ActivateSSL(starter parent) {
this.parent = parent;
}
starter parent;
JavaObject _providercontext = null;
JavaObject _providerinstaller = null;
Object _installlistener = null;
/**
 * _methodname and _methodarguments are filled from the listener event's result: the name of the
 * callback method and its arguments.
 */
String _methodname = "";
Object[] _methodarguments = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each call runs cases until one returns. WaitFor suspends the sub at state 15, and the event
    // later calls resume again. Setting catchState to 13 makes any exception in the install steps
    // land in case 13. For example, if the ProviderInstaller class cannot be loaded, state 3
    // throws, case 13 logs the catch message, and states 14 and then -1 end the sub.
    while (true) {
        try {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = 1;
                _providercontext = new JavaObject();
                _providerinstaller = new JavaObject();
                _installlistener = new Object();
                if (true) break;

            case 1:
                this.state = 14;
                this.catchState = 13;
                this.state = 3;
                if (true) break;

            case 3:
                this.state = 4;
                this.catchState = 13;
_providerinstaller.InitializeStatic("com.google.android.gms.security.ProviderInstaller");
_providercontext.InitializeContext(processBA);
// Strict mode is relaxed before the install is requested.
_disablestrictmode();
_installlistener = _providerinstaller.CreateEventFromUI(processBA,"com.google.android.gms.security.ProviderInstaller.ProviderInstallListener","objectListener",Common.Null);
_providerinstaller.RunMethod("installIfNeededAsync",new Object[]{_providercontext.getObject(),_installlistener});
// After suspending, result[0] holds the callback's method name and result[1] its arguments.
Common.WaitFor("objectlistener_event", processBA, this, null);
this.state = 15;
return;
case 15:
this.state = 4;
_methodname = (String) result[0];
_methodarguments = (Object[]) result[1];
 if (true) break;

case 4:
this.state = 11;
// Only the onProviderInstalled callback counts as success. Any other method name is logged as an
// error.
if (_methodname.equals("onProviderInstalled")) {
this.state = 6;
}
else {
this.state = 8;
}
if (true) break;

case 6:
this.state = 11;
Common.LogImpl("36094861","Provider installed successfully",0);
if (true) break;

case 8:
this.state = 11;
Common.LogImpl("36094861","Error installing provider",0);
 if (true) break;

case 11:
this.state = 14;
 if (true) break;

case 13:
this.state = 14;
this.catchState = 0;
Common.LogImpl("36094863","Provider is not installed (catch)",0);
 if (true) break;

case 14:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
            // A catchState of 0 means no handler is active, so the exception propagates. Otherwise
            // control jumps to the handler state and the exception is recorded.
            if (catchState == 0)
                throw e;
            this.state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * This sub starts the SSL activation, then initialises MobileAds and suspends until
 * mobileads_ready fires before it ends.
 */
public static class ResumableSub_Service_Create extends BA.ResumableSub {
public ResumableSub_Service_Create(starter parent) {
this.parent = parent;
}
starter parent;
AdViewWrapper.MobileAdsWrapper _mobileads = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = -1;
// _activatessl returns as soon as ActivateSSL reaches its own WaitFor, so the ads initialisation
// does not wait for the provider install.
_activatessl();
_mobileads = new AdViewWrapper.MobileAdsWrapper();
Common.WaitFor("mobileads_ready", processBA, this, _mobileads.Initialize(processBA));
this.state = 1;
return;
case 1:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * The sub starts by resuming at state 0, with a null parent.
 */
public static void  _activatessl() throws Exception{
ResumableSub_ActivateSSL rsub = new ResumableSub_ActivateSSL(null);
rsub.resume(processBA, null);
}
// Relaxes the thread policy so network calls are allowed on the main thread.
public static String  _disablestrictmode() throws Exception{
JavaObject _jo = null;
JavaObject _builderpolicyjo = null;
JavaObject _policyjo = null;
_jo = new JavaObject();
_builderpolicyjo = new JavaObject();
_policyjo = new JavaObject();
try {
_jo.InitializeStatic("android.os.Build.VERSION");
// The thread policy is replaced only when SDK_INT is above 9. Any exception is logged, and the
// method still returns the empty string.
if (BA.ObjectToNumber(_jo.GetField("SDK_INT"))>9) { 
_builderpolicyjo.InitializeNewInstance("android.os.StrictMode.ThreadPolicy.Builder",(Object[])(Common.Null));
_builderpolicyjo = _builderpolicyjo.RunMethodJO("permitAll",(Object[])(Common.Null));
_builderpolicyjo = _builderpolicyjo.RunMethodJO("build",(Object[])(Common.Null));
_policyjo.InitializeStatic("android.os.StrictMode");
_policyjo.RunMethod("setThreadPolicy",new Object[]{(Object)(_builderpolicyjo.getObject())});
 };
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
Common.LogImpl("36160398",BA.ObjectToString(Common.LastException(processBA)),0);
 };
return "";
}
/**
 * These two bodies are empty. The event data reaches the waiting resumable subs through WaitFor.
 */
public static void  _mobileads_ready() throws Exception{
}
public static void  _objectlistener_event(String _methodname,Object[] _methodarguments) throws Exception{
}
public static String  _process_globals() throws Exception{
return "";
}
public static void  _service_create() throws Exception{
ResumableSub_Service_Create rsub = new ResumableSub_Service_Create(null);
rsub.resume(processBA, null);
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * This depends on onCreate having set mostCurrent before any start is handled.
 */
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
/**
 * It returns true for every error and stack trace and does nothing else.
 */
public static boolean  _application_error(B4AException _error,String _stacktrace) throws Exception{
return true;
}
}
