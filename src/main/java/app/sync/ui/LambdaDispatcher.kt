/*
 * Runs one of three bodies chosen by id: one draws a Health Connect section with a sync button and
 * description, one adds bottom padding to a modifier, and one merges user, widget CTA and yearly
 * plan data into a TelteRioStateViewData. capture holds the input each body needs (the sync
 * callback, padding values or view model) and must have the type the chosen branch casts it to, or
 * the cast throws. enabled is used by all three: it is passed to the sync click action and button
 * content, gates a fixed padding on older Android versions, and becomes headerExists in the CTA
 * request.
 */
package app.sync.ui

import androidx.compose.runtime.internal.rememberComposableLambda


import app.store.ComposeHelpers

import androidx.compose.ui.unit.Density
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.Alignment
import android.os.Build
import app.task2.SubscriptionPlan
import app.ui.card.CardComposables
import app.ui.typography.ShapeDefaults
import factory.Factory3
import g0.f2_2
import g0.i_2
import g0.u1_2
import g0.w_2
import androidx.compose.runtime.Composer
import app.maintenance.WidgetCtaResult
import app.util.optional.Optional2
import app.util.optional.Success
import org.quasania.android.R
import org.quasania.presentation.common.models.user.UserViewItem
import pricing.PriceExtensions
import app.serialization.UserModel
import app.widget.subscribe.TelteRioStateViewData
import app.widget.subscribe.TelteRioViewModel
import app.widget.subscribe.WidgetCtaViewItem
import app.widget.subscribe.WidgetParams
import app.theme.ColorScheme
import app.theme.Palettes
import typography.DimensionLocals
import typography.Dimensions
import app.ui.typography.FontDefaults
import typography.Typography
import y1.o_2
import z2.g_2

// Several lambda bodies share this class; `id` picks the body to run.
class LambdaDispatcher(@JvmField val capture: Any?, @JvmField val enabled: Boolean, @JvmField val id: Int) : Factory3 {
    /**
     * What p1, p2 and p3 hold depends on the branch, and so does the result: Unit for id 0, the
     * adjusted Modifier for id 1, and TelteRioStateViewData otherwise; any id other than 0 or 1
     * takes the last branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (id) {
            0 -> {
                // Health Connect section: sync button followed by a description text.
                val onSync = capture as Function1<*, *>
                val contentPadding = p1 as u1_2
                val composer = p2 as Composer
                var changed = p3 as Int
                // Adds to changed whether contentPadding differs from the last composition, so the
                // skip check below can take it into account.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Composer).changed(contentPadding)) 4 else 2)
                }
                val composerImpl = composer as Composer
                // When shouldExecute returns false, the whole body is skipped through
                // skipToGroupEnd and the previous output stays in place.
                if (composerImpl.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val paddedModifier = g0.c_2.B(f2_2.c, contentPadding)
                    val localDimensions = DimensionLocals.localDimensions
                    // The column's modifier is built from the padded modifier with the
                    // horizontalPadding and sectionSpacing of the current Dimensions local.
                    val columnModifier = g0.c_2.G(
                        g0.c_2.E(paddedModifier, (composerImpl.consume(localDimensions) as Dimensions).horizontalPadding, 0.0f, 2),
                        0.0f,
                        (composerImpl.consume(localDimensions) as Dimensions).sectionSpacing,
                        0.0f,
                        0.0f,
                        13
                    )
                    val measurePolicy = w_2.a(i_2.c, Alignment.Start, composerImpl, 0)
                    val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composerImpl.materialize(columnModifier)
                    val nodeFactory = g_2.b
                    // Opens a layout node: it is created when the composer is inserting and reused
                    // otherwise; the set calls below load the measure policy, locals, key hash and
                    // modifier into it, and the endNode at the end of this branch closes it.
                    composerImpl.startReusableNode()

                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }

                    ComposeHelpers.set(composerImpl, measurePolicy, g_2.g)
                    ComposeHelpers.set(composerImpl, localMap, g_2.f)
                    ComposeHelpers.set(composerImpl, compositeKeyHash, g_2.j)
                    ComposeHelpers.reconcile(composerImpl, g_2.k)
                    ComposeHelpers.set(composerImpl, materialized, g_2.d)
                    val modifierCompanion = o_2.b
                    val buttonModifier = f2_2.d(modifierCompanion, 68f)
                    val stringResource = com.bumptech.glide.f_2.a0(composerImpl, R.string.health_connect_sync)

                    val buttonSize = ShapeDefaults.Small

                    // The click action is rebuilt only when onSync or enabled changed or nothing
                    // is remembered yet; otherwise the remembered instance is reused across
                    // recompositions.
                    val callbackChanged = composerImpl.changed(onSync) or composerImpl.changed(enabled)
                    var onClick = composerImpl.rememberedValue()
                    if (callbackChanged || onClick === Composer.Empty) {
                        onClick = SyncClickAction(onSync, enabled, 0)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    // The button takes the remembered click action, the sync label, the Small
                    // shape and a remembered content lambda that captures the same onSync and
                    // enabled values.
                    @Suppress("UNCHECKED_CAST")
                    CardComposables.Button(
                        buttonModifier,
                        onClick as Function0<Unit>,
                        stringResource,
                        null,
                        null,
                        null,
                        null,
                        rememberComposableLambda(-2028961938, true, SyncButtonContent(onSync, enabled), composerImpl, 0),
                        0.0f,
                        0.0f,
                        null,
                        null,
                        null,
                        null,
                        0L,
                        0.0f,
                        buttonSize,
                        null,
                        null,
                        false,
                        false,
                        composerImpl,
                        805306374,
                        100663296,
                        0,
                        8125944
                    )
                    // The description sits below the button, separated by the textSpacing of the
                    // current Dimensions.
                    val descriptionModifier = g0.c_2.G(
                        modifierCompanion,
                        0.0f,
                        (composerImpl.consume(localDimensions) as Dimensions).textSpacing,
                        0.0f,
                        0.0f,
                        13
                    )
                    val stringResource2 = com.bumptech.glide.f_2.a0(composerImpl, R.string.health_connect_description)
                    val textStyle = (composerImpl.consume(FontDefaults.localTypography) as Typography).bodyText
                    // The description is drawn in bodyText style with the scheme's secondary text
                    // color, read from the current composition locals.
                    val color = (composerImpl.consume(Palettes.localColors) as ColorScheme).textSecondary()

                    e1.a6_2.b(
                        stringResource2,
                        descriptionModifier,
                        color,
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        textStyle,
                        composerImpl,
                        0,
                        0,
                        131064
                    )

                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                // Bottom padding that keeps content clear of the navigation bar.
                val paddingValues = capture as u1_2
                var modifier = p1 as Modifier
                val composer = p2 as Composer
                val composerImpl = composer as Composer
                // This replace group is closed by endReplaceGroup before the modifier is returned,
                // so the group stays balanced on every Android version.
                composerImpl.startReplaceGroup(-1256511648)
                val insetsHolders = g0.s2_2.w
                val navigationBars = g0.b_2.e(composerImpl).c
                val localDensity = a3.z1_2.h
                val density = composerImpl.consume(localDensity) as Density
                val bottomInset = navigationBars.e().d
                // The bottom inset, converted through the current Density, minus the captured
                // padding value, floored at zero; for example 24 minus 16 gives 8, while 24 minus
                // 30 gives 0 instead of a negative padding.
                val extraPadding = Math.max(0f, (composerImpl.consume(localDensity) as Density).V(bottomInset) - paddingValues.c())
                // On API 30 and above only the computed extra padding is added; below that, a
                // fixed 400f bottom padding is added when enabled is true, and otherwise the
                // modifier comes back unchanged.
                if (Build.VERSION.SDK_INT >= 30) {
                    modifier = g0.c_2.G(modifier, 0.0f, 0.0f, 0.0f, extraPadding, 7)
                } else if (enabled) {
                    modifier = g0.c_2.G(modifier, 0.0f, 0.0f, 0.0f, 400f, 7)
                }
                composerImpl.endReplaceGroup()
                return modifier
            }

            else -> {
                // Combines user, home CTA and yearly plan into the subscriber screen state.
                val viewModel = capture as TelteRioViewModel
                val user = p1 as Optional2
                val priroRio = p2 as WidgetCtaResult
                val yearlySubscription = p3 as SubscriptionPlan
                // The user's optional value is unwrapped before mapping, so the mapper can receive
                // null when no user is present.
                val userViewItem: UserViewItem = viewModel.userViewItemMapper.map(user.value() as UserModel?)
                val ctaModel = priroRio.ctaModel
                val widgetCtaUseCase = viewModel.widgetCtaUseCase
                val price = PriceExtensions.findPrice(yearlySubscription)
                // When no price is found for the yearly plan, an empty string is passed as ctaType
                // instead.
                val priceText = price?.formatted ?: ""
                // The use case result is read as an Optional2, and both the CTA item and the flag
                // below come from it.
                val widgetCtaResult = widgetCtaUseCase.execute(
                    WidgetParams(
                        ctaModel = ctaModel,
                        ctaType = priceText,
                        headerExists = enabled
                    )
                ) as Optional2
                // shouldShowSubscriptionCta is true only when the use case returned Success, while
                // widgetCta is whatever valueOrNull yields; the widget id, position and type are
                // copied unchanged from the CTA result.
                return TelteRioStateViewData(
                    userViewItem = userViewItem,
                    widgetCta = widgetCtaResult.valueOrNull() as WidgetCtaViewItem?,
                    shouldShowSubscriptionCta = widgetCtaResult is Success,
                    widgetId = priroRio.widgetId,
                    widgetPosition = priroRio.widgetPosition,
                    widgetType = priroRio.widgetTypeTag
                )
            }
        }
    }
}
