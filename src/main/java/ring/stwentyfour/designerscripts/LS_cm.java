/*
 * Pins the view clv to the parent's origin and sizes it to the full fw by fh frame, after the
 * shared 0.3-rate scaling pass.
 */
package ring.stwentyfour.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_cm {
    public static void LS_general(BA ba, View parent, LayoutValues lv, Map props,
            Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int fw, int fh, float ss) throws Exception {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        // Runs after scaleAll, so these values replace its result for clv.
        views.get("clv").vw.setTop((int)(0d));
        views.get("clv").vw.setLeft((int)(0d));
        views.get("clv").vw.setWidth((int) (fw*1.0));
        views.get("clv").vw.setHeight((int) (fh*1.0));
    }
}
