/*
 * Renders one screen's composable content. When the change mask allows it and the composer is
 * skipping, it skips the whole group. Otherwise it remembers a SwitchLambda keyed on the screen
 * and the PackDataStore and passes it with the screen to ComposeHelpers.disposableEffect. It then
 * builds a remembered composable around content and screen and shows it inside
 * AppUtils.ProviderScope with config.
 */
package app.compose;

import androidx.compose.runtime.internal.ComposableLambda;

import app.util5.PackDataStore;

import app.actions.SwitchLambda;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.config.ConfigHolder;
import app.config.ConfigProvider;
import app.lambda3.ModifierProvider;
import app.navigation9.Screen;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.ui5.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SnapshotEffectFunction implements Function2 {
    public final Screen target;
    public final PackDataStore key;
    public final ConfigHolder config;
    public final ModifierProvider modifier;
    public final ContentNode content;

    public SnapshotEffectFunction(Screen target, PackDataStore key, ConfigProvider config, ModifierProvider modifier, ContentNode content) {
        this.target = target;
        this.key = key;
        this.config = config;
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        final Composer composer2 = (Composer)$composer;
        Composer skippingComposer;
        // Skipping needs both a change mask whose low two bits equal 2 and a composer that reports
        // skipping; mask 6 has low bits 2, while mask 3 does not.
        if ((((Number)$changed).intValue() & 3) == 2 && (skippingComposer = (Composer)composer2).skipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            final Composer composerImpl = (Composer)composer2;
            final Screen screen = this.target;
            final boolean changed = composerImpl.changed(screen);
            final PackDataStore key = this.key;
            // The bitwise or runs both changed calls every time, so the composer checks screen and
            // key alike instead of stopping at the first change.
            final boolean changed2 = changed | composerImpl.changed(key);
            Object rememberedValue = composerImpl.rememberedValue();
            // A new SwitchLambda is built only when screen or key changed or nothing was
            // remembered yet; otherwise the earlier instance is reused.
            if (changed2 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SwitchLambda(this.modifier, screen, key, 4);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            ComposeHelpers.disposableEffect(screen, (Function1)rememberedValue, composer2);

            final ComposableLambda composableLambda = ComposableLambdaKt.rememberComposableLambda(-497631156, true, new Platform(0, this.content, screen), composer2, 0);

            AppUtils.ProviderScope(screen, this.config, composableLambda, composer2, 384);
        }
        return Unit.INSTANCE;
    }
}
