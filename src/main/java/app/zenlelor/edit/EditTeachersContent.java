/*
 * Compose body for the edit-teachers fragment, invoked with a Composer and an int change mask.
 * Kind 0 takes the dark-theme flag from the fragment arguments, or from the system when that flag
 * is false, and renders a themed provider. The provider's content is a remembered kind 1 instance
 * for the same fragment. Kind 1 builds and caches a back callback and passes it to the teacher
 * selection screen. Both kinds skip their body when the composer allows reusing earlier output.
 */
package app.zenlelor.edit;

import composable.ComposableLambdaKt;

import functions.LongSerializer;
import app.functions.ModifierOps;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.quasania.presentation.features.bottomsheet.sleeptalkseditteachers.ZenleLorEditTeachersFragment;

import androidx.compose.runtime.Composer;

import app.compose.lambda2.TeacherSelectionKt;

import app.ui.typography.TypographyProvider;

// Kind 0 wraps the content in the themed provider, any other kind renders the teacher selection screen.
public final class EditTeachersContent implements Function2 {
    public final int kind;
    public final ZenleLorEditTeachersFragment fragment;

    public EditTeachersContent(ZenleLorEditTeachersFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Composer p = (Composer) composerArg;
                    int arg = ((Integer) changedArg).intValue();
                    // The first argument to shouldExecute is false when the low two bits of the
                    // mask equal 2, e.g. changedArg 2, which lets the composer skip to the group
                    // end.
                    if (((Composer) p).shouldExecute((arg & 3) != 2, arg & 1)) {
                        // The args value is cast to EditTeachersFragmentArgs, so any other type
                        // there throws ClassCastException.
                        Object args = this.fragment.args.getValue();
                        boolean isDarkTheme = ((EditTeachersFragmentArgs) args).isDarkTheme;
                        boolean darkTheme;
                        // Each branch opens its own replace group with a distinct key, and the
                        // single endReplaceGroup after the if closes whichever one was opened,
                        // keeping the groups balanced.
                        if (isDarkTheme) {
                            darkTheme = true;
                            ((Composer) p).startReplaceGroup(-803449194);
                        } else {
                            ((Composer) p).startReplaceGroup(666819395);
                            darkTheme = ModifierOps.isInDarkTheme(p);
                        }

                        ((Composer) p).endReplaceGroup();
                        // The content lambda is remembered under a fixed key and wraps a kind 1
                        // instance, so both kinds run in one composition tree.
                        TypographyProvider.Provide(
                            null
                            , null
                            , darkTheme
                            , ComposableLambdaKt.rememberComposableLambda(-2070510428, new EditTeachersContent(this.fragment, 1), p)
                            , p
                            , 3072
                            , 3
                        );
                    } else {
                        ((Composer) p).skipToGroupEnd();
                    }

                    return Unit.INSTANCE;
                }
            default:
                Composer p = (Composer) composerArg;
                int i = ((Integer) changedArg).intValue();
                if (((Composer) p).shouldExecute((i & 3) != 2, i & 1)) {
                    ZenleLorEditTeachersFragment fragment = this.fragment;

                    boolean flag = ((Composer) p).changed(fragment);
                    Object value = ((Composer) p).rememberedValue();

                    // The callback is rebuilt only when the fragment changed or nothing is
                    // remembered yet, shown by the Empty sentinel; otherwise the cached instance
                    // is reused across recompositions, which keeps onBack stable.
                    if (flag || value == Composer.Companion.getEmpty()) {
                        value = new LongSerializer(28, fragment);
                        ((Composer) p).updateRememberedValue(value);
                    }

                    Function0 onBack = (Function0) value;
                    TeacherSelectionKt.TeacherSelectionScreen(onBack, null, null, p, 0);
                } else {
                    ((Composer) p).skipToGroupEnd();
                }

                return Unit.INSTANCE;
        }
    }
}
