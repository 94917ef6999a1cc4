package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.collections.List;

/** Stand-in for the B4A runtime's PanelWrapper: a view group whose children are its items. */
@SuppressWarnings("deprecation")
public class PanelWrapper extends ViewWrapper<ViewGroup> implements BA.IterableList {
    public void Initialize(BA ba, String eventName) {
        // The event name is ignored, so the panel raises no Click or Touch events, unlike B4A,
        // where the event name prefixes those events.
        setObject(new AbsoluteLayout(ba.context));
    }

    public void LoadLayout(String layout, BA ba) throws Exception {
        LayoutBuilder.LoadLayout(layout, getObject(), ba);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, getObject() instanceof AbsoluteLayout ? new AbsoluteLayout.LayoutParams(width, height, left, top)
                : new ViewGroup.LayoutParams(width, height));
    }

    @Override
    public int getSize() {
        return getObject().getChildCount();
    }

    @Override
    public Object Get(int index) {
        return getObject().getChildAt(index);
    }

    /** Every view under the panel, depth first. */
    public List GetAllViewsRecursive() {
        List all = new List();
        all.Initialize();
        addAll(getObject(), all);
        return all;
    }

    private static void addAll(ViewGroup g, List all) {
        for (int i = 0; i < g.getChildCount(); i++) {
            all.Add(g.getChildAt(i));
            if (g.getChildAt(i) instanceof ViewGroup c)
                addAll(c, all);
        }
    }
}
