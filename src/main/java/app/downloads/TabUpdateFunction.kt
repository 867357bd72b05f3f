/*
 * Holds three unrelated jobs in one Function1, chosen by the constructor that built it. Kind 0
 * puts a list of courses back in the download queue. Kind 1 turns eligible courses into flagged
 * course files, downloads them, then continues with ListCallable kind 11. Kind 2 updates the tab
 * bar's profile icon and indicator.
 */
package app.downloads

import android.view.View
import callables.ListCallable
import content.Course
import content.CourseFile
import downloaditems.DownloadItem
import org.quasania.android.R
import org.quasania.android.main.tabBar.TabBarFragment
import tabactions.TabAction
import tabviews.TabBarViews

class TabUpdateFunction : Function1<Any, Any> {
    /**
     * Set only by the constructors: 2 for the fragment one, 1 for (store, value, enabled), 0 for
     * (store, enabled, value). Only argument order tells the last two apart.
     */
    val kind: Int
    val value: Int
    val enabled: Boolean
    /**
     * An OfflineContentManager for kinds 0 and 1 and a TabBarFragment for kind 2; invoke casts it
     * according to kind.
     */
    val owner: Any

    constructor(value: Int, enabled: Boolean, fragment: TabBarFragment) {
        kind = 2
        this.value = value
        this.enabled = enabled
        owner = fragment
    }

    constructor(store: OfflineContentManager, value: Int, enabled: Boolean) {
        kind = 1
        owner = store
        this.value = value
        this.enabled = enabled
    }

    constructor(store: OfflineContentManager, enabled: Boolean, value: Int) {
        kind = 0
        owner = store
        this.enabled = enabled
        this.value = value
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any): Any {
        return when (kind) {
            0 -> {
                val offlineContentManager = owner as OfflineContentManager
                val courses = it as List<Course>

                // Each course id is removed from the queue one at a time before the whole list is
                // enqueued again.
                for (course in courses) {
                    offlineContentManager.downloadQueue.remove(listOf(course.id))
                }

                offlineContentManager.downloadQueue.enqueue(
                    courses.map { course -> DownloadItem(course.id) },
                    enabled,
                    emptyList(),
                    value,
                )

                io.reactivex.rxjava3.core.Completable.complete()
            }

            1 -> {
                val contentUpdate = owner as OfflineContentManager
                val coursesToDownload = it as List<Course>

                if (coursesToDownload.isEmpty()) {
                    io.reactivex.rxjava3.core.Single.just(emptyList<Any>())
                } else {
                    // Only courses that are not yet downloaded, are enabled and are downloadable
                    // get mapped, and each mapped CourseFile is copied with its flag set to true.
                    val downloadable = coursesToDownload.filter { course ->
                        !course.isDownloaded && course.isEnabled && course.isDownloadable
                    }
                    val files = downloadable.map { course ->
                        CourseFile.copyWithFlag(contentUpdate.courseFileMapper.map(course) as CourseFile, true)
                    }
                    val fileIds = files.map { file -> file.id }
                    val download = io.reactivex.rxjava3.core.Completable.defer(DownloadCallable(contentUpdate, files, enabled, fileIds, value, 1))
                    val prepare = io.reactivex.rxjava3.core.Single.defer(ListCallable(11, contentUpdate, downloadable))
                    // The download has to complete before ListCallable kind 11 runs over the same
                    // filtered courses to produce the Single.
                    download.andThen(prepare)
                }
            }

            else -> {
                val fragment = owner as TabBarFragment
                val views = it as TabBarViews

                // value serves as the icon resource for the profile item, in whichever navigation
                // view exists.
                views.bottomNavigation?.menu?.findItem(R.id.profile_nav_graph)?.setIcon(value)
                views.navigationView?.menu?.findItem(R.id.profile_nav_graph)?.setIcon(value)

                if (enabled) {
                    fragment.runAction(TabAction(fragment, 1))
                }

                // When enabled is false the indicator is INVISIBLE, so it keeps its layout space.
                views.indicator.visibility = if (!enabled) View.INVISIBLE else View.VISIBLE
                Unit
            }
        }
    }
}
