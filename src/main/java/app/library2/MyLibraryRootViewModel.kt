package app.library2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.content.target.SortOrder
import contentinfo.AccessScope
import app.mylibrary.MyLibrarySortingViewItem
import app.mylibrary.SortItem
import app.playlist2.PlaylistRepository
import app.sorting.SortingOptionRepository
import app.sorting2.SortingOptionViewItem
import app.util3.subscribeFlowable
import contentinfo.ContentItem as PlaylistModel
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import timber.log.Timber
import ui.pillbar.PillBarViewItem

/**
 * The My Library tab's state: the user's stored playlists in the sort order picked on the tab
 * (the "MyLibraryRootSortingOption" selection, kept beyond this view model), as the library root
 * (SessionListLambda case 1) builds its [MyLibraryRootViewItem]. Filters apply to saved sessions
 * and series, which this version does not store: the pill bar stays empty.
 */
class MyLibraryRootViewModel(
    private val playlistRepository: PlaylistRepository,
    private val sortingOptionRepository: SortingOptionRepository,
) : ViewModel() {
    private val state = MutableLiveData<MyLibraryRootViewItem>()
    private val disposables = CompositeDisposable()

    /** Loads on the first call only; later calls hand out the same state. */
    fun getState(): LiveData<MyLibraryRootViewItem> {
        if (disposables.size() == 0) {
            disposables += Flowable.combineLatest(
                playlistRepository.observeAllModels().map { all -> all.filter { it.accessScope == AccessScope.User } },
                sortingOptionRepository.observeSelectedOption(),
                ::toViewItem,
            ).subscribeFlowable(state::postValue) { Timber.e(it) }
        }
        return state
    }

    fun onSortingSelected(item: SortItem) {
        sortingOptionRepository.selectSortingOption(SortingOptionViewItem(item.id, item.title))
    }

    override fun onCleared() {
        disposables.dispose()
    }

    companion object {
        /** An option id that names no sort order (the repository's first, empty one) sorts by the first. */
        fun toViewItem(playlists: List<PlaylistModel>, selected: SortingOptionViewItem): MyLibraryRootViewItem {
            val sortItems = SortOrder.values().map { SortItem(it.name, it.title) }
            val selectedItem = sortItems.firstOrNull { it.id == selected.id } ?: sortItems.first()
            val sorted = when (SortOrder.valueOf(selectedItem.id)) {
                SortOrder.Recents -> playlists.sortedByDescending { it.updatedAt }
                SortOrder.RecentlyAdded -> playlists.sortedByDescending { it.createdAt }
                SortOrder.Alphabetical -> playlists.sortedBy { it.title.lowercase() }
            }
            return MyLibraryRootViewItem(
                ArrayList(sorted),
                PillBarViewItem(emptyList(), emptyList()),
                MyLibrarySortingViewItem(sortItems, selectedItem),
            )
        }
    }
}
