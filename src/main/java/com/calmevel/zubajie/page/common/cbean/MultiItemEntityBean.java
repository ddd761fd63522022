/*
 * Wraps one payload of any type with an integer view type, so a multi-type list adapter from the
 * BaseRecyclerViewAdapterHelper library can choose a layout for each row through getItemType. Each
 * row can also carry a grid span size, an ad flag, a checked flag and an untyped extra object. All
 * of these are plain mutable fields, read and written through accessors.
 */
package com.calmevel.zubajie.page.common.cbean;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.calmevel.zubajie.page.common.ItemType;

@Keep
public class MultiItemEntityBean<T> implements MultiItemEntity {

    /**
     * Raw view-type codes for the int constructors. The ItemType constructors store the enum
     * ordinal instead, so both numbering schemes start at zero and overlap.
     */
    public static final int ITEM_TYPE0 = 0;
    public static final int ITEM_TYPE1 = 1;
    public static final int ITEM_TYPE2 = 2;
    public static final int ITEM_TYPE3 = 3;
    public static final int ITEM_TYPE4 = 4;
    public static final int ITEM_TYPE5 = 5;
    public static final int ITEM_TYPE6 = 6;
    public static final int ITEM_TYPE7 = 7;
    public static final int ITEM_TYPE8 = 8;

    private int itemType;
    private T t;
    /**
     * Stays zero unless the three-argument int constructor or setSpanSize sets it.
     */
    private int spanSize;
    private boolean hasAd;
    private Object extendData;
    private boolean isChecked;

    public MultiItemEntityBean(int itemType, T t) {
        this.t = t;
        this.itemType = itemType;
    }

    public MultiItemEntityBean(int itemType, int spanSize, T t) {
        super();
        this.t = t;
        this.spanSize = spanSize;
        this.itemType = itemType;
    }

    public MultiItemEntityBean(ItemType itemType, T t, Object object) {
        this.t = t;
        // Stores the ordinal, so reordering ItemType constants changes the stored view type. For
        // example, the first constant maps to 0, the same value as ITEM_TYPE0.
        this.itemType = itemType.ordinal();
        this.extendData = object;
    }

    public MultiItemEntityBean(ItemType itemType, T t) {
        this.t = t;
        this.itemType = itemType.ordinal();
    }

    /**
     * Leaves the payload null, so getT returns null until setT is called.
     */
    public MultiItemEntityBean(int itemType) {
        this.itemType = itemType;
    }


    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }


    public boolean isChecked() {
        return isChecked;
    }


    public T getT() {
        return t;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public void setT(T t) {
        this.t = t;
    }

    public Object getExtendData() {
        return extendData;
    }

    public void setExtendData(Object extendData) {
        this.extendData = extendData;
    }

    public boolean isHasAd() {
        return hasAd;
    }

    public void setHasAd(boolean hasAd) {
        this.hasAd = hasAd;
    }
}
