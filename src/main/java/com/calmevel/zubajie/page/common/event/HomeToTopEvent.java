/*
 * Event carrying one public int, styleType, which is zero until assigned.
 */
package com.calmevel.zubajie.page.common.event;

import androidx.annotation.Keep;

@Keep
public class HomeToTopEvent {
    public int styleType;
}
