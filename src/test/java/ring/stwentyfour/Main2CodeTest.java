/*
 * Tests main2code's view-changing subs, its list and tab helpers, and autotextsizelabel on a bare
 * activity with its own BA. rows() loads two item layouts into panels under a 720 by 1280 root and
 * tags every view in row r with r. Each assertion can then check that only the views of the
 * requested tag and kind change. GraphicsMode NATIVE gives bitmaps real pixels, which the gif test
 * reads.
 */
package ring.stwentyfour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.gifdecoder.GifDecoder;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Main2CodeTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final BA ba = new BA(activity, null, null, "ring.stwentyfour", "ring.stwentyfour.main2code");
    private final PanelWrapper root = panel(null, 720, 1280);
    private final CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();

    private PanelWrapper panel(PanelWrapper parent, int width, int height) {
        PanelWrapper p = new PanelWrapper();
        p.Initialize(ba, "");
        // With no parent the panel becomes the activity's content, which attaches root to the
        // window; other panels are added at 0,0.
        if (parent == null)
            activity.setContentView(p.getObject());
        else
            parent.AddView(p.getObject(), 0, 0, width, height);
        // The sizes are set after adding as well, which is the only place root gets its size.
        p.setWidth(width);
        p.setHeight(height);
        return p;
    }

    /** Two item rows, nested in panels, their views tagged 0 and 1. */
    private View[] rows() throws Exception {
        View[] rows = new View[2];
        for (int r = 0; r < 2; r++) {
            rows[r] = panel(root, 720, 1280).getObject();
            LayoutBuilder.LoadLayout("item", (android.view.ViewGroup) rows[r], ba);
            for (int id : new int[] {R.id.play_btn, R.id.set_btn, R.id.fav_img, R.id.progres, R.id.lbl_name})
                rows[r].findViewById(id).setTag(r);
        }
        // main2code looks for views of these widths, so they are taken from row 0's layout params
        // the way _addrow takes them from the live views.
        main2code._int_width_play = rows[0].findViewById(R.id.play_btn).getLayoutParams().width;
        main2code._int_width_fav = rows[0].findViewById(R.id.fav_img).getLayoutParams().width;
        return rows;
    }

    private static Object background(View v) {
        // Bitmap backgrounds are compared by their bitmap and others by the drawable itself, so a
        // missing background stays null.
        return v.getBackground() instanceof BitmapDrawable b ? b.getBitmap() : v.getBackground();
    }

    @Test
    public void subsChangeTheViewsOfTheTagTypeAndWidthUnderNestedPanels() throws Exception {
        View[] rows = rows();
        bitmap.InitializeMutable(4, 4);
        // The set button carries the same tag, so an unchanged background shows the play sub
        // selects by more than the tag.
        Object setBefore = background(rows[1].findViewById(R.id.set_btn));
        main2code._chenge_btn_play(ba, root, 1, bitmap);
        assertSame(bitmap.getObject(), background(rows[1].findViewById(R.id.play_btn)));
        assertSame(setBefore, background(rows[1].findViewById(R.id.set_btn)));
        assertNotSame(bitmap.getObject(), background(rows[0].findViewById(R.id.play_btn)));
        main2code._chenge_img_fav(ba, root, 1, bitmap);
        assertSame(bitmap.getObject(), background(rows[1].findViewById(R.id.fav_img)));
        // Row 0's favorite image had no background, and it still has none.
        assertNull(background(rows[0].findViewById(R.id.fav_img)));
        // Both label subs write lbl_name of the tag they are given: row 1 gets "x" and row 0 gets
        // "0:01".
        main2code._chenge_lbl(ba, root, 1, null, "x");
        main2code._chenge_lbl_time(ba, root, 0, null, "0:01");
        assertEquals("x", ((TextView) rows[1].findViewById(R.id.lbl_name)).getText().toString());
        assertEquals("0:01", ((TextView) rows[0].findViewById(R.id.lbl_name)).getText().toString());
        main2code._chenge_progres(ba, root, 1, 40, null);
        assertEquals(40, ((ProgressBar) rows[1].findViewById(R.id.progres)).getProgress());
        assertEquals(0, ((ProgressBar) rows[0].findViewById(R.id.progres)).getProgress());
        // With a null tag, the view is hidden in both rows.
        main2code._lbl_ad_play_visible(ba, root, null, false);
        assertEquals(View.GONE, rows[0].findViewById(R.id.lbl_ad_play).getVisibility());
        assertEquals(View.GONE, rows[1].findViewById(R.id.lbl_ad_play).getVisibility());
        // _box_visi with "top" acts on the view tagged "box" plus that word. The first call hides
        // pn1 once up to 1.1 s have passed, a second call shows it at once, and the untagged pn1
        // of row 0 never changes.
        View box = rows[1].findViewById(R.id.pn1);
        box.setTag("boxtop");
        main2code._box_visi(ba, root, "top");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(View.GONE, box.getVisibility());
        main2code._box_visi(ba, root, "top");
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals(View.VISIBLE, rows[0].findViewById(R.id.pn1).getVisibility());
    }

    @Test
    public void gifFrameOrBitmapOnImageViewsOfTheNumericTagAndGifWidth() throws Exception {
        // The gif is copied from the test resources into the internal folder, because
        // GifDecoder.Load reads a folder and a file name.
        try (InputStream in = getClass().getResourceAsStream("/two.gif");
             FileOutputStream out = new FileOutputStream(File.Combine(File.getDirInternal(), "two.gif"))) {
            in.transferTo(out);
        }
        GifDecoder gif = new GifDecoder();
        gif.Load(File.getDirInternal(), "two.gif");
        ImageView[] views = new ImageView[3];
        // Only view 0 matches both tag 7 and width 30: view 1 has the tag but width 20, and view 2
        // has the width but tag 8.
        int[][] tagAndWidth = {{7, 30}, {7, 20}, {8, 30}};
        for (int i = 0; i < 3; i++) {
            root.AddView(views[i] = new ImageView(activity), 0, 0, tagAndWidth[i][1], 30);
            views[i].setTag(tagAndWidth[i][0]);
        }
        // Image views are matched by this width as well as by tag.
        main2code._int_width_gif = 30;
        // Frame 1 of the gif goes on the matched view, and its pixel at 1,1 is expected to be
        // blue.
        main2code._chenge_img_gif(ba, root, 7, true, gif, 1, null);
        assertEquals(Color.BLUE, ((Bitmap) background(views[0])).getPixel(1, 1));
        assertNull(background(views[1]));
        assertNull(background(views[2]));
        bitmap.InitializeMutable(4, 4);
        // With false the gif is ignored and the bitmap is set on the same matched view instead.
        main2code._chenge_img_gif(ba, root, 7, false, null, 0, bitmap);
        assertSame(bitmap.getObject(), background(views[0]));
    }

    @Test
    public void dividerProgressLayersAndAutoSize() throws Exception {
        ListViewWrapper list = new ListViewWrapper();
        list.setObject(new ListView(activity));
        // The divider becomes a drawable of the given colour at the given height, 5 px here.
        main2code._setlistviewdivider(ba, list, Color.RED, 5);
        assertEquals(5, list.getObject().getDividerHeight());
        assertEquals(Color.RED, ((GradientDrawable) list.getObject().getDivider()).getColor().getDefaultColor());
        ProgressBarWrapper bar = new ProgressBarWrapper();
        bar.setObject(new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal));
        ColorDrawable progress = new ColorDrawable(Color.GREEN), back = new ColorDrawable(Color.GRAY);
        // back becomes the background layer of a LayerDrawable, and progress, wrapped in a
        // ClipDrawable, becomes its progress layer.
        main2code._setprogressdrawable(ba, bar, progress, back);
        LayerDrawable layers = (LayerDrawable) bar.getObject().getProgressDrawable();
        assertSame(back, layers.findDrawableByLayerId(android.R.id.background));
        assertSame(progress, ((ClipDrawable) layers.findDrawableByLayerId(android.R.id.progress)).getDrawable());
        ConcreteViewWrapper label = new ConcreteViewWrapper();
        label.setObject(new TextView(activity));
        // Turns on uniform auto-sizing for the label's text.
        main2code._getautosizetext(ba, label);
        assertEquals(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM, ((TextView) label.getObject()).getAutoSizeTextType());
    }

    @Test
    public void tabWidthByPositionAndNoneOnePastTheLast() throws Exception {
        TabStripViewPager tabs = new TabStripViewPager();
        // A plain LinearLayout is the strip's view, and ba is set directly so LoadLayout can
        // inflate the pages.
        tabs.setObject(new LinearLayout(activity));
        tabs.ba = ba;
        tabs.setWidth(600);
        tabs.setHeight(800);
        tabs.LoadLayout("tab2", "A");
        tabs.LoadLayout("tab3", "B");
        // Index 1 gets 123, while index 2 is one past the last of two tabs and changes nothing
        // without throwing; tab 0 keeps WRAP_CONTENT.
        main2code._settabwidth(ba, tabs, 123, 1);
        main2code._settabwidth(ba, tabs, 77, 2);
        assertEquals(2, main2code._gettabviews(ba, tabs).getSize());
        assertEquals(LinearLayout.LayoutParams.WRAP_CONTENT, tabs.tabStrip.tabsContainer.getChildAt(0).getLayoutParams().width);
        assertEquals(123, tabs.tabStrip.tabsContainer.getChildAt(1).getLayoutParams().width);
    }

    private static float size(TextView label) {
        // Text size in sp is the pixel size divided by the scaled density.
        return label.getTextSize() / label.getResources().getDisplayMetrics().scaledDensity;
    }

    @Test
    public void labelTakesTheBasePlaceAndTheLargestTextSizeThatFits() throws Exception {
        PanelWrapper base = panel(root, 0, 0);
        base.setLeft(10);
        base.setTop(20);
        base.setWidth(200);
        base.setHeight(40);
        LabelWrapper label = new LabelWrapper();
        label.setObject(new TextView(activity));
        label.setText("Ringtone");
        autotextsizelabel auto = new autotextsizelabel();
        auto._initialize(ba, "", "");
        // The label moves into the base's parent at the base's place and size, and the base is
        // detached, as the asserts below check.
        auto._designercreateview(base, label, null);
        assertSame(root.getObject(), label.getParent());
        assertNull(base.getObject().getParent());
        assertEquals(10, label.getLeft());
        assertEquals(20, label.getTop());
        assertEquals(200, label.getWidth());
        assertEquals(40, label.getHeight());
        // For each text the size chosen is the largest that fits: _textoverflows is false at that
        // size and true one sp larger, and the boolean passed says whether the text has line
        // breaks.
        for (String text : new String[] {"Ringtone", "Ring\ntone", "A ringtone name far longer than the label is wide"}) {
            auto._settext(text);
            float size = size(label.getObject());
            boolean lines = text.contains("\n");
            assertFalse(auto._textoverflows(size, lines));
            assertTrue(auto._textoverflows(size + 1, lines));
        }
    }
}
