/*
 * Defines indicator size constants and a composable that draws a selectable circular indicator. A
 * dot radius animates toward half of DotSize when selected and toward zero otherwise. The fill
 * color is chosen by enabled and selected and animates only while enabled. Both states feed a
 * remembered draw lambda used as a canvas block on a modifier that is made selectable and sized to
 * TrackSize. After the group ends, the restart scope gets a lambda that calls back with the same
 * arguments.
 */
package app.flow;

import app.animation.Animate;
import app.animation.TweenSpecs;
import app.functions.ModifierOps;
import app.graphics.ColorValue;
import app.layout.LayoutHelper;
import app.layout.SizeModifiers;
import app.motion.ColorAnimation;
import app.semantics.SemanticsConfig;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.State;
import app.store.ScopeUpdateScope;
import app.ui.Alignment;
import androidx.compose.ui.Modifier;

import app.ui.toggle.ToggleContentFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class LoadingDefaults {
    public static final float ArcSize;
    public static final float Spacing;
    public static final float TrackSize;
    public static final float HalfTrackSize;
    public static final float DotSize;
    public static final float Inset;

    static {
        ArcSize = 24;
        Spacing = 2;
        TrackSize = 20;
        // Spacing serves as the divisor, so HalfTrackSize is 20 / 2 = 10.
        HalfTrackSize = TrackSize / Spacing;
        DotSize = 12;
        // Inset reuses Spacing, giving 2.
        Inset = Spacing;
    }

    public static final void selectableIndicator(boolean selected, Function0 onClick, Modifier modifier,
            boolean enabled, CollectionAdapter colors, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1314435585);
        int dirty;
        // Bits 1–2 describe selected. When the caller left them at 0, they become 4 if the value
        // changed since the last pass, otherwise 2.
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.changed(selected) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // onClick's slot is filled the same way with 32 or 16, and a fixed constant is ORed in
        // without any comparison.
        int dirtyAll = ((changed & 0x30) == 0 ? dirty | (composerImpl.changedInstance(onClick) ? 32 : 16) : dirty)
                | 0x6d80;
        if ((changed & 0x30000) == 0) {
            // colors gets 131072 if it changed, else 65536, unless the caller already set those
            // bits.
            dirtyAll |= composerImpl.changed(colors) ? 131072 : 65536;
        }
        Modifier finalModifier;
        // 74898 is the mask minus one, so the body is skipped only when bit 0 is clear and every
        // other masked bit is set exactly as in the mask.
        if (composerImpl.shouldExecute((0x12493 & dirtyAll) != 74898, dirtyAll & 1)) {
            composerImpl.startDefaults();
            Modifier base = Modifier.Companion;
            // Bit 0 of changed, together with still-valid defaults, skips the defaults section.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                finalModifier = modifier;
            } else {
                // When defaults are evaluated, the caller's modifier and enabled value are kept.
                finalModifier = modifier;
            }
            composerImpl.endDefaults();
            // The radius target is DotSize / 2 = 6 when selected and 0 otherwise, animated with
            // tween(100, 0, null, 6).
            State dotRadius = Animate.animateValueAsState(selected ? DotSize / 2 : 0,
                    TweenSpecs.tween(100, 0, null, 6), null, composerImpl, 48, 12);
            colors.getClass();
            composerImpl.startReplaceGroup(1243421834);
            long colorValue;
            // Disabled wins over selection: enabled false with selected true still picks
            // disabledColor.
            if (!enabled) {
                colorValue = colors.disabledColor;
            } else if (!selected) {
                colorValue = colors.unselectedColor;
            } else {
                colorValue = colors.selectedColor;
            }
            State animatedColor;
            // Only enabled states animate the color. The disabled state wraps the target in a
            // ColorValue state so it takes effect at once, and the two paths use different group
            // keys.
            if (enabled) {
                composerImpl.startReplaceGroup(-1312667467);
                animatedColor = ColorAnimation.animateColorAsState(colorValue, TweenSpecs.tween(100, 0, null, 6), null,
                        composerImpl, 48, 12);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1312564764);
                animatedColor = ComposeHelpers.rememberUpdatedState(new ColorValue(colorValue), composerImpl);
                composerImpl.endReplaceGroup();
            }
            composerImpl.endReplaceGroup();
            // Clicks, indication and semantics come from this selectable modifier, which receives
            // selected, enabled and onClick.
            Modifier selectableModifier = ToggleContentFactory.selectable(base, selected, null,
                    Indication.create(ArcSize, 4, false), enabled, new SemanticsConfig(3), onClick);
            CompositionLocal localValue = CourseRepository.localValue;
            // Modifier order is the caller's modifier, then minimum size, then selectable. It is
            // then centered with wrap-content, padded by Spacing of 2, and given a required size
            // of TrackSize 20.
            Modifier indicatorModifier = SizeModifiers.requiredSize(
                    LayoutHelper.padding(
                            SizeModifiers.wrapContentSize(
                                    finalModifier.then(SizeScale.minimumSize).then(selectableModifier),
                                    Alignment.center, 2),
                            LoadingDefaults.Spacing),
                    LoadingDefaults.TrackSize);
            // The non-short-circuit | evaluates both changed calls on every pass, so the composer
            // sees the same sequence of checks each time.
            boolean invalid = composerImpl.changed(animatedColor) | composerImpl.changed(dotRadius);
            Object drawBlock = composerImpl.rememberedValue();
            // The draw lambda is rebuilt when either state object changed or nothing was
            // remembered yet, then stored for later passes.
            if (invalid || drawBlock == Composer.Companion.getEmpty()) {
                drawBlock = new IndicatorDrawLambda(animatedColor, dotRadius, 0);
                composerImpl.updateRememberedValue(drawBlock);
            }
            ModifierOps.canvas(indicatorModifier, (Function1) drawBlock, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
            finalModifier = modifier;
        }
        // A restart lambda is registered only when endRestartGroup returns a scope.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart passes the caller's modifier and enabled value on unchanged.
            scope.updateScope(new LoadingContentLambda(selected, onClick, finalModifier, enabled, colors, changed));
        }
    }
}
