/*
 * Bundles many unrelated three-argument callbacks into one class, and caseIndex picks which body
 * invoke runs. Most cases take a composer in arg2. Some of them also take the changed flags in
 * arg3 and either emit UI content or call R(). Others take a modifier in arg1, place their work
 * between Y with a per-case constant and p(false), and return a new modifier. The rest are plain
 * data functions (cases 0, 7, 22, 23, 27), and no state is kept between calls except what the
 * composer stores itself.
 */
package app.library2

import adapters.ListAdapter
import android.content.Context
import android.net.Uri
import colors.Palette
import colors.PaletteLocals
import com.braze.enums.BrazeViewBounds
import com.braze.images.DefaultBrazeImageLoader
import content.ContentItem
import dividers.HorizontalDividers
import kotlin.jvm.functions.Function3 as Factory3
import handlers.ClickHandler
import modifiers.ModifierWrappers
import navigation.NavigationHelpers
import org.quasania.android.R
import app.category.PackModel
import playlists.PlaylistModel
import app.course.types.ProgramModel
import app.cache2.PackRepository
import scaffold.Scaffolds
import search.SearchBars
import separators.Separators
import sizes.ContentSizes
import app.content.target.PackTarget
import app.content.target.PlaylistTarget
import app.content.target.ProgramTarget
import app.ui.typography.CustomDimensions
import app.ui.typography.CustomTypography
import theme.DimensionLocals
import theme.TypographyLocals
import titles.TitleSections

// Each case index selects a separate lambda body.
class LibraryComposables(val caseIndex: Int) : Factory3<Any?, Any?, Any?, Any?> {

    /**
     * Builds an instance fixed to case 7, the author-merging tag mapping; the repository argument
     * is not kept in any field.
     */
    constructor(repository: PackRepository) : this(7)

    /**
     * The meaning and type of each argument depends on caseIndex, and every cast is unchecked at
     * compile time, so a caller passing the wrong types for the chosen case gets a
     * ClassCastException here.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // Any index outside 0 to 28 falls through to the else branch, which wraps a modifier like
        // case 28.
        when (caseIndex) {
            0 -> {
                // Unchecked generic casts only check that each argument is a List; a wrong element
                // type fails later, when map reads an element.
                val packModels = arg1 as List<PackModel>
                val playlistModels = arg2 as List<PlaylistModel>
                val programs = arg3 as List<ProgramModel>
                // Order of the result is fixed: all pack targets, then all playlist targets, then
                // all program targets, each group keeping its input order; empty inputs just
                // contribute nothing, e.g. 2 packs, 0 playlists, 1 program give a list of 3.
                val packTargets = packModels.map { PackTarget(it) }
                val playlistTargets = playlistModels.map { PlaylistTarget(it) }
                val mergedTargets = packTargets + playlistTargets
                val programTargets = programs.map { ProgramTarget(it) }
                return mergedTargets + programTargets
            }
            1 -> {
                val composer = arg2 as h1.n_2
                val changed = arg3 as Int
                val composerState = composer as h1.i0_2
                // O gets bit 0 of changed and whether bits 0 and 4 (mask 0x11 = 17) differ from
                // exactly 16; e.g. changed = 16 gives (0, false), changed = 17 gives (1, true).
                // Content is emitted only when O returns true, otherwise R() is called instead.
                if (!composerState.O(changed and 0x1, (changed and 0x11) != 16)) {
                    composerState.R()
                } else {
                    // Pads the search bar using the lgSize read from
                    // DimensionLocals.LocalDimensions at this point in the composition.
                    SearchBars.SearchBar(
                        g0.c_2.d((composerState.j(DimensionLocals.LocalDimensions) as CustomDimensions).lgSize, 0.0f, 2),
                        composerState,
                        0,
                        0
                    )
                }
                // Content cases return Unit because their output is the UI emitted through the
                // composer, not a value.
                return Unit
            }
            2 -> {
                val composerParam = arg2 as h1.n_2
                val changedParam = arg3 as Int
                val composerState = composerParam as h1.i0_2
                if (!composerState.O(changedParam and 0x1, (changedParam and 0x11) != 16)) {
                    composerState.R()
                } else {
                    // Same body as case 19; both emit only the title section.
                    TitleSections.TitleSection(composerParam, 0)
                }
                return Unit
            }
            3 -> {
                val composer = arg2 as h1.n_2
                val changed = arg3 as Int
                val composerState = composer as h1.i0_2
                if (!composerState.O(changed and 0x1, (changed and 0x11) != 16)) {
                    composerState.R()
                } else {
                    // Shows the fixed text "Hello World, extra content" with lgSize from the
                    // dimensions local and the palette's body color; the trailing integers are
                    // passed through unchanged to e1.a6_2.b.
                    e1.a6_2.b(
                        "Hello World, extra content",
                        g0.c_2.E(
                            y1.o_2.b,
                            (composerState.j(DimensionLocals.LocalDimensions) as CustomDimensions).lgSize,
                            0.0f,
                            2
                        ),
                        (composerState.j(PaletteLocals.LocalPalette) as Palette).bodyColor(),
                        null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composerState, 6, 0, 262136
                    )
                }
                return Unit
            }
            4 -> {
                val modifier = arg1 as y1.r_2
                val composer = arg2 as h1.n_2
                val composerState = composer as h1.i0_2
                // Every modifier case opens with Y and a constant unique to that case and closes
                // with p(false) before returning, so the two calls stay balanced even though the
                // work between them differs.
                composerState.Y(-1006615665)
                // Same body as case 28 and the else branch; only the Y constant differs.
                val wrapped = ModifierWrappers.wrap(modifier)
                composerState.p(false)
                return wrapped
            }
            5 -> {
                val composer = arg2 as h1.n_2
                val changed = arg3 as Int
                val composerState = composer as h1.i0_2
                if (!composerState.O(changed and 0x1, (changed and 0x11) != 16)) {
                    composerState.R()
                } else {
                    // Spacing above the separator comes from the current lgSize, so it follows
                    // whatever dimensions the enclosing theme provides.
                    val topSpacing = (composerState.j(DimensionLocals.LocalDimensions) as CustomDimensions).lgSize
                    // The padding call receives topSpacing in its second position and the mask 13;
                    // the resulting spacer is emitted before the separator, so the order here sets
                    // the vertical layout.
                    g0.c_2.g(composerState, g0.c_2.G(y1.o_2.b, 0.0f, topSpacing, 0.0f, 0.0f, 13))
                    Separators.Separator(null, 0L, null, composerState, 0, 7)
                }
                return Unit
            }
            6 -> {
                val modifier = arg1 as y1.r_2
                val composer = arg2 as h1.n_2
                val composerState = composer as h1.i0_2
                composerState.Y(-1528628916)
                // Chains the incoming modifier with the result of y.c_2.x built from 0.9f and
                // 400.0f; the modifier passed in stays first in the chain.
                val modified = x.y_2.a(modifier, y.c_2.x(0.9f, 400.0f, null, 4))
                composerState.p(false)
                return modified
            }
            7 -> {
                // All three maps are cast with star projections, so their key and value types are
                // not checked until a value is used.
                val packAuthors = arg1 as Map<*, *>
                val courseAuthors = arg2 as Map<*, *>
                val packMap = arg3 as Map<*, *>
                // Keys of packMap are kept unchanged and each value becomes its tags. In
                // packAuthors + courseAuthors, an author key present in both maps takes the
                // courseAuthors value. A value that is not a ContentItem throws when its entry is
                // mapped.
                val result = packMap.mapValues { (_, item) ->
                    PackRepository.toTags(item as ContentItem, packAuthors + courseAuthors)
                }
                return result
            }
            8 -> {
                val composer = arg2 as h1.n_2
                val changed = arg3 as Int
                val composerState = composer as h1.i0_2
                if (!composerState.O(changed and 0x1, (changed and 0x11) != 16)) {
                    composerState.R()
                } else {
                    // L() returns the value already stored at this position in the composer; the
                    // check below decides whether it can be reused.
                    val currentValue = composerState.L()
                    // When the stored value is identical to h1.m.a, a new ClickHandler(27) is made
                    // and stored with j0, so later runs through this branch reuse that same
                    // handler instead of building another.
                    val clickHandler = if (currentValue === h1.m.a) {
                        val newHandler = ClickHandler(27)
                        composerState.j0(newHandler)
                        newHandler
                    } else {
                        currentValue
                    }
                    @Suppress("UNCHECKED_CAST")
                    val clickableModifier = h3.p_2.c(y1.o_2.b, false, clickHandler as (Any?) -> Unit)
                    // Title text is loaded from the menu_my_library string resource through the
                    // composer, then drawn with the title1 style and the palette's title color.
                    val title = com.bumptech.glide.f_2.a0(composer, R.string.menu_my_library)
                    val title1 = (composerState.j(TypographyLocals.LocalTypography) as CustomTypography).title1
                    e1.a6_2.b(
                        title,
                        clickableModifier,
                        (composerState.j(PaletteLocals.LocalPalette) as Palette).titleColor(),
                        null, 0L, null, 0L, null, null, 0L, 2, false,
                        1, 0, null, title1, composer, 0, 24960, 110584
                    )
                }
                return Unit
            }
            9 -> {
                val composer = arg2 as h1.n_2
                val changed = arg3 as Int
                val composerState = composer as h1.i0_2
                if (!composerState.O(changed and 0x1, (changed and 0x11) != 16)) {
                    composerState.R()
                } else {
                    // The history empty state and case 20 share one layout and differ only in
                    // which two string resources fill its title and description.
                    val emptyTitle = com.bumptech.glide.f_2.a0(
                        composer,
                        R.string.my_library_v3_history_empty_view_title
                    )
                    val emptyDescription = com.bumptech.glide.f_2.a0(
                        composer,
                        R.string.my_library_history_empty_state_filters_off
                    )
                    // Horizontal padding uses lgSize and vertical uses xlSize from the dimensions
                    // local; every other slot is left null or zero.
                    Scaffolds.ScaffoldWithSlots(
                        g0.c_2.D(
                            y1.o_2.b,
                            (composerState.j(DimensionLocals.LocalDimensions) as CustomDimensions).lgSize,
                            (composerState.j(DimensionLocals.LocalDimensions) as CustomDimensions).xlSize
                        ),
                        emptyTitle, null, null, 0L, emptyDescription,
                        null, null, null, null, null, composer, 0, 0, 2012
                    )
                }
                return Unit
            }
            10 -> {
                val composer = arg2 as h1.n_2
                val changed = arg3 as Int
                val composerState = composer as h1.i0_2
                if (!composerState.O(changed and 0x1, (changed and 0x11) != 16)) {
                    composerState.R()
                } else {
                    // Emits a navigation item with the base modifier y1.o_2.b and no other
                    // options.
                    NavigationHelpers.NavigationItem(y1.o_2.b, composer, 0)
                }
                return Unit
            }
            11 -> {
                val modifier = arg1 as y1.r_2
                val composer = arg2 as h1.n_2
                val composerState = composer as h1.i0_2
                composerState.Y(1183378812)
                // Only the fourth value, the current xlSize, is non-zero, and mask 7 is passed
                // alongside it, so the extra space lands on one side of the incoming modifier.
                val paddedModifier = g0.c_2.G(
                    modifier,
                    0.0f,
                    0.0f,
                    0.0f,
                    (composerState.j(DimensionLocals.LocalDimensions) as CustomDimensions).xlSize,
                    7
                )
                composerState.p(false)
                return paddedModifier
            }
            12 -> {
                val modifier = arg1 as y1.r_2
                val composer = arg2 as h1.n_2
                val composerState = composer as h1.i0_2
                composerState.Y(-412559541)
                // Reads g0.s2_2.w into insetsByView.
                val insetsByView = g0.s2_2.w
                // Insets are read through the composer on every run, so the padding follows their
                // current value.
                val insets = g0.b_2.e(composerState).l
                // The padding modifier starts from y1.o_2.b and is then appended after the
                // incoming modifier, so the caller's modifier stays first in the chain.
                val paddedModifier = g0.c_2.N(y1.o_2.b, g0.k1_2(insets, 16))
                val combined = modifier.j(paddedModifier)
                composerState.p(false)
                return combined
            }
            13 -> {
                val modifier = arg1 as y1.r_2
                val composer = arg2 as h1.n_2
                val composerState = composer as h1.i0_2
                composerState.Y(-2144153394)
                // Reads the density local; its value decides below whether the stored callback can
                // be kept.
                val density = composerState.j(a3.z1_2.m) as p2.b_2
                // h(density) compares against the value remembered from the previous run, so a
                // change in density forces a new callback.
                val densityChanged = composerState.h(density)
                val currentValue = composerState.L()
                // A new ListAdapter(14, density) is built and stored either on first use (stored
                // value identical to h1.m.a) or after density changed; otherwise the stored
                // callback is reused.
                val callback = if (densityChanged || currentValue === h1.m.a) {
                    val newCallback = ListAdapter(14, density)
                    composerState.j0(newCallback)
                    newCallback
                } else {
                    currentValue
                }
                @Suppress("UNCHECKED_CAST")
                val modified = a0.u_2.k(
                    d2.d_2.i(modifier, callback as (Any?) -> Unit),
                    true,
                    null
                )
                composerState.p(false)
                return modified
            }
            14 -> {
                val modifier = arg1 as y1.r_2
                val composer = arg2 as h1.n_2
                val composerState = composer as h1.i0_2
                composerState.Y(-735211933)
                // Passes 600 with mask 11 to g0.f2_2.p; case 16 makes the identical call under a
                // different Y key.
                val padded = g0.f2_2.p(modifier, 0.0f, 0.0f, 600, 0.0f, 11)
                composerState.p(false)
                return padded
            }
            15 -> {
                val modifier = arg1 as y1.r_2
                val composer = arg2 as h1.n_2
                val composerState = composer as h1.i0_2
                composerState.Y(-1842246308)
                // Appends g0.f2_2.c after the incoming modifier; case 17 is the same apart from
                // the Y key.
                val fillModifier = modifier.j(g0.f2_2.c)
                composerState.p(false)
                return fillModifier
            }
            16 -> {
                val modifier = arg1 as y1.r_2
                val composer = arg2 as h1.n_2
                val composerState = composer as h1.i0_2
                composerState.Y(57357225)
                // Same call as case 14, kept as a separate case with its own Y constant.
                val paddedModifier = g0.f2_2.p(modifier, 0.0f, 0.0f, 600, 0.0f, 11)
                composerState.p(false)
                return paddedModifier
            }
            17 -> {
                val modifier = arg1 as y1.r_2
                val composer = arg2 as h1.n_2
                val composerState = composer as h1.i0_2
                composerState.Y(-1617983792)
                // Same chain as case 15, with its own Y constant.
                val fillModifier = modifier.j(g0.f2_2.c)
                composerState.p(false)
                return fillModifier
            }
            18 -> {
                val composer = arg2 as h1.n_2
                val changed = arg3 as Int
                val composerState = composer as h1.i0_2
                if (!composerState.O(changed and 0x1, (changed and 0x11) != 16)) {
                    composerState.R()
                } else {
                    // The measure policy, key hash, composition locals and modifier are all read
                    // before the node is opened, because they are written into it right after.
                    val measurePolicy = g0.w_2.a(g0.i_2.c, y1.c_2.m, composer, 0)
                    val keyHash = java.lang.Long.hashCode(composerState.T)
                    val compositionLocals = composerState.l()
                    val materializedModifier = y1.a.c(composer, y1.o_2.b)
                    val factory = z2.g_2.b
                    // Emits the layout node that holds the spacer and divider.
                    composerState.c0()
                    // S selects between k(factory), which gets a new node from the factory, and
                    // m0(), which takes the other branch; both paths lead to the same writes
                    // below.
                    if (composerState.S) {
                        composerState.k(factory)
                    } else {
                        composerState.m0()
                    }
                    // The five H/D calls write the measure policy, locals, key hash and modifier
                    // into the node in a fixed order; the D call uses z2.g_2.k and no value.
                    h1.h_2.H(composer, measurePolicy, z2.g_2.g)
                    h1.h_2.H(composer, compositionLocals, z2.g_2.f)
                    h1.h_2.H(composer, keyHash, z2.g_2.j)
                    h1.h_2.D(composer, z2.g_2.k)
                    h1.h_2.H(composer, materializedModifier, z2.g_2.d)
                    // The spacer height is the current xsSize, placed before the divider, so the
                    // divider sits that far below the top of the node.
                    val spacerModifier = g0.f2_2.d(
                        y1.o_2.b,
                        (composerState.j(DimensionLocals.LocalDimensions) as CustomDimensions).xsSize
                    )
                    g0.c_2.g(composer, spacerModifier)
                    HorizontalDividers.HorizontalDivider(null, 0L, 0.0f, null, composer, 0, 15)
                    // p(true) closes the node opened by c0(); unlike the modifier cases it passes
                    // true, matching the c0/k or m0 opening above.
                    composerState.p(true)
                }
                return Unit
            }
            19 -> {
                val composer = arg2 as h1.n_2
                val changed = arg3 as Int
                val composerState = composer as h1.i0_2
                if (!composerState.O(changed and 0x1, (changed and 0x11) != 16)) {
                    composerState.R()
                } else {
                    // Same body as case 2.
                    TitleSections.TitleSection(composer, 0)
                }
                return Unit
            }
            20 -> {
                val composer = arg2 as h1.n_2
                val changed = arg3 as Int
                val composerState = composer as h1.i0_2
                if (!composerState.O(changed and 0x1, (changed and 0x11) != 16)) {
                    composerState.R()
                } else {
                    // The playlist empty state reuses case 9's scaffold layout with the
                    // playlist_empty_title and playlist_empty_description strings.
                    val emptyTitle = com.bumptech.glide.f_2.a0(
                        composer,
                        R.string.playlist_empty_title
                    )
                    val emptyDescription = com.bumptech.glide.f_2.a0(
                        composer,
                        R.string.playlist_empty_description
                    )
                    Scaffolds.ScaffoldWithSlots(
                        g0.c_2.D(
                            y1.o_2.b,
                            (composerState.j(DimensionLocals.LocalDimensions) as CustomDimensions).lgSize,
                            (composerState.j(DimensionLocals.LocalDimensions) as CustomDimensions).xlSize
                        ),
                        emptyTitle, null, null, 0L, emptyDescription,
                        null, null, null, null, null, composer, 0, 0, 2012
                    )
                }
                return Unit
            }
            21 -> {
                val modifier = arg1 as y1.r_2
                val composer = arg2 as h1.n_2
                val composerState = composer as h1.i0_2
                composerState.Y(427421259)
                // Limits the incoming modifier using ContentSizes.maxWidth, with 1 passed as the
                // final argument.
                val sizedModifier = g0.f2_2.r(modifier, ContentSizes.maxWidth, 1)
                composerState.p(false)
                return sizedModifier
            }
            22 -> {
                // Computes |arg1 − arg2 + arg3|, clamped to at least 0; e.g. arg1 = 3, arg2 = 5,
                // arg3 = 0.5 gives |−2 + 0.5| = 1.5.
                return maxOf(
                    0.0f,
                    kotlin.math.abs((arg1 as Int) - (arg2 as Int) + (arg3 as Float))
                )
            }
            23 -> {
                // Since `as` binds tighter than `+`, this is 1 + arg1, so the result is |arg1 + 1
                // − arg2 + arg3|; e.g. 3, 5, 0.5 give |4 − 5 + 0.5| = 0.5.
                return maxOf(
                    0.0f,
                    kotlin.math.abs((1 + arg1 as Int) - (arg2 as Int) + (arg3 as Float))
                )
            }
            24 -> {
                val modifier = arg1 as y1.r_2
                val composer = arg2 as h1.n_2
                val composerState = composer as h1.i0_2
                composerState.Y(1151242612)
                // Sizes the incoming modifier with the constant 52.
                val sizedModifier = g0.f2_2.d(modifier, 52)
                composerState.p(false)
                return sizedModifier
            }
            25 -> {
                val modifier = arg1 as y1.r_2
                val composer = arg2 as h1.n_2
                val composerState = composer as h1.i0_2
                composerState.Y(2130034837)
                // Applies 0.3f through c2.h_2.a; case 26 is identical except for its Y constant.
                val alphaModifier = c2.h_2.a(modifier, 0.3f)
                composerState.p(false)
                return alphaModifier
            }
            26 -> {
                val modifier = arg1 as y1.r_2
                val composer = arg2 as h1.n_2
                val composerState = composer as h1.i0_2
                composerState.Y(659019521)
                // Same 0.3f call as case 25.
                val alphaModifier = c2.h_2.a(modifier, 0.3f)
                composerState.p(false)
                return alphaModifier
            }
            27 -> {
                // Forwards the three arguments, cast to Context, Uri and BrazeViewBounds, to the
                // Braze default image loader and returns its result unchanged.
                return DefaultBrazeImageLoader.b(arg1 as Context, arg2 as Uri, arg3 as BrazeViewBounds)
            }
            28 -> {
                val modifier = arg1 as y1.r_2
                val composer = arg2 as h1.n_2
                val composerState = composer as h1.i0_2
                composerState.Y(780880010)
                // Same wrapping as case 4 and the else branch.
                val wrappedModifier = ModifierWrappers.wrap(modifier)
                composerState.p(false)
                return wrappedModifier
            }
            else -> {
                val modifier = arg1 as y1.r_2
                val composer = arg2 as h1.n_2
                val composerState = composer as h1.i0_2
                // Reached for any caseIndex not listed above, including negative values, and wraps
                // the modifier exactly as case 28 does.
                composerState.Y(1194827228)
                val wrappedModifier = ModifierWrappers.wrap(modifier)
                composerState.p(false)
                return wrappedModifier
            }
        }
    }
}
