/*
 * Makes tabstrip1 cover the entire fw by fh frame at the origin, overriding whatever the preceding
 * scaling pass gave it.
 */
package ring.stwentyfour.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_list_cm {
    public static void LS_general(BA ba, View parent, LayoutValues lv, Map props,
            Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int fw, int fh, float ss) throws Exception {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        // Size is set before position here; the order does not matter because none of the four
        // values reads another.
        views.get("tabstrip1").vw.setWidth((int) (fw*1.0));
        views.get("tabstrip1").vw.setHeight((int) (fh*1.0));
        views.get("tabstrip1").vw.setLeft((int)(0d));
        views.get("tabstrip1").vw.setTop((int)(0d));
    }
}
