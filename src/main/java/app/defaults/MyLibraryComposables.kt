/*
 * Builds a saved-session library screen on the Compose runtime, passing data down through three
 * functions. MyLibraryContent starts the view model's loading pipeline when it has no state yet
 * and collects that state. On ViewLoaded it remembers ten callbacks and hands them to
 * MyLibraryLayout; in any other state it shows HaveTicketDialog with a retry action.
 * MyLibraryLayout swaps in remembered fallbacks for callbacks that changed1 marks as omitted,
 * remembers the list content, and passes everything to ViewItemScaffold, which wraps it in
 * TopBarScreen. Each function packs per-parameter change state into three-bit slots of an Int,
 * skips its body when every slot reads unchanged, and registers itself to restart with the same
 * arguments.
 */
package app.defaults


import app.combine.OptionsCombiner
import app.composition.RestartableLambda
import app.composition.rememberRestartableLambda
import app.content.SavedSessionsContent
import app.contentlist.action.ActionHandler
import app.contentlist.action.ContentViewModel
import app.contentlist.action.MultiLambda
import app.contentlist.action.PairFactory
import app.contentlist.action.TabStateHandler
import app.contentlist.action.ViewLoaded
import app.dialogs.HaveTicketDialog
import app.events.ui.ScreenLambda
import app.fallbacks.FallbackCallback
import app.filter2.FilterOptionStore
import app.handlers.SubscriptionCallback
import app.lambdas4.DurationOptionsState
import app.lambdas4.TopBarScreen
import androidx.compose.ui.Modifier

import app.library2.LibraryComposables
import app.mylibrary.MyLibrarySavedSessionViewItem
import app.operators.MappedFlowable
import app.states.collectState
import app.store.UiComposer
import androidx.compose.runtime.Composer
import app.streams.Stream
import app.topbar.TopBarActions
import app.util3.subscribeFlowable
import com.google.firebase.messaging.ContentLists
import org.quasania.presentation.common.models.mylibrary.MySavedSessionTab
import ui.params.ParamsLambda

val cachedLambdaOne = RestartableLambda(LibraryComposables(18), false, 1997291688)
val cachedLambdaTwo = RestartableLambda(LibraryComposables(19), false, 2139412346)

// Screen with a back top bar titled by the series name; the top bar actions and the content come from the caller.
fun ViewItemScaffold(
    modifier: Modifier?,
    onBackClick: (() -> Unit)?,
    onPlayAllClick: (() -> Unit)?,
    onSortClick: (() -> Unit)?,
    onDownloadClick: (() -> Unit)?,
    onFilterClick: (() -> Unit)?,
    viewItem: MyLibrarySavedSessionViewItem,
    content: Function1<*, *>,
    composer: UiComposer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-814420552)
    // Each parameter takes three bits above bit 0: slot k covers bits 3k+1 to 3k+3. OR-ing in 6
    // fills the modifier slot without ever comparing the modifier.
    var dirty = changed or 6
    // A slot is compared only when the caller left it 0; a nonzero slot from the caller is kept as
    // is. A changed instance writes 4 into the slot and an unchanged one writes 2, so for
    // onBackClick that is 32 or 16.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onBackClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onPlayAllClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onSortClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onDownloadClick)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onFilterClick)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.changed(viewItem)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(content)) 8388608 else 4194304)
    }
    val usedModifier: Modifier?
    if (composerImpl.shouldExecute((dirty and 0x492493) != 4793490, dirty and 1)) {
        val seriesTitle = viewItem.series.title
        val leadingAction = DurationOptionsState.BackTopBar
        // The top bar actions capture viewItem and the play-all, sort and download callbacks, so
        // those three appear only in the actions and not directly in TopBarScreen.
        val topBarActions = rememberRestartableLambda(
            -112836853,
            TopBarActions(viewItem, onPlayAllClick, onSortClick, onDownloadClick, 16),
            composerImpl
        )
        val companion = Modifier
        // onBackClick is paired with the back leading action, and onFilterClick goes to a separate
        // argument. In the first flag word, (dirty shl 21) and 0xe000000 moves onBackClick's slot
        // from bits 4-6 to bits 25-27, which is the slot of the eighth argument.
        TopBarScreen(
            companion, null, seriesTitle, null, null, null, null, onBackClick, leadingAction, true, onFilterClick,
            null, false, topBarActions, null, content, composerImpl,
            (dirty and 0xe) or 0x30000000 or ((dirty shl 21) and 0xe000000),
            ((dirty shr 12) and 0x70) or 0x6006 or ((dirty shr 3) and 0x380000),
            45306
        )
        usedModifier = companion
    } else {
        // Skipping leaves the remembered slots and children of this group as they were.
        composerImpl.skipToGroupEnd()
        usedModifier = modifier
    }
    // The block is set only when the composer returns a restart scope. It gets the original
    // changed value, not the computed dirty one.
    composerImpl.endRestartGroup()?.block = ScreenLambda(
        usedModifier, onBackClick, onPlayAllClick, onSortClick, onDownloadClick, onFilterClick, viewItem, content,
        changed
    )
}

// Starts loading the saved sessions when nothing is loaded yet, then shows the list or the fallback screen.
fun MyLibraryContent(
    viewModel: ContentViewModel,
    tab: MySavedSessionTab?,
    navigator: ContentLists,
    composer: UiComposer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1345636893)
    // All three slots are always compared, whatever the caller passed. A null tab is compared as
    // -1 through its ordinal, so a change from null to the first entry (ordinal 0) still counts as
    // a change.
    val dirty = changed or
        (if (composerImpl.changedInstance(viewModel)) 4 else 2) or
        (if (composerImpl.changed(tab?.ordinal ?: -1)) 32 else 16) or
        (if (composerImpl.changedInstance(navigator)) 256 else 128)
    // 146 is 0x92: the call skips only when bit 0 is clear and all three slots read 2. For
    // example, 2|16|128 = 146 skips, while a new view model gives 4|16|128 = 148 and runs.
    if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        // Loading starts only while the state holder is empty, so recompositions after the first
        // value arrives do not resubscribe.
        if (viewModel.state.current() == null) {
            val disposables = viewModel.disposables
            // Clearing before the add keeps at most one pipeline subscription in these disposables
            // when loading has to be started again.
            disposables.clear()
            val filterOptions = (viewModel.filteringOptionManager as FilterOptionStore).observeFilterOption()
            val sortOptions = viewModel.sortingOptionManager.observeSortOption()
            val pairFactory = PairFactory
            // A new filter or sort option emits a combined pair, and switchMap drops the inner
            // stream built for the previous pair. The results are mapped and then delivered to the
            // tab-aware state handler, with a separate callback for failures.
            val combined = Stream.combineLatest(filterOptions, sortOptions, OptionsCombiner(29))
            val switched = combined.switchMap(MultiLambda(ActionHandler(viewModel, 0), 13))
            val mappedFlowable = MappedFlowable(switched, MultiLambda(ActionHandler(viewModel, 1), 14), 0)
            disposables.add(
                subscribeFlowable(
                    mappedFlowable,
                    MultiLambda(TabStateHandler(0, tab, viewModel), 15),
                    MultiLambda(SubscriptionCallback(24), 16)
                )
            )
        }
        // Reading the collected value here ties this scope to the state flow, so each new value
        // restarts MyLibraryContent.
        val value = collectState(viewModel.stateFlow(navigator), composerImpl).value
        val empty = Composer.Empty
        // Any value other than ViewLoaded, including the absent state before loading finishes,
        // takes the dialog branch.
        if (value is ViewLoaded) {
            // Each branch has its own replace group, so the remembered slots of one branch are
            // never read by the other when the state flips.
            composerImpl.startReplaceGroup(-1355574334)
            val viewItem = value.viewItem

            // Remembered values are matched by position. The ten remember blocks must keep this
            // order, or one callback would be read from another's slot. Each is rebuilt when the
            // view model instance changes.
            val backInvalid = composerImpl.changed(viewModel)
            var backValue = composerImpl.rememberedValue()
            if (backInvalid || backValue === empty) {
                backValue = ViewModelAction(viewModel, 0)
                composerImpl.updateRememberedValue(backValue)
            }
            val onBackClick = backValue as () -> Unit

            val playAllInvalid = composerImpl.changed(viewModel)
            var playAllValue = composerImpl.rememberedValue()
            if (playAllInvalid || playAllValue === empty) {
                playAllValue = ViewModelAction(viewModel, 4)
                composerImpl.updateRememberedValue(playAllValue)
            }
            val onPlayAllClick = playAllValue as () -> Unit

            val downloadInvalid = composerImpl.changed(viewModel)
            var downloadValue = composerImpl.rememberedValue()
            if (downloadInvalid || downloadValue === empty) {
                downloadValue = ViewModelAction(viewModel, 5)
                composerImpl.updateRememberedValue(downloadValue)
            }
            val onDownloadClick = downloadValue as () -> Unit

            val titleInvalid = composerImpl.changed(viewModel)
            var titleValue = composerImpl.rememberedValue()
            if (titleInvalid || titleValue === empty) {
                titleValue = ActionHandler(viewModel, 2)
                composerImpl.updateRememberedValue(titleValue)
            }
            val onTitleChange = titleValue as Function1<*, *>

            val searchInvalid = composerImpl.changed(viewModel)
            var searchValue = composerImpl.rememberedValue()
            if (searchInvalid || searchValue === empty) {
                searchValue = ActionHandler(viewModel, 3)
                composerImpl.updateRememberedValue(searchValue)
            }
            val onSearchChange = searchValue as Function1<*, *>

            val editInvalid = composerImpl.changed(viewModel)
            var editValue = composerImpl.rememberedValue()
            if (editInvalid || editValue === empty) {
                editValue = ViewModelAction(viewModel, 6)
                composerImpl.updateRememberedValue(editValue)
            }
            val onEditClick = editValue as () -> Unit

            val filterInvalid = composerImpl.changed(viewModel)
            var filterValue = composerImpl.rememberedValue()
            if (filterInvalid || filterValue === empty) {
                filterValue = ActionHandler(viewModel, 4)
                composerImpl.updateRememberedValue(filterValue)
            }
            val onFilterChange = filterValue as Function1<*, *>

            val selectionInvalid = composerImpl.changed(viewModel)
            var selectionValue = composerImpl.rememberedValue()
            if (selectionInvalid || selectionValue === empty) {
                selectionValue = ActionHandler(viewModel, 5)
                composerImpl.updateRememberedValue(selectionValue)
            }
            val onSelectionChange = selectionValue as Function1<*, *>

            val shareInvalid = composerImpl.changed(viewModel)
            var shareValue = composerImpl.rememberedValue()
            if (shareInvalid || shareValue === empty) {
                shareValue = ViewModelAction(viewModel, 1)
                composerImpl.updateRememberedValue(shareValue)
            }
            val onShareClick = shareValue as () -> Unit

            val sortInvalid = composerImpl.changed(viewModel)
            var sortValue = composerImpl.rememberedValue()
            if (sortInvalid || sortValue === empty) {
                sortValue = ViewModelAction(viewModel, 2)
                composerImpl.updateRememberedValue(sortValue)
            }

            // A changed value of 0 makes MyLibraryLayout compare every slot itself. 1024 sets none
            // of the default bits it tests in changed1, so all ten callbacks are used as given.
            MyLibraryLayout(
                onBackClick, onPlayAllClick, sortValue as () -> Unit, onDownloadClick, onShareClick, onSearchChange,
                onEditClick, onFilterChange, onTitleChange, onSelectionChange, null, viewItem, composerImpl, 0, 1024
            )
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(-1353907092)
            val retryInvalid = composerImpl.changed(viewModel)
            var retryValue = composerImpl.rememberedValue()
            if (retryInvalid || retryValue === empty) {
                retryValue = ViewModelAction(viewModel, 3)
                composerImpl.updateRememberedValue(retryValue)
            }
            // The retry action is keyed on the view model the same way as the loaded branch's
            // callbacks.
            HaveTicketDialog(retryValue as () -> Unit, "", composerImpl, 48, 0)
            composerImpl.endReplaceGroup()
        }
    } else {
        composerImpl.skipToGroupEnd()
    }
    composerImpl.endRestartGroup()?.block = ComposeLambda(viewModel, changed, tab, navigator, 0)
}

// Fills in fallback callbacks for omitted arguments and remembers the list content shown in the scaffold.
fun MyLibraryLayout(
    onBackClick: () -> Unit,
    onPlayAllClick: () -> Unit,
    onSortClick: (() -> Unit)?,
    onDownloadClick: () -> Unit,
    onShareClick: (() -> Unit)?,
    onSearchChange: Function1<*, *>?,
    onEditClick: (() -> Unit)?,
    onFilterChange: Function1<*, *>?,
    onTitleChange: Function1<*, *>?,
    onSelectionChange: Function1<*, *>?,
    modifier: Modifier?,
    viewItem: MyLibrarySavedSessionViewItem,
    composer: UiComposer,
    changed: Int,
    changed1: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1496790571)
    // onBackClick is slot 0 (bits 1-3), so it writes 4 or 2; each later parameter shifts the same
    // values left by three bits.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changedInstance(onBackClick)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onPlayAllClick)) 32 else 16)
    }
    // In changed1, bit i marks parameter i as omitted: 4 is onSortClick (index 2), 0x10
    // onShareClick (index 4), and so on up to 0x200 for onSelectionChange (index 9).
    val sortDefault = changed1 and 4
    dirty = if (sortDefault != 0) {
        // An omitted parameter's slot gets 6, for example 0x180 shr 6 = 6. It is never compared
        // and never reads as changed.
        dirty or 0x180
    } else {
        dirty or (if (composerImpl.changedInstance(onSortClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onDownloadClick)) 2048 else 1024)
    }
    val shareDefault = changed1 and 0x10
    dirty = if (shareDefault != 0) {
        dirty or 0x6000
    } else {
        dirty or (if (composerImpl.changedInstance(onShareClick)) 16384 else 8192)
    }
    val searchDefault = changed1 and 0x20
    dirty = if (searchDefault != 0) {
        dirty or 0x30000
    } else {
        dirty or (if (composerImpl.changedInstance(onSearchChange)) 131072 else 65536)
    }
    val editDefault = changed1 and 0x40
    dirty = if (editDefault != 0) {
        dirty or 0x180000
    } else {
        dirty or (if (composerImpl.changedInstance(onEditClick)) 1048576 else 524288)
    }
    val filterDefault = changed1 and 0x80
    dirty = if (filterDefault != 0) {
        dirty or 0xc00000
    } else {
        dirty or (if (composerImpl.changedInstance(onFilterChange)) 8388608 else 4194304)
    }
    val titleDefault = changed1 and 0x100
    dirty = if (titleDefault != 0) {
        dirty or 0x6000000
    } else {
        dirty or (if (composerImpl.changedInstance(onTitleChange)) 67108864 else 33554432)
    }
    val selectionDefault = changed1 and 0x200
    dirty = if (selectionDefault != 0) {
        dirty or 0x30000000
    } else {
        dirty or (if (composerImpl.changedInstance(onSelectionChange)) 536870912 else 268435456)
    }
    // The ten callback slots use 31 bits of dirty, so viewItem starts a second word. Its slot 0
    // (the modifier) is fixed at 6, and slot 1 holds viewItem's 32 or 16.
    val dirtyViewItem = 6 or (if (composerImpl.changed(viewItem)) 32 else 16)
    var sortClick = onSortClick
    var shareClick = onShareClick
    var searchChange = onSearchChange
    var editClick = onEditClick
    var filterChange = onFilterChange
    var titleChange = onTitleChange
    var selectionChange = onSelectionChange
    val usedModifier: Modifier?
    if (composerImpl.shouldExecute((dirty and 0x12492493) != 306783378 || (dirtyViewItem and 0x13) != 18, dirty and 1)
    ) {
        val empty = Composer.Empty
        // A fallback is remembered without a key, so it is created on the first composition and
        // reused after that.
        if (sortDefault != 0) {
            var value = composerImpl.rememberedValue()
            if (value === empty) {
                value = FallbackAction(0)
                composerImpl.updateRememberedValue(value)
            }
            sortClick = value as () -> Unit
        }
        if (shareDefault != 0) {
            var value = composerImpl.rememberedValue()
            if (value === empty) {
                value = FallbackAction(1)
                composerImpl.updateRememberedValue(value)
            }
            shareClick = value as () -> Unit
        }
        if (searchDefault != 0) {
            var value = composerImpl.rememberedValue()
            if (value === empty) {
                value = FallbackCallback(26)
                composerImpl.updateRememberedValue(value)
            }
            searchChange = value as Function1<*, *>
        }
        if (editDefault != 0) {
            var value = composerImpl.rememberedValue()
            if (value === empty) {
                value = FallbackAction(2)
                composerImpl.updateRememberedValue(value)
            }
            editClick = value as () -> Unit
        }
        if (filterDefault != 0) {
            var value = composerImpl.rememberedValue()
            if (value === empty) {
                value = FallbackCallback(27)
                composerImpl.updateRememberedValue(value)
            }
            filterChange = value as Function1<*, *>
        }
        if (titleDefault != 0) {
            var value = composerImpl.rememberedValue()
            if (value === empty) {
                value = FallbackCallback(28)
                composerImpl.updateRememberedValue(value)
            }
            titleChange = value as Function1<*, *>
        }
        if (selectionDefault != 0) {
            var value = composerImpl.rememberedValue()
            if (value === empty) {
                value = FallbackCallback(29)
                composerImpl.updateRememberedValue(value)
            }
            selectionChange = value as Function1<*, *>
        }
        // The remembered content is rebuilt when the view item or any callback it captures has changed.
        val invalid = ((dirty and 0x70000) == 131072) or
            ((dirtyViewItem and 0x70) == 32) or
            ((dirty and 0x380000) == 1048576) or
            ((dirty and 0x1c00000) == 8388608) or
            ((dirty and 0xe000000) == 67108864) or
            ((dirty and 0x70000000) == 536870912)
        // A slot counts as changed only when it equals 4 exactly. For search, bits 16-18 must be
        // 0x20000; a defaulted 0x30000 does not match, so fallbacks never trigger a rebuild. Sort
        // and share are not checked because the content does not capture them.
        var listContent = composerImpl.rememberedValue()
        if (invalid || listContent === empty) {
            listContent = SavedSessionsContent(viewItem, searchChange, editClick, filterChange, titleChange, selectionChange)
            composerImpl.updateRememberedValue(listContent)
        }
        // Shifting dirty left by three moves each callback one slot up to make room for the
        // scaffold's leading modifier. Masking with 0x7fff0 keeps five slots, so shareClick's slot
        // lines up with the onFilterClick parameter it is passed to. viewItem moves from bits 4-6
        // to bits 19-21.
        ViewItemScaffold(
            null, onBackClick, onPlayAllClick, sortClick, onDownloadClick, shareClick, viewItem,
            listContent as Function1<*, *>, composerImpl,
            ((dirty shl 3) and 0x7fff0) or ((dirtyViewItem shl 15) and 0x380000)
        )
        usedModifier = Modifier
    } else {
        composerImpl.skipToGroupEnd()
        usedModifier = modifier
    }
    // The restart block gets the callbacks after the fallbacks were filled in, together with the
    // caller's original changed and changed1.
    composerImpl.endRestartGroup()?.block = ParamsLambda(
        onBackClick, onPlayAllClick, sortClick, onDownloadClick, shareClick, searchChange, editClick, filterChange,
        titleChange, selectionChange, usedModifier, viewItem, changed, changed1
    )
}
