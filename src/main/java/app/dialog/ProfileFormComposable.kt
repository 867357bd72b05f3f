/*
 * Renders profile-screen composable bodies from one TripleLambda whose invoke branches on variant.
 * Variant 0 lays out a padded flow row and hands it a variant-1 instance as its content, 1 emits
 * two or three action buttons, and 2 emits a scrollable column holding the profile image and four
 * text fields. Each secondary constructor fixes the variant and packs its arguments into the same
 * eleven properties in its own order, and invoke casts them back by that order. The composer hands
 * out remembered slots in call order, so the remembers in a branch must run in the same sequence
 * on every pass.
 */
package app.dialog

import android.net.Uri
import callbacks.StateSetter
import change.FieldChangeHandler
import com.braze.StateLambda
import com.bumptech.glide.ResourceStrings
import com.bumptech.glide.TextValueFactory
import composables.LambdaFactory
import fields.FormTextField
import focus.FocusModifiers
import foundation.ScrollModifiers
import foundation.ScrollPosition
import geometry.DensityScale
import handlers.TaggedCallback
import image.ProfileImage
import input.KeyboardConfig
import lambdas.TripleLambda
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.ColumnPolicy
import layout.ConstraintsScope
import layout.InnerPadding
import layout.LayoutModifiers
import layout.SizeModifiers
import layout.Spacings
import layout.VerticalSpacing
import measure.MeasureRule
import node.NodeAction
import node.NodeFactory
import node.NodeSetter
import androidx.compose.ui.node.ComposeUiNode
import nodes.NodeHelpers
import org.quasania.android.R
import org.quasania.presentation.common.models.user.UserViewItem
import runtime.ComposeContext
import androidx.compose.runtime.Composer
import utils.ComposeUtils
import runtime.ComposerSlots
import runtime.EmptyValue
import runtime.LocalKey
import runtime.LocalValues
import runtime.MutableValue
import runtime.NodeApplier
import runtime.ReadableValue
import text.TextValue
import theme.Spacing
import theme.ThemeLocals
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.ModifierMaterializer
import ui.UiModifier

/**
 * Composable content of the profile screen; [variant] selects the action row
 * container (0), the action row itself (1) or the profile form (2).
 */
class ProfileFormComposable private constructor(
    val variant: Int,
    val firstState: MutableValue,
    val secondState: MutableValue,
    val thirdState: MutableValue,
    val firstItem: Any?,
    val onAction: Function0<Unit>,
    val detail: Any?,
    val secondItem: Any?,
    val secondAction: Any?,
    val thirdItem: Any?,
    val thirdAction: Any?,
) : TripleLambda {

    /**
     * Variant 0 constructor. Its parameter types match the variant-1 constructor below in a
     * different order, so the argument order at a call site alone decides which variant is built.
     * Labels go to the item slots, callbacks to onAction and the action slots, and density to
     * detail.
     */
    constructor(
        firstState: MutableValue,
        secondState: MutableValue,
        thirdState: MutableValue,
        firstLabel: String,
        onFirst: Function0<Unit>,
        density: DensityScale,
        secondLabel: String,
        onSecond: Function0<Unit>,
        thirdLabel: String?,
        onThird: Function0<Unit>?,
    ) : this(
        0, firstState, secondState, thirdState,
        firstLabel, onFirst, density, secondLabel, onSecond, thirdLabel, onThird,
    )

    /**
     * Variant 2 constructor, which does not fill slots in parameter order: paddingState goes to
     * firstState, focusState to secondState, firstNameState to thirdState, cityState to detail,
     * user to secondAction and lastNameState to thirdAction. The variant-2 branch of invoke reads
     * them back from exactly those slots, so any change here must be mirrored there.
     */
    constructor(
        paddingState: MutableValue,
        onFirstNameChange: Function1<Any?, Unit>,
        onLastNameChange: Function1<Any?, Unit>,
        onCityChange: Function1<Any?, Unit>,
        user: UserViewItem,
        onImageClick: Function0<Unit>,
        focusState: MutableValue,
        firstNameState: MutableValue,
        lastNameState: MutableValue,
        cityState: MutableValue,
    ) : this(
        2, paddingState, focusState, firstNameState,
        onFirstNameChange, onImageClick, cityState, onLastNameChange, user, onCityChange, lastNameState,
    )

    /**
     * Variant 1 constructor, taking labels and callbacks before the three states. The variant-0
     * branch calls it in this exact order, and its slot mapping matches the variant-0 constructor,
     * so both branches read the same properties.
     */
    constructor(
        firstLabel: String,
        onFirst: Function0<Unit>,
        density: DensityScale,
        secondLabel: String,
        onSecond: Function0<Unit>,
        thirdLabel: String?,
        onThird: Function0<Unit>?,
        firstState: MutableValue,
        secondState: MutableValue,
        thirdState: MutableValue,
    ) : this(
        1, firstState, secondState, thirdState,
        firstLabel, onFirst, density, secondLabel, onSecond, thirdLabel, onThird,
    )

    /**
     * p1 is the receiver: a constraints scope for variant 0, inner padding for variant 2, and
     * unused by variant 1. p2 is the composer and p3 the change bits, and every branch returns
     * Unit. The unchecked casts hold only because each constructor stored the matching types in
     * the slots its branch reads.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Marker the composer returns for a slot not yet written. Each remember below compares
        // against it by identity to decide whether to create its value.
        val empty: EmptyValue = ComposerSlots.EMPTY
        when (variant) {
            0 -> {
                val firstLabel = firstItem as String
                val density = detail as DensityScale
                val secondLabel = secondItem as String
                val onSecond = secondAction as Function0<Unit>
                val thirdLabel = thirdItem as String?
                val onThird = thirdAction as Function0<Unit>?
                val scope = p1 as ConstraintsScope
                val composer = p2 as ComposeContext
                var changes = p3 as Int
                // When neither bit of 6 is set in changes, the branch checks scope itself and
                // records 4 if it changed and 2 if not. For example, changes 0 with an unchanged
                // scope becomes 2.
                if ((changes and 6) == 0) {
                    changes = changes or if ((composer as Composer).changed(scope)) 4 else 2
                }
                val composerImpl = composer as Composer
                // The first argument is false only when the bits of 0x13 equal 18. For example, 16
                // from the caller plus the 2 recorded above gives 18, which lets the composer skip
                // the body, while 4 gives 4 and forces it to run.
                if (composerImpl.shouldExecute((changes and 0x13) != 18, changes and 1)) {
                    // The derived state is kept in the slot and rebuilt only when the scope
                    // changes, so later passes otherwise reuse it.
                    val scopeChanged = composerImpl.changed(scope)
                    var expanded = composerImpl.rememberedValue()
                    if (scopeChanged || expanded === empty) {
                        // StateLambda receives the scope and all three states, with 5 passed
                        // through unchanged. updateRememberedValue stores the new holder so the
                        // next pass finds it in this slot.
                        expanded = ComposeUtils.derivedState(StateLambda(scope, firstState, secondState, thirdState, 5))
                        composerImpl.updateRememberedValue(expanded)
                    }
                    val expandedState = expanded as ReadableValue
                    val startPadding = ProfileFormLayout.startPadding
                    val endPadding = ProfileFormLayout.endPadding
                    val verticalPadding = ProfileFormLayout.verticalPadding
                    val modifier: UiModifier = LayoutModifiers.padding(
                        Modifier, startPadding, verticalPadding, endPadding, verticalPadding,
                    )
                    val defaultSpacing: VerticalSpacing = Spacings.DEFAULT
                    // The fifth argument is 1 while the derived state reads true and 3 otherwise.
                    // The row's content is a variant-1 instance built from this instance's labels,
                    // callbacks and states, so its buttons work on the same three states that feed
                    // the derived value.
                    LayoutModifiers.flowRow(
                        modifier,
                        Spacings.spacedBy(ProfileFormLayout.itemSpacing, Alignments.FLOW_ALIGNMENT),
                        null,
                        null,
                        if (expandedState.value as Boolean) 1 else 3,
                        0,
                        LambdaFactory.remember(
                            -2090969138,
                            ProfileFormComposable(
                                firstLabel, onAction, density, secondLabel, onSecond, thirdLabel, onThird,
                                firstState, secondState, thirdState,
                            ),
                            composer,
                        ),
                        composer,
                        1572912,
                        44,
                    )
                } else {
                    // On this path no state is read or written, and the composer keeps what it
                    // previously emitted for this group.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val firstLabel = firstItem as String
                val density = detail as DensityScale
                val secondLabel = secondItem as String
                val onSecond = secondAction as Function0<Unit>
                val thirdLabel = thirdItem as String?
                val onThird = thirdAction as Function0<Unit>?
                val composer = p2 as ComposeContext
                val changes = p3 as Int
                val composerImpl = composer as Composer
                // Only the bits of 0x11 are tested here, because p1 is unused. Changes 16 gives
                // false and allows a skip, while 17 or 0 runs the body.
                if (composerImpl.shouldExecute((changes and 0x11) != 16, changes and 1)) {
                    // Each button handler is a StateSetter created on the first pass and reused
                    // after that. No changed check guards it, so it keeps the state object it was
                    // first built with; the tags 2, 3 and 4 go to StateSetter unchanged.
                    var firstHandler = composerImpl.rememberedValue()
                    if (firstHandler === empty) {
                        firstHandler = StateSetter(firstState, 2)
                        composerImpl.updateRememberedValue(firstHandler)
                    }
                    ProfileFormLayout.actionButton(
                        firstLabel, onAction, density, firstHandler as Function1<Any?, Unit>, composer, 3072,
                    )
                    var secondHandler = composerImpl.rememberedValue()
                    if (secondHandler === empty) {
                        secondHandler = StateSetter(secondState, 3)
                        composerImpl.updateRememberedValue(secondHandler)
                    }
                    ProfileFormLayout.actionButton(
                        secondLabel, onSecond, density, secondHandler as Function1<Any?, Unit>, composer, 3072,
                    )
                    // The third action is optional.
                    if (thirdLabel != null && onThird != null) {
                        // The third button gets its own replace group, with a different key for
                        // each outcome. When thirdLabel or onThird turns null between passes, the
                        // composer replaces the group instead of matching the third handler's slot
                        // against different content.
                        composerImpl.startReplaceGroup(2144614086)
                        var thirdHandler = composerImpl.rememberedValue()
                        if (thirdHandler === empty) {
                            thirdHandler = StateSetter(thirdState, 4)
                            composerImpl.updateRememberedValue(thirdHandler)
                        }
                        ProfileFormLayout.actionButton(
                            thirdLabel, onThird, density, thirdHandler as Function1<Any?, Unit>, composer, 3072,
                        )
                    } else {
                        // The empty group is still opened so that the single endReplaceGroup below
                        // stays balanced.
                        composerImpl.startReplaceGroup(2136541748)
                    }
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val onFirstNameChange = firstItem as Function1<Any?, Unit>
                val onLastNameChange = secondItem as Function1<Any?, Unit>
                val onCityChange = thirdItem as Function1<Any?, Unit>
                val user = secondAction as UserViewItem
                val lastNameState = thirdAction as MutableValue
                val cityState = detail as MutableValue
                val padding = p1 as InnerPadding
                val composer = p2 as ComposeContext
                var changes = p3 as Int
                // As in variant 0, 4 or 2 records whether padding changed when the caller left
                // both bits of 6 clear.
                if ((changes and 6) == 0) {
                    changes = changes or if ((composer as Composer).changed(padding)) 4 else 2
                }
                val composerImpl = composer as Composer
                val applier: NodeApplier = composerImpl.applier
                if (composerImpl.shouldExecute((changes and 0x13) != 18, changes and 1)) {
                    // Every executed pass writes the latest inner padding into paddingState before
                    // any child is emitted.
                    firstState.value = padding
                    val scrollPosition: ScrollPosition = ScrollModifiers.rememberScroll(composer)
                    val root: Modifier = Modifier
                    val scrolled: UiModifier = ScrollModifiers.verticalScroll(root, scrollPosition, true)
                    val dimensionsKey: LocalKey = ThemeLocals.DIMENSIONS
                    // The column modifier wraps verticalScroll on the remembered position, then
                    // adds the theme's horizontal padding, then the inner padding p1.
                    val columnModifier: UiModifier = LayoutModifiers.paddingValues(
                        LayoutModifiers.paddingSymmetric(
                            scrolled, (composerImpl.consume(dimensionsKey) as Spacing).horizontalPadding, 0.0f, 2,
                        ),
                        padding,
                    )
                    val columnPolicy: ColumnPolicy =
                        ColumnPolicies.columnPolicy(Spacings.TOP, Alignments.COLUMN_ALIGNMENT, composer, 0)
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val locals: LocalValues = composerImpl.currentCompositionLocalMap
                    val materialized: UiModifier = ModifierMaterializer.materialize(composer, columnModifier)
                    val factory: NodeFactory = ComposeUiNode.Constructor
                    // This opens the column node, which stays open until the endNode at the end of
                    // the branch, so everything emitted in between becomes its child. On an
                    // inserting pass the node is created from the factory; otherwise the existing
                    // node is reused and only refreshed by the setters below.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy: NodeSetter = ComposeUiNode.SetMeasurePolicy
                    // The measure policy, locals, key hash and modifier are set in this order,
                    // with UPDATE_KEY_HASH run right after the hash is set.
                    ComposeUtils.setNodeValue(composer, columnPolicy, setMeasurePolicy)
                    val setLocals: NodeSetter = ComposeUiNode.SetResolvedCompositionLocals
                    ComposeUtils.setNodeValue(composer, locals, setLocals)
                    val setKeyHash: NodeSetter = ComposeUiNode.SetCompositeKeyHash
                    ComposeUtils.setNodeValue(composer, keyHash, setKeyHash)
                    val updateKeyHash: NodeAction = ComposeUiNode.UPDATE_KEY_HASH
                    ComposeUtils.runNodeSetter(composer, updateKeyHash)
                    val setModifier: NodeSetter = ComposeUiNode.SetModifier
                    ComposeUtils.setNodeValue(composer, materialized, setModifier)

                    // Profile image box.
                    val boxModifier: UiModifier = SizeModifiers.fillWidth(
                        LayoutModifiers.paddingSymmetric(
                            root, 0.0f, (composerImpl.consume(dimensionsKey) as Spacing).verticalPadding, 1,
                        ),
                        1.0f,
                    )
                    // The box captures its own policy, key hash, locals and modifier at its own
                    // position. It reuses the column's factory and setters.
                    val boxPolicy: MeasureRule = BoxPolicies.boxPolicy(Alignments.BOX_ALIGNMENT, false)
                    val boxKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val boxLocals: LocalValues = composerImpl.currentCompositionLocalMap
                    val boxMaterialized: UiModifier = ModifierMaterializer.materialize(composer, boxModifier)
                    // The box nests inside the column. The endNode after the image closes only the
                    // box, so the fields that follow are further children of the column.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeUtils.setNodeValue(composer, boxPolicy, setMeasurePolicy)
                    ComposeUtils.setNodeValue(composer, boxLocals, setLocals)
                    NodeHelpers.applyKeyHash(boxKeyHash, composer, setKeyHash, composer, updateKeyHash)
                    ComposeUtils.setNodeValue(composer, boxMaterialized, setModifier)
                    val imageUri: Uri = user.imageUri
                    // onAction here is onImageClick from the variant-2 constructor.
                    ProfileImage.render(onAction, imageUri, composer, 0)
                    composerImpl.endNode()

                    // First name field.
                    val firstNameWidth: UiModifier = SizeModifiers.fillWidth(root, 1.0f)
                    // Each editable field's focus handler is a StateSetter on focusState with its
                    // own tag (18, 19 or 20), remembered once and never rebuilt. The email field
                    // has no focus handler.
                    var firstNameFocus = composerImpl.rememberedValue()
                    if (firstNameFocus === empty) {
                        firstNameFocus = StateSetter(secondState, 18)
                        composerImpl.updateRememberedValue(firstNameFocus)
                    }
                    val firstNameModifier: UiModifier =
                        FocusModifiers.onFocus(firstNameWidth, firstNameFocus as Function1<Any?, Unit>)
                    // The value comes from firstNameState, and the same string resource serves as
                    // both label and placeholder.
                    val firstNameValue = thirdState.value as TextValue
                    val firstNameLabel = ResourceStrings.string(composer, R.string.profile_first_name)
                    val firstNamePlaceholder = ResourceStrings.string(composer, R.string.profile_first_name)
                    val firstNameKeyboard = KeyboardConfig(0, 6, 119)
                    // The handler is rebuilt whenever onFirstNameChange differs from the last
                    // pass, so a new callback from the caller replaces the one captured earlier.
                    // It is built with firstNameState, the callback and tag 9.
                    val firstNameChanged = composerImpl.changed(onFirstNameChange)
                    var firstNameHandler = composerImpl.rememberedValue()
                    if (firstNameChanged || firstNameHandler === empty) {
                        firstNameHandler = FieldChangeHandler(9, thirdState, onFirstNameChange)
                        composerImpl.updateRememberedValue(firstNameHandler)
                    }
                    FormTextField.render(
                        firstNameModifier, null, firstNameValue, firstNameHandler as Function1<Any?, Unit>,
                        false, false, null, null, null, null, null, firstNameLabel, null, null,
                        firstNameKeyboard, null, firstNamePlaceholder, 1, 0.0f, null, null, 0, null, null,
                        composer, 0, 806879232, 0, 66254834,
                    )
                    // A spacer padded only by the theme's fieldSpacing follows every field,
                    // including the email field at the end.
                    LayoutModifiers.spacer(
                        composer,
                        LayoutModifiers.paddingSides(
                            root, 0.0f, 0.0f, 0.0f, (composerImpl.consume(dimensionsKey) as Spacing).fieldSpacing, 7,
                        ),
                    )

                    // Last name field.
                    val lastNameWidth: UiModifier = SizeModifiers.fillWidth(root, 1.0f)
                    var lastNameFocus = composerImpl.rememberedValue()
                    if (lastNameFocus === empty) {
                        lastNameFocus = StateSetter(secondState, 19)
                        composerImpl.updateRememberedValue(lastNameFocus)
                    }
                    val lastNameModifier: UiModifier =
                        FocusModifiers.onFocus(lastNameWidth, lastNameFocus as Function1<Any?, Unit>)
                    // The last-name field mirrors the first-name field: its value comes from
                    // lastNameState, and its handler, tagged 10, is rebuilt when onLastNameChange
                    // changes.
                    val lastNameValue = lastNameState.value as TextValue
                    val lastNameLabel = ResourceStrings.string(composer, R.string.profile_last_name)
                    val lastNamePlaceholder = ResourceStrings.string(composer, R.string.profile_last_name)
                    val lastNameKeyboard = KeyboardConfig(0, 6, 119)
                    val lastNameChanged = composerImpl.changed(onLastNameChange)
                    var lastNameHandler = composerImpl.rememberedValue()
                    if (lastNameChanged || lastNameHandler === empty) {
                        lastNameHandler = FieldChangeHandler(10, lastNameState, onLastNameChange)
                        composerImpl.updateRememberedValue(lastNameHandler)
                    }
                    FormTextField.render(
                        lastNameModifier, null, lastNameValue, lastNameHandler as Function1<Any?, Unit>,
                        false, false, null, null, null, null, null, lastNameLabel, null, null,
                        lastNameKeyboard, null, lastNamePlaceholder, 1, 0.0f, null, null, 0, null, null,
                        composer, 0, 806879232, 0, 66254834,
                    )
                    LayoutModifiers.spacer(
                        composer,
                        LayoutModifiers.paddingSides(
                            root, 0.0f, 0.0f, 0.0f, (composerImpl.consume(dimensionsKey) as Spacing).fieldSpacing, 7,
                        ),
                    )

                    // City field.
                    val cityWidth: UiModifier = SizeModifiers.fillWidth(root, 1.0f)
                    var cityFocus = composerImpl.rememberedValue()
                    if (cityFocus === empty) {
                        cityFocus = StateSetter(secondState, 20)
                        composerImpl.updateRememberedValue(cityFocus)
                    }
                    val cityModifier: UiModifier = FocusModifiers.onFocus(cityWidth, cityFocus as Function1<Any?, Unit>)
                    // The city field reads cityState, and its handler, tagged 11, is rebuilt when
                    // onCityChange changes.
                    val cityValue = cityState.value as TextValue
                    val cityLabel = ResourceStrings.string(composer, R.string.profile_city)
                    val cityPlaceholder = ResourceStrings.string(composer, R.string.profile_city)
                    val cityKeyboard = KeyboardConfig(0, 6, 119)
                    val cityChanged = composerImpl.changed(onCityChange)
                    var cityHandler = composerImpl.rememberedValue()
                    if (cityChanged || cityHandler === empty) {
                        cityHandler = FieldChangeHandler(11, cityState, onCityChange)
                        composerImpl.updateRememberedValue(cityHandler)
                    }
                    FormTextField.render(
                        cityModifier, null, cityValue, cityHandler as Function1<Any?, Unit>,
                        false, false, null, null, null, null, null, cityLabel,
                        null, null, cityKeyboard, null, cityPlaceholder, 1, 0.0f, null, null, 0, null, null,
                        composer, 0, 806879232, 0, 66254834,
                    )
                    LayoutModifiers.spacer(
                        composer,
                        LayoutModifiers.paddingSides(
                            root, 0.0f, 0.0f, 0.0f, (composerImpl.consume(dimensionsKey) as Spacing).fieldSpacing, 7,
                        ),
                    )

                    // E-mail field, shown from the user item.
                    val emailModifier: UiModifier = SizeModifiers.fillWidth(root, 1.0f)
                    // The email value is rebuilt from user.email on every executed pass rather
                    // than held in a state, so the field always shows the user item's value.
                    val emailValue: TextValue = TextValueFactory.create(user.email)
                    val emailLabel = ResourceStrings.string(composer, R.string.profile_email)
                    val emailPlaceholder = ResourceStrings.string(composer, R.string.profile_email)
                    val emailKeyboard = KeyboardConfig(0, 6, 119)
                    // The email handler is a TaggedCallback remembered once with tag 25. It
                    // receives no state or callback from this class.
                    var emailHandler = composerImpl.rememberedValue()
                    if (emailHandler === empty) {
                        emailHandler = TaggedCallback(25)
                        composerImpl.updateRememberedValue(emailHandler)
                    }
                    // Two of this call's trailing integers differ from those the three editable
                    // fields pass.
                    FormTextField.render(
                        emailModifier, null, emailValue, emailHandler as Function1<Any?, Unit>,
                        false, false, null, null, null, null, null, emailLabel, null,
                        null, emailKeyboard, null, emailPlaceholder, 1, 0.0f, null, null, 0, null, null,
                        composer, 27654, 806879232, 0, 66254818,
                    )
                    LayoutModifiers.spacer(
                        composer,
                        LayoutModifiers.paddingSides(
                            root, 0.0f, 0.0f, 0.0f, (composerImpl.consume(dimensionsKey) as Spacing).fieldSpacing, 7,
                        ),
                    )
                    // Closes the column opened before the image box.
                    composerImpl.endNode()
                } else {
                    // Skipping leaves firstState untouched, so the padding written above updates
                    // only on executed passes.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
