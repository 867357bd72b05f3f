/*
 * Supplies the per-item lambda for lazy lists. Each call to invoke receives the item scope, the
 * item index, the composer and the changed bits, and it may skip when nothing changed. Otherwise
 * it emits the row for items[index] chosen by kind. sharedValue and extra carry each kind's
 * callbacks, state or containers, and they are cast differently in each branch. Click handlers are
 * kept in the composer's remembered slot and rebuilt only when an input they capture is reported
 * changed, so recompositions reuse the same handler instance. Every branch opens its replace
 * groups and nodes in a fixed order and closes them in reverse.
 */
package app.ui2

import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer

import app.store.ComposeHelpers

import app.mapper7.CompletionScreenEntityMapper

import app.practice.settings.ActionItem
import app.banner2.LockState
import app.coroutine5.CourseViewModel
import app.debugger.DebuggerEventItem
import app.faq.ui.FaqItem
import app.faq.ui.FaqSection
import app.pack.ui.mediaListItem
import playbackspeed.PlaybackSpeed
import app.ui.compose5.ComposeUtils
import app.ui.compose7.ComposeScreens
import app.ui.paywall.PaywallColors
import app.ui.typography.CustomDimensions
import app.ui.typography.ShapeDefaults
import callbacks.BoundCallback
import cards.PackageVersions
import carousel.DeferredAction
import debuggerui.DebuggerEventRows
import experience.ExperienceItem
import experience.ExperienceList
import faq.ui.FaqComposables
import helpers.ContextHelper
import app.dorlenix.Day
import app.dorlenix.DayListItem
import app.dorlenix.WeekItem
import app.debugger.ui.ConditionalPadding
import mediarow.MediaRowViewHolder
import modifiers.ModifierExtensions
import optionrow.OptionRows
import org.quasania.android.R
import fenvevia.FenveViaViewItem
import app.playlist3.SessionRowViewItem
import speedpicker.SelectSpeedAction
import weekrow.WidgetTrackCarouselViewItem2
import widget.CarouselItem
import widget.WidgetTrackCarouselViewItem

/**
 * Row content for the lazy lists of several screens; [kind] selects which list's row is emitted.
 */
class ListItemContent(
    val items: List<Any?>,
    val sharedValue: Any?,
    val extra: Any?,
    val kind: Int,
) : wx.m {

    /**
     * The four arguments are untyped and are cast in order to the scope, the index, the composer
     * and the changed bits, so a caller passing anything else fails with ClassCastException. Every
     * path that does not throw returns Unit.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?, o4: Any?): Any {
        val scope = o1 as i0.d_2
        val index = (o2 as Number).toInt()
        val composer = o3 as Composer
        val changed = (o4 as Number).toInt()
        val composerImpl = composer as Composer
        val modifier = Modifier
        val empty = Composer.Empty

        // Changed flags for the item scope and the index.
        var flags = changed
        // Bits masked by 6 describe the scope; when the caller left them zero they are filled in
        // by asking the composer, giving 4 for changed and 2 for same.
        if ((changed and 6) == 0) {
            flags = changed or (if (composerImpl.changed(scope)) 4 else 2)
        }
        // Bits masked by 0x30 describe the index in the same way, giving 32 for changed and 16 for
        // same; e.g. changed 0 with neither input changed gives 2 or 16, that is 18.
        if ((changed and 0x30) == 0) {
            flags = flags or (if (composerImpl.changed(index)) 32 else 16)
        }
        // Skip when nothing changed since the last composition.
        if (!composerImpl.shouldExecute((flags and 0x93) != 146, flags and 1)) {
            // The body is skipped only when flags masked by 0x93 equal 146, meaning bits 1, 4 and
            // 7 are set and bit 0 is clear; e.g. 18 masked stays 18, so the row is emitted again.
            // Skipping to the group end keeps the row emitted last time.
            composerImpl.skipToGroupEnd()
            return Unit
        }

        // kind is fixed at construction, so one instance always emits the same kind of row, and
        // any value outside 0 to 7 falls to the day and week branch.
        when (kind) {
            // Debugger event rows: sharedValue provides the current selection, and extra is the
            // view model behind the ViewModelActionLambda of kind 0. The passed flags keep the
            // scope bits (mask 0xe) and add 0x40.
            0 -> DebuggerEventRows.eventRow(
                scope,
                items[index] as DebuggerEventItem,
                (sharedValue as CompletionScreenEntityMapper).selection,
                ViewModelActionLambda(extra as CourseViewModel, 0),
                composer,
                (flags and 0xe) or 0x40
            )
            // Playback speed option rows: sharedValue is the selection callback and extra is the
            // state holding the current speed.
            1 -> {
                val onSpeedSelected = sharedValue as Function1<*, *>
                val speedState = extra as h1.a1_2
                val speed = items[index] as PlaybackSpeed
                composerImpl.startReplaceGroup(428250254)
                val description = a0.d0_2.n("Playback Speed ", speed.label())
                val contentDescription =
                    com.bumptech.glide.f_2.a0(composer, R.string.content_description_playback_speed)
                val label = speed.label()
                // A row is selected when the state's value exactly equals percent / 100 as a
                // float; e.g. percent 150 matches a stored 1.5.
                val selected = (speedState as h1.g1_2).f() == speed.percent / 100.0f
                // The handler is rebuilt only when the speed's ordinal or the callback reports a
                // change; speedState is not checked, so a new state object alone keeps the earlier
                // handler.
                val invalid = composerImpl.changed(speed.ordinal) or composerImpl.changed(onSpeedSelected)
                var onClick = composerImpl.rememberedValue()
                if (invalid || onClick === empty) {
                    onClick = SelectSpeedAction(speed, onSpeedSelected, speedState)
                    composerImpl.updateRememberedValue(onClick)
                }
                OptionRows.optionRow(
                    null,
                    description,
                    label,
                    contentDescription,
                    selected,
                    false,
                    onClick as Function0<*>,
                    composer,
                    0
                )
                // Closes the group opened at 428250254; every startReplaceGroup here must be
                // matched before the branch ends.
                composerImpl.endReplaceGroup()
            }
            // Text rows tinted with the paywall colors. A row node and a column node inside it are
            // built step by step, with text and an optional trailing element placed in the column.
            2 -> {
                val paywallColors = extra as PaywallColors
                val rows = sharedValue as w1.q_2
                val text = items[index] as String
                // thenIf adds ConditionalPadding.forFirst only at index 0 and forLast only at
                // rows.size - 1, so a single-row list gets both paddings and a middle row gets
                // neither.
                val rowModifier = g0.c_2.E(
                    a0.u_2.e(
                        ModifierExtensions.thenIf(
                            ModifierExtensions.thenIf(
                                i0.d_2.a(scope, i0.d_2.c(scope, modifier)),
                                index == 0,
                                ConditionalPadding.forFirst
                            ),
                            index == rows.size - 1,
                            ConditionalPadding.forLast
                        ),
                        (paywallColors.colorSecondary.value as f2.u_2).a,
                        f2.d0_2.b
                    ),
                    12.0f,
                    0.0f,
                    2
                )
                // The outer node's measure policy is built from g0.i_2.a with top alignment before
                // the node is opened, because it must be set right after the node exists.
                val rowPolicy = g0.a2_2.a(g0.i_2.a, Alignment.Top, composer, 0)
                val rowHash = composerImpl.compositeKeyHashCode.hashCode()
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowNodeModifier = composer.materialize(rowModifier)
                val constructor = ComposeUiNode.Constructor
                // A new node is created while the composer is inserting; on later passes the
                // existing node is reused in its place.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                // The measure policy, composition locals and modifier are written on every pass,
                // in this order, through the node's setters.
                ComposeHelpers.set(composer, rowPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                ComposeHelpers.set(composer, rowLocals, setLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is written only on insertion or when the remembered value
                // no longer equals the current hash.
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                    a0.d0_2.t(rowHash, composerImpl, rowHash, setHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                ComposeHelpers.set(composer, rowNodeModifier, setModifier)
                // The inner node repeats the same sequence with a policy built from g0.i_2.c,
                // start alignment and the plain Modifier.
                val columnPolicy = g0.w_2.a(g0.i_2.c, Alignment.Start, composer, 0)
                val columnHash = composerImpl.compositeKeyHashCode.hashCode()
                val columnLocals = composerImpl.currentCompositionLocalMap
                val columnNodeModifier = composer.materialize(modifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                ComposeHelpers.set(composer, columnPolicy, setMeasurePolicy)
                ComposeHelpers.set(composer, columnLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                    a0.d0_2.t(columnHash, composerImpl, columnHash, setHash)
                }
                ComposeHelpers.set(composer, columnNodeModifier, setModifier)
                ContextHelper.textRow(6, 0, composer, text, g0.c_2.E(modifier, 0.0f, 8.0f, 1))
                composerImpl.startReplaceGroup(-1227837241)
                // The trailing element, drawn with the overlay color at 0.5, goes under every row
                // except the last; e.g. with three rows only indices 0 and 1 get it.
                if (index < rows.size - 1) {
                    u20.a.d(null, f2.u_2.b(0.5f, paywallColors.getOverlayColor()), 0.0f, 0.0f, composer, 0, 13)
                }
                // The group opened at -1227837241 is closed even when the condition is false, so
                // the group structure stays the same for all rows.
                composerImpl.endReplaceGroup()
                // The two endNode calls close the column first and then the row, mirroring the two
                // startReusableNode calls.
                composerImpl.endNode()
                composerImpl.endNode()
            }
            // Track carousel cards: sharedValue is the card click callback, and extra is the
            // carousel whose item list marks the last card.
            3 -> {
                val item = items[index] as CarouselItem
                composerImpl.startReplaceGroup(-1039789779)
                // The first card gets an extra element sized by md2Size before it, and the last
                // card gets one after it, so a one-card carousel gets both.
                if (index == 0) {
                    composerImpl.startReplaceGroup(-1039784355)
                    g0.c_2.g(
                        composerImpl,
                        g0.f2_2.q(modifier, (composerImpl.consume(ShapeDefaults.defaultShapes) as CustomDimensions).md2Size)
                    )
                } else {
                    // Both else paths open a group under the same key -1043485910, so each
                    // conditional always opens and closes exactly one group.
                    composerImpl.startReplaceGroup(-1043485910)
                }
                composerImpl.endReplaceGroup()
                PackageVersions.trackCard(item, sharedValue as Function1<*, *>, composer, 0)
                if (index == (extra as WidgetTrackCarouselViewItem).items.lastIndex) {
                    composerImpl.startReplaceGroup(-1039465923)
                    g0.c_2.g(
                        composerImpl,
                        g0.f2_2.q(modifier, (composerImpl.consume(ShapeDefaults.defaultShapes) as CustomDimensions).md2Size)
                    )
                } else {
                    composerImpl.startReplaceGroup(-1043485910)
                }
                composerImpl.endReplaceGroup()
                // Closes the outer group opened at -1039789779.
                composerImpl.endReplaceGroup()
            }
            // Session rows: the two callbacks from sharedValue and extra are passed straight
            // through, with the flag arguments 24576 and 33.
            4 -> {
                val item = items[index] as SessionRowViewItem
                composerImpl.startReplaceGroup(1507896899)
                ComposeUtils.sessionListItem(
                    null,
                    item,
                    sharedValue as Function1<*, *>,
                    extra as Function1<*, *>,
                    false,
                    false,
                    composer,
                    24576,
                    33
                )
                composerImpl.endReplaceGroup()
            }
            // FAQ buttons: extra is the section that owns the item, and sharedValue is the
            // callback that receives the clicked item.
            5 -> {
                val section = extra as FaqSection
                val onItemClick = sharedValue as Function1<*, *>
                val faqItem = items[index] as FaqItem
                composerImpl.startReplaceGroup(-1381253849)
                // The handler is rebuilt when the callback changes or when a different item
                // instance arrives at this slot.
                val invalid = composerImpl.changed(onItemClick) or composerImpl.changedInstance(faqItem)
                var onClick = composerImpl.rememberedValue()
                if (invalid || onClick === empty) {
                    onClick = BoundCallback(6, onItemClick, faqItem)
                    composerImpl.updateRememberedValue(onClick)
                }
                // First and last are decided by equality with the section's first and last items,
                // so two equal items both count. An empty section throws NoSuchElementException.
                FaqComposables.faqButton(
                    0,
                    composer,
                    com.bumptech.glide.f_2.a0(composer, faqItem.position()),
                    onClick as Function0<*>,
                    faqItem == section.items.first(),
                    faqItem == section.items.last()
                )
                composerImpl.endReplaceGroup()
            }
            // Experience level options: the option comes from sharedValue's own item list at
            // index, not from items, and extra is the level callback.
            6 -> {
                val onLevelSelected = extra as Function1<*, *>
                composerImpl.startReplaceGroup(-1613109418)
                val option: ExperienceItem = (sharedValue as ExperienceList).items[index]
                val selected = option.isSelected
                val level = option.level
                // Only ordinals 0, 1 and 2 map to a title and an analytics name, and any other
                // ordinal throws from both mappings.
                val titleRes = when (level.ordinal) {
                    0 -> R.string.just_starting_cc_upfront
                    1 -> R.string.some_practice_cc_upfront
                    2 -> R.string.more_experienced_cc_upfront
                    else -> throw ix.p_2(0)
                }
                val analyticsName = when (level.ordinal) {
                    0 -> "noExperience"
                    1 -> "someExperience"
                    2 -> "experienced"
                    else -> throw ix.p_2(0)
                }
                // The handler is rebuilt when the callback or the option reports a change.
                val invalid = composerImpl.changed(onLevelSelected) or composerImpl.changed(option)
                var onClick = composerImpl.rememberedValue()
                if (invalid || onClick === empty) {
                    onClick = BoundCallback(8, onLevelSelected, option)
                    composerImpl.updateRememberedValue(onClick)
                }
                ActionItem(null, onClick as Function0<*>, titleRes, selected, analyticsName, 0L, composer, 0)
                composerImpl.endReplaceGroup()
            }
            // Media rows: sharedValue is a two-argument callback and extra a one-argument
            // callback, and both are captured in the row's click handler.
            7 -> {
                val row = items[index] as FenveViaViewItem
                composerImpl.startReplaceGroup(-230975350)
                // When the row carries no metadataState, the state is resolved from the row with
                // false as the second argument.
                var state = row.metadataState
                if (state == null) {
                    state = MediaRowViewHolder.resolveState(row, false)
                }
                val locked = state == LockState.Locked
                val dimensions = ShapeDefaults.defaultShapes
                // The start and end padding use md2Size and the bottom padding uses sm4Size, each
                // read from the ShapeDefaults.defaultShapes composition local.
                val start = (composerImpl.consume(dimensions) as CustomDimensions).md2Size
                val end = (composerImpl.consume(dimensions) as CustomDimensions).md2Size
                val bottom = (composerImpl.consume(dimensions) as CustomDimensions).sm4Size
                val rowModifier = g0.c_2.G(Modifier, start, 0.0f, end, bottom, 2)
                val label = row.label
                val contentColor = MediaRowViewHolder.resolveContentColor(row, a0.u_2.n(composerImpl), composerImpl)
                val title = row.title
                val subtitle = row.subtitle
                val progress = row.progressBarPercent
                // The index counts as changed without asking the composer when its bits equal 32.
                // After xor with 0x30, only results above 32 fall back to composer.changed(index);
                // e.g. unchanged bits 16 xor 48 give 32, so the composer is not asked.
                val invalid = composerImpl.changed(locked) or
                    composerImpl.changed(sharedValue as Function2<*, *, *>) or
                    composerImpl.changedInstance(row) or
                    ((((flags and 0x70) xor 0x30) > 32 && composerImpl.changed(index)) || (flags and 0x30) == 32) or
                    composerImpl.changed(extra as Function1<*, *>)
                var onClick = composerImpl.rememberedValue()
                if (invalid || onClick === empty) {
                    // DeferredAction captures the locked flag, both callbacks, the row and its
                    // index, so a change to any of these invalidates it.
                    onClick = DeferredAction(locked, sharedValue, row, index, extra)
                    composerImpl.updateRememberedValue(onClick)
                }
                mediaListItem(
                    rowModifier, null, false, title, label, contentColor, state, subtitle, null, false,
                    progress, null, null, null, null, onClick as Function0<*>, composerImpl, 0, 0, 31494
                )
                composerImpl.endReplaceGroup()
            }
            else -> {
                // Day and week rows: sharedValue is the toggle callback, and extra is the list of
                // days whose last entry marks the final day.
                val onToggle = sharedValue as Function1<*, *>
                val item = items[index] as DayListItem
                composerImpl.startReplaceGroup(401728037)
                if (item is WeekItem) {
                    composerImpl.startReplaceGroup(401776055)
                    val invalid = composerImpl.changed(onToggle)
                    var onClick = composerImpl.rememberedValue()
                    if (invalid || onClick === empty) {
                        // The week handler captures only onToggle, so it is rebuilt only when that
                        // callback changes.
                        onClick = WidgetTrackCarouselViewItem2(22, onToggle)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    ComposeScreens.ActionRow(
                        onClick as Function0<*>,
                        item.weekNumber,
                        item.title,
                        item.expandedText,
                        item.isExpandedVisible,
                        composer,
                        0
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    // An item that is neither a WeekItem nor a Day throws instead of emitting a
                    // row.
                    if (item !is Day) {
                        throw a0.d0_2.h(composerImpl, 1259884958, false)
                    }
                    composerImpl.startReplaceGroup(402188045)
                    val tracks = item.tracks
                    val dayIndex = item.index
                    val dayNumber = item.dayNumber
                    // first() and last() throw NoSuchElementException when the day has no tracks;
                    // a day with one track passes that track as both.
                    val firstTrack = tracks.first()
                    val lastTrack = tracks.last()
                    val isExpanded = item.isExpanded
                    val status = item.status
                    // The last-day flag compares indexes, not instances; e.g. a day with index 6
                    // is last when the final entry of extra also has index 6.
                    val lastDay = (extra as ArrayList<*>).last() as Day
                    ComposeScreens.DayHeaderSection(
                        dayIndex,
                        dayNumber,
                        onToggle,
                        firstTrack,
                        lastTrack,
                        isExpanded,
                        status,
                        item.index == lastDay.index,
                        composer,
                        0
                    )
                    composerImpl.endReplaceGroup()
                }
                composerImpl.endReplaceGroup()
            }
        }
        // Unit is returned whether the row was emitted or skipped.
        return Unit
    }
}
