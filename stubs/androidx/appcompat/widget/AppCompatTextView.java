// Stand-in for androidx.appcompat:appcompat (AppCompatTextView): only the members this project calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView; the platform TextView already supports the tinting and auto-size the app uses. */
public class AppCompatTextView extends TextView {
    public AppCompatTextView(Context context) {
        this(context, null);
    }

    public AppCompatTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AppCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // No app: attributes, such as app:autoSizeTextType, are read here, unlike in the library's
        // AppCompatTextView.
        super(context, attrs, defStyleAttr);
    }
}
