/*
 * One function object serves several reactive steps of WidgetTabViewModel, chosen by kind. Kind 2
 * turns a selected-filter optional into a flow that pairs the filter with a collection view item.
 * It does this by combining the collection, sorting option and player mode flows and sending each
 * triple through kind 3. Kind 3 maps a triple to an optional view item and calls the force-update
 * use case first when the collection is empty. Kind 0 calls that use case for an empty collection,
 * kind 1 logs errors, and any other kind passes a ViewState to the view model state.
 */
package app.widget.tab

import app.collection.model.CollectionModel
import app.collection.view.CollectionViewItemParams
import app.category.ContentKind
import app.course.details.PlayerMode
import app.course.details.PlayerModeManagerImpl
import app.filter2.SelectedFilterOptionViewItem
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success

/**
 * The input's expected type depends on kind, so a mismatched input throws ClassCastException.
 */
class ViewModelFunction(val viewModel: WidgetTabViewModel, private val kind: Int) : Function1<Any?, Any?> { override fun invoke(input: Any?): Any? {
    when (kind) {
        0 -> {
            val collectionOp = input as Optional2<*>
            // A present collection needs no work, so the step completes at once.
            return if (collectionOp is Empty) viewModel.forceUpdateContentUseCase(null) else io.reactivex.rxjava3.core.Completable.complete()
        }

        1 -> {
            val t = input as Throwable
            timber.log.Timber.e(t)
            // After this the view model's onCleared finds no disposable to hand off.
            viewModel.disposable = null
            return Unit
        }

        2 -> {
            val filterOpt = input as Optional2<*>
            val collectionFlow = if (filterOpt is Success) {
                val selectedFilterOptionViewItem = filterOpt.get() as SelectedFilterOptionViewItem

                // Only the first item's id is used, and first() throws if the option has no items.
                val collectionId = selectedFilterOptionViewItem.items.first().id

                val collectionItemFlow = viewModel.getCollectionByIdUseCase(collectionId)

                val selectedSortingOptionFlow = viewModel.collectionSortingOptionManager.observeSortingOption(collectionId)

                // The cast fails unless the manager is a PlayerModeManagerImpl.
                val playerModeFlow = (viewModel.playerModeManager as PlayerModeManagerImpl).observeMode()

                // combineLatest waits until all three flows have emitted, then emits again
                // whenever any of them changes.
                io.reactivex.rxjava3.core.Flowable.combineLatest(collectionItemFlow, selectedSortingOptionFlow, playerModeFlow) { collection, sortingOption, playerMode ->
                    TripleFactory(collection, sortingOption, playerMode)
                }.J { ViewModelFunction(viewModel, 3).invoke(it) as io.reactivex.rxjava3.core.Flowable<*> }
            } else
                io.reactivex.rxjava3.core.Flowable.just(Empty)
            // Pairs the selected filter with the loaded collection
            return collectionFlow.map({ collection: Any? -> Pair(filterOpt, collection) })
        }

        3 -> {
            val trio = input as Triple<*, *, *>
            val collectionOpt = trio.first as Optional2<*>
            val sortingOpt = trio.second as Optional2<*>
            val playerMode = trio.third as PlayerMode
            return if (collectionOpt is Empty)
                // Empty is emitted only after the use case's Completable completes.
                viewModel.forceUpdateContentUseCase(null).andThen(io.reactivex.rxjava3.core.Flowable.just(Empty))
            else {
                val params = CollectionViewItemParams(
                    collectionOpt.get() as CollectionModel,
                    sortingOption = sortingOpt.getOrNull() as ContentKind?,
                    playerMode = playerMode.mode,
                )
                val collectionViewItem = viewModel.collectionDomainMapper.map(params)
                // A null mapping result becomes Empty rather than a Success.
                io.reactivex.rxjava3.core.Flowable.just(if (collectionViewItem != null) Success(collectionViewItem) else Empty)
            }
        }

        else -> {
            val viewState = input as ViewState
            viewModel.state.j(viewState)
            return Unit
        }
    }
}
}
