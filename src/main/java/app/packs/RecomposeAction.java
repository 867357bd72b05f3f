package app.packs;

import kotlin.enums.EnumEntriesKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import navigation.NavigationHelpers;

import app.store.ComposeHelpers;
import runtime.Composer;

import ui.Modifier2;

/**
 * Restart block for a recomposition scope; kind 0 re-runs ItemRow and kind 1 re-runs ItemList,
 * each with the arguments captured at the last composition.
 */
public final class RecomposeAction implements Function2 {
    public final int kind;
    public final List items;
    public final int itemIndex;
    public final Function1 onItem;
    public final Modifier2 modifier;
    public final boolean enabled;
    public final int changedFlags;

    /**
     * The two constructors differ only in parameter order, and that order alone chooses which
     * composable is re-run.
     */
    public RecomposeAction(List items, int itemIndex, Function1 onItem, Modifier2 modifier, boolean enabled, int changedFlags) {
        this.kind = 0;
        this.items = items;
        this.itemIndex = itemIndex;
        this.onItem = onItem;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    public RecomposeAction(Modifier2 modifier, List items, int itemIndex, boolean enabled, Function1 onItem, int changedFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.items = items;
        this.itemIndex = itemIndex;
        this.enabled = enabled;
        this.onItem = onItem;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // Setting bit 0 forces the re-run to execute instead of skipping; the incoming
                // flags argument is unboxed but not used.
                int updatedFlags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
                NavigationHelpers.ItemRow(this.itemIndex, updatedFlags, composer, this.items, this.onItem, this.modifier, this.enabled);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updatedFlags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
                EnumEntriesFactory.ItemList(this.itemIndex, updatedFlags, composer, this.items, this.onItem, this.modifier, this.enabled);
                return Unit.INSTANCE;
            }
        }
    }
}
