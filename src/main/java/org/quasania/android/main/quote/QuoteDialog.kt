/*
 * A bottom-sheet dialog that shows the quote named by its navigation arguments. onCreate sets the
 * style, which onCreateDialog then reads through theme. onViewCreated starts one load while the
 * view model's state is still empty and always observes that state. onDismiss starts a background
 * completable on the quote repository, replacing the previous one. Both subscriptions are stored
 * on the view model, so a repeat call disposes the older one first.
 */
package org.quasania.android.main.quote

import quotes.QuoteScreenInit
import quotes.QuoteDialogTheme
import quotes.QuoteEventHandler
import quotes.QuoteLifecycleAction
import quotes.QuoteNavArgs
import quotes.QuoteRequestHandler
import quotes.LazyInitializer
import quotes.QuoteViewModel
import quotes.QuoteLoadingState
import disposables.DisposeUtils
import datasources.QuoteDataSource
import callbacks.DisposableConsumer
import singles.QuoteMapper
import handlers.ErrorHandlerConsumer
import requests.QuoteRequestAction
import adapters.LiveDataObserver
import mappers.BooleanMapper
import options.SubscriptionOptions
import completables.QuoteCompletable
import threads.WorkSchedulers
import schedulers.defaultScheduler
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.navArgs
import states.QuoteState
import org.quasania.android.R
import org.quasania.presentation.features.base.BaseBottomSheetDialogFragment

@StabilityInferred(parameters = 0)
class QuoteDialog :
    BaseBottomSheetDialogFragment<QuoteState>(QuoteScreenInit.INSTANCE) {

    /**
     * Casts the lazily built value on each read of viewModel.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInitializer(this, 0))
    val viewModel: QuoteViewModel
        get() = viewModelLazy.value as QuoteViewModel
    private val navArgs by navArgs<QuoteNavArgs>()
    private val quoteLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInitializer(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, because theme there returns the style set here.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog_Quote)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return QuoteDialogTheme(requireContext(), theme, 0)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the binding is applied again each time the dialog returns to the
        // foreground.
        withBinding(QuoteEventHandler(this, 0))
    }

    override fun onDismiss(dialog: DialogInterface) {
        val model = viewModel
        // Replace any pending dismiss work with a new background completable
        model.dismissSubscription?.let { DisposeUtils.dispose(it) }
        val completable = QuoteCompletable(QuoteDataSource(model.quoteRepository, 2), 1)
            .subscribeOn(WorkSchedulers.io)
        val observer = DisposableConsumer(SubscriptionOptions(10, false), BooleanMapper(4), 0)
        completable.a(observer)
        // Kept so that the next dismiss disposes it before starting another.
        model.dismissSubscription = observer
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel
        val quoteHash = navArgs.quoteHash
        val source = navArgs.source
        val state = model.state
        // Load the quote only while no state has been published yet
        if (state.value == null) {
            // Setting a non-null loading state before subscribing means later view creations for
            // the same view model skip this block, even while the request is still running.
            state.value = QuoteLoadingState
            model.loadSubscription?.let { DisposeUtils.dispose(it) }
            val quote = model.quoteSource.loadQuote(quoteHash)
            val mappedQuote = QuoteMapper(quote, SubscriptionOptions(13, false), 1)
            val single = QuoteMapper(mappedQuote, ErrorHandlerConsumer(QuoteRequestHandler(model, 0), 15), 0)
                .j(WorkSchedulers.io)
                .g(defaultScheduler())
            // Two consumers: one built from QuoteRequestAction, which also receives the navigation
            // source, and one from QuoteRequestHandler.
            val observer = DisposableConsumer(
                ErrorHandlerConsumer(QuoteRequestAction(model, source, 29), 16),
                ErrorHandlerConsumer(QuoteRequestHandler(model, 1), 17),
                1
            )
            single.h(observer)
            // Stored so that a later load disposes this one first.
            model.loadSubscription = observer
        }
        // Equal consecutive states are not delivered again. The observation ends with the view,
        // and each new view observes afresh.
        state.distinctUntilChanged()
            .observe(viewLifecycleOwner, LiveDataObserver(QuoteEventHandler(this, 1)))
        withBinding(QuoteLifecycleAction(this))
    }
}
