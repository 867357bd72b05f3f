/*
 * Captures every argument of one UtilityCard.UtilityCardItem call, including the CardAction and
 * CardShape, so that the call can be repeated through Function2.invoke with a Composer. Unlike
 * AudioSettingsInvoker it keeps a single change mask, which is normalized on each call.
 */
package app.backgroundaudio.compose;

import android.net.Uri;

import app.ui.layout.Padding;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.banner2.CardShape;

import androidx.compose.ui.Modifier;

public final class AudioSettingsLegacyInvoker implements Function2 {
    public final Modifier modifier;
    public final Modifier contentModifier;
    public final Padding padding;
    public final Uri imageUri;
    public final String title;
    public final String label;
    public final CardAction cardAction;
    public final boolean showAction;
    public final Function0 action;
    public final boolean actionEnabled;
    public final CardShape cardShape;
    public final String badgeContentDescription;
    public final boolean showBadge;
    public final boolean locked;
    /**
     * Change mask from construction; its lowest bit is set before normalization on each invoke.
     */
    public final int changed;
    /**
     * Passed through unchanged as the final argument.
     */
    public final int defaultFlags;

    public AudioSettingsLegacyInvoker(Modifier modifier, Modifier contentModifier, Padding padding, Uri imageUri, String title, String label, CardAction cardAction, boolean showAction, Function0 action, boolean actionEnabled, CardShape cardShape, String badgeContentDescription, boolean showBadge, boolean locked, int changed, int defaultFlags) {
        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.padding = padding;
        this.imageUri = imageUri;
        this.title = title;
        this.label = label;
        this.cardAction = cardAction;
        this.showAction = showAction;
        this.action = action;
        this.actionEnabled = actionEnabled;
        this.cardShape = cardShape;
        this.badgeContentDescription = badgeContentDescription;
        this.showBadge = showBadge;
        this.locked = locked;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // For example, a stored mask of 4 becomes 5 before ComposeHelpers.normalizeFlags sees it.
        int normalizeFlags = ComposeHelpers.normalizeFlags(this.changed | 1);
        // Argument order must match UtilityCardItem's parameters, with cardAction after label and
        // cardShape after actionEnabled.
        UtilityCard.UtilityCardItem(this.modifier, this.contentModifier, this.padding, this.imageUri, this.title, this.label, this.cardAction, this.showAction, this.action, this.actionEnabled, this.cardShape, this.badgeContentDescription, this.showBadge, this.locked, composer, normalizeFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
