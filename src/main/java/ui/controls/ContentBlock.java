/*
 * Renders a BlockState through BlockRenderer.renderBlock, passing enabled and onClick along. Every
 * kind value leads to the same call, and each uses flags from ComposeHelpers.changedFlags(1)
 * rather than the changed argument given to invoke.
 */
package ui.controls;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.block.BlockState;

/**
 * Composable lambda: renders a content block via BlockRenderer.renderBlock.
 */
public final class ContentBlock implements Function2 {
    public final int kind;

    public final boolean enabled;

    public final Function0 onClick;

    public final BlockState state;

    /**
     * The changed parameter is not stored. Only kind, enabled, onClick and the state are kept.
     */
    public ContentBlock(boolean enabled, Function0 onClick, BlockState blockState, int changed, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onClick = onClick;
        this.state = blockState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Kinds 0, 1 and every other value all run an identical renderBlock call.
        switch (kind) {
            case 0: {
                int i = ComposeHelpers.changedFlags(1);
                BlockRenderer.renderBlock(enabled, onClick, state, (Composer) composer, i);
                return Unit.INSTANCE;
            }
            case 1: {
                int i2 = ComposeHelpers.changedFlags(1);
                BlockRenderer.renderBlock(enabled, onClick, state, (Composer) composer, i2);
                return Unit.INSTANCE;
            }
            default: {
                int i3 = ComposeHelpers.changedFlags(1);
                BlockRenderer.renderBlock(enabled, onClick, state, (Composer) composer, i3);
                return Unit.INSTANCE;
            }
        }
    }
}
