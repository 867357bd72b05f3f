/*
 * Function2 used as a Compose body, with kind choosing between two levels. Kind 0 works out the
 * dark-theme flag, from fragment.contentLists or from the system setting, and wraps a remembered
 * kind-1 instance in TypographyProvider.Provide. Kind 1 draws TalvoVioSheet with a remembered
 * SwitchFunction0 callback plus the darkTheme, sheetContent and sheetOptions values read from the
 * same state. Both kinds skip their work when the composer allows it.
 */
package app.meditation.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.quasania.presentation.features.bottomsheet.talvovio.TalvoVioFragment;

import app.async.SwitchFunction0;
import app.functions.ModifierOps;
import app.lambdas.ComposableLambdaKt;
import app.meditation.dialog.TalvoVioDialogKt;
import app.navigation9.StateHolder;
import androidx.compose.runtime.Composer;
import app.ui.typography.TypographyProvider;

public final class TalvoVioComposable implements Function2 {
    public final int kind;
    public final TalvoVioFragment fragment;

    public TalvoVioComposable(TalvoVioFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.kind) {
            case 0: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                // Starts true so that the forced-dark path needs no extra assignment, and only the
                // system-theme branch can change it.
                boolean darkTheme = true;
                // shouldCompose is false only when the low two bits of changed are exactly 2 (for
                // example changed=2 or 6). Bit 0 goes to shouldExecute as the force flag.
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composerImpl = (Composer)composer;
                if(composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    TalvoVioFragment fragment = this.fragment;
                    // When the state's darkTheme is true, dark is forced. Otherwise
                    // isSystemInDarkTheme decides.
                    if(((ContentLists)fragment.contentLists.getValue()).darkTheme) {
                        // The two branches open replace groups with different keys so each keeps
                        // its own slots. endReplaceGroup below closes whichever one was opened,
                        // and this pairing must stay balanced.
                        composerImpl.startReplaceGroup(-1403031441);
                    }
                    else {
                        composerImpl.startReplaceGroup(-1707826335);
                        darkTheme = ModifierOps.isSystemInDarkTheme(composer);
                    }

                    composerImpl.endReplaceGroup(false);
                    // The kind-1 lambda is remembered under a fixed key, so the same instance is
                    // reused across recompositions instead of being rebuilt.
                    TypographyProvider.Provide(null, null, darkTheme, ComposableLambdaKt.rememberComposableLambda(-578269598, new TalvoVioComposable(fragment, 1), composer), composer, 0xC00, 3);
                }
                else {
                    // When execution is skipped, skipToGroupEnd keeps the previously composed
                    // output for this group.
                    composerImpl.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default: {
                TalvoVioFragment fragment = this.fragment;
                StateHolder contentLists = fragment.contentLists;
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composerImpl = (Composer)composer;
                if(composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    // The callback is rebuilt only when the fragment instance changed or nothing
                    // is remembered yet (the Empty sentinel). Otherwise the same callback object
                    // is reused, so the sheet receives a stable function.
                    boolean fragmentChanged = composerImpl.changedInstance(fragment);
                    Object callback = composerImpl.rememberedValue();
                    if(fragmentChanged || callback == Composer.Companion.getEmpty()) {
                        callback = new SwitchFunction0(14, fragment);
                        composerImpl.updateRememberedValue(callback);
                    }

                    // All three sheet values come from the current contentLists value, so a state
                    // change recomposes the sheet with the new values.
                    TalvoVioDialogKt.TalvoVioSheet(((Function0)callback), ((ContentLists)contentLists.getValue()).darkTheme, ((ContentLists)contentLists.getValue()).sheetContent, ((ContentLists)contentLists.getValue()).sheetOptions, null, composer, 0);
                }
                else {
                    composerImpl.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
