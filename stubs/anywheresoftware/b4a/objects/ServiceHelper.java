package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the B4A runtime's ServiceHelper. This app's starter has no work of its own, so a
 * service's create and start events run as soon as its subs are loaded.
 */
public class ServiceHelper {
    private static boolean automaticForeground;
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    /** From Android 8 a service started from the background runs in the foreground at first. */
    public static void init() {
        automaticForeground = Build.VERSION.SDK_INT >= 26;
    }

    public void StopAutomaticForeground() {
        if (automaticForeground)
            service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }

    public static class StarterHelper {
        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
            context.startService(intent);
        }

        public static boolean startFromServiceCreate(BA ba, boolean waitForLayout) {
            return ba.htSubs != null;
        }

        public static boolean onStartCommand(BA ba, Runnable start) {
            if (ba.htSubs == null)
                return false;
            start.run();
            return true;
        }

        /** Runs the deferred create and start once the current event is over; nothing counts them. */
        public static void addWaitForLayout(Runnable r) {
            BA.handler.post(r);
        }

        public static void removeWaitForLayout() {
        }

        /** The intent that a receiver passed on, or the service's own. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
            IntentWrapper w = new IntentWrapper();
            w.setObject(intent != null && intent.hasExtra("b4a_internal_intent") ? (Intent) intent.getParcelableExtra("b4a_internal_intent") : intent);
            return w;
        }
    }
}
