/*
 * Bundles every setting a time picker reads into one object of public, mutable fields that callers
 * assign directly. The only logic is in the constructor, which picks the theme resource. Every
 * other field starts at the Java default or at the literal beside it. Nothing here checks ranges
 * or ties fields together. Listeners, context, dates and container start null and stay null unless
 * a caller sets them.
 */
package picker.config;

import listener.OptionsSelectListener;
import listener.TimeChangeListener;
import listener.TimeSelectListener;
import theme.ThemeStyles;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerConfig {
    public int themeResId;                    // 主题样式ID
    public TimeChangeListener pickerListener;      // 日期选择监听器
    public Context context;                   // 上下文对象
    public String titleText;                  // 标题文本

    public View.OnClickListener clickListener; // 点击事件监听器
    public TimeSelectListener timeSelectListener; // 时间选择监听器

    public int itemsVisible;                   // 可见项数量
    public int lineSpacing;                    // 垂直间距
    public int labelUnit;                      // 标签单位
    public int dividerColorIndex;              // 分割线颜色索引
    public int gravityIndex;                   // 内容对齐方式索引
    public int textSizeTitle;                  // 标题文本大小

    public String labelYear;                   // 年份标签
    public String labelMonth;                  // 月份标签
    public String labelDay;                    // 日期标签
    public String labelHour;                   // 小时标签
    public String labelMinute;                 // 分钟标签
    public String submitText;                  // 提交按钮文本
    public String cancelText;                  // 取消按钮文本
    public int dividerColor;                   // 分割线颜色
    public OptionsSelectListener optionsSelectListener; // 选项选择监听器
    public Calendar startDate;                // 起始日期
    public Calendar endDate;                  // 结束日期
    public Calendar selectedDate;             // 已选日期
    public String labelSecond;                // 秒标签
    public ViewGroup contentContainer;        // 内容容器
    public boolean isTitleShown = false;      // 是否显示标题
    public boolean isLabelShown = false;      // 是否显示标签
    public boolean isHourShown = false;             //是否显示小时数
    public boolean isMinuteShown = false;           //是否显示分钟数
    /**
     * Six entries, the first three true and the other three false. Anyone holding this array
     * reference writes into the config's own array, so changes made through it take effect here.
     */
    public boolean[] flags = {true, true, true, false, false, false}; // 标志数组
    public boolean isSecondShown = false;            //是否显示秒数
    public boolean isCentered = false;        // 是否居中显示
    /**
     * isCyclic, textSizeDp and the index fields have no initializer, so they start as false or 0.
     */
    public boolean isCyclic;                         // 是否循环滚动
    public int textSizeDp;                           // 文本大小（dp）
    /**
     * Defaults to Gravity.CENTER, unlike gravityIndex, which starts at 0.
     */
    public int gravityValue = Gravity.CENTER;        // 重力值

    /**
     * Colors here are ARGB ints with alpha 0xFF, so each default is fully opaque.
     */
    public int titleColor = 0xFF057DFF;       // 标题颜色
    public int cancelColor = 0xFF057DFF;      // 取消按钮颜色
    public int submitColor = 0xFF000000;      // 提交按钮颜色
    public int bgColor = 0xFFFFFFFF;          // 背景颜色
    /**
     * Unlike dividerColor above, which starts at 0, this field has a non-zero default.
     */
    public int dividerColorValue = 0xFFF5F5F5;// 分割线颜色（实际使用）

    public int textSizeA = 17;                       // 主文本大小
    public int textSizeB = 18;                       // 次文本大小
    public int textSizeC = 18;                       // 第三段文本大小
    public int textColorOut = 0xFFA8A8A8;     // 外部文本颜色
    public int textColorCenter = 0xFF2A2A2A;  // 中心文本颜色
    public int textColorInner = 0xFFD5D5D5;   // 内部文本颜色
    public int textColorSelected = 0xFFFFFFFF;// 选中文本颜色
    public float lineSpacingMultiplier = 1.6F;       // 行间距倍数
    public boolean isCurved = true;                  // 是否弧形显示
    public boolean isLabelCentered = false;          // 标签是否居中
    public Typeface typeface = Typeface.MONOSPACE;   // 字体类型
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL; // 分割线样式
    public int itemsPerPage = 9;                     // 每页显示项数
    public boolean isOutsideCancelable = false;      // 外部点击是否可关闭

    /**
     * Only a themeAttr of exactly 1 selects ThemeStyles.THEME_ALTERNATE. 0, 2 or any other value
     * falls back to THEME_DEFAULT.
     */
    public TimePickerConfig(int themeAttr) {
        //设置默认主题
        if (themeAttr == 1) {
            themeResId = ThemeStyles.THEME_ALTERNATE;
        } else {
            themeResId = ThemeStyles.THEME_DEFAULT;
        }
    }

}
