/*
 * Holds every argument of one TopBarWithLogo call and replays it when invoked with a composer,
 * returning Unit.a. The incoming changed value is read and discarded; the three stored flag ints
 * are forwarded instead.
 */
package app.lambdas4;

import android.net.Uri;
import app.quavevia.continuation.z_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ImageContentLambda implements Function2 {
    /**
     * flagsA is sent through h1.h_2.J with its low bit forced to 1, flagsB through h1.h_2.J as is,
     * and flagsC is passed directly as the last argument.
     */
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final y1.r_2 modifier;
    public final z_2 state;
    public final Function2 trailing;
    public final Function2 badge;
    public final Function1 onImage;
    public final String text;
    public final int iconRes;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Uri imageUri;

    /**
     * Parameter order differs from field declaration order but matches the TopBarWithLogo call, so
     * callers must follow this list.
     */
    public ImageContentLambda(y1.r_2 modifier, z_2 state, String text, int iconRes, boolean isEnabled, Function0 onClick, Function0 onLongClick, Function2 trailing, boolean isSelected, Function2 badge, Uri imageUri, Function1 onImage, int flagsA, int flagsB, int flagsC) {
        this.modifier = modifier;
        this.state = state;
        this.text = text;
        this.iconRes = iconRes;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.trailing = trailing;
        this.isSelected = isSelected;
        this.badge = badge;
        this.imageUri = imageUri;
        this.onImage = onImage;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        h1.n_2 composer = (h1.n_2) composerArg;
        ((Number) changedArg).intValue();
        // Several neighbouring parameters share types: onClick and onLongClick, trailing and
        // badge, isEnabled and isSelected. A swapped pair would still compile, so keep this order
        // aligned with TopBarWithLogo.
        TopBarKt.TopBarWithLogo(this.modifier, this.state, this.text, this.iconRes, this.isEnabled, this.onClick, this.onLongClick, this.trailing, this.isSelected, this.badge, this.imageUri, this.onImage, composer, h1.h_2.J(this.flagsA | 1), h1.h_2.J(this.flagsB), this.flagsC);
        return Unit.a;
    }
}
