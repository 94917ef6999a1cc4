/*
 * Gives clv_more the same full-frame placement: after the 0.3-rate scaling pass it is moved to the
 * origin and stretched to fw by fh.
 */
package ring.stwentyfour.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_cm_more {
    public static void LS_general(BA ba, View parent, LayoutValues lv, Map props,
            Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int fw, int fh, float ss) throws Exception {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        views.get("clv_more").vw.setTop((int)(0d));
        views.get("clv_more").vw.setLeft((int)(0d));
        // (int)(fw*1.0) equals fw, so no rounding is involved.
        views.get("clv_more").vw.setWidth((int) (fw*1.0));
        views.get("clv_more").vw.setHeight((int) (fh*1.0));
    }
}
