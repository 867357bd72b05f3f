/*
 * Renders several unrelated UI pieces through one three-argument callable, with the integer
 * variant choosing the branch that runs on each invoke. Each branch casts the five captured values
 * (first to fifth) and the three call arguments to its own types. The secondary constructors
 * reorder their arguments so that invoke finds each value in the slot its branch expects; variants
 * 0, 4, 6, 7 and the fallback are built only through the primary constructor. Branches that render
 * layout return Unit. Variants 6 and the fallback return a modifier built from the incoming one,
 * and variant 1 returns whatever ContentCardKt.a returns.
 */
package app.flow

import accessibility.DescriptionLambda
import actions.ClickLambda
import android.content.Context
import com.braze.jetpackcompose.contentcards.cards.ContentCardKt
import com.braze.jetpackcompose.contentcards.styling.ContentCardStyling
import com.braze.models.cards.Card
import composeutil.NodeUpdates
import designsystem.DesignLocals
import designsystem.Dimensions
import designsystem.Screens
import app.favorites.a6_2
import kotlin.jvm.functions.Function3 as Factory3
import glancelayout.GlanceSpacers
import glancemodifiers.GlanceModifiers
import images.ImageViews
import landing.LandingModel
import landingui.LandingLambda
import layoutkit.GlanceLayouts
import layoutkit.LayoutKit
import modifiers.ModifierExtensions
import org.quasania.android.R
import partcomplete.PartCompleteItem
import partcompleteui.PartCompleteComponents
import postplay.PostPlayItem
import postplayui.PostPlayComponents
import sectionmodel.SectionState
import sections.SectionComposables
import theme.Theme
import widget.WidgetConfig
import widget.WidgetItem
import widgettext.WidgetTexts

/**
 * Composable lambda bodies sharing one class; [variant] selects which body runs
 * and the five captured values are read according to it.
 */
class ContentCardLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val variant: Int
) : Factory3<Any?, Any?, Any?, Any?> {

    /**
     * Builds a variant 1 instance and swaps onCardClick into second and card into third, which is
     * the order the variant 1 branch reads them back: first=styling, second=onCardClick,
     * third=card, fourth=context, fifth=cardState.
     */
    constructor(
        styling: ContentCardStyling,
        card: Card,
        context: Context,
        onCardClick: Function1<*, *>,
        cardState: h1.b1_2
    ) : this(styling, onCardClick, card, context, cardState, 1)

    /**
     * Builds a variant 5 instance and swaps onCallToAction into second and density into third,
     * matching the casts in the variant 5 branch: first=item, second=onCallToAction,
     * third=density, fourth=bottomHeight, fifth=onContinue.
     */
    constructor(
        item: PostPlayItem,
        density: x3.c_2,
        onCallToAction: Function1<*, *>,
        bottomHeight: h1.b1_2,
        onContinue: Function0<*>
    ) : this(item, onCallToAction, density, bottomHeight, onContinue, 5)

    /**
     * Builds a variant 3 instance and keeps the arguments in the same order, because the variant 3
     * branch reads first to fifth as onHeader, onSelect, onToggle, sectionState, onFooter.
     */
    constructor(
        onHeader: Function0<*>,
        onSelect: Function1<*, *>,
        onToggle: Function1<*, *>,
        sectionState: SectionState,
        onFooter: Function0<*>
    ) : this(onHeader, onSelect, onToggle, sectionState, onFooter, 3)

    /**
     * Builds a variant 2 instance and swaps the first two arguments, so first holds onFirstAction
     * and second holds onPrimary, which is how the variant 2 branch casts them.
     */
    constructor(
        onPrimary: Function1<*, *>,
        onFirstAction: Function0<*>,
        onSecondAction: Function0<*>,
        onThirdAction: Function0<*>,
        model: LandingModel
    ) : this(onFirstAction, onPrimary, onSecondAction, onThirdAction, model, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val modifierCompanion = y1.o_2.b
        val boxScope = g0.t_2.a
        // Each remembered value below is read from the composer with L() and compared by identity
        // (===) against this marker. A match means nothing has been stored yet, so the value is
        // built and saved with j0.
        val emptyValue = h1.m.a
        // Variants 0 to 7 have their own branches. Any other value, including negative ones, falls
        // through to the final else branch.
        when (variant) {
            0 -> {
                // Swipe-to-dismiss box: background row below, dismissable content row on top.
                val directions = first as Set<*>
                val dismissThresholds = second as Function1<Any?, Any?>
                val state = third as b1.e0_2
                val background = fourth as Factory3<Any?, Any?, Any?, Any?>
                val dismissContent = fifth as r1.c_2
                val scope = o1 as g0.u_2
                val composer = o2 as h1.n_2
                var changed = o3 as Int
                // The scope's bits are computed only when the caller left bits 1 and 2 clear. For
                // example, if changed=0 and f(scope) returns true, changed becomes 4; if f(scope)
                // returns false, changed becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as h1.i0_2).f(scope)) 4 else 2
                }
                // For example, changed=18 gives 18 and 0x13 = 18, so shouldRender is false.
                // changed=20 gives 16, so shouldRender is true.
                val shouldRender = (changed and 0x13) != 18
                val composerImpl = composer as h1.i0_2
                // O gets the lowest bit of changed together with shouldRender. When it returns
                // false, the whole body is skipped and R is called at the end of the branch
                // instead.
                if (composerImpl.O(changed and 1, shouldRender)) {
                    // The scope's b field is turned into a float through x3.a.h. That value
                    // becomes both the positive and the negative anchor offset below.
                    val width = x3.a.h((scope as g0.v_2).b)
                    val isRtl = composerImpl.j(a3.z1_2.n) == x3.m.Rtl
                    val defaultValue = b1.f0_2.Default
                    // The anchor map always starts with 0 mapped to Default, and the LinkedHashMap
                    // keeps insertion order. Worked example: with both directions allowed and
                    // width 300, the map becomes {0: Default, 300: DismissedToEnd, -300:
                    // DismissedToStart}. With only one direction allowed, it has two entries.
                    val anchors = linkedMapOf(Pair(0.0f, defaultValue))
                    val startToEnd = b1.d0_2.StartToEnd
                    if (directions.contains(startToEnd)) {
                        anchors[width] = b1.f0_2.DismissedToEnd
                    }
                    val endToStart = b1.d0_2.EndToStart
                    if (directions.contains(endToStart)) {
                        anchors[-width] = b1.f0_2.DismissedToStart
                    }
                    // The thresholds wrapper is rebuilt only when f reports that dismissThresholds
                    // changed or when its slot is still empty. Otherwise the stored instance is
                    // reused, so an unchanged thresholds function yields the same object on the
                    // next run.
                    val thresholdsChanged = composerImpl.f(dismissThresholds)
                    var thresholds = composerImpl.L()
                    if (thresholdsChanged || thresholds === emptyValue) {
                        thresholds = b1.w1_2(dismissThresholds, 0)
                        composerImpl.j0(thresholds)
                    }
                    val thresholdsFunction = thresholds as Function2<Any?, Any?, Any?>
                    // Each side gets 10 when the opposite direction is allowed and 20 when it is
                    // not. For example, if only StartToEnd is in directions, startResistance=20
                    // and endResistance=10.
                    val startResistance = if (directions.contains(endToStart)) 10.0f else 20.0f
                    val endResistance = if (directions.contains(startToEnd)) 10.0f else 20.0f
                    // isDefault is true only while the state's current value c.value is still the
                    // Default anchor state.
                    val isDefault = state.c.value == defaultValue
                    val resistance = b1.k1_2(width, startResistance, endResistance)
                    val velocityThreshold = b1.z1_2.b
                    // The single swipe modifier carries anchors, state, resistance, thresholds,
                    // velocity threshold, isDefault and isRtl. It is the only modifier on the
                    // outer box, so the whole box reacts to the swipe.
                    val swipeModifier = y1.a.a(
                        modifierCompanion,
                        b1.a2_2(anchors, state, resistance, thresholdsFunction, velocityThreshold, isDefault, isRtl)
                    )
                    // The outer box's policy, key hash, locals and materialized modifier are all
                    // gathered first, because the node calls that follow write them in a fixed
                    // order.
                    val boxPolicy = g0.p_2.d(y1.c_2.a, false)
                    val keyHash = h1.h_2.s(composer)
                    val locals = composerImpl.l()
                    val materialized = y1.a.c(composer, swipeModifier)
                    val constructor = z2.g_2.b
                    // Every layout node in this class is opened the same way: c0 first, then
                    // k(constructor) when S is set, otherwise m0. Each c0 must later be matched by
                    // a p(true).
                    composerImpl.c0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.m0()
                    }
                    val setMeasurePolicy = z2.g_2.g
                    h1.h_2.H(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = z2.g_2.f
                    h1.h_2.H(composer, locals, setLocals)
                    val setKeyHash = z2.g_2.j
                    // The key hash is written only when S is set or the stored value differs from
                    // keyHash. Otherwise it is left as it is.
                    if (composerImpl.S || composerImpl.L() != keyHash) {
                        a0.d0_2.t(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = z2.g_2.d
                    h1.h_2.H(composer, materialized, setModifier)
                    // The background row gets its modifier from boxScope.b. It uses the same
                    // arrangement and alignment as the content row further down.
                    val backgroundModifier = boxScope.b(modifierCompanion)
                    val arrangement = g0.i_2.a
                    val alignment = y1.c_2.j
                    val backgroundPolicy = g0.a2_2.a(arrangement, alignment, composer, 0)
                    val backgroundKeyHash = h1.h_2.s(composer)
                    val backgroundLocals = composerImpl.l()
                    val backgroundMaterialized = y1.a.c(composer, backgroundModifier)
                    composerImpl.c0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.m0()
                    }
                    h1.h_2.H(composer, backgroundPolicy, setMeasurePolicy)
                    h1.h_2.H(composer, backgroundLocals, setLocals)
                    if (composerImpl.S || composerImpl.L() != backgroundKeyHash) {
                        a0.d0_2.t(backgroundKeyHash, composerImpl, backgroundKeyHash, setKeyHash)
                    }
                    h1.h_2.H(composer, backgroundMaterialized, setModifier)
                    val rowScope = g0.d2_2.a_2
                    // Invoking the background with rowScope, the composer and 6 emits its content
                    // inside the row just opened. This happens before the content row, so the
                    // content is placed after it in the box.
                    background.invoke(rowScope, composer, 6)
                    // Closes the background row. The content row must not start until this call,
                    // or its node would nest inside the background.
                    composerImpl.p(true)
                    // The offset function is rebuilt only when the swipe state object changes or
                    // its slot is empty. g0.c_2.x then applies it to the content row.
                    val stateChanged = composerImpl.f(state)
                    var offset = composerImpl.L()
                    if (stateChanged || offset === emptyValue) {
                        offset = b1.x1_2(state, 0)
                        composerImpl.j0(offset)
                    }
                    val contentModifier = g0.c_2.x(modifierCompanion, offset as Function1<Any?, Any?>)
                    val contentPolicy = g0.a2_2.a(arrangement, alignment, composer, 0)
                    val contentKeyHash = h1.h_2.s(composer)
                    val contentLocals = composerImpl.l()
                    val contentMaterialized = y1.a.c(composer, contentModifier)
                    composerImpl.c0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.m0()
                    }
                    h1.h_2.H(composer, contentPolicy, setMeasurePolicy)
                    h1.h_2.H(composer, contentLocals, setLocals)
                    if (composerImpl.S || composerImpl.L() != contentKeyHash) {
                        a0.d0_2.t(contentKeyHash, composerImpl, contentKeyHash, setKeyHash)
                    }
                    h1.h_2.H(composer, contentMaterialized, setModifier)
                    // The dismissable content receives the same rowScope and 6 as the background.
                    dismissContent.invoke(rowScope, composer, 6)
                    // Two p(true) calls close the content row and then the outer box. Together
                    // with the one above, they match the three c0 calls in this branch.
                    composerImpl.p(true)
                    composerImpl.p(true)
                } else {
                    composerImpl.R()
                }
                // Both the render path and the skip path return Unit.
                return Unit
            }
            // Variant 1 only forwards to ContentCardKt.a. It passes the captured values in the
            // order styling, card, context, click callback, cardState, followed by the three call
            // arguments.
            1 -> return ContentCardKt.a(
                first as ContentCardStyling, third as Card, fourth as Context, second as Function1<Any?, Unit>,
                fifth as h1.b1_2, o1 as g0.u_2, o2 as h1.n_2, o3 as Int
            )
            2 -> {
                // Landing screen: full-size background image with the screen content on top.
                val onPrimary = second as Function1<Any?, Unit>
                val onFirstAction = first as Function0<Unit>
                val onSecondAction = third as Function0<Unit>
                val onThirdAction = fourth as Function0<Unit>
                val model = fifth as LandingModel
                val composer = o2 as h1.n_2
                val changed = o3 as Int
                // This branch uses mask 0x11 and compares with 16. For example, changed=16 gives
                // 16, so the body is skipped; changed=0 gives 0, so it renders.
                val shouldRender = (changed and 0x11) != 16
                val composerImpl = composer as h1.i0_2
                if (composerImpl.O(changed and 1, shouldRender)) {
                    val fillMaxSize = g0.f2_2.c
                    val boxPolicy = g0.p_2.d(y1.c_2.b, false)
                    // Unlike variant 0, the key hash here is T.hashCode(). It is written
                    // unconditionally through H and then D with z2.g_2.k.
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.l()
                    val materialized = y1.a.c(composer, fillMaxSize)
                    val constructor = z2.g_2.b
                    composerImpl.c0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.m0()
                    }
                    h1.h_2.H(composer, boxPolicy, z2.g_2.g)
                    h1.h_2.H(composer, locals, z2.g_2.f)
                    h1.h_2.H(composer, keyHash, z2.g_2.j)
                    h1.h_2.D(composer, z2.g_2.k)
                    h1.h_2.H(composer, materialized, z2.g_2.d)
                    // The background painter is loaded from the drawable resource on every run of
                    // this branch.
                    val backgroundPainter = cn.e_2.U(R.drawable.optimized_landing_background, composer, 0)
                    val useAlternateScale: Boolean
                    // B0 is consulted only when K0 returns true. Each path opens its own Y call
                    // with a different constant and closes it with p(false), and useAlternateScale
                    // falls back to false.
                    if (androidx.glance.appwidget.protobuf.a1_2.K0(composer)) {
                        composerImpl.Y(-508026022)
                        useAlternateScale = androidx.glance.appwidget.protobuf.a1_2.B0(composer)
                        composerImpl.p(false)
                    } else {
                        composerImpl.Y(1431063739)
                        composerImpl.p(false)
                        useAlternateScale = false
                    }
                    // The painter fills the box. The scale argument is x2.h_2.f when
                    // useAlternateScale is true and x2.h_2.a otherwise.
                    a0.u_2.b(
                        backgroundPainter, null, fillMaxSize, null,
                        if (useAlternateScale) x2.h_2.f else x2.h_2.a, 0.0f, null, composer, 440, 104
                    )
                    // Screens.screen is emitted after the image inside the same box. Its content
                    // is a LandingLambda holding the four callbacks and the model, wrapped by
                    // r1.d_2.e with its own constant.
                    Screens.screen(
                        null, null, true,
                        r1.d_2.e(
                            -344468649,
                            LandingLambda(onPrimary, onFirstAction, onSecondAction, onThirdAction, model),
                            composer
                        ),
                        composer, 3456, 3
                    )
                    // Closes the box opened at c0 above.
                    composerImpl.p(true)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            // This branch opens no layout node of its own. Header, body, a spacer, footer and a
            // second spacer are emitted straight into whatever layout the caller provides.
            3 -> {
                val onHeader = first as Function0<Unit>
                val onSelect = second as Function1<Any?, Unit>
                val onToggle = third as Function1<Any?, Unit>
                val sectionState = fourth as SectionState
                val onFooter = fifth as Function0<Unit>
                val composer = o2 as h1.n_2
                val changed = o3 as Int
                val shouldRender = (changed and 0x11) != 16
                val composerImpl = composer as h1.i0_2
                if (composerImpl.O(changed and 1, shouldRender)) {
                    SectionComposables.header(onHeader, null, composer, 0)
                    SectionComposables.body(onSelect, onToggle, sectionState, composer, 0)
                    val localDimensions = DesignLocals.localDimensions
                    // Spacing is read from localDimensions here and again for the footer and the
                    // last spacer, so all three follow the current dimensions value.
                    val spacing = (composerImpl.j(localDimensions) as Dimensions).spacing
                    // The spacer's modifier passes spacing as the second of four values, with the
                    // others zero and 13 as the last argument.
                    g0.c_2.g(composerImpl, g0.c_2.G(modifierCompanion, 0.0f, spacing, 0.0f, 0.0f, 13))
                    // The footer takes its arguments in the order 0, composer, callback, modifier,
                    // unlike header and body. Its modifier passes spacing as the first value to
                    // g0.c_2.E.
                    SectionComposables.footer(
                        0, composerImpl, onFooter,
                        g0.c_2.E(modifierCompanion, (composerImpl.j(localDimensions) as Dimensions).spacing, 0.0f, 2)
                    )
                    g0.c_2.g(
                        composerImpl,
                        g0.c_2.G(
                            modifierCompanion, 0.0f, (composerImpl.j(localDimensions) as Dimensions).spacing,
                            0.0f, 0.0f, 13
                        )
                    )
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            // Variant 4 has no changed-bits check and no O/R pair, so its body runs on every
            // invoke. It uses only o2; o1 and o3 are ignored.
            4 -> {
                // Widget column: title, spacer and a rounded item container.
                val title = first as String
                val dimensions = second as Dimensions
                val widgetItem = third as WidgetItem
                val context = fourth as Context
                val widgetConfig = fifth as WidgetConfig
                val composer = o2 as h1.n_2
                WidgetTexts.title(title, composer, 0)
                val itemSpacing = dimensions.itemSpacing
                val glanceModifier = k6.m.a
                // The gap between the title and the item container is dimensions.itemSpacing high.
                GlanceSpacers.spacer(LayoutKit.height(glanceModifier, itemSpacing), composer, 0)
                // The container fills the width, has the rounded drawable as background and uses
                // dimensions.cornerRadius. Its content comes from b0.d_2, which holds dimensions,
                // widgetItem, context and widgetConfig.
                GlanceLayouts.column(
                    GlanceModifiers.cornerRadius(
                        ModifierExtensions.background(
                            LayoutKit.fillMaxWidth(glanceModifier),
                            k6.a(R.drawable.widget_item_background_rounded)
                        ),
                        dimensions.cornerRadius
                    ),
                    0, 1,
                    r1.d_2.e(1939197372, b0.d_2(dimensions, widgetItem, context, widgetConfig, 3), composer),
                    composer, 3072, 2
                )
                return Unit
            }
            5 -> {
                // Post-play screen: scrolling details column with a measured bottom bar.
                val item = first as PostPlayItem
                val density = third as x3.c_2
                val onCallToAction = second as Function1<Any?, Unit>
                val bottomHeight = fourth as h1.b1_2
                val onContinue = fifth as Function0<Unit>
                val scope = o1 as g0.u_2
                val composer = o2 as h1.n_2
                var changed = o3 as Int
                // This uses the same scope-bit fill and 0x13/18 skip test as variant 0.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as h1.i0_2).f(scope)) 4 else 2
                }
                val shouldRender = (changed and 0x13) != 18
                val composerImpl = composer as h1.i0_2
                if (composerImpl.O(changed and 1, shouldRender)) {
                    val headerImageUrl = item.imageUrl
                    // The header image sits in its own Y/p(false) pair. It fills the width and
                    // passes 600 to g0.f2_2.d.
                    composerImpl.Y(-1874108008)
                    ImageViews.headerImage(
                        g0.f2_2.d(g0.f2_2.c(modifierCompanion, 1.0f), 600), false, headerImageUrl, composer, 6, 2
                    )
                    composerImpl.p(false)
                    // The column modifier is built inside out: a0.u_2.p with a0.u_2.o(composer)
                    // and true, then g0.f2_2.a with NaN and the scope's c(), then full width.
                    val columnModifier = g0.f2_2.c(
                        g0.f2_2.a(
                            a0.u_2.p(modifierCompanion, a0.u_2.o(composer), true), Float.NaN,
                            (scope as g0.v_2).c()
                        ),
                        1.0f
                    )
                    val horizontalAlignment = y1.c_2.n
                    val verticalArrangement = g0.i_2.c
                    // The column policy is computed once. It is reused for the bottom column
                    // further down, together with the same alignment and arrangement values.
                    val columnPolicy = g0.w_2.a(verticalArrangement, horizontalAlignment, composer, 48)
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.l()
                    val materialized = y1.a.c(composer, columnModifier)
                    val constructor = z2.g_2.b
                    composerImpl.c0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.m0()
                    }
                    val setMeasurePolicy = z2.g_2.g
                    h1.h_2.H(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = z2.g_2.f
                    h1.h_2.H(composer, locals, setLocals)
                    val setKeyHash = z2.g_2.j
                    // The key hash is written unconditionally and then followed by D with
                    // applyKeyHash. Variant 0 instead compares the stored hash first.
                    h1.h_2.H(composer, keyHash, setKeyHash)
                    val applyKeyHash = z2.g_2.k
                    h1.h_2.D(composer, applyKeyHash)
                    val setModifier = z2.g_2.d
                    h1.h_2.H(composer, materialized, setModifier)
                    val imageUrl = item.imageUrl
                    composerImpl.Y(-1944874487)
                    val localDimensions = DesignLocals.localDimensions
                    // The item image uses contentSpacing as its second padding value and passes
                    // 130 to g0.f2_2.l.
                    LayoutKit.image(
                        g0.f2_2.l(
                            g0.c_2.G(
                                modifierCompanion, 0.0f,
                                (composerImpl.j(localDimensions) as Dimensions).contentSpacing, 0.0f, 0.0f, 13
                            ),
                            130
                        ),
                        imageUrl, null, null, null, x2.h_2.b, true, null, null, composer, 1769856, 408
                    )
                    composerImpl.p(false)
                    g0.c_2.g(composer, g0.f2_2.d(modifierCompanion, Theme.dimensions(composer).headerSpacing))
                    val title = item.title
                    val titleStyle = Theme.typography(composer).title
                    val titleColor = Theme.colors(composer).primaryText()
                    // The title and description use the test tags "title" and "description". Any
                    // test that locates them by tag relies on these exact strings.
                    a6_2.b(
                        title,
                        ModifierExtensions.testTag(
                            g0.c_2.E(
                                g0.f2_2.c(modifierCompanion, 1.0f), Theme.dimensions(composer).horizontalPadding,
                                0.0f, 2
                            ),
                            "title"
                        ),
                        titleColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                        0, 0, 131064
                    )
                    g0.c_2.g(composer, g0.f2_2.d(modifierCompanion, Theme.dimensions(composer).descriptionSpacing))
                    val description = item.description
                    val descriptionStyle = Theme.typography(composer).body
                    val descriptionColor = Theme.colors(composer).secondaryText()
                    a6_2.b(
                        description,
                        ModifierExtensions.testTag(
                            g0.c_2.E(
                                g0.f2_2.c(modifierCompanion, 1.0f), Theme.dimensions(composer).horizontalPadding,
                                0.0f, 2
                            ),
                            "description"
                        ),
                        descriptionColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        descriptionStyle, composer, 0, 0, 131064
                    )
                    if (!(1.0f > 0.0)) {
                        h0.a.a("invalid weight; must be greater than zero")
                    }
                    // This spacer sits between the texts and the optional call-to-action button.
                    g0.c_2.g(composer, g0.i1_2(1.0f, true))
                    val callToAction = item.callToAction
                    // A missing call-to-action still opens and closes a Y pair, using a constant
                    // that differs by one from the non-null branch. The two cases are therefore
                    // kept apart.
                    if (callToAction == null) {
                        composerImpl.Y(-1943511697)
                        composerImpl.p(false)
                    } else {
                        composerImpl.Y(-1943511696)
                        // The Boolean or evaluates both sides, so f runs for onCallToAction and
                        // for callToAction on every run. The click lambda is rebuilt when either
                        // one changes.
                        val clickChanged = composerImpl.f(onCallToAction) or composerImpl.f(callToAction)
                        var onClick = composerImpl.L()
                        if (clickChanged || onClick === emptyValue) {
                            // The stored ClickLambda holds onCallToAction and callToAction. The
                            // button receives it as a plain Function0.
                            onClick = ClickLambda(onCallToAction, callToAction, 1)
                            composerImpl.j0(onClick)
                        }
                        PostPlayComponents.callToActionButton(
                            callToAction, onClick as Function0<Unit>,
                            g0.c_2.E(modifierCompanion, Theme.dimensions(composer).horizontalPadding, 0.0f, 2),
                            composer, 0
                        )
                        composerImpl.p(false)
                    }
                    // The last spacer in the column is as high as the a field of
                    // bottomHeight.value. Its size follows whatever value bottomHeight currently
                    // holds.
                    g0.c_2.g(composer, g0.f2_2.d(modifierCompanion, (bottomHeight.value as x3.f_2).a))
                    // Closes the scrolling column. The bottom bar that follows becomes a sibling
                    // of the column, not a child.
                    composerImpl.p(true)
                    // The bottom bar gets a background colour with f2.d0_2.b, fills the width, and
                    // is placed by boxScope.a with y1.c_2.h.
                    val bottomModifier = boxScope.a(
                        g0.f2_2.c(a0.u_2.e(modifierCompanion, Theme.colors(composer).background(), f2.d0_2.b), 1.0f),
                        y1.c_2.h
                    )
                    // The positioning callback is rebuilt only when density changes. It captures
                    // bottomHeight, the same holder that the spacer above reads.
                    val densityChanged = composerImpl.f(density)
                    var onPositioned = composerImpl.L()
                    if (densityChanged || onPositioned === emptyValue) {
                        onPositioned = a1.t1_2(density, bottomHeight, 5)
                        composerImpl.j0(onPositioned)
                    }
                    // x2.z_2.m attaches the callback to the bar's modifier before the modifier is
                    // materialized.
                    val positionedModifier = x2.z_2.m(bottomModifier, onPositioned as Function1<Any?, Unit>)
                    val bottomPolicy = g0.w_2.a(verticalArrangement, horizontalAlignment, composer, 48)
                    val bottomKeyHash = composerImpl.T.hashCode()
                    val bottomLocals = composerImpl.l()
                    val bottomMaterialized = y1.a.c(composer, positionedModifier)
                    composerImpl.c0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.m0()
                    }
                    h1.h_2.H(composer, bottomPolicy, setMeasurePolicy)
                    h1.h_2.H(composer, bottomLocals, setLocals)
                    // The bottom column writes its key hash through NodeUpdates.setKeyHash instead
                    // of the H and D pair used for the scrolling column.
                    NodeUpdates.setKeyHash(bottomKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    h1.h_2.H(composer, bottomMaterialized, setModifier)
                    // The continue button is the only child of the bottom column. The p(true)
                    // after it closes that column.
                    PostPlayComponents.continueButton(onContinue, composer, 0)
                    composerImpl.p(true)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            // Variant 6 returns a modifier. o1 is the incoming modifier, and the branch's own
            // Y(-2009971361) is closed by p(false) just before the return.
            6 -> {
                // Modifier factory: clickable with semantics description and test tag.
                var interactionSource = first as e0.k_2?
                val onClick = second as Function0<Unit>
                var contentDescription = third as String?
                val testTag = fourth as String?
                val indication = fifth as a0.w1_2?
                val modifier = o1 as y1.r_2
                val composer = o2 as h1.n_2
                val composerImpl = composer as h1.i0_2
                composerImpl.Y(-2009971361)
                // When no interaction source is given, the value in the slot is used. If the slot
                // is still empty, the result of a0.d0_2.e(composerImpl) is used instead. Both
                // cases sit inside their own Y pair.
                if (interactionSource == null) {
                    composerImpl.Y(1377321724)
                    val remembered = composerImpl.L()
                    interactionSource =
                        (if (remembered === emptyValue) a0.d0_2.e(composerImpl) else remembered) as e0.k_2
                } else {
                    composerImpl.Y(1152807739)
                }
                composerImpl.p(false)
                // The or operator runs f on all three values every time. A change in any one of
                // them rebuilds the clickable.
                val clickChanged =
                    composerImpl.f(onClick) or composerImpl.f(interactionSource) or composerImpl.f(indication)
                var clickable = composerImpl.L()
                // The clickable modifier is keyed on the click callback, the interaction source
                // and the indication; a change to any of them rebuilds it.
                if (clickChanged || clickable === emptyValue) {
                    // The clickable is built on modifierCompanion, not on the incoming modifier.
                    // It is joined to the incoming one only at the end through modifier.j.
                    clickable = androidx.compose.foundation.b_2.b(
                        modifierCompanion, interactionSource, indication, false, null, null, onClick, 28
                    )
                    composerImpl.j0(clickable)
                }
                val clickableModifier = clickable as y1.r_2
                // A null description is replaced before it is compared and captured, so
                // DescriptionLambda always receives a non-null string.
                if (contentDescription == null) {
                    contentDescription = ""
                }
                val descriptionChanged = composerImpl.f(contentDescription)
                var semanticsBlock = composerImpl.L()
                // The semantics block is rebuilt only when the description changes or its slot is
                // empty.
                if (descriptionChanged || semanticsBlock === emptyValue) {
                    semanticsBlock = DescriptionLambda(contentDescription, 6)
                    composerImpl.j0(semanticsBlock)
                }
                // The chain runs in this order: clickable, then h3.p_2.c with false and the
                // semantics block, then testTag. That whole chain is appended after the incoming
                // modifier.
                val result = modifier.j(
                    ModifierExtensions.testTag(
                        h3.p_2.c(clickableModifier, false, semanticsBlock as Function1<Any?, Unit>), testTag
                    )
                )
                composerImpl.p(false)
                return result
            }
            // Variant 7 follows the same layout as variant 5, but its captured values are read in
            // a different order. second is density and third is a single onAction shared by all
            // action buttons.
            7 -> {
                // Part-complete screen: label, texts, optional actions and a measured bottom bar.
                val item = first as PartCompleteItem
                val density = second as x3.c_2
                val onAction = third as Function0<Unit>
                val bottomHeight = fourth as h1.b1_2
                val onContinue = fifth as Function0<Unit>
                val scope = o1 as g0.u_2
                val composer = o2 as h1.n_2
                var changed = o3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as h1.i0_2).f(scope)) 4 else 2
                }
                val shouldRender = (changed and 0x13) != 18
                val skipBit = changed and 1
                val composerImpl = composer as h1.i0_2
                if (composerImpl.O(skipBit, shouldRender)) {
                    val imageUrl = item.imageUrl
                    // The header image is optional here. A null imageUrl still opens and closes a
                    // Y pair with its own constant.
                    if (imageUrl == null) {
                        composerImpl.Y(-187926631)
                        composerImpl.p(false)
                    } else {
                        composerImpl.Y(-187926630)
                        ImageViews.headerImage(
                            g0.f2_2.d(g0.f2_2.c(modifierCompanion, 1.0f), 600), false, imageUrl, composer, 6, 2
                        )
                        composerImpl.p(false)
                    }
                    val columnModifier = g0.f2_2.c(
                        g0.f2_2.a(
                            a0.u_2.p(modifierCompanion, a0.u_2.o(composer), true), Float.NaN,
                            (scope as g0.v_2).c()
                        ),
                        1.0f
                    )
                    val horizontalAlignment = y1.c_2.n
                    val verticalArrangement = g0.i_2.c
                    val columnPolicy = g0.w_2.a(verticalArrangement, horizontalAlignment, composer, 48)
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.l()
                    val materialized = y1.a.c(composer, columnModifier)
                    val constructor = z2.g_2.b
                    composerImpl.c0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.m0()
                    }
                    val setMeasurePolicy = z2.g_2.g
                    h1.h_2.H(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = z2.g_2.f
                    h1.h_2.H(composer, locals, setLocals)
                    val setKeyHash = z2.g_2.j
                    h1.h_2.H(composer, keyHash, setKeyHash)
                    val applyKeyHash = z2.g_2.k
                    h1.h_2.D(composer, applyKeyHash)
                    val setModifier = z2.g_2.d
                    h1.h_2.H(composer, materialized, setModifier)
                    // This branch places a spacer both before the label and after the description.
                    // Both are built with g0.i1_2 and true.
                    if (!(1.0f > 0.0)) {
                        h0.a.a("invalid weight; must be greater than zero")
                    }
                    g0.c_2.g(composer, g0.i1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))
                    // The label text comes from a string resource. Its colour is chosen by
                    // PartCompleteComponents from the item's light and dark colours.
                    val label = com.bumptech.glide.f_2.a0(composer, R.string.new_ic_post_part_congratulations)
                    val labelStyle = Theme.typography(composer).label
                    val labelColor = PartCompleteComponents.labelColor(item.lightColor, item.darkColor, composer)
                    a6_2.b(
                        label,
                        ModifierExtensions.testTag(
                            g0.c_2.E(
                                g0.f2_2.c(modifierCompanion, 1.0f), Theme.dimensions(composer).horizontalPadding,
                                0.0f, 2
                            ),
                            "congratulationsLabel"
                        ),
                        labelColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer,
                        0, 0, 131064
                    )
                    // labelSpacing separates the label from the title, and sectionSpacing
                    // separates the title from the description.
                    g0.c_2.g(composer, g0.f2_2.d(modifierCompanion, Theme.dimensions(composer).labelSpacing))
                    val title = item.title
                    val titleStyle = Theme.typography(composer).title
                    val titleColor = Theme.colors(composer).primaryText()
                    a6_2.b(
                        title,
                        ModifierExtensions.testTag(
                            g0.c_2.E(
                                g0.f2_2.c(modifierCompanion, 1.0f), Theme.dimensions(composer).horizontalPadding,
                                0.0f, 2
                            ),
                            "title"
                        ),
                        titleColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                        0, 0, 131064
                    )
                    g0.c_2.g(composer, g0.f2_2.d(modifierCompanion, Theme.dimensions(composer).sectionSpacing))
                    val description = item.description
                    val descriptionStyle = Theme.typography(composer).body
                    val descriptionColor = Theme.colors(composer).secondaryText()
                    a6_2.b(
                        description,
                        ModifierExtensions.testTag(
                            g0.c_2.E(
                                g0.f2_2.c(modifierCompanion, 1.0f), Theme.dimensions(composer).horizontalPadding,
                                0.0f, 2
                            ),
                            "description"
                        ),
                        descriptionColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        descriptionStyle, composer, 0, 0, 131064
                    )
                    if (!(1.0f > 0.0)) {
                        h0.a.a("invalid weight; must be greater than zero")
                    }
                    g0.c_2.g(composer, g0.i1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))
                    // Both branches open a Y call, and the single p(false) after them closes
                    // whichever one ran. When nextAction is present, its button is followed by a
                    // sectionSpacing spacer.
                    val nextAction = item.nextAction
                    if (nextAction == null) {
                        composerImpl.Y(-622692246)
                    } else {
                        composerImpl.Y(-622692245)
                        PartCompleteComponents.nextActionButton(
                            item.source, nextAction, onAction,
                            g0.c_2.E(modifierCompanion, Theme.dimensions(composer).horizontalPadding, 0.0f, 2),
                            composer, 0
                        )
                        g0.c_2.g(composer, g0.f2_2.d(modifierCompanion, Theme.dimensions(composer).sectionSpacing))
                    }
                    composerImpl.p(false)
                    // Unlike the block above, each branch here closes its own Y call. The
                    // call-to-action button is followed by a buttonSpacing spacer.
                    val callToAction = item.callToAction
                    if (callToAction == null) {
                        composerImpl.Y(-622256696)
                        composerImpl.p(false)
                    } else {
                        composerImpl.Y(-622256695)
                        PartCompleteComponents.callToActionButton(
                            item.source, callToAction, onAction,
                            g0.c_2.E(modifierCompanion, Theme.dimensions(composer).horizontalPadding, 0.0f, 2),
                            composer, 0
                        )
                        g0.c_2.g(composer, g0.f2_2.d(modifierCompanion, Theme.dimensions(composer).buttonSpacing))
                        composerImpl.p(false)
                    }
                    // As in variant 5, the bottom spacer takes its height from bottomHeight.value.
                    // p(true) then closes the column.
                    g0.c_2.g(composer, g0.f2_2.d(modifierCompanion, (bottomHeight.value as x3.f_2).a))
                    composerImpl.p(true)
                    val bottomModifier = boxScope.a(
                        g0.f2_2.c(a0.u_2.e(modifierCompanion, Theme.colors(composer).background(), f2.d0_2.b), 1.0f),
                        y1.c_2.h
                    )
                    // This callback is also rebuilt only when density changes. Here a1.t1_2 gets 6
                    // as its last argument, where variant 5 passes 5.
                    val densityChanged = composerImpl.f(density)
                    var onPositioned = composerImpl.L()
                    if (densityChanged || onPositioned === emptyValue) {
                        onPositioned = a1.t1_2(density, bottomHeight, 6)
                        composerImpl.j0(onPositioned)
                    }
                    val positionedModifier = x2.z_2.m(bottomModifier, onPositioned as Function1<Any?, Unit>)
                    val bottomPolicy = g0.w_2.a(verticalArrangement, horizontalAlignment, composer, 48)
                    val bottomKeyHash = composerImpl.T.hashCode()
                    val bottomLocals = composerImpl.l()
                    val bottomMaterialized = y1.a.c(composer, positionedModifier)
                    composerImpl.c0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.m0()
                    }
                    h1.h_2.H(composer, bottomPolicy, setMeasurePolicy)
                    h1.h_2.H(composer, bottomLocals, setLocals)
                    NodeUpdates.setKeyHash(bottomKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    h1.h_2.H(composer, bottomMaterialized, setModifier)
                    // The bottom buttons receive the shared onAction, onContinue and
                    // item.bottomState.
                    PartCompleteComponents.bottomButtons(0, composer, onAction, onContinue, item.bottomState)
                    composerImpl.p(true)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            else -> {
                // Modifier factory: clickable item labelled by its accessibility text or name.
                val accessibilityLabel = first as String?
                val itemName = second as String?
                val tag = third as String?
                val onClick = fourth as Function0<Unit>
                // The fallback branch serves every variant not listed above. It uses o1 as the
                // incoming modifier, ignores o3, and returns the modifier from clickableItem.
                val indication = fifth as a0.w1_2?
                val modifier = o1 as y1.r_2
                val composer = o2 as h1.n_2
                val composerImpl = composer as h1.i0_2
                composerImpl.Y(1486507083)
                // The accessibility label is used whenever it is non-null. Otherwise a0.d0_2.n
                // builds the label from the "FlyoverItem " prefix and itemName.
                val result = ModifierExtensions.clickableItem(
                    modifier,
                    if (accessibilityLabel == null) a0.d0_2.n("FlyoverItem ", itemName) else accessibilityLabel,
                    tag, onClick, indication, null, 16
                )
                // Closes the Y(1486507083) opened at the start of this branch, before the modifier
                // is returned.
                composerImpl.p(false)
                return result
            }
        }
    }
}
