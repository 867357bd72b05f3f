/*
 * Holds a tab bar fragment together with a fragment host, in one object that is typed as both a
 * fragment event listener and a fragment result listener.
 */
package app.navigation7;

import fragments.FragmentEventListener;
import fragments.FragmentResultListener;
import app.navigation9.FragmentHost;
import org.quasania.android.main.tabBar.TabBarFragment;

public final class TabBarFragmentHolder implements FragmentEventListener, FragmentResultListener {
    public final TabBarFragment fragment;
    public final FragmentHost listener;

    public TabBarFragmentHolder(TabBarFragment tabBarFragment, FragmentHost fragmentHost) {
        this.fragment = tabBarFragment;
        this.listener = fragmentHost;
    }
}
