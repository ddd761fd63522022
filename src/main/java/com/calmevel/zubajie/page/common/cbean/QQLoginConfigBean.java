/*
 * Holds remote login configuration (URLs, JavaScript snippets and success-URL prefixes) and passes
 * it between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * match field for field in the same order: one byte for the boolean, then twelve strings. The
 * no-argument constructor and the setters let the object be filled from elsewhere. CREATOR
 * rebuilds it from a parcel.
 */
package com.calmevel.zubajie.page.common.cbean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class QQLoginConfigBean implements Parcelable {
    private boolean useOfficial;
    private String wzryLoginUrl;
    private String jsUser;
    private String jsPass;
    private String jsWzyd;
    private String jsDelCookie;
    private String wzrySuccPre;
    private String wzydSuccPre;
    private String cookieUrl;
    private String wzydLoginUrl;
    private String certInitUrl;
    private String certInitSuccUrl;
    private String certResultUrl;

    public QQLoginConfigBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as a single byte, 1 for true and 0 for false. The Parcel constructor
        // reads any non-zero byte back as true.
        dest.writeByte(this.useOfficial ? (byte) 1 : (byte) 0);
        // The strings follow in a fixed order, and the Parcel constructor reads them back one by
        // one. Adding, removing or reordering a field here without the same change there shifts
        // every later value into the wrong field. Null strings come back as null.
        dest.writeString(this.wzryLoginUrl);
        dest.writeString(this.jsUser);
        dest.writeString(this.jsPass);
        dest.writeString(this.jsWzyd);
        dest.writeString(this.jsDelCookie);
        dest.writeString(this.wzrySuccPre);
        dest.writeString(this.wzydSuccPre);
        dest.writeString(this.cookieUrl);
        dest.writeString(this.wzydLoginUrl);
        dest.writeString(this.certInitUrl);
        dest.writeString(this.certInitSuccUrl);
        dest.writeString(this.certResultUrl);
    }

    /**
     * Must read in exactly the order writeToParcel wrote: the boolean byte first, then the twelve
     * strings in the same sequence.
     */
    public QQLoginConfigBean(Parcel in) {
        this.useOfficial = in.readByte() != 0;
        this.wzryLoginUrl = in.readString();
        this.jsUser = in.readString();
        this.jsPass = in.readString();
        this.jsWzyd = in.readString();
        this.jsDelCookie = in.readString();
        this.wzrySuccPre = in.readString();
        this.wzydSuccPre = in.readString();
        this.cookieUrl = in.readString();
        this.wzydLoginUrl = in.readString();
        this.certInitUrl = in.readString();
        this.certInitSuccUrl = in.readString();
        this.certResultUrl = in.readString();
    }

    /**
     * The Android framework uses this to rebuild instances from a Parcel and to size typed arrays.
     * newArray returns an array filled with nulls.
     */
    public static final Parcelable.Creator<QQLoginConfigBean> CREATOR = new Parcelable.Creator<QQLoginConfigBean>() {
        @Override
        public QQLoginConfigBean createFromParcel(Parcel source) {
            return new QQLoginConfigBean(source);
        }

        @Override
        public QQLoginConfigBean[] newArray(int size) {
            return new QQLoginConfigBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns zero because no field holds a file descriptor.
        return 0;
    }

    public String getCertInitSuccUrl() {
        return certInitSuccUrl;
    }

    public String getCertInitUrl() {
        return certInitUrl;
    }

    public String getCertResultUrl() {
        return certResultUrl;
    }

    public String getCookieUrl() {
        return cookieUrl;
    }

    public String getJsDelCookie() {
        return jsDelCookie;
    }

    public String getJsPass() {
        return jsPass;
    }

    public String getJsUser() {
        return jsUser;
    }

    public String getJsWzyd() {
        return jsWzyd;
    }

    public String getWzryLoginUrl() {
        return wzryLoginUrl;
    }

    public String getWzrySuccPre() {
        return wzrySuccPre;
    }

    public String getWzydLoginUrl() {
        return wzydLoginUrl;
    }

    public String getWzydSuccPre() {
        return wzydSuccPre;
    }

    public boolean isUseOfficial() {
        return useOfficial;
    }

    public void setCertInitSuccUrl(String certInitSuccUrl) {
        this.certInitSuccUrl = certInitSuccUrl;
    }

    public void setCertInitUrl(String certInitUrl) {
        this.certInitUrl = certInitUrl;
    }

    public void setCertResultUrl(String certResultUrl) {
        this.certResultUrl = certResultUrl;
    }

    public void setCookieUrl(String cookieUrl) {
        this.cookieUrl = cookieUrl;
    }

    public void setJsDelCookie(String jsDelCookie) {
        this.jsDelCookie = jsDelCookie;
    }

    public void setJsPass(String jsPass) {
        this.jsPass = jsPass;
    }

    public void setJsUser(String jsUser) {
        this.jsUser = jsUser;
    }

    public void setJsWzyd(String jsWzyd) {
        this.jsWzyd = jsWzyd;
    }

    public void setUseOfficial(boolean useOfficial) {
        this.useOfficial = useOfficial;
    }

    public void setWzryLoginUrl(String wzryLoginUrl) {
        this.wzryLoginUrl = wzryLoginUrl;
    }

    public void setWzrySuccPre(String wzrySuccPre) {
        this.wzrySuccPre = wzrySuccPre;
    }

    public void setWzydLoginUrl(String wzydLoginUrl) {
        this.wzydLoginUrl = wzydLoginUrl;
    }

    public void setWzydSuccPre(String wzydSuccPre) {
        this.wzydSuccPre = wzydSuccPre;
    }
}
