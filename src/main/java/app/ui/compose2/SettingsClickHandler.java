/*
 * Zero-argument click callback that sends one fixed event object, chosen by variant, to a
 * ConfirmationCodeViewModel.
 */
package app.ui.compose2;

import confirmationcode.AuthorDomainMapper;
import confirmationcode.BackgroundColorMapper;
import app.confirmationcode.ConfirmationCodeViewModel;
import confirmationcode.DomainMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsClickHandler implements Function0 {
    public final int variant;
    /**
     * Receives every event. One view model can back several handlers that differ only in variant.
     */
    public final ConfirmationCodeViewModel viewModel;

    public SettingsClickHandler(ConfirmationCodeViewModel confirmationCodeViewModel, int i) {
        this.variant = i;
        this.viewModel = confirmationCodeViewModel;
    }

    @Override
    public final Object invoke() {
        // 0 sends DomainMapper and 1 sends BackgroundColorMapper. Any other value, including a
        // negative one, sends AuthorDomainMapper. Each branch returns Unit.
        switch (this.variant) {
            case 0:
                this.viewModel.onEvent(DomainMapper.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.onEvent(BackgroundColorMapper.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.viewModel.onEvent(AuthorDomainMapper.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
