/*
 * Lays out one screen by setting a 0.3 scale rate and scaling every view, then making the pagefav
 * view fill the whole width and height from the top-left corner.
 */
package ring.stwentyfour.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_tab3 {

	public static void LS_general(BA ba, View v, LayoutValues lv, Map props,
			Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width,
			int height, float scale) throws Exception {
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(views);
		// Expects views to hold a pagefav entry; without one, get returns null and this line
		// throws.
		views.get("pagefav").vw.setLeft(0);
		views.get("pagefav").vw.setTop(0);
		views.get("pagefav").vw.setWidth((int) (width*1d));
		views.get("pagefav").vw.setHeight((int) (height*1d));

	}
}
