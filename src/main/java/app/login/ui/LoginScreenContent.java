/*
 * Supplies three composable bodies for the login screen, chosen by mode, all driven by one
 * CreateAccountViewItem and an onLogin callback. Mode 0 draws a full-width Google sign-in button
 * that is disabled while the item is loading. Modes 1 and 2 draw an inline login text button,
 * padded by the theme spacing. Its click goes through a remembered LoginClickAction, which again
 * ignores taps while loading. Each mode first checks the changed flags and skips to the group end
 * when nothing needs redrawing.
 */
package app.login.ui;

import app.graphics.Painter;

import app.layout.LayoutHelper;
import app.layout.ModifierHelper;

import androidx.compose.ui.Modifier;


import app.signin.CreateAccountViewItem;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.Composer;

import app.tags.ListFactory;

import app.ui.actions2.ButtonShape;
import app.ui.actions2.ButtonSize;
import app.ui.actions2.ButtonVariant;
import app.ui.actions2.ButtonsKt;
import app.ui.actions2.ComposeButtonsKt;
import app.ui.actions2.TextButtonSize;

import app.ui.typography.CustomDimensions;
import app.ui.typography.ShapeDefaults;

import com.bumptech.glide.PainterResources;
import com.bumptech.glide.StringResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.quasania.android.R;

public final class LoginScreenContent implements Function2 {
    public final int mode;
    public final CreateAccountViewItem viewModel;
    public final Function0 onLogin;

    public LoginScreenContent(CreateAccountViewItem createAccountViewItem, Function0 function0, int n) {
        this.mode = n;
        this.viewModel = createAccountViewItem;
        this.onLogin = function0;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // getEmpty is the sentinel that rememberedValue returns when nothing has yet been stored
        // in the current slot.
        Object composeEmptyKey = Composer.Companion.getEmpty();
        Function0 function0 = this.onLogin;
        CreateAccountViewItem createAccountViewItem = this.viewModel;
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) object;
                int flags = (Integer) object2;
                // Flags 2 means no parameter changed, so shouldRender is false; flags 0 or 3 keep
                // it true.
                boolean shouldRender = (flags & 3) != 2;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRender, flags & 1)) {
                    String text = StringResources.stringResource(composer, R.string.continue_with_google);
                    Painter icon = PainterResources.painterResource(R.drawable.ic_google, composer, 6);
                    String contentDescription = StringResources.stringResource(composer, R.string.content_description_continue_with_google);
                    // enabled mirrors isLoading as read in this composition. For example, a
                    // loading item gives a disabled button, so the directly passed onLogin cannot
                    // fire.
                    boolean enabled = !createAccountViewItem.isLoading;
                    ButtonSize size = ButtonSize.Large;
                    ButtonShape shape = ButtonShape.Square;
                    ButtonVariant variant = ButtonVariant.Secondary;
                    // The loginGoogle test tag lets UI tests find this button.
                    ButtonsKt.ButtonWithText(ListFactory.testTag(ModifierHelper.fillMaxWidth(Modifier.Companion, 1.0f), "loginGoogle"), text, this.onLogin, icon, false, contentDescription, enabled, size, shape, variant, null, composer, 805502976, 54, 4368);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) object;
                int flags = (Integer) object2;
                boolean shouldRender = (flags & 3) != 2;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRender, flags & 1)) {
                    String text = StringResources.stringResource(composer, R.string.login);
                    TextButtonSize size = TextButtonSize.Large;
                    CompositionLocal dimensionsLocal = ShapeDefaults.defaultShapes;
                    // The start padding comes from the spacing field of the CustomDimensions read
                    // from the defaultShapes composition local, so it follows whatever value the
                    // surrounding tree provides.
                    float spacing = ((CustomDimensions) ((Composer) composer).consume(dimensionsLocal)).spacing;
                    Modifier modifier = ListFactory.testTag(LayoutHelper.padding(Modifier.Companion, spacing, 0.0f, 0.0f, 0.0f, 14), "loginInlineLabel");
                    // The non-short-circuit | makes both changed calls run every time. Each call
                    // records its argument in the composer's slots, and with || a true first
                    // result would skip the second call and shift later slots.
                    boolean changed = composerImpl.changed(createAccountViewItem) | composerImpl.changed(function0);
                    Object onClick = composerImpl.rememberedValue();
                    // A new LoginClickAction is built only when the item or callback changed or
                    // nothing is remembered yet. Otherwise the stored one is reused, which keeps
                    // the click lambda stable across recompositions.
                    if (changed || onClick == composeEmptyKey) {
                        onClick = new LoginClickAction(createAccountViewItem, function0, 0);
                        composerImpl.updateRememberedValue(onClick);
                    }
                    // Passing the remembered action instead of onLogin itself means the loading
                    // check runs on every click.
                    ComposeButtonsKt.LeadingTrailingButton(modifier, text, (Function0) onClick, false, size, null, null, null, null, null, null, composer, 24576, 0, 2024);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) object;
                int flags = (Integer) object2;
                boolean shouldRender = (flags & 3) != 2;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRender, flags & 1)) {
                    String text = StringResources.stringResource(composer, R.string.login);
                    CompositionLocal dimensionsLocal = ShapeDefaults.defaultShapes;
                    float spacing = ((CustomDimensions) ((Composer) composer).consume(dimensionsLocal)).spacing;
                    Modifier modifier = ListFactory.testTag(LayoutHelper.padding(Modifier.Companion, spacing, 0.0f, 0.0f, 0.0f, 14), "loginInlineLabel");
                    boolean changed = composerImpl.changed(createAccountViewItem) | composerImpl.changed(function0);
                    Object onClick = composerImpl.rememberedValue();
                    if (changed || onClick == composeEmptyKey) {
                        onClick = new LoginClickAction(createAccountViewItem, function0, 1);
                        composerImpl.updateRememberedValue(onClick);
                    }
                    // This passes null for the size argument, with different mask values, where
                    // mode 1 passes TextButtonSize.Large.
                    ComposeButtonsKt.LeadingTrailingButton(modifier, text, (Function0) onClick, false, null, null, null, null, null, null, null, composer, 0, 0, 2040);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
