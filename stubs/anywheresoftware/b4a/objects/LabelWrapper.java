package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

/** Stand-in for the B4A runtime's LabelWrapper: a TextView, its text size in sp. */
public class LabelWrapper extends ViewWrapper<TextView> {
    public String getText() {
        return getObject().getText().toString();
    }

    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    public void setTextSize(float size) {
        getObject().setTextSize(size);
    }

    public Typeface getTypeface() {
        return getObject().getTypeface();
    }
}
