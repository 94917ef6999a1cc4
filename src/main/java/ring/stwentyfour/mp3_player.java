/*
 * Android service that owns the process-wide media player and passes its events on to the rest of
 * the app. onCreate builds the shared BA runtime object once per process, runs the process-global
 * setup through main.initializeProcessGlobals, and registers this class's subs. Each start request
 * then reaches handleStart, which raises service_start. _service_create initializes the static
 * player with the event prefix "player", so a finished track calls _player_complete, which hands
 * off to play_old in main2.
 */
package ring.stwentyfour;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

public class mp3_player extends  android.app.Service{
	/**
	 * Each broadcast to this receiver starts the service, with the received intent carried in the
	 * extra "b4a_internal_intent".
	 */
	public static class mp3_player_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (mp3_player) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, mp3_player.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
        }

    }
    static mp3_player mostCurrent;
	public static Class<?> getObject() {
		return mp3_player.class;
	}
	private ServiceHelper _service;
    public static BA processBA;
    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // This setup runs once per process. processBA stays set across service restarts, so later
        // onCreate calls only create a new ServiceHelper.
        if (processBA == null) {
            processBA = new BA(this, null, null, "ring.stwentyfour", "ring.stwentyfour.mp3_player");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // The class name is built at run time from the app's package name. Any failure
                // aborts creation with a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "ring.stwentyfour.mp3_player", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when the helper allows it; otherwise the else branch
        // in onStartCommand raises it later, just before the first start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (mp3_player) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the helper accepts the Runnable, it runs handleStart itself. Otherwise
    	// service_create and the start are queued together until layout is ready, in that order.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (mp3_player) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY: if the system kills the service, it is not recreated until another
		// start request arrives.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (mp3_player) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The intent is wrapped and passed only when the service_start sub declares a
    		// parameter.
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
        BA.LogInfo("** Service (mp3_player) Destroy **");
    	// service_destroy is raised before the references are cleared, so its handler can still
    	// reach the service.
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public Common __c = null;
/**
 * Static, so one player is shared by the whole process and outlives any single service instance.
 */
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _player = null;
public ring.stwentyfour.main _main = null;
public ring.stwentyfour.starter _starter = null;
public ring.stwentyfour.main2 _main2 = null;
public ring.stwentyfour.token_ad _token_ad = null;
public ring.stwentyfour.fm_activity _fm_activity = null;
public ring.stwentyfour.firebasemessaging _firebasemessaging = null;
public ring.stwentyfour.main2code _main2code = null;
public ring.stwentyfour.httputils2service _httputils2service = null;
// When playback completes, main2 is asked to run play_old.
public static String  _player_complete() throws Exception{
// CallSubDelayed queues the call instead of running play_old inside the player's completion event.
Common.CallSubDelayed(processBA,main2.getObject(),"play_old");
return "";
}
public static String  _process_globals() throws Exception{
_player = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
return "";
}
public static String  _service_create() throws Exception{
// The event prefix "player" routes the player's completion event to _player_complete.
_player.Initialize2(processBA,"player");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Stops the automatic foreground mode that the service helper may have set for this start.
mostCurrent._service.StopAutomaticForeground();
return "";
}
}
