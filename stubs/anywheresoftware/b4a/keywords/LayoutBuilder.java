package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the B4A runtime's layout loader: creates the views of res/layout/NAME.xml in a
 * parent, runs the layout's designer script, binds the views to the module's fields and events.
 */
public class LayoutBuilder {
    private static int width, height;
    private static double scale = 1;

    public static void LoadLayout(String name, ViewGroup parent, BA ba) throws Exception {
        Context c = parent.getContext();
        int first = parent.getChildCount();
        // Views come from the Android layout resource res/layout/NAME, unlike B4A, which loads the
        // layout from a NAME.bal designer file in the assets.
        LayoutInflater.from(c).inflate(c.getResources().getIdentifier(name, "layout", c.getPackageName()), parent, true);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        for (int i = first; i < parent.getChildCount(); i++)
            collect(parent.getChildAt(i), views);
        ConcreteViewWrapper p = new ConcreteViewWrapper();
        p.setObject(parent);
        width = p.getWidth() > 0 ? p.getWidth() : c.getResources().getDisplayMetrics().widthPixels;
        height = p.getHeight() > 0 ? p.getHeight() : c.getResources().getDisplayMetrics().heightPixels;
        String pkg = ba.className.substring(0, ba.className.lastIndexOf('.'));
        Class.forName(pkg + ".designerscripts.LS_" + name)
                .getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
                .invoke(null, ba, parent, new LayoutValues(), new HashMap<>(), views, width, height, Common.Density);
        Class<?> module = Class.forName(ba.className);
        Object instance = ba.eventsTarget != null ? ba.eventsTarget : ba.context;
        for (Map.Entry<String, ViewWrapperAndAnchor> e : views.entrySet())
            bind(ba, module, instance, e.getKey(), e.getValue().vw.getObject());
    }

    private static void collect(View v, Map<String, ViewWrapperAndAnchor> views) {
        if (v.getId() != View.NO_ID) {
            ConcreteViewWrapper w = new ConcreteViewWrapper();
            w.setObject(v);
            views.put(v.getResources().getResourceEntryName(v.getId()).toLowerCase(Locale.ROOT), new ViewWrapperAndAnchor(w));
        }
        if (v instanceof ViewGroup g)
            for (int i = 0; i < g.getChildCount(); i++)
                collect(g.getChildAt(i), views);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(BA ba, Class<?> module, Object instance, String name, View v) throws Exception {
        try {
            Field f = module.getField("_" + name);
            AbsObjectWrapper w = (AbsObjectWrapper) f.getType().getDeclaredConstructor().newInstance();
            w.setObject(v);
            if (w instanceof ViewWrapper<?> vw)
                vw.ba = ba;
            f.set(Modifier.isStatic(f.getModifiers()) ? null : instance, w);
        } catch (NoSuchFieldException e) {
            // the module does not keep this view
        }
        if (ba.subExists(name + "_click"))
            v.setOnClickListener(x -> ba.raiseEvent(x, name + "_click"));
        if (ba.subExists(name + "_longclick"))
            v.setOnLongClickListener(x -> {
                ba.raiseEvent(x, name + "_longclick");
                return true;
            });
    }

    /** The scale that scaleAll applies: 1 + rate * ((width + height) / (320dip + 430dip) - 1). */
    public static void setScaleRate(double rate) {
        scale = 1 + rate * ((width + height) / (Common.Density * (320 + 430)) - 1);
    }

    /** Scales the position and size of every view. */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        for (ViewWrapperAndAnchor v : views.values()) {
            v.vw.setLeft((int) (v.vw.getLeft() * scale));
            v.vw.setTop((int) (v.vw.getTop() * scale));
            v.vw.setWidth((int) (v.vw.getWidth() * scale));
            v.vw.setHeight((int) (v.vw.getHeight() * scale));
        }
    }

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }
}
