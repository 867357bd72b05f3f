/*
 * Renders a pinned pack card. packCard wraps the pack metadata into a content lambda and passes
 * it, with the card data, to pinnedItemSection. pinnedItemSection places a CardContentLambda
 * inside a card background tagged "widgetPinnedItem". The metadata appears above the title only
 * when isTopHitsPinned is true, because that value travels on as showExtra. Both functions open a
 * restart group, fold per-parameter change flags into dirty bits and skip when nothing changed,
 * then register a restart lambda holding every argument.
 */
package app.pack.ui

import app.banner2.PackMetadataState
import androidx.compose.runtime.Composer
import restart.PinnedItemRestartLambda
import androidx.compose.runtime.internal.ComposableLambda
import runtime.ComposableLambdas
import androidx.compose.ui.Modifier
import ui.wrappers2.ResultBase

/**
 * Shared by the card's image box width and the image's height.
 */
val cardWidth: Float = 112f

/**
 * Card for a pinned pack item, with its metadata line as extra content.
 */
fun packCard(
    modifier: Modifier,
    title: String,
    subtitle: String,
    imageType: ResultBase,
    onClick: () -> Unit,
    onMoreOptionsClicked: () -> Unit,
    isPinned: Boolean,
    isTopHitsPinned: Boolean,
    metadataState: PackMetadataState,
    packMetadataText: String,
    metadataIconSpacing: Float,
    iconErrorDescription: Boolean,
    composer: Composer,
    changed: Int
) {
    // Becomes true whenever the body runs. The restart lambda therefore receives true in that
    // case, and the caller's isPinned only when the body is skipped.
    var pinned = isPinned
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1720488166)
    // Each parameter owns a 3-bit slot starting at bit 1; the higher value means changed and the
    // lower means unchanged (title sets 32 or 16). The isPinned slot is fixed at 0x180000 with no
    // comparison, and metadataState is compared by its ordinal.
    val dirty = changed or (if (composerImpl.changed(modifier)) 4 else 2) or (if (composerImpl.changed(title)) 32 else 16) or
        (if (composerImpl.changed(subtitle)) 256 else 128) or
        (if (composerImpl.changed(imageType)) 2048 else 1024) or (if (composerImpl.changedInstance(onClick)) 16384 else 8192) or
        (if (composerImpl.changedInstance(onMoreOptionsClicked)) 131072 else 65536) or 0x180000 or
        (if (composerImpl.changed(isTopHitsPinned)) 8388608 else 4194304) or
        (if (composerImpl.changed(metadataState.ordinal)) 67108864 else 33554432) or
        (if (composerImpl.changed(packMetadataText)) 536870912 else 268435456)
    // Parameters after the tenth continue in dirty2, again starting at bit 1.
    val dirty2 = (if (composerImpl.changed(metadataIconSpacing)) 4 else 2) or 0x6db0 or
        (if (composerImpl.changed(iconErrorDescription)) 131072 else 65536)
    // The body is skipped only if every compared slot holds its unchanged value and bit 0 is
    // clear. 306783378 and 74898 are the two masks with bit 0 removed.
    if (composerImpl.shouldExecute((0x12492493 and dirty) != 306783378 || (dirty2 and 0x12493) != 74898, dirty and 1)) {
        val result: ComposableLambda = ComposableLambdas.rememberLambda(
            -737773364,
            PackMetadataContentLambda(metadataState, packMetadataText, metadataIconSpacing, iconErrorDescription),
            composerImpl
        )
        // This remaps flags to pinnedItemSection's parameter order. imageType moves from bits
        // 10-12 to slot 1 (dirty shr 6 and 0x70), while title and subtitle each move up one slot
        // via the shl 3. The bits 0x1c00000 carry isTopHitsPinned into the showExtra slot.
        val shifted = dirty shl 3
        pinnedItemSection(
            modifier, imageType, title, subtitle, onClick, onMoreOptionsClicked, isTopHitsPinned, result, composerImpl,
            (shifted and 0x380) or ((dirty and 0xe) or 0x6000000 or ((dirty shr 6) and 0x70)) or (shifted and 0x1c00) or
                (0xe000 and dirty) or (0x70000 and dirty) or 0x180000 or (dirty and 0x1c00000)
        )
        pinned = true
    } else {
        composerImpl.skipToGroupEnd()
    }
    // endRestartGroup returns null when no restart scope is needed. Otherwise the lambda lets this
    // call re-run alone with the original changed value.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(PackCardRestartLambda(
            modifier, title, subtitle, imageType, onClick, onMoreOptionsClicked, pinned, isTopHitsPinned,
            metadataState, packMetadataText, metadataIconSpacing, iconErrorDescription, changed
        ))
    }
}

/**
 * Pinned item section inner composable - main compose body
 */
fun pinnedItemSection(
    modifier: Modifier,
    image: ResultBase,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    onMoreOptionsClicked: () -> Unit,
    showExtra: Boolean,
    content: ComposableLambda,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1592913808)
    var dirty: Int
    // A slot is compared here only when the caller left it at 0; otherwise the caller's flags are
    // used as given.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(image)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(title)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changed(subtitle)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onClick)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onMoreOptionsClicked)) 131072 else 65536)
    }
    val forceExecute = true
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changed(true)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changed(showExtra)) 8388608 else 4194304)
    }
    // The body is skipped only when every slot holds its unchanged value and bit 0 is clear.
    if (composerImpl.shouldExecute(if ((0x2492493 and dirty) == 38347922) false else forceExecute, dirty and 1)) {
        // The card's own onClick goes to the background, while onMoreOptionsClicked goes into
        // CardContentLambda. The shift (dirty shr 6) and 0x380 moves onClick's flags from slot 4
        // (0xe000) to cardBackground's slot 2.
        CardBackgrounds.cardBackground(
            modifier, "widgetPinnedItem", onClick, 0.0f, null, null,
            ComposableLambdas.rememberLambda(
                -902253127,
                CardContentLambda(onMoreOptionsClicked, image, showExtra, content, title, subtitle),
                composerImpl
            ),
            composerImpl,
            (dirty and 0xe) or 0xc00030 or ((dirty shr 6) and 0x380),
            120
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart lambda captures every argument plus the original changed value, so this
        // section can recompose without its caller.
        scope.updateScope(PinnedItemRestartLambda(modifier, image, title, subtitle, onClick, onMoreOptionsClicked, showExtra, content, changed))
    }
}
