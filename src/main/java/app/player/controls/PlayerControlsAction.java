/*
 * Records every argument of one PlayerControls call, including both words of changed bits and the
 * defaults mask, and replays that call when invoked with a Composer. PlayerControls builds one of
 * these from its resolved values and hands it to its restart scope through updateScope. This
 * object is therefore what redraws the controls when that scope is recomposed on its own. The
 * fields and constructor parameters follow the parameter order of PlayerControls.
 */
package app.player.controls;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import layout.Padding;

import app.store.ComposeHelpers;
import runtime.Composer;

import ui.Modifier2;

public final class PlayerControlsAction implements Function2 {
    public final Modifier2 modifier;
    public final boolean shareEnabled;
    public final Function0 onShare;
    public final boolean showSpeed;
    public final String speedLabel;
    public final Function0 onSpeed;
    public final Modifier2 speedModifier;
    public final boolean showSettings;
    public final Function0 onSettings;
    public final Modifier2 settingsModifier;
    public final boolean showMore;
    public final Function0 onMore;
    public final Padding contentPadding;
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * This is the mask of parameters the caller omitted. It is passed back unchanged, so
     * PlayerControls resolves those defaults again instead of trusting the captured values.
     */
    public final int defaultFlags;

    public PlayerControlsAction(Modifier2 modifier, boolean shareEnabled, Function0 onShare, boolean showSpeed, String speedLabel, Function0 onSpeed, Modifier2 speedModifier, boolean showSettings, Function0 onSettings, Modifier2 settingsModifier, boolean showMore, Function0 onMore, Padding contentPadding, int changedFlags, int changedFlags2, int defaultFlags) {
        this.modifier = modifier;
        this.shareEnabled = shareEnabled;
        this.onShare = onShare;
        this.showSpeed = showSpeed;
        this.speedLabel = speedLabel;
        this.onSpeed = onSpeed;
        this.speedModifier = speedModifier;
        this.showSettings = showSettings;
        this.onSettings = onSettings;
        this.settingsModifier = settingsModifier;
        this.showMore = showMore;
        this.onMore = onMore;
        this.contentPadding = contentPadding;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Bit 0 is set only in the first word, since PlayerControls reads its force bit from
        // changed & 1 and dirty & 1.
        int updatedFlags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
        // The second word, which covers showMore, onMore and the padding, goes through the same
        // helper without the force bit.
        int updatedFlags2 = ComposeHelpers.updateChangedFlags(this.changedFlags2);
        Modifier2 modifier = this.modifier;
        boolean shareEnabled = this.shareEnabled;
        Function0 onShare = this.onShare;
        boolean showSpeed = this.showSpeed;
        String speedLabel = this.speedLabel;
        Function0 onSpeed = this.onSpeed;
        Modifier2 speedModifier = this.speedModifier;
        boolean showSettings = this.showSettings;
        Function0 onSettings = this.onSettings;
        Modifier2 settingsModifier = this.settingsModifier;
        boolean showMore = this.showMore;
        Function0 onMore = this.onMore;
        Padding contentPadding = this.contentPadding;
        PlayerControlsKt.PlayerControls(modifier, shareEnabled, onShare, showSpeed, speedLabel, onSpeed, speedModifier, showSettings, onSettings, settingsModifier, showMore, onMore, contentPadding, composer, updatedFlags, updatedFlags2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
