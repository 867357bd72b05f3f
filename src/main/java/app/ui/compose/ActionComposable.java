/*
 * Wraps one stored string as a Function2 taking a Composer and an int, so the string can be passed
 * wherever a composable content lambda is expected. The kind field is fixed at construction and
 * picks the branch in invoke. Every branch hands label to a text-drawing call and returns Unit.
 * Kinds 0, 7 and 9 use the incoming int to decide between running and skipping. The other kinds
 * pass a fixed 1 through updateChangedFlags and delegate to a named text composable.
 */
package app.ui.compose;

import androidx.compose.ui.Modifier;
import app.store.ComposeHelpers;

import colors.AppColors;
import app.theme.Palettes;

import components.ComposeFunctions;

import details.DetailTextKt;

import app.favorites.a6_2;

import androidx.compose.runtime.Composer;

import h3.p_2;

import di.factories.x0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import messages.MessageTextKt;

import app.ui.lambdas2.PaywallUiKt;

import app.quavevia.QuaveViaComposables;

import app.ui.sheet.ScreenComponentsKt;

import tags.ModifierTags;

import typography.AppTypography;
import typography.TypographyKt;

import app.lambda3.l;

import y1.o_2;

/**
 * Each instance renders exactly one kind of text; changing which composable a kind maps to changes
 * every caller that built an instance with that number.
 */
public final class ActionComposable implements Function2 {
    /**
     * Values 0 to 11 have their own case, and any other value, negative ones included, falls
     * through to the MessageText default.
     */
    public final int kind;

    /**
     * Only kind 9 tests this for null; every other branch hands it on unchecked.
     */
    public final String label;

    public ActionComposable(String str, int i2) {
        this.kind = i2;
        this.label = str;
    }

    /**
     * Kind comes from the third argument, so new ActionComposable(s, x, 7) builds the
     * searchField.placeholder branch.
     */
    public ActionComposable(String str, int i2, int i10) {
        this.kind = i10;
        this.label = str;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind)
        {
            case 0:
            {
                Composer current$runtime_release = (Composer) first;
                int intValue = (Integer) second;
                // For example, an incoming 2 gives false and low bit 0, 3 gives true and low bit
                // 1, and 0 gives true and low bit 0; shouldExecute receives both values.
                boolean boolValue = (intValue & 3) != 2;
                int i2 = intValue & 1;
                Composer composerImpl = (Composer) current$runtime_release;
                // When shouldExecute returns false, skipToGroupEnd keeps what this group emitted
                // last time instead of calling i_2.m again.
                if (composerImpl.shouldExecute(boolValue, i2)) {
                    com.bumptech.glide.i_2.m(0, 2, current$runtime_release, label, null);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1:
            {
                Composer composerImpl1 = (Composer) first;
                ((Integer) second).intValue();
                // The flag argument is built from a fixed 1 passed through updateChangedFlags
                // rather than from the incoming int.
                int changedFlags = ComposeHelpers.updateChangedFlags(1);
                ComposeFunctions.LabelText(label, composerImpl1, changedFlags);
                return Unit.INSTANCE;
            }
            case 2:
            {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                int changedFlags = ComposeHelpers.updateChangedFlags(1);
                // Identical to kind 1, so kinds 1 and 2 produce the same LabelText call.
                ComposeFunctions.LabelText(label, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 3:
            {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                int flags = ComposeHelpers.updateChangedFlags(1);
                QuaveViaComposables.PinnedText(label, composer, flags);
                return Unit.INSTANCE;
            }
            case 4:
            {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                int flags = ComposeHelpers.updateChangedFlags(1);
                QuaveViaComposables.PinnedTitle(label, composer, flags);
                return Unit.INSTANCE;
            }
            case 5:
            {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                int flags = ComposeHelpers.updateChangedFlags(1);
                QuaveViaComposables.PinnedSubtitle(label, composer, flags);
                return Unit.INSTANCE;
            }
            case 6:
            {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                int i2 = ComposeHelpers.updateChangedFlags(1);
                PaywallUiKt.PaywallText(label, composer, i2);
                return Unit.INSTANCE;
            }
            case 7:
            {
                Composer current$runtime_release = (Composer) first;
                int intValue = (Integer) second;
                boolean boolValue = (intValue & 3) != 2;
                int i2 = intValue & 1;
                Composer composerImpl = (Composer) current$runtime_release;
                if (composerImpl.shouldExecute(boolValue, i2)) {
                    // Style and colour are read from the LocalTypography and LocalAppColors
                    // composition locals through consume, so they follow whatever providers are
                    // active above this point.
                    Modifier modifier2 = ModifierTags.withTag(o_2.b, "searchField.placeholder");
                    x0_2 ChartComponentsKt = ((AppTypography) composerImpl.consume(TypographyKt.LocalTypography)).textMedium;
                    long colorOnBackgroundVariant = ((AppColors) composerImpl.consume(Palettes.LocalAppColors)).getOnBackgroundVariant();
                    // Only label, modifier, colour and style vary here; the remaining arguments
                    // are fixed zeros, false and nulls, followed by trailing ints passed as they
                    // stand.
                    a6_2.b(label,
                        modifier2,
                        colorOnBackgroundVariant, null,0L,null,0L,null,null,0L, 0, false, 0,0, null,
                        ChartComponentsKt, composerImpl, 0, 0, 131064);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8:
            {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                int flags = ComposeHelpers.updateChangedFlags(1);
                ScreenComponentsKt.ScreenTitle(label, composer, flags);
                return Unit.INSTANCE;
            }
            case 9:
            {
                Composer current$runtime_release = (Composer) first;
                int intValue = (Integer) second;
                boolean boolValue = (intValue & 3) != 2;
                int i2 = intValue & 1;
                Composer composerImpl = (Composer) current$runtime_release;
                if (composerImpl.shouldExecute(boolValue, i2))
                {
                    String albumArt = label;
                    // A null label still opens a replace group, with a key of its own, so the
                    // endReplaceGroup below always has a matching start whichever branch ran.
                    if(albumArt == null)
                    {
                        composerImpl.startReplaceGroup(-1804682973);
                    }
                    else
                    {
                        composerImpl.startReplaceGroup(-1804682972);
                        x0_2 textStyle = ((AppTypography) composerImpl.consume(TypographyKt.LocalTypography)).textSecondary;
                        long windowColorScheme = ((AppColors) composerImpl.consume(Palettes.LocalAppColors)).getTextSecondary();
                        // rememberedValue returns Composer.Companion.getEmpty() while nothing is
                        // stored in this slot, so new l(28) is built and saved only then; later
                        // passes reuse the stored instance, and p_2.c receives the same object
                        // each time.
                        Object next = composerImpl.rememberedValue();
                        Object obj;
                        // Remembers the semantics lambda across recompositions
                        if(next == Composer.Companion.getEmpty())
                        {
                            l toVoice = new l(28);
                            composerImpl.updateRememberedValue(toVoice);
                            obj = toVoice;
                        }
                        else
                        {
                            obj = next;
                        }
                        Function1 currentAlbumArt = (Function1) obj;
                        Modifier scrunchy = p_2.c(o_2.b, false, currentAlbumArt);
                        // Compared with the kind 7 call, this one fixes 2 and 1 in two of the int
                        // slots and uses different trailing ints; the label is known to be
                        // non-null at this point.
                        a6_2.b(albumArt, scrunchy, windowColorScheme, null, 0L, null, 0L,
                                null, null, 0L, 2, false, 1, 0, null,
                                textStyle, composerImpl, 0, 24960, 110584);
                    }
                    // Closes whichever replace group the null check opened, so it must stay after
                    // both branches.
                    composerImpl.endReplaceGroup();
                }
                else
                {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10:
            {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                int i2 = ComposeHelpers.updateChangedFlags(1);
                DetailTextKt.DetailTitle(label, composer, i2);
                return Unit.INSTANCE;
            }
            case 11:
            {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                int i2 = ComposeHelpers.updateChangedFlags(1);
                DetailTextKt.DetailValue(label, composer, i2);
                return Unit.INSTANCE;
            }
            // Reached for kind 12 and above or for any negative kind.
            default:
            {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                int changedFlags = ComposeHelpers.updateChangedFlags(1);
                MessageTextKt.MessageText(label, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
