/*
 * Holds the views of one inflated layout as public final fields, which the constructor sets once
 * and which never change afterwards. getRoot returns the DrawerLayout at the top of the layout, as
 * the ViewBinding contract asks.
 */
package org.quasania.android.databinding;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

/**
 * View binding of fragment_tab_bar_container: the drawer root with the bottom and side
 * navigation of the tabs.
 */
public final class FragmentTabBarContainerBinding implements ViewBinding {
    public final DrawerLayout rootView;
    public final View badgeProfile;
    public final BottomNavigationView bottomNavigation;
    public final View navDivider;
    public final View navShadow;
    public final NavigationView sideNavigation;

    /**
     * Stores the views exactly as passed, without null checks, so callers must hand in the views
     * found in the inflated layout.
     */
    public FragmentTabBarContainerBinding(DrawerLayout rootView, View badgeProfile, BottomNavigationView bottomNavigation, View navDivider, View navShadow, NavigationView sideNavigation) {
        this.rootView = rootView;
        this.badgeProfile = badgeProfile;
        this.bottomNavigation = bottomNavigation;
        this.navDivider = navDivider;
        this.navShadow = navShadow;
        this.sideNavigation = sideNavigation;
    }

    @Override
    public DrawerLayout getRoot() {
        return this.rootView;
    }
}
