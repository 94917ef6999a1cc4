/*
 * Gives the notification's target activity a class handle and an empty process-globals step.
 */
package ring.stwentyfour;

import android.app.Activity;

/** The activity that a tap on a push notification opens. */
public class fm_activity extends Activity {
	public static Class<?> getObject() {
		return fm_activity.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
