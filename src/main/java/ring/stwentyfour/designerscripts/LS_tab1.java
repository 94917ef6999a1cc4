/*
 * Lays out a frame-filling panel holding five identical stacked item panels. Each item has an
 * image at the left, a small square badge in its bottom-right corner and a text label spanning the
 * gap between them. Item 1 is computed from fw and fh, and every other item copies its sizes and
 * offsets, so item 1 must be finished first. Each later panel's top also depends on the panel
 * before it, so the five blocks must run in order. Any view name missing from views makes get
 * return null, and that step throws.
 */
package ring.stwentyfour.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_tab1 {
    public static void LS_general(BA ba, View parent, LayoutValues lv, Map props,
            Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int fw, int fh, float ss) throws Exception {
        // Scaling runs before the explicit placements, so those placements replace what scaleAll
        // set for the named views.
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);

        views.get("panel_more").vw.setLeft((int)(0d));
        views.get("panel_more").vw.setTop((int)(0d));
        // 1*fw is just fw: the container spans the whole frame.
        views.get("panel_more").vw.setWidth(1*fw);
        views.get("panel_more").vw.setHeight(1*fh);

        // With fw = 1000 and fh = 2000, the first item sits 40 from the top and measures 920 by
        // 160.
        views.get("pn_item_more1").vw.setTop((int)(0.02*fh));
        views.get("pn_item_more1").vw.setWidth((int) (0.92*fw));
        views.get("pn_item_more1").vw.setHeight((int) (0.08*fh));
        // Centred in panel_more: 1000 / 2 - 920 / 2 = 40.
        views.get("pn_item_more1").vw.setLeft((int)(1d*views.get("panel_more").vw.getWidth()/2-views.get("pn_item_more1").vw.getWidth()/2d));

        // Image geometry is in item-panel coordinates: left 50, a 110 square, and top 160 / 2 - 55
        // = 25, so it is vertically centred.
        views.get("img_item_more1").vw.setLeft((int) (0.05*fw));
        views.get("img_item_more1").vw.setHeight((int) (0.055*fh));
        views.get("img_item_more1").vw.setWidth(views.get("img_item_more1").vw.getHeight());
        views.get("img_item_more1").vw.setTop((int)(1d*views.get("pn_item_more1").vw.getHeight()/2 -views.get("img_item_more1").vw.getHeight()/2d));

        views.get("lbl_ad_more1").vw.setHeight( (int) ( fh*0.025) );
        views.get("lbl_ad_more1").vw.setWidth( views.get("lbl_ad_more1").vw.getHeight() );
        // Flush with the panel's right and bottom edges: a 50 square at 920 - 50 = 870 and 160 -
        // 50 = 110.
        views.get("lbl_ad_more1").vw.setLeft( views.get("pn_item_more1").vw.getWidth() - views.get("lbl_ad_more1").vw.getWidth() );
        views.get("lbl_ad_more1").vw.setTop( views.get("pn_item_more1").vw.getHeight() - views.get("lbl_ad_more1").vw.getHeight() );

        // Full item height, starting at the top of 0 set below.
        views.get("lbltxt_more1").vw.setHeight(views.get("pn_item_more1").vw.getHeight());
        // The gap after the image is half the image's left inset: 160 + 50 / 2 = 185.
        views.get("lbltxt_more1").vw.setLeft((int)((views.get("img_item_more1").vw.getLeft() + views.get("img_item_more1").vw.getWidth())+(1.0d*views.get("img_item_more1").vw.getLeft())/2));
        views.get("lbltxt_more1").vw.setTop(0);
        // Ends where the badge begins, giving 870 - 185 = 685; this reads lbl_ad_more1's left, so
        // the badge must be placed first.
        views.get("lbltxt_more1").vw.setWidth( views.get("lbl_ad_more1").vw.getLeft() - views.get("lbltxt_more1").vw.getLeft() );

        // Items 2 to 5 copy item 1, stacked with the top margin of item 1 as the gap.

// 02
        views.get("pn_item_more2").vw.setTop(
                views.get("pn_item_more1").vw.getTop() +
                        views.get("pn_item_more1").vw.getHeight() +
                views.get("pn_item_more1").vw.getTop());
        // The top just set is the previous bottom plus item 1's top margin: 40 + 160 + 40 = 240.
        views.get("pn_item_more2").vw.setWidth(views.get("pn_item_more1").vw.getWidth());
        views.get("pn_item_more2").vw.setHeight(views.get("pn_item_more1").vw.getHeight());
        // Width, height and left copy item 1, so every item is centred the same way.
        views.get("pn_item_more2").vw.setLeft(views.get("pn_item_more1").vw.getLeft());

        // Child values are copied unchanged because they are relative to the item's own panel,
        // which has item 1's size.
        views.get("img_item_more2").vw.setLeft(views.get("img_item_more1").vw.getLeft());
        views.get("img_item_more2").vw.setHeight(views.get("img_item_more1").vw.getHeight());
        views.get("img_item_more2").vw.setWidth(views.get("img_item_more1").vw.getWidth());
        views.get("img_item_more2").vw.setTop(views.get("img_item_more1").vw.getTop());

        // The badge keeps item 1's corner position, which holds because the panel sizes match.
        views.get("lbl_ad_more2").vw.setHeight(views.get("lbl_ad_more1").vw.getHeight());
        views.get("lbl_ad_more2").vw.setWidth(views.get("lbl_ad_more1").vw.getWidth());
        views.get("lbl_ad_more2").vw.setLeft(views.get("lbl_ad_more1").vw.getLeft());
        views.get("lbl_ad_more2").vw.setTop(views.get("lbl_ad_more1").vw.getTop());

        // The label copies item 1's width, so it still ends at the badge's left edge.
        views.get("lbltxt_more2").vw.setHeight(views.get("lbltxt_more1").vw.getHeight());
        views.get("lbltxt_more2").vw.setLeft(views.get("lbltxt_more1").vw.getLeft());
        views.get("lbltxt_more2").vw.setTop(views.get("lbltxt_more1").vw.getTop());
        views.get("lbltxt_more2").vw.setWidth(views.get("lbltxt_more1").vw.getWidth());

        // 03

        views.get("pn_item_more3").vw.setTop(
                views.get("pn_item_more2").vw.getTop() +
                        views.get("pn_item_more2").vw.getHeight() +
                views.get("pn_item_more1").vw.getTop());
        // Item 3's top chains from item 2: 240 + 160 + 40 = 440.
        views.get("pn_item_more3").vw.setWidth(views.get("pn_item_more1").vw.getWidth());
        views.get("pn_item_more3").vw.setHeight(views.get("pn_item_more1").vw.getHeight());
        views.get("pn_item_more3").vw.setLeft(views.get("pn_item_more1").vw.getLeft());

        views.get("img_item_more3").vw.setLeft(views.get("img_item_more1").vw.getLeft());
        views.get("img_item_more3").vw.setHeight(views.get("img_item_more1").vw.getHeight());
        views.get("img_item_more3").vw.setWidth(views.get("img_item_more1").vw.getWidth());
        views.get("img_item_more3").vw.setTop(views.get("img_item_more1").vw.getTop());

        views.get("lbl_ad_more3").vw.setHeight(views.get("lbl_ad_more1").vw.getHeight());
        views.get("lbl_ad_more3").vw.setWidth(views.get("lbl_ad_more1").vw.getWidth());
        views.get("lbl_ad_more3").vw.setLeft(views.get("lbl_ad_more1").vw.getLeft());
        views.get("lbl_ad_more3").vw.setTop(views.get("lbl_ad_more1").vw.getTop());

        views.get("lbltxt_more3").vw.setHeight(views.get("lbltxt_more1").vw.getHeight());
        views.get("lbltxt_more3").vw.setLeft(views.get("lbltxt_more1").vw.getLeft());
        views.get("lbltxt_more3").vw.setTop(views.get("lbltxt_more1").vw.getTop());
        views.get("lbltxt_more3").vw.setWidth(views.get("lbltxt_more1").vw.getWidth());

        // 04

        views.get("pn_item_more4").vw.setTop(
                views.get("pn_item_more3").vw.getTop() +
                        views.get("pn_item_more3").vw.getHeight() +
                views.get("pn_item_more1").vw.getTop());
        // Item 4 lands at 440 + 200 = 640 in the example.
        views.get("pn_item_more4").vw.setWidth(views.get("pn_item_more1").vw.getWidth());
        views.get("pn_item_more4").vw.setHeight(views.get("pn_item_more1").vw.getHeight());
        views.get("pn_item_more4").vw.setLeft(views.get("pn_item_more1").vw.getLeft());

        views.get("img_item_more4").vw.setLeft(views.get("img_item_more1").vw.getLeft());
        views.get("img_item_more4").vw.setHeight(views.get("img_item_more1").vw.getHeight());
        views.get("img_item_more4").vw.setWidth(views.get("img_item_more1").vw.getWidth());
        views.get("img_item_more4").vw.setTop(views.get("img_item_more1").vw.getTop());

        views.get("lbl_ad_more4").vw.setHeight(views.get("lbl_ad_more1").vw.getHeight());
        views.get("lbl_ad_more4").vw.setWidth(views.get("lbl_ad_more1").vw.getWidth());
        views.get("lbl_ad_more4").vw.setLeft(views.get("lbl_ad_more1").vw.getLeft());
        views.get("lbl_ad_more4").vw.setTop(views.get("lbl_ad_more1").vw.getTop());

        views.get("lbltxt_more4").vw.setHeight(views.get("lbltxt_more1").vw.getHeight());
        views.get("lbltxt_more4").vw.setLeft(views.get("lbltxt_more1").vw.getLeft());
        views.get("lbltxt_more4").vw.setTop(views.get("lbltxt_more1").vw.getTop());
        views.get("lbltxt_more4").vw.setWidth(views.get("lbltxt_more1").vw.getWidth());

        // 05
        views.get("pn_item_more5").vw.setTop(
                views.get("pn_item_more4").vw.getTop() +
                        views.get("pn_item_more4").vw.getHeight() +
                views.get("pn_item_more1").vw.getTop());
        // Item 5 lands at 840, so its bottom is 1000, half of fh; each item adds 0.02 fh of gap
        // plus 0.08 fh of height, minus any truncation.
        views.get("pn_item_more5").vw.setWidth(views.get("pn_item_more1").vw.getWidth());
        views.get("pn_item_more5").vw.setHeight(views.get("pn_item_more1").vw.getHeight());
        views.get("pn_item_more5").vw.setLeft(views.get("pn_item_more1").vw.getLeft());

        views.get("img_item_more5").vw.setLeft(views.get("img_item_more1").vw.getLeft());
        views.get("img_item_more5").vw.setHeight(views.get("img_item_more1").vw.getHeight());
        views.get("img_item_more5").vw.setWidth(views.get("img_item_more1").vw.getWidth());
        views.get("img_item_more5").vw.setTop(views.get("img_item_more1").vw.getTop());

        views.get("lbl_ad_more5").vw.setHeight(views.get("lbl_ad_more1").vw.getHeight());
        views.get("lbl_ad_more5").vw.setWidth(views.get("lbl_ad_more1").vw.getWidth());
        views.get("lbl_ad_more5").vw.setLeft(views.get("lbl_ad_more1").vw.getLeft());
        views.get("lbl_ad_more5").vw.setTop(views.get("lbl_ad_more1").vw.getTop());

        views.get("lbltxt_more5").vw.setHeight(views.get("lbltxt_more1").vw.getHeight());
        views.get("lbltxt_more5").vw.setLeft(views.get("lbltxt_more1").vw.getLeft());
        views.get("lbltxt_more5").vw.setTop(views.get("lbltxt_more1").vw.getTop());
        views.get("lbltxt_more5").vw.setWidth(views.get("lbltxt_more1").vw.getWidth());
    }
}
