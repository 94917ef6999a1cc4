package anywheresoftware.b4a.objects;

import android.content.BroadcastReceiver;

/** Stand-in for the B4A runtime's ReceiverHelper: the receiver that a receiver module runs in. */
public class ReceiverHelper {
    public final BroadcastReceiver receiver;

    public ReceiverHelper(BroadcastReceiver receiver) {
        this.receiver = receiver;
    }
}
