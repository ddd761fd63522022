/*
 * A search-style EditText that shows a clear icon in its right compound-drawable slot while it
 * holds text, and empties the field when that icon is tapped. All constructors lead to
 * initClearIcon, which picks the icon, hides it, registers the view as its own TextWatcher and
 * applies single-line search styling. afterTextChanged toggles the icon and onTouchEvent detects
 * taps on it. clearIconLocked freezes the icon in its current state.
 */
package com.calmevel.zubajie.page.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

import com.ddxf.c.zhzx.R;

import app.spantext.ResourceUtils;

/**
 * <description>带清除功能的输入框</description>
 */

public class ClearEditText extends AppCompatEditText implements
        TextWatcher {
    public Drawable clearIcon;
    public boolean clearIconLocked = false;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClearIcon();
    }

    public final void initClearIcon() {
        // Index 2 is the right drawable. A right drawable already set from XML is reused as the
        // clear icon; otherwise the default close icon is loaded.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.ic_search_close);
        }
        // Bounds must be set by hand because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, draws nothing for a drawable without bounds.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        // Starts hidden. The listener is registered only on the next line, so text supplied during
        // super construction does not show the icon until the text changes again.
        setClearIconVisible(false);
        addTextChangedListener(this);
        setHintTextColor(ResourceUtils.getColor(R.color.c_fore_171B1F_30));
        setSingleLine(true);
        setBackgroundResource(R.drawable.radius_15_solid_f7f7f7);
        setInputType(InputType.TYPE_CLASS_TEXT);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            setClearIconVisible(true);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lift is checked, and only while the right icon is showing, so a tap with
        // no icon visible goes straight to normal editing.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // The hit zone runs from width minus total right padding (padding, icon and
                // drawable padding) to width minus plain right padding. For example, width 300,
                // paddingRight 10 and total 50 give a zone of x between 250 and 290.
                boolean istouched =
                        (event.getX() > getWidth() - getTotalPaddingRight()) && (event.getX() < getWidth() - getPaddingRight());
                if (istouched) {
                    setText("");
                }
            }
        }
        // The event still reaches the base class, so cursor placement and focus handling run after
        // the field is cleared.
        return super.onTouchEvent(event);
    }

    public void setClearIconVisible(boolean visible) {
        // While locked, every call is ignored, including those from afterTextChanged, so the icon
        // keeps its current state.
        if (clearIconLocked) {
            return;
        }
        Drawable right = visible ? clearIcon : null;
        // Rebuilds the drawable set, keeping the left, top and bottom drawables and swapping only
        // the right slot.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

}
