/*
 * Turns the search result handed to setSearchResult into Epoxy models for a list. setSearchResult
 * stores the result and the no-results flag, then schedules a rebuild. buildModels then shows
 * full-width suggestion rows, or one kind of result section picked by the result's type. Each
 * sublist builder sets a two-column grid, gives its models ids, and wires clicks to the nullable
 * callback properties. Each builder also loads the item's image on every bind.
 */
package org.quasania.android.main.search

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import com.airbnb.epoxy.EpoxyController
import cl.ImageAdapters
import jm.ItemSearchHorizontalRowBinding
import jm.ItemSearchPackHorizontalRowBinding
import jm.ItemSearchPlaylistHorizontalRowBinding
import jm.ItemSearchSpeakerHorizontalRowBinding
import org.quasania.android.R
import uv.GroupedSearchViewItem
import uv.SearchResult
import uv.SearchResultType.CONVERSATION
import uv.SearchResultType.COURSE
import uv.SearchResultType.PACK
import uv.SearchResultType.PERSON
import uv.SearchResultType.PLAYLIST
import uv.SearchResultType.SHOW
import xe.ImageLoader
import yf.PackModel
import yf.PlaylistModel
import yf.SearchResultModel
import yf.SpeakerModel
import yf.SuggestionModel

@StabilityInferred(parameters = 0)
class SearchListController : EpoxyController() {

    /**
     * Null until the first setSearchResult call, and buildModels adds no models while it stays
     * null.
     */
    private var groupedSearchResult: GroupedSearchViewItem? = null
    /**
     * Picks the suggestion list buildModels uses when there are no sections: true gives
     * noResultsSuggestions, false gives suggestions.
     */
    private var isNoResultsFound: Boolean = false

    /**
     * The click listeners read these callbacks at click time, not at build time, so a callback
     * replaced after a build still takes effect, and a null one turns the click into a no-op.
     */
    var onSuggestionClicked: ((String, Int) -> Unit)? = null
    var onSearchResultClicked: ((SearchResult, Int) -> Unit)? = null
    var onMoreOptionsClicked: ((SearchResult, Int) -> Unit)? = null
    var onReadMoreResultClicked: ((SearchResult) -> Unit)? = null
    var onSpeakerResultClicked: ((SearchResult, Int) -> Unit)? = null

    override fun buildModels() {
        // Returning here before any result is set leaves the list empty.
        val result = groupedSearchResult ?: return
        // With no result sections, suggestions are shown instead
        if (result.sectionCount() == 0) {
            buildSuggestionsList(if (isNoResultsFound) result.noResultsSuggestions else result.suggestions)
        } else {
            // Each pass builds only one section type, and a type with no branch here adds no
            // models.
            when (result.type) {
                PLAYLIST -> buildPlaylistSublist(result.playlists)
                PACK -> buildPackSublist(result.packs)
                CONVERSATION -> buildSublist(result.conversations)
                COURSE -> buildSublist(result.courses)
                PERSON -> buildSpeakerSublist(result.persons)
                SHOW -> buildSublist(result.shows)
                else -> {
                }
            }
        }
    }

    /**
     * The old result is captured before the field is overwritten, because the comparison below
     * needs both.
     */
    fun setSearchResult(groupedSearchViewItem: GroupedSearchViewItem, isNoResultsFound: Boolean) {
        val previousResult = groupedSearchResult
        groupedSearchResult = groupedSearchViewItem

        // Rebuild only when the new result or the no-results flag differs from the previous one
        if ((previousResult == groupedSearchViewItem || previousResult?.hashCode() == groupedSearchResult?.hashCode()) &&
            this.isNoResultsFound == isNoResultsFound
        ) {
            // The new item is already stored, so a later rebuild started elsewhere still uses it.
            // Results count as unchanged when equals holds or their hashCode values match.
            return
        }
        // The flag is written only after the check, because the check reads the old value.
        this.isNoResultsFound = isNoResultsFound
        // Any build already scheduled is dropped, so the next build sees the latest state.
        cancelPendingModelBuild()
        requestModelBuild()
    }

    /**
     * The built listeners look these properties up when clicked, so after this every click does
     * nothing.
     */
    fun clearLambdas() {
        onSuggestionClicked = null
        onSearchResultClicked = null
        onReadMoreResultClicked = null
        onMoreOptionsClicked = null
        onSpeakerResultClicked = null
    }

    private fun buildSuggestionsList(suggestionList: List<String>) {
        for (suggestionItem in suggestionList) {
            add(SuggestionModel().apply {
                // The id is the text's hash, so equal suggestion strings, such as "jazz" listed
                // twice, get the same id.
                id(suggestionItem.hashCode())
                suggestion(suggestionItem)
                clickListener { model, _, _, position ->
                    onSuggestionClicked?.invoke(model.suggestion(), position)
                }
                // A span size of 2 makes each suggestion take a full row in the two-column grid
                // the sublist builders set up.
                spanSizeOverride { _, _, _ -> 2 }
            })
        }
    }

    private fun buildSublist(sublist: List<SearchResult>) {
        // Each result below spans 1 column, so the results lay out two per row.
        adapter.spanCount = 2
        for (item in sublist) {
            add(SearchResultModel().apply {
                // The key and the id are joined with an underscore, so key "talk" with id 42 gives
                // "talk_42", and results sharing a key keep distinct ids.
                id(
                    StringBuilder(item.key).append("_").append(item.id).toString()
                )
                searchResult(item)
                clickListener { model, _, _, position ->
                    onSearchResultClicked?.invoke(model.searchResult(), position)
                }
                // Unlike the other callbacks, read-more passes only the result, with no position.
                readMoreListener { model, _, _, _ ->
                    onReadMoreResultClicked?.invoke(model.searchResult())
                }
                moreOptionsListener { model, _, _, position ->
                    onMoreOptionsClicked?.invoke(model.searchResult(), position)
                }
                isTruncated(item.isTruncated)
                spanSizeOverride { _, _, _ -> 1 }
                // Runs on every bind, so a recycled row reloads its own image. invalidateAll marks
                // the data binding dirty so it re-renders with this model's values.
                onBind { model, holder, _ ->
                    holder.dataBinding?.invalidateAll()
                    val root = holder.dataBinding.root
                    val searchResult = model.searchResult()
                    // This cast throws ClassCastException if the holder's binding is of any other
                    // class.
                    val binding = holder.dataBinding as ItemSearchHorizontalRowBinding
                    val request = ImageLoader.with(root.context).load(Uri.parse(searchResult.imageUrl.toString()))
                    ImageAdapters.prepareForView(request, root)
                    // The same slate gradient serves as both placeholder and error image.
                    ImageAdapters.loadInto(
                        request.placeholder(R.drawable.gradient_slate_rectangle)
                            .error(R.drawable.gradient_slate_rectangle),
                        binding.resultImage
                    )
                }
            })
        }
    }

    private fun buildPackSublist(list: List<SearchResult>) {
        adapter.spanCount = 2
        for (item in list) {
            add(PackModel().apply {
                // Packs use the key alone as id, unlike buildSublist's key_id form.
                id(item.key)
                searchResult(item)
                clickListener { model, _, _, position ->
                    onSearchResultClicked?.invoke(model.searchResult(), position)
                }
                onBind { model, holder, _ ->
                    holder.dataBinding?.invalidateAll()
                    val root = holder.dataBinding.root
                    val binding = holder.dataBinding as ItemSearchPackHorizontalRowBinding
                    val searchResult = model.searchResult()
                    val request = ImageLoader.with(root.context).load(Uri.parse(searchResult.imageUrl.toString()))
                    ImageAdapters.prepareForView(request, root)
                    ImageAdapters.loadInto(
                        request.placeholder(R.drawable.gradient_slate_rectangle)
                            .error(R.drawable.gradient_slate_rectangle),
                        binding.packImage
                    )
                }
            })
        }
    }

    private fun buildPlaylistSublist(list: List<SearchResult>) {
        adapter.spanCount = 2
        for (item in list) {
            add(PlaylistModel().apply {
                // Playlists are also keyed by key alone, and their clicks share
                // onSearchResultClicked with packs and other results.
                id(item.key)
                searchResult(item)
                clickListener { model, _, _, position ->
                    onSearchResultClicked?.invoke(model.searchResult(), position)
                }
                onBind { model, holder, _ ->
                    holder.dataBinding?.invalidateAll()
                    val root = holder.dataBinding.root
                    val binding = holder.dataBinding as ItemSearchPlaylistHorizontalRowBinding
                    val searchResult = model.searchResult()
                    val request = ImageLoader.with(root.context).load(Uri.parse(searchResult.imageUrl.toString()))
                    ImageAdapters.prepareForView(request, root)
                    ImageAdapters.loadInto(
                        request.placeholder(R.drawable.gradient_slate_rectangle)
                            .error(R.drawable.gradient_slate_rectangle),
                        binding.playlistImage
                    )
                }
            })
        }
    }

    private fun buildSpeakerSublist(list: List<SearchResult>) {
        adapter.spanCount = 2
        for (item in list) {
            add(SpeakerModel().apply {
                // Speakers are keyed by item.id, and their clicks go to onSpeakerResultClicked
                // instead of onSearchResultClicked.
                id(item.id)
                searchResult(item)
                clickListener { model, _, _, position ->
                    onSpeakerResultClicked?.invoke(model.searchResult(), position)
                }
                onBind { model, holder, _ ->
                    holder.dataBinding?.invalidateAll()
                    val root = holder.dataBinding.root
                    val binding = holder.dataBinding as ItemSearchSpeakerHorizontalRowBinding
                    val searchResult = model.searchResult()
                    // Speakers without a picture fall back to the default head image
                    val request = ImageLoader.with(root.context).load(Uri.parse(searchResult.imageUrl.toString()))
                        .placeholder(R.drawable.gradient_slate_rectangle)
                        .error(R.drawable.head_default)
                    // Placeholder and error are already set on the request here, so the request is
                    // passed to loadInto without further changes.
                    ImageAdapters.prepareForView(request, root)
                    ImageAdapters.loadInto(request, binding.speakerImage)
                }
            })
        }
    }
}
