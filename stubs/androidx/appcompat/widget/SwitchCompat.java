// Stand-in for androidx.appcompat:appcompat (SwitchCompat): only the members this project calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/** A two-state toggle switch, drawn and toggled by the platform Switch. */
public class SwitchCompat extends Switch {
    public SwitchCompat(Context context) {
        this(context, null);
    }

    public SwitchCompat(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.switchStyle);
    }

    public SwitchCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        // Drawn by the platform Switch, so app:thumbTint and app:trackTint are ignored; the
        // library draws its own thumb and track.
        super(context, attrs, defStyleAttr);
    }
}
