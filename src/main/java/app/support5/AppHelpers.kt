/*
 * Bundles static helpers of several kinds. toByteArray with writeEntry and fromByteArray with
 * readValue share a tag-coded binary format for string-keyed values, capped at 10240 bytes.
 * estimateSerializedSize, estimateLeafSize and countLeaves recurse over s_2 node trees; other
 * helpers parse media types and check permissions, directories and logging. Each composable opens
 * a restart group, folds its inputs into a dirty mask that decides whether its body runs, keeps
 * callbacks and state in remembered slots, and on exit registers a lambda that calls it again with
 * bit 1 of changed set. The abstract members are left to subclasses, with kind choosing how
 * toString reports.
 */
package app.support5

import androidx.compose.runtime.internal.rememberComposableLambda


import app.store.ComposeHelpers

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.Density
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import app.functions.u_2
import app.dispatch2.d0_2
import app.interop.t0_2
import app.interop.z1_2
import android.app.AppOpsManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Matrix
import android.os.Binder
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import audio.AudioSegmentType
import billing.Plan
import binding.ViewModelBinding
import buttons.ButtonShape
import buttons.ButtonSize
import buttons.Buttons
import callbacks.ForwardingCallback
import clicks.ItemClickAction
import app.theme.AppColors
import colors.ColorLocals
import composables.SharedHelpers
import app.backpress.g0_2
import app.work.i_2
import app.work.j_2
import app.work.x_2
import debugger.DebuggerState
import debugger.FloatingActionsContent
import debugger.FloatingActionsController
import debugger.OverlayAlignment
import debugger.SlideOffset
import debuggermodel.FloatingActionsState
import debuggertheme.DebuggerColors
import debuggertheme.DebuggerLocals
import debuggerui.DebuggerViewModel
import detail.DetailCallback
import detail.DetailContentState
import detail.DetailState
import detail.DetailViewModel
import actions.DetailAction
import dialogs.AlertDialogs
import dialogs.ConfirmDialogs
import fontscale.FontScaleCategory
import g0.f2_2
import g0.w_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import app.store.q0_2
import app.store.r0_2
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.Locale
import java.util.Objects
import di.factories.w0_2
import app.errorhandling.k_2
import app.flow3.BaseViewModel
import app.flow3.Navigator
import notificationsettings.NotificationSettingsViewItem
import options.OptionGroupViewItem
import options.OptionState
import options.OptionViewItem
import optionsui.OptionContent
import ordering.OrderedEntry
import org.quasania.android.R
import pairs.LabeledValue
import pairs.PairedListViewItem
import qs.f_2
import qs.o_2
import qs.q_2
import qs.s_2
import quotes.ContentState
import quotes.PermissionDialogState
import quotes.QuoteNotificationsNavigator
import quotes.QuoteNotificationsState
import quotes.QuoteNotificationsViewModel
import quotes.QuoteToggleCallback
import quotes.TimeRangeErrorState
import quotesui.QuoteAction
import quotesui.QuoteTimeAction
import remembering.RememberedState
import screens.NotificationScreens
import scroll.ScrollHelpers
import sessions.SessionsViewItem
import sessionsui.ScrollToTopEffect
import sessionsui.SessionsListContent
import skip.SkipButtons
import subscription.MonthlyPlan
import billing.SubscriptionProduct
import billing.Yearly12999Plan
import billing.Yearly14999Plan
import billing.Yearly19999Plan
import billing.YearlyAnniversaryPlan
import subscription.YearlyCcUpfront14999Plan
import billing.YearlyPlan
import billing.YearlyTrialPlan
import app.theme.Dimens
import theme.ThemeLocals
import brilanex.CountdownState
import timer.BrilaNexState
import timer.BrilaNexViewModel
import timer.TimerState
import timernav.BrilaNexNavigator
import timerui.TimerPlayerContent
import timerui.TimerPlayerPage
import toggles.ToggleAction
import transitions.OffsetMapper
import ui.ComposableBlock
import ui.EffectBlock

/**
 * kind is fixed at construction, and toString is its only reader in this class: the value 22
 * routes to the subclass's describe, and any other value falls back to the default Object text.
 */
abstract class AppHelpers(@JvmField val kind: Int) {

    companion object {

        /** Estimates the serialized size in bytes of a database node tree. */
        @JvmStatic
        fun estimateSerializedSize(node: s_2): Long {
            // Empty nodes count 4 bytes, and nodes for which B() is true are sized as leaves.
            // Otherwise the total starts at 1, and each q_2 child adds the length of child.a.a, 4
            // more, and its own recursive estimate. Example: two children whose child.a.a lengths
            // are 2 and 1, each a leaf that estimateLeafSize sizes at 8, give 1 + (2 + 4 + 8) + (1
            // + 4 + 8) = 28.
            if (node.isEmpty()) {
                return 4L
            }
            if (node.B()) {
                return estimateLeafSize(node as o_2)
            }
            k_2.b("Unexpected node type: " + node.javaClass.toString(), node is f_2)
            // Each element is cast to q_2, so an element of any other type throws
            // ClassCastException here.
            val iterator = node.iterator()
            var size = 1L
            while (iterator.hasNext()) {
                val child = iterator.next() as q_2
                size = size + child.a.a.length + 4L + estimateSerializedSize(child.b)
            }
            // j() is sized only when it is non-empty, and the extra 12 bytes come with it; an
            // empty j() leaves the child total as it is.
            if (!node.j().isEmpty()) {
                return estimateLeafSize(node.j() as o_2) + (size + 12L)
            }
            return size
        }

        @JvmStatic
        fun fontScaleCategory(composer: Composer): FontScaleCategory {
            val composerImpl = composer as Composer
            val fontScale = (composerImpl.consume(z1_2.h) as Density).d0()
            val densityDpi = (composerImpl.consume(t0_2.a) as Configuration).densityDpi
            val stableDensity = DisplayMetrics.DENSITY_DEVICE_STABLE
            val densityScale = if (densityDpi != 0 && stableDensity > 0) {
                densityDpi.toFloat() / stableDensity
            } else {
                1.0F
            }
            // Checked before the XL test, so a font scale of 1.3 or more, or a product that
            // reaches 1.3, is never reported as XL.
            if (fontScale >= 1.3F || densityScale >= 1.3F || fontScale * densityScale >= 1.3F) {
                return FontScaleCategory.Accessibility
            }
            if (fontScale > 1.0F || densityScale > 1.05F) {
                return FontScaleCategory.XL
            }
            return FontScaleCategory.Default
        }

        @JvmStatic
        fun fromByteArray(bytes: ByteArray): i_2 {
            if (bytes.size > 10240) {
                throw IllegalStateException("Data cannot occupy more than 10240 bytes when serialized")
            }
            if (bytes.isEmpty()) {
                return i_2.b
            }
            val map = LinkedHashMap<String, Any?>()
            try {
                val input = ByteArrayInputStream(bytes)
                val header = ByteArray(2)
                // For one-byte input, read fills only header[0] and leaves header[1] zero, so the
                // test below is false. The data branch then hits end of stream on readShort, which
                // is logged, and the result is an empty i_2.
                input.read(header)
                // Java object serialization streams start with 0xACED
                val isObjectStream = header[0] == 0xAC.toByte() && header[1] == 0xED.toByte()
                // reset rewinds to the stream's mark, which for a fresh ByteArrayInputStream is
                // the start. The chosen reader therefore sees the two header bytes again:
                // ObjectInputStream needs them as its own stream header, and the data branch reads
                // them as the magic short.
                input.reset()
                if (isObjectStream) {
                    ObjectInputStream(input).use { stream ->
                        val count = stream.readInt()
                        for (index in 0 until count) {
                            map[stream.readUTF()] = stream.readObject()
                        }
                    }
                } else {
                    DataInputStream(input).use { stream ->
                        val magic = stream.readShort()
                        if (magic.toInt() != -21521) {
                            throw IllegalStateException("Magic number doesn't match: $magic")
                        }
                        val version = stream.readShort()
                        if (version.toInt() != 1) {
                            throw IllegalStateException("Unsupported version number: $version")
                        }
                        val count = stream.readInt()
                        for (index in 0 until count) {
                            // For each entry the type byte comes first, then the value, then the
                            // key, in the same order writeEntry uses. Reading the key before the
                            // value would misalign every later entry. A repeated key overwrites
                            // the earlier value, and otherwise the LinkedHashMap keeps stream
                            // order.
                            val value = readValue(stream, stream.readByte())
                            map[stream.readUTF()] = value
                        }
                    }
                }
            } catch (e: IOException) {
                x_2.e().d(j_2.a, "Error in Data#fromByteArray: ", e)
            } catch (e: ClassNotFoundException) {
                x_2.e().d(j_2.a, "Error in Data#fromByteArray: ", e)
            }
            return i_2(map)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readValue(stream: DataInputStream, type: Byte): Serializable? {
            return when (type.toInt()) {
                0 -> null
                1 -> stream.readBoolean()
                2 -> stream.readByte()
                3 -> stream.readInt()
                4 -> stream.readLong()
                5 -> stream.readFloat()
                6 -> stream.readDouble()
                7 -> stream.readUTF()
                8 -> Array(stream.readInt()) { stream.readBoolean() }
                9 -> Array(stream.readInt()) { stream.readByte() }
                10 -> Array(stream.readInt()) { stream.readInt() }
                11 -> Array(stream.readInt()) { stream.readLong() }
                12 -> Array(stream.readInt()) { stream.readFloat() }
                13 -> Array(stream.readInt()) { stream.readDouble() }
                14 -> Array<String?>(stream.readInt()) {
                    // Marker string stands for a null entry
                    val text: String? = stream.readUTF()
                    if (text == "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d") null else text
                }
                else -> throw IllegalStateException("Unsupported type $type")
            }
        }

        @JvmStatic
        fun planForProductId(id: String): Plan? {
            // Finds the product by exact id with a linear scan of SubscriptionProduct.entries; an
            // unknown id returns null. The four monthly products each get a new MonthlyPlan that
            // wraps that product, while the yearly products map to plans referenced by name
            // without constructing anything. The when is an expression over the enum, so adding a
            // SubscriptionProduct entry without a branch here stops compilation.
            val product = SubscriptionProduct.entries.firstOrNull { it.id == id } ?: return null
            return when (product) {
                SubscriptionProduct.MONTHLY -> MonthlyPlan(SubscriptionProduct.MONTHLY)
                SubscriptionProduct.MONTHLY_1299 -> MonthlyPlan(SubscriptionProduct.MONTHLY_1299)
                SubscriptionProduct.MONTHLY_1499 -> MonthlyPlan(SubscriptionProduct.MONTHLY_1499)
                SubscriptionProduct.MONTHLY_CC_UPFRONT_1999 -> MonthlyPlan(SubscriptionProduct.MONTHLY_CC_UPFRONT_1999)
                SubscriptionProduct.YEARLY -> YearlyPlan
                SubscriptionProduct.YEARLY_ANNIVERSARY -> YearlyAnniversaryPlan
                SubscriptionProduct.YEARLY_TRIAL -> YearlyTrialPlan
                SubscriptionProduct.YEARLY_12999 -> Yearly12999Plan
                SubscriptionProduct.YEARLY_14999 -> Yearly14999Plan
                SubscriptionProduct.YEARLY_19999 -> Yearly19999Plan
                SubscriptionProduct.YEARLY_CC_UPFRONT_14999 -> YearlyCcUpfront14999Plan
            }
        }

        @JvmStatic
        fun parseMediaType(value: String): d0_2 {
            // The head match from d0_2.e must exist, or IllegalArgumentException is thrown. Type
            // and subtype come from its groups 1 and 2, lowercased with Locale.ROOT. Parameters
            // are then matched one after another, each from the index after the previous match.
            // The loop ends with a result only when the next start index reaches the end of value.
            // A failed parameter match breaks out to the exception, which quotes the unparsed
            // remainder.
            val match: MatchResult = d0_2.e.c(0, value)
                ?: throw IllegalArgumentException("No subtype found for: \"$value\"")
            val type = match.groupValues[1].lowercase(Locale.ROOT)
            val subtype = match.groupValues[2].lowercase(Locale.ROOT)
            val parameters = ArrayList<String?>()
            var end = match.range.last
            var start: Int
            while (true) {
                start = end + 1
                if (start >= value.length) {
                    return d0_2(value, type, subtype, parameters.toTypedArray())
                }
                val parameter: MatchResult = d0_2.f.c(start, value) ?: break
                val name = parameter.groups[1]?.value
                // A parameter match with no name group is skipped, but it still advances end, so
                // the scan keeps moving forward instead of retrying the same index.
                if (name == null) {
                    end = parameter.range.last
                    continue
                }
                var parameterValue = parameter.groups[2]?.value
                // Group 2 is preferred. When it is absent, group 3 must be present, or the !!
                // throws NullPointerException. Quote stripping applies only to group 2 values
                // longer than two characters: 'abc' becomes abc, while '' stays as it is.
                if (parameterValue == null) {
                    parameterValue = parameter.groups[3]!!.value
                } else if (parameterValue.startsWith('\'') && parameterValue.endsWith('\'') && parameterValue.length > 2) {
                    parameterValue = parameterValue.substring(1, parameterValue.length - 1)
                }
                // Names keep their original case, unlike type and subtype, and every match adds a
                // name and a value, so the array handed to d0_2 always has an even size.
                parameters.add(name)
                parameters.add(parameterValue)
                end = parameter.range.last
            }
            throw IllegalArgumentException(
                "Parameter is not formatted correctly: \"" + value.substring(start) + "\" for: \"" + value + '"'
            )
        }

        @JvmStatic
        fun findBackPressedOwner(view: View?): g0_2? {
            var current = view
            while (current != null) {
                val owner = current.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner) as? g0_2
                if (owner != null) {
                    return owner
                }
                current = com.bumptech.glide.g_2.z(current) as? View
            }
            return null
        }

        @JvmStatic
        fun oneBasedOrdinal(entry: OrderedEntry): Int {
            return entry.ordinal + 1
        }

        @JvmStatic
        fun scaleByFontScale(size: Long, composer: Composer): Long {
            val composerImpl = composer as Composer
            // Each exit below calls composerImpl.endReplaceGroup() once after this Y call; a new early
            // return needs the same call.
            composerImpl.startReplaceGroup(493605979)
            val fontScale = (composerImpl.consume(z1_2.h) as Density).d0()
            // Only scales up: a font scale of 1 or below returns size untouched, so a font scale
            // below 1 leaves sizes as given.
            if (fontScale <= 1.0F) {
                composerImpl.endReplaceGroup()
                return size
            }
            // pp0.d_2.r sees the unscaled size first. The x3.o_2.c value of size is then
            // multiplied by fontScale, while the 0xff00000000 bits of the original size go through
            // to pp0.d_2.U unchanged. For instance, a fontScale of 1.5 on a value of 16 gives 24.
            pp0.d_2.r(size)
            val scaled = pp0.d_2.U(x3.o_2.c(size) * fontScale, 0xff00000000L and size)
            composerImpl.endReplaceGroup()
            return scaled
        }

        @JvmStatic
        fun isAccessibilityScaleOrZoomed(composer: Composer): Boolean {
            val category = fontScaleCategory(composer)
            val composerImpl = composer as Composer
            if (category == FontScaleCategory.Accessibility) {
                composerImpl.startReplaceGroup(1373508198)
                composerImpl.endReplaceGroup()
                return true
            }
            composerImpl.startReplaceGroup(737044979)
            val densityDpi = (composerImpl.consume(t0_2.a) as Configuration).densityDpi
            val stableDensity = DisplayMetrics.DENSITY_DEVICE_STABLE
            val zoomed = (if (densityDpi != 0 && stableDensity > 0) densityDpi.toFloat() / stableDensity else 1.0F) > 1.05F
            composerImpl.endReplaceGroup()
            return zoomed
        }

        @JvmStatic
        fun isAboveDefaultScaleOrZoomed(composer: Composer): Boolean {
            val category = fontScaleCategory(composer)
            val composerImpl = composer as Composer
            if (category != FontScaleCategory.Default) {
                composerImpl.startReplaceGroup(97954597)
                composerImpl.endReplaceGroup()
                return true
            }
            composerImpl.startReplaceGroup(3161242)
            val densityDpi = (composerImpl.consume(t0_2.a) as Configuration).densityDpi
            val stableDensity = DisplayMetrics.DENSITY_DEVICE_STABLE
            val zoomed = (if (densityDpi != 0 && stableDensity > 0) densityDpi.toFloat() / stableDensity else 1.0F) > 1.05F
            composerImpl.endReplaceGroup()
            return zoomed
        }

        @JvmStatic
        fun isInterludeOrRoomTone(type: AudioSegmentType): Boolean {
            return type == AudioSegmentType.Interlude || type == AudioSegmentType.RoomTone
        }

        @JvmStatic
        fun isCountdownInterludeOrRoomTone(type: AudioSegmentType): Boolean {
            return listOf(AudioSegmentType.Countdown, AudioSegmentType.Interlude, AudioSegmentType.RoomTone).contains(type)
        }

        @JvmStatic
        fun countLeaves(node: s_2): Int {
            if (node.isEmpty()) {
                return 0
            }
            if (node.B()) {
                return 1
            }
            k_2.b("Unexpected node type: " + node.javaClass.toString(), node is f_2)
            var count = 0
            val iterator = node.iterator()
            while (iterator.hasNext()) {
                count += countLeaves((iterator.next() as q_2).b)
            }
            return count
        }

        @JvmStatic
        fun parseMediaTypeOrNull(value: String): d0_2? {
            // Only IllegalArgumentException becomes null, which covers both errors that
            // parseMediaType throws itself.
            return try {
                parseMediaType(value)
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        @JvmStatic
        fun playbackProgress(
            position: Long,
            duration: Long,
            resetKey: Boolean,
            animationDuration: Long,
            snap: Boolean,
            content: ComposableLambda,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            var keyFlag = resetKey
            var tweenDuration = animationDuration
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-306007817)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(position)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(duration)) 32 else 16)
            }
            val keyFlagDefault = defaults and 4
            if (keyFlagDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(keyFlag)) 256 else 128)
            }
            val durationDefault = defaults and 8
            if (durationDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(tweenDuration)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(snap)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 131072 else 65536)
            }
            // The body is skipped only when the masked bits equal 74898, which means every slot
            // reads unchanged and the force bit is clear; any changed input, or a forced restart,
            // runs it.
            if (composerImpl.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
                if (keyFlagDefault != 0) {
                    keyFlag = true
                }
                if (durationDefault != 0) {
                    tweenDuration = 250L
                }
                // duration and the resolved resetKey form the key of a movable group. A new
                // duration or a flipped resetKey therefore gives the animation below a fresh group
                // instead of reusing the old slots. h1.h_2.t is tried first, and a q0_2 of the two
                // values is the key when it returns null.
                val durationKey: Long = duration
                val flagKey: Boolean = keyFlag
                val reader = composerImpl.G
                val slot = reader.g
                val joinedKey = h1.h_2.t(if (slot < reader.h) reader.p(reader.b, slot) else null, durationKey, flagKey)
                composerImpl.startMovableGroup(-2015725169, joinedKey ?: q0_2(durationKey, flagKey))
                val positionValue = position.toFloat()
                val durationValue = duration.toFloat()
                // The target runs ahead of playback by one tween length. With position 5000,
                // duration 20000 and tween 250, the first argument is 5250 / 20000 = 0.2625. The
                // other two arguments are 5000 / 20000 = 0.25, passed through cy.p_2.c with 0 and
                // 1, and 1.0. A duration of zero or less makes the target 0 and skips the
                // division.
                val target = if (durationValue > 0.0F) {
                    cy.p_2.c(
                        (positionValue + tweenDuration) / durationValue,
                        cy.p_2.c(positionValue / durationValue, 0.0F, 1.0F),
                        1.0F
                    )
                } else {
                    0.0F
                }
                val tween = y.c_2.y(tweenDuration.toInt(), 0, y.v_2.d, 2)
                // snap swaps the tween for the y.c_2.x spec. (dirty shr 12) and 0x70 moves
                // content's slot from 0x70000 down to 0x70, so 0x20000 becomes 0x20.
                content.invoke(
                    (y.d_2.b(
                        target,
                        if (snap) y.c_2.x(0.0F, 0.0F, null, 7) else tween,
                        "PlaybackProgress",
                        composerImpl,
                        3072,
                        20
                    ).value as Number).toFloat(),
                    composerImpl,
                    (dirty shr 12) and 0x70
                )
                composerImpl.endReplaceGroup()
            } else {
                org.quasania.android.R()
            }
            val scope = composerImpl.endRestartGroup()
            // The restart lambda passes the resolved keyFlag and tweenDuration and sets bit 1 of
            // changed; defaults goes through unchanged, so the same default values are applied
            // again.
            if (scope != null) {
                scope.updateScope({ restartComposer: Composer, _: Int ->
                    playbackProgress(position, duration, keyFlag, tweenDuration, snap, content, restartComposer, changed or 1, defaults)
                })
            }
        }

        @JvmStatic
        fun decodeCharPair(index: Int, text: String): Int {
            return (text[index].code shl 7) + text[index + 1].code
        }

        @JvmStatic
        fun debuggerOverlay(changed: Int, debuggerState: DebuggerState, composer: Composer, debuggerViewModel: DebuggerViewModel) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1583257911)
            val offsetY = debuggerState.offsetY
            val density = debuggerState.density
            val offsetX = debuggerState.offsetX.f()
            val buttonSize = debuggerState.buttonSize
            val half = 2.0F
            val centerX = density.j0(buttonSize) / half + offsetX
            val halfWidth = ((debuggerState.screenSize shr 32).toInt() / 2).toFloat()
            val isLeft = centerX < halfWidth
            val centerY = density.j0(buttonSize) / half + offsetY.f()
            val isBottom = centerY > ((debuggerState.screenSize and 0xffffffffL).toInt() / 2)
            // Menu opens above the button on the lower half, below it otherwise
            val menuY = if (isBottom) {
                offsetY.f().toInt() - (debuggerState.screenSize and 0xffffffffL).toInt()
            } else {
                offsetY.f().toInt() + density.j0(buttonSize).toInt()
            }
            // The packed offset has 0 in its upper 32 bits and menuY in its lower 32; the
            // 0xffffffff mask stops a negative menuY's sign extension from spilling into the upper
            // half.
            val alignment = OverlayAlignment((0L shl 32) or (menuY.toLong() and 0xffffffffL), isLeft, isBottom)
            // x3.m.Ltr is chosen for a left-side button and Rtl otherwise, and it is handed to
            // h1.h_2.a together with the content block that receives the alignment.
            h1.h_2.a(
                z1_2.n.a(if (isLeft) x3.m.Ltr else x3.m.Rtl),
                r1.d_2.b(composerImpl, -1539122057, ComposableBlock(alignment, debuggerState, debuggerViewModel, 3)),
                composerImpl,
                56
            )
            val scope = composerImpl.endRestartGroup() ?: return
            scope.updateScope({ restartComposer: Composer, _: Int ->
                debuggerOverlay(changed or 1, debuggerState, restartComposer, debuggerViewModel)
            })
        }

        @JvmStatic
        fun animationWithProgress(
            composition: cf.a?,
            progress: Function0<*>,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            // Draws composition at the value from progress, reusing one cf.j_2 and one Matrix that
            // are remembered for the life of this call site. When composition is null or its b()
            // is 0, only g0.p_2.a runs with modifier. Otherwise modifier is extended with gf.k_2
            // from the width and height of composition.k. Drawing then goes to u_2.a through
            // gf.j_2, which holds bounds, matrix, drawable, composition, context, progress and
            // state.
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(382909894)
            composerImpl.startReplaceGroup(185152185)
            var storedDrawable = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (storedDrawable === empty) {
                storedDrawable = cf.j_2()
                composerImpl.updateRememberedValue(storedDrawable)
            }
            val drawable = storedDrawable as cf.j_2
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(185152232)
            var storedMatrix = composerImpl.rememberedValue()
            if (storedMatrix === empty) {
                storedMatrix = Matrix()
                composerImpl.updateRememberedValue(storedMatrix)
            }
            val matrix = storedMatrix as Matrix
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(185152312)
            // The MutableState<Any?> state is recreated whenever composition changes, so nothing from the
            // previous composition carries over in it.
            val compositionChanged = composerImpl.changed(composition)
            var storedState = composerImpl.rememberedValue()
            if (compositionChanged || storedState === empty) {
                storedState = ComposeHelpers.mutableStateOf(null)
                composerImpl.updateRememberedValue(storedState)
            }
            val state = storedState as MutableState<Any?>
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(185152364)
            // Both branches close the replace group opened just above exactly once, one before its
            // content and one after, so the group structure balances whichever branch runs.
            if (composition != null && composition.b() != 0.0F) {
                composerImpl.endReplaceGroup()
                val bounds = composition.k
                val context = composerImpl.consume(t0_2.b) as Context
                val width = bounds.width()
                val height = bounds.height()
                u_2.a(
                    modifier.j(gf.k_2(width, height)),
                    gf.j_2(bounds, matrix, drawable, composition, context, progress, state),
                    composerImpl,
                    0
                )
                val scope = composerImpl.endRestartGroup()
                if (scope != null) {
                    scope.updateScope({ restartComposer: Composer, _: Int ->
                        animationWithProgress(composition, progress, modifier, restartComposer, changed or 1, defaults)
                    })
                    return
                }
            } else {
                // (changed shr 6) and 0xe moves modifier's slot from 0x380, its third position
                // here, to the first position that g0.p_2.a expects.
                g0.p_2.a(modifier, composerImpl, (changed shr 6) and 0xe)
                composerImpl.endReplaceGroup()
                val scope = composerImpl.endRestartGroup()
                if (scope != null) {
                    scope.updateScope({ restartComposer: Composer, _: Int ->
                        animationWithProgress(composition, progress, modifier, restartComposer, changed or 1, defaults)
                    })
                }
            }
        }

        @JvmStatic
        fun toByteArray(data: i_2): ByteArray {
            return try {
                val buffer = ByteArrayOutputStream()
                DataOutputStream(buffer).use { stream ->
                    stream.writeShort(-21521)
                    stream.writeShort(1)
                    stream.writeInt(data.a_2.size)
                    for (entry in data.a_2.entries) {
                        writeEntry(stream, entry.key as String, entry.value)
                    }
                    stream.flush()
                    if (stream.size() > 10240) {
                        throw IllegalStateException("Data cannot occupy more than 10240 bytes when serialized")
                    }
                    buffer.toByteArray()
                }
            } catch (e: IOException) {
                x_2.e().d(j_2.a, "Error in Data#toByteArray: ", e)
                ByteArray(0)
            }
        }

        @JvmStatic
        fun animation(composition: cf.a?, modifier: Modifier, iterations: Int, composer: Composer, changed: Int) {
            val isPlaying = true
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1331239405)
            composerImpl.startReplaceGroup(683659508)
            val restartMode = gf.m.Immediately
            if (iterations <= 0) {
                throw IllegalArgumentException("Iterations must be a positive number ($iterations).")
            }
            if (1.0F.isInfinite() || 1.0F.isNaN()) {
                throw IllegalArgumentException("Speed must be a finite number. It is " + 1.0F + ".")
            }
            composerImpl.startReplaceGroup(2024497114)
            composerImpl.startReplaceGroup(-610207850)
            var storedAnimatable = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (storedAnimatable === empty) {
                storedAnimatable = gf.h_2()
                composerImpl.updateRememberedValue(storedAnimatable)
            }
            val animatable = storedAnimatable as gf.h_2
            composerImpl.endReplaceGroup()
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-180606964)
            var storedPlaying = composerImpl.rememberedValue()
            if (storedPlaying === empty) {
                storedPlaying = ComposeHelpers.mutableStateOf(isPlaying)
                composerImpl.updateRememberedValue(storedPlaying)
            }
            val playingState = storedPlaying as MutableState<Any?>
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-180606834)
            val context = composerImpl.consume(t0_2.b) as Context
            val speed = 1.0F / Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0F)
            composerImpl.endReplaceGroup()
            // Each key, including the null entry, is compared with changed. Or-ing the results
            // with the non-short-circuit or makes every key record its current value even after an
            // earlier key differs. Any difference stores a new r0_2 holding the animation block.
            val keys = arrayOf<Any?>(composition, isPlaying, null, speed, iterations)
            val animationBlock = gf.a(animatable, composition, iterations, speed, restartMode, playingState, null)
            val coroutineContext = org.quasania.android.R
            var keysChanged = false
            for (key in keys) {
                keysChanged = keysChanged or composerImpl.changed(key)
            }
            val storedEffect = composerImpl.rememberedValue()
            if (keysChanged || storedEffect === empty) {
                composerImpl.updateRememberedValue(r0_2(coroutineContext, animationBlock))
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(185157769)
            val animatableChanged = composerImpl.changed(animatable)
            var storedProgress = composerImpl.rememberedValue()
            if (animatableChanged || storedProgress === empty) {
                storedProgress = { animatable.value }
                composerImpl.updateRememberedValue(storedProgress)
            }
            val progress = storedProgress as Function0<*>
            composerImpl.endReplaceGroup()
            // (changed shl 3) and 0x380 moves this function's modifier slot from 0x70 to 0x380,
            // where modifier sits in animationWithProgress; for example, 0x20 becomes 0x100.
            animationWithProgress(composition, progress, modifier, composerImpl, ((changed shl 3) and 0x380) or 0x40000008, 32768)
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope({ restartComposer: Composer, _: Int ->
                    animation(composition, modifier, iterations, restartComposer, changed or 1)
                })
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeEntry(stream: DataOutputStream, key: String, value: Any?) {
            if (value == null) {
                stream.writeByte(0)
            } else if (value is Boolean) {
                stream.writeByte(1)
                stream.writeBoolean(value)
            } else if (value is Byte) {
                stream.writeByte(2)
                stream.writeByte(value.toInt())
            } else if (value is Int) {
                stream.writeByte(3)
                stream.writeInt(value)
            } else if (value is Long) {
                stream.writeByte(4)
                stream.writeLong(value)
            } else if (value is Float) {
                stream.writeByte(5)
                stream.writeFloat(value)
            } else if (value is Double) {
                stream.writeByte(6)
                stream.writeDouble(value)
            } else if (value is String) {
                stream.writeByte(7)
                stream.writeUTF(value)
            } else {
                if (value !is Array<*>) {
                    throw IllegalArgumentException(
                        "Unsupported value type " + kotlin.jvm.internal.m0_2.a.b(value.javaClass).Y()
                    )
                }
                val reflection = kotlin.jvm.internal.m0_2.a
                val arrayClass = reflection.b(value.javaClass)
                val type = if (arrayClass == reflection.b(Array<Boolean>::class.java)) {
                    8
                } else if (arrayClass == reflection.b(Array<Byte>::class.java)) {
                    9
                } else if (arrayClass == reflection.b(Array<Int>::class.java)) {
                    10
                } else if (arrayClass == reflection.b(Array<Long>::class.java)) {
                    11
                } else if (arrayClass == reflection.b(Array<Float>::class.java)) {
                    12
                } else if (arrayClass == reflection.b(Array<Double>::class.java)) {
                    13
                } else {
                    if (arrayClass != reflection.b(Array<String>::class.java)) {
                        throw IllegalArgumentException(
                            "Unsupported value type " + reflection.b(value.javaClass).X()
                        )
                    }
                    14
                }
                // The tag and the element count go before the elements, and readValue reads that
                // count as an Int before building the array, so both sides depend on this order.
                stream.writeByte(type)
                stream.writeInt(value.size)
                for (element in value) {
                    when (type) {
                        8 -> stream.writeBoolean((element as? Boolean) ?: false)
                        9 -> stream.writeByte((element as? Byte)?.toInt() ?: 0)
                        10 -> stream.writeInt((element as? Int) ?: 0)
                        11 -> stream.writeLong((element as? Long) ?: 0L)
                        12 -> stream.writeFloat((element as? Float) ?: 0.0F)
                        13 -> stream.writeDouble((element as? Double) ?: 0.0)
                        // Null entries are written as a marker string
                        14 -> stream.writeUTF((element as? String) ?: "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d")
                    }
                }
            }
            stream.writeUTF(key)
        }

        @JvmStatic
        fun pairedList(
            modifier: Modifier,
            onSelect: Function1<*, *>,
            onDismiss: Function0<*>,
            viewItem: PairedListViewItem,
            spacing: Float,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            // Turns both LabeledValue lists into label-value Pairs on every run and forwards them
            // to com.bumptech.glide.e_2.d. spacing becomes 0 when bit 0x10 of defaults is set. The
            // ForwardingCallback around onSelect is rebuilt only when onSelect's slot reads
            // changed (32), so an unchanged onSelect keeps the same wrapper instance across
            // recompositions.
            var resolvedSpacing = spacing
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(932764183)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onSelect)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onDismiss)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(viewItem)) 2048 else 1024)
            }
            val spacingDefault = defaults and 0x10
            if (spacingDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(resolvedSpacing)) 16384 else 8192)
            }
            if (composerImpl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                if (spacingDefault != 0) {
                    resolvedSpacing = 0.0F
                }
                val firstPairs = (viewItem.firstItems as Iterable<LabeledValue>).map { Pair(it.label, it.value) }
                val secondPairs = (viewItem.secondItems as Iterable<LabeledValue>).map { Pair(it.label, it.value) }
                val selectChanged = (dirty and 0x70) == 32
                var storedSelect = composerImpl.rememberedValue()
                if (selectChanged || storedSelect === Composer.Empty) {
                    storedSelect = ForwardingCallback(onSelect, 4)
                    composerImpl.updateRememberedValue(storedSelect)
                }
                // (dirty and 0x38e) keeps the modifier and onDismiss slots in place, and (dirty
                // shl 3) and 0x70000 moves spacing's slot from 0xe000 to 0x70000, the sixth
                // parameter of the callee. The wrapper and the two lists get no slot bits.
                com.bumptech.glide.e_2.d(
                    modifier,
                    storedSelect as Function1<*, *>,
                    onDismiss,
                    firstPairs,
                    secondPairs,
                    resolvedSpacing,
                    composerImpl,
                    (dirty and 0x38e) or ((dirty shl 3) and 0x70000)
                )
            } else {
                org.quasania.android.R()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope({ restartComposer: Composer, _: Int ->
                    pairedList(modifier, onSelect, onDismiss, viewItem, resolvedSpacing, restartComposer, changed or 1, defaults)
                })
            }
        }

        @JvmStatic
        fun detailRoute(viewModel: DetailViewModel, navigator: Navigator?, composer: Composer, changed: Int) {
            // Renders only when the state that p4.o_2.B reads from viewModel.viewState(navigator)
            // is a DetailContentState. Any other state opens and closes an empty group with its
            // own key, leaving nothing on screen. The DetailCallback and DetailAction wrappers are
            // remembered and rebuilt whenever changed(viewModel) reports a different view model.
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1458311873)
            val dirty = (if (composerImpl.changedInstance(viewModel)) 4 else 2) or changed or (if (composerImpl.changedInstance(navigator)) 32 else 16)
            if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                composerImpl.startDefaults()
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    org.quasania.android.R()
                }
                composerImpl.endDefaults()
                val state = p4.o_2.B(viewModel.viewState(navigator), composerImpl).value as DetailState
                if (state is DetailContentState) {
                    composerImpl.startReplaceGroup(-974480653)
                    val content = state.content
                    val eventChanged = composerImpl.changed(viewModel)
                    var storedEvent = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    if (eventChanged || storedEvent === empty) {
                        storedEvent = DetailCallback(viewModel, 1)
                        composerImpl.updateRememberedValue(storedEvent)
                    }
                    val onEvent = storedEvent as Function1<*, *>
                    val actionChanged = composerImpl.changed(viewModel)
                    var storedAction = composerImpl.rememberedValue()
                    if (actionChanged || storedAction === empty) {
                        storedAction = DetailAction(12, viewModel)
                        composerImpl.updateRememberedValue(storedAction)
                    }
                    SharedHelpers.detailScreen(onEvent, storedAction as Function0<*>, content, composerImpl, 0)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-974160671)
                    composerImpl.endReplaceGroup()
                }
            } else {
                org.quasania.android.R()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope({ restartComposer: Composer, _: Int ->
                    detailRoute(viewModel, navigator, restartComposer, changed or 1)
                })
            }
        }

        @JvmStatic
        fun skipFooter(
            skipText: String,
            fraction: Float,
            onSkipClick: Function0<*>,
            modifier: Modifier,
            visible: Boolean,
            composer: Composer,
            changed: Int
        ) {
            // Lays out SkipButtons.skipButton across the full width, with top and bottom padding
            // taken from LocalDimens. visible's slot is always forced to 0x6000.
            var resolvedVisible = visible
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(35631104)
            var flags = if ((changed and 6) == 0) {
                (if (composerImpl.changed(skipText)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                flags = flags or (if (composerImpl.changed(fraction)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                flags = flags or (if (composerImpl.changedInstance(onSkipClick)) 256 else 128)
            }
            val dirty = (if ((changed and 0xc00) == 0) flags or (if (composerImpl.changed(modifier)) 2048 else 1024) else flags) or 0x6000
            if (composerImpl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                val fullWidth = f2_2.c(modifier, 1.0F)
                val dimens = ThemeLocals.LocalDimens
                // (dirty shl 3) and 0x1ff0 shifts the slots of skipText, fraction and onSkipClick
                // up by one position, because skipButton takes the padded modifier first; for
                // example, skipText's changed flag 4 becomes 32.
                SkipButtons.skipButton(
                    g0.c_2.G(
                        fullWidth,
                        0.0F,
                        (composerImpl.consume(dimens) as Dimens).topPadding,
                        0.0F,
                        (composerImpl.consume(dimens) as Dimens).bottomPadding,
                        5
                    ),
                    skipText,
                    fraction,
                    onSkipClick,
                    null,
                    null,
                    composerImpl,
                    ((dirty shl 3) and 0x1ff0) or (dirty and 0xe000)
                )
                resolvedVisible = true
            } else {
                org.quasania.android.R()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope({ restartComposer: Composer, _: Int ->
                    skipFooter(skipText, fraction, onSkipClick, modifier, resolvedVisible, restartComposer, changed or 1)
                })
            }
        }

        /** Shifts [range] to account for the removal of [removed] from the text. */
        @JvmStatic
        fun shiftRangeAfterRemoval(range: Long, removed: Long): Long {
            var start = w0_2.f(range)
            var end = w0_2.e(range)
            // start and end are read through w0_2.f and w0_2.e for both values, and this first
            // test checks whether they overlap. A range covered entirely collapses to the removed
            // start. A range containing the removal shrinks its end by w0_2.d(removed). Otherwise
            // the range is cut at the removed start if it began first, or moved to begin there
            // with a reduced end. Example: range 10 to 20 with 15 to 25 removed gives 10 to 15.
            if ((w0_2.f(removed) < w0_2.e(range)) and (w0_2.f(range) < w0_2.e(removed))) {
                if ((w0_2.f(removed) <= w0_2.f(range)) and (w0_2.e(range) <= w0_2.e(removed))) {
                    start = w0_2.f(removed)
                    end = start
                } else if ((w0_2.f(range) <= w0_2.f(removed)) and (w0_2.e(removed) <= w0_2.e(range))) {
                    end -= w0_2.d(removed)
                } else {
                    val removedStart = w0_2.f(removed)
                    if (start >= w0_2.e(removed) || removedStart > start) {
                        end = w0_2.f(removed)
                    } else {
                        start = w0_2.f(removed)
                        end -= w0_2.d(removed)
                    }
                }
            } else if (end > w0_2.f(removed)) {
                start -= w0_2.d(removed)
                end -= w0_2.d(removed)
            }
            return k3.s_2.b(start, end)
        }

        @JvmStatic
        fun optionGroup(viewItem: OptionGroupViewItem, onItemClick: Function1<*, *>, modifier: Modifier?, composer: Composer, changed: Int) {
            // Emits one layout node whose measure policy comes from w_2.a with LocalDimens
            // itemSpacing and Alignment.Start, then emits an optionItem inside it for each option.
            // The node steps keep a fixed order: start the reusable node, create it when inserting
            // or reuse it otherwise, set policy, locals, key hash and modifier, emit children,
            // then endNode.
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(684636914)
            val dirty = changed or (if (composerImpl.changed(viewItem)) 4 else 2) or (if (composerImpl.changedInstance(onItemClick)) 32 else 16) or 0x180
            val resolvedModifier: Modifier?
            if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val base = Modifier
                val fullWidth = f2_2.c(base, 1.0F)
                val measurePolicy = w_2.a(
                    g0.i_2.g((composerImpl.consume(ThemeLocals.LocalDimens) as Dimens).itemSpacing),
                    Alignment.Start,
                    composerImpl,
                    0
                )
                val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                val locals = composerImpl.currentCompositionLocalMap
                val materialized = composerImpl.materialize(fullWidth)
                val constructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                ComposeHelpers.set(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                ComposeHelpers.set(composerImpl, locals, ComposeUiNode.SetResolvedCompositionLocals)
                ComposeHelpers.set(composerImpl, keyHash, ComposeUiNode.SetCompositeKeyHash)
                ComposeHelpers.reconcile(composerImpl, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                ComposeHelpers.set(composerImpl, materialized, ComposeUiNode.SetModifier)
                composerImpl.startReplaceGroup(276832066)
                for (option in viewItem.options as List<OptionViewItem>) {
                    // An option's ItemClickAction is rebuilt when onItemClick's slot reads changed
                    // or that option compares changed. The remembered slots sit inside an unkeyed
                    // loop, so they match by position, and a reordered list compares options at
                    // the same index.
                    val clickChanged = ((dirty and 0x70) == 32) or composerImpl.changed(option)
                    var storedClick = composerImpl.rememberedValue()
                    if (clickChanged || storedClick === Composer.Empty) {
                        storedClick = ItemClickAction(1, onItemClick, option)
                        composerImpl.updateRememberedValue(storedClick)
                    }
                    optionItem(option, storedClick as Function0<*>, null, composerImpl, 0)
                }
                composerImpl.endReplaceGroup()
                composerImpl.endNode()
                resolvedModifier = base
            } else {
                org.quasania.android.R()
                resolvedModifier = modifier
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope({ restartComposer: Composer, _: Int ->
                    optionGroup(viewItem, onItemClick, resolvedModifier, restartComposer, changed or 1)
                })
            }
        }

        @JvmStatic
        fun optionItem(option: OptionViewItem, onClick: Function0<*>, modifier: Modifier?, composer: Composer, changed: Int) {
            // Renders option as a small BoundingBox button that is enabled unless its state is
            // OptionState.Disabled. The content colour is primaryContent or disabledContent of
            // LocalAppColors, each read inside a replace group with its own key. onClick's slot is
            // passed as 0x70, matching its place as the callee's second parameter.
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-368999391)
            val dirty = changed or (if (composerImpl.changed(option)) 4 else 2) or (if (composerImpl.changedInstance(onClick)) 32 else 16) or 0x180
            val resolvedModifier: Modifier?
            if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val enabled = option.state != OptionState.Disabled
                val contentColor: Long
                if (enabled) {
                    composerImpl.startReplaceGroup(1873878867)
                    contentColor = (composerImpl.consume(ColorLocals.LocalAppColors) as AppColors).primaryContent()
                } else {
                    composerImpl.startReplaceGroup(1873880244)
                    contentColor = (composerImpl.consume(ColorLocals.LocalAppColors) as AppColors).disabledContent()
                }
                composerImpl.endReplaceGroup()
                val testTag = option.testTag
                val base = Modifier
                val taggedModifier = xr.a2_2.V(base, testTag)
                val title = option.title
                val size = ButtonSize.Small
                val shape = ButtonShape.BoundingBox
                Buttons.button(
                    taggedModifier, onClick, title, null, null, null,
                    rememberComposableLambda(-2071161093, true, OptionContent(option, contentColor, 0), composerImpl, 0), null,
                    0.0F, 0.0F, null, null, shape, null, 0L, 0.0F, size, null, null, enabled, false, composerImpl,
                    (dirty and 0x70) or 0x6000000,
                    100687872, 0, 6012664
                )
                resolvedModifier = base
            } else {
                org.quasania.android.R()
                resolvedModifier = modifier
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope({ restartComposer: Composer, _: Int ->
                    optionItem(option, onClick, resolvedModifier, restartComposer, changed or 1)
                })
            }
        }

        @JvmStatic
        fun sessionsList(
            viewItem: SessionsViewItem,
            sessions: jb.b_2,
            scrollIndex: Int,
            listState: i0.z_2?,
            onSessionClick: Function1<*, *>,
            onSessionAction: Function1<*, *>,
            onHeaderClick: Function0<*>,
            onFilterChange: Function1<*, *>,
            onRetry: Function0<*>,
            composer: Composer,
            changed: Int
        ) {
            // Shows the sessions list in a full-size container driven by a list state, a
            // remembered auto-scroll flag and two index states. listState is replaced by i0.b0_2.a
            // unless the call is a forced restart with valid defaults. The restart lambda hands
            // the resolved state back, so the state created on first composition is kept. Bits
            // 0x1c00 are cleared from flags once defaults are settled.
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1453115976)
            // For viewItem, bit 8 in changed switches the comparison from changed to
            // changedInstance; bit 0x40 does the same for sessions just below.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composerImpl.changed(viewItem) else composerImpl.changedInstance(viewItem)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) composerImpl.changed(sessions) else composerImpl.changedInstance(sessions)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(scrollIndex)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or 0x400
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onSessionClick)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onSessionAction)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onHeaderClick)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onFilterChange)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onRetry)) 67108864 else 33554432)
            }
            val resolvedState: i0.z_2?
            if (composerImpl.shouldExecute((dirty and 0x2492493) != 38347922, dirty and 1)) {
                composerImpl.startDefaults()
                val flags: Int
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    org.quasania.android.R()
                    flags = dirty and 0x1c00.inv()
                    resolvedState = listState
                } else {
                    resolvedState = i0.b0_2.a(composerImpl)
                    flags = dirty and 0x1c00.inv()
                }
                composerImpl.endDefaults()
                val hasItems = !viewItem.section.items.isEmpty()
                var storedAutoScroll = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (storedAutoScroll === empty) {
                    storedAutoScroll = ComposeHelpers.mutableStateOf(true)
                    composerImpl.updateRememberedValue(storedAutoScroll)
                }
                val autoScroll = storedAutoScroll as MutableState<Any?>
                val storedFirstIndex = composerImpl.rememberedValue()
                val firstIndex = (if (storedFirstIndex === empty) RememberedState.rememberIntState(0, composerImpl) else storedFirstIndex) as h1.h1_2
                val storedSecondIndex = composerImpl.rememberedValue()
                val secondIndex = (if (storedSecondIndex === empty) RememberedState.rememberIntState(0, composerImpl) else storedSecondIndex) as h1.h1_2
                var storedToggle = composerImpl.rememberedValue()
                if (storedToggle === empty) {
                    storedToggle = ToggleAction(autoScroll, 6)
                    composerImpl.updateRememberedValue(storedToggle)
                }
                // onScrollPosition gets the list state, scrollIndex and the remembered
                // ToggleAction over autoScroll. (flags shr 3) and 0x70 moves scrollIndex's slot
                // from 0x180 into the 0x70 position.
                ScrollHelpers.onScrollPosition(
                    resolvedState, scrollIndex, false, storedToggle as Function0<*>, composerImpl,
                    0xd80 or ((flags shr 3) and 0x70), 0
                )
                val hasItemsKey: Boolean = hasItems
                // ScrollToTopEffect is rebuilt when hasItems or the list state changes, and the
                // effect is keyed on hasItems, so it runs again whenever the list switches between
                // empty and non-empty.
                val scrollEffectChanged = composerImpl.changed(hasItems) or composerImpl.changed(resolvedState)
                var storedScrollEffect = composerImpl.rememberedValue()
                if (scrollEffectChanged || storedScrollEffect === empty) {
                    storedScrollEffect = ScrollToTopEffect(hasItems, resolvedState, null, 0)
                    composerImpl.updateRememberedValue(storedScrollEffect)
                }
                ComposeHelpers.launchedEffect(composerImpl, hasItemsKey, storedScrollEffect as Function2<*, *, *>)
                val stateChanged = composerImpl.changed(resolvedState)
                var storedStateEffect = composerImpl.rememberedValue()
                if (stateChanged || storedStateEffect === empty) {
                    // This effect is keyed on the list state alone and shares firstIndex,
                    // secondIndex and autoScroll, with autoScroll also passed to the list content
                    // built below.
                    storedStateEffect = EffectBlock(resolvedState, firstIndex, secondIndex, autoScroll, null, 15)
                    composerImpl.updateRememberedValue(storedStateEffect)
                }
                ComposeHelpers.launchedEffect(composerImpl, resolvedState, storedStateEffect as Function2<*, *, *>)
                val fillMaxSize = f2_2.c
                // The content lambda is rebuilt when hasItems changes or when a slot of viewItem,
                // sessions or any of the five callbacks reads changed. For example, onHeaderClick
                // counts as changed when (flags and 0x380000) equals 1048576. Bits 8 and 0x40
                // again pick changedInstance for viewItem and sessions.
                val contentChanged = composerImpl.changed(hasItems) or
                    ((flags and 0xe) == 4 || (flags and 8) != 0 && composerImpl.changedInstance(viewItem)) or
                    ((0x1c00000 and flags) == 8388608) or
                    ((0xe000000 and flags) == 67108864) or
                    ((flags and 0x70) == 32 || (flags and 0x40) != 0 && composerImpl.changedInstance(sessions)) or
                    ((0xe000 and flags) == 16384) or
                    ((0x70000 and flags) == 131072) or
                    ((flags and 0x380000) == 1048576)
                var storedContent = composerImpl.rememberedValue()
                if (contentChanged || storedContent === empty) {
                    val listContent = SessionsListContent(
                        hasItems, sessions, onSessionClick, onSessionAction, onHeaderClick, autoScroll, viewItem,
                        onFilterChange, onRetry
                    )
                    composerImpl.updateRememberedValue(listContent)
                    storedContent = listContent
                }
                xr.a2_2.h(
                    fillMaxSize, resolvedState, null, false, null, null, null, false, null,
                    storedContent as Function1<*, *>, composerImpl, 6, 508
                )
            } else {
                org.quasania.android.R()
                resolvedState = listState
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope({ restartComposer: Composer, _: Int ->
                    sessionsList(
                        viewItem, sessions, scrollIndex, resolvedState, onSessionClick, onSessionAction,
                        onHeaderClick, onFilterChange, onRetry, restartComposer, changed or 1
                    )
                })
            }
        }

        @JvmStatic
        fun quoteNotificationsContent(
            viewItem: NotificationSettingsViewItem,
            viewModel: QuoteNotificationsViewModel,
            composer: Composer,
            changed: Int
        ) {
            // Builds six view-model callbacks, QuoteAction 3 and 4, QuoteToggleCallback 2 and 3,
            // and QuoteTimeAction 0 and 1, and passes them to
            // NotificationScreens.notificationSettings. Each is remembered and rebuilt when
            // changedInstance(viewModel) reports a different instance.
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1662485366)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(viewItem)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(viewModel)) 32 else 16)
            }
            if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val empty = Composer.Empty
                val firstChanged = composerImpl.changedInstance(viewModel)
                var storedFirst = composerImpl.rememberedValue()
                if (firstChanged || storedFirst === empty) {
                    storedFirst = QuoteAction(viewModel, 3)
                    composerImpl.updateRememberedValue(storedFirst)
                }
                val onFirstAction = storedFirst as Function0<*>
                val secondChanged = composerImpl.changedInstance(viewModel)
                var storedSecond = composerImpl.rememberedValue()
                if (secondChanged || storedSecond === empty) {
                    storedSecond = QuoteToggleCallback(viewModel, 2)
                    composerImpl.updateRememberedValue(storedSecond)
                }
                val onFirstToggle = storedSecond as Function1<*, *>
                val thirdChanged = composerImpl.changedInstance(viewModel)
                var storedThird = composerImpl.rememberedValue()
                if (thirdChanged || storedThird === empty) {
                    storedThird = QuoteToggleCallback(viewModel, 3)
                    composerImpl.updateRememberedValue(storedThird)
                }
                val onSecondToggle = storedThird as Function1<*, *>
                val fourthChanged = composerImpl.changedInstance(viewModel)
                var storedFourth = composerImpl.rememberedValue()
                if (fourthChanged || storedFourth === empty) {
                    storedFourth = QuoteAction(viewModel, 4)
                    composerImpl.updateRememberedValue(storedFourth)
                }
                val onSecondAction = storedFourth as Function0<*>
                val fifthChanged = composerImpl.changedInstance(viewModel)
                var storedFifth = composerImpl.rememberedValue()
                if (fifthChanged || storedFifth === empty) {
                    storedFifth = QuoteTimeAction(viewModel, 0)
                    composerImpl.updateRememberedValue(storedFifth)
                }
                val onFirstTime = storedFifth as Function2<*, *, *>
                val sixthChanged = composerImpl.changedInstance(viewModel)
                var storedSixth = composerImpl.rememberedValue()
                if (sixthChanged || storedSixth === empty) {
                    storedSixth = QuoteTimeAction(viewModel, 1)
                    composerImpl.updateRememberedValue(storedSixth)
                }
                // (dirty shl 21) and 0x1c00000 moves viewItem's slot from 0xe to the eighth
                // parameter position; for example, 4 becomes 0x800000.
                NotificationScreens.notificationSettings(
                    null, onFirstAction, onFirstToggle, onSecondToggle, onSecondAction, onFirstTime,
                    storedSixth as Function2<*, *, *>, viewItem, composerImpl,
                    (dirty shl 21) and 0x1c00000
                )
            } else {
                org.quasania.android.R()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope({ restartComposer: Composer, _: Int ->
                    quoteNotificationsContent(viewItem, viewModel, restartComposer, changed or 1)
                })
            }
        }

        @JvmStatic
        fun quoteNotificationsRoute(
            viewModel: QuoteNotificationsViewModel?,
            navigator: QuoteNotificationsNavigator,
            composer: Composer,
            changed: Int
        ) {
            // Unless the call is a forced restart with valid defaults, the view model is fetched
            // here. Parameters come from SharedHelpers.parametersFor, the owner from d8.b_2.a, and
            // QuoteNotificationsViewModel from that owner's viewModelStore. A missing owner throws
            // IllegalStateException. The passed viewModel is used only on such a restart or when
            // the body is skipped, so the restart lambda passes resolvedViewModel, and viewModel's
            // slot is always marked unchanged (2).
            val topStart = Alignment.TopStart
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1188636237)
            val dirty = changed or 2 or (if (composerImpl.changedInstance(navigator)) 32 else 16)
            val resolvedViewModel: QuoteNotificationsViewModel?
            if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                composerImpl.startDefaults()
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    org.quasania.android.R()
                    resolvedViewModel = viewModel
                } else {
                    val reflection = kotlin.jvm.internal.m0_2.a
                    val parameters = SharedHelpers.parametersFor(
                        q30.c_2(reflection.b(QuoteNotificationsViewModel::class.java)),
                        composerImpl
                    )
                    val owner = d8.b_2.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = pc.n_2.l(owner)
                    resolvedViewModel = pc.b0_2.z(
                        reflection.b(QuoteNotificationsViewModel::class.java),
                        owner.viewModelStore,
                        null,
                        extras,
                        parameters,
                        null
                    ) as BaseViewModel as QuoteNotificationsViewModel
                }
                composerImpl.endDefaults()
                val state = p4.o_2.B(resolvedViewModel!!.viewState(navigator), composerImpl).value as QuoteNotificationsState
                // ContentState shows the settings alone. PermissionDialogState and
                // TimeRangeErrorState place the same settings and then a dialog in one full-size
                // box aligned TopStart. Any other state gives an empty group. Each branch has its
                // own group key, so moving between states replaces the group instead of reusing
                // another branch's slots.
                if (state is ContentState) {
                    composerImpl.startReplaceGroup(1343558598)
                    quoteNotificationsContent(state.viewItem, resolvedViewModel, composerImpl, 0)
                    composerImpl.endReplaceGroup()
                } else {
                    val empty = Composer.Empty
                    if (state is PermissionDialogState) {
                        composerImpl.startReplaceGroup(1343783565)
                        val fillMaxSize = f2_2.c
                        val measurePolicy = g0.p_2.d(topStart, false)
                        val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                        val locals = composerImpl.currentCompositionLocalMap
                        val materialized = composerImpl.materialize(fillMaxSize)
                        val constructor = ComposeUiNode.Constructor
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor)
                        } else {
                            composerImpl.useNode()
                        }
                        ComposeHelpers.set(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        ComposeHelpers.set(composerImpl, locals, ComposeUiNode.SetResolvedCompositionLocals)
                        ComposeHelpers.set(composerImpl, keyHash, ComposeUiNode.SetCompositeKeyHash)
                        ComposeHelpers.reconcile(composerImpl, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                        ComposeHelpers.set(composerImpl, materialized, ComposeUiNode.SetModifier)
                        quoteNotificationsContent(state.viewItem, resolvedViewModel, composerImpl, 0)
                        // The dialog texts are loaded from string resources on every composition;
                        // QuoteAction 0 becomes the confirm callback and QuoteAction 1 the dismiss
                        // callback, both rebuilt when the view model instance changes.
                        val title = com.bumptech.glide.f_2.a0(composerImpl, R.string.turn_on_notifications_title)
                        val message = com.bumptech.glide.f_2.a0(composerImpl, R.string.turn_on_quotes_notifications_dialog_message)
                        val confirmText = com.bumptech.glide.f_2.a0(composerImpl, R.string.turn_on)
                        val cancelText = com.bumptech.glide.f_2.a0(composerImpl, R.string.cancel)
                        val confirmChanged = composerImpl.changedInstance(resolvedViewModel)
                        var storedConfirm = composerImpl.rememberedValue()
                        if (confirmChanged || storedConfirm === empty) {
                            storedConfirm = QuoteAction(resolvedViewModel, 0)
                            composerImpl.updateRememberedValue(storedConfirm)
                        }
                        val onConfirm = storedConfirm as Function0<*>
                        val dismissChanged = composerImpl.changedInstance(resolvedViewModel)
                        var storedDismiss = composerImpl.rememberedValue()
                        if (dismissChanged || storedDismiss === empty) {
                            storedDismiss = QuoteAction(resolvedViewModel, 1)
                            composerImpl.updateRememberedValue(storedDismiss)
                        }
                        ConfirmDialogs.confirmDialog(
                            null, title, message, confirmText, cancelText, null, onConfirm,
                            storedDismiss as Function0<*>, null, false, null, composerImpl, 0, 1825
                        )
                        composerImpl.endNode()
                        composerImpl.endReplaceGroup()
                    } else if (state is TimeRangeErrorState) {
                        composerImpl.startReplaceGroup(1344761646)
                        val fillMaxSize = f2_2.c
                        val measurePolicy = g0.p_2.d(topStart, false)
                        val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                        val locals = composerImpl.currentCompositionLocalMap
                        val materialized = composerImpl.materialize(fillMaxSize)
                        val constructor = ComposeUiNode.Constructor
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor)
                        } else {
                            composerImpl.useNode()
                        }
                        ComposeHelpers.set(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        ComposeHelpers.set(composerImpl, locals, ComposeUiNode.SetResolvedCompositionLocals)
                        ComposeHelpers.set(composerImpl, keyHash, ComposeUiNode.SetCompositeKeyHash)
                        ComposeHelpers.reconcile(composerImpl, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                        ComposeHelpers.set(composerImpl, materialized, ComposeUiNode.SetModifier)
                        quoteNotificationsContent(state.viewItem, resolvedViewModel, composerImpl, 0)
                        // The error dialog has one callback, QuoteAction 2 used for dismissing,
                        // and the settings stay emitted underneath it in the same box.
                        val title = com.bumptech.glide.f_2.a0(composerImpl, R.string.warning)
                        val message = com.bumptech.glide.f_2.a0(
                            composerImpl,
                            R.string.notification_settings_end_time_before_start_time_error
                        )
                        val dismissChanged = composerImpl.changedInstance(resolvedViewModel)
                        var storedDismiss = composerImpl.rememberedValue()
                        if (dismissChanged || storedDismiss === empty) {
                            storedDismiss = QuoteAction(resolvedViewModel, 2)
                            composerImpl.updateRememberedValue(storedDismiss)
                        }
                        AlertDialogs.alertDialog(
                            null, title, message, storedDismiss as Function0<*>, false, null, false,
                            composerImpl, 0, 113
                        )
                        composerImpl.endNode()
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(1345364813)
                        composerImpl.endReplaceGroup()
                    }
                }
            } else {
                org.quasania.android.R()
                resolvedViewModel = viewModel
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope({ restartComposer: Composer, _: Int ->
                    quoteNotificationsRoute(resolvedViewModel, navigator, restartComposer, changed or 1)
                })
            }
        }

        @JvmStatic
        fun brilaNexRoute(viewModel: BrilaNexViewModel, navigator: BrilaNexNavigator, composer: Composer, changed: Int) {
            // Chooses the page for SharedHelpers.animatedContent from the view state: TimerState
            // selects Timer, CountdownState selects Countdown, and anything else selects None. The
            // last TimerState and the last CountdownState are written into two remembered states
            // during composition and are not cleared when the page changes. TimerPlayerContent
            // therefore still has each page's last value after the state becomes another type.
            // ViewModelBinding.bind runs on every pass with viewModel's slot.
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(2075824719)
            val dirty = (if (composerImpl.changedInstance(viewModel)) 4 else 2) or changed or (if (composerImpl.changedInstance(navigator)) 32 else 16)
            if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val stateHolder = p4.o_2.B(viewModel.viewState(navigator), composerImpl)
                ViewModelBinding.bind(viewModel, composerImpl, dirty and 0xe)
                var storedTimer = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (storedTimer === empty) {
                    storedTimer = ComposeHelpers.mutableStateOf(null)
                    composerImpl.updateRememberedValue(storedTimer)
                }
                val lastTimer = storedTimer as MutableState<Any?>
                var storedCountdown = composerImpl.rememberedValue()
                if (storedCountdown === empty) {
                    storedCountdown = ComposeHelpers.mutableStateOf(null)
                    composerImpl.updateRememberedValue(storedCountdown)
                }
                val lastCountdown = storedCountdown as MutableState<Any?>
                val state = stateHolder.value as BrilaNexState
                val page: TimerPlayerPage
                if (state is TimerState) {
                    lastTimer.value = state
                    page = TimerPlayerPage.Timer
                } else if (state is CountdownState) {
                    lastCountdown.value = state
                    page = TimerPlayerPage.Countdown
                } else {
                    page = TimerPlayerPage.None
                }
                SharedHelpers.animatedContent(
                    page, null, null, "BrilaNexStateTransition",
                    rememberComposableLambda(-504993129, true, TimerPlayerContent(lastTimer, viewModel, lastCountdown), composerImpl, 0),
                    composerImpl, 27648
                )
            } else {
                org.quasania.android.R()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope({ restartComposer: Composer, _: Int ->
                    brilaNexRoute(viewModel, navigator, restartComposer, changed or 1)
                })
            }
        }

        @JvmStatic
        fun floatingActions(
            scope: i0.d_2,
            actionsState: FloatingActionsState,
            slideFromStart: Boolean,
            controller: FloatingActionsController,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(951273322)
            // Shows the floating actions through a transition state created with false, on which
            // g3 is called with actionsState.isVisible on every run. Alpha targets 0.5 while the
            // remembered dimmed flag is true and 1 otherwise, animated with y.c_2.y given 1000.
            // The SlideOffset is recreated when slideFromStart changes. The spring gets a value
            // packing 1 into both 32-bit halves.
            val colors = composerImpl.consume(DebuggerLocals.LocalColors) as DebuggerColors
            var storedTransition = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (storedTransition === empty) {
                storedTransition = y.i0_2(false)
                composerImpl.updateRememberedValue(storedTransition)
            }
            val transitionState = storedTransition as y.i0_2
            transitionState.g3(actionsState.isVisible)
            var storedDimmed = composerImpl.rememberedValue()
            if (storedDimmed === empty) {
                storedDimmed = ComposeHelpers.mutableStateOf(false)
                composerImpl.updateRememberedValue(storedDimmed)
            }
            val dimmed = storedDimmed as MutableState<Any?>
            val alpha = y.d_2.b(
                if (dimmed.value as Boolean) 0.5F else 1.0F,
                y.c_2.y(1000, 0, y.v_2.c, 2),
                "Floating actions Alpha",
                composerImpl,
                3072,
                20
            )
            val directionChanged = composerImpl.changed(slideFromStart)
            var storedOffset = composerImpl.rememberedValue()
            if (directionChanged || storedOffset === empty) {
                storedOffset = SlideOffset(0, slideFromStart)
                composerImpl.updateRememberedValue(storedOffset)
            }
            val slideOffset = storedOffset as Function1<*, *>
            val unit = 1L
            val spring = y.c_2.x(0.0F, 400.0F, x3.j_2((unit and 0xffffffffL) or (unit shl 32)), 1)
            x.v_2.b(
                transitionState,
                null,
                x.h0_2.j(OffsetMapper(slideOffset, 1), spring),
                x.h0_2.d(null, 3),
                null,
                r1.d_2.b(composerImpl, 1477584786, FloatingActionsContent(scope, colors, alpha, actionsState, 1)),
                composerImpl,
                199680,
                18
            )
            // The effect is keyed on actionsState.key, so a new key cancels and restarts the block
            // that receives dimmed, the transition state, controller and actionsState; the same
            // key leaves a running block alone.
            ComposeHelpers.launchedEffect(composerImpl, actionsState.key, EffectBlock(dimmed, transitionState, controller, actionsState, null, 5))
            val restartScope = composerImpl.endRestartGroup() ?: return
            restartScope.updateScope({ restartComposer: Composer, _: Int ->
                floatingActions(scope, actionsState, slideFromStart, controller, restartComposer, changed or 1)
            })
        }

        @JvmStatic
        fun checkArgumentCount(callable: hy.g_2, args: Array<Any?>) {
            if (SharedHelpers.parameterCount(callable) != args.size) {
                throw IllegalArgumentException(
                    "Callable expects " + SharedHelpers.parameterCount(callable) + " arguments, but " + args.size + " were provided."
                )
            }
        }

        /** Returns 0 when granted, -1 when the permission is denied and -2 when its app op is denied. */
        @JvmStatic
        fun checkPermissionAllowed(context: Context, permission: String): Int {
            val pid = android.os.Process.myPid()
            val uid = android.os.Process.myUid()
            var packageName: String? = context.packageName
            // -1 is PackageManager.PERMISSION_DENIED, and any other result goes on to the app-op
            // check. A permission with no app op, where permissionToOp returns null, returns 0 at
            // once.
            if (context.checkPermission(permission, pid, uid) != -1) {
                val op = AppOpsManager.permissionToOp(permission)
                if (op != null) {
                    // With no package name on the context, the first package listed for this uid
                    // is used; no packages at all counts as denied and returns -1.
                    if (packageName == null) {
                        val packages = context.packageManager.getPackagesForUid(uid)
                        if (packages == null || packages.size <= 0) {
                            return -1
                        }
                        packageName = packages[0]
                    }
                    val currentUid = android.os.Process.myUid()
                    val currentPackage = context.packageName
                    val mode: Int
                    // For this process's own package on API 29 and up, the op is checked for
                    // Binder.getCallingUid. Only if that check returns 0 is it checked again for
                    // uid with the package from androidx.core.app.g_2.a, and a missing
                    // AppOpsManager counts as mode 1. Other cases note the op through
                    // noteProxyOpNoThrow. Any mode other than 0 (MODE_ALLOWED) returns -2.
                    if (currentUid == uid && Objects.equals(currentPackage, packageName)) {
                        if (Build.VERSION.SDK_INT >= 29) {
                            val appOps = context.getSystemService(AppOpsManager::class.java)
                            val callingUid = Binder.getCallingUid()
                            var result = if (appOps == null) 1 else appOps.checkOpNoThrow(op, callingUid, packageName)
                            if (result == 0) {
                                val opPackage = androidx.core.app.g_2.a(context)
                                result = if (appOps != null) appOps.checkOpNoThrow(op, uid, opPackage) else 1
                            }
                            mode = result
                        } else {
                            mode = context.getSystemService(AppOpsManager::class.java).noteProxyOpNoThrow(op, packageName)
                        }
                    } else {
                        mode = context.getSystemService(AppOpsManager::class.java).noteProxyOpNoThrow(op, packageName)
                    }
                    if (mode != 0) {
                        return -2
                    }
                }
                return 0
            }
            return -1
        }

        @JvmStatic
        fun addComposableDestination(
            builder: za.d0_2,
            route: String,
            enterTransition: Function1<*, *>?,
            exitTransition: Function1<*, *>?,
            popEnterTransition: Function1<*, *>?,
            popExitTransition: Function1<*, *>?,
            content: ComposableLambda
        ) {
            // Looks up the bb.i_2 navigator registered in builder.f and builds a bb.j_2 for route
            // and content. It sets the four transition lambdas, storing null values as given, then
            // adds destination.a() to builder.h.
            val navigator = builder.f.b(pf.b_2.C(bb.i_2::class.java)) as bb.i_2
            val destination = bb.j_2(navigator, route, content)
            destination.h = enterTransition
            destination.i = exitTransition
            destination.j = popEnterTransition
            destination.k = popExitTransition
            builder.h.add(destination.a())
        }

        @JvmStatic
        @Throws(IOException::class)
        fun ensureDirectory(location: File) {
            // Throws only when the path did not exist, mkdirs returned false and isDirectory is
            // still false afterwards. A path that already exists returns without further checks,
            // and a directory that appears between the calls is accepted.
            if (!location.exists() && !location.mkdirs() && !location.isDirectory) {
                throw IOException("Could not create directory at $location")
            }
        }

        @JvmStatic
        fun logDebug(arg: Any?, tag: String, format: String) {
            // Tags get the prefix TRuntime. and are checked at level 3 (Log.DEBUG), so
            // String.format runs only when debug logging is enabled for that tag; arg is the
            // format's single argument.
            val fullTag = "TRuntime.$tag"
            if (Log.isLoggable(fullTag, 3)) {
                Log.d(fullTag, String.format(format, arg))
            }
        }

        @JvmStatic
        fun logError(tag: String, message: String, e: Exception?) {
            // Uses the same TRuntime. tag prefix as logDebug, checked at level 6 (Log.ERROR), and
            // passes e through to Log.e unchanged.
            val fullTag = "TRuntime.$tag"
            if (Log.isLoggable(fullTag, 6)) {
                Log.e(fullTag, message, e)
            }
        }

        @JvmStatic
        fun estimateLeafSize(leaf: o_2): Long {
            // qs.j_2 and qs.p_2 count 8, qs.a counts 4, and qs.w_2 counts the length of its c plus
            // 2; any other leaf type throws IllegalArgumentException. A non-empty a_2 adds 24 plus
            // its own leaf estimate, recursing along a chain of a_2 values. Example: a qs.w_2 with
            // a five-character c, whose a_2 is a qs.j_2 with an empty a_2, gives 8 + (7 + 24) =
            // 39.
            var size = 8L
            if (leaf !is qs.j_2 && leaf !is qs.p_2) {
                if (leaf is qs.a) {
                    size = 4L
                } else {
                    if (leaf !is qs.w_2) {
                        throw IllegalArgumentException("Unknown leaf node type: " + leaf.javaClass.toString())
                    }
                    size = leaf.c.length + 2L
                }
            }
            if (leaf.a_2.isEmpty()) {
                return size
            }
            return estimateLeafSize(leaf.a_2 as o_2) + (size + 24L)
        }
    }

    override fun toString(): String {
        return when (kind) {
            22 -> describe()
            else -> super.toString()
        }
    }

    /**
     * Subclasses implement every member below; within this class only describe is called, from
     * toString when kind is 22.
     */
    abstract fun getPrimaryMargin(params: ViewGroup.MarginLayoutParams): Int

    abstract fun getMinimumValue(): Int

    abstract fun getMaximumValue(): Int

    abstract fun getStartValue(): Int

    abstract fun getEndValue(): Int

    abstract fun positionOf(view: View): Int

    abstract fun sizeOf(parent: CoordinatorLayout): Int

    abstract fun getCurrentValue(): Int

    abstract fun isBeyondThreshold(velocity: Float): Boolean

    abstract fun isPastEdge(view: View): Boolean

    abstract fun isSignificant(dx: Float, dy: Float): Boolean

    abstract fun shouldHide(view: View, velocity: Float): Boolean

    abstract fun setPrimaryMargin(params: ViewGroup.MarginLayoutParams, value: Int)

    abstract fun setMargins(params: ViewGroup.MarginLayoutParams, first: Int, second: Int)

    abstract fun describe(): String

    abstract fun getSecondaryMargin(params: ViewGroup.MarginLayoutParams): Int

    abstract fun fractionAt(position: Int): Float

    @Throws(androidx.datastore.preferences.protobuf.a0_2::class)
    abstract fun decode(bytes: ByteArray, offset: Int, length: Int): String

    abstract fun encode(text: String, bytes: ByteArray, offset: Int, length: Int): Int
}
