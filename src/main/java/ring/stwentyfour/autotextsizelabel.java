/*
 * Wraps a label and gives it the largest text size that still fits, trying whole sizes from 2 up
 * to 80 and then stepping back by half a point. Call _initialize first, which runs _class_globals
 * to create the canvas, label and StringUtils wrappers. Then call _designercreateview, which backs
 * the canvas with a 1x1 bitmap, puts the given label where the base panel was, and sizes its
 * current text. _settext finds the size by calling _textoverflows over and over. Each call sets
 * that size on the label and measures the text against the label's width and height.
 */
package ring.stwentyfour;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class autotextsizelabel extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so every instance shares the sub map. It is loaded by the first instance to
     * initialize.
     */
    private static HashMap<String, Method> htSubs;
	/**
	 * Creates this instance's BA only once and fills the shared sub map only once per class. It
	 * then runs _class_globals: directly through reflection in shell mode, otherwise through
	 * raiseEvent2.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ring.stwentyfour.autotextsizelabel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ring.stwentyfour.autotextsizelabel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
public anywheresoftware.b4a.objects.LabelWrapper _label = null;
public anywheresoftware.b4a.objects.StringUtils _stringutils = null;
public ring.stwentyfour.main _main = null;
public ring.stwentyfour.starter _starter = null;
public ring.stwentyfour.main2 _main2 = null;
public ring.stwentyfour.mp3_player _mp3_player = null;
public ring.stwentyfour.token_ad _token_ad = null;
public ring.stwentyfour.fm_activity _fm_activity = null;
public ring.stwentyfour.firebasemessaging _firebasemessaging = null;
public ring.stwentyfour.main2code _main2code = null;
public ring.stwentyfour.httputils2service _httputils2service = null;

   /**
    * Sets _size on the label as a side effect, then reports whether the text is too big. For
    * multi-line text only the measured height counts. Otherwise the text overflows if the
    * canvas-measured width exceeds the label width, or the measured height exceeds the label
    * height.
    */
   public boolean _textoverflows(float _size,boolean _isminlines) throws Exception{
_label.setTextSize(_size);
if (_isminlines) { 
// Multi-line text only has to fit the label's height
if (true) return _stringutils.MeasureMultilineTextHeight(_label.getObject(),BA.ObjectToCharSequence(_label.getText()))>_label.getHeight();
 }else {
if (true) return _canvas.MeasureStringWidth(_label.getText(),_label.getTypeface(),_size)>_label.getWidth() || _stringutils.MeasureMultilineTextHeight(_label.getObject(),BA.ObjectToCharSequence(_label.getText()))>_label.getHeight();
 };
return false;
}
public String  _class_globals() throws Exception{
_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_stringutils = new anywheresoftware.b4a.objects.StringUtils();
return "";
}
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _cvs = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
// A 1x1 bitmap backs the canvas used only for measuring text
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The canvas only measures strings, so a 1x1 bitmap is enough to back it. The single-line width
// check in _textoverflows relies on this initialization.
_cvs.InitializeMutable((int) (1),(int) (1));
_canvas.Initialize2((android.graphics.Bitmap)(_cvs.getObject()));
// Put the label in place of the base panel
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(_base.getParent()));
// The label takes the base panel's exact left, top, width and height inside the same parent, so
// the base can then be removed.
_pnl.AddView((android.view.View)(_lbl.getObject()),_base.getLeft(),_base.getTop(),_base.getWidth(),_base.getHeight());
_base.RemoveView();
_label = _lbl;
// Zero padding and no font padding let the text use the label's full width and height, which are
// the sizes the measurements compare against.
_label.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((android.widget.TextView)(_label.getObject()));
_jo.RunMethod("setIncludeFontPadding",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.False)});
_settext(_label.getText());
return "";
}
public Object  _getobject() throws Exception{
if (true) return _label.getObject();
return null;
}
public Object  _gettag() throws Exception{
if (true) return _label.getTag();
return null;
}
public Object  _gettext() throws Exception{
if (true) return _label.getText();
return null;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _eventname,String _runmode) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _setobject(Object _lbl) throws Exception{
_label = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_lbl));
return "";
}
public String  _settag(Object _tag) throws Exception{
_label.setTag(_tag);
return "";
}
/**
 * Example: if sizes 2 to 30 fit and 31 overflows, the loop stops at 31. The size then drops to
 * 30.5, and to 30 if 30.5 still overflows. If no size up to 80 overflows, the loop ends at 81 and
 * the result is 80.5 or 80. If size 2 already overflows, the result is 1.5 or 1.
 */
public String  _settext(Object _text) throws Exception{
float _size = 0;
boolean _min = false;
_label.setText(BA.ObjectToCharSequence(_text));
_size = 2;
// Text that contains a line break is checked only against the label's height.
_min = _label.getText().contains("\n");
// Grow the text size until the text no longer fits, then step back
while (_size<=80) {
if (_textoverflows(_size,_min)) { 
if (true) break;
 }else {
_size = _size+1;
 };
 }
;
_size = (float) (_size-0.5);
if (_textoverflows(_size,_min)) { 
_size = (float) (_size-0.5);
 };
// Needed because _textoverflows leaves the label at the last size it tried, which may be one that
// overflows.
_label.setTextSize(_size);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
