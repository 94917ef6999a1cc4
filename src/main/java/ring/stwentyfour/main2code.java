/*
 * Static helpers for the app's screens that walk a panel's view tree and update the views whose
 * tag matches a given value, plus a few standalone utilities. Most helpers follow one pattern.
 * GetAllViewsRecursive collects every descendant of the panel, and one reused ConcreteViewWrapper
 * is pointed at each in turn. A type check and a tag test then pick the views to change, and some
 * helpers also compare the view's width against the three static width fields. _settabwidth walks
 * the list that _gettabviews builds, and _copytomediastore writes a file into the shared audio
 * collection and returns its content URI as text.
 */
package ring.stwentyfour;

import android.net.Uri;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import java.io.OutputStream;

public class main2code {
private static main2code mostCurrent = new main2code();
public Common __c = null;
/**
 * Pixel widths that the chenge_* helpers compare with each view's getWidth(). _process_globals
 * resets all three to 0, and at 0 only views of zero width, such as ones not yet laid out, match.
 */
public static int _int_width_play = 0;
public static int _int_width_fav = 0;
public static int _int_width_gif = 0;
public main _main = null;
public starter _starter = null;
public main2 _main2 = null;
public mp3_player _mp3_player = null;
public token_ad _token_ad = null;
public fm_activity _fm_activity = null;
public firebasemessaging _firebasemessaging = null;
public httputils2service _httputils2service = null;
/**
 * Always throws, because this class is used only through its static subs and hands out no object.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
// Sets the given bitmap as background of every button with the tag whose width is int_width_play.
public static String  _chenge_btn_play(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _xpanel,Object _tag_btn,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _mybit) throws Exception{
// One wrapper object is reused for every view: setObject repoints it on each pass, so no wrapper
// is kept after the loop.
anywheresoftware.b4a.objects.ConcreteViewWrapper _xview = null;
_xview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
// GetAllViewsRecursive also reaches nested descendants, so matching buttons inside child panels
// are changed too. The size is read once, before the loop.
final BA.IterableList group3 = _xpanel.GetAllViewsRecursive();
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_xview.setObject((android.view.View)(group3.Get(index3)));
if (_xview.getObjectOrNull() instanceof android.widget.Button) { 
// The null check comes first because equals is called on the tag itself. Tags compare with
// Object.equals, so a String tag "1" never matches an Integer 1.
if (_xview.getTag()!= null) { 
// Both conditions must hold. A button with the right tag but a width of 120, when _int_width_play
// is 150, keeps its old background.
if (_xview.getTag().equals(_tag_btn) && _xview.getWidth()==_int_width_play) { 
_xview.SetBackgroundImageNew((android.graphics.Bitmap)(_mybit.getObject()));
 };
 };
 };
 }
};
return "";
}
// Sets the given bitmap as background of every image view with the tag whose width is int_width_fav.
public static String  _chenge_img_fav(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _xpanel,Object _tag_img,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _mybit) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _xview = null;
_xview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final BA.IterableList group3 = _xpanel.GetAllViewsRecursive();
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_xview.setObject((android.view.View)(group3.Get(index3)));
// ImageView subclasses such as ImageButton also pass this check.
if (_xview.getObjectOrNull() instanceof android.widget.ImageView) { 
if (_xview.getTag()!= null) { 
if (_xview.getTag().equals(_tag_img) && _xview.getWidth()==_int_width_fav) { 
_xview.SetBackgroundImageNew((android.graphics.Bitmap)(_mybit.getObject()));
 };
 };
 };
 }
};
return "";
}
// Shows either a gif frame or the given bitmap on the image view with the numeric tag whose width is int_width_gif.
public static String  _chenge_img_gif(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _xpanel,int _tag_img,boolean _bgif,anywheresoftware.b4a.agraham.gifdecoder.GifDecoder _mygif,int _xframe,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _mybit) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _xview = null;
anywheresoftware.b4a.objects.ImageViewWrapper _ximg = null;
_xview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final BA.IterableList group3 = _xpanel.GetAllViewsRecursive();
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_xview.setObject((android.view.View)(group3.Get(index3)));
if (_xview.getObjectOrNull() instanceof android.widget.ImageView) { 
_ximg = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ximg.setObject((android.widget.ImageView)(_xview.getObject()));
// Because && stops at the width test, the tag of a view with another width is never converted to a
// number. The tag value is then compared with _tag_img as a double.
if (_ximg.getWidth()==_int_width_gif && _tag_img==(double)(BA.ObjectToNumber(_xview.getTag()))) { 
// _bgif picks the source: true shows frame _xframe of the decoded gif, and false shows the static
// bitmap _mybit.
if (_bgif) { 
_ximg.SetBackgroundImageNew(_mygif.Frame(_xframe));
 }else {
_ximg.SetBackgroundImageNew((android.graphics.Bitmap)(_mybit.getObject()));
 };
 };
 };
 }
};
return "";
}
/**
 * Writes _text into every TextView at any depth whose tag equals _tag_lbl. Buttons and EditTexts
 * are TextView subclasses, so they are changed too when they carry the same tag.
 */
public static String  _chenge_lbl(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _xpanel,Object _tag_lbl,anywheresoftware.b4a.objects.LabelWrapper _newlbl,String _text) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _xview = null;
anywheresoftware.b4a.objects.LabelWrapper _xlbl = null;
_xview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final BA.IterableList group3 = _xpanel.GetAllViewsRecursive();
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_xview.setObject((android.view.View)(group3.Get(index3)));
if (_xview.getObjectOrNull() instanceof android.widget.TextView) { 
_xlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_xlbl.setObject((android.widget.TextView)(_xview.getObject()));
if (_xlbl.getTag()!= null) { 
if (_xlbl.getTag().equals(_tag_lbl)) { 
_xlbl.setText(BA.ObjectToCharSequence(_text));
 };
 };
 };
 }
};
return "";
}
/**
 * Works the same way as _chenge_lbl: each TextView under the panel with a matching tag gets _text,
 * with no width check.
 */
public static String  _chenge_lbl_time(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _xpanel,Object _tag_lbl,anywheresoftware.b4a.objects.LabelWrapper _newlbl,String _text) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _xview = null;
anywheresoftware.b4a.objects.LabelWrapper _xlbl = null;
_xview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final BA.IterableList group3 = _xpanel.GetAllViewsRecursive();
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_xview.setObject((android.view.View)(group3.Get(index3)));
if (_xview.getObjectOrNull() instanceof android.widget.TextView) { 
_xlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_xlbl.setObject((android.widget.TextView)(_xview.getObject()));
if (_xlbl.getTag()!= null) { 
if (_xlbl.getTag().equals(_tag_lbl)) { 
_xlbl.setText(BA.ObjectToCharSequence(_text));
 };
 };
 };
 }
};
return "";
}
/**
 * Sets _value on every ProgressBar under the panel whose tag equals _tag_pb. Android's setProgress
 * clamps the value to the range 0 to max.
 */
public static String  _chenge_progres(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _xpanel,Object _tag_pb,int _value,anywheresoftware.b4a.objects.ProgressBarWrapper _newpb) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _xview = null;
anywheresoftware.b4a.objects.ProgressBarWrapper _xpb = null;
_xview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final BA.IterableList group3 = _xpanel.GetAllViewsRecursive();
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_xview.setObject((android.view.View)(group3.Get(index3)));
if (_xview.getObjectOrNull() instanceof android.widget.ProgressBar) { 
_xpb = new anywheresoftware.b4a.objects.ProgressBarWrapper();
_xpb.setObject((android.widget.ProgressBar)(_xview.getObject()));
if (_xpb.getTag()!= null) { 
if (_xpb.getTag().equals(_tag_pb)) { 
_xpb.setProgress(_value);
 };
 };
 };
 }
};
return "";
}
// Turns on uniform text auto-sizing for the given view.
public static String  _getautosizetext(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _mylbl) throws Exception{
JavaObject _textviewcompat = null;
_textviewcompat = new JavaObject();
// InitializeStatic binds the androidx TextViewCompat class so that its static method can be called
// by name, which requires the androidx core library at run time.
_textviewcompat.InitializeStatic("androidx.core.widget.TextViewCompat");
// The wrapped object has to be a TextView for this static method to be found.
_textviewcompat.RunMethod("setAutoSizeTextTypeWithDefaults", new Object[]{(Object)(_mylbl.getObject()),(Object)(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)});
return "";
}
// Returns the TextViews among the direct children of the TabStrip's tabs container.
public static anywheresoftware.b4a.objects.collections.List  _gettabviews(BA _ba,anywheresoftware.b4a.objects.TabStripViewPager _tabstrip) throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
JavaObject _jo = null;
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
anywheresoftware.b4a.objects.PanelWrapper _tabscontainer = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _view = null;
_jo = new JavaObject();
_jo.setObject((Object)(_tabstrip));
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Reads the field tabStrip from the TabStripViewPager, then tabsContainer from that object, both
// by name through reflection, to reach the layout that holds the tab views.
_ref.Target = _jo.GetField("tabStrip");
_tabscontainer = new anywheresoftware.b4a.objects.PanelWrapper();
_tabscontainer.setObject((android.view.ViewGroup)(_ref.GetField("tabsContainer")));
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
_view = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
// Iterating the panel itself gives only its direct children, not nested views. Non-TextView
// children are skipped, so list positions count only the TextView tabs.
final BA.IterableList group8 = _tabscontainer;
final int groupLen8 = group8.getSize()
;int index8 = 0;
;
for (; index8 < groupLen8;index8++){
_view.setObject((android.view.View)(group8.Get(index8)));
if (_view.getObjectOrNull() instanceof android.widget.TextView) { 
_result.Add((Object)(_view.getObject()));
 };
 }
};
return _result;
}
// Shows or hides every TextView tagged "lblad".
public static String  _lbl_ad_play_visible(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _xpanel,Object _tag_lbl,boolean _vis) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _xview = null;
anywheresoftware.b4a.objects.LabelWrapper _xlbl = null;
_xview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final BA.IterableList group3 = _xpanel.GetAllViewsRecursive();
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_xview.setObject((android.view.View)(group3.Get(index3)));
if (_xview.getObjectOrNull() instanceof android.widget.TextView) { 
_xlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_xlbl.setObject((android.widget.TextView)(_xview.getObject()));
if (_xlbl.getTag()!= null) { 
// The match is against the fixed String "lblad" using equals, so a label's tag must be exactly
// that String.
if (_xlbl.getTag().equals((Object)("lblad"))) { 
_xlbl.setVisible(_vis);
 };
 };
 };
 }
};
return "";
}
public static String  _process_globals() throws Exception{
_int_width_play = 0;
_int_width_fav = 0;
_int_width_gif = 0;
return "";
}
// Copies a file into the MediaStore audio collection, replacing an entry with the same display name, and returns the new content URI.
public static String  _copytomediastore(BA _ba,String _xpath,String _xfile,String _mimetype,String _xname,boolean _isalarm,boolean _isnotification,boolean _isringtone,boolean _ismusic) throws Exception{
JavaObject _jo = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.ContentValuesWrapper _contentvalues1 = null;
anywheresoftware.b4a.objects.ContentResolverWrapper _cr = null;
JavaObject _joclass = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _mediastoreuri = null;
JavaObject _uri = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
_jo = new JavaObject();
// The context is needed later for getContentResolver; processBA is used when it is set, otherwise
// _ba itself.
_jo.InitializeContext(_ba.processBA != null ? _ba.processBA : _ba);
_contentvalues1 = new anywheresoftware.b4a.objects.ContentResolverWrapper.ContentValuesWrapper();
_contentvalues1.Initialize();
// The keys are MediaStore column names. The display name and title both get _xname, and the four
// boolean flags mark the sound as a ringtone, notification, alarm or music.
_contentvalues1.PutString("_display_name",_xname);
_contentvalues1.PutString("title",_xname);
_contentvalues1.PutString("mime_type",_mimetype);
_contentvalues1.PutBoolean("is_ringtone",_isringtone);
_contentvalues1.PutBoolean("is_notification",_isnotification);
_contentvalues1.PutBoolean("is_alarm",_isalarm);
_contentvalues1.PutBoolean("is_music",_ismusic);
_cr = new anywheresoftware.b4a.objects.ContentResolverWrapper();
_cr.Initialize("");
_joclass = new JavaObject();
// Each "$" names a nested class, Audio inside MediaStore and Media inside Audio, for reflective lookup.
_joclass.InitializeStatic("android.provider.MediaStore$Audio$Media");
_mediastoreuri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_mediastoreuri = (ContentResolverWrapper.UriWrapper) AbsObjectWrapper.ConvertToWrapper(new ContentResolverWrapper.UriWrapper(), (Uri)(_joclass.GetField("EXTERNAL_CONTENT_URI")));
// Any existing entry with the same display name is removed first, so two calls with "tone.mp3"
// leave one entry, not two. The name is bound as a selection argument, not spliced into the query
// text.
_cr.Delete((android.net.Uri)(_mediastoreuri.getObject()),"_display_name = ?",new String[]{_xname});
_uri = new JavaObject();
// Insert creates the row and returns its content URI. The URI is held as a JavaObject so it can be
// passed to openOutputStream and toString by reflection.
_uri = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _cr.Insert(_mediastoreuri,_contentvalues1.getObject()).getObject());
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in = File.OpenInput(_xpath,_xfile);
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The output stream is opened on the new row's URI through the context's ContentResolver, so the
// copied bytes become that row's content.
_out = (File.OutputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new File.OutputStreamWrapper(), (OutputStream)(_jo.RunMethodJO("getContentResolver", (Object[])(Common.Null)).RunMethod("openOutputStream", new Object[]{_uri.getObject()})));
// Copy2 copies the whole input stream into the output. The output is then closed so the written
// data is complete before the URI is returned.
File.Copy2((java.io.InputStream)(_in.getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
return BA.ObjectToString(_uri.RunMethod("toString", (Object[])(Common.Null)));
}
// Toggles, with animation, the visibility of the panels tagged "box" + name_box.
public static String  _box_visi(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _xpanel,Object _name_box) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _xview = null;
_xview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final BA.IterableList group2 = _xpanel.GetAllViewsRecursive();
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_xview.setObject((android.view.View)(group2.Get(index2)));
// Any ViewGroup qualifies, so layouts nested anywhere under _xpanel are toggled. The tag must
// equal the built String; for example, _name_box "top" gives "boxtop".
if (_xview.getObjectOrNull() instanceof android.view.ViewGroup) { 
if (_xview.getTag()!= null) { 
if (_xview.getTag().equals(("box"+BA.ObjectToString(_name_box)))) { 
// Each match flips from its own current state over a 1000 ms animation, so boxes that start with
// different visibility all swap.
if (_xview.getVisible()) { 
_xview.SetVisibleAnimated((int) (1000),false);
 }else {
_xview.SetVisibleAnimated((int) (1000),true);
 };
 };
 };
 };
 }
};
return "";
}
// Sets the divider color and divider height of a ListView.
public static String  _setlistviewdivider(BA _ba,ListViewWrapper _listview,int _color,int _height) throws Exception{
Reflection _ref = null;
ColorDrawable _divider = null;
_ref = new Reflection();
_ref.Target = (Object)(_listview.getObject());
_divider = new ColorDrawable();
// The arguments are color and corner radius; a radius of 0 gives a plain rectangle filled with
// _color.
_divider.Initialize(_color,(int) (0));
// The method is looked up by its declared Drawable parameter type, because a lookup by the
// argument's own ColorDrawable class would not find setDivider(Drawable).
_ref.RunMethod4("setDivider",new Object[]{(Object)(_divider.getObject())},new String[]{"android.graphics.drawable.Drawable"});
// The height must be set after the divider, because ListView.setDivider resets the divider height
// to the drawable's intrinsic height. The height is passed as text and converted to int by the
// reflection call.
_ref.RunMethod2("setDividerHeight",BA.NumberToString(_height),"java.lang.int");
return "";
}
// Replaces the background layer and the progress layer of a ProgressBar; the progress drawable is wrapped in a ClipDrawable.
public static String  _setprogressdrawable(BA _ba,ProgressBarWrapper _progressbar,Object _progress,Object _background) throws Exception{
Reflection _ref = null;
Object _clip = null;
_ref = new Reflection();
// A ClipDrawable with LEFT gravity and HORIZONTAL orientation shows only the left part of
// _progress, in proportion to the level the ProgressBar derives from its progress. For example,
// progress 25 of max 100 shows the left quarter.
_clip = _ref.CreateObject2("android.graphics.drawable.ClipDrawable",new Object[]{_progress,(Object)(android.view.Gravity.LEFT),(Object)(android.graphics.drawable.ClipDrawable.HORIZONTAL)},new String[]{"android.graphics.drawable.Drawable","java.lang.int","java.lang.int"});
_ref.Target = (Object)(_progressbar.getObject());
// Requires the bar's progress drawable to be a LayerDrawable with background and progress layers,
// as in the default horizontal style. setDrawableByLayerId then swaps those two layers in place.
_ref.Target = _ref.RunMethod("getProgressDrawable");
_ref.RunMethod4("setDrawableByLayerId",new Object[]{(Object)(android.R.id.background),_background},new String[]{"java.lang.int","android.graphics.drawable.Drawable"});
_ref.RunMethod4("setDrawableByLayerId",new Object[]{_ref.GetStaticField("android.R$id","progress"),_clip},new String[]{"java.lang.int","android.graphics.drawable.Drawable"});
return "";
}
// Sets the width of the tab label at the given position.
public static String  _settabwidth(BA _ba,TabStripViewPager _tabstrip,int _width,int _position) throws Exception{
LabelWrapper _tablabel = null;
int _i = 0;
_tablabel = new LabelWrapper();
{
// Positions count only the TextView tabs that _gettabviews returns, so _position 0 is the first
// tab label. A position past the end changes nothing.
final BA.IterableList group4 = _gettabviews(_ba,_tabstrip);
final int groupLen4 = group4.getSize()
;int index4 = 0;
;
for (; index4 < groupLen4;index4++){
_tablabel.setObject((TextView)(group4.Get(index4)));
if (_i==_position) { 
_tablabel.setWidth(_width);
 };
// _i counts every visited label, so the width is set once, on the label at _position; the loop
// still runs to the end.
_i = _i + 1;
 }
};
return "";
}
}
