// Stand-in for com.github.li-xiaojun:XPopup (interfaces.OnCancelListener): only the members this project calls.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
