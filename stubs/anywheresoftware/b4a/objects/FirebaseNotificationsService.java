package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Plain stand-in for B4A's Firebase messaging library; no Google service is rebuilt. A message
 * comes as an intent with the action MESSAGE and its data as string extras; a new token as one
 * with the action NEW_TOKEN and the extra "token".
 */
public class FirebaseNotificationsService {
    public static final String MESSAGE = "com.google.android.c2dm.intent.RECEIVE";
    public static final String NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public static class FirebaseMessageWrapper {
        public final Set<String> Topics = new LinkedHashSet<>();
        private BA ba;
        private String eventName;

        public void Initialize(BA ba, String eventName) {
            this.ba = ba;
            this.eventName = eventName;
        }

        /** Raises EVENT_messagearrived or EVENT_tokenrefresh; false for any other intent. */
        public boolean HandleIntent(Intent intent) {
            if (MESSAGE.equals(intent.getAction())) {
                RemoteMessageWrapper m = new RemoteMessageWrapper();
                m.setObject(intent.getExtras() != null ? intent.getExtras() : new Bundle());
                ba.raiseEvent(null, eventName + "_messagearrived", m);
            } else if (NEW_TOKEN.equals(intent.getAction()))
                ba.raiseEvent(null, eventName + "_tokenrefresh", intent.getStringExtra("token"));
            else
                return false;
            return true;
        }

        public void SubscribeToTopic(String topic) {
            // Only adds the topic to Topics, unlike B4A's library, which subscribes the device to
            // the topic with Firebase Cloud Messaging.
            Topics.add(topic);
        }
    }

    public static class RemoteMessageWrapper extends AbsObjectWrapper<Bundle> {
        /** The message's data: its string extras. */
        public Map GetData() {
            Map data = new Map();
            data.Initialize();
            for (String key : getObject().keySet())
                if (getObject().get(key) instanceof String s)
                    data.Put(key, s);
            return data;
        }
    }
}
