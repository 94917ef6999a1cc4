package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

/** Stand-in for the B4A runtime's keywords: the members that the app calls. */
public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final float Density = Resources.getSystem().getDisplayMetrics().density;
    public static final File File = new File();

    public static void LogImpl(String id, String text, int color) {
        Log.i("B4A", text);
    }

    public static String SmartStringFormatter(String format, Object value) {
        // The format is ignored and the value is printed with String.valueOf, so a double 1 shows
        // as "1.0". B4A's formatter applies the format to numbers.
        return String.valueOf(value);
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, fileName);
        return b;
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Starts an activity given by its class, or by an intent. */
    public static void StartActivity(BA ba, Object activity) {
        Intent i = activity instanceof Class<?> c ? new Intent(ba.context, c) : (Intent) activity;
        if (!(ba.context instanceof Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ba.context.startActivity(i);
    }

    public static void StartService(BA ba, Object service) {
        ba.context.startService(new Intent(ba.context, (Class<?>) service));
    }

    public static void CallSubDelayed(BA ba, Object component, String sub) {
        callSubDelayed(ba, component, sub, new Object[0], false);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object argument) {
        callSubDelayed(ba, component, sub, new Object[] {argument}, false);
    }

    /**
     * Runs the sub on the main thread once the current event is over. A module that is not running
     * yet is started first, as Android would (an activity or service started, a receiver sent an
     * intent). The sender is the calling class instance, if any.
     */
    private static void callSubDelayed(BA ba, Object component, String sub, Object[] args, boolean started) {
        BA.handler.post(() -> {
            try {
                Class<?> c = component instanceof Class<?> k ? k : component.getClass();
                BA target = (BA) c.getField("processBA").get(null);
                if (target == null && !started) {
                    Context context = BA.applicationContext;
                    Intent i = new Intent(context, c);
                    if (Activity.class.isAssignableFrom(c))
                        context.startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    else if (BroadcastReceiver.class.isAssignableFrom(c))
                        context.sendBroadcast(i);
                    else
                        context.startService(i);
                    callSubDelayed(ba, component, sub, args, true);
                } else if (target != null)
                    target.raiseEvent(ba.eventsTarget, sub, args);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
    }

    /** Wait For: the resumable sub goes on when the module raises the event from the sender. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object sender) {
        ba.waitFor(event, sender, sub);
    }

    public static class Bit {
        public static int Or(int a, int b) {
            return a | b;
        }
    }

    public static class Application {
        public static CanvasWrapper.BitmapWrapper getIcon() {
            CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
            Context c = BA.applicationContext;
            b.setObject(BitmapFactory.decodeResource(c.getResources(), c.getApplicationInfo().icon));
            return b;
        }

        public static String getLabelName() {
            Context c = BA.applicationContext;
            return c.getApplicationInfo().loadLabel(c.getPackageManager()).toString();
        }

        public static String getPackageName() {
            return BA.applicationContext.getPackageName();
        }
    }
}
