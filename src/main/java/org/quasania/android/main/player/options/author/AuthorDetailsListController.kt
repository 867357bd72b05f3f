/*
 * Turns an author's content, held as one view item, into Epoxy list models. Theory and life
 * content are split into pack rows followed by sublist rows, while practice content becomes pack
 * rows only. Callers push data through setAuthorContentSearchResult, which queues a rebuild only
 * when the item changes, and buildModels then reads the stored item. Each row loads its image with
 * Glide when bound, and clicks go to the two public callbacks, which clearLambdas resets to null.
 */
package org.quasania.android.main.player.options.author

import android.net.Uri
import android.view.View

import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget

import dn.ItemSearchHorizontalRowBinding
import dn.ItemSearchPackHorizontalRowBinding

import ov.AuthorDetailsWithContentViewItem
import ov.ContentType
import ov.SearchResultViewItem

import qg.SearchResultPackModel_
import qg.SearchResultSublistModel_

import vq.isDarkTheme

import ze.glideWith
import ze.loadInto
import ze.prepareFor

import org.quasania.android.R

class AuthorDetailsListController : EpoxyController() {

  /**
   * Gets the tapped result and the adapter position of its row; while null, more-options taps do
   * nothing.
   */
  var onMoreOptionsClicked: ((SearchResultViewItem, Int) -> Unit)? = null
  var onContentResultClicked: ((SearchResultViewItem) -> Unit)? = null

  /**
   * Null until the first setAuthorContentSearchResult call, so earlier builds add no models.
   */
  private var authorDetailsWithContentViewItem: AuthorDetailsWithContentViewItem? = null

  private fun buildMixedContent(searchResults: List<SearchResultViewItem>) {
    // Pack rows are added before the rest, so results [Pack A, Theory B, Pack C] show as A, C, B.
    val packContent = searchResults.filter { it.contentType == ContentType.Pack }
    buildPackSublist(packContent)
    val sublistResult = searchResults.filter { it.contentType != ContentType.Pack }
    buildSublist(sublistResult)
  }

  private fun buildPackSublist(searchResults: List<SearchResultViewItem>) {
    searchResults.forEachIndexed { index, searchResult ->
      SearchResultPackModel_().apply {
        // Pack models are keyed by subtitle and position and sublist models by title, so two sublist
        // results with the same title in one build produce duplicate model IDs.
        id(searchResult.subtitle, index.toLong())
        searchResult(searchResult)
        onClickListener(onPackItemClick())
        onBind { model, holder, _ ->
          holder.dataBinding?.invalidateAll()
          val root: View = holder.dataBinding.root
          val binding = holder.dataBinding as ItemSearchPackHorizontalRowBinding
          val item = model.searchResult()
          val request = glideWith(root.context).load(Uri.parse(item.imageUrl.toString()))
          request.prepareFor(root)
          // Placeholder and error share one gradient, so a failed load looks the same as a pending
          // one.
          request.placeholder(R.drawable.gradient_slate_rectangle)
            .error(R.drawable.gradient_slate_rectangle)
            .loadInto(binding.image)
        }
      }.also { add(it) }
    }
  }

  private fun buildSublist(searchResults: List<SearchResultViewItem>) {
    searchResults.forEach { searchResult ->
      SearchResultSublistModel_().apply {
        id(searchResult.title)
        showMoreOptions(searchResult.showMoreOptions)
        searchResult(searchResult)
        clickListener(onSublistItemClick())
        moreOptionsClickListener(onSublistMoreOptionsClick())
        // Each sublist row takes one span, whatever the grid's span count.
        spanSizeOverride { _, _, _ -> 1 }
        onBind { model, holder, _ ->
          holder.dataBinding?.invalidateAll()
          val root: View = holder.dataBinding.root
          val item = model.searchResult()
          val binding = holder.dataBinding as ItemSearchHorizontalRowBinding
          val request = glideWith(root.context).load(Uri.parse(item.imageUrl.toString()))
          request.prepareFor(root)
          request.placeholder(R.drawable.gradient_slate_rectangle)
            .error(R.drawable.gradient_slate_rectangle)
            .loadInto(binding.image)
          binding.moreOptionsButton.visibility = View.GONE
          // Set the right vertical bars
          if (item.useTrackBars) {
            // The raw resource is chosen by the current theme, light or dark.
            Glide.with(root.context)
              .load(if (root.context.isDarkTheme()) R.raw.track_bars_dark else R.raw.track_bars)
              .into(DrawableImageViewTarget(binding.track))
          } else {
            Glide.with(root.context)
              .load(R.drawable.ic_vertical_bars).loadInto(binding.track)
          }
        }
      }.also { add(it) }
    }
  }

  override fun buildModels() {
    // With no item set, the list is built empty.
    val authorContentSearchResult = authorDetailsWithContentViewItem ?: return
    when(authorContentSearchResult.contentType) {
      ContentType.Theory -> buildMixedContent(authorContentSearchResult.theoryResults)
      ContentType.Life -> buildMixedContent(authorContentSearchResult.lifeResults)
      // Practice content skips the split and becomes pack rows only, and any other type adds
      // nothing.
      ContentType.Practice -> buildPackSublist(authorContentSearchResult.practiceResults)
      else -> {}
    }
  }

  private fun onSublistItemClick(): OnModelClickListener<SearchResultSublistModel_, DataBindingEpoxyModel.DataBindingHolder> {
    return OnModelClickListener { model, _, _, _ ->
        onContentResultClicked?.invoke(model.searchResult())
    }
  }

  private fun onSublistMoreOptionsClick(): OnModelClickListener<SearchResultSublistModel_, DataBindingEpoxyModel.DataBindingHolder> {
    // The position passed on is the adapter position Epoxy reports at click time.
    return OnModelClickListener { model, _, _, position ->
      onMoreOptionsClicked?.invoke(model.searchResult(), position)
    }
  }

  private fun onPackItemClick(): OnModelClickListener<SearchResultPackModel_, DataBindingEpoxyModel.DataBindingHolder> {
    return OnModelClickListener { model, _, _, _ ->
      onContentResultClicked?.invoke(model.searchResult())
    }
  }

  fun setAuthorContentSearchResult(viewItem: AuthorDetailsWithContentViewItem) {
    val oldList = this.authorDetailsWithContentViewItem
    this.authorDetailsWithContentViewItem = viewItem
    // A rebuild is queued only if the item differs both by equals and by hash code. On the first
    // call oldList is null, which differs from viewItem and from its hash code, so a build runs.
    // Cancelling first drops any queued build, so only the latest item is built.
    if (oldList != viewItem && oldList?.hashCode() != this.authorDetailsWithContentViewItem?.hashCode()) {
      cancelPendingModelBuild()
      requestModelBuild()
    }
  }

  /**
   * After this call, clicks on any row reach no callback until new lambdas are assigned.
   */
  fun clearLambdas() {
    onContentResultClicked = null
    onMoreOptionsClicked = null
  }
}
