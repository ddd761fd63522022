// Stand-in for androidx.appcompat:appcompat (AppCompatImageView): only the members this project calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView; the platform ImageView already supports image tinting. */
public class AppCompatImageView extends ImageView {
    public AppCompatImageView(Context context) {
        this(context, null);
    }

    public AppCompatImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppCompatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The app:srcCompat and app:tint attributes are not read here, unlike in the library's
        // AppCompatImageView.
        super(context, attrs, defStyleAttr);
    }
}
