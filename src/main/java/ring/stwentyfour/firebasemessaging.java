/*
 * Receives Firebase messaging broadcasts and turns each data message into a notification.
 * onReceive creates the process-wide BA once and runs main's process globals, then raises
 * receiver_receive for every intent. On the first receive, receiver_receive initializes the static
 * message wrapper with event prefix "fm", and every receive passes it the intent. Data from an
 * arriving message reaches _fm_messagearrived, which stores its fields in statics and starts
 * _downloadimage. That resumable sub downloads the image, waits for the job, and calls
 * _notification_intilize with the bitmap, or with the app icon if the download failed. The
 * notification takes its title and body from the statics and its target from the receiver instance
 * in mostCurrent.
 */
package ring.stwentyfour;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ReceiverHelper;

public class firebasemessaging extends BroadcastReceiver{
	/**
	 * Set to whichever instance is handling the current broadcast. _notification_intilize reads
	 * fm_activity from it.
	 */
	static firebasemessaging mostCurrent;
	public static BA processBA;
	/**
	 * Static and true until the first onReceive finishes, so only the first broadcast in a process
	 * initializes the message wrapper.
	 */
	private static boolean firstTime = true;
   private ReceiverHelper _receiver;

    public static Class<?> getObject() {
        return firebasemessaging.class;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mostCurrent = this;
        // Runs once per process. Later broadcasts reuse processBA and its loaded subs.
        if (processBA == null) {
            processBA = new BA(context, null, null, BA.SharedProcessBA.ModuleType.RECEIVER, "ring.stwentyfour.firebasemessaging");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Uses reflection to call main's initializeProcessGlobals so shared globals exist
                // before any event runs. Any failure is rethrown unchecked.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
        }
        _receiver = new ReceiverHelper(this);
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "ring.stwentyfour.firebasemessaging", processBA, _receiver, anywheresoftware.b4a.keywords.Common.Density);
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Receiver (firebasemessaging) Receive " + (firstTime ? "(first time)" : "") + " ***");
        anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
        iw.setObject(intent);
        // Dispatches to _receiver_receive with the first-time flag and the wrapped intent.
        processBA.raiseEvent(null, "receiver_receive", firstTime, iw);
        
        firstTime = false;
    }
/**
 * These statics hold the last message's fields. Each arriving message overwrites them before its
 * notification is built.
 */
public static String _link = "";
public static String _img_link = "";
public static String _title = "";
public static String _body = "";
public static String _pkg = "";
public static anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper _messagewrapper = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ReceiverHelper _receiverhelper = null;
public ring.stwentyfour.main _main = null;
public ring.stwentyfour.starter _starter = null;
public ring.stwentyfour.main2 _main2 = null;
public ring.stwentyfour.mp3_player _mp3_player = null;
public ring.stwentyfour.token_ad _token_ad = null;
public ring.stwentyfour.fm_activity _fm_activity = null;
public ring.stwentyfour.main2code _main2code = null;
public ring.stwentyfour.httputils2service _httputils2service = null;
/**
 * The resumable sub is created with a null parent, which is workable because every sub it calls is
 * static.
 */
public static void  _downloadimage(String _link) throws Exception{
ResumableSub_DownloadImage rsub = new ResumableSub_DownloadImage(null,_link);
rsub.resume(processBA, null);
}
public static class ResumableSub_DownloadImage extends BA.ResumableSub {
public ResumableSub_DownloadImage(ring.stwentyfour.firebasemessaging parent,String _link) {
this.parent = parent;
this._link = _link;
}
ring.stwentyfour.firebasemessaging parent;
String _link;
ring.stwentyfour.httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // States: 0 starts the download, 7 resumes with the finished job, 1 branches on success, 3 or
    // 5 notify, 6 releases the job, and -1 ends. Each pass of the loop runs one state.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new ring.stwentyfour.httpjob();
_j._initialize(firebasemessaging.processBA,"",firebasemessaging.getObject());
_j._download(_link);
// Continues in state 7 once the job is done
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", firebasemessaging.processBA, this, (Object)(_j));
// Returning here suspends the sub. When jobdone fires for this job, resume is called again with
// the job in result[0] and continues at state 7.
this.state = 7;
return;
case 7:
this.state = 1;
_j = (ring.stwentyfour.httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}
else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_notification_intilize(_j._getbitmap());
if (true) break;

case 5:
// Fall back to the app icon when the image could not be downloaded
this.state = 6;
_notification_intilize(anywheresoftware.b4a.keywords.Common.Application.getIcon());
if (true) break;

case 6:
this.state = -1;
_j._release();
anywheresoftware.b4a.keywords.Common.LogImpl("010092555",_j._release()+" j.Release",0);
if (true) break;

            }
        }
    }
}
/**
 * Uses channel "default", named after the app label with DEFAULT importance. The notification
 * auto-cancels, has the app icon as its small icon and the given bitmap as its large icon, and
 * shows a badge number of 1. It is built with tag "tag2" and posted with the same id 1 every time.
 */
public static String  _notification_intilize(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap) throws Exception{
ring.stwentyfour.nb6 _nb = null;
_nb = new ring.stwentyfour.nb6();
_nb._initialize(processBA,"default",anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"DEFAULT")._autocancel(anywheresoftware.b4a.keywords.Common.True)._smallicon(anywheresoftware.b4a.keywords.Common.Application.getIcon());
_nb._largeicon(_bitmap);
_nb._badgeicontype("SMALL")._number((int) (1));
_nb._build(_title,_body,"tag2",mostCurrent._fm_activity.getObject()).Notify((int) (1));
return "";
}
public static String  _process_globals() throws Exception{
_messagewrapper = new anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper();
_link = "";
_img_link = "";
_title = "";
_body = "";
_pkg = "";
return "";
}
/**
 * The wrapper is static and outlives each broadcast, so it is initialized only on the first
 * receive. Every intent, including that first one, then goes to HandleIntent, which raises the fm_
 * events.
 */
public static String  _receiver_receive(boolean _firsttime,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
if (_firsttime) { 
_messagewrapper.Initialize(processBA,"fm");};
_messagewrapper.HandleIntent((android.content.Intent)(_intent.getObject()));
return "";
}
/**
 * Subscribes to each topic in order, converting each element to a string. An empty array
 * subscribes to nothing.
 */
public static String  _subscribetotopics(Object[] _topics) throws Exception{
String _topic = "";
{
final Object[] group3 = _topics;
final int groupLen3 = group3.length;
int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_topic = BA.ObjectToString(group3[index3]);
_messagewrapper.SubscribeToTopic(_topic);
 }
};
return "";
}
public static String  _fm_messagearrived(anywheresoftware.b4a.objects.FirebaseNotificationsService.RemoteMessageWrapper _m) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("09895937","Message arrived",0);
anywheresoftware.b4a.keywords.Common.LogImpl("09895938","Message data: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_m.GetData().getObject()),0);
_title = BA.ObjectToString(_m.GetData().Get("title"));
_body = BA.ObjectToString(_m.GetData().Get("body"));
_link = BA.ObjectToString(_m.GetData().Get("link"));
_img_link = BA.ObjectToString(_m.GetData().Get("img_link"));
_pkg = BA.ObjectToString(_m.GetData().Get("pkg"));
anywheresoftware.b4a.keywords.Common.LogImpl("09895953","Message arrived",0);
anywheresoftware.b4a.keywords.Common.LogImpl("09895954","Message data: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_m.GetData().getObject()),0);
// The notification is posted only after the download attempt ends, on either the success or the
// fallback branch.
_downloadimage(_img_link);
return "";
}
/**
 * Only logs the new token; nothing stores or sends it.
 */
public static String  _fm_tokenrefresh(String _token) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("09961473","TokenRefresh: "+_token,0);
return "";
}
/**
 * Has no body. The download's completion is handled by the WaitFor in ResumableSub_DownloadImage.
 */
public static void  _jobdone(ring.stwentyfour.httpjob _job) throws Exception{
}
}
