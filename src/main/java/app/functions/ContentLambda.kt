/*
 * Builds one of fifteen UI pieces, chosen by the integer kind, through a single three-argument
 * invoke that every piece shares. Most kinds take a composer in o2 and a bit mask in o4, and add
 * text, icons, buttons or layout nodes that all forward the same nullable onAction callback. Kinds
 * 0, 3, 4 and 11 return a value computed from their inputs and onAction, and kind 5 is a measure
 * step whose inputs are a scope, a measurable and constraints. Kind 8 builds a second instance
 * with kind 9 and hands it on as nested content. Every other kind returns Unit.
 */
package app.functions

import actions.ActionLambda
import button.ButtonComposables
import callbacks.ModifierLambda
import app.theme.AppTypography
import app.ui.typography.CustomTypography
import designsystem.IconTint
import designsystem.Spacing
import designsystem.Spacings
import divider.HorizontalDivider
import emptystate.ListItemRow
import app.action2.ExploreScreens
import footer.FooterLambda
import functional.Factory3
import header.HeaderLambda
import ui.iconbutton.PillBarKt
import app.ui.card.CardComposables
import listitem.CardSize
import listitem.ListItemGroupScope
import app.library2.LibraryComposables
import app.mylibrary.ui.MyLibraryViewKt
import org.quasania.android.R
import palette.Palette
import app.theme.Palettes
import properties.PropertiesLambda
import semantics.SemanticsLambda
import app.favorites.TextComposable
import presentation.PresentationUtils
import kotlin.jvm.functions.Function1

// Composable lambdas sharing one class; [kind] selects which body runs.
class ContentLambda(
    val kind: Int,
    val onAction: (() -> Any?)?,
) : Factory3 {

    /**
     * The meaning of o1, o2 and o4 depends on kind: o1 is padding, a base modifier, a float, a
     * measure scope or a group scope; o2 is the composer in every kind except 5; o4 is an Int mask
     * except in kind 5, where it is the constraints. Any kind outside 0..14 falls to the else
     * branch.
     */
    override fun invoke(o1: Any?, o2: Any?, o4: Any?): Any? = when (kind) {
        0 -> {
            val composer = o2 as h1.i0_2
            composer.Y(-756081143)
            // Kind 0 uses neither o1 nor o4, so the result depends only on the composer and
            // onAction.
            val indication = composer.j(a0.t1_2.a) as a0.w1_2?
            var interactionSource: e0.k_2? = null
            // A non-null indication leaves interactionSource null, so only one of the two values
            // is looked up; the else branch supplies an interaction source instead.
            if (indication != null) {
                composer.Y(-1604682242)
            } else {
                composer.Y(-1604549624)
                val cached = composer.L()
                // A value from L that is identical to h1.m.a is replaced by a0.d0_2.e(composer);
                // any other value is cast and used as stored.
                interactionSource = (if (cached === h1.m.a) a0.d0_2.e(composer) else cached) as e0.k_2?
            }
            composer.p(false)
            // The modifier is returned from invoke after the second p(false), which follows the Y
            // at the start of this branch in the same way the inner p(false) follows the branch Y.
            val result = androidx.compose.foundation.b_2.a(
                y1.o_2.b,
                interactionSource,
                indication,
                true,
                null,
                null,
                onAction,
            )
            composer.p(false)
            result
        }

        1 -> {
            val paddingValues = o1 as g0.u1_2
            val composer = o2 as h1.n_2
            var changedFlags = o4 as Int
            // The extra bits are added only when bits 1 and 2 are both clear; for example, an
            // incoming 0 becomes 4 if f reports a change for paddingValues and 2 if it does not.
            if ((changedFlags and 6) == 0) {
                changedFlags =
                    changedFlags or if ((composer as h1.i0_2).f(paddingValues)) 4 else 2
            }
            val composerImpl = composer as h1.i0_2
            // The second argument is false only when the mask masked by 19 equals 18; for example,
            // 18 gives false, while 19, 2 and 4 give true. When O returns false, the else branch
            // calls R and nothing is emitted.
            if (composerImpl.O(changedFlags and 1, (changedFlags and 19) != 18)) {
                // The incoming padding is applied first, then screenPadding is added horizontally
                // through E with the flag 2.
                val inner = g0.c_2.E(
                    g0.c_2.B(g0.f2_2.c, paddingValues),
                    PresentationUtils.spacing(composer).screenPadding,
                    0.0f,
                    2,
                )
                val measurePolicy = g0.w_2.a(g0.i_2.c, y1.c_2.n, composer, 48)
                val hashCode = composerImpl.T.hashCode()
                val compositionLocalScope = composerImpl.l()
                val placeable = y1.a.c(composer, inner)
                // Emit the layout node, then set its measure policy, locals, key and modifier.
                val nodeFactory = z2.g_2.b
                composerImpl.c0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.m0()
                }
                h1.h_2.H(composer, measurePolicy, z2.g_2.g)
                h1.h_2.H(composer, compositionLocalScope, z2.g_2.f)
                h1.h_2.H(composer, hashCode, z2.g_2.j)
                h1.h_2.D(composer, z2.g_2.k)
                h1.h_2.H(composer, placeable, z2.g_2.d)
                // This first weighted spacer is matched by a second one after the description, so
                // the icon and text block sits between two spacers of equal weight 1.0f.
                if (!(1.0f > 0.0)) h0.a.a("invalid weight; must be greater than zero")
                g0.c_2.g(composer, g0.i1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))
                val painter = cn.e_2.U(R.drawable.ic_google_health, composer, 0)
                val padding = PresentationUtils.spacing(composer).iconSize
                val iconModifier = g0.f2_2.l(y1.o_2.b, padding)
                // The tint stays null unless the IconTint.Local value is true, and the as Boolean
                // cast throws if that value is not a Boolean.
                var tint: f2.m? = null
                if (composerImpl.j(IconTint.Local) as Boolean) {
                    composerImpl.Y(917813719)
                    tint = f2.m(PresentationUtils.colors(composer).iconTint(), 5)
                    composerImpl.p(false)
                } else {
                    composerImpl.Y(917906564)
                    composerImpl.p(false)
                }
                a0.u_2.b(painter, null, iconModifier, null, null, 0.0f, tint, composer, 56, 56)
                val iconSpacer = PresentationUtils.spacing(composer).sectionSpacing
                g0.c_2.g(composer, g0.f2_2.d(y1.o_2.b, iconSpacer))
                // The title, description and button texts each come from a string resource and
                // each get sectionSpacing or screenPadding as bottom padding, with the 7 flag
                // passed to G.
                val titleText = com.bumptech.glide.f_2.a0(composer, R.string.health_connect_setup)
                val typographyD = PresentationUtils.typography(composer).title
                val textColor = PresentationUtils.colors(composer).textPrimary()
                val titleBottomPadding = PresentationUtils.spacing(composer).sectionSpacing
                val titleModifier = g0.c_2.G(y1.o_2.b, 0.0f, 0.0f, 0.0f, titleBottomPadding, 7)
                e1.a6_2.b(
                    titleText, titleModifier, textColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    typographyD, composer, 0, 0, 131064,
                )
                val bodyText = com.bumptech.glide.f_2.a0(composer, R.string.health_connect_setup_description)
                // Unlike the title, which uses the typography title style directly, the
                // description style is derived from the typography body through k3.x0_2.a.
                val typographyH = k3.x0_2.a(
                    PresentationUtils.typography(composer).body, 0L, 0L, null, null, 0L, 3, 0L, null, null, 16744447,
                )
                val descColor = PresentationUtils.colors(composer).textSecondary()
                val descBottomPadding = PresentationUtils.spacing(composer).sectionSpacing
                val descModifier = g0.c_2.G(y1.o_2.b, 0.0f, 0.0f, 0.0f, descBottomPadding, 7)
                e1.a6_2.b(
                    bodyText, descModifier, descColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    typographyH, composer, 0, 0, 131064,
                )
                // This second weighted spacer, again with weight 1.0f, places the button after the
                // leftover space below the text.
                if (!(1.0f > 0.0)) h0.a.a("invalid weight; must be greater than zero")
                g0.c_2.g(composer, g0.i1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))
                val buttonText = com.bumptech.glide.f_2.a0(composer, R.string.health_connect_setup_button)
                // The button modifier starts from y1.o_2.b scaled by 1.0f through f2_2.c, is
                // passed through t, and then gets screenPadding as bottom padding.
                val buttonModifier = g0.c_2.G(
                    g0.c_2.t(g0.f2_2.c(y1.o_2.b, 1.0f)),
                    0.0f,
                    0.0f,
                    0.0f,
                    PresentationUtils.spacing(composer).screenPadding,
                    7,
                )
                // The button forwards onAction unchanged; a null onAction is passed through as it
                // is.
                ButtonComposables.primaryButton(buttonText, onAction, false, false, buttonModifier, null, composer, 0, 44)
                composerImpl.p(true)
            } else {
                composerImpl.R()
            }
            Unit
        }

        2 -> {
            val composer = o2 as h1.n_2
            val mask = o4 as Int
            val composerImpl = composer as h1.i0_2
            // Here the test uses 17 and 16 rather than 19 and 18, because this kind reads no o1
            // flag bits; a mask of 16 yields false and 17 yields true.
            if (composerImpl.O(mask and 1, (mask and 17) != 16)) {
                val title = com.bumptech.glide.f_2.a0(composer, R.string.community_username_terms_1)
                val typographyJ = (composerImpl.j(CustomTypography.Local) as AppTypography).caption
                val primaryText = composerImpl.j(Palettes.Local) as Palette
                // The first sentence has no modifier, so only the second text, below, receives
                // onAction.
                e1.a6_2.b(
                    title, null, primaryText.textSecondary(), null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    typographyJ, composer, 0, 0, 131066,
                )
                // The text spacer between the two sentences uses textSpacing from Spacings.Local
                // through f2_2.q, not sectionSpacing.
                val spaceBetween = (composerImpl.j(Spacings.Local) as Spacing).textSpacing
                g0.c_2.g(composer, g0.f2_2.q(y1.o_2.b, spaceBetween))
                val linkText = com.bumptech.glide.f_2.a0(composer, R.string.community_username_terms_2)
                val linkStyle = (composerImpl.j(CustomTypography.Local) as AppTypography).caption
                val linkColor = (composerImpl.j(Palettes.Local) as Palette).textSecondary()
                // The clickable modifier is tagged "termsOfService" and calls onAction; the link
                // text uses the same caption and textSecondary colour as the first text but adds
                // o3.r_2.m and v3.l.c as extra style arguments.
                val linkModifier = LibraryComposables.clickable(
                    y1.o_2.b,
                    "termsOfService",
                    null,
                    onAction,
                    null,
                    null,
                    18,
                )
                e1.a6_2.b(
                    linkText, linkModifier, linkColor, null, 0L, o3.r_2.m, 0L, v3.l.c, null, 0L, 0, false, 0, 0, null,
                    linkStyle, composer, 806879232, 0, 130488,
                )
            } else {
                composerImpl.R()
            }
            Unit
        }

        3 -> {
            // Kinds 3 and 4 differ only in the key passed to Y; both wrap the incoming modifier
            // with the "reset_filter" tag, the reset-filter description and onAction.
            val base = o1 as y1.r_2
            val composer = o2 as h1.i0_2
            composer.Y(1126724208)
            val result = LibraryComposables.contentDescription(
                base,
                "reset_filter",
                com.bumptech.glide.f_2.a0(composer, R.string.content_description_reset_filter),
                onAction,
                4,
            )
            composer.p(false)
            result
        }

        4 -> {
            val base = o1 as y1.r_2
            val composer = o2 as h1.i0_2
            composer.Y(-73029442)
            val result = LibraryComposables.contentDescription(
                base,
                "reset_filter",
                com.bumptech.glide.f_2.a0(composer, R.string.content_description_reset_filter),
                onAction,
                4,
            )
            composer.p(false)
            result
        }

        5 -> {
            val measureScope = o1 as x2.r0_2
            val measurable = o2 as x2.o0_2
            val constraints = o4 as x3.a
            // onAction must be non-null for this kind, because the !! throws NullPointerException
            // otherwise; its result is cast to x3.f_2, and field a of that value is used as the
            // minimum height.
            val minHeightDp = (onAction!!.invoke() as x3.f_2).a
            // A value equal to Float.NaN contributes 0; any other value is converted through s0
            // before being combined with constraints.a.
            val minHeight = x3.b_2.f(
                if (!x3.f_2.b(minHeightDp, Float.NaN)) measureScope.s0(minHeightDp) else 0,
                constraints.a,
            )
            // The measurable is measured once, with constraints rebuilt from constraints.a and the
            // computed minHeight.
            val placeable = measurable.A(x3.a.a(constraints.a, 0, 0, minHeight, 0, 11))
            // The result of Q is the value of this branch, so invoke returns it in place of Unit.
            x2.r0_2.Q(measureScope, placeable.a_2, placeable.b, a0.e2_2(placeable, 4))
        }

        6 -> {
            val composer = o2 as h1.i0_2
            val mask = o4 as Int
            // The order is a sectionSpacing spacer, then a divider, then the empty view, then a
            // row that receives onAction.
            if (composer.O(mask and 1, (mask and 17) != 16)) {
                val headerPadding = (composer.j(Spacings.Local) as Spacing).sectionSpacing
                g0.c_2.g(composer, g0.f2_2.d(y1.o_2.b, headerPadding))
                HorizontalDivider.divider(null, 0L, 0.0f, null, composer, 0, 15)
                // The empty view gets screenPadding twice, once as top padding through G with flag
                // 13 and once horizontally through E, and takes its title and description from the
                // my_library_v3 strings.
                ListItemRow.emptyView(
                    g0.c_2.E(
                        g0.c_2.G(y1.o_2.b, 0.0f, (composer.j(Spacings.Local) as Spacing).screenPadding, 0.0f, 0.0f, 13),
                        (composer.j(Spacings.Local) as Spacing).screenPadding,
                        0.0f,
                        2,
                    ),
                    com.bumptech.glide.f_2.a0(composer, R.string.my_library_v3_empty_view_title),
                    null,
                    null,
                    0L,
                    com.bumptech.glide.f_2.a0(composer, R.string.my_library_v3_empty_view_description),
                    null,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    2012,
                )
                MyLibraryViewKt.viewItemRow(onAction, null, composer, 0)
            } else {
                composer.R()
            }
            Unit
        }

        7 -> {
            val composer = o2 as h1.n_2
            val mask = o4 as Int
            val composerImpl = composer as h1.i0_2
            if (composerImpl.O(mask and 1, (mask and 17) != 16)) {
                // This row-style node holds the weighted "Explore" headline text followed by the
                // search icon button.
                val measurePolicy = g0.a2_2.a(g0.i_2.a, y1.c_2.k, composer, 48)
                val hashCode = composerImpl.T.hashCode()
                val compositionLocalScope = composerImpl.l()
                val placeable = y1.a.c(composer, y1.o_2.b)
                // Emit the layout node, then set its measure policy, locals, key and modifier.
                val nodeFactory = z2.g_2.b
                composerImpl.c0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.m0()
                }
                h1.h_2.H(composer, measurePolicy, z2.g_2.g)
                h1.h_2.H(composer, compositionLocalScope, z2.g_2.f)
                h1.h_2.H(composer, hashCode, z2.g_2.j)
                h1.h_2.D(composer, z2.g_2.k)
                h1.h_2.H(composer, placeable, z2.g_2.d)
                if (!(1.0f > 0.0)) h0.a.a("invalid weight; must be greater than zero")
                val weightModifier = g0.i1_2(1.0f, true)
                // SemanticsLambda(28) is created only when L returns h1.m.a and is then stored
                // through j0; unlike the else branch, it is not rebuilt when onAction changes.
                var clickWrapper = composerImpl.L()
                if (clickWrapper === h1.m.a) {
                    clickWrapper = SemanticsLambda(28)
                    composerImpl.j0(clickWrapper)
                }
                // The text modifier combines the 1.0f weight with the stored SemanticsLambda, so
                // the headline takes the width the icon button leaves.
                val clickableReceiver = h3.p_2.c(weightModifier, false, clickWrapper as Function1<Any?, Any?>)
                val exploreText = com.bumptech.glide.f_2.a0(composer, R.string.menu_explore)
                val typographyC = (composerImpl.j(CustomTypography.Local) as AppTypography).headline
                val onDarkText = (composerImpl.j(Palettes.Local) as Palette).textPrimary()
                e1.a6_2.b(
                    exploreText, clickableReceiver, onDarkText, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, typographyC, composer, 0, 0, 131064,
                )
                val iconPainter = com.bumptech.glide.g_2.P(R.drawable.ic_magnifying_glass, composer, 6)
                val contentDesc = com.bumptech.glide.f_2.a0(composer, R.string.content_description_search)
                // Only the icon button receives onAction; the headline text itself does not call
                // it.
                PillBarKt.PrimaryIconButton(3072, composer, contentDesc, onAction, iconPainter, y1.o_2.b)
                composerImpl.p(true)
            } else {
                composerImpl.R()
            }
            Unit
        }

        8 -> {
            // Kind 8 uses the same flag scheme as kind 1, with f checking innerPadding, and pads
            // the box horizontally by contentPadding.
            val innerPadding = o1 as g0.u1_2
            val composer = o2 as h1.n_2
            var padFlags = o4 as Int
            if ((padFlags and 6) == 0) {
                padFlags = padFlags or if ((composer as h1.i0_2).f(innerPadding)) 4 else 2
            }
            val composerImpl = composer as h1.i0_2
            if (composerImpl.O(padFlags and 1, (padFlags and 19) != 18)) {
                val padding = g0.c_2.E(
                    g0.c_2.B(y1.o_2.b, innerPadding),
                    (composerImpl.j(Spacings.Local) as Spacing).contentPadding,
                    0.0f,
                    2,
                )
                val measurePolicy = g0.p_2.d(y1.c_2.a, false)
                val hashCode = composerImpl.T.hashCode()
                val compositionLocalScope = composerImpl.l()
                val placeable = y1.a.c(composerImpl, padding)
                // Emit the layout node, then set its measure policy, locals, key and modifier.
                val nodeFactory = z2.g_2.b
                composerImpl.c0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.m0()
                }
                h1.h_2.H(composerImpl, measurePolicy, z2.g_2.g)
                h1.h_2.H(composerImpl, compositionLocalScope, z2.g_2.f)
                h1.h_2.H(composerImpl, hashCode, z2.g_2.j)
                h1.h_2.D(composerImpl, z2.g_2.k)
                h1.h_2.H(composerImpl, placeable, z2.g_2.d)
                // A new ContentLambda with kind 9 and the same onAction is passed to r1.d_2.e as
                // the group content, so kind 9 runs with the ListItemGroupScope that listItemGroup
                // supplies.
                val groupKey = r1.d_2.e(-828427546, ContentLambda(9, onAction), composerImpl)
                CardComposables.listItemGroup(null, groupKey, composerImpl, 48, 1)
                composerImpl.p(true)
            } else {
                composerImpl.R()
            }
            Unit
        }

        9 -> {
            val groupScope = o1 as ListItemGroupScope
            val composer = o2 as h1.n_2
            val mask = o4 as Int
            val cardTitle = com.bumptech.glide.f_2.a0(composer, R.string.manage_my_subscriptions)
            // mask and 14 keeps only bits 1 to 3 of the incoming mask; for example, 22 becomes 6.
            // groupScope is passed as the last content argument, and the card title comes from
            // manage_my_subscriptions.
            CardComposables.listItemCard(
                null,
                onAction,
                cardTitle,
                null,
                null,
                null,
                0.0f,
                0.0f,
                null,
                null,
                null,
                CardSize.Small,
                false,
                false,
                groupScope,
                composer,
                0,
                196608,
                mask and 14,
                1015801,
            )
            Unit
        }

        10 -> {
            // o1 is a Float dimension here, and bits 2 and 4 are set from whether c reports a
            // change for it.
            val dimen = o1 as Float
            val composer = o2 as h1.n_2
            var modFlags = o4 as Int
            if ((modFlags and 6) == 0) {
                modFlags = modFlags or if ((composer as h1.i0_2).c(dimen)) 4 else 2
            }
            val composerImpl = composer as h1.i0_2
            if (composerImpl.O(modFlags and 1, (modFlags and 19) != 18)) {
                val label = com.bumptech.glide.f_2.a0(composer, R.string.skip)
                // The base modifier comes from boxOf with ModifierLambda(21), then gets
                // smallPadding horizontally and is passed through w before being applied to the
                // button.
                val baseModifier = LibraryComposables.boxOf(
                    y1.o_2.b,
                    androidx.glance.appwidget.protobuf.a1_2.K0(composer),
                    ModifierLambda(21),
                    composer,
                    6,
                )
                val horizontalPadding = (composerImpl.j(Spacings.Local) as Spacing).smallPadding
                val padded = g0.c_2.E(baseModifier, horizontalPadding, 0.0f, 2)
                val wrapped = g0.c_2.w(padded)
                // Shifting left by 3 and masking with 112 moves bits 1 to 3 up to bits 4 to 6; for
                // example, 4 becomes 32 and 2 becomes 16.
                TextComposable.textButton(label, dimen, onAction, wrapped, false, composer, (modFlags shl 3) and 112)
            } else {
                composerImpl.R()
            }
            Unit
        }

        11 -> {
            // Like kinds 3 and 4, but the modifier is tagged "removeAllDownloadsButton", gets the
            // remove-all-downloads label and passes 8 as the final argument.
            val base = o1 as y1.r_2
            val composer = o2 as h1.i0_2
            composer.Y(-1103322040)
            val result = LibraryComposables.labeledAction(
                base,
                "removeAllDownloadsButton",
                com.bumptech.glide.f_2.a0(composer, R.string.remove_all_downloads),
                onAction,
                8,
            )
            composer.p(false)
            result
        }

        12 -> {
            val composer = o2 as h1.i0_2
            val mask = o4 as Int
            if (composer.O(mask and 1, (mask and 17) != 16)) {
                // Kinds 12, 13 and 14 only gate on the mask and hand onAction to one composable
                // each; kind 14 is also the default of the secondary constructor.
                HeaderLambda.showEmptyState(onAction, composer, 0)
            } else {
                composer.R()
            }
            Unit
        }

        13 -> {
            val composer = o2 as h1.i0_2
            val mask = o4 as Int
            if (composer.O(mask and 1, (mask and 17) != 16)) {
                ExploreScreens.ActionButton(onAction, composer, 0)
            } else {
                composer.R()
            }
            Unit
        }

        14 -> {
            val composer = o2 as h1.i0_2
            val mask = o4 as Int
            if (composer.O(mask and 1, (mask and 17) != 16)) {
                FooterLambda.newPlaylistButton(onAction, composer, 0)
            } else {
                composer.R()
            }
            Unit
        }

        else -> {
            // The else branch handles every kind outside 0..14 and draws a "Save" text that calls
            // onAction.
            val composer = o2 as h1.n_2
            val mask = o4 as Int
            val composerImpl = composer as h1.i0_2
            if (composerImpl.O(mask and 1, (mask and 17) != 16)) {
                // When onAction is null, the branch runs only Y and p(false) and draws nothing.
                if (onAction != null) {
                    composerImpl.Y(962134461)
                    val invalid = composerImpl.f(onAction)
                    var clickCallback = composerImpl.L()
                    // The ActionLambda is rebuilt whenever f reports a different onAction, or when
                    // nothing is stored yet, so the click callback always wraps the current
                    // onAction.
                    if (invalid || clickCallback === h1.m.a) {
                        clickCallback = ActionLambda(13, onAction)
                        composerImpl.j0(clickCallback)
                    }
                    val clickableReceiver = androidx.compose.foundation.b_2.c(
                        null,
                        false,
                        clickCallback as () -> Any?,
                        y1.o_2.b,
                        15,
                    )
                    // PropertiesLambda(29) is created once, when L returns h1.m.a, and is then
                    // reused without a dependency check.
                    var clickWrapper = composerImpl.L()
                    if (clickWrapper === h1.m.a) {
                        clickWrapper = PropertiesLambda(29)
                        composerImpl.j0(clickWrapper)
                    }
                    val clickable = h3.p_2.c(clickableReceiver, false, clickWrapper as Function1<Any?, Any?>)
                    val saveText = com.bumptech.glide.f_2.a0(composer, R.string.save)
                    val typographyH = (composerImpl.j(CustomTypography.Local) as AppTypography).body
                    // The Save text is coloured with the palette accent colour and uses the body
                    // style, unlike the textPrimary and textSecondary colours of the other kinds.
                    val textColor = (composerImpl.j(Palettes.Local) as Palette).accent()
                    e1.a6_2.b(
                        saveText, clickable, textColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        typographyH, composer, 0, 0, 131064,
                    )
                } else {
                    composerImpl.Y(959045001)
                }
                composerImpl.p(false)
            } else {
                composerImpl.R()
            }
            Unit
        }
    }

    /**
     * Fixes kind at 14, so an instance built with only a callback always draws the new-playlist
     * button.
     */
    constructor(onAction: (() -> Any?)?) : this(14, onAction)
}
