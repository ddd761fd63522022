/*
 * Base for one anti-aliased indicator cell view; subclasses draw with the shared paint and change
 * their look in select and deselect.
 */
package com.calmevel.zubajie.page.common.widget.indicator;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

public abstract class IndicatorCell extends View {
    public Paint paint;

    public IndicatorCell(Context context) {
        super(context);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public abstract void select();
    public abstract void deselect();
}
