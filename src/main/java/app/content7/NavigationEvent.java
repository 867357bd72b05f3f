/*
 * Turns a SearchViewModel and a variant number into a no-argument callback that sends one fixed
 * search event to the view model.
 */
package app.content7;

import app.search3.SearchCleared;
import app.search3.SearchFiltersApplied;
import app.search3.SearchInitialized;
import app.search.SearchOpened;
import app.search3.SearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationEvent implements Function0 {
    public final int variant;
    public final SearchViewModel viewModel;

    public NavigationEvent(SearchViewModel searchViewModel, int n) {
        this.variant = n;
        this.viewModel = searchViewModel;
    }

    /**
     * Variant 0 and any value above 4 send SearchCleared. Variants 1 and 3 both send SearchOpened,
     * 2 sends SearchInitialized, and 4 sends SearchFiltersApplied. Negative values also fall to
     * the default branch and clear. Each branch returns Unit.
     */
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                this.viewModel.handleEvent(SearchCleared.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                this.viewModel.handleEvent(SearchOpened.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                this.viewModel.handleEvent(SearchInitialized.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                this.viewModel.handleEvent(SearchOpened.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                this.viewModel.handleEvent(SearchFiltersApplied.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                this.viewModel.handleEvent(SearchCleared.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
