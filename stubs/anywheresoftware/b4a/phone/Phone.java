package anywheresoftware.b4a.phone;

import android.os.Build;

/** Stand-in for the B4A runtime's Phone. */
public class Phone {
    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
