package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

/** Stand-in for the B4A runtime's StringUtils. */
public class StringUtils {
    /** The height of the text laid out in the label's width, with its font. */
    public int MeasureMultilineTextHeight(Object label, CharSequence text) {
        TextView tv = (TextView) label;
        ConcreteViewWrapper w = new ConcreteViewWrapper();
        w.setObject(tv);
        int width = Math.max(0, w.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight());
        return StaticLayout.Builder.obtain(text, 0, text.length(), tv.getPaint(), width)
                .setIncludePad(tv.getIncludeFontPadding()).build().getHeight();
    }
}
