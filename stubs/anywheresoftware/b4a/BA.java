package anywheresoftware.b4a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

/**
 * Stand-in for the B4A runtime's BA: a module's context and subs. Events are raised by name, in
 * lower case, on the sub "_" + name that loadHtSubs found, or resume a Wait For that waits for them.
 */
public class BA {
    public static Context applicationContext;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    private static final ArrayList<Object[]> waiting = new ArrayList<>();
    public final Context context;
    public final BA processBA;
    public final String className;
    public final Object eventsTarget;
    public HashMap<String, Method> htSubs;
    public android.app.Service service;

    public BA(Context context, Object layout, BA processBA, String packageName, String className) {
        this(context, processBA, null, processBA == null ? null : processBA.htSubs, className);
    }

    public BA(Context context, Object layout, BA processBA, SharedProcessBA.ModuleType type, String className) {
        this(context, layout, processBA, (String) null, className);
    }

    public BA(BA ba, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this(ba.context, ba.processBA != null ? ba.processBA : ba, eventsTarget, htSubs, className);
    }

    private BA(Context context, BA processBA, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = context;
        this.processBA = processBA;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.className = className;
        applicationContext = context.getApplicationContext();
    }

    /** There is no debugger shell in this runtime. */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public void loadHtSubs(Class<?> module) {
        htSubs = new HashMap<>();
        for (Method m : module.getDeclaredMethods())
            if (m.getName().startsWith("_"))
                htSubs.put(m.getName().substring(1).toLowerCase(Locale.ROOT), m);
    }

    /** Nothing in this runtime waits for a module to be resumed. */
    public void setActivityPaused(boolean paused) {
    }

    /** A hook is a sub named after it, run when the module has one. */
    public Object runHook(String hook, Object target, Object[] args) {
        return subExists(hook) ? raiseEvent2(target, true, hook, false, args) : null;
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(Locale.ROOT));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * allowDuringPause is ignored here, so an event always reaches its sub. B4A's runtime drops
     * events raised while the activity is paused unless this flag is set.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        event = event.toLowerCase(Locale.ROOT);
        if (params == null)
            params = new Object[0];
        try {
            BA owner = owner();
            for (Iterator<Object[]> it = waiting.iterator(); it.hasNext(); ) {
                Object[] w = it.next();
                if (w[0] == owner && w[1].equals(event) && (w[2] == null || w[2] == sender)) {
                    it.remove();
                    ((ResumableSub) w[3]).resume(owner, params);
                    return null;
                }
            }
            Method m = htSubs == null ? null : htSubs.get(event);
            if (m == null) {
                if (throwErrorIfMissingSub)
                    throw new RuntimeException("Sub " + event + " was not found.");
                return null;
            }
            senderHolder.set(sender);
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, params);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Keeps the resumable sub until this module raises the event, from the sender when one is given. */
    public void waitFor(String event, Object sender, ResumableSub sub) {
        waiting.add(new Object[] {owner(), event.toLowerCase(Locale.ROOT), sender, sub});
    }

    /** The process BA, which keeps the module's Wait Fors. */
    private BA owner() {
        return processBA != null ? processBA : this;
    }

    public static void LogInfo(String text) {
        Log.i("B4A", text);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number n ? n.doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence cs ? cs : String.valueOf(o);
    }

    public static String NumberToString(int number) {
        return String.valueOf(number);
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public interface IterableList {
        int getSize();

        Object Get(int index);
    }

    /** A sub that stops at a Wait For; resume goes on from its state. */
    public abstract static class ResumableSub {
        public int state;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public static class SharedProcessBA {
        public enum ModuleType { RECEIVER }
    }
}
