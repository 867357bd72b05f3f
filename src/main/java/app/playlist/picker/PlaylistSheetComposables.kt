/*
 * Draws the add-to-playlist bottom sheet with Compose. addToPlaylistSheet starts loading the
 * playlists and session data into the view model while its state holds no content. It then reads
 * the view model's ui state, and once that state is AddToPlaylistContent it passes remembered
 * view-model callbacks and the view item to playlistBottomSheet. playlistBottomSheet builds the
 * sheet state and content lambdas for BottomSheets.bottomSheet. newPlaylistButton,
 * saveToPlaylistButton and playlistCheckbox each emit a few nested layout nodes by hand. All five
 * functions open a restart group, fold their parameters into a change bitmask, skip the body when
 * the mask shows nothing new, and register a restart object holding their arguments.
 */
package app.playlist.picker

import androidx.compose.runtime.internal.ComposableLambdaKt

import app.store.ComposeHelpers

import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.Alignment
import app.functions.d0_2
import app.functions.u_2
import bm.b2_2
import bm.d2_2
import bottomsheet.BottomSheets
import buttons.TextButtons
import checkbox.Checkboxes
import app.theme.AppColors
import colors.Colors
import designsystem.AppDimens
import app.theme.AppTypography
import app.theme.Dimens
import designsystem.Typography
import app.favorites.a6_2
import app.favorites.e1_2
import g0.f2_2
import g0.i1_2
import g0.i_2
import g0.w_2
import androidx.compose.runtime.Composer
import app.playback.session.c0_2
import h3.p_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import ld.s_2
import org.quasania.android.R
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.android.main.savetoplaylist.PlaylistSessionType
import playlistimage.PlaylistImages
import playlistitems.PlaylistOption
import playlistitems.PlaylistSheetViewItem
import playlistsheetmodel.AddToPlaylistContent
import playlistsheetmodel.AddToPlaylistViewModel
import requests.PlaylistSessionRequest
import app.auth3.k_2
import app.bottomsheet.g0_2
import xr.a2_2
import y1.o_2
import z2.g_2

object PlaylistSheetComposables {

    /**
     * This is created once with the object and passed as the same middle content slot to every
     * playlistBottomSheet call, so that slot does not get a new lambda on each recomposition.
     */
    val composableLambdaCache = r1.c_2(g0_2(6), false, 185250241, )

    /**
     * Emits three nested nodes. The outer node uses Alignment.Start. Inside it is a row whose
     * modifier chain carries the playlist_new string, onClick and LocalDimens padding. Inside the
     * row are a node holding only the plus icon and then the label text.
     */
    fun newPlaylistButton(onClick: Function0<Unit>, composer: Composer, changed: Int) {
        val composer = composer as Composer
        composer.startRestartGroup(-1509323644)
        val modifier = o_2.b
        // Each parameter owns a group of bits in the change mask: the modifier slot adds 4 when it
        // differs from the previous composition and 2 when it does not, and onClick adds 32 or 16.
        val i2 = changed or (if (composer.changed(modifier)) 4 else 2)
        val temp = i2 or (if (composer.changedInstance(onClick)) 32 else 16)
        // With both slots unchanged the mask is 2 or 16 = 18, and 18 and 19 = 18, so the first
        // argument is false and the body may be skipped. A changed onClick gives 2 or 32 = 34, and
        // 34 and 19 = 2, so the body runs.
        if (composer.shouldExecute((temp and 19) != 18, temp and 1)) {

            val layoutAlignment = i_2.c
            val alignment = Alignment.Start
            val component = w_2.a(layoutAlignment, alignment, composer, 0)
            val int = composer.compositeKeyHashCode.hashCode()
            val current = composer.currentCompositionLocalMap
            val propertyObject = modifier
            val current3 = composer.materialize(propertyObject)
            val function0 = g_2.b
            // On first insertion a new node is created. On later compositions the node already at
            // this position is reused, and the set calls below update it in place.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(function0)
            } else {
                composer.useNode()
            }
            val function2 = g_2.g
            // The value from w_2.a, the composition locals, the key hash and the materialized
            // modifier are written in this fixed order, with the reconcile step before the
            // modifier. The nested nodes below repeat the sequence, passing the same key-hash
            // setter and reconcile function to d0_2.u.
            ComposeHelpers.set(composer, component, function2)
            val function3 = g_2.f
            ComposeHelpers.set(composer, current, function3)
            val constructor2 = g_2.j
            ComposeHelpers.set(composer, int, constructor2)
            val function1 = g_2.k
            ComposeHelpers.reconcile(composer, function1)
            val constructor3 = g_2.d
            ComposeHelpers.set(composer, current3, constructor3)

            val weight = f2_2.c(modifier, 1.0f)
            // The same playlist_new string used for the visible label is passed here together with
            // onClick.
            val clickable = a2_2.s(
                weight, com.bumptech.glide.f_2.a0(composer, R.string.playlist_new),
                null, onClick, 10,
            )
            val dimens = AppDimens.LocalDimens
            val current2 = (composer.consume(dimens) as Dimens).spacing
            // Dimensions are read from LocalDimens at each use, so topPadding, spacing and
            // horizontalPadding all follow the current theme values.
            val propertyObject2 = g0.c_2.E(
                g0.c_2.G(clickable, 0.0f, (composer.consume(dimens) as Dimens).topPadding, 0.0f, current2, 5),
                (composer.consume(dimens) as Dimens).horizontalPadding,
                0.0f,
                2,
            )

            // A remembered slot holds Composer.Empty only on first composition, so the value is
            // created and stored once and reused afterwards. Remembered slots are matched by
            // position, so the order of these remember blocks must stay the same on every
            // composition.
            var function02 = composer.rememberedValue()
            if (function02 == Composer.Empty) {
                function02 = u80.a(11)
                composer.updateRememberedValue(function02)
            }

            val modifier3 = p_2.c(
                propertyObject2, false, function02 as Function1<*, *>,
            )
            val rowStartAlignment3 = Alignment.CenterVertically
            val component3 = g0.a2_2.a(i_2.a, rowStartAlignment3, composer, 48)
            val int3 = composer.compositeKeyHashCode.hashCode()
            val current4 = composer.currentCompositionLocalMap
            val text1 = modifier3
            val current5 = composer.materialize(text1)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(function0)
            } else {
                composer.useNode()
            }
            ComposeHelpers.set(composer, component3, function2)
            ComposeHelpers.set(composer, current4, function3)
            d0_2.u(int3, composer, constructor2, composer, function1)
            ComposeHelpers.set(composer, current5, constructor3)

            val rowVerticalAlignment = Alignment.Center
            // The icon node's modifier is built from modifier with the number 52, a literal
            // constant and the cornerRadius from LocalDimens.
            val role2 = u_2.e(
                f2_2.l(modifier, 52),
                f2.d0_2.d(4280960429L),
                o0.f_2.b((composer.consume(dimens) as Dimens).cornerRadius),
            )
            val component4 = g0.p_2.d(rowVerticalAlignment, false)
            val int4 = composer.compositeKeyHashCode.hashCode()
            val current6 = composer.currentCompositionLocalMap
            val text2 = role2
            val current7 = composer.materialize(text2)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(function0)
            } else {
                composer.useNode()
            }
            ComposeHelpers.set(composer, component4, function2)
            ComposeHelpers.set(composer, current6, function3)
            d0_2.u(int4, composer, constructor2, composer, function1)
            ComposeHelpers.set(composer, current7, constructor3)

            val plusIcon = com.bumptech.glide.g_2.P(
                R.drawable.ic_plus, composer, 6,
            )
            val colorsLocal = AppColors.LocalColors
            e1_2.b(
                plusIcon, null, null, (composer.consume(colorsLocal) as Colors).iconColor(),
                composer, 48, 4,
            )
            // Closes the icon node, so the label that follows becomes its sibling inside the row.
            composer.endNode()

            val labelModifier = g0.c_2.G(
                modifier, (composer.consume(dimens) as Dimens).spacing, 0.0f, 0.0f, 0.0f, 14,
            )
            val label = com.bumptech.glide.f_2.a0(
                composer, R.string.playlist_new,
            )
            val labelStyle = (composer.consume(AppTypography.LocalTypography) as Typography).bodyStyle
            a6_2.b(
                label, labelModifier, (composer.consume(colorsLocal) as Colors).textColor(),
                null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, labelStyle, composer, 0, 0,
                131064,
            )
            // These two calls close the row and then the outer node. Each startReusableNode above
            // has exactly one matching endNode.
            composer.endNode()
            composer.endNode()
        } else {
            // Nothing relevant changed, so the composer keeps the nodes emitted for this group
            // last time.
            composer.skipToGroupEnd()
        }

        // A scope is returned only when the group can be invalidated on its own. It receives an
        // object built from the original changed value and onClick so this group alone can be
        // recomposed later.
        val scopeUpdateScope = composer.endRestartGroup()
        if (scopeUpdateScope != null) scopeUpdateScope.updateScope(bx0.d_2(
                changed, 25, onClick,
            ))
    }

    /**
     * Emits an outer node with Alignment.Start holding a row aligned to Alignment.Bottom. The row
     * shows the playlist_save_to title with titleStyle and a TextButtons.textButton labelled with
     * the save string that receives onClick.
     */
    fun saveToPlaylistButton(onClick: Function0<Unit>, composer: Composer, changed: Int) {
        val composer = composer as Composer
        composer.startRestartGroup(-22947103)
        // Here onClick takes the first slot (4 or 2) and the modifier the second (32 or 16), the
        // reverse of newPlaylistButton. The bit shift passed to textButton below relies on this
        // order.
        val i2 = changed or (if (composer.changedInstance(onClick)) 4 else 2)
        val modifier = o_2.b
        val i3 = i2 or (if (composer.changed(modifier)) 32 else 16)
        if (composer.shouldExecute((i3 and 19) != 18, i3 and 1)) {

            val horizontalAlignment = i_2.c
            val alignment = Alignment.Start
            val component = w_2.a(horizontalAlignment, alignment, composer, 0)
            val int = composer.compositeKeyHashCode.hashCode()
            val current = composer.currentCompositionLocalMap
            val propertyObject = modifier
            val current3 = composer.materialize(propertyObject)
            val function0 = g_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(function0)
            } else {
                composer.useNode()
            }
            val function2 = g_2.g
            ComposeHelpers.set(composer, component, function2)
            val function3 = g_2.f
            ComposeHelpers.set(composer, current, function3)
            val constructor2 = g_2.j
            ComposeHelpers.set(composer, int, constructor2)
            val function1 = g_2.k
            ComposeHelpers.reconcile(composer, function1)
            val constructor3 = g_2.d
            ComposeHelpers.set(composer, current3, constructor3)

            val weight = f2_2.c(modifier, 1.0f)
            val dimens = AppDimens.LocalDimens
            val transform = g0.c_2.G(
                g0.c_2.E(
                    weight, (composer.consume(dimens) as Dimens).horizontalPadding, 0.0f, 2,
                ), 0.0f,
                (composer.consume(dimens) as Dimens).topPadding, 0.0f, 0.0f, 13,
            )
            val verticalAlignment = Alignment.Bottom
            val component2 = g0.a2_2.a(
                i_2.a, verticalAlignment, composer,
                48,
            )
            val int2 = composer.compositeKeyHashCode.hashCode()
            val current2 = composer.currentCompositionLocalMap
            val propertyObject2 = transform
            val current32 = composer.materialize(propertyObject2)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(function0)
            } else {
                composer.useNode()
            }
            ComposeHelpers.set(composer, component2, function2)
            ComposeHelpers.set(composer, current2, function3)
            d0_2.u(int2, composer, constructor2, composer, function1)
            ComposeHelpers.set(composer, current32, constructor3)

            val title = com.bumptech.glide.f_2.a0(
                composer, R.string.playlist_save_to,
            )
            val titleStyle = (composer.consume(AppTypography.LocalTypography) as Typography).titleStyle
            val textColor = (composer.consume(AppColors.LocalColors) as Colors).textColor()
            if (!(1.0f > 0.0)) {
                h0.a.a(
                    "invalid weight; must be greater than zero"
                )
            }
            val weightModifier = i1_2(
                1.0f,
                true,
            )
            // This is a separate remembered slot from the one in newPlaylistButton, so its value
            // is created once per call site.
            var function02 = composer.rememberedValue()
            if (function02 == Composer.Empty) {
                function02 = u80.a(9)
                composer.updateRememberedValue(function02)
            }
            a6_2.b(
                title, p_2.c(
                    weightModifier, false, function02 as Function1<*, *>,
                ), textColor, null,
                0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, composer, 0, 0, 131064,
            )
            TextButtons.textButton(
                modifier, onClick, null, com.bumptech.glide.f_2.a0(
                    composer, R.string.save,
                ), null, false, 0L, null,
                0L, 0L, 0L, composer, i3 shr 3 and 14 or (i3 shl 3 and 112),
                2036,
            )
            // Closes the row, then the outer node, matching the two startReusableNode calls.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }

        val scopeUpdateScope = composer.endRestartGroup()
        if (scopeUpdateScope != null) scopeUpdateScope.updateScope(bx0.d_2(
                changed, 24, onClick,
            ))
    }

    /**
     * Emits one row for a playlist option: the playlist image, its title limited by the literal
     * text arguments, and a checkbox showing isChecked. The row's modifier carries a remembered
     * object built from onTogglePlaylistSelection and playlist, and accessibility text derived
     * from the title and the checked state.
     */
    fun playlistCheckbox(
        onTogglePlaylistSelection: Function2<*, *, *>,
        playlist: PlaylistOption,
        composer: Composer,
        changed: Int,
    ) {
        val composer = composer as Composer
        composer.startRestartGroup(1271962193)
        val modifier = o_2.b
        val i2 = changed or
                (if (composer.changed(modifier)) 4 else 2)
        val i3 = i2 or
                (if (composer.changedInstance(onTogglePlaylistSelection)) 32 else 16)
        val i4 = i3 or
                (if (composer.changedInstance(playlist)) 256 else 128)
        // The mask covers three slots, so with all of them unchanged it is 2 or 16 or 128 = 146,
        // and 147 masking leaves 146, which lets the body be skipped.
        if (composer.shouldExecute((i4 and 147) != 146, i4 and 1)) {

            // Two strings come from isChecked. contentDescriptionResId names the opposite action,
            // so a checked playlist gets content_description_uncheck. The string joined with the
            // title and ", " reports the current state, checked or unchecked.
            val contentDescriptionResId =
                if (playlist.isChecked) R.string.content_description_uncheck else
                    R.string.content_description_check
            val contentDescription =
                com.bumptech.glide.f_2.a0(
                    composer, contentDescriptionResId,
                )
            val clickable =
                f2_2.c(modifier, 1.0f)
            val name =
                playlist.title
            val semantics =
                d2_2.o(
                    name, ", ",
                    com.bumptech.glide.f_2.a0(
                        composer, if (playlist.isChecked)
                            R.string.content_description_checked else R.string.content_description_unchecked,
                    ),
                )
            // Bits 16, 32 and 64 belong to onTogglePlaylistSelection, and a value of 32 means the
            // composer saw the callback change. Either that or a changed playlist rebuilds the
            // remembered toggle object, so it does not keep an older callback or playlist.
            val toggleChanged = (i4 and 112) == 32
            val temp = composer.changedInstance(playlist) or toggleChanged

            var function0 = composer.rememberedValue()
            val empty = Composer.Empty
            if (temp || function0 == empty) {
                function0 = u0.n_2(
                    2,
                    onTogglePlaylistSelection, playlist,
                )
                composer.updateRememberedValue(function0)
            }

            val semantics3 =
                a2_2.s(
                    clickable, name,
                    semantics, function0 as Function0<*>, 8,
                )
            // This slot is keyed only on the description string, so a new string rebuilds this
            // object without touching the toggle object, and the other way round.
            val descriptionChanged = composer.changed(contentDescription)
            var obj4 = composer.rememberedValue()
            if (descriptionChanged || obj4 == empty) {
                obj4 = s_2(contentDescription, 21)
                composer.updateRememberedValue(obj4)
            }
            val semantics2 =
                a2_2.O(
                    semantics3, obj4 as Function1<*, *>,
                )

            val dimens = AppDimens.LocalDimens
            val transform =
                g0.c_2.E(
                    g0.c_2.E(
                        semantics2, 0.0f,
                        (composer.consume(dimens) as Dimens).spacing, 1,
                    ),
                    (composer.consume(dimens) as Dimens).horizontalPadding, 0.0f, 2,
                )
            val rowCenterAlignment =
                Alignment.CenterVertically
            val component1 = g0.a2_2.a(
                i_2.a, rowCenterAlignment,
                composer, 48,
            )
            val int =
                composer.compositeKeyHashCode.hashCode()
            val current =
                composer.currentCompositionLocalMap
            val propertyObject = transform
            val current3 = composer.materialize(propertyObject)
            val function02 =
                g_2.b
            // This is the only node this function starts. The image, the title and the checkbox
            // are all its children until the endNode after the checkbox.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(function02)
            } else {
                composer.useNode()
            }
            ComposeHelpers.set(
                composer, component1, g_2.g,
            )
            ComposeHelpers.set(
                composer, current, g_2.f,
            )
            ComposeHelpers.set(composer, int, g_2.j)
            ComposeHelpers.reconcile(composer, g_2.k)
            ComposeHelpers.set(composer, current3, g_2.d)

            // The image gets the same cornerRadius from LocalDimens as the new-playlist icon node,
            // and playlist.image as its source.
            PlaylistImages.playlistImage(
                f2_2.l(modifier, 52),
                o0.f_2.b((composer.consume(dimens) as Dimens).cornerRadius), playlist.image, null, composer, 0, 8,
            )
            val spacedBy =
                g0.c_2.E(
                    modifier, (composer.consume(dimens) as Dimens).spacing, 0.0f, 2,
                )
            if (!(1.0f > 0.0)) {
                h0.a.a(
                    "invalid weight; must be greater than zero"
                )
            }
            val modifier3 =
                spacedBy.j(
                    i1_2(
                        1.0f,
                        true,
                    ),
                )
            val name2 =
                playlist.title
            val nameStyle = (composer.consume(AppTypography.LocalTypography) as Typography).bodyStyle
            a6_2.b(
                name2, modifier3, (composer.consume(AppColors.LocalColors)
                        as Colors).textColor(), null, 0L, null, 0L,
                null, null, 0L, 2, false, 1, 0, null,
                nameStyle, composer, 0, 24960,
                110584,
            )

            val modifier4 =
                a2_2.P(modifier)

            // The checkbox receives playlist.title and isChecked but no callback.
            Checkboxes.checkbox(
                modifier4, playlist.isChecked, false,
                playlist.title, composer, 0,
            )
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }

        val scopeUpdateScope = composer.endRestartGroup()
        // The restart object keeps onTogglePlaylistSelection, playlist and the original changed
        // value, so recomposing the row alone uses the same option.
        if (scopeUpdateScope != null) scopeUpdateScope.updateScope(u0.p_2(
                onTogglePlaylistSelection, playlist,
                changed, 6,
            ))
    }

    /**
     * Runs first on each executed composition to make sure a load has been started, then shows the
     * sheet only while the view model's ui state holds AddToPlaylistContent. Until then it emits
     * an empty group.
     */
    fun addToPlaylistSheet(
        viewModel: AddToPlaylistViewModel,
        navigator: b2_2,
        sessionId: String,
        sessionType: PlaylistSessionType,
        preselected: Boolean,
        source: NavigationSource,
        composer: Composer,
        changed: Int,
    ) {
        val composer = composer as Composer
        composer.startRestartGroup(-971497682)
        // The six parameters take consecutive slots from viewModel (4/2) to source (131072/65536).
        // sessionType is compared through its ordinal, so only a different enum value counts as a
        // change.
        val i2 = changed or
                (if (composer.changedInstance(viewModel)) 4 else 2) or
                (if (composer.changedInstance(navigator)) 32 else 16) or
                (if (composer.changed(sessionId)) 256 else 128) or
                (if (composer.changed(sessionType.ordinal)) 2048 else 1024) or
                (if (composer.changed(preselected)) 16384 else 8192) or
                (if (composer.changed(source)) 131072 else 65536)
        // With every slot unchanged the masked value is 2+16+128+1024+8192+65536 = 74898, so the
        // first argument is false and the body may be skipped.
        if (composer.shouldExecute((0x12493 and i2) != 74898, i2 and 1)) {
            // Starts loading only while the content has not been produced yet
            if (viewModel.state.d() !is AddToPlaylistContent) {
                val disposables = viewModel.disposables
                disposables.d()
                // The four sources are all playlists, requested with null; the session looked up
                // by sessionId; the session playlists for a request flagged true only when
                // sessionType is PlaylistSessionType.Clip; and the observed status.
                val playlists = viewModel.playlistsUseCase.execute(null)
                val session = viewModel.sessionUseCase.execute(sessionId)
                val sessionPlaylists = viewModel.sessionPlaylistsUseCase.execute(
                    PlaylistSessionRequest(sessionId, sessionType == PlaylistSessionType.Clip),
                )
                val status = viewModel.statusUseCase.observe()
                // The combiner captures sessionId, sessionType, preselected and source from this
                // composition. Once the state holds content this block is not entered again, so
                // later changes to those arguments do not start a new load.
                val combiner = playlistsheetmodel.u_2(viewModel, sessionId, sessionType, preselected, source)
                // The four sources and the wrapped combiner go to fw.g_2.g. The chained result is
                // handed a state handler built from the view model and an error handler, and the
                // returned handle is added to viewModel.disposables.
                val single = fw.g_2.g(playlists, session, sessionPlaylists, status, ta0.a(combiner, 22)).t()
                val stateUpdater = k_2(14, viewModel)
                val stateHandler = ta0.a(stateUpdater, 23)
                val errorHandler = playlistsheetmodel.v_2(0)
                disposables.a(tq0.a.u(single, stateHandler, ta0.a(errorHandler, 24)))
            }
            // The check here runs inside the composition body. Until content arrives, every
            // recomposition that executes the body passes through the load block above again. Any
            // value that is not AddToPlaylistContent, including null, takes the empty branch.
            val value = p4.o_2.B(viewModel.uiState(navigator), composer).value as AddToPlaylistContent?
            if (value is AddToPlaylistContent) {
                // The two branches use different replace-group keys, so moving between content and
                // no content replaces the emitted sheet instead of reusing its slots.
                composer.startReplaceGroup(1897746549)
                val viewItem = value.viewItem
                // Each of the three callbacks sits in its own remembered slot and is rebuilt only
                // when the viewModel instance changes. They are built from the viewModel with b_2
                // (0 and 1) and c0_2 (26).
                val dismissChanged = composer.changedInstance(viewModel)
                var onDismiss = composer.rememberedValue()
                val empty = Composer.Empty
                if (dismissChanged || onDismiss == empty) {
                    onDismiss = b_2(viewModel, 0)
                    composer.updateRememberedValue(onDismiss)
                }
                val newPlaylistChanged = composer.changedInstance(viewModel)
                var onNewPlaylist = composer.rememberedValue()
                if (newPlaylistChanged || onNewPlaylist == empty) {
                    onNewPlaylist = b_2(viewModel, 1)
                    composer.updateRememberedValue(onNewPlaylist)
                }
                val selectedChanged = composer.changedInstance(viewModel)
                var onPlaylistSelected = composer.rememberedValue()
                if (selectedChanged || onPlaylistSelected == empty) {
                    onPlaylistSelected = c0_2(26, viewModel)
                    composer.updateRememberedValue(onPlaylistSelected)
                }
                // A null modifier and changed 0 are passed, so playlistBottomSheet compares every
                // callback and the view item itself.
                playlistBottomSheet(
                    null,
                    onDismiss as Function0<*>,
                    onNewPlaylist as Function0<*>,
                    onPlaylistSelected as Function2<*, *, *>,
                    viewItem,
                    composer,
                    0,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1898266388)
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }

        val scopeUpdateScope = composer.endRestartGroup()
        // The restart object keeps all six arguments and the original changed value.
        if (scopeUpdateScope != null) scopeUpdateScope.updateScope(dy0.i_2(
                viewModel, navigator, sessionId, sessionType, preselected, source, changed,
            ))
    }

    /**
     * Wraps BottomSheets.bottomSheet. It creates the sheet state, wraps onDismiss into one keyed
     * composable lambda and onNewPlaylist, onPlaylistSelected and viewItem into another, and
     * places composableLambdaCache between them in the argument list.
     */
    fun playlistBottomSheet(
        modifier: Modifier?,
        onDismiss: Function0<*>,
        onNewPlaylist: Function0<*>,
        onPlaylistSelected: Function2<*, *, *>,
        viewItem: PlaylistSheetViewItem,
        composer: Composer,
        changed: Int,
    ) {
        val composer = composer as Composer
        composer.startRestartGroup(-764998215)
        // ORing 6 fills the modifier slot, and only its 2 bit falls inside the 9363 mask, so the
        // modifier always counts as unchanged and never makes the body run by itself.
        var i2 = changed or 6
        // A callback is compared only when the caller left its bits at zero; otherwise the
        // caller's bits are used as given. viewItem is always compared, whatever changed holds.
        if ((changed and 48) == 0) {
            i2 = i2 or (if (composer.changedInstance(onDismiss)) 32 else 16)
        }
        if ((changed and 384) == 0) {
            i2 = i2 or (if (composer.changedInstance(onNewPlaylist)) 256 else 128)
        }
        val i3 = (if ((changed and 3072) == 0) {
            i2 or (if (composer.changedInstance(onPlaylistSelected)) 2048 else 1024)
        } else {
            i2
        }) or (if (composer.changedInstance(viewItem)) 16384 else 8192)
        val restartModifier: Modifier?
        if (composer.shouldExecute((i3 and 9363) != 9362, i3 and 1)) {
            val sheetState = wn.f_2.T(null, null, composer, 0, 15)
            // Each lambda is registered with its own fixed key, so both keep their identity across
            // recompositions while their captured values are updated.
            val function23 = r1.d_2.e(-1925441118, bx0.d_2(onDismiss), composer, )
            val function24 = r1.d_2.e(-2097935565, c_2(
                    onNewPlaylist, onPlaylistSelected,
                    viewItem,
                ), composer, )
            BottomSheets.bottomSheet(
                null,
                0,
                sheetState,
                0L,
                onDismiss,
                false,
                null,
                null,
                function23,
                composableLambdaCache,
                function24,
                composer,
                (i3 shl 9) and 57344 or 0x36000030,
                233,
            )
            // After running the body, the restart object receives o_2.b instead of the passed
            // modifier. After a skip it keeps the modifier as passed.
            restartModifier = o_2.b
        } else {
            composer.skipToGroupEnd()
            restartModifier = modifier
        }

        val scopeUpdateScope = composer.endRestartGroup()
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(fq0.m(
                    restartModifier,
                    onDismiss,
                    onNewPlaylist,
                    onPlaylistSelected,
                    viewItem,
                    changed,
                    7,
                ))
        }
    }
}
