package ring.stwentyfour;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class fileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ring.stwentyfour.fileprovider");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ring.stwentyfour.fileprovider.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Folder that shared file names are resolved against. It stays empty until _initialize sets it.
 */
public String _sharedpath = "";
public boolean _usingfileprovider = false;
public anywheresoftware.b4a.objects.RuntimePermissions _permissions = null;
public ring.stwentyfour.main _main = null;
public ring.stwentyfour.starter _starter = null;
public ring.stwentyfour.main2 _main2 = null;
public ring.stwentyfour.mp3_player _mp3_player = null;
public ring.stwentyfour.token_ad _token_ad = null;
public ring.stwentyfour.fm_activity _fm_activity = null;
public ring.stwentyfour.firebasemessaging _firebasemessaging = null;
public ring.stwentyfour.main2code _main2code = null;
public ring.stwentyfour.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_sharedpath = "";
_usingfileprovider = false;
_permissions = new anywheresoftware.b4a.objects.RuntimePermissions();
return "";
}
public Object  _geturi(String _path) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _file = null;
anywheresoftware.b4j.object.JavaObject _fileprovider = null;
anywheresoftware.b4j.object.JavaObject _context = null;
if (_usingfileprovider==anywheresoftware.b4a.keywords.Common.False) { 
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic("android.net.Uri");
if (true) return _jo.RunMethod("parse",new Object[]{(Object)("file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_sharedpath,_path))});
 }else {
_file = new anywheresoftware.b4j.object.JavaObject();
_file.InitializeNewInstance("java.io.File",new Object[]{(Object)(_sharedpath),(Object)(_path)});
_fileprovider = new anywheresoftware.b4j.object.JavaObject();
_context = new anywheresoftware.b4j.object.JavaObject();
_context.InitializeContext(ba);
_fileprovider.InitializeStatic("androidx.core.content.FileProvider");
if (true) return _fileprovider.RunMethod("getUriForFile",new Object[]{(Object)(_context.getObject()),(Object)(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".provider"),(Object)(_file.getObject())});
 };
return null;
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.phone.Phone _phone = null;
_phone = new anywheresoftware.b4a.phone.Phone();
// Older devices share files from external storage; newer ones go through the FileProvider
if (_phone.getSdkVersion()<android.os.Build.VERSION_CODES.N && anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
_usingfileprovider = anywheresoftware.b4a.keywords.Common.False;
_sharedpath = _permissions.GetSafeDirDefaultExternal("shared");
 }else {
_usingfileprovider = anywheresoftware.b4a.keywords.Common.True;
_sharedpath = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"shared");
// The internal folder is created here, because files have to be written into it before URIs can
// point at them. The empty first argument lets the full path stand on its own.
anywheresoftware.b4a.keywords.Common.File.MakeDir("",_sharedpath);
 };
// Logs which mode was chosen, as true or false.
anywheresoftware.b4a.keywords.Common.LogImpl("9393226","Using FileProvider? "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_usingfileprovider)),0);
return "";
}
public String  _setfileuri(anywheresoftware.b4a.objects.IntentWrapper _intent1,String _filename) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((android.content.Intent)(_intent1.getObject()));
// The intent's data is set through reflection to the URI _geturi builds for this name.
_jo.RunMethod("setData",new Object[]{_geturi(_filename)});
// The read-grant flag is ORed into the existing flags, so flags already set are kept. The grant
// lets the receiving app open a content URI.
_intent1.setFlags(anywheresoftware.b4a.keywords.Common.Bit.Or(_intent1.getFlags(),android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and always reports that no sub of that name exists.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
