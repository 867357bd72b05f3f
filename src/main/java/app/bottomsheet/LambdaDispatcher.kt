/*
 * Routes many small two-argument callbacks through one Function2 whose fixed integer id picks the
 * behavior inside a single `when`. Most ids treat the arguments as a Compose composer plus a
 * changed-bits int, and either emit UI or skip the group. The other ids act as equality checks,
 * key selectors, pair builders, a save routine over saveable registries, a reflection-filter state
 * builder, and fold steps over coroutine context elements. Calls share no state: every value
 * beyond `id` is a local recomputed on each invoke.
 */
package app.bottomsheet

import actions.EmptyAction
import agenda.AgendaItem
import agenda.AgendaItemType
import buttons.IconButtons
import callbacks.Callback
import comparators.Comparators
import coroutines.ThreadStateElement
import designsystem.DimensionLocals
import designsystem.Dimensions
import designsystem.Surfaces
import designsystem.TextStyleLocals
import designsystem.TextStyles
import divider.Dividers
import filters.ReflectionFilters
import foundation.Foundation
import graphics.Color
import di.factories.ColorFilter
import graphics.Shapes
import images.Images
import interlude.InterludeState
import androidx.compose.foundation.layout.Arrangement
import layout.Boxes
import layout.Layouts
import layout.Rows
import layout.Sizes
import layout.WeightModifier
import material.Texts
import androidx.compose.ui.node.ComposeUiNode
import notifications.NotificationsSettings
import org.quasania.android.R
import player.PlayerTrack
import previews.PreviewLambdas
import prompts.Prompts
import queue.QueuePart
import reflection.Reflection
import reflectionfilter.ReflectionFilterState
import reflectionfilter.ReflectionFilterViewModel
import reflectionfilter.TeacherFilterItem
import runtime.Markers
import runtime.UiComposer
import androidx.compose.runtime.Composer
import runtime.Updaters
import saveable.SaveScope
import saveable.SaveableHolder
import saveable.SaveableRegistry
import screen.ScreenContent
import app.reflection2.Teacher
import threadstate.ThreadStateHolder
import theme.ColorPalette
import theme.Themes
import androidx.compose.ui.Alignment
import ui.ModifierRoot
import ui.Modifiers
import validation.Preconditions
import wisdom.SmartDownloadState
import app.wisdom.WisdomCategory
import wisdom.WisdomPreferences
import kotlin.coroutines.CoroutineContext

/**
 * Any id not matched by a branch, including negatives and values above 28, falls to the else
 * branch. Because every branch casts its arguments, calling with types other than the ones a
 * branch expects throws ClassCastException.
 */
class LambdaDispatcher(@JvmField val id: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Ignores the view model it is given and always builds the id 14 dispatcher, the branch that
     * builds a ReflectionFilterState.
     */
    constructor(viewModel: ReflectionFilterViewModel) : this(14)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val boxShape = Shapes.boxShape
        val modifierRoot = ModifierRoot.instance
        // Only branch 15 reads or writes this flag, and since it is a local it starts as true
        // again on every call.
        var hasReflection = true
        return when (id) {
            0 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                val impl = composer as Composer
                // All composable branches use the same gate: shouldExecute gets whether the low
                // two bits of changed differ from 2, plus the low bit. For example, changed = 2
                // passes false and 0, while changed = 3 passes true and 1. When shouldExecute
                // returns false, the composer skips to the group end; this branch emits nothing
                // either way.
                if (!impl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                val impl = composer as Composer
                if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Draws the right-arrow drawable at size 16, tinted through a ColorFilter with
                    // the icon color taken from the current palette local.
                    val painter = Images.vectorPainter(R.drawable.ic_arrow_right_item, composer, 0)
                    val modifier = Sizes.size(modifierRoot, 16f)
                    val colorsLocal = Themes.localColors
                    val iconColor = ((composer as Composer).consume(colorsLocal) as ColorPalette).iconColor()
                    Foundation.image(painter, null, modifier, null, null, 0.0f, ColorFilter(iconColor, 5), composer, 440, 56)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                val impl = composer as Composer
                if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Reads the outline color through the palette's state object and unwraps the
                    // Color to its raw value before handing it to the divider.
                    val color = ((impl.consume(Themes.localColors) as ColorPalette).outlineColorState.value as Color).value
                    val dimensionsLocal = DimensionLocals.localDimensions
                    // Both the thickness and the size modifier come from the same Dimensions
                    // local, consumed twice in the current composition.
                    Dividers.divider(
                        (impl.consume(dimensionsLocal) as Dimensions).lineThickness, 0, 0, color, impl,
                        Sizes.size(modifierRoot, (impl.consume(dimensionsLocal) as Dimensions).lineSize)
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                val impl = composer as Composer
                if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Builds the same outline-colored divider as branch 2, from the same palette
                    // and dimension locals.
                    val color = ((impl.consume(Themes.localColors) as ColorPalette).outlineColorState.value as Color).value
                    val dimensionsLocal = DimensionLocals.localDimensions
                    Dividers.divider(
                        (impl.consume(dimensionsLocal) as Dimensions).lineThickness, 0, 0, color, impl,
                        Sizes.size(modifierRoot, (impl.consume(dimensionsLocal) as Dimensions).lineSize)
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            // Equality check using Kotlin ==, so two nulls compare equal and a null against a
            // non-null compares unequal.
            4 -> p1 == p2
            5 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                val impl = composer as Composer
                if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Composes the screen content with a null first argument and no changed bits.
                    ScreenContent.content(null, composer, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                val impl = composer as Composer
                if (!impl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                // Key selector: the index argument is only type-checked, and the key comes from
                // the entry itself.
                p1 as Int
                val item = p2 as MenuEntry
                item.key()
            }
            8 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                val impl = composer as Composer
                if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // A new Callback is built each time this branch executes, because it is not
                    // stored with remember.
                    Prompts.prompt(null, Callback(21), composer, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                val impl = composer as Composer
                if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Wraps the preview content lambda in the themed surface; the two trailing
                    // ints are passed through unchanged.
                    Surfaces.themedSurface(null, null, false, PreviewLambdas.content, composer, 3072, 7)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            10 -> {
                val count = p1 as Int
                p2 as CoroutineContext.Element
                // Fold step that adds one for every context element, whatever its type; folding
                // three elements from 0 yields 3.
                count + 1
            }
            11 -> {
                p1 as SaveScope
                val holder = p2 as SaveableHolder
                // Writes each registry's output into savedStates, replacing what was there before,
                // and returns that same holder map rather than a copy.
                val savedStates = holder.savedStates
                val registries = holder.registries
                val keys = registries.keys
                val values = registries.values
                val metadata = registries.metadata
                // Each metadata word covers eight slots, one byte per slot. The loop visits words
                // 0 through size - 2, so a metadata array of size 3 gives lastIndex 1 and visits
                // words 0 and 1.
                val lastIndex = metadata.size - 2
                // Walks the occupied slots of the open-addressed registry map, eight slots per metadata word
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var word = metadata[index]
                        // A slot whose byte has its high bit clear is occupied. When every byte in
                        // the word has its high bit set and its low bit clear, no slot is occupied
                        // and the whole word is skipped.
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Gives 8 for every word before lastIndex and 7 for the word at
                            // lastIndex. With index 0 and lastIndex 1, (-1).inv() is 0, 0 ushr 31
                            // is 0, so 8; with index 1, 0.inv() is -1, -1 ushr 31 is 1, so 7.
                            val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                            for (slotIndex in 0 until slotCount) {
                                // The low byte of the shifted word is the current slot's control
                                // byte; a value below 128 means its high bit is clear, so the slot
                                // is occupied.
                                if ((word and 0xffL) < 128L) {
                                    // Slot number is word index times eight plus the position in
                                    // the word; word 2, position 3 gives slot 19.
                                    val slot = (index shl 3) + slotIndex
                                    val key = keys[slot]
                                    val map = (values[slot] as SaveableRegistry).performSave()
                                    // An empty result removes the key instead of storing an empty
                                    // map, so savedStates only ever holds non-empty maps written
                                    // here.
                                    if (map.isEmpty()) {
                                        savedStates.remove(key)
                                    } else {
                                        savedStates.put(key, map)
                                    }
                                }
                                // Shifts the next slot's control byte into the low byte for the
                                // next check.
                                word = word shr 8
                            }
                            // Only the last visited word scans fewer than eight slots, so a short
                            // word means the scan is complete.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (index == lastIndex) {
                            break
                        }
                        index++
                    }
                }
                // Returns null rather than an empty map when nothing was saved.
                if (savedStates.isEmpty()) null else savedStates
            }
            12 -> {
                p1 as SaveScope
                // Identity step: the scope is only type-checked and the value is returned
                // unchanged.
                p2
            }
            13 -> {
                val interludeState = p1 as InterludeState
                val isSleepTimerDialogVisible = p2 as Boolean
                // Packs the two arguments into a Pair in argument order.
                Pair(interludeState, isSleepTimerDialogVisible)
            }
            14 -> {
                val reflections = p1 as List<Reflection>
                val preferences = p2 as WisdomPreferences
                // Keeps categories in the enum's declared order, not the order stored in the
                // preferences, and drops repeats.
                val selectedCategories = WisdomCategory.entries.filter { preferences.categories.contains(it) }
                // An empty selection is treated as every category selected. With no categories
                // saved, the filter uses all entries, and the returned state reports all of them.
                val categories = if (selectedCategories.isEmpty()) WisdomCategory.entries else selectedCategories
                val filterPreferences = preferences.copy(categories = categories)
                val teacherIds = filterPreferences.teacherIds
                // matching holds the reflections that pass the normalized preferences; it is used
                // later to test whether one teacher covers all current matches.
                val matching = reflections.filter { ReflectionFilters.matches(it, filterPreferences) }
                val allTeachers = ArrayList<Teacher>()
                // Teachers are gathered from every reflection, matching or not, in reflection
                // order.
                for (reflection in reflections) {
                    allTeachers.addAll(ReflectionFilters.teachersOf(reflection))
                }
                val seenIds = HashSet<String>()
                // HashSet.add returns false for an id already seen, so only the first teacher with
                // each id is kept.
                val teachers = allTeachers.filter { seenIds.add(it.id) }
                val items = teachers.map { teacher ->
                    val teacherId = teacher.id
                    val isSelected = teacherIds.contains(teacherId)
                    // The preferences as they would be with this teacher added to the selection,
                    // used to test whether selecting it would still leave results.
                    val withTeacher = filterPreferences.copy(teacherIds = teacherIds + teacherId)
                    // True when at least one reflection by this teacher passes the filter with the
                    // teacher added.
                    val hasMatches = reflections.any {
                        ReflectionFilterViewModel.isByTeacher(it, teacherId) && ReflectionFilters.matches(it, withTeacher)
                    }
                    val id = teacher.id
                    val name = teacher.name
                    // The categories of this teacher's reflections in first-seen order;
                    // reflections with no category are skipped.
                    val teacherCategories = reflections
                        .filter { ReflectionFilterViewModel.isByTeacher(it, id) }
                        .mapNotNull { ReflectionFilters.categoryOf(it) }
                        .distinct()
                    // True when every currently matching reflection is by this teacher
                    val onlyTeacherMatches = if (!isSelected && hasMatches) {
                        // Only computed for unselected teachers that have matches. If matching is
                        // empty, all returns true, so the flag is then true.
                        matching.all { ReflectionFilterViewModel.isByTeacher(it, teacherId) }
                    } else {
                        false
                    }
                    // The fourth argument is the inverted selection flag, not isSelected itself.
                    TeacherFilterItem(id, name, teacherCategories, !isSelected, hasMatches, onlyTeacherMatches)
                }
                val sortedItems = items.sortedWith(Comparators(12))
                // A category counts as available when some reflection passes the preferences
                // narrowed to that single category, with the teacher selection kept.
                val availableCategories = WisdomCategory.entries.filter { category ->
                    val categoryPreferences = filterPreferences.copy(categories = listOf(category))
                    reflections.any { ReflectionFilters.matches(it, categoryPreferences) }
                }.toSet()
                // Carries the normalized categories, so an empty saved selection shows up here as
                // the full entry list.
                ReflectionFilterState(sortedItems, categories, availableCategories)
            }
            15 -> {
                val isSmartDownloadEnabled = p1 as Boolean
                val agendaItems = p2 as List<AgendaItem>
                // The flag goes false when no agenda item is an available Reflection; an empty
                // agenda list also yields false.
                if (!agendaItems.any { it.type == AgendaItemType.Reflection && it.isAvailable }) {
                    hasReflection = false
                }
                SmartDownloadState(isSmartDownloadEnabled, hasReflection)
            }
            16 -> {
                p1 as Int
                // List key built from the part id; a part with id 7 gets the key "nextUp_7".
                val part = p2 as QueuePart
                "nextUp_${part.id}"
            }
            17 -> {
                val old = p1 as PlayerTrack
                val new = p2 as PlayerTrack
                // Same-item check: two tracks count as one item when both id and groupId match,
                // whatever their content.
                old.id == new.id && old.groupId == new.groupId
            }
            18 -> {
                val old = p1 as PlayerTrack
                val new = p2 as PlayerTrack
                // Same-content check: compares position index and content, not identity.
                old.index == new.index && old.content == new.content
            }
            19 -> {
                val notificationsSettings = p1 as NotificationsSettings
                val isEverEnabledRemindersOrMomentsNotifications = p2 as Boolean
                // Packs the settings and the boolean into a Pair in argument order.
                Pair(notificationsSettings, isEverEnabledRemindersOrMomentsNotifications)
            }
            20 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                val impl = composer as Composer
                if (!impl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            21 -> {
                p1 as Int
                // No-op: both arguments are only type-checked.
                p2 as String
                Unit
            }
            22 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                val impl = composer as Composer
                if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val dimensionsLocal = DimensionLocals.localDimensions
                    val horizontalPadding = (impl.consume(dimensionsLocal) as Dimensions).horizontalPadding
                    val root = ModifierRoot.instance
                    val modifier = Layouts.paddingSymmetric(root, horizontalPadding, 0.0f, 2)
                    val alignment = Alignment.CenterVertically
                    val measurePolicy = Rows.measurePolicy(Arrangement.Start, alignment, impl, 48)
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val locals = impl.currentCompositionLocalMap
                    val materialized = Modifiers.materialize(impl, modifier)
                    val factory = ComposeUiNode.Constructor
                    // Opens a layout node for the row. A new node is created only while the
                    // composer is inserting; otherwise the existing node is reused. The
                    // Updaters.set calls below target this node, so they must run after this point
                    // and before endNode(true).
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updaters.set(impl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updaters.set(impl, locals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updaters.set(impl, keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updaters.applyUpdate(impl, ComposeUiNode.applyKeyHash)
                    Updaters.set(impl, materialized, ComposeUiNode.SetModifier)
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // The weighted, filling text takes the row's leftover width, which pushes the
                    // icon buttons after it to the row's end.
                    val weight = WeightModifier(1.0f, true)
                    val style = (impl.consume(TextStyleLocals.localTextStyles) as TextStyles).body
                    Texts.text(
                        "Hello world", weight, (impl.consume(Themes.localColors) as ColorPalette).textColor(), null, 0L, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, style, impl, 6, 0, 131064
                    )
                    val painter = com.bumptech.glide.g_2.P(R.drawable.ic_example, impl, 6)
                    // On first composition the remembered slot holds the empty marker, so an
                    // EmptyAction is created once and stored; later recompositions get the same
                    // instance back. The two remembered slots are read in a fixed order, so
                    // reordering them would swap the stored actions.
                    var firstAction = impl.rememberedValue()
                    val empty = Markers.empty
                    if (firstAction == empty) {
                        firstAction = EmptyAction(8)
                        impl.updateRememberedValue(firstAction)
                    }
                    IconButtons.iconButton(3504, impl, "", firstAction as () -> Unit, painter, root)
                    // The spacer's padding comes from the spacing dimension, separating the two
                    // icon buttons.
                    Layouts.spacer(impl, Layouts.paddingSymmetric(root, (impl.consume(dimensionsLocal) as Dimensions).spacing, 0.0f, 2))
                    val secondPainter = com.bumptech.glide.g_2.P(R.drawable.ic_example, impl, 6)
                    // Second remembered slot, read after the first; it follows the same
                    // create-once rule with its own EmptyAction.
                    var secondAction = impl.rememberedValue()
                    if (secondAction == empty) {
                        secondAction = EmptyAction(9)
                        impl.updateRememberedValue(secondAction)
                    }
                    IconButtons.iconButton(3504, impl, "contentDescription", secondAction as () -> Unit, secondPainter, root)
                    // Closes the row node opened by startReusableNode.
                    impl.endNode(true)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            23 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                val impl = composer as Composer
                if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val dimensionsLocal = DimensionLocals.localDimensions
                    val modifier = Layouts.paddingSymmetric(modifierRoot, (impl.consume(dimensionsLocal) as Dimensions).horizontalPadding, 0.0f, 2)
                    val alignment = Alignment.CenterVertically
                    val measurePolicy = Rows.measurePolicy(Arrangement.Start, alignment, impl, 48)
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val locals = impl.currentCompositionLocalMap
                    val materialized = Modifiers.materialize(impl, modifier)
                    val factory = ComposeUiNode.Constructor
                    // Emits the row node the same way as branch 22: create when inserting,
                    // otherwise reuse, then apply the updaters before the node is closed.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updaters.set(impl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updaters.set(impl, locals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updaters.set(impl, keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updaters.applyUpdate(impl, ComposeUiNode.applyKeyHash)
                    Updaters.set(impl, materialized, ComposeUiNode.SetModifier)
                    // A 68 by 68 box filled with Color.fill and clipped to the shared boxShape
                    // read at the top of invoke.
                    val boxSize = 68f
                    Boxes.box(Foundation.background(Sizes.height(Sizes.width(modifierRoot, boxSize), boxSize), Color.fill, boxShape), impl, 6)
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // The weighted text has only its first padding value set, to the horizontal
                    // padding; the other three are zero.
                    val textModifier = Layouts.paddingEach(WeightModifier(1.0f, true), (impl.consume(dimensionsLocal) as Dimensions).horizontalPadding, 0.0f, 0.0f, 0.0f, 14)
                    val style = (impl.consume(TextStyleLocals.localTextStyles) as TextStyles).body
                    Texts.text(
                        "Hello world", textModifier, (impl.consume(Themes.localColors) as ColorPalette).textColor(), null, 0L, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, style, impl, 6, 0, 131064
                    )
                    impl.endNode(true)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            24 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                val impl = composer as Composer
                if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val dimensionsLocal = DimensionLocals.localDimensions
                    val modifier = Layouts.paddingSymmetric(modifierRoot, (impl.consume(dimensionsLocal) as Dimensions).horizontalPadding, 0.0f, 2)
                    val alignment = Alignment.CenterVertically
                    val measurePolicy = Rows.measurePolicy(Arrangement.Start, alignment, impl, 48)
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val locals = impl.currentCompositionLocalMap
                    val materialized = Modifiers.materialize(impl, modifier)
                    val factory = ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updaters.set(impl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updaters.set(impl, locals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updaters.set(impl, keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updaters.applyUpdate(impl, ComposeUiNode.applyKeyHash)
                    Updaters.set(impl, materialized, ComposeUiNode.SetModifier)
                    val boxSize = 68f
                    // Same placeholder square as branch 23, followed by weighted body text on the
                    // row.
                    Boxes.box(Foundation.background(Sizes.height(Sizes.width(modifierRoot, boxSize), boxSize), Color.fill, boxShape), impl, 6)
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    val textModifier = Layouts.paddingEach(WeightModifier(1.0f, true), (impl.consume(dimensionsLocal) as Dimensions).horizontalPadding, 0.0f, 0.0f, 0.0f, 14)
                    val style = (impl.consume(TextStyleLocals.localTextStyles) as TextStyles).body
                    Texts.text(
                        "Hello world", textModifier, (impl.consume(Themes.localColors) as ColorPalette).textColor(), null, 0L, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, style, impl, 6, 0, 131064
                    )
                    impl.endNode(true)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            25 -> {
                // Counts thread state elements; yields the element itself when the count is zero
                val element = p2 as CoroutineContext.Element
                // Elements that are not ThreadStateElement pass the accumulator through unchanged.
                var result = p1
                if (element is ThreadStateElement) {
                    // A non-Int accumulator counts as 1. Folding a ThreadStateElement over
                    // accumulator 0 returns the element itself; over 2 it returns 3.
                    val count = (p1 as? Int) ?: 1
                    result = if (count == 0) element else count + 1
                }
                result
            }
            26 -> {
                val found = p1 as ThreadStateElement?
                val element = p2 as CoroutineContext.Element
                // The first ThreadStateElement seen is kept, and later elements no longer replace
                // it.
                found ?: (element as? ThreadStateElement)
            }
            27 -> {
                // Records each thread state element with its previous state
                val holder = p1 as ThreadStateHolder
                val element = p2 as CoroutineContext.Element
                if (element is ThreadStateElement) {
                    // updateState receives the holder's context, and its return value is stored as
                    // the state to record for this element.
                    val oldState = element.updateState(holder.context)
                    val values = holder.values
                    val index = holder.index
                    // values and elements are written at the same index, which keeps the two
                    // arrays parallel. Each recorded element needs a free slot in both arrays; a
                    // full array throws IndexOutOfBounds.
                    values[index] = oldState
                    val elements = holder.elements
                    holder.index = index + 1
                    elements[index] = element
                }
                holder
            }
            28 -> {
                p1 as QueuePart
                p2 as Int
                // No-op: both arguments are only type-checked.
                Unit
            }
            else -> {
                // Key selector for queue parts: the index is only type-checked, and the part's id
                // is returned as the key.
                p1 as Int
                val item = p2 as QueuePart
                item.id
            }
        }
    }
}
