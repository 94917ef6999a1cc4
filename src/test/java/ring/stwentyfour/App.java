/*
 * Starts the app under Robolectric as the system would. It creates main from the launcher intent,
 * then takes the activity and the service that were started from the shadow application and
 * creates each in turn. Between steps it idles the main looper so queued calls run. view and
 * entries reach into a list's container to find a row's views by id.
 */
package ring.stwentyfour;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android does: main from the launcher intent, then what it starts. */
final class App {
    static Intent launchIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    static main2 start() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(main.class, launchIntent()).setup();
        // The idle lets main's queued work run, so the intent for main2 is recorded before
        // getNextStartedActivity reads it.
        idle();
        main2 screen = Robolectric.buildActivity(main2.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Robolectric.buildService(mp3_player.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        idle();
        return screen;
    }

    /** The view with the id in entry i of a list (clv, fav_clv). */
    static ConcreteViewWrapper view(PanelWrapper list, int i, int id) {
        ConcreteViewWrapper w = new ConcreteViewWrapper();
        w.setObject(entries(list).getChildAt(i).findViewById(id));
        return w;
    }

    static ViewGroup entries(PanelWrapper list) {
        return (ViewGroup) list.Get(0);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
