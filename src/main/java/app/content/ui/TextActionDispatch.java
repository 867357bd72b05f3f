/*
 * Turns a fixed action index into one intent for a PackViewModel. invoke picks an intent singleton
 * by index, passes it to onIntent, then returns Unit so the object fits a no-argument Kotlin
 * callback. The index and view model are fixed at construction, so each instance sends the same
 * intent on every call.
 */
package app.content.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.pack.PackViewModel;
import app.pack.CacheOwner;
import app.pack.CompletionScreenItem;
import app.pack.ComposerHolder;
import app.pack.DurationFormatter;
import app.pack.DurationOptionsState;
import app.pack.GetIntroPackUseCase;
import app.pack.ItemType;
import app.pack.PackDataStore;

public final class TextActionDispatch implements Function0 {
    /**
     * Selects the intent. Values 0 to 7 map to named cases, and any other value, negative ones
     * included, falls to the default.
     */
    public final int index;
    public final PackViewModel f$0;

    public TextActionDispatch(PackViewModel packViewModel, int i) {
        this.index = i;
        this.f$0 = packViewModel;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                f$0.onIntent(GetIntroPackUseCase.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                f$0.onIntent(ItemType.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                f$0.onIntent(CompletionScreenItem.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                f$0.onIntent(CompletionScreenItem.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                f$0.onIntent(DurationOptionsState.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                f$0.onIntent(PackDataStore.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                f$0.onIntent(CacheOwner.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                f$0.onIntent(ComposerHolder.INSTANCE);
                return Unit.INSTANCE;
            // Reached for index 8 or any value outside 0 to 7, and sends DurationFormatter.
            default:
                f$0.onIntent(DurationFormatter.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
