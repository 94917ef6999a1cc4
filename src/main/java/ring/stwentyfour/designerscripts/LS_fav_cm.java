/*
 * Places fav_clv at the origin and stretches it over the whole fw by fh frame once the shared
 * scaling pass has run.
 */
package ring.stwentyfour.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_fav_cm {
    public static void LS_general(BA ba, View parent, LayoutValues lv, Map props,
            Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int fw, int fh, float ss) throws Exception {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        // Set after scaleAll, so the scaled geometry of fav_clv is discarded.
        views.get("fav_clv").vw.setTop((int)(0d));
        views.get("fav_clv").vw.setLeft((int)(0d));
        views.get("fav_clv").vw.setWidth((int) (fw*1.0));
        views.get("fav_clv").vw.setHeight((int) (fh*1.0));
    }
}
