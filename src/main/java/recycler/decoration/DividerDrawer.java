/*
 * Abstract divider painter that inherits the DecorationConfig settings and leaves the drawing
 * itself to subclasses through onDraw.
 */
package recycler.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmevel.zubajie.utils.decoration.Gravity;

/**
 * Description: 分割线绘制相关
 */
public abstract class DividerDrawer extends DecorationConfig {
    /**
     * Takes two Gravity values besides the canvas, paint and bounds. Only the order in which
     * callers pass them tells them apart.
     */
    public abstract void onDraw(
            @NonNull RecyclerView parent,        // 父容器
            @NonNull Canvas canvas,              // 画布
            @NonNull Gravity direction,
            @NonNull Gravity direction1,
            @NonNull Paint drawPaint,            // 分割线画笔（Paint）
            @NonNull Rect rect                   // 布局边界（Rect）
    );
}
