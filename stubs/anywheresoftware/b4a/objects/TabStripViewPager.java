package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/**
 * Stand-in for the B4A runtime's TabStrip: a row of tabs (tabStrip, its tabs in tabsContainer)
 * over the pages, one shown at a time; a tab's click shows its page.
 */
@SuppressWarnings("deprecation")
public class TabStripViewPager extends ViewWrapper<ViewGroup> {
    public Strip tabStrip;
    private AbsoluteLayout pages;

    public static class Strip extends HorizontalScrollView {
        public LinearLayout tabsContainer;

        public Strip(Context context) {
            super(context);
            addView(tabsContainer = new LinearLayout(context));
        }
    }

    @Override
    public void setObject(ViewGroup view) {
        super.setObject(view);
        Context c = view.getContext();
        view.addView(tabStrip = new Strip(c), new LinearLayout.LayoutParams(-1, stripHeight()));
        view.addView(pages = new AbsoluteLayout(c), new LinearLayout.LayoutParams(-1, 0, 1));
    }

    private static int stripHeight() {
        return (int) (48 * Common.Density);
    }

    /** Adds a page with the layout loaded in it, and its tab. */
    public void LoadLayout(String layout, CharSequence title) throws Exception {
        Context c = getObject().getContext();
        AbsoluteLayout page = new AbsoluteLayout(c);
        pages.addView(page, new AbsoluteLayout.LayoutParams(getWidth(), getHeight() - stripHeight(), 0, 0));
        LayoutBuilder.LoadLayout(layout, page, ba);
        TextView tab = new TextView(c);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        int index = pages.getChildCount() - 1;
        tab.setOnClickListener(v -> ScrollTo(index));
        tabStrip.tabsContainer.addView(tab, new LinearLayout.LayoutParams(-2, -1));
        ScrollTo(0);
    }

    /** Shows the page at the index, and marks its tab. */
    public void ScrollTo(int index) {
        // Pages are only shown or hidden, so they can't be swiped, unlike B4A's TabStrip, which
        // holds its pages in a ViewPager.
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
            ((TextView) tabStrip.tabsContainer.getChildAt(i)).setTextColor(i == index ? Color.BLACK : Color.GRAY);
        }
    }
}
