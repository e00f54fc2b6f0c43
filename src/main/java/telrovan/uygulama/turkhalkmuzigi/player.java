/*
 * Runs an internet radio stream as a background Android service and keeps a foreground
 * notification showing the current track title. The lifecycle methods hand events to subs found by
 * name through processBA, such as service_create, service_start and service_destroy.
 * _service_create takes a partial wake lock, sets up the player and the ICY metadata helper, and
 * starts a 2-second timer. _play wires the metadata helper to the player and starts the stream for
 * the selected station. Title changes update the shared static _meta1, which each timer tick shows
 * again through StartForeground. _play depends on _service_create having run first.
 */
package telrovan.uygulama.turkhalkmuzigi;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SimpleExoPlayerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4j.object.JavaObject;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.metadata.icy.IcyHeaders;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class player extends android.app.Service{
	/**
	 * Forwards any broadcast to the player service: the received intent travels as the extra
	 * "b4a_internal_intent", and a null intent starts the service with no extra.
	 */
	public static class player_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (player) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, player.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
		ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; the static subs _play, _stop, _service_start,
     * _timer1_tick and _createnotification dereference it, so they rely on the service being
     * created.
     */
    static player mostCurrent;
	/**
	 * Shared by the whole process: only the first onCreate creates it, and onDestroy does not
	 * reset it, so later service instances reuse it.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return player.class;
	}
     /**
      * Notification id used by both StartForeground and StopForeground; _process_globals sets it
      * to 1, so each tick replaces the same notification.
      */
     public static int _nid = 0;
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _lock = null;
public static SimpleExoPlayerWrapper _player1 = null;
public static JavaObject _streammeta = null;
/**
 * Text of the notification body: _cancioncambiada_fire writes it, _stop clears it and every timer
 * tick reads it.
 */
public static String _meta1 = "";
public static Timer _timer1 = null;
public Common __c = null;
public main _main = null;
public bookmarks _bookmarks = null;
public list _list = null;
public radyo _radyo = null;
public starter _starter = null;
public bilgi _bilgi = null;
public home _home = null;
public httputils2service _httputils2service = null;
 
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // One-time process setup: main.initializeProcessGlobals is found by reflection from the
        // package name, and any failure is rethrown unchecked. loadHtSubs then fills
        // processBA.htSubs, which handleStart looks up.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "telrovan.uygulama.turkhalkmuzigi", "telrovan.uygulama.turkhalkmuzigi.player");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                Class<?> c = Class.forName("" + BA.applicationContext.getPackageName() + ".main");
				c.getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
		        throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "telrovan.uygulama.turkhalkmuzigi.player", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // If this returns false, service_create is not raised here; the deferred runnable in
        // onStartCommand raises it later, just before the first handleStart.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (player) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Sends the legacy start callback through onStartCommand, with zero flags and id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If StarterHelper does not take the runnable, creation was deferred, so the queued
    	// runnable raises service_create before handleStart and then removes the wait.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }})) {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (player) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY: the system does not recreate the service after killing it.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (player) Start **");
    	// service_start is looked up in htSubs; _service_start takes one parameter, so the intent
    	// is wrapped in an IntentWrapper. When no such sub exists, nothing is raised.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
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
        BA.LogInfo("** Service (player) Destroy **");
    	// service_destroy is raised before the service references are cleared, so _service_destroy
    	// can still release the player and the wake lock.
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

/**
 * Receives the "cancioncambiada_fire" event raised by IcyInfoMetaData. A null or empty title is
 * replaced with a fixed fallback message, so after any metadata event _meta1 is never blank.
 */
public static String  _cancioncambiada_fire(String _titulo) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("35636097","Titulo = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_titulo)),0);
if (_titulo == null || (_titulo).equals("")) { 
_meta1 = "Radyo bilgisi bulunamadı..";
 }else {
_meta1 = _titulo;
 };
anywheresoftware.b4a.keywords.Common.LogImpl("35636100","isim = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_meta1)),0);
return "";
}
/**
 * A new silent, non-vibrating notification using the "icon" resource is built on every call, so
 * the 2-second timer creates one per tick. Callers take the Android Notification from getObject().
 */
public static anywheresoftware.b4a.objects.NotificationWrapper  _createnotification(String _parola) throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _notification = null;
_notification = new anywheresoftware.b4a.objects.NotificationWrapper();
_notification.Initialize2(2);
_notification.setIcon("icon");
_notification.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_notification.setSound(anywheresoftware.b4a.keywords.Common.False);
// The title comes from radyo._stationname and the body from _parola. radyo is given as the
// activity the notification belongs to.
_notification.SetInfoNew(processBA,(java.lang.CharSequence)(anywheresoftware.b4a.BA.ObjectToCharSequence(mostCurrent._radyo._stationname)),(java.lang.CharSequence)(anywheresoftware.b4a.BA.ObjectToCharSequence(_parola)),radyo.getObject());
return _notification;
}
/**
 * Selects a stream by mostCurrent._radyo._id. Ids 1 to 26 each prepare and play a source; ids 17,
 * 21 and 25 use HLS playlists, and the rest use plain URI sources. Any other id returns without
 * touching the player. The metadata helper gets the player first, so the listener is in place
 * before the stream sends metadata.
 */
public static String  _play() throws Exception{
JavaObject _javaobject = null;
_javaobject = new JavaObject();
// ConvertToWrapper wraps _player1 so that GetField("player") can read its inner SimpleExoPlayer.
_javaobject = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (_player1));
_streammeta.RunMethod("AsignarExoPlayer",new Object[]{_javaobject.GetField("player")});
// Pick the stream for the selected station id
if (mostCurrent._radyo._id==1) { 
anywheresoftware.b4a.keywords.Common.LogImpl("35177354","uuuuuuuuuuuu",0);
_player1.Prepare(_player1.CreateUriSource("https://nmicenotrt.mediatriple.net/trt_turku.aac"));
_player1.Play();
 }else 
{ if (mostCurrent._radyo._id==2) { 
_player1.Prepare(_player1.CreateUriSource("http://yayin.radyodem.com:8000/stream"));
_player1.Play();
 }else 
{ if (mostCurrent._radyo._id==3) { 
_player1.Prepare(_player1.CreateUriSource("http://yayin.turkhosted.com/elazigmaviradyo/stream"));
_player1.Play();
 }else 
{ if (mostCurrent._radyo._id==4) { 
_player1.Prepare(_player1.CreateUriSource("https://sslyayin.netyayin.net:10909/;*.mp3"));
_player1.Play();
 }else 
{ if (mostCurrent._radyo._id==5) { 
_player1.Prepare(_player1.CreateUriSource("https://stream.netradyom.com/radio/8010/radio.mp3"));
_player1.Play();
 }else 
{ if (mostCurrent._radyo._id==6) { 
_player1.Prepare(_player1.CreateUriSource("http://203.0.113.10:9898/;stream.mp3"));
_player1.Play();
 }else 
{ if (mostCurrent._radyo._id==7) { 
_player1.Prepare(_player1.CreateUriSource("http://shoutcast.radyogrup.com:1040/;stream.mp3"));
_player1.Play();
 }else 
{ if (mostCurrent._radyo._id==8) { 
_player1.Prepare(_player1.CreateUriSource("http://sunucu.radyodinle.com:8510/;stream.mp3"));
_player1.Play();
 }else 
{ if (mostCurrent._radyo._id==9) { 
_player1.Prepare(_player1.CreateUriSource("http://yayin.turkhosted.com:6006/;stream.mp3"));
_player1.Play();
 }else 
{ if (mostCurrent._radyo._id==10) { 
_player1.Prepare(_player1.CreateUriSource("https://sslyayin.netyayin.net:10902"));
_player1.Play();
 }else 
{ if (mostCurrent._radyo._id==11) { 
_player1.Prepare(_player1.CreateUriSource("http://yayin1.yayindakiler.com:3124/;stream.mp3"));
_player1.Play();
 }else 
{ if (mostCurrent._radyo._id==12) { 
_player1.Prepare(_player1.CreateUriSource("http://www.mamasfm.com:9984/;stream.mp3"));
_player1.Play();
 }else 
{ if (mostCurrent._radyo._id==13) { 
_player1.Prepare(_player1.CreateUriSource("http://yayin1.yayindakiler.com:3156/;stream.mp3"));
_player1.Play();
 }else 
{ if (mostCurrent._radyo._id==14) { 
_player1.Prepare(_player1.CreateUriSource("http://sunucu.radyodinle.com:1782/;stream.mp3"));
_player1.Play();
 }else 
{ if (mostCurrent._radyo._id==15) { 
_player1.Prepare(_player1.CreateUriSource("http://radyo.turkuradyo.net:4591/;stream.mp3"));
_player1.Play();
 }else 
{ if (mostCurrent._radyo._id==16) { 
_player1.Prepare(_player1.CreateUriSource("http://sunucu.radyodinle.com:2727/;stream.mp3"));
_player1.Play();
 }else 
{ if (mostCurrent._radyo._id==17) { 
_player1.Prepare(_player1.CreateHLSSource("http://trkvz-radyolar.ercdn.net/turkuvazanadolu/playlist.m3u8"));
_player1.Play();
 }else 
{ if (mostCurrent._radyo._id==18) { 
_player1.Prepare(_player1.CreateUriSource("http://203.0.113.20/stream/22/.mp3"));
_player1.Play();
 }else 
{ if (mostCurrent._radyo._id==19) { 
_player1.Prepare(_player1.CreateUriSource("http://radyo.turkuradyo.net:4591/;stream.mp3"));
_player1.Play();
 }else 
{ if (mostCurrent._radyo._id==20) { 
_player1.Prepare(_player1.CreateUriSource("https://cemradyo.radyotvonline.net/cemradyo"));
_player1.Play();
 }else 
{ if (mostCurrent._radyo._id==21) { 
_player1.Prepare(_player1.CreateHLSSource("http://wowza1.radyotvonline.com/shoutcast/harmanradyo.stream/playlist.m3u8"));
_player1.Play();
 }else 
{ if (mostCurrent._radyo._id==22) { 
_player1.Prepare(_player1.CreateUriSource("http://stream.radyolarburada.com/radio/8020/yonradyo"));
_player1.Play();
 }else 
{ if (mostCurrent._radyo._id==23) { 
_player1.Prepare(_player1.CreateUriSource("https://radyo.yayin.com.tr:5932/;"));
_player1.Play();
 }else 
{ if (mostCurrent._radyo._id==24) { 
_player1.Prepare(_player1.CreateUriSource("https://ssl.radyosfer.com/radyofon/stream"));
_player1.Play();
 }else 
{ if (mostCurrent._radyo._id==25) { 
_player1.Prepare(_player1.CreateHLSSource("http://moondigitaledge.radyotvonline.net/tezene/playlist.m3u8"));
_player1.Play();
 }else 
{ if (mostCurrent._radyo._id==26) { 
_player1.Prepare(_player1.CreateUriSource("https://turku7.radyotvonline.net/turku7"));
_player1.Play();
 }}
}}
}}
}}
}}
}}
}}
}}
}}
}}
}}
}}
}}
return "";
}
public static String  _player1_complete() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("35373953","complete",0);
return "";
}
/**
 * On a playback error the service is asked to stop, which leads to _service_destroy releasing the
 * player. radyo's "hata" sub is then called through CallSubDelayed rather than directly.
 */
public static String  _player1_error(String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("35242881","Error: "+_error,0);
anywheresoftware.b4a.keywords.Common.StopService(processBA,player.getObject());
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,radyo.getObject(),"hata");
return "";
}
/**
 * Readiness is reported to radyo's "devam" sub through CallSubDelayed.
 */
public static String  _player1_ready() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("35308417","okunuyor",0);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,radyo.getObject(),"devam");
return "";
}
/**
 * Only creates the objects; Initialize on the player, the timer and the metadata helper happens in
 * _service_create.
 */
public static String  _process_globals() throws Exception{
_nid = 1;
_lock = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_player1 = new SimpleExoPlayerWrapper();
_streammeta = new JavaObject();
_meta1 = "";
_timer1 = new Timer();
return "";
}
/**
 * The partial wake lock keeps the CPU running while the screen is off. The "player1" prefix routes
 * player events to _player1_ready, _player1_error and _player1_complete. The helper class name
 * resolves to the nested IcyInfoMetaData, and its event name "CancionCambiada" becomes
 * "cancioncambiada_fire". The timer ticks every 2000 ms.
 */
public static String  _service_create() throws Exception{
_lock.PartialLock(processBA);
_player1.Initialize(processBA,"player1");
_streammeta = new JavaObject();
_streammeta = _streammeta.InitializeNewInstance(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".player$IcyInfoMetaData",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_streammeta.RunMethod("PonerNombreEvento",(Object[])(new String[]{"CancionCambiada"}));
_timer1.Initialize(processBA,"Timer1",(long) (2000));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Releasing the wake lock balances the PartialLock taken in _service_create.
 */
public static String  _service_destroy() throws Exception{
_player1.Pause();
_player1.Release();
_lock.ReleasePartialLock();
return "";
}
/**
 * Turns off automatic foreground mode; the notification is posted by _timer1_tick instead.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
mostCurrent._service.StopAutomaticForeground();
return "";
}
/**
 * Removes the notification under _nid and asks the service to stop, then pauses playback and
 * clears the title so the next notification starts empty.
 */
public static String  _stop() throws Exception{
mostCurrent._service.StopForeground(_nid);
anywheresoftware.b4a.keywords.Common.StopService(processBA,player.getObject());
_player1.Pause();
_meta1 = "";
return "";
}
/**
 * Rebuilds the notification from _meta1 on every tick under the same id. Example: a title that
 * arrives 0.5 s after a tick is shown at the next tick, 1.5 s later.
 */
public static String  _timer1_tick() throws Exception{
mostCurrent._service.StartForeground(_nid,(android.app.Notification)(_createnotification(_meta1).getObject()));
return "";
}
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service can only be started.
        return null;
    }
// Forwards ICY stream title changes to the B4A event named in NombreEvento.
public static class IcyInfoMetaData {
    public String Titulo;
    public String NombreEvento;
    public SimpleExoPlayer ExoPlayer;
    private Map<String, List<String>> headers;

	/**
	 * Must be called before any title arrives, because NotificarTituloCambiado lowercases
	 * NombreEvento.
	 */
	public void PonerNombreEvento(String nombre) throws IOException {
		NombreEvento = nombre;
	}
	/**
	 * Builds the sub name as the lowercased event name plus "_fire"; with "CancionCambiada" that
	 * gives "cancioncambiada_fire". The event is raised through player.processBA.
	 */
	public void NotificarTituloCambiado(String titulo) throws IOException {
		player.processBA.raiseEventFromUI(this,
		NombreEvento.toLowerCase(BA.cul) + "_fire",
		titulo);
	}
	public void AsignarExoPlayer(SimpleExoPlayer ep) throws IOException {
		// Each play hands the same player again: it gets its listener once.
		if (ExoPlayer == ep) return;
		ExoPlayer = ep;
		// onMetadata receives each metadata batch and checks every entry in it.
		ep.addMetadataOutput(new MetadataOutput() {
	@Override
				public void onMetadata(Metadata metadata) {
					for (int i = 0; i < metadata.length(); i++) {
						Metadata.Entry entry = metadata.get(i);
						// An IcyInfo title is forwarded; any exception is caught and logged, so it
						// does not propagate out of onMetadata.
						if (entry instanceof IcyInfo) {
							IcyInfo streamInfo = (IcyInfo) entry;
							  BA.Log("Titulo = "+streamInfo.title);
							  BA.Log("Url = "+streamInfo.url);
							  try{
							  NotificarTituloCambiado(streamInfo.title);
							  }catch(Exception e){
								  BA.Log("ERROR");
							  }

						}
						// IcyHeaders entries are only logged; their name and genre are not stored.
						if (entry instanceof IcyHeaders) {
							IcyHeaders icyHeaders= (IcyHeaders) entry;
							BA.Log("IcyHeaders nombre "+icyHeaders.name);
							BA.Log("IcyHeaders genero "+icyHeaders.genre);

						}

					}
				}
			});
	}

}
}
