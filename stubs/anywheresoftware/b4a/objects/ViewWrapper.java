/*
 * Getters prefer layout-parameter values and fall back to the laid-out view. Setters create
 * absolute parameters when there are none, and store left or top only when the parameters are
 * absolute ones.
 */
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Stand-in for the B4A runtime's ViewWrapper: the members that all views share. Position and size
 * live in the view's layout parameters (panels are absolute layouts), so a value set is read back
 * at once, before the view is laid out.
 */
@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public BA ba;

    /** The view's layout parameters, made absolute ones when it has none yet; only setters make them. */
    private ViewGroup.LayoutParams lp() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp == null)
            getObject().setLayoutParams(lp = new AbsoluteLayout.LayoutParams(0, 0, 0, 0));
        return lp;
    }

    public int getLeft() {
        return getObject().getLayoutParams() instanceof AbsoluteLayout.LayoutParams a ? a.x : getObject().getLeft();
    }

    public void setLeft(int left) {
        if (lp() instanceof AbsoluteLayout.LayoutParams a)
            a.x = left;
        getObject().requestLayout();
    }

    public int getTop() {
        return getObject().getLayoutParams() instanceof AbsoluteLayout.LayoutParams a ? a.y : getObject().getTop();
    }

    public void setTop(int top) {
        if (lp() instanceof AbsoluteLayout.LayoutParams a)
            a.y = top;
        getObject().requestLayout();
    }

    public int getWidth() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp != null && lp.width >= 0 ? lp.width : getObject().getWidth();
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams lp = lp();
        lp.width = width;
        getObject().setLayoutParams(lp);
    }

    public int getHeight() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp != null && lp.height >= 0 ? lp.height : getObject().getHeight();
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams lp = lp();
        lp.height = height;
        getObject().setLayoutParams(lp);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Fades the view in or out over the given milliseconds. */
    public void SetVisibleAnimated(int duration, boolean visible) {
        View v = getObject();
        v.animate().cancel();
        if (visible) {
            v.setAlpha(0);
            v.setVisibility(View.VISIBLE);
            v.animate().alpha(1).setDuration(duration);
        } else
            v.animate().alpha(0).setDuration(duration).withEndAction(() -> v.setVisibility(View.GONE));
    }

    public void SetBackgroundImageNew(Bitmap bitmap) {
        getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
    }

    public void setPadding(int[] padding) {
        getObject().setPadding(padding[0], padding[1], padding[2], padding[3]);
    }

    public ViewParent getParent() {
        return getObject().getParent();
    }

    public void RemoveView() {
        if (getObject().getParent() instanceof ViewGroup g)
            g.removeView(getObject());
    }
}
