// Stand-in for com.github.li-xiaojun:XPopup (interfaces.OnConfirmListener): only the members this project calls.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
