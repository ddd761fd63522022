// Stand-in for io.github.h07000223:flycoTabLayout (CustomTabEntity).
package com.flyco.tablayout.listener;

/** One tab of a CommonTabLayout: title and selected/unselected icon resources (0 = no icon). */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
