/*
 * Keeps tab bar state in BehaviorSubjects that each start at Empty, so a new subscriber at once
 * gets the latest value or Empty. MainTabsViewModel.reselectTab pushes a ScrollToTop event into
 * the public navigationEventSubject. observeTabChanges hands that stream to listeners on the main
 * thread. getTabName turns a tab graph id into a label for log lines.
 */
package app.navigation7

import app.scroll.widgets.TabBarManager
import app.util.optional.Empty
import app.util.optional.Optional2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.quasania.android.R

class TabBarManagerImpl : TabBarManager {

    val currentTabSubject: BehaviorSubject<Optional2<Int>> =
        BehaviorSubject.createDefault<Optional2<Int>>(Empty)
    private val tabChangeSubject: BehaviorSubject<Optional2<Int>> =
        BehaviorSubject.createDefault<Optional2<Int>>(Empty)
    private val tabBarVisibilitySubject: BehaviorSubject<Optional2<Boolean>> =
        BehaviorSubject.createDefault<Optional2<Boolean>>(Empty)
    val navigationEventSubject: BehaviorSubject<Optional2<Any>> =
        BehaviorSubject.createDefault<Optional2<Any>>(Empty)

    private var selectedTabId: Int? = null

    override fun getCurrentTab(): Optional2<Int> {
        // Returns Empty when the subject holds no value.
        return currentTabSubject.value ?: Empty
    }

    fun observeTabChanges(): Flowable<Optional2<Any>> {
        return navigationEventSubject
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .toFlowable(BackpressureStrategy.LATEST)
    }

    companion object {
        @JvmStatic
        fun getTabName(tabGraphId: Int?): String {
            // Every label ends with a space, and any other id, null included, gives "Not found ".
            return when (tabGraphId) {
                R.id.home_nav_graph -> "Home "
                R.id.explore_nav_graph -> "Explore "
                R.id.my_library_nav_graph -> "My Library "
                R.id.profile_nav_graph -> "Profile "
                R.id.side_menu_nav_graph -> "Side Menu "
                else -> "Not found "
            }
        }
    }
}
