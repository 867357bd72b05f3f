/*
 * Renders one of two composable rows, chosen by constructor, from a shared `LibraryRootViewItem`,
 * a change callback and a back callback. `invoke` takes a scope, a `Composer` and change flags.
 * Each branch runs its content only when `shouldExecute` allows it, and otherwise calls
 * `skipToGroupEnd`. Variant 0 passes `filtersViewItem` to `filterBar`. Variant 1 builds a padded
 * sort control from `sortingViewItem`, then a spacer, a divider, the playlist button and another
 * divider.
 */
package app.mylibrary.ui

import app.di.modules.DispatchLambda
import app.divider.HorizontalDivider
import kotlin.jvm.functions.Function3 as Factory3
import app.layout.Spacer
import app.layout.height
import app.layout.padding
import app.library2.LibraryRootViewItem
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import app.ui.typography.CustomDimensions
import app.ui.typography.DefaultCustomDimensions as LocalCustomDimensions
import org.quasania.android.R

/**
 * The first argument of `invoke`, the scope, is unused in both branches.
 */
class SortBarItem : Factory3<Any?, Any?, Any?, Any?> {

    // 0 renders the filter bar, 1 renders the sort bar followed by the playlist button between dividers
    val variant: Int
    val sortState: LibraryRootViewItem
    val onSortChange: Function1<Any?, Unit>
    val onBack: Function0<Unit>

    /**
     * Putting the state first selects variant 1. The parameter types differ by position, so a call
     * site picks its variant by argument order alone.
     */
    constructor(
        sortState: LibraryRootViewItem,
        onSortChange: Function1<Any?, Unit>,
        onBack: Function0<Unit>
    ) {
        variant = 1
        this.sortState = sortState
        this.onSortChange = onSortChange
        this.onBack = onBack
    }

    /**
     * Putting the state last selects variant 0.
     */
    constructor(
        onSortChange: Function1<Any?, Unit>,
        onBack: Function0<Unit>,
        sortState: LibraryRootViewItem
    ) {
        variant = 0
        this.onSortChange = onSortChange
        this.onBack = onBack
        this.sortState = sortState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, flags: Any?): Any {
        return when (variant) {
            0 -> {
                val composer = composerArg as Composer
                val changed = flags as Int
                // Worked examples: flags 16 gives 16 and 0x11 = 16, so `false`; flags 17 gives 17,
                // so `true`; flags 0 gives 0, so `true`.
                val changedParams = (changed and 0x11) != 16
                // The lowest bit of the flags is passed to `shouldExecute` together with the
                // result above.
                val forceFlag = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(changedParams, forceFlag)) {
                    val filtersViewItem = sortState.filtersViewItem
                    filterBar(onSortChange, onBack, filtersViewItem, composer, 0)
                } else {
                    // When skipping, this branch emits nothing new for its group.
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val composer = composerArg as Composer
                val changed = flags as Int
                val changedParams = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(changedParams, forceFlag)) {
                    val localDimensions = LocalCustomDimensions
                    // The top padding comes from `m4Size` of the `CustomDimensions` read through
                    // the composer.
                    val topPadding = (composerImpl.consume(localDimensions) as CustomDimensions).m4Size
                    val modifier = Modifier
                    // Only the top side gets `topPadding`; the other three sides are 0, and `13`
                    // is passed as it stands.
                    val paddedModifier = padding(modifier, 0.0f, topPadding, 0.0f, 0.0f, 13)
                    val sortingViewItem = sortState.sortingViewItem
                    val items = sortingViewItem.items
                    val selectedLabel = sortingViewItem.selectedItem.label
                    // The cancel lambda is created only when the slot holds `Composer.Empty`.
                    // Later compositions reuse the same `DispatchLambda(7)` instance instead of
                    // building a new one.
                    var remembered = composerImpl.rememberedValue()
                    if (remembered === Composer.Empty) {
                        remembered = DispatchLambda(7)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    // The sort control's cancel action is this remembered lambda, not `onBack`.
                    val onCancel = remembered as Function1<Any?, Unit>
                    val contentSortedByDescription =
                        com.bumptech.glide.f_2.a0(composerImpl, R.string.content_description_content_sorted_by)
                    val sortedByDescription =
                        com.bumptech.glide.f_2.a0(composerImpl, R.string.content_description_sorted_by)
                    // The sort control gets the padded modifier, the items, the selected label,
                    // `onSortChange`, the remembered cancel lambda and both resolved description
                    // strings. `24576` and `0` are passed as they stand.
                    com.bumptech.glide.e_2.k(
                        paddedModifier,
                        items,
                        selectedLabel,
                        onSortChange,
                        onCancel,
                        contentSortedByDescription,
                        sortedByDescription,
                        composerImpl,
                        24576,
                        0
                    )

                    // The spacer height is `mdSize`, read from the same dimensions local as the
                    // top padding.
                    Spacer(composerImpl, height(modifier, (composerImpl.consume(localDimensions) as CustomDimensions).mdSize))

                    HorizontalDivider(null, 0L, 0.0f, null, composerImpl, 0, 15)

                    // In this branch `onBack` drives the playlist button, while in branch 0 it
                    // goes to `filterBar`. The two dividers placed before and after this call
                    // enclose the button.
                    createPlaylistButton(onBack, null, composerImpl, 0)

                    HorizontalDivider(null, 0L, 0.0f, null, composerImpl, 0, 15)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
