/*
 * Builds the paywall checkout screen with Jetpack Compose and sends user actions back to a
 * CheckoutViewModel. CheckoutScreen resolves the view model and, the first time it finds no view
 * state, starts the flag, purchase and plan streams. It then reads the view state and draws a
 * loading view, the loaded paywall (with an optional dialog) or a web checkout. Loaded and loading
 * content both go through CheckoutStateContent into CheckoutContent, which stacks the close
 * button, restore link, title, benefits, review and satisfaction cards, plan card and
 * SubscribeSection. Every composable here builds a dirty bitmask from the caller's changed bits
 * and its own comparisons, skips its body when every slot reports unchanged, and registers a
 * restart scope. Callback lambdas are kept with rememberedValue and rebuilt only when a value they
 * capture is reported different.
 */
package app.ui.lambdas2

import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Alignment
import androidx.compose.runtime.internal.rememberComposableLambda


import app.store.ComposeHelpers

import app.ui.action2.ViewModelAction

import app.functions.d0_2
import app.functions.h0_2
import app.interop.t0_2
import android.content.Context
import androidx.glance.appwidget.protobuf.a1_2
import app.actions.ClickAction
import app.telterio.CheckoutNavigator
import app.telterio.CheckoutViewModel
import app.telterio.CheckoutViewModelHandler
import app.telterio.CheckoutViewState
import app.telterio.SubscriptionStatusHandler
import app.telterio.SubscriptionViewItem
import app.telterio.ViewLoaded
import app.telterio.ViewLoading
import app.telterio.ViewWebCheckout
import app.button.PrimaryButton
import app.background.ModeDispatcher
import app.callbacks.EventSender
import app.googlepay.GoogleButtonRestart
import app.iconbutton.AppIconButton
import app.image.ResourceImage
import app.insets.InsetModifierFactory
import app.label.IconLabel
import app.loading.LoadingIndicator
import app.modifiers.insetsPadding
import app.modifiers.labeledClickable
import app.modifiers.tagClickable
import app.modifiers.thenIf
import app.modifiers.withTestTag
import app.notification.local.ContentTypeConverter
import app.palette.Colors
import app.theme.LocalColors
import app.paywall.CheckoutContentLambda
import app.paywall.ContextEventAction
import app.paywall.PlanCardRestart
import app.paywall.SubscribeClickAction
import app.rxactions.CompletionAction
import app.rxconsumers.ConsumerAdapter
import app.screens.CheckoutScreenRestart
import app.statecontent.StateContentRestart
import app.style.colors
import app.style.dimens
import app.style.typography
import app.subscription.SubscriptionRepositoryImpl
import app.textformat.combineText
import app.theme.Dimens
import app.theme.LocalDimens
import app.theme.LocalTypography
import app.theme.ScreenContainer
import app.favorites.Typography
import app.timeline.TimelineRestart
import app.tracing.TraceName
import app.web.CheckoutWebView
import app.favorites.a6_2
import app.favorites.h6_2
import f2.u_2
import g0.f2_2
import g0.i1_2
import g0.i_2
import g0.p_2
import g0.s0_2
import g0.t_2
import g0.w_2
import androidx.compose.runtime.Composer
import app.lambdas.h1_2
import di.factories.x0_2
import org.quasania.android.R
import org.quasania.presentation.analytics.CheckoutSource
import org.quasania.presentation.common.arch.composebase.ComposableEvent
import app.lambdas2.r0_2
import app.android.context.b0_2
import y1.o_2

/**
 * Created once as a top-level property and handed to PrimaryButton by every SubscribeSection run.
 * SubscribeSection marks its change slot static (the 0xc00 part of 0xc06), so the button never
 * compares it.
 */
val defaultButtonColors = ContentTypeConverter()
/**
 * One shared instance, built with the argument 26, that every CloseButton passes to AppIconButton.
 * It is the same object on every recomposition.
 */
val closeButtonStyle = ModeDispatcher(26)

/**
 * Draws the plan card: a background image in a box, with a padded column over it that holds the
 * annual label and the subscriptionPlan text. Only subscriptionPlan is compared here. The modifier
 * takes its slot straight from the caller's changed bits. CheckoutContent passes 48 (0x30, slot 1
 * static), so a new modifier alone never reruns the body.
 */
fun AnnualPlanCard(changed: Int, composer: Composer, subscriptionPlan: String, modifier: Modifier) {
    val impl = composer as Composer
    impl.startRestartGroup(-880925708)
    // Slot 0 (bits 1 to 3) holds subscriptionPlan: 4 when it differs from the last composition and
    // 2 when it is equal. With the caller's 48, an equal plan gives 50 and a new plan gives 52.
    val dirty = changed or (if (impl.changed(subscriptionPlan)) 4 else 2)
    // 0x13 keeps the force bit 0 and the low bit of slots 0 and 1, and 18 means both low bits are
    // set with no force. For 50, 50 and 0x13 is 18, so the body is skipped. For 52, the result is
    // 16, so the body runs.
    if (impl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val boxPolicy = p_2.d(Alignment.TopStart, false)
        val keyHash = impl.T.hashCode()
        val localMap = impl.currentCompositionLocalMap
        val boxModifier = impl.materialize(modifier)
        val nodeFactory = ComposeUiNode.Constructor
        // Every layout node in this file is emitted the same way. The measure policy, key hash,
        // current locals and materialized modifier are computed first, then a reusable node is
        // opened and created or reused depending on impl.S. The measure policy, locals, key hash,
        // deactivated-node assertion and modifier are then set in that order, and endNode closes
        // the node after its children.
        impl.startReusableNode()
        if (impl.S) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        ComposeHelpers.set(impl, boxPolicy, setMeasurePolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        ComposeHelpers.set(impl, localMap, setLocalMap)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        ComposeHelpers.set(impl, keyHash, setKeyHash)
        val applyKeyHash = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
        ComposeHelpers.reconcile(impl, applyKeyHash)
        val setModifier = ComposeUiNode.SetModifier
        ComposeHelpers.set(impl, boxModifier, setModifier)
        val boxScope = t_2.a
        val modifierCompanion = o_2.b
        // The image is the box's first child, so it comes before the column that follows.
        // ReviewsCard and SatisfactionCard use the same drawable the same way.
        ResourceImage(boxScope.b(modifierCompanion), R.drawable.background_subscription_ccupfront, null, null, null,
            x2.h_2.f, false, null, null, impl, 12782976, 336)
        val dimensLocal = LocalDimens
        // Both padding values read spacingXLarge through impl.consume. Each consume records that
        // this group reads LocalDimens.
        val columnModifier = g0.c_2.D(modifierCompanion, (impl.consume(dimensLocal) as Dimens).spacingXLarge,
            (impl.consume(dimensLocal) as Dimens).spacingXLarge)
        val columnPolicy = w_2.a(i_2.c, Alignment.Start, impl, 0)
        val columnKeyHash = impl.T.hashCode()
        val columnLocalMap = impl.currentCompositionLocalMap
        val columnMaterialized = impl.materialize(columnModifier)
        impl.startReusableNode()
        if (impl.S) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        ComposeHelpers.set(impl, columnPolicy, setMeasurePolicy)
        ComposeHelpers.set(impl, columnLocalMap, setLocalMap)
        // For nested nodes, d0_2.u takes the key hash and both setters for key hash and
        // deactivated-node assertion. The outer node makes these calls separately with set and
        // reconcile.
        d0_2.u(columnKeyHash, impl, setKeyHash, impl, applyKeyHash)
        ComposeHelpers.set(impl, columnMaterialized, setModifier)
        val annualText = com.bumptech.glide.f_2.a0(impl, R.string.cc_up_front_annual)
        val typographyLocal = LocalTypography
        val annualStyle = (impl.consume(typographyLocal) as Typography).bodyStrong
        val colorsLocal = LocalColors
        // The annual label uses the primary text color and the bodyStrong style from
        // LocalTypography.
        a6_2.b(annualText, null, (impl.consume(colorsLocal) as Colors).primaryText(), null, 0L, o3.r_2.m, 0L, null, null,
            0L, 0, false, 0, 0, null, annualStyle, impl, 1572864, 0, 131002)
        g0.c_2.g(impl, f2_2.d(modifierCompanion, (impl.consume(dimensLocal) as Dimens).spacingSmall))
        val planStyle = (impl.consume(typographyLocal) as Typography).body
        // dirty and 0xe forwards slot 0, the subscriptionPlan bits, unchanged as slot 0 of this
        // call, where subscriptionPlan is also the first argument.
        a6_2.b(subscriptionPlan, null, u_2.b(0.6f, (impl.consume(colorsLocal) as Colors).primaryText()), null, 0L, null,
            0L, null, null, 0L, 0, false, 0, 0, null, planStyle, impl, dirty and 0xe, 0, 131066)
        // The first endNode closes the column and the second closes the box, the reverse of the
        // order in which they were opened.
        impl.endNode()
        impl.endNode()
    } else {
        // Skipping leaves the nodes from the last run in place.
        impl.skipToGroupEnd()
    }
    // endRestartGroup returns a scope only when this group can be recomposed on its own. The scope
    // is updated with PlanCardRestart, built from the same plan, modifier and original changed
    // bits.
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(PlanCardRestart(subscriptionPlan, modifier, changed, 1))
    }
}

/**
 * Lays out the purchase area. It shows a check-marked label above the button, a subscribe button
 * with the plan type and a caption placed in the same box, a Google Play entry when Stripe is
 * enabled, and a row with terms and privacy links. Its nine parameters fill nine 3-bit change
 * slots. The four callbacks are compared by instance and the other values by equality.
 */
fun SubscribeSection(
    modifier: Modifier?,
    overButtonText: String,
    subscriptionType: String,
    isLoading: Boolean,
    isStripeEnabled: Boolean,
    onSubscribeWithGoogle: Function0<Unit>,
    onSubscribeWithStripe: Function0<Unit>,
    onTermsClick: Function0<Unit>,
    onPrivacyClick: Function0<Unit>,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as Composer
    impl.startRestartGroup(-685329131)
    // modifier's slot 0 is forced to 6 (static). The other slots are overButtonText 1,
    // subscriptionType 2, isLoading 3, isStripeEnabled 4, the Google callback 5, the Stripe
    // callback 6, terms 7 and privacy 8. Each slot uses a different/same pair that is shifted
    // three bits per slot, for example 16384 and 8192 for slot 4.
    val dirty = changed or 6 or (if (impl.changed(overButtonText)) 32 else 16) or
        (if (impl.changed(subscriptionType)) 256 else 128) or
        (if (impl.changed(isLoading)) 2048 else 1024) or (if (impl.changed(isStripeEnabled)) 16384 else 8192) or
        (if (impl.changedInstance(onSubscribeWithGoogle)) 131072 else 65536) or
        (if (impl.changedInstance(onSubscribeWithStripe)) 1048576 else 524288) or
        (if (impl.changedInstance(onTermsClick)) 8388608 else 4194304) or
        (if (impl.changedInstance(onPrivacyClick)) 67108864 else 33554432)
    // 0x2492493 is the force bit plus the low bit of all nine slots, and 38347922 (0x2492492) has
    // every low bit set. The body runs if any slot reports different or the caller sets force.
    val resolvedModifier: Modifier?
    if (impl.shouldExecute((dirty and 0x2492493) != 38347922, dirty and 1)) {
        val modifierCompanion = o_2.b
        val columnModifier = g0.c_2.G(f2_2.c(modifierCompanion, 1.0f), dimens(impl).spacingLarge, 0.0f,
            dimens(impl).spacingLarge, dimens(impl).spacingXLarge, 2)
        val topArrangement = i_2.c
        val columnPolicy = w_2.a(topArrangement, Alignment.Start, impl, 0)
        val keyHash = impl.T.hashCode()
        val localMap = impl.currentCompositionLocalMap
        val columnMaterialized = impl.materialize(columnModifier)
        val nodeFactory = ComposeUiNode.Constructor
        impl.startReusableNode()
        if (impl.S) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        ComposeHelpers.set(impl, columnPolicy, setMeasurePolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        ComposeHelpers.set(impl, localMap, setLocalMap)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        ComposeHelpers.set(impl, keyHash, setKeyHash)
        val applyKeyHash = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
        ComposeHelpers.reconcile(impl, applyKeyHash)
        val setModifier = ComposeUiNode.SetModifier
        ComposeHelpers.set(impl, columnMaterialized, setModifier)
        g0.c_2.g(impl, f2_2.d(modifierCompanion, dimens(impl).spacingLarge))
        val labelColor = colors(impl).primaryText()
        val labelStyle = typography(impl).body
        val iconColor = colors(impl).primaryText()
        val labelModifier = g0.c_2.E(modifierCompanion, dimens(impl).spacingXLarge, 0.0f, 2)
        val centerHorizontally = Alignment.CenterHorizontally
        val alignedLabelModifier = f4.d_2.s(centerHorizontally, labelModifier)
        val checkIcon: Int? = R.drawable.ic_check_white
        // Shifting by 6 moves every slot up two places. The flags for the label and the button
        // below are cut out of this shifted copy.
        val shiftedDirty = dirty shl 6
        // shiftedDirty and 0x1c00 takes dirty bits 4 to 6, the overButtonText slot, which now sit
        // at bits 10 to 12 of the label's flags.
        IconLabel(alignedLabelModifier, checkIcon, overButtonText, 0L, labelColor, labelStyle, iconColor, 0.0f, 0, impl,
            shiftedDirty and 0x1c00, 1810)
        val buttonBoxModifier = f2_2.c(g0.c_2.G(modifierCompanion, 0.0f, dimens(impl).spacingLarge, 0.0f,
            dimens(impl).spacingLarge, 5), 1.0f)
        val boxPolicy = p_2.d(Alignment.TopStart, false)
        val boxKeyHash = impl.T.hashCode()
        val boxLocalMap = impl.currentCompositionLocalMap
        val boxMaterialized = impl.materialize(buttonBoxModifier)
        impl.startReusableNode()
        if (impl.S) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        ComposeHelpers.set(impl, boxPolicy, setMeasurePolicy)
        ComposeHelpers.set(impl, boxLocalMap, setLocalMap)
        d0_2.u(boxKeyHash, impl, setKeyHash, impl, applyKeyHash)
        ComposeHelpers.set(impl, boxMaterialized, setModifier)
        // The button is disabled exactly while isLoading is true. isLoading itself is also passed
        // along.
        val isEnabled = !isLoading
        // The tag subscribeButton marks this button, and SubscribeWithGoogle uses the separate tag
        // subscribeButtonNative.
        val taggedModifier = withTestTag(modifierCompanion, "subscribeButton")
        val boxScope = t_2.a
        val buttonModifier = boxScope.b(taggedModifier)
        // The button text joins subscriptionType with the cc_up_front_button_bottom_text string.
        // The caption below uses the same resource when Stripe is off.
        val buttonText = combineText(subscriptionType,
            com.bumptech.glide.f_2.a0(impl, R.string.cc_up_front_button_bottom_text))
        // The click lambda is rebuilt only when something it captures is reported different. That
        // means slot 6 (the Stripe callback, 0x380000 equal to 1048576), slot 4 (isStripeEnabled,
        // 0xe000 equal to 16384) or slot 5 (the Google callback, 0x70000 equal to 131072).
        val subscribeInvalid = ((dirty and 0x380000) == 1048576) or ((dirty and 0xe000) == 16384) or
            ((dirty and 0x70000) == 131072)
        // On first composition rememberedValue returns Composer.Empty. The check treats that like
        // a change, so the lambda is always built once.
        var onSubscribe = impl.rememberedValue()
        val empty = Composer.Empty
        if (subscribeInvalid || onSubscribe === empty) {
            // Chooses between the Stripe and the Google Play purchase flow
            onSubscribe = SubscribeClickAction(isStripeEnabled, onSubscribeWithStripe, onSubscribeWithGoogle, 1)
            impl.updateRememberedValue(onSubscribe)
        }
        // 0xc06 marks the empty string in slot 0 and defaultButtonColors in slot 3 as static.
        // shiftedDirty and 0x70000 moves isLoading from dirty slot 3 to slot 5, its sixth-argument
        // position.
        PrimaryButton("", buttonText, onSubscribe as Function0<Unit>, defaultButtonColors, isEnabled, isLoading,
            buttonModifier, null, null, impl, (shiftedDirty and 0x70000) or 0xc06, 384)
        // This column gets Alignment.Center through boxScope.a and is the box's later child, so
        // the type and caption share the button's box instead of being stacked under it.
        val textColumnModifier = g0.c_2.C(boxScope.a(modifierCompanion, Alignment.Center), dimens(impl).spacingMedium)
        val textColumnPolicy = w_2.a(topArrangement, centerHorizontally, impl, 48)
        val textColumnKeyHash = impl.T.hashCode()
        val textColumnLocalMap = impl.currentCompositionLocalMap
        val textColumnMaterialized = impl.materialize(textColumnModifier)
        impl.startReusableNode()
        if (impl.S) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        ComposeHelpers.set(impl, textColumnPolicy, setMeasurePolicy)
        ComposeHelpers.set(impl, textColumnLocalMap, setLocalMap)
        d0_2.u(textColumnKeyHash, impl, setKeyHash, impl, applyKeyHash)
        ComposeHelpers.set(impl, textColumnMaterialized, setModifier)
        val typeStyle = typography(impl).title
        val typeColor: Long
        // While loading, the plan type uses u_2.h instead of the theme highlight. The two branches
        // have separate replace-group keys, so changing isLoading swaps the groups rather than
        // reusing one group's slots for the other.
        if (isLoading) {
            impl.startReplaceGroup(2058775502)
            impl.endReplaceGroup()
            typeColor = u_2.h
        } else {
            impl.startReplaceGroup(2058776661)
            typeColor = colors(impl).highlight()
            impl.endReplaceGroup()
        }
        a6_2.b(subscriptionType, null, typeColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, typeStyle,
            impl, (dirty shr 6) and 0xe, 0, 131066)
        val bottomSpacing = dimens(impl).spacingXxSmall
        // From here on, resolvedModifier is o_2.b. The spacers, the link paddings and the restart
        // scope use it, not the modifier argument.
        resolvedModifier = modifierCompanion
        g0.c_2.g(impl, f2_2.d(resolvedModifier, bottomSpacing))
        // The caption resource depends on isStripeEnabled. With Stripe off, it is the same string
        // already combined into the button text.
        val bottomText = com.bumptech.glide.f_2.a0(impl,
            if (isStripeEnabled) R.string.cc_up_front_stripe_button_bottom_text else R.string.cc_up_front_button_bottom_text)
        val bottomStyle = typography(impl).bodyStrong
        val bottomColor: Long
        // The caption follows the same loading rule as the plan type, with its own pair of group
        // keys.
        if (isLoading) {
            impl.startReplaceGroup(2058795438)
            impl.endReplaceGroup()
            bottomColor = u_2.h
        } else {
            impl.startReplaceGroup(2058796597)
            bottomColor = colors(impl).highlight()
            impl.endReplaceGroup()
        }
        a6_2.b(bottomText, null, bottomColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, bottomStyle,
            impl, 0, 0, 131066)
        impl.endNode()
        impl.endNode()
        // The Google entry is drawn only when isStripeEnabled is true. (dirty shr 15) and 0xe
        // moves slot 5, the Google callback, down to slot 0 for SubscribeWithGoogle.
        if (isStripeEnabled) {
            impl.startReplaceGroup(1892940774)
            SubscribeWithGoogle(onSubscribeWithGoogle, impl, (dirty shr 15) and 0xe)
        } else {
            impl.startReplaceGroup(1886746819)
        }
        // Both branches open a replace group, so this one endReplaceGroup closes whichever was
        // started.
        impl.endReplaceGroup()
        val linksModifier = s0_2(centerHorizontally)
        val linksPolicy = g0.a2_2.a(i_2.e, Alignment.Top, impl, 6)
        val linksKeyHash = impl.T.hashCode()
        val linksLocalMap = impl.currentCompositionLocalMap
        val linksMaterialized = impl.materialize(linksModifier)
        impl.startReusableNode()
        if (impl.S) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        ComposeHelpers.set(impl, linksPolicy, setMeasurePolicy)
        ComposeHelpers.set(impl, linksLocalMap, setLocalMap)
        d0_2.u(linksKeyHash, impl, setKeyHash, impl, applyKeyHash)
        ComposeHelpers.set(impl, linksMaterialized, setModifier)
        val termsText = com.bumptech.glide.f_2.a0(impl, R.string.cc_up_front_terms_of_service)
        val termsStyle = typography(impl).caption
        val termsColor = u_2.b(0.5f, colors(impl).primaryText())
        val termsModifier = g0.c_2.C(resolvedModifier, dimens(impl).spacingSmall)
        // Only slot 7 (bits 22 to 24) reading 8388608, a different terms callback, rebuilds the
        // terms lambda.
        val termsInvalid = (dirty and 0x1c00000) == 8388608
        var onTerms = impl.rememberedValue()
        if (termsInvalid || onTerms === empty) {
            onTerms = ClickAction(23, onTermsClick)
            impl.updateRememberedValue(onTerms)
        }
        // The remembered terms lambda and the padded termsModifier are combined by b_2.c into the
        // text's modifier.
        a6_2.b(termsText, androidx.compose.foundation.b_2.c(null, false, onTerms as Function0<Unit>, termsModifier, 15),
            termsColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, termsStyle, impl, 0, 0, 131064)
        g0.c_2.g(impl, f2_2.q(resolvedModifier, dimens(impl).spacingLarge))
        val privacyText = com.bumptech.glide.f_2.a0(impl, R.string.cc_up_front_privacy_policy)
        val privacyStyle = typography(impl).caption
        val privacyColor = u_2.b(0.5f, colors(impl).primaryText())
        val privacyModifier = g0.c_2.C(resolvedModifier, dimens(impl).spacingSmall)
        // Slot 8 (bits 25 to 27) reading 67108864 means a different privacy callback, which
        // rebuilds the privacy lambda.
        val privacyInvalid = (dirty and 0xe000000) == 67108864
        var onPrivacy = impl.rememberedValue()
        if (privacyInvalid || onPrivacy === empty) {
            onPrivacy = ClickAction(24, onPrivacyClick)
            impl.updateRememberedValue(onPrivacy)
        }
        a6_2.b(privacyText,
            androidx.compose.foundation.b_2.c(null, false, onPrivacy as Function0<Unit>, privacyModifier, 15),
            privacyColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, privacyStyle, impl, 0, 0, 131064)
        // These calls close the links row first and then the outer column.
        impl.endNode()
        impl.endNode()
    } else {
        impl.skipToGroupEnd()
        // On a skip, the incoming modifier is kept so that the restart scope receives what the
        // caller passed.
        resolvedModifier = modifier
    }
    // The restart gets the original changed value, not dirty, so a restarted run makes its own
    // comparisons again.
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(SubscribeSectionRestart(resolvedModifier, overButtonText, subscriptionType, isLoading,)
            isStripeEnabled, onSubscribeWithGoogle, onSubscribeWithStripe, onTermsClick, onPrivacyClick, changed)
    }
}

/**
 * Entry composable for checkout. It resolves the view model, starts loading the first time the
 * view state is empty, and draws the loading, loaded or web-checkout state. viewModel may be null.
 * In that case the model is resolved in the defaults phase.
 */
fun CheckoutScreen(
    viewModel: CheckoutViewModel?,
    navigator: CheckoutNavigator,
    checkoutSource: CheckoutSource,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as Composer
    impl.startRestartGroup(1196877159)
    // viewModel's slot is forced to 2 (same). navigator (slot 1) and checkoutSource (slot 2) are
    // compared by instance.
    val dirty = changed or 2 or (if (impl.changedInstance(navigator)) 32 else 16) or (if (impl.changedInstance(checkoutSource)) 256 else 128)
    // 0x93 keeps the force bit and the low bits of slots 0 to 2, and 146 (0x92) means all three
    // report same with no force.
    val resolvedViewModel: CheckoutViewModel?
    if (impl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        // Default values are resolved between startDefaults and endDefaults, so a later run can
        // skip this step when the defaults are still valid.
        impl.startDefaults()
        val model: CheckoutViewModel
        // When the caller set bit 0 and the defaults are valid, the model comes from viewModel. In
        // that case viewModel must be non-null, or !! throws NullPointerException.
        if ((changed and 1) != 0 && !impl.defaultsInvalid) {
            impl.skipToGroupEnd()
            model = viewModel!!
        } else {
            // Otherwise the model is requested for CheckoutViewModel's class, using the owner's
            // viewModelStore, extras built from the owner, and the scope from u20.a.y. A missing
            // owner throws IllegalStateException.
            val koinScope = u20.a.y(q30.c_2(CheckoutViewModel::class), impl)
            val owner = d8.b_2.a(impl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = pc.n_2.l(owner)
            model = b0_2.z(CheckoutViewModel::class, owner.viewModelStore, null, extras, koinScope, null)
                as CheckoutViewModel
        }
        resolvedViewModel = model
        impl.endDefaults()
        val disposables = model.disposables
        val timber = l71.c_2.a
        // This log line is written on every run of the body, not just the first.
        timber.b("Source " + checkoutSource)
        val viewState = model.viewState
        // Loads the paywall data only once per view model
        if (viewState.d() == null) {
            // Setting ViewLoading first makes the view state non-null. A later run of this body
            // then finds a value and starts none of these streams again.
            viewState.j(ViewLoading)
            // The PaywallLoad trace starts and the source is recorded before any data request is
            // made.
            model.performanceTracer.startTrace(TraceName.PaywallLoad)
            model.trackCheckoutSource(checkoutSource)
            // The reset-with-false and set-with-true flag calls are joined by fw.a.g. A
            // CallbackCompletableObserver runs CompletionAction(4) on completion and passes any
            // error to timber::e. un.a.M then registers the observer with disposables.
            val flagUpdates = fw.a.g(model.resetFlagUseCase.execute(false), model.setFlagUseCase.execute(true))
            val onComplete = CompletionAction(4)
            val logFlagError: (Throwable) -> Unit = timber::e
            val onFlagError = ConsumerAdapter(logFlagError, 16)
            val observer = io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(onFlagError, onComplete)
            flagUpdates.b(observer)
            un.a.M(disposables, observer)
            // The cast to SubscriptionRepositoryImpl throws ClassCastException for any other
            // repository type. Purchase updates go to SubscriptionStatusHandler with the model and
            // source, and errors are logged.
            val purchases = (model.subscriptionRepository as SubscriptionRepositoryImpl).purchaseUpdates.h()
            val statusHandler = SubscriptionStatusHandler(model, checkoutSource, 0)
            val onStatus = ConsumerAdapter(statusHandler, 17)
            val logStatusError: (Throwable) -> Unit = timber::e
            disposables.a(tq0.a.v(purchases, onStatus, ConsumerAdapter(logStatusError, 18)))
            // Plans are requested with a null argument, and results go to
            // CheckoutViewModelHandler(model, 0). Like the other streams, the disposable is stored
            // in model.disposables, not in this composition.
            val plans = model.plansUseCase.getPlans(null).t()
            val plansHandler = CheckoutViewModelHandler(model, 0)
            val onPlans = ConsumerAdapter(plansHandler, 19)
            val logPlansError: (Throwable) -> Unit = timber::e
            disposables.a(tq0.a.u(plans, onPlans, ConsumerAdapter(logPlansError, 20)))
        }
        // The state is read from model.observeViewState(navigator) on every run. A null state
        // falls through to the last branch, which draws nothing.
        val state = p4.o_2.B(model.observeViewState(navigator), impl).value as CheckoutViewState?
        if (state is ViewLoading) {
            impl.startReplaceGroup(-650601159)
            // Changed 6 marks the null item as static, and default 2 omits onEvent.
            // CheckoutStateContent therefore uses its no-op handler, and CheckoutContent shows
            // LoadingIndicator over the gradient.
            CheckoutStateContent(null, null, impl, 6, 2)
            impl.endReplaceGroup()
        } else {
            val isLoaded = state is ViewLoaded
            val empty = Composer.Empty
            if (isLoaded) {
                impl.startReplaceGroup(-650470277)
                val loaded = state as ViewLoaded
                val item = loaded.item
                // The handleEvent reference is rebuilt only when impl.changed(model) reports a
                // different model.
                val modelChanged = impl.changed(model)
                var onEvent = impl.rememberedValue()
                if (modelChanged || onEvent === empty) {
                    onEvent = model::handleEvent
                    impl.updateRememberedValue(onEvent)
                }
                CheckoutStateContent(item, onEvent as Function1<ComposableEvent, Unit>, impl, 0, 0)
                // A dialog on the item adds a ScreenContainer whose content lambda gets the loaded
                // state and the model. Both branches open a group that the first endReplaceGroup
                // below closes, and the second one closes the ViewLoaded group.
                if (item.dialog != null) {
                    impl.startReplaceGroup(-650251479)
                    ScreenContainer(null, null, false, rememberComposableLambda(805637793, true, h1_2(1, loaded, model), impl, 0), impl, 3072, 7)
                } else {
                    impl.startReplaceGroup(-653070309)
                }
                impl.endReplaceGroup()
                impl.endReplaceGroup()
            } else if (state is ViewWebCheckout) {
                // Web checkout draws the same gradient as CheckoutContent. It registers
                // ViewModelAction(model, 0) through h_2.c and shows CheckoutWebView for the
                // state's url.
                impl.startReplaceGroup(-649782170)
                val boxPolicy = p_2.d(Alignment.Center, false)
                val keyHash = impl.T.hashCode()
                val localMap = impl.currentCompositionLocalMap
                val modifierCompanion = o_2.b
                val boxMaterialized = impl.materialize(modifierCompanion)
                val nodeFactory = ComposeUiNode.Constructor
                impl.startReusableNode()
                if (impl.S) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                ComposeHelpers.set(impl, boxPolicy, ComposeUiNode.SetMeasurePolicy)
                ComposeHelpers.set(impl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                ComposeHelpers.set(impl, keyHash, ComposeUiNode.SetCompositeKeyHash)
                ComposeHelpers.reconcile(impl, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                ComposeHelpers.set(impl, boxMaterialized, ComposeUiNode.SetModifier)
                a0.u_2.b(cn.e_2.U(R.drawable.become_subscriber_background_gradient, impl, 0), null, f2_2.c, null,
                    x2.h_2.a, 0.0f, null, impl, 25016, 104)
                // Here the model is compared by instance, while the event and web lambdas in this
                // function use impl.changed.
                val backChanged = impl.changedInstance(model)
                var onBack = impl.rememberedValue()
                if (backChanged || onBack === empty) {
                    onBack = ViewModelAction(model, 0)
                    impl.updateRememberedValue(onBack)
                }
                com.bumptech.glide.h_2.c(false, onBack as Function0<Unit>, impl, 0, 1)
                // The inner and outer thenIf use a1_2.B0(impl) and its negation, so only one of
                // the conditions for InsetModifierFactory(14) and (15) is true on a given run. The
                // base modifier adds spacingXLarge top padding.
                val webModifier = thenIf(
                    thenIf(g0.c_2.G(g0.c_2.I(modifierCompanion), 0.0f, (impl.consume(LocalDimens) as Dimens).spacingXLarge,
                        0.0f, 0.0f, 13), a1_2.B0(impl), InsetModifierFactory(14), impl, 0),
                    !a1_2.B0(impl), InsetModifierFactory(15), impl, 0)
                // In this branch state is smart-cast to ViewWebCheckout, so url is read without a
                // cast.
                val url = state.url
                val webChanged = impl.changed(model)
                var onWebEvent = impl.rememberedValue()
                if (webChanged || onWebEvent === empty) {
                    // Web events arrive as String values and go to CheckoutViewModelHandler(model,
                    // 2), which is rebuilt when the model changes.
                    onWebEvent = CheckoutViewModelHandler(model, 2)
                    impl.updateRememberedValue(onWebEvent)
                }
                CheckoutWebView(webModifier, null, url, onWebEvent as Function1<String, Unit>, impl, 0)
                // This branch opens only one node, the box, so a single endNode closes it.
                impl.endNode()
                impl.endReplaceGroup()
            } else {
                // Any other state draws nothing but still opens and closes its own group, which
                // keeps the group structure consistent when the state changes.
                impl.startReplaceGroup(-648360231)
                impl.endReplaceGroup()
            }
        }
    } else {
        impl.skipToGroupEnd()
        resolvedViewModel = viewModel
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // The restart receives resolvedViewModel, the model actually used, and not the original
        // argument.
        scope.updateScope(CheckoutScreenRestart(resolvedViewModel, changed, navigator, checkoutSource, 27))
    }
}

/**
 * Draws the paywall for a loaded item, or LoadingIndicator for a null item, over a gradient
 * background. Every user action reaches onEvent: back, close, restore, subscribe with Google or
 * Stripe (both also given the current context), terms and privacy. Each slot keeps the caller's
 * bits when they are set and is compared here only when the caller left it at 0.
 */
fun CheckoutContent(
    item: SubscriptionViewItem?,
    onEvent: Function1<ComposableEvent, Unit>?,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as Composer
    impl.startRestartGroup(733724306)
    var dirty: Int
    // An empty slot 0 from the caller means item is compared here. Otherwise its bits are kept as
    // given, and onEvent in slot 1 follows the same rule.
    if ((changed and 6) == 0) {
        dirty = changed or (if (impl.changed(item)) 4 else 2)
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changedInstance(onEvent)) 32 else 16)
    }
    if (impl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val context = impl.consume(t0_2.b) as Context
        // eventFlag is the onEvent slot, and 32 means a different callback, which rebuilds every
        // lambda below that captures onEvent. A new handler from CheckoutStateContent gives 32
        // here. The same handler gives 16, and the old lambdas stay.
        val eventFlag = dirty and 0x70
        val backInvalid = eventFlag == 32
        var onBack = impl.rememberedValue()
        val empty = Composer.Empty
        if (backInvalid || onBack === empty) {
            // Back presses go through h_2.c to EventSender(onEvent, 28).
            onBack = EventSender(onEvent, 28)
            impl.updateRememberedValue(onBack)
        }
        com.bumptech.glide.h_2.c(false, onBack as Function0<Unit>, impl, 0, 1)
        val boxPolicy = p_2.d(Alignment.Center, false)
        val keyHash = impl.T.hashCode()
        val localMap = impl.currentCompositionLocalMap
        val modifierCompanion = o_2.b
        val boxMaterialized = impl.materialize(modifierCompanion)
        val nodeFactory = ComposeUiNode.Constructor
        impl.startReusableNode()
        if (impl.S) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        ComposeHelpers.set(impl, boxPolicy, setMeasurePolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        ComposeHelpers.set(impl, localMap, setLocalMap)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        ComposeHelpers.set(impl, keyHash, setKeyHash)
        val applyKeyHash = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
        ComposeHelpers.reconcile(impl, applyKeyHash)
        val setModifier = ComposeUiNode.SetModifier
        ComposeHelpers.set(impl, boxMaterialized, setModifier)
        val gradient = cn.e_2.U(R.drawable.become_subscriber_background_gradient, impl, 0)
        val fillMaxSize = f2_2.c
        // The gradient is the box's first child, so it comes before the content or the loading
        // indicator.
        a0.u_2.b(gradient, null, fillMaxSize, null, x2.h_2.a, 0.0f, null, impl, 25016, 104)
        if (item != null) {
            val planInfo = item.planInfo
            impl.startReplaceGroup(-136576983)
            // This is the same opposite-condition pair as in the web checkout, here with
            // InsetModifierFactory(16) and (17).
            val rootModifier = thenIf(thenIf(g0.c_2.I(modifierCompanion), a1_2.B0(impl), InsetModifierFactory(16), impl, 0),
                !a1_2.B0(impl), InsetModifierFactory(17), impl, 0)
            val rootPolicy = p_2.d(Alignment.TopStart, false)
            val rootKeyHash = impl.T.hashCode()
            val rootLocalMap = impl.currentCompositionLocalMap
            val rootMaterialized = impl.materialize(rootModifier)
            impl.startReusableNode()
            if (impl.S) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            ComposeHelpers.set(impl, rootPolicy, setMeasurePolicy)
            ComposeHelpers.set(impl, rootLocalMap, setLocalMap)
            d0_2.u(rootKeyHash, impl, setKeyHash, impl, applyKeyHash)
            ComposeHelpers.set(impl, rootMaterialized, setModifier)
            val paddedModifier = insetsPadding(modifierCompanion)
            val topEnd = Alignment.TopEnd
            // The close button is placed at TopEnd of the root box after insetsPadding.
            val closeModifier = t_2.a.a(paddedModifier, topEnd)
            val closeInvalid = eventFlag == 32
            var onClose = impl.rememberedValue()
            if (closeInvalid || onClose === empty) {
                onClose = EventSender(onEvent, 29)
                impl.updateRememberedValue(onClose)
            }
            // Default 9 includes bit 8, so CloseButton uses the tag Close. contentDescription and
            // testTag are passed as null.
            CloseButton(0, 9, impl, null, null, onClose as Function0<Unit>, closeModifier)
            val zeroDp = x3.f_2(0f)
            val topSpacing = dimens(impl).spacingXLarge
            // The content column's top padding is the .a value of what a1_2.q0 returns for 0 and
            // spacingXLarge.
            val contentModifier = g0.c_2.G(fillMaxSize, 0.0f,
                (a1_2.q0(zeroDp, x3.f_2(topSpacing), impl, 4) as x3.f_2).a, 0.0f, 0.0f, 13)
            val topArrangement = i_2.c
            val start = Alignment.Start
            val contentPolicy = w_2.a(topArrangement, start, impl, 0)
            val contentKeyHash = impl.T.hashCode()
            val contentLocalMap = impl.currentCompositionLocalMap
            val contentMaterialized = impl.materialize(contentModifier)
            impl.startReusableNode()
            if (impl.S) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            ComposeHelpers.set(impl, contentPolicy, setMeasurePolicy)
            ComposeHelpers.set(impl, contentLocalMap, setLocalMap)
            d0_2.u(contentKeyHash, impl, setKeyHash, impl, applyKeyHash)
            ComposeHelpers.set(impl, contentMaterialized, setModifier)
            // The weight is the literal 1.0f, so this positive-weight check always passes. The
            // same check comes before every weighted child in this file.
            if (!(1.0f > 0.0)) {
                h0.a.a("invalid weight; must be greater than zero")
            }
            // The scrollModifier column gets weight 1.0f and top padding spacingXxxLarge, and
            // a0.u_2.p wraps it with a0.u_2.o(impl). SubscribeSection is placed after this column
            // and outside it.
            val scrollModifier = a0.u_2.p(g0.c_2.G(i1_2(1.0f, true), 0.0f, dimens(impl).spacingXxxLarge, 0.0f, 0.0f, 13),
                a0.u_2.o(impl), true)
            val scrollPolicy = w_2.a(i_2.e, start, impl, 6)
            val scrollKeyHash = impl.T.hashCode()
            val scrollLocalMap = impl.currentCompositionLocalMap
            val scrollMaterialized = impl.materialize(scrollModifier)
            impl.startReusableNode()
            if (impl.S) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            ComposeHelpers.set(impl, scrollPolicy, setMeasurePolicy)
            ComposeHelpers.set(impl, scrollLocalMap, setLocalMap)
            d0_2.u(scrollKeyHash, impl, setKeyHash, impl, applyKeyHash)
            ComposeHelpers.set(impl, scrollMaterialized, setModifier)
            val restoreModifier = g0.c_2.G(modifierCompanion, dimens(impl).spacingXLarge, 0.0f,
                dimens(impl).spacingXLarge, 0.0f, 10)
            // The same restore string is read twice. This copy labels the click, and the second
            // one is the text that is shown.
            val restoreLabel = com.bumptech.glide.f_2.a0(impl, R.string.cc_up_front_restore_purchase)
            val restoreInvalid = eventFlag == 32
            var onRestore = impl.rememberedValue()
            if (restoreInvalid || onRestore === empty) {
                // EventAction(onEvent, 0) is the restore action. Like the other onEvent lambdas,
                // it is rebuilt when eventFlag is 32.
                onRestore = EventAction(onEvent, 0)
                impl.updateRememberedValue(onRestore)
            }
            val clickableRestoreModifier = labeledClickable(restoreModifier, restoreLabel, null,
                onRestore as Function0<Unit>, 6)
            val restoreText = com.bumptech.glide.f_2.a0(impl, R.string.cc_up_front_restore_purchase)
            val restoreStyle = typography(impl).caption
            a6_2.b(restoreText, clickableRestoreModifier, u_2.b(0.6f, colors(impl).primaryText()), null, 0L, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, restoreStyle, impl, 0, 0, 131064)
            // The title carries the tag subscriptionTitle and a headline style adjusted by x0_2.a.
            val title = item.title
            val taggedTitleModifier = withTestTag(modifierCompanion, "subscriptionTitle")
            val titleTopPadding = dimens(impl).spacingXxLarge
            val titleModifier = g0.c_2.G(taggedTitleModifier, dimens(impl).spacingXLarge, titleTopPadding,
                dimens(impl).spacingXLarge, 0.0f, 8)
            val headlineStyle = typography(impl).headline
            val titleStyle = x0_2.a(headlineStyle, 0L, 0L, o3.r_2.m, null, 0L, 0, 0L, null, null, 16777211)
            a6_2.b(title, titleModifier, colors(impl).primaryText(), null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, titleStyle, impl, 0, 0, 131064)
            val benefitsPolicy = w_2.a(topArrangement, start, impl, 0)
            val benefitsKeyHash = impl.T.hashCode()
            val benefitsLocalMap = impl.currentCompositionLocalMap
            val benefitsMaterialized = impl.materialize(modifierCompanion)
            impl.startReusableNode()
            if (impl.S) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            ComposeHelpers.set(impl, benefitsPolicy, setMeasurePolicy)
            ComposeHelpers.set(impl, benefitsLocalMap, setLocalMap)
            d0_2.u(benefitsKeyHash, impl, setKeyHash, impl, applyKeyHash)
            ComposeHelpers.set(impl, benefitsMaterialized, setModifier)
            // With a free trial, the timeline shows freeTrialText. Otherwise four fixed restart
            // benefits are shown, and they use no item data.
            if (planInfo.hasFreeTrial) {
                impl.startReplaceGroup(-1980428434)
                FreeTrialTimeline(item.freeTrialText, impl, 0)
                impl.endReplaceGroup()
            } else {
                impl.startReplaceGroup(-1980317020)
                RestartOfferBenefits(impl, 0)
                impl.endReplaceGroup()
            }
            // This closes the benefits column, and the card column opens next.
            impl.endNode()
            val cardsModifier = g0.c_2.E(modifierCompanion, dimens(impl).spacingXLarge, 0.0f, 2)
            val cardsPolicy = w_2.a(topArrangement, start, impl, 0)
            val cardsKeyHash = impl.T.hashCode()
            val cardsLocalMap = impl.currentCompositionLocalMap
            val cardsMaterialized = impl.materialize(cardsModifier)
            impl.startReusableNode()
            if (impl.S) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            ComposeHelpers.set(impl, cardsPolicy, setMeasurePolicy)
            ComposeHelpers.set(impl, cardsLocalMap, setLocalMap)
            d0_2.u(cardsKeyHash, impl, setKeyHash, impl, applyKeyHash)
            ComposeHelpers.set(impl, cardsMaterialized, setModifier)
            val cardsInnerModifier = g0.c_2.G(modifierCompanion, 0.0f, dimens(impl).spacingXLarge, 0.0f, 0.0f, 13)
            val cardsInnerPolicy = w_2.a(topArrangement, start, impl, 0)
            val cardsInnerKeyHash = impl.T.hashCode()
            val cardsInnerLocalMap = impl.currentCompositionLocalMap
            val cardsInnerMaterialized = impl.materialize(cardsInnerModifier)
            impl.startReusableNode()
            if (impl.S) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            ComposeHelpers.set(impl, cardsInnerPolicy, setMeasurePolicy)
            ComposeHelpers.set(impl, cardsInnerLocalMap, setLocalMap)
            d0_2.u(cardsInnerKeyHash, impl, setKeyHash, impl, applyKeyHash)
            ComposeHelpers.set(impl, cardsInnerMaterialized, setModifier)
            val rowModifier = f2_2.c(modifierCompanion, 1.0f)
            val rowPolicy = g0.a2_2.a(i_2.a, Alignment.Top, impl, 0)
            val rowKeyHash = impl.T.hashCode()
            val rowLocalMap = impl.currentCompositionLocalMap
            val rowMaterialized = impl.materialize(rowModifier)
            impl.startReusableNode()
            if (impl.S) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            ComposeHelpers.set(impl, rowPolicy, setMeasurePolicy)
            ComposeHelpers.set(impl, rowLocalMap, setLocalMap)
            d0_2.u(rowKeyHash, impl, setKeyHash, impl, applyKeyHash)
            ComposeHelpers.set(impl, rowMaterialized, setModifier)
            // Both cards share cardHeight 70f and the same weight 1.0f, so they take equal parts
            // of the row width, with a spacingXxSmall spacer between them.
            val cardHeight = 70f
            val reviewsModifier = f2_2.d(modifierCompanion, cardHeight)
            if (!(1.0f > 0.0)) {
                h0.a.a("invalid weight; must be greater than zero")
            }
            // The weight is clamped to Float.MAX_VALUE, and 1.0f stays 1.0f.
            ReviewsCard(reviewsModifier.j(i1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)), impl, 0)
            g0.c_2.g(impl, g0.c_2.C(modifierCompanion, dimens(impl).spacingXxSmall))
            val satisfactionModifier = f2_2.d(modifierCompanion, cardHeight)
            if (!(1.0f > 0.0)) {
                h0.a.a("invalid weight; must be greater than zero")
            }
            SatisfactionCard(satisfactionModifier.j(i1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)),
                impl, 0)
            impl.endNode()
            g0.c_2.g(impl, g0.c_2.C(modifierCompanion, dimens(impl).spacingXxSmall))
            val planModifier = f2_2.c(modifierCompanion, 1.0f)
            // 48 marks the modifier slot static, so the card reruns only when planName changes.
            AnnualPlanCard(48, impl, planInfo.planName, planModifier)
            // These three endNode calls close, in order, the inner card column, the card column
            // and the scroll column.
            impl.endNode()
            impl.endNode()
            impl.endNode()
            val isLoading = item.isLoading
            val overButtonText = item.overButtonText
            val subscriptionType = item.subscriptionType
            val isStripeEnabled = item.isStripeEnabled
            // The subscribe lambdas also capture the context. They are rebuilt when the context
            // instance changes as well as when onEvent is different.
            val googleInvalid = (eventFlag == 32) or impl.changedInstance(context)
            var onGoogle = impl.rememberedValue()
            if (googleInvalid || onGoogle === empty) {
                // ContextEventAction with 2 feeds the Google callback, and the same class with 3
                // feeds the Stripe callback below.
                onGoogle = ContextEventAction(onEvent, context, 2)
                impl.updateRememberedValue(onGoogle)
            }
            val onSubscribeWithGoogle = onGoogle as Function0<Unit>
            val stripeInvalid = (eventFlag == 32) or impl.changedInstance(context)
            var onStripe = impl.rememberedValue()
            if (stripeInvalid || onStripe === empty) {
                onStripe = ContextEventAction(onEvent, context, 3)
                impl.updateRememberedValue(onStripe)
            }
            val onSubscribeWithStripe = onStripe as Function0<Unit>
            val termsInvalid = eventFlag == 32
            var onTerms = impl.rememberedValue()
            if (termsInvalid || onTerms === empty) {
                onTerms = EventAction(onEvent, 1)
                impl.updateRememberedValue(onTerms)
            }
            val onTermsClick = onTerms as Function0<Unit>
            val privacyInvalid = eventFlag == 32
            var onPrivacy = impl.rememberedValue()
            if (privacyInvalid || onPrivacy === empty) {
                onPrivacy = EventAction(onEvent, 2)
                impl.updateRememberedValue(onPrivacy)
            }
            // Changed 0 leaves every slot uncertain, so SubscribeSection compares all nine values
            // itself. Its modifier is null.
            SubscribeSection(null, overButtonText, subscriptionType, isLoading, isStripeEnabled, onSubscribeWithGoogle,
                onSubscribeWithStripe, onTermsClick, onPrivacy as Function0<Unit>, impl, 0)
            // These calls close the content column and then the root box.
            impl.endNode()
            impl.endNode()
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(-130468495)
            // A null item shows LoadingIndicator in the outer box, under no other content.
            LoadingIndicator(null, 0L, null, impl, 0, 7)
            impl.endReplaceGroup()
        }
        // This closes the outer box opened before the gradient.
        impl.endNode()
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // h0_2 receives item, onEvent and the original changed value for a later restart.
        scope.updateScope(h0_2(item, onEvent, changed, 18))
    }
}

/**
 * Draws one benefit line: a 34f icon, a spacer, and a column with the title from titleRes and a
 * subtitle. The subtitle is the textRes string when textRes is non-null and text otherwise. Bit
 * 0x10 of default marks text as omitted, and the body then uses the empty string.
 */
fun BenefitItem(
    modifier: Modifier?,
    iconRes: Int,
    titleRes: Int,
    textRes: Int?,
    text: String?,
    topPadding: Float,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    val impl = composer as Composer
    impl.startRestartGroup(-1311558184)
    // modifier's slot 0 is forced static (6). iconRes 1, titleRes 2, textRes 3, text 4 and
    // topPadding 5 are compared only when the caller left their slot at 0.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(iconRes)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(titleRes)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changed(textRes)) 2048 else 1024)
    }
    val defaultText = default and 0x10
    var resolvedText: String?
    if (defaultText != 0) {
        // Omitted text gets slot 0x6000 (static), so a default never causes recomposition.
        dirty = dirty or 0x6000
        resolvedText = text
    } else if ((changed and 0x6000) == 0) {
        resolvedText = text
        dirty = dirty or (if (impl.changed(text)) 16384 else 8192)
    } else {
        resolvedText = text
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (impl.changed(topPadding)) 131072 else 65536)
    }
    // 0x12493 checks the force bit and the low bits of slots 0 to 5, and 74898 (0x12492) is the
    // pattern where all of them are unchanged.
    val resolvedModifier: Modifier?
    if (impl.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
        // The empty-string default applies only inside the running body. On a skip, text keeps its
        // given value.
        resolvedText = if (defaultText != 0) "" else resolvedText
        val dimensLocal = LocalDimens
        val horizontalPadding = (impl.consume(dimensLocal) as Dimens).spacingXLarge
        val modifierCompanion = o_2.b
        // The row gets spacingXLarge horizontal padding and the caller's topPadding above it.
        val rowModifier = g0.c_2.G(g0.c_2.E(modifierCompanion, horizontalPadding, 0.0f, 2), 0.0f, topPadding, 0.0f,
            0.0f, 13)
        val rowPolicy = g0.a2_2.a(i_2.a, Alignment.Top, impl, 0)
        val keyHash = impl.T.hashCode()
        val localMap = impl.currentCompositionLocalMap
        val rowMaterialized = impl.materialize(rowModifier)
        val nodeFactory = ComposeUiNode.Constructor
        impl.startReusableNode()
        if (impl.S) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        ComposeHelpers.set(impl, rowPolicy, setMeasurePolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        ComposeHelpers.set(impl, localMap, setLocalMap)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        ComposeHelpers.set(impl, keyHash, setKeyHash)
        val applyKeyHash = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
        ComposeHelpers.reconcile(impl, applyKeyHash)
        val setModifier = ComposeUiNode.SetModifier
        ComposeHelpers.set(impl, rowMaterialized, setModifier)
        // (dirty shr 3) and 0xe moves the iconRes slot (bits 4 to 6) to slot 0 of the icon call,
        // where iconRes is the first argument.
        a0.u_2.b(cn.e_2.U(iconRes, impl, (dirty shr 3) and 0xe), null, f2_2.l(modifierCompanion, 34f), null, null, 0.0f,
            null, impl, 440, 120)
        g0.c_2.g(impl, f2_2.q(modifierCompanion, (impl.consume(dimensLocal) as Dimens).spacingLarge))
        val columnPolicy = w_2.a(i_2.c, Alignment.Start, impl, 0)
        val columnKeyHash = impl.T.hashCode()
        val columnLocalMap = impl.currentCompositionLocalMap
        val columnMaterialized = impl.materialize(modifierCompanion)
        impl.startReusableNode()
        if (impl.S) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        ComposeHelpers.set(impl, columnPolicy, setMeasurePolicy)
        ComposeHelpers.set(impl, columnLocalMap, setLocalMap)
        d0_2.u(columnKeyHash, impl, setKeyHash, impl, applyKeyHash)
        ComposeHelpers.set(impl, columnMaterialized, setModifier)
        val title = com.bumptech.glide.f_2.a0(impl, titleRes)
        val colorsLocal = LocalColors
        val titleColor = (impl.consume(colorsLocal) as Colors).primaryText()
        val typographyLocal = LocalTypography
        a6_2.b(title, null, titleColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (impl.consume(typographyLocal) as Typography).title, impl, 0, 0, 131066)
        g0.c_2.g(impl, f2_2.d(modifierCompanion, (impl.consume(dimensLocal) as Dimens).spacingXxSmall))
        val resourceText: String?
        if (textRes == null) {
            // A null textRes reads no resource, and the separate group keys keep the two branches
            // apart.
            impl.startReplaceGroup(-1820745084)
            impl.endReplaceGroup()
            resourceText = null
        } else {
            impl.startReplaceGroup(-1820745083)
            resourceText = com.bumptech.glide.f_2.a0(impl, textRes.toInt())
            impl.endReplaceGroup()
        }
        // If textRes is null and text was passed as null without the default bit, subtitle is null
        // and !! throws NullPointerException. FreeTrialTimeline always passes either a textRes or
        // a String.
        val subtitle = resourceText ?: resolvedText
        a6_2.b(subtitle!!, null, u_2.b(0.5f, (impl.consume(colorsLocal) as Colors).primaryText()), null, 0L, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, (impl.consume(typographyLocal) as Typography).body, impl, 0, 0, 131066)
        impl.endNode()
        impl.endNode()
        // After a run, the restart gets o_2.b as the modifier. After a skip, it gets the caller's
        // modifier.
        resolvedModifier = modifierCompanion
    } else {
        impl.skipToGroupEnd()
        resolvedModifier = modifier
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(BenefitItemRestart(resolvedModifier, iconRes, titleRes, textRes, resolvedText, topPadding, changed,)
            default)
    }
}

/**
 * Draws the free-trial timeline: a box whose first child draws a vertical bar and its end cap, and
 * whose second child is a column of three BenefitItem rows in the same box. Only the third row's
 * subtitle, freeTrialText, comes from a parameter.
 */
fun FreeTrialTimeline(freeTrialText: String, composer: Composer, changed: Int) {
    val impl = composer as Composer
    impl.startRestartGroup(852934889)
    val dirty = changed or (if (impl.changed(freeTrialText)) 4 else 2)
    // There is one parameter: the body runs when freeTrialText differs or when the force bit is
    // set.
    if (impl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        val boxPolicy = p_2.d(Alignment.TopStart, false)
        val keyHash = impl.T.hashCode()
        val localMap = impl.currentCompositionLocalMap
        val modifierCompanion = o_2.b
        val boxMaterialized = impl.materialize(modifierCompanion)
        val nodeFactory = ComposeUiNode.Constructor
        impl.startReusableNode()
        if (impl.S) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        ComposeHelpers.set(impl, boxPolicy, setMeasurePolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        ComposeHelpers.set(impl, localMap, setLocalMap)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        ComposeHelpers.set(impl, keyHash, setKeyHash)
        val applyKeyHash = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
        ComposeHelpers.reconcile(impl, applyKeyHash)
        val setModifier = ComposeUiNode.SetModifier
        ComposeHelpers.set(impl, boxMaterialized, setModifier)
        val timelineModifier = t_2.a.b(modifierCompanion)
        val topArrangement = i_2.c
        val start = Alignment.Start
        val timelinePolicy = w_2.a(topArrangement, start, impl, 0)
        val timelineKeyHash = impl.T.hashCode()
        val timelineLocalMap = impl.currentCompositionLocalMap
        val timelineMaterialized = impl.materialize(timelineModifier)
        impl.startReusableNode()
        if (impl.S) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        ComposeHelpers.set(impl, timelinePolicy, setMeasurePolicy)
        ComposeHelpers.set(impl, timelineLocalMap, setLocalMap)
        d0_2.u(timelineKeyHash, impl, setKeyHash, impl, applyKeyHash)
        ComposeHelpers.set(impl, timelineMaterialized, setModifier)
        val dimensLocal = LocalDimens
        // The bar starts 30f from the left and spacingXxLarge from the top, takes weight 1.0f of
        // its column, is 14f wide and is filled with the highlight color.
        val barTopPadding = (impl.consume(dimensLocal) as Dimens).spacingXxLarge
        val barStart = 30f
        val barPaddingModifier = g0.c_2.G(modifierCompanion, barStart, barTopPadding, 0.0f, 0.0f, 12)
        if (!(1.0f > 0.0)) {
            h0.a.a("invalid weight; must be greater than zero")
        }
        val weightedBarModifier = barPaddingModifier.j(i1_2(1.0f, true))
        val barWidth = 14f
        val barModifier = c2.h_2.a(f2_2.q(weightedBarModifier, barWidth), 0.42f)
        val colorsLocal = LocalColors
        p_2.a(a0.u_2.e(barModifier, (impl.consume(colorsLocal) as Colors).highlight(), f2.d0_2.b), impl, 0)
        // The cap below shares the 30f start and 14f width, is 68f high, uses primaryText, and
        // gets the shape from o0.f_2.d with cornerRadius 20f in two of its four values.
        val barEndModifier = c2.h_2.a(f2_2.d(f2_2.q(g0.c_2.G(modifierCompanion, barStart, 0.0f, 0.0f, 0.0f, 14),
            barWidth), 68f), 0.2f)
        val barEndColor = (impl.consume(colorsLocal) as Colors).primaryText()
        val cornerRadius = 20f
        p_2.a(a0.u_2.e(barEndModifier, barEndColor, o0.f_2.d(0.0f, 0.0f, cornerRadius, cornerRadius, 3)), impl, 0)
        impl.endNode()
        // The rows column has bottom padding spacingXxLarge.
        val itemsModifier = g0.c_2.G(modifierCompanion, 0.0f, 0.0f, 0.0f, (impl.consume(dimensLocal) as Dimens).spacingXxLarge,
            7)
        val itemsPolicy = w_2.a(topArrangement, start, impl, 0)
        val itemsKeyHash = impl.T.hashCode()
        val itemsLocalMap = impl.currentCompositionLocalMap
        val itemsMaterialized = impl.materialize(itemsModifier)
        impl.startReusableNode()
        if (impl.S) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        ComposeHelpers.set(impl, itemsPolicy, setMeasurePolicy)
        ComposeHelpers.set(impl, itemsLocalMap, setLocalMap)
        d0_2.u(itemsKeyHash, impl, setKeyHash, impl, applyKeyHash)
        ComposeHelpers.set(impl, itemsMaterialized, setModifier)
        // Default 17 (0x11) includes 0x10, so text is omitted and the subtitle comes from the text
        // resource. The first row gets spacingXLarge top padding, and the next rows get
        // spacingLarge.
        BenefitItem(null, R.drawable.ic_paywall_today, R.string.cc_up_front_benefits_1_title_free_trial,
            R.string.cc_up_front_benefits_1_text_free_trial, null, (impl.consume(dimensLocal) as Dimens).spacingXLarge, impl, 0,
            17)
        BenefitItem(null, R.drawable.ic_paywall_7days, R.string.cc_up_front_benefits_2_title_free_trial,
            R.string.cc_up_front_benefits_2_text_free_trial, null, (impl.consume(dimensLocal) as Dimens).spacingLarge, impl, 0,
            17)
        // The third row has no textRes, so freeTrialText is its subtitle. (dirty shl 12) and
        // 0xe000 moves this function's slot 0 into BenefitItem's slot 4 (text), and 0xc00 marks
        // the null textRes in slot 3 as static.
        BenefitItem(null, R.drawable.ic_paywall_14days, R.string.cc_up_front_benefits_3_title_free_trial, null,
            freeTrialText, (impl.consume(dimensLocal) as Dimens).spacingLarge, impl, ((dirty shl 12) and 0xe000) or 0xc00, 1)
        impl.endNode()
        impl.endNode()
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // TimelineRestart receives freeTrialText and the original changed value.
        scope.updateScope(TimelineRestart(freeTrialText, changed, 6))
    }
}

/**
 * Draws a secondary purchase entry: a row with a divider line, the or label and a second divider,
 * then a centered subscribe_with_google text that calls onClick. SubscribeSection composes it only
 * when isStripeEnabled is true.
 */
fun SubscribeWithGoogle(onClick: Function0<Unit>, composer: Composer, changed: Int) {
    val impl = composer as Composer
    impl.startRestartGroup(-449323048)
    val dirty: Int
    // onClick is compared by instance only when the caller left slot 0 at 0. SubscribeSection
    // always fills slot 0 from its own Google slot.
    if ((changed and 6) == 0) {
        dirty = changed or (if (impl.changedInstance(onClick)) 4 else 2)
    } else {
        dirty = changed
    }
    if (impl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        val columnPolicy = w_2.a(i_2.c, Alignment.Start, impl, 0)
        val keyHash = impl.T.hashCode()
        val localMap = impl.currentCompositionLocalMap
        val modifierCompanion = o_2.b
        val columnMaterialized = impl.materialize(modifierCompanion)
        val nodeFactory = ComposeUiNode.Constructor
        impl.startReusableNode()
        if (impl.S) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        ComposeHelpers.set(impl, columnPolicy, setMeasurePolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        ComposeHelpers.set(impl, localMap, setLocalMap)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        ComposeHelpers.set(impl, keyHash, setKeyHash)
        val applyKeyHash = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
        ComposeHelpers.reconcile(impl, applyKeyHash)
        val setModifier = ComposeUiNode.SetModifier
        ComposeHelpers.set(impl, columnMaterialized, setModifier)
        val rowModifier = g0.c_2.E(f2_2.c(modifierCompanion, 1.0f), dimens(impl).spacingXxSmall, 0.0f, 2)
        val centerVertically = Alignment.CenterVertically
        val rowPolicy = g0.a2_2.a(i_2.a, centerVertically, impl, 48)
        val rowKeyHash = impl.T.hashCode()
        val rowLocalMap = impl.currentCompositionLocalMap
        val rowMaterialized = impl.materialize(rowModifier)
        impl.startReusableNode()
        if (impl.S) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        ComposeHelpers.set(impl, rowPolicy, setMeasurePolicy)
        ComposeHelpers.set(impl, rowLocalMap, setLocalMap)
        d0_2.u(rowKeyHash, impl, setKeyHash, impl, applyKeyHash)
        ComposeHelpers.set(impl, rowMaterialized, setModifier)
        if (!(1.0f > 0.0)) {
            h0.a.a("invalid weight; must be greater than zero")
        }
        // Each divider gets weight 1.0f and thickness 1f, so the two lines split the width left
        // beside the or label evenly.
        val lineWeight = i1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
        val lineThickness = 1f
        val lineModifier = f2_2.d(lineWeight, lineThickness)
        val dividerColor = colors(impl).divider()
        val rectangle = f2.d0_2.b
        g0.c_2.g(impl, a0.u_2.e(lineModifier, dividerColor, rectangle))
        val orModifier = g0.c_2.E(modifierCompanion, dimens(impl).spacingSmall, 0.0f, 2)
        val orText = com.bumptech.glide.f_2.a0(impl, R.string.or)
        val orStyle = typography(impl).caption
        a6_2.b(orText, orModifier, colors(impl).primaryText(), null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            orStyle, impl, 0, 0, 131064)
        if (!(1.0f > 0.0)) {
            h0.a.a("invalid weight; must be greater than zero")
        }
        g0.c_2.g(impl,
            a0.u_2.e(f2_2.d(i1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), lineThickness),
                colors(impl).divider(), rectangle))
        impl.endNode()
        val googleText = com.bumptech.glide.f_2.a0(impl, R.string.subscribe_with_google)
        // The button typography is adjusted through x0_2.a and drawn in the link color.
        val googleStyle = x0_2.a(typography(impl).button, 0L, 0L, o3.r_2.l, null, 0L, 0, 0L, null, null, 16777211)
        val googleColor = colors(impl).link()
        val googleModifier = g0.c_2.G(modifierCompanion, 0.0f, dimens(impl).spacingMedium, 0.0f,
            dimens(impl).spacingLarge, 5)
        // tagClickable attaches onClick and the tag subscribeButtonNative to the centered, padded
        // text.
        a6_2.b(googleText, tagClickable(f4.d_2.s(Alignment.CenterHorizontally, googleModifier), "subscribeButtonNative", null, onClick, 10),
            googleColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, googleStyle, impl, 0, 0, 131064)
        impl.endNode()
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // GoogleButtonRestart receives the original changed value and onClick.
        scope.updateScope(GoogleButtonRestart(changed, 2, onClick))
    }
}

/**
 * Draws an icon and a string in a row. When bit 0x8 of default is set, the vertical alignment
 * falls back to Alignment.Top.
 */
fun BenefitRow(
    iconRes: Int,
    textRes: Int,
    topPadding: Float,
    verticalAlignment: y1.g_2?,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    val impl = composer as Composer
    impl.startRestartGroup(699641836)
    // iconRes (slot 0), textRes (slot 1) and topPadding (slot 2) are always compared here,
    // whatever the caller's bits are. verticalAlignment in slot 3 follows the default or uncertain
    // rule below.
    var dirty = (if (impl.changed(iconRes)) 4 else 2) or changed or (if (impl.changed(textRes)) 32 else 16) or
        (if (impl.changed(topPadding)) 256 else 128)
    val defaultAlignment = default and 8
    var resolvedAlignment: y1.g_2?
    if (defaultAlignment != 0) {
        // An omitted alignment gets slot 0xc00 (static), so a defaulted row never reruns because
        // of it.
        dirty = dirty or 0xc00
        resolvedAlignment = verticalAlignment
    } else if ((changed and 0xc00) == 0) {
        resolvedAlignment = verticalAlignment
        dirty = dirty or (if (impl.changed(verticalAlignment)) 2048 else 1024)
    } else {
        resolvedAlignment = verticalAlignment
    }
    // 0x493 with 1170 (0x492) skips the body only when slots 0 to 3 all report same or static and
    // no force bit is set.
    if (impl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        if (defaultAlignment != 0) {
            resolvedAlignment = Alignment.Top
        }
        val modifierCompanion = o_2.b
        val rowModifier = g0.c_2.G(modifierCompanion, 0.0f, topPadding, 0.0f, 0.0f, 13)
        // Dirty bits 10 to 12, the alignment slot, move down six places to bits 4 to 6 (slot 1),
        // because alignment is the second argument here. For the last restart row, 3072 (0xc00)
        // becomes 0x30 this way.
        val rowPolicy = g0.a2_2.a(i_2.a, resolvedAlignment, impl, (((dirty shr 3) and 0x380) shr 3) and 0x70)
        val keyHash = impl.T.hashCode()
        val localMap = impl.currentCompositionLocalMap
        val rowMaterialized = impl.materialize(rowModifier)
        val nodeFactory = ComposeUiNode.Constructor
        impl.startReusableNode()
        if (impl.S) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        ComposeHelpers.set(impl, rowPolicy, ComposeUiNode.SetMeasurePolicy)
        ComposeHelpers.set(impl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        ComposeHelpers.set(impl, keyHash, ComposeUiNode.SetCompositeKeyHash)
        ComposeHelpers.reconcile(impl, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        ComposeHelpers.set(impl, rowMaterialized, ComposeUiNode.SetModifier)
        // dirty and 0xe passes the iconRes slot unchanged as slot 0.
        val icon = cn.e_2.U(iconRes, impl, dirty and 0xe)
        val dimensLocal = LocalDimens
        // The icon is spacingXxLarge in size. A spacingLarge spacer separates it from the
        // body-style text.
        a0.u_2.b(icon, null, f2_2.l(modifierCompanion, (impl.consume(dimensLocal) as Dimens).spacingXxLarge), null, null, 0.0f,
            null, impl, 56, 120)
        g0.c_2.g(impl, f2_2.q(modifierCompanion, (impl.consume(dimensLocal) as Dimens).spacingLarge))
        a6_2.b(com.bumptech.glide.f_2.a0(impl, textRes), null, (impl.consume(LocalColors) as Colors).primaryText(), null, 0L,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, (impl.consume(LocalTypography) as Typography).body, impl, 0, 0,
            131066)
        impl.endNode()
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // After a defaulted run, the restart receives Alignment.Top and not the null that was
        // passed.
        scope.updateScope(BenefitRowRestart(iconRes, textRes, topPadding, resolvedAlignment, changed, default))
    }
}

/**
 * Draws four fixed benefit rows for the case without a free trial, in a column with spacingXLarge
 * horizontal padding.
 */
fun RestartOfferBenefits(composer: Composer, changed: Int) {
    val impl = composer as Composer
    impl.startRestartGroup(321968089)
    // With no parameters, a skip is possible only when changed is 0, which is what CheckoutContent
    // passes.
    if (impl.shouldExecute(changed != 0, changed and 1)) {
        val dimensLocal = LocalDimens
        val horizontalPadding = (impl.consume(dimensLocal) as Dimens).spacingXLarge
        val columnModifier = g0.c_2.E(o_2.b, horizontalPadding, 0.0f, 2)
        val columnPolicy = w_2.a(i_2.c, Alignment.Start, impl, 0)
        val keyHash = impl.T.hashCode()
        val localMap = impl.currentCompositionLocalMap
        val columnMaterialized = impl.materialize(columnModifier)
        val nodeFactory = ComposeUiNode.Constructor
        impl.startReusableNode()
        if (impl.S) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        ComposeHelpers.set(impl, columnPolicy, ComposeUiNode.SetMeasurePolicy)
        ComposeHelpers.set(impl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        ComposeHelpers.set(impl, keyHash, ComposeUiNode.SetCompositeKeyHash)
        ComposeHelpers.reconcile(impl, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        ComposeHelpers.set(impl, columnMaterialized, ComposeUiNode.SetModifier)
        // The first three rows pass default 8, so each aligns to Top. Only the first uses
        // spacingXLarge top padding, and the rest use spacingLarge.
        BenefitRow(R.drawable.ic_paywall_benefit_1_restart, R.string.cc_up_front_benefits_1_restart,
            (impl.consume(dimensLocal) as Dimens).spacingXLarge, null, impl, 0, 8)
        BenefitRow(R.drawable.ic_paywall_benefit_2_restart, R.string.cc_up_front_benefits_2_restart,
            (impl.consume(dimensLocal) as Dimens).spacingLarge, null, impl, 0, 8)
        BenefitRow(R.drawable.ic_paywall_benefit_3_restart, R.string.cc_up_front_benefits_3_restart,
            (impl.consume(dimensLocal) as Dimens).spacingLarge, null, impl, 0, 8)
        // The last row passes Alignment.CenterVertically explicitly with changed 3072 (0xc00) and default 0, so its
        // alignment slot is treated as static instead of defaulted.
        BenefitRow(R.drawable.ic_paywall_benefit_4_restart, R.string.cc_up_front_benefits_4_restart,
            (impl.consume(dimensLocal) as Dimens).spacingLarge, Alignment.CenterVertically, impl, 3072, 0)
        impl.endNode()
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // The same k3.j0_2 type as RatingStars is used, told apart by the second argument, 6 here.
        scope.updateScope(k3.j0_2(changed, 6))
    }
}

/**
 * Draws a row spacingXLarge high, centered vertically with spacingXxSmall between items, that
 * holds five ic_star_gold images.
 */
fun RatingStars(composer: Composer, changed: Int) {
    val impl = composer as Composer
    impl.startRestartGroup(366483364)
    // As in RestartOfferBenefits, a skip is possible only when changed is 0.
    if (impl.shouldExecute(changed != 0, changed and 1)) {
        val dimensLocal = LocalDimens
        val starsHeight = (impl.consume(dimensLocal) as Dimens).spacingXLarge
        val modifierCompanion = o_2.b
        val rowModifier = f2_2.d(modifierCompanion, starsHeight)
        val rowPolicy = g0.a2_2.a(i_2.g((impl.consume(dimensLocal) as Dimens).spacingXxSmall), Alignment.CenterVertically, impl, 48)
        val keyHash = impl.T.hashCode()
        val localMap = impl.currentCompositionLocalMap
        val rowMaterialized = impl.materialize(rowModifier)
        val nodeFactory = ComposeUiNode.Constructor
        impl.startReusableNode()
        if (impl.S) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        ComposeHelpers.set(impl, rowPolicy, ComposeUiNode.SetMeasurePolicy)
        ComposeHelpers.set(impl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        ComposeHelpers.set(impl, keyHash, ComposeUiNode.SetCompositeKeyHash)
        ComposeHelpers.reconcile(impl, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        ComposeHelpers.set(impl, rowMaterialized, ComposeUiNode.SetModifier)
        // The loop is wrapped in one replace group, and the count is fixed at 5, so the group
        // holds the same children on every run.
        impl.startReplaceGroup(-1947380896)
        for (index in 0 until 5) {
            a0.u_2.b(cn.e_2.U(R.drawable.ic_star_gold, impl, 0), null,
                g0.c_2.k(f2_2.b(modifierCompanion, 1.0f), 1.0f, false), null, null, 0.0f, null, impl, 440, 120)
        }
        impl.endReplaceGroup()
        impl.endNode()
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(k3.j0_2(changed, 7))
    }
}

/**
 * Draws a card over the shared background image: a centered column with spacingMedium padding that
 * holds the review count, a spacer and RatingStars. The caller's modifier sizes the box, and
 * CheckoutContent gives it 70f height and weight 1.0f.
 */
fun ReviewsCard(modifier: Modifier, composer: Composer, changed: Int) {
    val impl = composer as Composer
    impl.startRestartGroup(1193436484)
    // The single parameter, modifier, is compared by equality in slot 0.
    val dirty = changed or (if (impl.changed(modifier)) 4 else 2)
    if (impl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        val boxPolicy = p_2.d(Alignment.TopStart, false)
        val keyHash = impl.T.hashCode()
        val localMap = impl.currentCompositionLocalMap
        val boxMaterialized = impl.materialize(modifier)
        val nodeFactory = ComposeUiNode.Constructor
        impl.startReusableNode()
        if (impl.S) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        ComposeHelpers.set(impl, boxPolicy, setMeasurePolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        ComposeHelpers.set(impl, localMap, setLocalMap)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        ComposeHelpers.set(impl, keyHash, setKeyHash)
        val applyKeyHash = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
        ComposeHelpers.reconcile(impl, applyKeyHash)
        val setModifier = ComposeUiNode.SetModifier
        ComposeHelpers.set(impl, boxMaterialized, setModifier)
        val boxScope = t_2.a
        val modifierCompanion = o_2.b
        ResourceImage(boxScope.b(modifierCompanion), R.drawable.background_subscription_ccupfront, null, null, null,
            x2.h_2.f, false, null, null, impl, 12782976, 336)
        val fullWidth = f2_2.c(modifierCompanion, 1.0f)
        val dimensLocal = LocalDimens
        val columnModifier = g0.c_2.C(fullWidth, (impl.consume(dimensLocal) as Dimens).spacingMedium)
        val centerHorizontally = Alignment.CenterHorizontally
        val columnPolicy = w_2.a(i_2.c, centerHorizontally, impl, 48)
        val columnKeyHash = impl.T.hashCode()
        val columnLocalMap = impl.currentCompositionLocalMap
        val columnMaterialized = impl.materialize(columnModifier)
        impl.startReusableNode()
        if (impl.S) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        ComposeHelpers.set(impl, columnPolicy, setMeasurePolicy)
        ComposeHelpers.set(impl, columnLocalMap, setLocalMap)
        d0_2.u(columnKeyHash, impl, setKeyHash, impl, applyKeyHash)
        ComposeHelpers.set(impl, columnMaterialized, setModifier)
        a6_2.b(com.bumptech.glide.f_2.a0(impl, R.string.cc_up_front_review_count), null,
            (impl.consume(LocalColors) as Colors).primaryText(), null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (impl.consume(LocalTypography) as Typography).body, impl, 0, 0, 131066)
        g0.c_2.g(impl, f2_2.d(modifierCompanion, (impl.consume(dimensLocal) as Dimens).spacingXxSmall))
        // RatingStars gets 0 and can therefore skip whenever the composer allows it.
        RatingStars(impl, 0)
        impl.endNode()
        impl.endNode()
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // h6_2 is shared with SatisfactionCard and distinguished by the last argument, 4 here and
        // 5 there.
        scope.updateScope(h6_2(modifier, changed, 4))
    }
}

/**
 * Draws the satisfaction text centered over the shared background image. The text color comes from
 * textColorState through a remembered StateColorProducer, not as a direct color argument.
 */
fun SatisfactionCard(modifier: Modifier, composer: Composer, changed: Int) {
    val impl = composer as Composer
    impl.startRestartGroup(-475943715)
    val dirty = (if (impl.changed(modifier)) 4 else 2) or changed
    if (impl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        val boxPolicy = p_2.d(Alignment.Center, false)
        val keyHash = impl.T.hashCode()
        val localMap = impl.currentCompositionLocalMap
        val boxMaterialized = impl.materialize(modifier)
        val nodeFactory = ComposeUiNode.Constructor
        impl.startReusableNode()
        if (impl.S) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        ComposeHelpers.set(impl, boxPolicy, ComposeUiNode.SetMeasurePolicy)
        ComposeHelpers.set(impl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        ComposeHelpers.set(impl, keyHash, ComposeUiNode.SetCompositeKeyHash)
        ComposeHelpers.reconcile(impl, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        ComposeHelpers.set(impl, boxMaterialized, ComposeUiNode.SetModifier)
        val modifierCompanion = o_2.b
        ResourceImage(t_2.a.b(modifierCompanion), R.drawable.background_subscription_ccupfront, null, null, null,
            x2.h_2.f, false, null, null, impl, 12782976, 336)
        // The state value is derived from primaryText and rebuilt by x.s0_2.a within this
        // composition.
        val textColorState = x.s0_2.a((impl.consume(LocalColors) as Colors).primaryText(), null, null, impl, 0, 14)
        val satisfactionText = com.bumptech.glide.f_2.a0(impl, R.string.cc_up_front_satisfaction)
        val typographyLocal = LocalTypography
        val satisfactionStyle = x0_2.a((impl.consume(typographyLocal) as Typography).body, 0L, 0L, null, null, 0L, 3,
            x3.o_2.c, null, null, 16613375)
        // The producer is rebuilt only when textColorState is reported changed.
        val colorChanged = impl.changed(textColorState)
        var colorProducer = impl.rememberedValue()
        if (colorChanged || colorProducer === Composer.Empty) {
            colorProducer = StateColorProducer(textColorState, 0)
            impl.updateRememberedValue(colorProducer)
        }
        p0.r_2.b(satisfactionText, null, satisfactionStyle, null, 2, false, 2, 0, colorProducer as f2.v_2,
            r0_2.a(pp0.d_2.O(10), (impl.consume(typographyLocal) as Typography).body.a.b), impl, 1597440, 170)
        impl.endNode()
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(h6_2(modifier, changed, 5))
    }
}

/**
 * Decides how content is hosted. It uses a ScreenContainer when item.useContainer is true, and
 * otherwise, including for a null item, calls CheckoutContent directly. Bit 2 of default means
 * onEvent was omitted, and a handler remembered as noOpHandler is then used.
 */
fun CheckoutStateContent(
    item: SubscriptionViewItem?,
    onEvent: Function1<ComposableEvent, Unit>?,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    val impl = composer as Composer
    impl.startRestartGroup(-1906868436)
    val itemDirty: Int
    // The item slot is compared only when the caller left it at 0. CheckoutScreen's loading path
    // passes 6, so no comparison is made there.
    if ((changed and 6) == 0) {
        itemDirty = changed or (if (impl.changed(item)) 4 else 2)
    } else {
        itemDirty = changed
    }
    val defaultEvent = default and 2
    val dirty: Int
    // An omitted onEvent gets slot 0x30 (static). CheckoutContent then never sees 32 for it and
    // keeps its first set of lambdas.
    if (defaultEvent != 0) {
        dirty = itemDirty or 0x30
    } else {
        dirty = itemDirty or (if (impl.changedInstance(onEvent)) 32 else 16)
    }
    val resolvedOnEvent: Function1<ComposableEvent, Unit>?
    if (impl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        if (defaultEvent != 0) {
            // It is remembered with no key, so the handler from k3.i0_2(24) is created once for
            // this call site and reused afterwards.
            var noOpHandler = impl.rememberedValue()
            if (noOpHandler === Composer.Empty) {
                noOpHandler = k3.i0_2(24)
                impl.updateRememberedValue(noOpHandler)
            }
            resolvedOnEvent = noOpHandler as Function1<ComposableEvent, Unit>
        } else {
            resolvedOnEvent = onEvent
        }
        if (item != null && item.useContainer) {
            impl.startReplaceGroup(2015019740)
            // ScreenContainer gets true as its third argument here, while CheckoutScreen's dialog
            // passes false. CheckoutContentLambda captures item and resolvedOnEvent.
            ScreenContainer(null, null, true, rememberComposableLambda(37549521, true, CheckoutContentLambda(item, resolvedOnEvent), impl, 0),
                impl, 3456, 3)
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(2015207848)
            // dirty and 0x7e forwards slots 0 and 1 (item and onEvent) and drops the force bit, in
            // the same order as CheckoutContent's arguments.
            CheckoutContent(item, resolvedOnEvent, impl, dirty and 0x7e)
            impl.endReplaceGroup()
        }
    } else {
        impl.skipToGroupEnd()
        resolvedOnEvent = onEvent
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // StateContentRestart receives the original changed and default values with
        // resolvedOnEvent.
        scope.updateScope(StateContentRestart(changed, default, 2, item, resolvedOnEvent))
    }
}

/**
 * Draws an icon button with ic_close that calls onClick. When the body runs, its description is
 * always the empty string. Its test tag becomes Close when bit 8 of default is set.
 */
fun CloseButton(
    changed: Int,
    default: Int,
    composer: Composer,
    contentDescription: String?,
    testTag: String?,
    onClick: Function0<Unit>,
    modifier: Modifier,
) {
    val impl = composer as Composer
    impl.startRestartGroup(1546833789)
    // contentDescription's slot 0 is forced to 6, and onClick in slot 1 is always compared by
    // instance. modifier (slot 2) and testTag (slot 3) are compared only when the caller left them
    // at 0.
    var dirty = changed or 6 or (if (impl.changedInstance(onClick)) 32 else 16)
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(modifier)) 256 else 128)
    }
    // An omitted testTag gets slot 0xc00 (static).
    val defaultTag = default and 8
    if (defaultTag != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changed(testTag)) 2048 else 1024)
    }
    // 0x493 with 1170 skips the body only when slots 0 to 3 report same or static and no force bit
    // is set.
    val resolvedDescription: String?
    val resolvedTag: String?
    if (impl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        if (defaultTag != 0) {
            resolvedTag = "Close"
        } else {
            resolvedTag = testTag
        }
        val closeIcon = com.bumptech.glide.g_2.P(R.drawable.ic_close, impl, 6)
        val taggedModifier = withTestTag(modifier, resolvedTag)
        // The empty string is both the icon's description and what the restart scope receives
        // after a run.
        resolvedDescription = ""
        // (dirty shl 3) and 0x3f0 moves slots 0 and 1 up one place to slots 1 and 2. There they
        // match the empty description and onClick, the second and third arguments.
        AppIconButton(closeIcon, "", onClick, closeButtonStyle, taggedModifier, impl, (dirty shl 3) and 0x3f0)
    } else {
        impl.skipToGroupEnd()
        resolvedDescription = contentDescription
        // A skip keeps the caller's description and tag, so a later restart sees the original
        // inputs.
        resolvedTag = testTag
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(CloseButtonRestart(resolvedDescription, onClick, modifier, resolvedTag, changed, default))
    }
}
