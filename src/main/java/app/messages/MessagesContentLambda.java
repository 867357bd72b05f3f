/*
 * Composable body for the messages fragment, with two behaviors chosen by kind. Kind 0 wraps a
 * kind-1 instance for the same fragment in a ComposableLambda and passes it to
 * TypographyProvider.Provide as content. Kind 1 builds a ProfileEventNavigator from the fragment's
 * navigation controller and renders SortRenderer with it. Both take a Composer and a changed-flags
 * int, and skip to the group end when the runtime allows skipping.
 */
package app.messages;

import app.profile.ProfileEventNavigator;

import androidx.compose.runtime.Composer;

import app.ui.typography.TypographyProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.quasania.presentation.features.messages.MessagesFragment;

import lambdas.ComposableLambdaKt;

import app.ui7.NavigationHelpers;

import renderers.SortRenderer;

public final class MessagesContentLambda implements Function2 {

    /**
     * Selects the branch in invoke: 0 runs the typography wrapper, and any other value runs the
     * renderer body in invoke1.
     */
    public final int kind;

    public final MessagesFragment fragment;

    public MessagesContentLambda(MessagesFragment messagesFragment, int i) {
        this.kind = i;
        this.fragment = messagesFragment;
    }

    private Object invoke1(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // When the low two bits equal 2, the parameters are reported unchanged, and shouldExecute
        // lets the composer decide whether to skip this group.
        if (((Composer) composer).shouldExecute((changed & 3) != 2, changed & 1)) {
            ProfileEventNavigator profileEventNavigator = new ProfileEventNavigator(NavigationHelpers.findNavController(this.fragment), 20, false);
            SortRenderer.render(null, profileEventNavigator, composer, 0);
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (((Composer) composer).shouldExecute((changed & 3) != 2, changed & 1)) {
                    // A new kind-1 instance is built here so the inner content uses the same
                    // fragment.
                    TypographyProvider.Provide(null, null, false, ComposableLambdaKt.create(692480379, new MessagesContentLambda(this.fragment, 1), composer), composer, 3072, 7);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                return invoke1(obj, obj2);
        }
    }
}
