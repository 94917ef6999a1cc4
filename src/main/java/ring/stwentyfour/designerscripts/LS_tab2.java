/*
 * Sizes page2 to the full fw by fh frame at the origin after the shared 0.3-rate scaling pass.
 */
package ring.stwentyfour.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_tab2 {
    public static void LS_general(BA ba, View parent, LayoutValues lv, Map props,
            Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int fw, int fh, float ss) throws Exception {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        // These assignments follow scaleAll, so they override its result for page2 only.
        views.get("page2").vw.setLeft((int)(0d));
        views.get("page2").vw.setTop((int)(0d));
        views.get("page2").vw.setWidth((int) (fw*1.0));
        views.get("page2").vw.setHeight((int) (fh*1.0));
    }
}
