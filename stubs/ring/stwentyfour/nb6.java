package ring.stwentyfour;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.util.Arrays;

/** Stand-in for the B4X library module NB6, compiled into the app: builds a notification step by step. */
public class nb6 {
    private Context context;
    private Notification.Builder builder;

    /** Importance is MIN, LOW, DEFAULT or HIGH. */
    public nb6 _initialize(BA _ba, String _channelid, String _channelname, String _importance) {
        context = _ba.context;
        // This stub always creates a channel, so it needs Android 8 or later, while NB6 also
        // builds notifications on older versions.
        NotificationChannel channel = new NotificationChannel(_channelid, _channelname,
                Arrays.asList("MIN", "LOW", "DEFAULT", "HIGH").indexOf(_importance) + 1);
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        builder = new Notification.Builder(context, _channelid);
        return this;
    }

    public nb6 _autocancel(boolean _b) {
        builder.setAutoCancel(_b);
        return this;
    }

    public nb6 _smallicon(CanvasWrapper.BitmapWrapper _icon) {
        builder.setSmallIcon(Icon.createWithBitmap(_icon.getObject()));
        return this;
    }

    public nb6 _largeicon(CanvasWrapper.BitmapWrapper _icon) {
        builder.setLargeIcon(_icon.getObject());
        return this;
    }

    /** NONE, SMALL or LARGE. */
    public nb6 _badgeicontype(String _type) {
        builder.setBadgeIconType(Arrays.asList("NONE", "SMALL", "LARGE").indexOf(_type));
        return this;
    }

    public nb6 _number(int _number) {
        builder.setNumber(_number);
        return this;
    }

    /** A tap opens the activity, the tag as its intent's extra "Notification_Tag". */
    public NotificationWrapper _build(String _title, String _content, String _tag, Object _activity) {
        Intent i = new Intent(context, (Class<?>) _activity).putExtra("Notification_Tag", _tag);
        builder.setContentTitle(_title).setContentText(_content).setContentIntent(
                PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        NotificationWrapper n = new NotificationWrapper();
        n.setObject(builder.build());
        n.context = context;
        return n;
    }

    public static class NotificationWrapper extends AbsObjectWrapper<Notification> {
        private Context context;

        public void Notify(int id) {
            context.getSystemService(NotificationManager.class).notify(id, getObject());
        }
    }
}
