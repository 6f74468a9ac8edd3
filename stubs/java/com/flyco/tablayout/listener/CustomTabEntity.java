// Stand-in for FlycoTabLayout's com.flyco.tablayout.listener.CustomTabEntity: one tab of a
// CommonTabLayout (title, icon when selected, icon when not selected).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
