/*
 * Starts the app and checks that the list view _clv has one row for each .ogg file in the assets
 * folder. Each row's panel and buttons must sit at fixed fractions of _clv's size. Each row's tags
 * must equal its index, and its label must hold the file name without ".ogg". The test then checks
 * the three tab titles and that each tab is a third of the list's width. Row i is matched to the
 * i-th .ogg in the order ListFiles returns, so rows must be added in that order.
 */
package ring.stwentyfour;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
    @Test
    public void ringtonesPageHoldsARowPerSoundWhereItsScriptPutsIt() throws Exception {
        main2 screen = App.start();
        ArrayList<Object> sounds = new ArrayList<>();
        for (Object f : File.ListFiles(File.getDirAssets()).getObject())
            if (f.toString().endsWith(".ogg"))
                sounds.add(f);
        // A missing or extra row fails here, before any per-row check runs.
        assertEquals(sounds.size(), App.entries(screen._clv).getChildCount());
        int fw = screen._clv.getWidth(), fh = screen._clv.getHeight();
        for (int i = 0; i < sounds.size(); i++) {
            ConcreteViewWrapper pn1 = App.view(screen._clv, i, R.id.pn1), play = App.view(screen._clv, i, R.id.play_btn),
                    set = App.view(screen._clv, i, R.id.set_btn), fav = App.view(screen._clv, i, R.id.fav_img),
                    name = App.view(screen._clv, i, R.id.lbl_name);
            // The expected sizes are truncated to int: with _clv 720 px wide, the panel is (int)
            // 662.4 = 662 px.
            assertEquals((int) (0.92 * fw), pn1.getWidth());
            assertEquals((int) (0.08 * fh), pn1.getHeight());
            // This centres the panel horizontally. Continuing the 720 px example: (int) (360 -
            // 331) = 29.
            assertEquals((int) (fw / 2.0 - pn1.getWidth() / 2.0), pn1.getLeft());
            // The row's container must be exactly as tall as its panel.
            assertEquals(pn1.getHeight(), App.entries(screen._clv).getChildAt(i).getLayoutParams().height);
            // play's left offset is also the margin used on the right by set and between set and
            // fav: (int) (0.03 * 720) = 21 px.
            assertEquals((int) (0.03 * fw), play.getLeft());
            assertEquals((int) (0.055 * fh), play.getWidth());
            // This centres play vertically within the panel.
            assertEquals((int) (pn1.getHeight() / 2.0 - play.getHeight() / 2.0), play.getTop());
            // set ends one margin before the panel's right edge: with the 662 px panel and a 21 px
            // margin, set.left = 641 - set's width.
            assertEquals(pn1.getWidth() - set.getWidth() - play.getLeft(), set.getLeft());
            // fav starts set's width plus one margin left of set, so fav ends one margin before
            // set when both are the same width.
            assertEquals(set.getLeft() - set.getWidth() - play.getLeft(), fav.getLeft());
            // assertEquals compares boxed values, so the tag must be an Integer; a Long or a
            // Double holding the same number fails.
            assertEquals(i, play.getTag());
            assertEquals(i, name.getTag());
            assertEquals(sounds.get(i).toString().replace(".ogg", ""), ((TextView) name.getObject()).getText().toString());
        }
        String[] tabs = {"More", "Ringtones", "Favorites"};
        for (int i = 0; i < 3; i++) {
            TextView tab = (TextView) screen._tabstrip1.tabStrip.tabsContainer.getChildAt(i);
            assertEquals(tabs[i], tab.getText().toString());
            // This uses integer division: a 720 px list gives 240 px tabs, and 721 px would give
            // 240 as well.
            assertEquals(fw / 3, tab.getLayoutParams().width);
        }
    }
}
