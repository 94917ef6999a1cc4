package androidx.core.widget;

import android.widget.TextView;

/** Stand-in for androidx's TextViewCompat (androidx is not served here): hands on to the TextView's own auto-size. */
public class TextViewCompat {
    public static void setAutoSizeTextTypeWithDefaults(TextView textView, int autoSizeTextType) {
        // This calls the platform method at every API level. androidx's version does so only from
        // API 27, and below that goes through AutoSizeableTextView.
        textView.setAutoSizeTextTypeWithDefaults(autoSizeTextType);
    }
}
