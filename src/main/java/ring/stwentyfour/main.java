/*
 * Starts the process and then hands over at once to main2. onCreate builds the shared process BA
 * the first time, runs every module's process globals, wraps a new AbsoluteLayout as _activity and
 * raises activity_create. _activity_create loads "layout". On the first run it also queues the
 * topic subscription on firebasemessaging, and on every run it starts main2.
 */
package ring.stwentyfour;

import android.app.Activity;
import android.os.Bundle;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;

/** The launcher activity: loads "layout", subscribes to the push topics and opens main2. */
@SuppressWarnings("deprecation")
public class main extends Activity {
	public static main mostCurrent;
	public static BA processBA;
	private static boolean processGlobalsRun = false;
	public BA activityBA;
	public static Class<?> getObject() {
		return main.class;
	}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // processBA outlives a recreated activity, so null here means the first creation in this
        // process; that flag reaches _activity_create as _firsttime.
        boolean isFirst = processBA == null;
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "ring.stwentyfour", "ring.stwentyfour.main");
            processBA.loadHtSubs(this.getClass());
            initializeProcessGlobals();
        }
        activityBA = new BA(this, null, processBA, "ring.stwentyfour", "ring.stwentyfour.main");
        AbsoluteLayout layout = new AbsoluteLayout(this);
        setContentView(layout);
        _activity = new PanelWrapper();
        _activity.setObject(layout);
        // The event is raised only after _activity wraps the layout, because _activity_create
        // loads its layout into _activity.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
    }
    /** Runs every module's process globals, once in the process. */
    public static void initializeProcessGlobals() {
        // A second call returns at once, so main2's lists and timer are not replaced by new ones
        // while they are in use.
        if (processGlobalsRun)
            return;
        processGlobalsRun = true;
        try {
            main._process_globals();
            starter._process_globals();
            main2._process_globals();
            mp3_player._process_globals();
            token_ad._process_globals();
            fm_activity._process_globals();
            firebasemessaging._process_globals();
            main2code._process_globals();
        } catch (Exception e) {
            // The first checked exception stops the modules after it and comes out unchecked.
            throw new RuntimeException(e);
        }
    }
public Common __c = null;
public PanelWrapper _activity = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("layout",mostCurrent.activityBA);
// The receiver initializes its message wrapper on its first receive, before the topic is subscribed.
if (_firsttime) {
// CallSubDelayed2 queues the call rather than running it inline; the topic names go as one Object
// array argument.
Common.CallSubDelayed2(processBA,firebasemessaging.getObject(),"SubscribeToTopics",(Object)(new Object[]{"general"}));
}
Common.StartActivity(mostCurrent.activityBA,main2.getObject());
return "";
}
}
