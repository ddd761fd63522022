// Stand-in for androidx.appcompat:appcompat (AppCompatEditText): only the members this project calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** An EditText with the platform edit-text style. */
public class AppCompatEditText extends EditText {
    public AppCompatEditText(Context context) {
        this(context, null);
    }

    public AppCompatEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public AppCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        // Uses the platform editTextStyle and applies no background tint, unlike the library,
        // which uses its own style attribute and tint.
        super(context, attrs, defStyleAttr);
    }
}
