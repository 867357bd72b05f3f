/*
 * Composable Function2 lambda holding content, enabled, source and navigator, whose branch is
 * fixed by the constructor that built it. The four-argument constructor sets kind 0, which
 * composes CommonHelpers.ChartEffects with content and enabled wrapped in an AuthorDomainMapper.
 * The five-argument one sets kind 1, which calls SortRenderer.renderNavigation.
 */
package app.ui.lambdas3;

import app.callbacks.AuthorDomainMapper;

import app.navargs.ZenleLorSettingsViewModel;

import com.bumptech.glide.CommonHelpers;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.quasania.presentation.analytics.NavigationSource;

public final class NavigationLambda implements Function2 {
    public final int kind;
    public final Function0 content;
    public final boolean enabled;
    public final NavigationSource source;
    public final ZenleLorSettingsViewModel navigator;

    /**
     * The flags argument is never read; this constructor always yields kind 1.
     */
    public NavigationLambda(Function0 content, boolean enabled, NavigationSource source, ZenleLorSettingsViewModel navigator, int flags) {
        this.kind = 1;
        this.content = content;
        this.enabled = enabled;
        this.source = source;
        this.navigator = navigator;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                Composer composerImpl = (Composer) composer;
                // Runs the effects only when shouldExecute accepts the changed bits; otherwise
                // skipToGroupEnd passes over the group.
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    boolean enabled = this.enabled;
                    CommonHelpers.ChartEffects(enabled, this.source, this.navigator, new AuthorDomainMapper(5, this.content, enabled), composer, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The incoming changed value is unboxed but discarded, and
                // ComposeHelpers.keyFor(1) supplies the flags instead; this branch has no skip
                // check.
                int changedFlags = ComposeHelpers.keyFor(1);
                SortRenderer.renderNavigation(this.content, this.enabled, this.source, this.navigator, composer2, changedFlags);
                return Unit.INSTANCE;
        }
    }

    public NavigationLambda(boolean enabled, NavigationSource source, ZenleLorSettingsViewModel navigator, Function0 content) {
        this.kind = 0;
        this.enabled = enabled;
        this.source = source;
        this.navigator = navigator;
        this.content = content;
    }
}
