/*
 * Function0 that sends a fixed event to the IntroNavigationViewModel through i: kind 0 sends
 * SortRenderer.a and any other kind sends DomainMapper.a. It always returns Unit.
 */
package app.compose5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import intro.DomainMapper;
import intro.IntroNavigationViewModel;
import intro.SortRenderer;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final IntroNavigationViewModel viewModel;

    public DispatchAction(IntroNavigationViewModel introNavigationViewModel, int kind) {
        this.kind = kind;
        this.viewModel = introNavigationViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.i(SortRenderer.a);
                return Unit.INSTANCE;
            // Every kind other than 0 lands here, not just 1.
            default:
                this.viewModel.i(DomainMapper.a);
                return Unit.INSTANCE;
        }
    }
}
