/*
 * Callbacks that virtual control views use to report button, mouse and joystick touches, and
 * clicks on the view itself, to their host.
 */
package com.privilin.hmcp.virtual.listeners;

import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;
import com.privilin.hmcp.virtual.views.HmBaseVirtualView;

import java.util.List;

public interface HmVirtualViewListener {

    void onBtnTouchEvent(int action, List<HmVirtualViewBean.KeysDTO> keys, int touchX, int touchY);

    void onMouseTouchEvent(int mouseAction, int keyAction, int wheelAction, int mouseX, int mouseY);

    void onRockerTouchEvent(int touchType, List<HmVirtualViewBean.KeysDTO> keys, int id, int action, int keyAction, int keyValue, float touchX, float touchY);

    /**
     * Passes the view that was clicked to the host.
     */
    void onClickListener(HmBaseVirtualView hmBaseVirtualView);


}
