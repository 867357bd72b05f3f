/*
 * Captures every argument of one UtilityCard.PackUtilityCard call so that the call can be made
 * again later through Function2.invoke with a Composer. The stored change masks are normalized by
 * ComposeHelpers on each invoke before they are passed on, and the result is always Unit.
 */
package app.backgroundaudio.compose;

import android.net.Uri;

import app.ui.layout.Padding;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import app.banner2.PackMetadataState;

public final class AudioSettingsInvoker implements Function2 {
    public final Modifier modifier;
    public final Modifier contentModifier;
    public final Padding padding;
    public final Uri imageUri;
    public final String title;
    public final String label;
    public final boolean showAction;
    public final Function0 action;
    public final boolean actionEnabled;
    public final PackMetadataState packMetadataState;
    public final String badgeContentDescription;
    public final float alpha;
    public final boolean showBadge;
    public final boolean locked;
    public final boolean compact;
    /**
     * First change mask as given at construction; its lowest bit is forced on before normalization
     * on every invoke.
     */
    public final int changed;
    /**
     * Second change mask, normalized as stored with no bits added.
     */
    public final int changed1;
    /**
     * Passed through unchanged as the last argument of PackUtilityCard.
     */
    public final int defaultFlags;

    public AudioSettingsInvoker(Modifier modifier, Modifier contentModifier, Padding padding, Uri imageUri, String title, String label, boolean showAction, Function0 onAction, boolean actionEnabled, PackMetadataState packMetadataState, String badgeContentDescription, float alpha, boolean showBadge, boolean locked, boolean compact, int changed, int changed1, int defaultFlags) {
        CardAction action = CardAction.Remove;
        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.padding = padding;
        this.imageUri = imageUri;
        this.title = title;
        this.label = label;
        this.showAction = showAction;
        this.action = onAction;
        this.actionEnabled = actionEnabled;
        this.packMetadataState = packMetadataState;
        this.badgeContentDescription = badgeContentDescription;
        this.alpha = alpha;
        this.showBadge = showBadge;
        this.locked = locked;
        this.compact = compact;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CardAction action = CardAction.Remove;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 sets the lowest bit before normalizing; for example, a stored mask of 6 becomes
        // 7 and a stored 7 stays 7.
        int normalizeFlags = ComposeHelpers.normalizeFlags(this.changed | 1);
        int normalizeFlags2 = ComposeHelpers.normalizeFlags(this.changed1);
        // Arguments follow PackUtilityCard's parameter order, with the composer placed just before
        // the two normalized masks and the default flags, so a new field must be inserted at the
        // matching position.
        UtilityCard.PackUtilityCard(this.modifier, this.contentModifier, this.padding, this.imageUri, this.title, this.label, this.showAction, this.action, this.actionEnabled, this.packMetadataState, this.badgeContentDescription, this.alpha, this.showBadge, this.locked, this.compact, composer, normalizeFlags, normalizeFlags2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
