/*
 * Holds one virtual control layout read with fastjson: shared appearance settings, two lists of
 * on-screen controls for keyboard and xbox, and virtual mouse settings. Each list element is an
 * HmVirtualViewBean describing one control. Missing JSON keys leave objects and lists null and
 * numbers at their Java defaults, except where a field initializer or getter supplies a fallback.
 * Several image address fields are public with no setter, so anything assigning them goes straight
 * to the field.
 */
package com.privilin.hmcp.virtual.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class HmVirtualLayoutBean {
    /**
     * Public as well as exposed through its getter and setter, so it can be read or replaced
     * directly.
     */
    public ConfigDTO config;
    private List<HmVirtualViewBean> keyboard;
    private MouseDTO mouse;
    private List<HmVirtualViewBean> xbox;

    public ConfigDTO getConfig() {
        return config;
    }

    /**
     * Null when the JSON has no keyboard entry; callers must check before iterating.
     */
    public List<HmVirtualViewBean> getKeyboard() {
        return keyboard;
    }

    /**
     * Null when the JSON has no mouse entry.
     */
    public MouseDTO getMouse() {
        return mouse;
    }

    /**
     * Null when the JSON has no xbox entry.
     */
    public List<HmVirtualViewBean> getXbox() {
        return xbox;
    }

    public void setConfig(ConfigDTO config) {
        this.config = config;
    }

    public void setKeyboard(List<HmVirtualViewBean> keyboard) {
        this.keyboard = keyboard;
    }

    public void setMouse(MouseDTO mouse) {
        this.mouse = mouse;
    }

    public void setXbox(List<HmVirtualViewBean> xbox) {
        this.xbox = xbox;
    }

    /**
     * Layout-wide settings: joystick range, image addresses each paired with an MD5 value, and
     * xbox opacity and reset behaviour.
     */
    public static class ConfigDTO {

        //自定义摇杆可移动到离中间点的最大允许距离
        @JSONField(name = "center_to_boundary_scale")
        private float centerToBoundaryScale;
        //使用默认键值
        private String default_layout;
        //图片md5
        private volatile String pic_common_bg_selected_MD5;
        //图片md5
        private volatile String pic_common_bg_unselected_MD5;
        //摇杆中央原点图片地址
        public volatile String pic_rocker_center;
        private volatile String pic_rocker_center_MD5;
        //摇杆上的方向指示器图片地址
        public volatile String pic_rocker_direction;
        private volatile String pic_rocker_direction_MD5;

        /**
         * Public and volatile with only a getter, so writes come through the field itself.
         */
        public volatile String pic_common_bg_selected;

        public volatile String pic_common_bg_unselected;

        //xbox 虚拟键盘透明度
        private float xbox_alpha = 1.0f;
        //xbox 虚拟按键抬起时摇杆是否回到中心点，默认为0
        private int xbox_joystick_center_reset = 0;

        /**
         * Read from the JSON key center_to_boundary_scale; 0 when the key is absent, since this
         * field has no initializer.
         */
        public float getCenterToBoundaryScale() {
            return centerToBoundaryScale;
        }

        public String getDefault_layout() {
            return default_layout;
        }

        public String getPic_common_bg_selected() {
            return pic_common_bg_selected;
        }

        public String getPic_common_bg_selected_MD5() {
            return pic_common_bg_selected_MD5;
        }

        public String getPic_common_bg_unselected() {
            return pic_common_bg_unselected;
        }

        public String getPic_common_bg_unselected_MD5() {
            return pic_common_bg_unselected_MD5;
        }

        public String getPic_rocker_center() {
            return pic_rocker_center;
        }

        public String getPic_rocker_center_MD5() {
            return pic_rocker_center_MD5;
        }

        public String getPic_rocker_direction() {
            return pic_rocker_direction;
        }

        public String getPic_rocker_direction_MD5() {
            return pic_rocker_direction_MD5;
        }

        /**
         * Returns 1.0f when the JSON omits the key, because the field initializer survives; only
         * an explicit value replaces it.
         */
        public float getXbox_alpha() {
            return xbox_alpha;
        }

        /**
         * 0 unless the JSON supplies another value, because of the field initializer.
         */
        public int getXbox_joystick_center_reset() {
            return xbox_joystick_center_reset;
        }

        public void setCenterToBoundaryScale(float centerToBoundaryScale) {
            this.centerToBoundaryScale = centerToBoundaryScale;
        }

        public void setDefault_layout(String default_layout) {
            this.default_layout = default_layout;
        }

        public void setPic_common_bg_selected_MD5(String pic_common_bg_selected_MD5) {
            this.pic_common_bg_selected_MD5 = pic_common_bg_selected_MD5;
        }

        public void setPic_common_bg_unselected_MD5(String pic_common_bg_unselected_MD5) {
            this.pic_common_bg_unselected_MD5 = pic_common_bg_unselected_MD5;
        }

        public void setPic_rocker_center_MD5(String pic_rocker_center_MD5) {
            this.pic_rocker_center_MD5 = pic_rocker_center_MD5;
        }

        public void setPic_rocker_direction_MD5(String pic_rocker_direction_MD5) {
            this.pic_rocker_direction_MD5 = pic_rocker_direction_MD5;
        }

        public void setXbox_alpha(float xbox_alpha) {
            this.xbox_alpha = xbox_alpha;
        }

        public void setXbox_joystick_center_reset(int xbox_joystick_center_reset) {
            this.xbox_joystick_center_reset = xbox_joystick_center_reset;
        }
    }

    //鼠标配置
    public static class MouseDTO {
        //虚拟鼠标左击按钮敏感度
        private float btn_sensitivity;
        private int mode; //模式 0 触屏模式   1 触摸板模式
        private float sensitivity; //鼠标灵敏度

        public float getBtn_sensitivity() {
            // Any stored value of 0 or below, including an absent key, reads as 1.0f; for example
            // -0.5 gives 1.0 and 0.8 gives 0.8, while the setter still stores the raw value.
            return btn_sensitivity <= 0 ? 1.0f : btn_sensitivity;
        }

        public int getMode() {
            return mode;
        }

        /**
         * Unlike the button sensitivity this has no fallback, so an absent key reads as 0.
         */
        public float getSensitivity() {
            return sensitivity;
        }

        public void setBtn_sensitivity(float btn_sensitivity) {
            this.btn_sensitivity = btn_sensitivity;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setSensitivity(float sensitivity) {
            this.sensitivity = sensitivity;
        }
    }
}
