/*
 * Describes one on-screen virtual control: its name, key list, position, scale, key and send
 * types, images with MD5 values, and display text. fastjson maps most fields to short JSON keys;
 * the image, text and hide-text fields are marked not to serialize, so they are read from JSON but
 * left out when the bean is written back. copy builds a separate instance with fresh position and
 * key objects, so editing the copy does not change the original. getName and getScale return
 * fallbacks instead of null or non-positive values.
 */
package com.privilin.hmcp.virtual.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class HmVirtualViewBean {
    /**
     * Fields marked serialize = false are filled on parsing but omitted from output JSON.
     */
    @JSONField(name = "cross_pic_rocker_direction", serialize = false)
    private String crossPicRockerDirection;
    @JSONField(name = "cross_pic_rocker_direction_MD5", serialize = false)
    private String crossPicRockerDirectionMD5;
    //保存时不做序列化
    @JSONField(name = "hide_text", serialize = false)
    private boolean hideText;
    @JSONField(name = "kT")
    private int keyType;
    @JSONField(name = "ks")
    private List<KeysDTO> keys;
    @JSONField(name = "n")
    private String name;
    //保存时不做序列化
    @JSONField(name = "pic_selected", serialize = false)
    private String picSelected;
    @JSONField(name = "pic_selected_MD5", serialize = false)
    private String picSelectedMD5;
    @JSONField(name = "pic_unselected", serialize = false)
    private String picUnselected;
    @JSONField(name = "pic_unselected_MD5", serialize = false)
    private String picUnselectedMD5;
    @JSONField(name = "p")
    private PositionDTO position;
    @JSONField(name = "s")
    private float scale;
    @JSONField(name = "sT")
    private int sendType;
    //保存时不做序列化
    @JSONField(name = "text_rocker_center", serialize = false)
        private String textRocketCenter;
    /**
     * Has no annotation, so fastjson uses the field name uuid as its key.
     */
    private String uuid;

    /**
     * Copies fields one by one into a new bean; returns null, not a partial copy, when position or
     * keys is null.
     */
    public HmVirtualViewBean copy(){
        HmVirtualViewBean hmVirtualViewBean = new HmVirtualViewBean();
        if (position == null || keys == null) {
            return null;
        }
        hmVirtualViewBean.setName(name);
        hmVirtualViewBean.setKeyType(keyType);
        hmVirtualViewBean.setSendType(sendType);
        // Copies the raw field, not getScale's result, so a stored 0 stays 0 and still reads as
        // 1.0 on the copy.
        hmVirtualViewBean.setScale(scale);
        // The image URLs picSelected, picUnselected and crossPicRockerDirection are copied
        // along with their MD5 fields.
        hmVirtualViewBean.setPicSelected(picSelected);
        hmVirtualViewBean.setPicUnselected(picUnselected);
        hmVirtualViewBean.setCrossPicRockerDirection(crossPicRockerDirection);
        // The copy keeps the same uuid, so the original and the copy share an identifier.
        hmVirtualViewBean.setUuid(uuid);
        {
            // A new PositionDTO receives the values, so moving or resizing the copy leaves the
            // original's position unchanged.
            PositionDTO pos = new PositionDTO();
            if (position != null) {
                pos.setX(position.getX());
                pos.setY(position.getY());
                pos.setH(position.getH());
                pos.setW(position.getW());
            } else {
                pos.setX(0.5);
                pos.setY(0.5);
                pos.setW(108);
                pos.setH(108);
            }
            hmVirtualViewBean.setPosition(pos);
        }
        {
            // Each key gets its own KeysDTO; an empty list yields an empty list, and a null
            // element throws NullPointerException at getCode.
            List<KeysDTO> copyKeysDTO = new ArrayList<>();
            // The loop variable hides the keys field, so inside the loop keys means the current
            // element.
            for (KeysDTO keys : keys) {
                KeysDTO temp = new KeysDTO();
                temp.setCode(keys.getCode());
                temp.setKey(keys.getKey());
                copyKeysDTO.add(temp);
            }
            hmVirtualViewBean.setKeys(copyKeysDTO);
        }
        // The MD5 values travel with the image addresses copied above, keeping each address and
        // its hash paired.
        hmVirtualViewBean.setPicSelectedMD5(picSelectedMD5);
        hmVirtualViewBean.setPicUnselectedMD5(picUnselectedMD5);
        hmVirtualViewBean.setCrossPicRockerDirectionMD5(crossPicRockerDirectionMD5);
        hmVirtualViewBean.setTextRocketCenter(textRocketCenter);
        hmVirtualViewBean.setHideText(hideText);
        return hmVirtualViewBean;
    }

    public String getCrossPicRockerDirection() {
        return crossPicRockerDirection;
    }

    public String getCrossPicRockerDirectionMD5() {
        return crossPicRockerDirectionMD5;
    }

    /**
     * False when the JSON omits hide_text.
     */
    public boolean getHideText() {
        return hideText;
    }

    public int getKeyType() {
        return keyType;
    }

    public List<KeysDTO> getKeys() {
        return keys;
    }

    public String getName() {
        // Returns an empty string instead of null, so callers can use the name without a null
        // check.
        return name == null ? "" : name;
    }

    public String getPicSelected() {
        return picSelected;
    }

    public String getPicSelectedMD5() {
        return picSelectedMD5;
    }

    public String getPicUnselected() {
        return picUnselected;
    }

    public String getPicUnselectedMD5() {
        return picUnselectedMD5;
    }

    public PositionDTO getPosition() {
        return position;
    }

    public float getScale() {
        // Any stored value of 0 or below, including an absent s key, reads as 1.0f; for example 0
        // gives 1.0 and 1.5 gives 1.5.
        return scale <= 0 ? 1.0f : scale;
    }

    public int getSendType() {
        return sendType;
    }

    public String getTextRocketCenter() {
        return textRocketCenter;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCrossPicRockerDirection(String crossPicRockerDirection) {
        this.crossPicRockerDirection = crossPicRockerDirection;
    }

    public void setCrossPicRockerDirectionMD5(String crossPicRockerDirectionMD5) {
        this.crossPicRockerDirectionMD5 = crossPicRockerDirectionMD5;
    }

    public void setHideText(boolean hideText) {
        this.hideText = hideText;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public void setKeys(List<KeysDTO> keys) {
        this.keys = keys;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicSelected(String picSelected) {
        this.picSelected = picSelected;
    }

    public void setPicSelectedMD5(String picSelectedMD5) {
        this.picSelectedMD5 = picSelectedMD5;
    }

    public void setPicUnselected(String picUnselected) {
        this.picUnselected = picUnselected;
    }

    public void setPicUnselectedMD5(String picUnselectedMD5) {
        this.picUnselectedMD5 = picUnselectedMD5;
    }

    public void setPosition(PositionDTO position) {
        this.position = position;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public void setTextRocketCenter(String textRocketCenter) {
        this.textRocketCenter = textRocketCenter;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        // Lists only uuid, name, keys, position, types and the raw scale; image, text and
        // hide-text fields are left out.
        return "HmVirtualViewBean{" +
                "uuid='" + uuid + '\'' +
                ", name='" + name + '\'' +
                ", keys=" + keys +
                ", position=" + position +
                ", keyType=" + keyType +
                ", sendType=" + sendType +
                ", scale=" + scale +
                '}';
    }

    /**
     * One key binding, written as JSON keys c for the code and k for the key string.
     */
    public static class KeysDTO {
        @JSONField(name = "c")
        private int code;
        @JSONField(name = "k")
        private String key;

        public KeysDTO() {
        }

        /**
         * Takes the key string first and the code second, the reverse of the field order above.
         */
        public KeysDTO(String key, int code) {
            this.key = key;
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public String getKey() {
            return key;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setKey(String key) {
            this.key = key;
        }

        @Override
        public String toString() {
            return "KeysDTO{" +
                    "key='" + key + '\'' +
                    ", code=" + code +
                    '}';
        }
    }

    /**
     * Placement of a control; with no annotations its JSON keys are h, w, x and y, and absent keys
     * leave 0.
     */
    public static class PositionDTO {
        private int h;
        private int w;
        private double x;
        private double y;

        public int getH() {
            return h;
        }

        public int getW() {
            return w;
        }

        public double getX() {
            return x;
        }

        public double getY() {
            return y;
        }

        public void setH(int h) {
            this.h = h;
        }

        public void setW(int w) {
            this.w = w;
        }

        public void setX(double x) {
            this.x = x;
        }

        public void setY(double y) {
            this.y = y;
        }

        @Override
        public String toString() {
            return "PositionDTO{" +
                    "x=" + x +
                    ", y=" + y +
                    ", w=" + w +
                    ", h=" + h +
                    '}';
        }
    }
}
