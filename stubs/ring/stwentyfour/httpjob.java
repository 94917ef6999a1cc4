package ring.stwentyfour;

import android.graphics.BitmapFactory;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * Stand-in for the B4X library module HttpJob, compiled into the app: one HTTP request. When it
 * ends, JobDone is called on the target module with the job as its argument and its sender.
 */
public class httpjob {
    public boolean _success = false;
    public Object _target = null;
    private BA ba;
    private byte[] data;

    /**
     * The name argument is ignored in this stub, while B4X's HttpJob keeps it as JobName.
     */
    public String _initialize(BA _ba, String _name, Object _target) {
        ba = new BA(_ba, this, null, "ring.stwentyfour.httpjob");
        this._target = _target;
        return "";
    }

    /** Sends a GET request for the link off the main thread. */
    public String _download(String _link) {
        httputils2service._submitjob(this, _link);
        return "";
    }

    void _complete(boolean success, byte[] body) {
        _success = success;
        data = body;
        Common.CallSubDelayed2(ba, _target, "JobDone", this);
    }

    public CanvasWrapper.BitmapWrapper _getbitmap() {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.setObject(BitmapFactory.decodeByteArray(data, 0, data.length));
        return b;
    }

    public String _release() {
        data = null;
        return "";
    }
}
