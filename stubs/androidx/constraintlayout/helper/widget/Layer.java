// Stand-in for androidx.constraintlayout:constraintlayout (Layer): only the members this project calls.
package androidx.constraintlayout.helper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A helper view placed over a group of views in a ConstraintLayout (here a plain view). */
public class Layer extends View {
    public Layer(Context context) {
        this(context, null);
    }

    public Layer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Layer(Context context, AttributeSet attrs, int defStyleAttr) {
        // Referenced views are not tracked, so moving or scaling this view leaves them alone,
        // unlike the library's Layer.
        super(context, attrs, defStyleAttr);
    }
}
