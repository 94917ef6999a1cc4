package anywheresoftware.b4a.objects;

import android.widget.ProgressBar;

/** Stand-in for the B4A runtime's ProgressBarWrapper. */
public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
    public void setProgress(int progress) {
        getObject().setProgress(progress);
    }
}
