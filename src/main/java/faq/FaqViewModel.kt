package faq

import androidx.lifecycle.LiveData as f0_2

import app.faq.FetchFaqsUseCase

import app.flow3.BaseViewModel
import app.flow3.Navigator

import app.log.ForestTree

import app.mapper.Mapper

import app.util3.subscribeSingle

/**
 * Model that provides content for showing the FAQ list (items and answers).
 * This class provides access to an event processor, which is how the model
 * determines how to update it's state.
 */
class FaqViewModel(
    override val eventProcessor: FaqEventProcessor,
    private val getFAQsUseCase: FetchFaqsUseCase,
    val domainMapper: Mapper,
): BaseViewModel<ViewLoaded, FaqEventProcessor>() {
    /**
     * Loads only when no state exists yet, so reattaching after a load keeps the current content.
     */
    override fun attachNavigator(navigator: Navigator): f0_2 {
        if (state.current() == null) {
            // Drops any earlier pending subscription before starting a new load.
            disposables.clear()

            // Only the first emission is used; an empty flow reaches the error logger.
            disposables.add(
                getFAQsUseCase
                    .buildFlowFor(null)
                    .map(FaqLoadMapper(this, 0))
                    .firstOrError()
                    .subscribeSingle(
                        onSuccess = FaqLoadMapper(this, 1),
                        onError = ForestTree::e
                    )
            )
        }
        // The base navigator attachment runs whether or not loading started.
        return super.attachNavigator(navigator)
    }
}
