/*
 * Bundles many small Compose callbacks into one class and runs the body picked by the integer
 * given at construction. Each call gets three untyped arguments and casts them to suit that
 * variant. Modifier variants take a Modifier and a Composer and return a new Modifier built inside
 * a keyed replace group. Content variants ignore the first argument, read the Composer and change
 * flags, and either emit UI or skip. The remaining variants are plain functions of three values
 * that return a Boolean or a model object, and the only state across calls is what is remembered
 * in the composer.
 */
package app.ui.compose6

import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import app.store.ComposeHelpers

import app.actions.CardActions
import app.card.ui.DailyCardComposables
import app.coursehome.CourseHomeDataModel
import app.course6.CourseData
import app.util.optional.Optional2
import app.util.optional.Success
import app.pack.AppCallbackDispatcher
import app.player.controls.PlayerControls
import profile.ProfileStatsModel
import app.signin2.EmailSignInSheet
import app.theme.ColorScheme
import app.theme.Palettes
import app.ui.components.HorizontalDivider
import app.ui.modifiers.ModifierExtensions
import app.ui.typography.CustomDimensions
import app.ui.typography.ShapeDefaults
import app.windowsize.ListItemContent
import androidx.compose.runtime.Composer
import org.quasania.android.R
import wx.l

/**
 * Several three-argument composable lambdas sharing one class; [variant] selects the body.
 */
class ComposeSlotRenderer(@JvmField val variant: Int) : l {

    /**
     * Every cast is unchecked, so passing arguments of the wrong types for the current variant
     * throws ClassCastException; any variant number outside 0 to 28, negative ones included, falls
     * through to the final else branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The composer returns this sentinel from rememberedValue when nothing has been stored
        // yet; variants 13 and 19 compare against it to create their callbacks once.
        val empty = Composer.Empty
        val modifierCompanion = Modifier
        return when (variant) {
            0 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                // Each modifier variant brackets its work in a replace group with its own fixed
                // key, and start and end must stay paired so the composer's group structure stays
                // balanced.
                composer.startReplaceGroup(-672953881)
                // The sm4Size passed on here is read from the ShapeDefaults.defaultShapes
                // composition local, so the value follows whatever dimensions are provided above
                // this point.
                val result = g0.c_2.G(modifier, 0.0f, 0.0f, 0.0f, (composer.consume(ShapeDefaults.defaultShapes) as CustomDimensions).sm4Size, 7)
                composer.endReplaceGroup()
                result
            }

            1 -> {
                val isSleepTimerCountdownVisible = p1 as Boolean
                val isSleepTimerDialogVisible = p2 as Boolean
                val isCustomMenuOpen = (p3 as Boolean)
                // This reduces to (countdown visible or dialog visible) and menu not open; for
                // example countdown false, dialog true and menu false gives true, while menu true
                // always gives false.
                !(!isSleepTimerCountdownVisible && !isSleepTimerDialogVisible || isCustomMenuOpen)
            }

            2 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceGroup(436008211)
                // Variants 2 and 4 have the same body and differ only in their group key.
                val result = g0.c_2.w(modifier)
                composer.endReplaceGroup()
                result
            }

            // True when any of the three invitation tokens is present
            3 -> run {
                val receivedInvToken = p1 as Optional2<*>
                val receivedInvCourseToken = p2 as Optional2<*>
                val receivedInvSocialShareToken = p3 as Optional2<*>
                // The first two tokens count as present as soon as they are Success, whatever they
                // hold.
                if (receivedInvToken is Success<*> || receivedInvCourseToken is Success<*>) {
                    true
                } else {
                    // The social share token counts only if its value is non-empty text; an empty
                    // Optional2 or an empty string gives false, and a value that is not a
                    // CharSequence makes this cast throw.
                    val labelText = receivedInvSocialShareToken.getOrNull() as CharSequence?
                    !(labelText == null || labelText.length == 0)
                }
            }

            4 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceGroup(404903745)
                val result = g0.c_2.w(modifier)
                composer.endReplaceGroup()
                result
            }

            5 -> {
                val content = p1 as (Composer, Int) -> Unit
                val composer = p2 as Composer
                var changed = p3 as Int
                // When bits 1 and 2 carry no information from the caller, this sets them from the
                // lambda's identity: 4 if content is a different instance than last time, 2 if it
                // is the same.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as Composer).changedInstance(content)) 4 else 2
                }
                val composerImpl = composer as Composer
                // Execution is forced unless bits 0, 1 and 4 match the pattern 18; for example
                // changed = 18 gives 18 and 0x13 = 18, so the composer may skip, while changed = 4
                // gives 4, so it runs.
                if (composerImpl.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // Only bits 1 to 3 are passed on, so content receives just its own change
                    // state; changed = 22 passes 6.
                    content.invoke(composer, changed and 0xe)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            6 -> {
                // Identical to variant 5, so the two stay interchangeable as wrappers that invoke
                // a content lambda.
                val content = p1 as (Composer, Int) -> Unit
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as Composer).changedInstance(content)) 4 else 2
                }
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    content.invoke(composer, changed and 0xe)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            7 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceGroup(1785615794)
                // Variants 7 and 8 share this body and differ only in their group key.
                val result = ModifierExtensions.adjust(modifier)
                composer.endReplaceGroup()
                result
            }

            8 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceGroup(-398866684)
                val result = ModifierExtensions.adjust(modifier)
                composer.endReplaceGroup()
                result
            }

            // Full-width box holding a progress indicator, emitted as a layout node
            9 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as Composer
                // Content variants use mask 0x11, so only the force bit and bit 4 decide whether
                // skipping is allowed; changed = 16 lets the composer skip, and 17 or 0 forces
                // execution.
                if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val boxModifier = g0.f2_2.t(g0.f2_2.c(modifierCompanion, 1.0f), Alignment.Center, 2)
                    val measurePolicy = g0.p_2.d(Alignment.TopStart, false)
                    // These values are captured before the node starts, because the setters below
                    // write them into the node being created or reused.
                    val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(boxModifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    // A fresh node is created only while the composer is inserting; on
                    // recomposition the existing node is reused, and the setters below update only
                    // what changed.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    // The measure policy, locals and key hash are applied before the modifier, and
                    // the whole sequence has to stay between startReusableNode and endNode.
                    ComposeHelpers.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    ComposeHelpers.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    ComposeHelpers.set(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    ComposeHelpers.reconcile(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    ComposeHelpers.set(composer, materializedModifier, ComposeUiNode.SetModifier)
                    // The single child is emitted inside the node, using the palette's accent
                    // color and the xsSize dimension from the current theme.
                    val color = (composerImpl.consume(Palettes.paletteCache) as ColorScheme).accent()
                    e1.o2_2.a((composerImpl.consume(ShapeDefaults.defaultShapes) as CustomDimensions).xsSize, 0.0f, 0, 0, 57, color, 0L, composer, null)
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            // This is a plain constructor call with no composer; the three arguments must be Ints
            // in the order the model expects.
            10 -> CourseHomeDataModel(p1 as Int, p2 as Int, p3 as Int)

            11 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // This content variant emits nothing; when it may skip, it only moves the composer
                // past its group.
                if (!composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            12 -> {
                val isPracticeMinutesAbbreviatedOp = p1 as Optional2<*>
                val isTotalMinutesAbbreviatedOp = p2 as Optional2<*>
                val isShowingAbbreviatedUserStats = p3 as Boolean
                // An empty Optional2 falls back to the shared flag; for example an empty practice
                // value, total Success(false) and a shared flag of true give total false and
                // practice true.
                val isPracticeMinutesAbbreviated = isPracticeMinutesAbbreviatedOp.getOrNull() as Boolean? ?: isShowingAbbreviatedUserStats
                val isTotalMinutesAbbreviated = isTotalMinutesAbbreviatedOp.getOrNull() as Boolean? ?: isShowingAbbreviatedUserStats
                // The constructor takes the total flag first and the practice flag second, the
                // reverse of the argument order.
                ProfileStatsModel(isTotalMinutesAbbreviated, isPracticeMinutesAbbreviated)
            }

            13 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceGroup(-113750080)
                // The callback is created on the first composition only and then reused from the
                // slot table, so observe gets the same instance each time this group recomposes.
                var callback = composer.rememberedValue()
                if (callback === empty) {
                    callback = AppCallbackDispatcher(29)
                    composer.updateRememberedValue(callback)
                }
                val result = ModifierExtensions.observe(modifier, callback as (Any?) -> Unit)
                composer.endReplaceGroup()
                result
            }

            14 -> {
                val composer = p2 as Composer
                // Unlike the other content variants, this one has no shouldExecute check, so it
                // emits the logo each time it is invoked and ignores its flags.
                val painter = cn.e_2.U(R.drawable.ic_wakingup_logo, composer, 0)
                val logoModifier = g0.f2_2.d(g0.f2_2.q(modifierCompanion, 240f), 120f)
                val tint = androidx.glance.appwidget.protobuf.a1_2.K(composer, R.color.textColorBlack)
                // The tint comes from the textColorBlack resource, so the logo color is set by
                // resources and not by the Compose palette.
                val colorFilter = f2.m(tint, 5)
                a0.u_2.b(painter, null, logoModifier, null, x2.h_2.b, 0.0f, colorFilter, composer, 25016, 40)
                Unit
            }

            15 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceGroup(-640142884)
                val result = g0.c_2.z(modifier, 0.0f, 100f, 1)
                composer.endReplaceGroup()
                result
            }

            16 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The spacing height comes from md2Size in the current dimensions, followed by
                    // a HorizontalDivider with all parameters left at their defaults.
                    val spacerHeight = (composer.consume(ShapeDefaults.defaultShapes) as CustomDimensions).md2Size
                    g0.c_2.g(composer, g0.f2_2.l(modifierCompanion, spacerHeight))
                    HorizontalDivider.Render(null, 0L, 0.0f, null, composer, 0, 15)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            17 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceGroup(1561571637)
                // The limit is EmailSignInSheet.maxWidth, so this modifier changes together with
                // that sheet's width constant.
                val result = g0.f2_2.r(modifier, EmailSignInSheet.maxWidth, 1)
                composer.endReplaceGroup()
                result
            }

            18 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceGroup(-245327640)
                val result = g0.c_2.H(modifier)
                composer.endReplaceGroup()
                result
            }

            19 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The hero card always shows the fixed CourseData.meditationSession item, with
                    // a click handler that is remembered once per composition slot.
                    val item = CourseData.meditationSession
                    var onClick = composer.rememberedValue()
                    if (onClick === empty) {
                        onClick = CardActions(20)
                        composer.updateRememberedValue(onClick)
                    }
                    DailyCardComposables.heroCard(null, onClick as () -> Unit, item, composer, 432)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            20 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceGroup(678521234)
                // md2Size is passed as the third of the four values, with the others left at zero.
                val result = g0.c_2.G(modifier, 0.0f, 0.0f, (composer.consume(ShapeDefaults.defaultShapes) as CustomDimensions).md2Size, 0.0f, 11)
                composer.endReplaceGroup()
                result
            }

            21 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceGroup(431819731)
                val result = g0.c_2.E(modifier, 0.0f, (composer.consume(ShapeDefaults.defaultShapes) as CustomDimensions).mdSize, 1)
                composer.endReplaceGroup()
                result
            }

            22 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Only a single element sized by smSize is emitted, and it is built from the
                    // bare Modifier companion.
                    val smSize = (composer.consume(ShapeDefaults.defaultShapes) as CustomDimensions).smSize
                    g0.c_2.g(composer, g0.f2_2.d(modifierCompanion, smSize))
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            23 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceGroup(1331956302)
                // The limit is PlayerControls.controlsHeight, tying this modifier to the player
                // controls' height.
                val result = g0.f2_2.r(modifier, PlayerControls.controlsHeight, 1)
                composer.endReplaceGroup()
                result
            }

            // Without a reminder: after at least one play with no skips, or five plays after one skip
            24 -> {
                val isReminderSet = p1 as Boolean
                val skipCountOp = p2 as Optional2<*>
                val playCountOp = p3 as Optional2<*>
                // A missing count counts as zero, so with no reminder and no data (skips 0, plays
                // 0) the result is false; skips 1 with plays 4 gives false, skips 1 with plays 5
                // gives true, and a negative skip count gives false.
                val skipCount = skipCountOp.getOrNull() as Int? ?: 0
                val playCount = playCountOp.getOrNull() as Int? ?: 0
                !(isReminderSet || skipCount >= 2 ||
                        (skipCount != 0 || playCount < 1) && (skipCount != 1 || playCount < 5))
            }

            // Three variant numbers share the same ListItemContent body, so any of them renders
            // the same list item.
            25, 26, 27 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    ListItemContent.Render(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            28 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceGroup(2041401173)
                // Variant 28 and the else branch apply the same mdSize-based call and differ only
                // in their group key.
                val result = g0.f2_2.d(modifier, (composer.consume(ShapeDefaults.defaultShapes) as CustomDimensions).mdSize)
                composer.endReplaceGroup()
                result
            }

            else -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceGroup(-1064594624)
                val result = g0.f2_2.d(modifier, (composer.consume(ShapeDefaults.defaultShapes) as CustomDimensions).mdSize)
                composer.endReplaceGroup()
                result
            }
        }
    }
}
