/*
 * Builds the sound screen and drives playback. On first creation _activity_create loads the four
 * bitmaps, collects every .ogg asset into _sounds, and starts the file provider and a 200 ms
 * timer. Every creation then starts mp3_player, loads the three tab pages and adds one row per
 * sound to _clv. Click handlers find their sound through the sender's tag. _playing holds the
 * index being played, or -1, and _favrows maps an index to its row in the favorites list.
 */
package ring.stwentyfour;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;

/** The screen: tabs More, Ringtones and Favorites; a row per sound plays, marks, sets or shares it. */
@SuppressWarnings("deprecation")
public class main2 extends Activity {
	public static main2 mostCurrent;
	public static BA processBA;
	public BA activityBA;
	public static Class<?> getObject() {
		return main2.class;
	}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        boolean isFirst = processBA == null;
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "ring.stwentyfour", "ring.stwentyfour.main2");
            processBA.loadHtSubs(this.getClass());
        }
        activityBA = new BA(this, null, processBA, "ring.stwentyfour", "ring.stwentyfour.main2");
        AbsoluteLayout layout = new AbsoluteLayout(this);
        setContentView(layout);
        _activity = new PanelWrapper();
        _activity.setObject(layout);
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
    }
public Common __c = null;
/**
 * These are static, so they outlive a recreated activity; they are only filled when _firsttime is
 * true.
 */
public static CanvasWrapper.BitmapWrapper _bmp_play = null;
public static CanvasWrapper.BitmapWrapper _bmp_stop = null;
public static CanvasWrapper.BitmapWrapper _bmp_fav_on = null;
public static CanvasWrapper.BitmapWrapper _bmp_fav_off = null;
public static List _sounds = null;
public static int _playing = 0;
/**
 * Keys are sound indices and values are the row views added to _fav_clv, so a second tap on the
 * star can find and remove that row.
 */
public static Map _favrows = null;
public static fileprovider _provider = null;
public static Timer _timer = null;
public PanelWrapper _activity = null;
public TabStripViewPager _tabstrip1 = null;
public PanelWrapper _clv = null;
public PanelWrapper _clv_more = null;
public PanelWrapper _fav_clv = null;
public PanelWrapper _page2 = null;
public PanelWrapper _pagefav = null;
public PanelWrapper _pn1 = null;
public ConcreteViewWrapper _play_btn = null;
public ConcreteViewWrapper _set_btn = null;
public ImageViewWrapper _fav_img = null;
public ProgressBarWrapper _progres = null;
public LabelWrapper _lbl_name = null;
public static String  _process_globals() throws Exception{
_sounds = new List();
_playing = -1;
_favrows = new Map();
_provider = new fileprovider();
_timer = new Timer();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
if (_firsttime) {
_bmp_play = Common.LoadBitmap(File.getDirAssets(),"play.png");
_bmp_stop = Common.LoadBitmap(File.getDirAssets(),"stop.png");
_bmp_fav_on = Common.LoadBitmap(File.getDirAssets(),"fav_on.png");
_bmp_fav_off = Common.LoadBitmap(File.getDirAssets(),"fav_off.png");
_sounds.Initialize();
// Only names ending in .ogg are kept, in ListFiles order, and a sound's index in _sounds is the
// tag its row's views carry everywhere after this.
List _files = File.ListFiles(File.getDirAssets());
for (int _i = 0; _i < _files.getSize(); _i++) {
if (BA.ObjectToString(_files.Get(_i)).endsWith(".ogg")) {
_sounds.Add(_files.Get(_i));
}
}
_favrows.Initialize();
_provider._initialize(processBA);
_timer.Initialize(processBA,"timer",200);
}
// The player service is started on every creation, not only the first.
Common.StartService(processBA,mp3_player.getObject());
mostCurrent._activity.LoadLayout("list_cm",mostCurrent.activityBA);
// Each tab layout must load before the designer field it binds is read: _clv_more after "cm_more",
// _page2 after "tab2", _pagefav after "tab3", and _clv only after "cm".
mostCurrent._tabstrip1.LoadLayout("cm_more",BA.ObjectToCharSequence("More"));
_newentry(mostCurrent._clv_more).LoadLayout("tab1",mostCurrent.activityBA);
mostCurrent._tabstrip1.LoadLayout("tab2",BA.ObjectToCharSequence("Ringtones"));
mostCurrent._page2.LoadLayout("cm",mostCurrent.activityBA);
mostCurrent._tabstrip1.LoadLayout("tab3",BA.ObjectToCharSequence("Favorites"));
mostCurrent._pagefav.LoadLayout("fav_cm",mostCurrent.activityBA);
for (int _i = 0; _i < _sounds.getSize(); _i++) {
_addrow(mostCurrent._clv,_i);
}
// The strip's width is split into three equal tabs, so a 720 px strip gives tabs 0, 1 and 2 a
// width of 240 each.
for (int _i = 0; _i < 3; _i++) {
main2code._settabwidth(mostCurrent.activityBA,mostCurrent._tabstrip1,(int) (mostCurrent._tabstrip1.getWidth()/(double)3),_i);
}
return "";
}
// A new entry at the end of a list, as large as the list; its layout then sets its height.
public static PanelWrapper  _newentry(PanelWrapper _list) throws Exception{
PanelWrapper _items = new PanelWrapper();
// Entries go into the list's first child, which must already exist when this runs.
_items.setObject((ViewGroup)(_list.Get(0)));
PanelWrapper _p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_items.AddView((View)(_p.getObject()),0,0,_list.getWidth(),_list.getHeight());
return _p;
}
// Adds the row of sound _i to a list: its views carry _i as tag.
public static PanelWrapper  _addrow(PanelWrapper _list,int _i) throws Exception{
PanelWrapper _p = _newentry(_list);
// LoadLayout rebinds _pn1, _play_btn and the other row fields to this new row's views, so they are
// read here, before the next row is loaded.
_p.LoadLayout("item",mostCurrent.activityBA);
_p.setHeight(mostCurrent._pn1.getHeight());
mostCurrent._play_btn.setTag((Object)(_i));
mostCurrent._set_btn.setTag((Object)(_i));
mostCurrent._fav_img.setTag((Object)(_i));
mostCurrent._progres.setTag((Object)(_i));
mostCurrent._lbl_name.setTag((Object)(_i));
mostCurrent._play_btn.SetBackgroundImageNew((android.graphics.Bitmap)(_bmp_play.getObject()));
mostCurrent._fav_img.SetBackgroundImageNew((android.graphics.Bitmap)(_bmp_fav_off.getObject()));
// The main2code change subs match views by these widths together with the tag, which keeps them
// apart from other views that carry the same index.
main2code._int_width_play = mostCurrent._play_btn.getWidth();
main2code._int_width_fav = mostCurrent._fav_img.getWidth();
ColorDrawable _bar = new ColorDrawable();
_bar.Initialize(0xFF2E7D32,0);
ColorDrawable _back = new ColorDrawable();
_back.Initialize(0xFFD0D0D0,0);
// The two colour drawables become this row's progress layer and background layer.
main2code._setprogressdrawable(mostCurrent.activityBA,mostCurrent._progres,_bar.getObject(),_back.getObject());
autotextsizelabel _name = new autotextsizelabel();
_name._initialize(mostCurrent.activityBA,(Object)(""),"");
_name._setobject((Object)(mostCurrent._lbl_name.getObject()));
String _file = BA.ObjectToString(_sounds.Get(_i));
// Every name in _sounds ends in .ogg, so lastIndexOf finds a dot and "bell.ogg" shows as "bell".
_name._settext((Object)(_file.substring(0,_file.lastIndexOf("."))));
return _p;
}
// The tag of the view that raised the event: the index of its sound.
public static int  _sendertag() throws Exception{
ConcreteViewWrapper _v = new ConcreteViewWrapper();
// Sender is the view whose event is being handled, and its tag is the boxed index that _addrow
// set.
_v.setObject((View)(Common.Sender(mostCurrent.activityBA)));
return (int) BA.ObjectToNumber(_v.getTag());
}
public static String  _play_btn_click() throws Exception{
int _i = _sendertag();
// A tap on the row that is playing only stops it: with _playing at 2, a tap on row 2 stops the
// player, resets the row and leaves _playing at -1.
if (_i == _playing) {
mp3_player._player.Stop();
_play_old();
return "";
}
// Any other row first resets the previous one. Then it loads and plays the new file, and only
// after that records the index and starts the timer.
_play_old();
mp3_player._player.Load(File.getDirAssets(),BA.ObjectToString(_sounds.Get(_i)));
mp3_player._player.Play();
_playing = _i;
main2code._chenge_btn_play(mostCurrent.activityBA,mostCurrent._activity,(Object)(_i),_bmp_stop);
_timer.setEnabled(true);
return "";
}
public static String  _timer_tick() throws Exception{
// Ticks are skipped when nothing plays or the duration is not known, which also avoids a division
// by zero; at position 250 of a 1000 duration, progress is 25.
if (_playing >= 0 && mp3_player._player.getDuration() > 0) {
main2code._chenge_progres(mostCurrent.activityBA,mostCurrent._activity,(Object)(_playing),(int) (mp3_player._player.getPosition()*100/(double)mp3_player._player.getDuration()),null);
}
return "";
}
// The row that was playing shows play and no progress again.
public static String  _play_old() throws Exception{
// The timer stops first, so no tick redraws the progress of the row being reset.
_timer.setEnabled(false);
if (_playing >= 0) {
main2code._chenge_btn_play(mostCurrent.activityBA,mostCurrent._activity,(Object)(_playing),_bmp_play);
main2code._chenge_progres(mostCurrent.activityBA,mostCurrent._activity,(Object)(_playing),0,null);
}
_playing = -1;
return "";
}
public static String  _fav_img_click() throws Exception{
int _i = _sendertag();
// No entry means the sound is not a favorite yet. _chenge_img_fav runs over the whole _activity,
// so the star changes in both lists, including the row just added.
Object _row = _favrows.Get((Object)(_i));
if (_row == null) {
_favrows.Put((Object)(_i),_addrow(mostCurrent._fav_clv,_i).getObject());
main2code._chenge_img_fav(mostCurrent.activityBA,mostCurrent._activity,(Object)(_i),_bmp_fav_on);
} else {
// The stored view is removed from the favorites list and its key dropped, so a third tap builds a
// new row.
_favrows.Remove((Object)(_i));
ConcreteViewWrapper _v = new ConcreteViewWrapper();
_v.setObject((View)(_row));
_v.RemoveView();
main2code._chenge_img_fav(mostCurrent.activityBA,mostCurrent._activity,(Object)(_i),_bmp_fav_off);
}
return "";
}
public static String  _set_btn_click() throws Exception{
String _file = BA.ObjectToString(_sounds.Get(_sendertag()));
// The result is the URI of the media store row, and the toast shows it.
String _uri = main2code._copytomediastore(mostCurrent.activityBA,File.getDirAssets(),_file,"audio/ogg",_file,Common.False,Common.False,Common.True,Common.False);
Common.ToastMessageShow(BA.ObjectToCharSequence("Set as ringtone: "+_uri),Common.False);
return "";
}
public static String  _set_btn_longclick() throws Exception{
String _file = BA.ObjectToString(_sounds.Get(_sendertag()));
// The asset is copied into the provider's shared folder first, because the URI handed to the
// chooser names a file there.
File.Copy(File.getDirAssets(),_file,_provider._sharedpath,_file);
IntentWrapper _in = new IntentWrapper();
_in.Initialize(IntentWrapper.ACTION_SEND,"");
_provider._setfileuri(_in,_file);
// SetFileUri clears the type, so it is set after it.
_in.SetType("audio/*");
_in.PutExtra("android.intent.extra.STREAM",_provider._geturi(_file));
_in.WrapAsIntentChooser("Share");
Common.StartActivity(mostCurrent.activityBA,_in.getObject());
return "";
}
}
