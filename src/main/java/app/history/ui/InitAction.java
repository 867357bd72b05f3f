/*
 * Wraps a PlaybackHistoryViewModel and an id as a no-argument callback that posts one fixed event
 * to the view model and returns Unit. The id picks the event, and the ids cycle through three
 * events. Ids 0 and 3 send DurationFormatter, ids 1 and 4 send ListAdapter, and id 2 and any other
 * id send CacheOwner.
 */
package app.history.ui;

import app.navigation3.CacheOwner;
import app.navigation3.DurationFormatter;
import app.navigation3.ListAdapter;
import app.navigation3.PlaybackHistoryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InitAction implements Function0 {
    public final int id;
    public final PlaybackHistoryViewModel viewModel;

    public InitAction(PlaybackHistoryViewModel playbackHistoryViewModel, int i) {
        this.id = i;
        this.viewModel = playbackHistoryViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The id is fixed at construction, so each instance always posts the same event.
        switch (this.id) {
            case 0:
                this.viewModel.onEvent(DurationFormatter.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.onEvent(ListAdapter.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.onEvent(CacheOwner.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.viewModel.onEvent(DurationFormatter.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.viewModel.onEvent(ListAdapter.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.viewModel.onEvent(CacheOwner.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
