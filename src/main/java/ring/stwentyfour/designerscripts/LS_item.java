/*
 * Lays out one item panel, pn1, centred at the frame's top. Inside it sit a square play button at
 * the left, a settings button at the right, a favourite icon left of that, and a name label over a
 * progress bar between them. Positions inside use pn1's width and height. Nearly every view is
 * derived from ones placed before it, so the order of steps matters.
 */
package ring.stwentyfour.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_item {
    public static void LS_general(BA ba, View parent, LayoutValues lv, Map props,
            Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int fw, int fh, float ss) throws Exception {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        views.get("pn1").vw.setTop((int)(0d));
        // With fw = 1000 and fh = 2000, pn1 is 920 by 160 and its left is 500 - 460 = 40.
        views.get("pn1").vw.setWidth((int) (0.92*fw));
        views.get("pn1").vw.setHeight((int) (0.08*fh));
        views.get("pn1").vw.setLeft((int)(1d*fw/2-views.get("pn1").vw.getWidth()/2d));
        views.get("play_btn").vw.setLeft((int)(0.03d*fw));
        views.get("play_btn").vw.setHeight((int)(0.055*fh));
        views.get("play_btn").vw.setWidth(views.get("play_btn").vw.getHeight());
        // Centres the 110 square button in pn1: 160 / 2 - 110 / 2 = 25.
        views.get("play_btn").vw.setTop((int)(1d*views.get("pn1").vw.getHeight()/2 -views.get("play_btn").vw.getHeight()/2d));
        views.get("set_btn").vw.setTop((int)(0d));
        views.get("set_btn").vw.setHeight((int)(0.04d*fh));
        views.get("set_btn").vw.setWidth(views.get("set_btn").vw.getHeight());
        views.get("set_btn").vw.setTop((int)(1d*views.get("pn1").vw.getHeight()/2 -views.get("set_btn").vw.getHeight()/2d));
        // Mirrors the play button's inset on the right: 920 - 80 - 30 = 810.
        views.get("set_btn").vw.setLeft(views.get("pn1").vw.getWidth() -views.get("set_btn").vw.getWidth() -views.get("play_btn").vw.getLeft());

        views.get("fav_img").vw.setHeight(views.get("set_btn").vw.getHeight());
        views.get("fav_img").vw.setWidth(views.get("fav_img").vw.getHeight());
        views.get("fav_img").vw.setTop((int)(1d*views.get("pn1").vw.getHeight()/2 -views.get("fav_img").vw.getHeight()/2d));
        // One button width plus that same inset further left: 810 - 80 - 30 = 700.
        views.get("fav_img").vw.setLeft(views.get("set_btn").vw.getLeft() -views.get("set_btn").vw.getWidth() -views.get("play_btn").vw.getLeft());

        views.get("progres").vw.setHeight((int)(0.01*fh));
        // Bottom aligns with play_btn's bottom: 25 + 110 - 20 = 115.
        views.get("progres").vw.setTop(views.get("play_btn").vw.getTop()
                + views.get("play_btn").vw.getHeight()
                - views.get("progres").vw.getHeight());

        // centred between the play button and the favourite icon
        views.get("progres").vw.setWidth((int)(0.4*fw));
        // Example: the gap runs from 140 to 700, its midpoint is 420, and subtracting half of 400
        // gives 220.
        views.get("progres").vw.setLeft((int)( (views.get("play_btn").vw.getLeft()+views.get("play_btn").vw.getWidth())
                + (views.get("fav_img").vw.getLeft()-(views.get("play_btn").vw.getLeft()+views.get("play_btn").vw.getWidth()))/2d
                - ( views.get("progres").vw.getWidth()/2d ) ));

        views.get("lbl_name").vw.setWidth(views.get("progres").vw.getWidth());
        views.get("lbl_name").vw.setLeft( views.get("progres").vw.getLeft() );
        views.get("lbl_name").vw.setTop(views.get("play_btn").vw.getTop());
        // Runs from play_btn's top down to the bar: 115 - 25 = 90.
        views.get("lbl_name").vw.setHeight(views.get("progres").vw.getTop() - views.get("lbl_name").vw.getTop());

        views.get("lbl_ad_play").vw.setHeight( (int) ( fh*0.018000000000000002) );
        views.get("lbl_ad_play").vw.setWidth( views.get("lbl_ad_play").vw.getHeight() );
        // Straddles play_btn's lower-right corner: with a 36 square badge, left is 140 - 24 = 116
        // and top is 135 - 18 = 117.
        views.get("lbl_ad_play").vw.setLeft( (int) ( (views.get("play_btn").vw.getLeft() + views.get("play_btn").vw.getWidth() ) - (views.get("lbl_ad_play").vw.getWidth() / 1.5) ) );
        views.get("lbl_ad_play").vw.setTop( (int) ( (views.get("play_btn").vw.getTop() + views.get("play_btn").vw.getHeight() ) - (views.get("lbl_ad_play").vw.getHeight() / 2d) ) );
    }
}
