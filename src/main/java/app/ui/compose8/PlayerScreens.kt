/*
 * Holds static Compose entry points for the player, carousel, collection, widget-tab,
 * activity-tracking and interlude-settings screens. Alongside them are an analytics builder that
 * turns two meditation settings snapshots into a SettingsChangedEvent, and small ASCII,
 * packed-offset, type and feature-lookup helpers. Every composable follows the same sequence. It
 * opens a restart group and folds a per-parameter change check into a dirty bitmask. It skips
 * through shouldExecute when every slot reports unchanged. It caches callback objects with
 * rememberedValue/updateRememberedValue and finally registers a restart lambda that repeats the
 * call with the same arguments. Screen functions read state from a view model's
 * viewState(navigator) and hand the remembered callbacks to PlayerScreenParts or other renderers,
 * and carouselSection composes carouselRow.
 */
package app.ui.compose8

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Alignment
import androidx.compose.runtime.internal.rememberComposableLambda


import app.store.ComposeHelpers

import app.functions.d0_2
import app.interop.t0_2
import analytics.ContentKind
import analytics.SettingsChangedEvent
import analytics.SettingsSource
import android.accounts.Account
import android.content.Context
import android.net.Uri
import androidx.fragment.app.c1_2
import androidx.glance.appwidget.protobuf.a1_2
import artwork.Artwork
import artwork.ArtworkPlaceholder
import artwork.GridArtwork
import artwork.ImageArtwork
import artwork.PreviewArtwork
import audio.AudioVolumeConverter
import carousel.CarouselViewItem
import collection.CollectionLoaded
import collection.CollectionState
import collection.CollectionViewModel
import collection.CollectionViewModelLambda
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import common.SharedUi
import app.support2.UiHelpers
import content.Track
import fitness.ActivityTrackingNavigator
import fitness.ActivityTrackingState
import fitness.ActivityTrackingViewModel
import g0.f2_2
import g0.i1_2
import g0.i_2
import g0.t_2
import g0.w1_2
import g0.w_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.quavevia.continuation.b0_2
import interlude.InterludeOptions
import app.interlude.NorvoNexViewItem
import interlude.InterludeTab
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import lambdas.ArtworkRestart
import lambdas.CarouselRowRestart
import lambdas.CarouselSectionRestart
import lambdas.CloseAction
import lambdas.ErrorLogReference
import lambdas.FiveArgRestart
import lambdas.FourArgLambda
import lambdas.PairLambda
import lambdas.PermissionResultCallback
import lambdas.RxFunctionAdapter
import lambdas.ScrollResetEffect
import lambdas.ScrollStateLambda
import lambdas.SearchButtonContent
import lambdas.SettingsCombiner
import lambdas.TabSelectionLambda
import lambdas.ThreeArgRestart
import lambdas.ToggleTrackingAction
import lambdas.UriStateMapper
import lambdas.ViewModelCallback
import lambdas.ViewModelRunner
import lambdas.ViewModelScreenRestart
import lambdas.WidgetTabRestart
import app.meditation.types.ExtendedPractice
import app.meditation.settings.TalvoVioViewItem
import meditation.TimedPractice
import navigation.IndexedNavigator
import app.parcel5.k_2
import org.quasania.android.R
import playback.PlaybackController
import player.DefaultPlayerNavigator
import onboarding.flow.LoadedState
import player.PlayerContentViewItem
import player.state2.PlayerViewModel
import player.PlayerViewModelLambda
import player.PlayerViewState
import player.RestoredState
import app.flow3.Navigator
import app.device.RxSubscriptions
import sleeptimer.SleepTimer
import tabs.TabViewItem
import testing.TestTags
import text.Strings
import app.theme.Dimens
import theme.Spacings
import theme.ThemeLocals
import typography.HeaderSize
import app.sync.TabBarWidget
import widgets.WidgetTabScreen
import app.widget.tab.WidgetTabViewModel
import xr.a2_2
import y1.o_2
import app.view2.y0_2

/**
 * Abstract holder whose only instance members are the two empty y0_2 overrides; all real work is
 * in the companion's static functions.
 */
abstract class PlayerScreensKt : y0_2 {

    /**
     * Both overrides have empty bodies, so an instance adds nothing beyond satisfying y0_2.
     */
    override fun a() {}

    override fun b() {}

    companion object {

        /**
         * Renders items as a row through a2_2.i, using a list state from b0_2.a and the theme's
         * medium spacing, and attaches an effect built from resetScroll and that list state. Each
         * parameter owns a 3-bit slot in changed/dirty: onItemClicked 2/4, items 16/32,
         * resetScroll 128/256, onItemAction 1024/2048, testTagPrefix 8192/16384. The lower value
         * of each pair means unchanged and the higher means changed. A slot the caller already
         * filled is trusted rather than compared again.
         */
        @JvmStatic
        fun carouselRow(
            onItemClicked: Function1<Any?, Unit>,
            items: ArrayList<*>,
            resetScroll: Boolean,
            onItemAction: Function1<Any?, Unit>?,
            testTagPrefix: String,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            // This group must be closed by endRestartGroup on every path, including the skip
            // branch, or the composer's group stack goes out of balance.
            composerImpl.startRestartGroup(-1411708439)
            var dirty: Int
            // A zero slot means the caller could not tell whether onItemClicked changed, so it is
            // compared by instance here. Otherwise the caller's bits are copied through unchanged.
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changedInstance(onItemClicked)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(items)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(resetScroll)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onItemAction)) 2048 else 1024)
            }
            // The last slot is testTagPrefix, compared by value (changed) rather than by identity,
            // since it is a String.
            val dirtyAll = if ((changed and 0x6000) == 0) dirty or (if (composerImpl.changed(testTagPrefix)) 16384 else 8192) else dirty
            // The mask keeps bit 0 and the low bit of each of the five slots. If every parameter
            // is unchanged, dirty holds 2|16|128|1024|8192 = 9362, the masked value equals 9362
            // and the body is skipped. If only items changed, its slot holds 32 instead of 16, the
            // comparison differs and the body runs.
            if (composerImpl.shouldExecute((dirtyAll and 0x2493) != 9362, dirtyAll and 1)) {
                // The same list state value feeds both a2_2.i and the scroll effect, and it is one
                // of the effect's invalidation checks.
                val listState = b0_2.a(composerImpl)
                val spacing = i_2.g((composerImpl.consume(ThemeLocals.LocalDimens) as Dimens).medium)
                // The row content captures items, both callbacks and the tag prefix. It is rebuilt
                // when any of those is marked changed (slot values 4, 2048 or 16384) or items
                // differs by instance. resetScroll is left out because the content lambda does not
                // capture it.
                val contentChanged = ((dirtyAll and 0xe) == 4) or composerImpl.changedInstance(items) or ((dirtyAll and 0x1c00) == 2048) or ((0xe000 and dirtyAll) == 16384)
                var rowContent = composerImpl.rememberedValue()
                val empty = Composer.Empty
                // Composer.Empty marks the first composition of this call site; later compositions
                // reuse the cached object unless one of its inputs changed. The order of
                // rememberedValue reads must stay the same on every pass, because each read
                // consumes the next slot.
                if (contentChanged || rowContent == empty) {
                    val created = FourArgLambda(items, onItemClicked, onItemAction, testTagPrefix, 2)
                    composerImpl.updateRememberedValue(created)
                    rowContent = created
                }
                val content = rowContent as Function1<Any?, Unit>
                a2_2.i(o_2.b, listState, null, spacing, null, null, false, null, content, composerImpl, 6, 492)
                // Slot value 256 means the resetScroll the caller passed differs from the last
                // composition.
                val resetChanged = (dirtyAll and 0x380) == 256
                val effectChanged = composerImpl.changed(listState) or resetChanged
                var effect = composerImpl.rememberedValue()
                // The effect object is recreated only when resetScroll or the list state changes,
                // so unrelated recompositions hand the same instance to launchedEffect.
                if (effectChanged || effect == empty) {
                    effect = ScrollResetEffect(resetScroll, listState, null, 1)
                    composerImpl.updateRememberedValue(effect)
                }
                // items travels as a separate argument next to the effect, so a new items list
                // reaches launchedEffect even when the effect object itself was reused.
                ComposeHelpers.launchedEffect(composerImpl, items, effect as Function2<Any?, Any?, Any?>)
            } else {
                // Skipping keeps the previously emitted row and effect in place.
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            // endRestartGroup returns null when nothing read inside the group can invalidate it.
            // Otherwise the restart lambda calls carouselRow again with the caller's original
            // changed value, not the locally computed dirty.
            if (scope != null) {
                scope.updateScope(CarouselRowRestart(onItemClicked, items, resetScroll, onItemAction, testTagPrefix, changed))
            }
        }

        /**
         * Builds WidgetTabScreen for one tab bar widget. It resolves a WidgetTabViewModel from the
         * current ViewModelStoreOwner, wraps onSearchClick in a remembered composable lambda and
         * supplies a tab-selection callback bound to the widget and the view item. Unlike
         * carouselRow, all three parameters are compared on every call, whatever slots the caller
         * filled.
         */
        @JvmStatic
        fun widgetTab(viewItem: TabViewItem, tabBarWidget: TabBarWidget, onSearchClick: Function0<Unit>, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(919894976)
            val dirty = (if (composerImpl.changed(viewItem)) 4 else 2) or changed or (if (composerImpl.changed(tabBarWidget)) 32 else 16) or (if (composerImpl.changedInstance(onSearchClick)) 256 else 128)
            // With every parameter unchanged, dirty masked by 0x93 is 2|16|128 = 146 and the body
            // is skipped.
            if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val widgetId = tabBarWidget.id
                val scope = u20.a.y(q30.c_2(WidgetTabViewModel::class), composerImpl)
                val owner = d8.b_2.a(composerImpl)
                // Composing this function without a ViewModelStoreOwner in scope throws rather
                // than rendering.
                if (owner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                val extras = pc.n_2.l(owner)
                // The instance is looked up through the owner's viewModelStore together with the
                // extras from pc.n_2.l(owner) and the scope value from u20.a.y.
                val viewModel = pc.b0_2.z(WidgetTabViewModel::class, owner.viewModelStore, null, extras, scope, null) as WidgetTabViewModel
                // This navigator is not remembered, so each execution of the body passes a fresh
                // IndexedNavigator(6) to WidgetTabScreen.content.
                val navigator = IndexedNavigator(6)
                // rememberComposableLambda keeps one ComposableLambda per key and swaps in the new
                // SearchButtonContent, so the search button keeps its identity across
                // recompositions.
                val searchContent = rememberComposableLambda(-93322412, true, SearchButtonContent(onSearchClick, 0, 0.toByte()), composerImpl, 0)
                // The selection callback captures tabBarWidget and viewItem, so it is rebuilt when
                // either slot reports changed (32 or 4).
                val selectionChanged = (if ((dirty and 0x70) == 32) 1 else 0) or (if ((dirty and 0xe) == 4) 1 else 0)
                var onTabSelected = composerImpl.rememberedValue()
                if (selectionChanged != 0 || onTabSelected == Composer.Empty) {
                    onTabSelected = PairLambda(17, tabBarWidget, viewItem)
                    composerImpl.updateRememberedValue(onTabSelected)
                }
                WidgetTabScreen.content(widgetId, viewModel, navigator, searchContent, onTabSelected as Function1<Any?, Unit>, composerImpl, 3072)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(WidgetTabRestart(viewItem, tabBarWidget, onSearchClick, changed))
            }
        }

        /**
         * Shows the activity-tracking toggle row. It reads ActivityTrackingState from the view
         * model and remembers whether ACTIVITY_RECOGNITION is granted and whether the Google
         * account has the fitness scopes. It then registers a sign-in launcher and a permission
         * launcher whose callbacks update those two remembered states and the view model. The
         * toggle action may start either launcher, depending on what is still missing.
         */
        @JvmStatic
        fun activityTrackingSetting(viewModel: ActivityTrackingViewModel?, navigator: ActivityTrackingNavigator, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(311137846)
            // The view model slot is forced to 2 (unchanged) because that argument is resolved
            // inside the defaults block. Only navigator is compared, and the skip check expects
            // 2|16 = 18.
            val dirty = changed or 2 or (if (composerImpl.changedInstance(navigator)) 32 else 16)
            val resolvedViewModel: ActivityTrackingViewModel?
            if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                composerImpl.startDefaults()
                // Bit 0 of changed is set when a restart re-runs this call. If the defaults are
                // still valid, the view model passed back in is kept instead of being resolved
                // again.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    resolvedViewModel = viewModel
                } else {
                    // On a normal call the viewModel argument is not consulted: the instance
                    // always comes from the current ViewModelStoreOwner, and a missing owner
                    // throws.
                    val scope = u20.a.y(q30.c_2(ActivityTrackingViewModel::class), composerImpl)
                    val owner = d8.b_2.a(composerImpl)
                    if (owner == null) {
                        throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    }
                    val extras = pc.n_2.l(owner)
                    resolvedViewModel = pc.b0_2.z(ActivityTrackingViewModel::class, owner.viewModelStore, null, extras, scope, null) as ActivityTrackingViewModel
                }
                composerImpl.endDefaults()
                // The !! throws if neither branch produced a view model. The collected state value
                // is cast to ActivityTrackingState, so any other value fails here.
                val state = p4.o_2.B(resolvedViewModel!!.viewState(navigator), composerImpl).value as ActivityTrackingState
                if (state is ActivityTrackingState) {
                    composerImpl.startReplaceGroup(568595416)
                    val enabled = state.enabled
                    val fitnessOptions = state.fitnessOptions
                    val context = composerImpl.consume(t0_2.b) as Context
                    val enabledChanged = composerImpl.changed(enabled)
                    val rememberedPermission = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    // The flag is true only when the permission check for ACTIVITY_RECOGNITION
                    // returns 0. It is re-evaluated whenever enabled changes, so turning tracking
                    // on or off refreshes the permission state.
                    val permissionGranted = (if (enabledChanged || rememberedPermission == empty)
                        UiHelpers.rememberState(
                            if (androidx.core.app.f_2.a(context, "android.permission.ACTIVITY_RECOGNITION") != 0) false else true,
                            composerImpl
                        )
                    else rememberedPermission) as MutableState<Any?>
                    k_2.i(context, "please provide a valid Context object")
                    // When nobody has signed in, a GoogleSignInAccount is built for the literal
                    // account name "<<default account>>" with an empty granted-scope list, so that
                    // hasPermissions always receives an account.
                    var account = SharedUi.lastSignedInAccount(context)
                    if (account == null) {
                        val defaultAccount = Account("<<default account>>", "com.google")
                        val emptyScopes = HashSet<Scope>()
                        val name = defaultAccount.name
                        k_2.e(name)
                        val grantedScopes = ArrayList(emptyScopes)
                        account = GoogleSignInAccount(null, null, name, null, null, null, 0L, name, grantedScopes, null, null)
                    }
                    // Every scope listed in fitnessOptions.a is added to account.l before the
                    // permission check, so hasPermissions is asked about exactly the scopes that
                    // fitnessOptions lists.
                    val requestedScopes = fitnessOptions.a
                    val scopeList = ArrayList<Scope>(requestedScopes)
                    val scopes = scopeList.toTypedArray()
                    if (scopes != null) {
                        Collections.addAll(account.l, *scopes)
                    }
                    val enabledChangedAgain = composerImpl.changed(enabled)
                    var rememberedFitPermissions = composerImpl.rememberedValue()
                    if (enabledChangedAgain || rememberedFitPermissions == empty) {
                        // Recomputed when enabled changes, mirroring the activity-recognition flag
                        // above.
                        rememberedFitPermissions = ComposeHelpers.mutableStateOf(SharedUi.hasPermissions(account, fitnessOptions))
                        composerImpl.updateRememberedValue(rememberedFitPermissions)
                    }
                    val hasFitPermissions = rememberedFitPermissions as MutableState<Any?>
                    val signInContract = c1_2(5)
                    // The sign-in result callback captures both permission states, fitnessOptions
                    // and the view model, so it is rebuilt whenever any of them changes.
                    val signInChanged = composerImpl.changed(hasFitPermissions) or composerImpl.changedInstance(fitnessOptions) or composerImpl.changed(permissionGranted) or composerImpl.changedInstance(resolvedViewModel)
                    var onSignInResult = composerImpl.rememberedValue()
                    if (signInChanged || onSignInResult == empty) {
                        onSignInResult = FourArgLambda(fitnessOptions, resolvedViewModel, hasFitPermissions, permissionGranted, 11)
                        composerImpl.updateRememberedValue(onSignInResult)
                    }
                    // The sign-in launcher must exist before the permission callback is built,
                    // because that callback captures signInLauncher.
                    val signInLauncher = com.bumptech.glide.g_2.J(signInContract, onSignInResult as Function1<Any?, Unit>, composerImpl)
                    val permissionContract = c1_2(4)
                    val permissionChanged = composerImpl.changed(permissionGranted) or composerImpl.changed(hasFitPermissions) or composerImpl.changedInstance(context) or composerImpl.changedInstance(fitnessOptions) or composerImpl.changedInstance(signInLauncher) or composerImpl.changedInstance(resolvedViewModel)
                    var onPermissionResult = composerImpl.rememberedValue()
                    if (permissionChanged || onPermissionResult == empty) {
                        // The permission callback receives the sign-in launcher, so it can hand
                        // off to sign-in after the permission step.
                        onPermissionResult = PermissionResultCallback(context, fitnessOptions, signInLauncher, resolvedViewModel, permissionGranted, hasFitPermissions, 5)
                        composerImpl.updateRememberedValue(onPermissionResult)
                    }
                    // The permission launcher is created before the toggle action for the same
                    // reason: ToggleTrackingAction captures it.
                    val permissionLauncher = com.bumptech.glide.g_2.J(permissionContract, onPermissionResult as Function1<Any?, Unit>, composerImpl)
                    val toggleChanged = composerImpl.changed(hasFitPermissions) or composerImpl.changed(permissionGranted) or composerImpl.changedInstance(resolvedViewModel) or composerImpl.changedInstance(permissionLauncher) or composerImpl.changedInstance(context) or composerImpl.changedInstance(fitnessOptions) or composerImpl.changedInstance(signInLauncher)
                    var rememberedToggle = composerImpl.rememberedValue()
                    if (toggleChanged || rememberedToggle == empty) {
                        // The toggle captures both launchers, both permission states, the context
                        // and the view model. Any of these changing produces a new toggle
                        // instance.
                        val created = ToggleTrackingAction(resolvedViewModel, permissionLauncher, context, fitnessOptions, signInLauncher, hasFitPermissions, permissionGranted)
                        composerImpl.updateRememberedValue(created)
                        rememberedToggle = created
                    }
                    val onToggle = rememberedToggle as Function0<Unit>
                    val viewModelChanged = composerImpl.changedInstance(resolvedViewModel)
                    var rememberedCallback = composerImpl.rememberedValue()
                    if (viewModelChanged || rememberedCallback == empty) {
                        // This second callback depends only on the view model, so it survives
                        // changes to permissions and launchers.
                        rememberedCallback = ViewModelCallback(1, resolvedViewModel)
                        composerImpl.updateRememberedValue(rememberedCallback)
                    }
                    // The row receives the current enabled value, the toggle and the view-model
                    // callback, with 0 as its change flags so it compares everything itself.
                    PlayerScreenParts.activityTrackingRow(0, composerImpl, onToggle, rememberedCallback as Function0<Unit>, enabled)
                    composerImpl.endReplaceGroup()
                } else {
                    // Other states emit an empty replace group with its own key, so switching
                    // states replaces the row cleanly.
                    composerImpl.startReplaceGroup(571707754)
                    composerImpl.endReplaceGroup()
                }
            } else {
                // When skipped, the original argument is carried into the restart lambda, since no
                // resolution happened.
                composerImpl.skipToGroupEnd()
                resolvedViewModel = viewModel
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                // The resolved view model is captured, so a later restart reuses that instance
                // through the bit-0 branch above.
                restartScope.updateScope(ThreeArgRestart(resolvedViewModel, navigator, changed, 24))
            }
        }

        /**
         * Draws session artwork according to the Artwork subtype. ImageArtwork and PreviewArtwork
         * go to PlayerScreenParts.artwork, GridArtwork builds a centred layout node clipped by the
         * shape and fills it with SharedUi.imageGrid, and any other value, including null, shows
         * ArtworkPlaceholder. Bit 2 of defaults means shape is defaulted to a shape derived from
         * the theme's medium dimension. Bit 8 means contentScale is defaulted to x2.h_2.a.
         */
        @JvmStatic
        fun sessionArtwork(
            modifier: Modifier,
            shape: f2.t0_2?,
            source: Artwork?,
            contentScale: x2.i_2?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            // The same drawable is passed for both drawable arguments in the image and preview
            // branches.
            val gradientRes: Int = R.drawable.gradient_slate
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1593696073)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            var resolvedShape: f2.t0_2?
            if ((changed and 0x30) == 0) {
                // A defaulted shape is not compared: its slot is set to 16 (unchanged) because the
                // real value is only chosen inside the defaults block.
                val shapeBits: Int
                if ((defaults and 2) == 0) {
                    resolvedShape = shape
                    if (composerImpl.changed(shape)) {
                        shapeBits = 32
                    } else {
                        shapeBits = 16
                    }
                } else {
                    resolvedShape = shape
                    shapeBits = 16
                }
                dirty = dirty or shapeBits
            } else {
                resolvedShape = shape
            }
            if ((changed and 0x180) == 0) {
                // source is compared by value, so an equal but distinct Artwork instance does not
                // force a redraw.
                dirty = dirty or (if (composerImpl.changed(source)) 256 else 128)
            }
            val scaleDefault = defaults and 8
            var resolvedScale: x2.i_2?
            if (scaleDefault != 0) {
                // A defaulted contentScale gets both bits of its slot (0xc00). That includes the
                // low bit the 0x493 skip check looks at, so a defaulted scale never forces
                // execution.
                dirty = dirty or 0xc00
                resolvedScale = contentScale
            } else if ((changed and 0xc00) == 0) {
                resolvedScale = contentScale
                dirty = dirty or (if (composerImpl.changed(contentScale)) 2048 else 1024)
            } else {
                resolvedScale = contentScale
            }
            // With modifier, shape, source and scale all unchanged, dirty holds 2|16|128|1024 =
            // 1170 under mask 0x493 and the body is skipped.
            if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                composerImpl.startDefaults()
                // On a restart with valid defaults, the shape and scale passed back in are kept.
                // The shape slot is still cleared when shape is defaulted, so the callee compares
                // it itself.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    if ((defaults and 2) != 0) {
                        dirty = dirty and 0x70.inv()
                    }
                } else {
                    if ((defaults and 2) != 0) {
                        // The default shape is derived from LocalDimens.medium. Clearing bits 0x70
                        // afterwards marks the new shape as uncertain for downstream calls instead
                        // of reporting the caller's now-stale slot.
                        resolvedShape = o0.f_2.b((composerImpl.consume(ThemeLocals.LocalDimens) as Dimens).medium)
                        dirty = dirty and 0x70.inv()
                    }
                    if (scaleDefault != 0) {
                        resolvedScale = x2.h_2.a
                    }
                }
                composerImpl.endDefaults()
                if (source is ImageArtwork) {
                    composerImpl.startReplaceGroup(1231488508)
                    // The flags relocate slots to the callee's parameter positions. Modifier stays
                    // in bits 1-3 (0xe). The shape slot at bits 4-6 shifted left by 9 lands in
                    // bits 13-15, the fifth parameter. The scale slot at bits 10-12 shifted left
                    // by 6 lands in bits 16-18, the sixth parameter.
                    PlayerScreenParts.artwork(
                        modifier, source.image, gradientRes, gradientRes, resolvedShape, resolvedScale, false, null, null, composerImpl,
                        (0xe000 and (dirty shl 9)) or (dirty and 0xe) or ((dirty shl 6) and 0x70000), 448
                    )
                    composerImpl.endReplaceGroup()
                } else if (source is PreviewArtwork) {
                    composerImpl.startReplaceGroup(1231824796)
                    // Same call and same slot mapping as the ImageArtwork branch, using the
                    // preview's image.
                    PlayerScreenParts.artwork(
                        modifier, source.image, gradientRes, gradientRes, resolvedShape, resolvedScale, false, null, null, composerImpl,
                        (dirty and 0xe) or (0xe000 and (dirty shl 9)) or ((dirty shl 6) and 0x70000), 448
                    )
                    composerImpl.endReplaceGroup()
                } else if (source is GridArtwork) {
                    // Each branch opens its own replace group key, so switching artwork type
                    // discards the previous branch's content instead of reusing it.
                    composerImpl.startReplaceGroup(1232172120)
                    val alignment = Alignment.Center
                    // Only the grid branch applies the shape directly to its container; the image
                    // branches pass resolvedShape on to PlayerScreenParts.artwork.
                    val clipped = c2.h_2.c(modifier, resolvedShape)
                    val measurePolicy = g0.p_2.d(alignment, false)
                    val hashCode = composerImpl.compositeKeyHashCode.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composerImpl.materialize(clipped)
                    val constructor = ComposeUiNode.Constructor
                    // The node is created on first insertion and reused afterwards. Measure
                    // policy, composition locals, key hash and modifier must be set after
                    // createNode/useNode and before children are emitted, and endNode must close
                    // it.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeHelpers.set(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    ComposeHelpers.set(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    ComposeHelpers.set(composerImpl, hashCode, ComposeUiNode.SetCompositeKeyHash)
                    ComposeHelpers.reconcile(composerImpl, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    ComposeHelpers.set(composerImpl, materialized, ComposeUiNode.SetModifier)
                    val images = source.images
                    val fillModifier = o_2.b
                    // The grid is composed inside the node opened above, so it is clipped by
                    // resolvedShape.
                    SharedUi.imageGrid(0, composerImpl, images, t_2.a.b(fillModifier))
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-1761357950)
                    // Only the modifier slot (bits 1-3) is forwarded, because the placeholder
                    // takes no other compared argument.
                    ArtworkPlaceholder.placeholder(modifier, composerImpl, dirty and 0xe)
                    composerImpl.endReplaceGroup()
                }
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart captures the resolved shape and scale alongside the original changed
                // and defaults values.
                scope.updateScope(ArtworkRestart(modifier, resolvedShape, source, resolvedScale, changed, defaults, 5))
            }
        }

        /**
         * Renders the interlude settings screen. An outer column holds a weighted, vertically
         * scrollable inner column and, below it, the close control. The inner column shows a
         * titled tab selector built from InterludeTab.entries, followed by InterludeOptions for
         * autoplay and interlude changes. All five parameters are compared on every call, giving
         * the 0x2493 versus 9362 skip check.
         */
        @JvmStatic
        fun norvoNex(
            viewItem: NorvoNexViewItem,
            onTabSelected: Function1<Any?, Unit>,
            onAutoplayChanged: Function1<Any?, Unit>,
            onInterludeChanged: Function1<Any?, Unit>,
            onCloseClick: Function0<Unit>,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-402539067)
            val dirty = changed or (if (composerImpl.changed(viewItem)) 4 else 2) or (if (composerImpl.changedInstance(onTabSelected)) 32 else 16) or
                (if (composerImpl.changedInstance(onAutoplayChanged)) 256 else 128) or (if (composerImpl.changedInstance(onInterludeChanged)) 2048 else 1024) or
                (if (composerImpl.changedInstance(onCloseClick)) 16384 else 8192)
            if (composerImpl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                val tabs = InterludeTab.entries
                // indexOf returns -1 when the selected tab is not among the entries. That case
                // becomes null and then index 0, so the first tab is preselected.
                val selectedIndex = tabs.indexOf(viewItem.selectedTab)
                var index: Int? = selectedIndex
                if (selectedIndex < 0) {
                    index = null
                }
                val initialIndex = if (index != null) index else 0
                val scrollState = a0.u_2.o(composerImpl)
                var rememberedScrollFlag = composerImpl.rememberedValue()
                val empty = Composer.Empty
                // Created only once for this call site, with no key: the derived flag keeps
                // reading the scroll state captured on first composition.
                if (rememberedScrollFlag == empty) {
                    rememberedScrollFlag = ComposeHelpers.derivedStateOf(ScrollStateLambda(scrollState, 8))
                    composerImpl.updateRememberedValue(rememberedScrollFlag)
                }
                // The flag's current value is read when the close control is composed, so
                // scrolling updates that control through the derived state.
                val scrollFlag = rememberedScrollFlag as State<Any?>
                val verticalArrangement = i_2.c
                val horizontalAlignment = Alignment.Start
                // The outer column and the inner scrolling column share the same arrangement and
                // Start alignment.
                val outerPolicy = w_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
                val outerHash = composerImpl.compositeKeyHashCode.hashCode()
                val outerLocalMap = composerImpl.currentCompositionLocalMap
                val outerModifier = composerImpl.materialize(o_2.b)
                val constructor = ComposeUiNode.Constructor
                // Outer column node; it stays open until the final endNode, after the close
                // control has been added.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                ComposeHelpers.set(composerImpl, outerPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                ComposeHelpers.set(composerImpl, outerLocalMap, setLocalMap)
                val setCompositeHash = ComposeUiNode.SetCompositeKeyHash
                ComposeHelpers.set(composerImpl, outerHash, setCompositeHash)
                val applyCompositeHash = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                ComposeHelpers.reconcile(composerImpl, applyCompositeHash)
                val setModifier = ComposeUiNode.SetModifier
                ComposeHelpers.set(composerImpl, outerModifier, setModifier)
                if (!(1.0f > 0.0)) {
                    h0.a.a("invalid weight; must be greater than zero")
                }
                // The inner column is given weight 1.0f and scrolls with scrollState. The weight
                // keeps it from pushing the close control off the bottom of the outer column.
                val scrollModifier = a0.u_2.p(i1_2(1.0f, false), scrollState, true)
                val innerPolicy = w_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
                val innerHash = composerImpl.compositeKeyHashCode.hashCode()
                val innerLocalMap = composerImpl.currentCompositionLocalMap
                val innerModifier = composerImpl.materialize(scrollModifier)
                // The inner node reuses the outer node's constructor and updater references.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                ComposeHelpers.set(composerImpl, innerPolicy, setMeasurePolicy)
                ComposeHelpers.set(composerImpl, innerLocalMap, setLocalMap)
                d0_2.u(innerHash, composerImpl, setCompositeHash, composerImpl, applyCompositeHash)
                ComposeHelpers.set(composerImpl, innerModifier, setModifier)
                val title = com.bumptech.glide.f_2.a0(composerImpl, R.string.interlude_settings_title)
                val description = com.bumptech.glide.f_2.a0(composerImpl, R.string.interlude_settings_description)
                // The loop sits inside its own replace group because the number of remembered
                // string lookups depends on how many tabs exist.
                composerImpl.startReplaceGroup(-1196425602)
                val tabTitles = ArrayList<String>(tabs.size)
                val iterator = tabs.iterator()
                while (iterator.hasNext()) {
                    // Titles are resolved in entry order, so a selected position in tabTitles maps
                    // straight back to the same InterludeTab in tabs.
                    tabTitles.add(com.bumptech.glide.f_2.a0(composerImpl, iterator.next().titleRes))
                }
                composerImpl.endReplaceGroup()
                // Slot value 32 means onTabSelected changed; the selection callback captures it
                // together with tabs.
                val tabSelectedChanged = (dirty and 0x70) == 32
                val selectionChanged = composerImpl.changedInstance(tabs) or tabSelectedChanged
                var onSelected = composerImpl.rememberedValue()
                if (selectionChanged || onSelected == empty) {
                    onSelected = TabSelectionLambda(7, onTabSelected, tabs)
                    composerImpl.updateRememberedValue(onSelected)
                }
                // initialIndex only sets the starting selection; later selections are reported
                // through onSelected.
                a1_2.r(title, tabTitles, initialIndex, onSelected as Function1<Any?, Unit>, null, description, true, composerImpl, 12582912)
                val shifted = dirty shr 3
                // Shifting dirty right by 3 moves onAutoplayChanged from bits 7-9 to bits 4-6 and
                // onInterludeChanged from bits 10-12 to bits 7-9. Those are the second and third
                // slots of options, while viewItem keeps bits 1-3.
                InterludeOptions.options(viewItem, onAutoplayChanged, onInterludeChanged, composerImpl, (dirty and 0xe) or (shifted and 0x70) or (shifted and 0x380))
                // Closing the inner column here places the close control in the outer column after
                // the scrolling content, not inside it.
                composerImpl.endNode()
                // Shifting right by 12 moves onCloseClick's slot from bits 13-15 to bits 1-3, the
                // first slot of the callee.
                pc.b0_2.b(onCloseClick, false, scrollFlag.value as Boolean, null, composerImpl, (dirty shr 12) and 0xe, 10)
                composerImpl.endNode()
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(FiveArgRestart(changed, 13, viewItem, onTabSelected, onAutoplayChanged, onInterludeChanged, onCloseClick))
            }
        }

        /**
         * Shows the player. The first time the view model's live state is empty, it resets
         * playback, loads the uri and subscribes a pipeline combining playback state, progress,
         * content updates and settings. Results go to the view model and errors are logged. It
         * then reads viewState with DefaultPlayerNavigator and renders
         * PlayerScreenParts.playerContent when the state is LoadedState or RestoredState.
         */
        @JvmStatic
        fun playerScreen(
            viewModel: PlayerViewModel,
            uri: Uri?,
            onClose: Function0<Unit>,
            onMinimize: Function0<Unit>,
            navigator: Navigator?,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-776738073)
            // The navigator slot is forced to 0x6000 because the body never reads the navigator
            // argument. It always uses DefaultPlayerNavigator, so that slot never causes
            // re-execution.
            val dirty = changed or (if (composerImpl.changedInstance(viewModel)) 4 else 2) or (if (composerImpl.changedInstance(uri)) 32 else 16) or
                (if (composerImpl.changedInstance(onClose)) 256 else 128) or (if (composerImpl.changedInstance(onMinimize)) 2048 else 1024) or 0x6000
            val resolvedNavigator: Navigator?
            if (composerImpl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                val defaultNavigator = DefaultPlayerNavigator
                val liveState = viewModel.liveState
                val currentState = liveState.d()
                var content: PlayerContentViewItem? = null
                // This branch runs inside composition whenever the live state has no value, so the
                // pipeline is set up before any state has been published.
                if (currentState == null) {
                    // Nothing loaded yet: reset playback and start observing the content
                    val controller = viewModel.playbackController as PlaybackController
                    controller.reset()
                    val disposables = viewModel.disposables
                    // disposables.d() is called before the new subscription is added to the same
                    // container.
                    disposables.d()
                    viewModel.loadUri(uri)
                    val playbackState = controller.playbackState()
                    val progress = controller.progress()
                    val contentUpdates = viewModel.contentRepository.observe(null)
                    // The mapper receives the uri, so each combined emission is mapped with the
                    // uri passed to this call.
                    val mapper = UriStateMapper(29, viewModel, uri)
                    // combineLatest emits only after all three sources have emitted at least once,
                    // then on every later emission from any of them, with the latest value of
                    // each.
                    val combined = io.reactivex.rxjava3.core.Flowable.combineLatest(playbackState, progress, contentUpdates, RxFunctionAdapter(7, mapper))
                    val settings = viewModel.settingsRepository.settings()
                    val combiner = SettingsCombiner(13)
                    // Settings are joined in a second combineLatest, so a settings change alone
                    // produces a new combined value.
                    val withSettings = io.reactivex.rxjava3.core.Flowable.combineLatest(combined, settings, RxFunctionAdapter(5, combiner))
                    val switchMapper = PlayerViewModelLambda(viewModel, 0)
                    val switched = withSettings.J(RxFunctionAdapter(6, switchMapper))
                    val onNext = PlayerViewModelLambda(viewModel, 1)
                    val onNextConsumer = RxFunctionAdapter(8, onNext)
                    // Errors are routed to the e(Throwable) function reference, so a failure in
                    // the pipeline is logged rather than thrown into composition.
                    val logError = ErrorLogReference(1, l71.c_2.a, l71.a::class.java, "e", "e(Ljava/lang/Throwable;)V", 0, 16)
                    // The subscription is kept in the view model's disposables together with the
                    // consumer and the error handler.
                    disposables.a(RxSubscriptions.subscribe(switched, onNextConsumer, RxFunctionAdapter(9, logError)))
                } else if (liveState.d() !is RestoredState) {
                    viewModel.loadUri(uri)
                }
                // The collected value is cast to PlayerViewState; both LoadedState and
                // RestoredState expose content, and any other state leaves content null.
                val state = p4.o_2.B(viewModel.viewState(defaultNavigator), composerImpl).value as PlayerViewState
                if (state is LoadedState) {
                    content = state.content
                } else if (state is RestoredState) {
                    content = state.content
                }
                if (content != null) {
                    // The two branches open groups with different keys and share the single
                    // endReplaceGroup below, which must stay after the if/else.
                    composerImpl.startReplaceGroup(1480471659)
                    val closeChanged = composerImpl.changed(viewModel)
                    var rememberedClose = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    if (closeChanged || rememberedClose == empty) {
                        // The close action captures onClose but is rebuilt only when the view
                        // model changes.
                        rememberedClose = CloseAction(7, viewModel, onClose)
                        composerImpl.updateRememberedValue(rememberedClose)
                    }
                    val onCloseClick = rememberedClose as Function0<Unit>
                    val actionChanged = composerImpl.changed(viewModel)
                    var rememberedAction = composerImpl.rememberedValue()
                    if (actionChanged || rememberedAction == empty) {
                        rememberedAction = PlayerViewModelLambda(viewModel, 2)
                        composerImpl.updateRememberedValue(rememberedAction)
                    }
                    val onAction = rememberedAction as Function1<Any?, Unit>
                    val runnerChanged = composerImpl.changed(viewModel)
                    var rememberedRunner = composerImpl.rememberedValue()
                    if (runnerChanged || rememberedRunner == empty) {
                        rememberedRunner = ViewModelRunner(7, viewModel)
                        composerImpl.updateRememberedValue(rememberedRunner)
                    }
                    // Shifting right by 3 and masking 0x380 moves onMinimize's slot from bits
                    // 10-12 to bits 7-9, its third-parameter position in playerContent. All other
                    // slots are sent as zero.
                    PlayerScreenParts.playerContent(content, onCloseClick, onMinimize, onAction, rememberedRunner as Function0<Unit>, composerImpl, (dirty shr 3) and 0x380)
                } else {
                    composerImpl.startReplaceGroup(1479178587)
                }
                composerImpl.endReplaceGroup()
                // DefaultPlayerNavigator is what the restart lambda receives on the executed path.
                resolvedNavigator = defaultNavigator
            } else {
                composerImpl.skipToGroupEnd()
                resolvedNavigator = navigator
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(FiveArgRestart(changed, 19, viewModel, uri, onClose, onMinimize, resolvedNavigator))
            }
        }

        /**
         * Emits one node from factory s6.p_2.a with a modifier and two alignment ints, then
         * composes content with s6.r_2.a and fixed flags. Bits 1, 2 and 4 of defaults select the
         * default modifier k6.m.a, horizontal 0 and vertical 0. content takes no part in the skip
         * decision.
         */
        @JvmStatic
        fun alignedBox(
            modifier: k6.o_2?,
            horizontalAlignment: Int,
            verticalAlignment: Int,
            content: ComposableLambda,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            var boxModifier = modifier
            var horizontal = horizontalAlignment
            var vertical = verticalAlignment
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1618370649)
            // A defaulted parameter's slot is set to both bits (6, 0x30, 0x180) and not compared,
            // because the actual value is only picked after the skip check.
            val modifierDefault = defaults and 1
            val dirtyModifier: Int
            if (modifierDefault != 0) {
                dirtyModifier = changed or 6
            } else {
                dirtyModifier = (if (composerImpl.changed(boxModifier)) 4 else 2) or changed
            }
            val horizontalDefault = defaults and 2
            val dirtyHorizontal: Int
            if (horizontalDefault != 0) {
                dirtyHorizontal = dirtyModifier or 0x30
            } else {
                dirtyHorizontal = dirtyModifier or (if (composerImpl.changed(horizontal)) 32 else 16)
            }
            val verticalDefault = defaults and 4
            // The body is skipped only if modifier and both alignments report unchanged (2|16|128
            // = 1170 under 0x493) and the composer is in skipping mode.
            if (((if (verticalDefault != 0) dirtyHorizontal or 0x180 else dirtyHorizontal or (if (composerImpl.changed(vertical)) 256 else 128)) and 0x493) == 1170 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    boxModifier = k6.m.a
                }
                if (horizontalDefault != 0) {
                    horizontal = 0
                }
                if (verticalDefault != 0) {
                    vertical = 0
                }
                val factory = s6.p_2.a
                composerImpl.startReplaceGroup(578571862)
                composerImpl.startReplaceGroup(-548224868)
                // Any applier other than k6.b_2 ends in an exception before a node is started.
                if (composerImpl.applier !is k6.b_2) {
                    h_2.w()
                    throw NullPointerException()
                }
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                // The vertical value is wrapped in s6.b_2 and the horizontal value in s6.a before
                // being set on the node.
                ComposeHelpers.set(composerImpl, boxModifier, s6.e_2.h)
                ComposeHelpers.set(composerImpl, s6.b_2(vertical), s6.e_2.i)
                ComposeHelpers.set(composerImpl, s6.a(horizontal), s6.e_2.j)
                val contentChanged: Int = 54
                content.invoke(s6.r_2.a, composerImpl, contentChanged)
                composerImpl.endNode()
                composerImpl.endReplaceGroup()
                composerImpl.endReplaceGroup()
            }
            // The restart captures the defaulted values, so a restart passes the concrete modifier
            // and alignments.
            val finalModifier = boxModifier
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(s6.q_2(finalModifier, horizontal, vertical, content, changed, defaults))
            }
        }

        /**
         * Shows a collection list when the view model's state is CollectionLoaded and an empty
         * group otherwise. Item clicks go through a remembered CollectionViewModelLambda that
         * changes only with the view model.
         */
        @JvmStatic
        fun collectionScreen(viewModel: CollectionViewModel, navigator: IndexedNavigator, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-2028229663)
            val dirty = (if (composerImpl.changedInstance(viewModel)) 4 else 2) or changed or (if (composerImpl.changedInstance(navigator)) 32 else 16)
            // With both parameters unchanged, dirty masked by 0x13 is 2|16 = 18 and the body is
            // skipped.
            if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val state = p4.o_2.B(viewModel.viewState(navigator), composerImpl).value as CollectionState
                if (state is CollectionLoaded) {
                    composerImpl.startReplaceGroup(-1389630543)
                    val items = state.content.items
                    val viewModelChanged = composerImpl.changed(viewModel)
                    var onItemClick = composerImpl.rememberedValue()
                    if (viewModelChanged || onItemClick == Composer.Empty) {
                        onItemClick = CollectionViewModelLambda(viewModel, 3)
                        composerImpl.updateRememberedValue(onItemClick)
                    }
                    // The list receives 0 as its change flags, so it compares items and the
                    // callback itself.
                    PlayerScreenParts.collectionList(0, composerImpl, items, onItemClick as Function1<Any?, Unit>)
                    composerImpl.endReplaceGroup()
                } else {
                    // The non-loaded branch uses a different group key, so moving from loaded to
                    // another state removes the list.
                    composerImpl.startReplaceGroup(-1389372065)
                    composerImpl.endReplaceGroup()
                }
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ViewModelScreenRestart(viewModel, navigator, changed, 17))
            }
        }

        /**
         * Lays out a carousel section as a column. It contains a medium header for the title with
         * onTitleClick, then a spacer, then carouselRow with a test tag derived from the title,
         * and a divider when a1_2.K0 returns true. All four parameters are compared on every call.
         */
        @JvmStatic
        fun carouselSection(
            onItemClicked: Function1<Any?, Unit>,
            viewItem: CarouselViewItem,
            onTitleClick: Function0<Unit>?,
            onItemAction: Function1<Any?, Unit>?,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1981882724)
            val dirty = changed or (if (composerImpl.changedInstance(onItemClicked)) 4 else 2) or (if (composerImpl.changedInstance(viewItem)) 32 else 16) or
                (if (composerImpl.changedInstance(onTitleClick)) 256 else 128) or (if (composerImpl.changedInstance(onItemAction)) 2048 else 1024)
            if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                val bottom = Spacings.current(composerImpl).extraLarge
                val top = Spacings.current(composerImpl).small
                val start = Spacings.current(composerImpl).medium
                val end = Spacings.current(composerImpl).medium
                // The section padding uses medium start and end, small top and extra-large bottom;
                // it is passed twice to a1_2.T together with the header's own padding.
                val sectionPadding = w1_2(start, top, end, bottom)
                val columnPolicy = w_2.a(i_2.c, Alignment.Start, composerImpl, 0)
                val hashCode = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val baseModifier = o_2.b
                val materialized = composerImpl.materialize(baseModifier)
                val constructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                ComposeHelpers.set(composerImpl, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                ComposeHelpers.set(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                ComposeHelpers.set(composerImpl, hashCode, ComposeUiNode.SetCompositeKeyHash)
                ComposeHelpers.reconcile(composerImpl, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                ComposeHelpers.set(composerImpl, materialized, ComposeUiNode.SetModifier)
                val title = viewItem.title
                val headerSize = HeaderSize.Medium
                val headerBottom = Spacings.current(composerImpl).large
                val headerTop = Spacings.current(composerImpl).small
                val headerStart = Spacings.current(composerImpl).medium
                val headerEnd = Spacings.current(composerImpl).medium
                // Shifting right by 3 and masking 0x70 moves onTitleClick's slot from bits 7-9 to
                // bits 4-6, the header's second parameter. 0x180000 fills both bits of the seventh
                // slot, because headerSize is the constant HeaderSize.Medium.
                SharedUi.sectionHeader(
                    null, onTitleClick, title, false, null,
                    a1_2.T(w1_2(headerStart, headerTop, headerEnd, headerBottom), sectionPadding, sectionPadding, composerImpl) as g0.u1_2,
                    headerSize, false, false, null, composerImpl, ((dirty shr 3) and 0x70) or 0x180000, 921
                )
                // The spacer height comes from the spacing scale's extraExtraLarge value.
                g0.c_2.g(composerImpl, f2_2.d(baseModifier, Spacings.current(composerImpl).extraExtraLarge))
                // dirty and 0x1c0e keeps only the onItemClicked slot (bits 1-3) and the
                // onItemAction slot (bits 10-12), which match carouselRow's first and fourth
                // parameters. items, resetScroll and the built tag get zero slots and are compared
                // inside carouselRow.
                carouselRow(
                    onItemClicked, viewItem.items, viewItem.resetScroll, onItemAction,
                    Strings.concat(TestTags.fromTitle(viewItem.title), ".carouselCard"), composerImpl, dirty and 0x1c0e
                )
                // The divider and the empty branch use different group keys, so toggling the
                // condition replaces one with the other.
                if (a1_2.K0(composerImpl)) {
                    composerImpl.startReplaceGroup(678701927)
                    UiHelpers.divider(baseModifier, Spacings.current(composerImpl).extraSmall, composerImpl, false)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(675324508)
                    composerImpl.endReplaceGroup()
                }
                composerImpl.endNode()
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(CarouselSectionRestart(onItemClicked, viewItem, onTitleClick, onItemAction, changed, 29))
            }
        }

        /**
         * Reads the first type argument of typeInfo.b and builds a new aw.a from that argument's
         * classifier and type. For a b of List<String> the result is built from String::class and
         * the String type. It throws if b is null, if the first argument is a star projection with
         * a null type, or if the classifier is not a KClass.
         */
        @JvmStatic
        fun elementTypeInfo(typeInfo: aw.a): aw.a {
            val kotlinType = typeInfo.b
            val elementType = kotlinType!!.arguments.get(0).type
            val classifier = elementType!!.classifier as KClass<*>
            return aw.a(classifier, elementType)
        }

        /**
         * Builds a SettingsChangedEvent from the edited view item and the initial one. Each value
         * is reported together with a flag saying whether it differs from the initial item. Fields
         * that apply only to timed practices or only to extended practices are null for other
         * types, so the event carries each field only where it applies.
         */
        @JvmStatic
        fun talvoVioChangedEvent(
            initialViewItem: TalvoVioViewItem,
            viewItem: TalvoVioViewItem,
            audioVolumeConverter: AudioVolumeConverter,
            source: SettingsSource?
        ): SettingsChangedEvent {
            val session = viewItem.session
            val extendedEnabled = viewItem.extendedEnabled
            val countdown = viewItem.countdown
            val audioSettings = viewItem.audioSettings
            val sleepTimer = viewItem.sleepTimer
            val durationSeconds = viewItem.durationSeconds
            val type = viewItem.type
            // Prefers the track at selectedTrackIndex. getOrNull returns null for an out-of-range
            // index, and the code then falls back to the first track, or to null when the session
            // or its track list is missing.
            var track: Track? = session?.tracks?.getOrNull(viewItem.selectedTrackIndex)
            if (track == null) {
                val fallbackSession = viewItem.session
                if (fallbackSession != null) {
                    val fallbackTracks = fallbackSession.tracks
                    if (fallbackTracks != null) {
                        track = fallbackTracks.firstOrNull()
                    } else {
                        track = null
                    }
                } else {
                    track = null
                }
            }
            // With a track, its millisecond duration is truncated to whole seconds: 600500 ms
            // gives 600. Without a track, the item's own durationSeconds is used, so
            // trackDurationChanged is then false.
            val trackDuration: Int
            if (track != null) {
                val durationMillis = track.durationMillis
                trackDuration = TimeUnit.MILLISECONDS.toSeconds(durationMillis).toInt()
            } else {
                trackDuration = durationSeconds
            }
            // Compares the chosen duration with the track's real length. durationSeconds 900 with
            // a 600 s track gives true.
            val trackDurationChanged = durationSeconds != trackDuration
            val current = audioSettings.current
            val initialAudioSettings = initialViewItem.audioSettings
            val initialSleepTimer = initialViewItem.sleepTimer
            val initialDuration = initialViewItem.durationSeconds
            val initialCurrent = initialAudioSettings.current
            val currentVolume = current.volume
            // Volumes are stored as percentages
            val volume = currentVolume / 100.0f
            // Dividing by 100 turns a stored volume of 75 into 0.75f; volumeChanged is an exact
            // float comparison of the two scaled values.
            val initialVolume = initialCurrent.volume / 100.0f
            // Unlike the other flags, this compares the current and initial sounds inside the
            // edited item's own audioSettings, not against initialViewItem.
            val soundChangedFromDefault = audioSettings.current.sound.id != audioSettings.initial.sound.id
            val audioEnabled = current.enabled
            val audioEnabledChanged = audioEnabled != initialCurrent.enabled
            val soundId = current.sound.id
            val soundChanged = soundId != initialCurrent.sound.id
            val volumeChanged = !(volume == initialVolume)
            val durationChanged = durationSeconds != initialDuration
            val backgroundPlayback = viewItem.backgroundPlayback
            val backgroundPlaybackChanged = backgroundPlayback != initialViewItem.backgroundPlayback
            val bell = viewItem.bell
            val bellEnabled = bell.enabled
            val bellInterval = bell.interval
            val initialBell = initialViewItem.bell
            val bellEnabledChanged = bellEnabled != initialBell.enabled
            val bellIntervalChanged = bellInterval != initialBell.interval
            val bellSoundId = bell.soundId
            val voiceId = viewItem.voiceId
            val bellSoundChanged = bellSoundId != initialBell.soundId
            val voiceChanged = viewItem.voiceId != initialViewItem.voiceId
            val contentKind = ContentKind.Meditation
            val downloaded = viewItem.downloaded
            // Track id, language, voice and title are all null when no track was found.
            val trackId = if (track != null) track.id else null
            val offline = viewItem.offline
            val trackLanguage = if (track != null) track.language else null
            val trackVoice = if (track != null) track.voice else null
            val trackTitle = if (track != null) track.title else null
            val captionsEnabled = viewItem.captionsEnabled
            val captionsChanged = captionsEnabled != initialViewItem.captionsEnabled
            val isTimed = type is TimedPractice
            val durationMinutes: Int?
            if ((if (isTimed) type as TimedPractice else null) != null) {
                // Minutes are truncated: 150 seconds gives 2 and 59 seconds gives 0.
                durationMinutes = TimeUnit.SECONDS.toMinutes(durationSeconds.toLong()).toInt()
            } else {
                durationMinutes = null
            }
            // For timed practices this repeats the seconds comparison, so a change from 120 to 150
            // seconds reports true even though both round down to 2 minutes.
            val durationMinutesChanged: Boolean? = if ((if (isTimed) type as TimedPractice else null) != null) durationSeconds != initialDuration else null
            val countdownId: String? = if ((if (isTimed) type as TimedPractice else null) != null) (if (countdown != null) countdown.id else null) else null
            val countdownChanged: Boolean?
            if ((if (isTimed) type as TimedPractice else null) != null) {
                val currentCountdownId = if (countdown != null) countdown.id else null
                val initialCountdown = initialViewItem.countdown
                // Two absent countdowns compare equal (null == null), so removing no countdown
                // reports no change.
                countdownChanged = currentCountdownId != (if (initialCountdown != null) initialCountdown.id else null)
            } else {
                countdownChanged = null
            }
            val extendedValue: Boolean? = extendedEnabled
            val isExtended = type is ExtendedPractice
            // Extended-practice fields, including all four sleep-timer fields, are set to null
            // unless the type is ExtendedPractice.
            val reportedExtended = if (isExtended) extendedValue else null
            val extendedChangedValue: Boolean? = extendedEnabled != initialViewItem.extendedEnabled
            val reportedExtendedChanged = if (isExtended) extendedChangedValue else null
            val off = SleepTimer.OFF
            val timerOn: Boolean? = sleepTimer != off
            val reportedTimerOn = if (isExtended) timerOn else null
            // Only the on/off status is compared here, by whether each timer differs from
            // SleepTimer.OFF; a change between two non-OFF timers is caught by the value
            // comparison instead.
            val timerOnChanged: Boolean? = (if (sleepTimer != off) 1 else 0) != (if (initialSleepTimer != off) 1 else 0)
            val reportedTimerOnChanged = if (isExtended) timerOnChanged else null
            val timerValue = sleepTimerValue(sleepTimer)
            val reportedTimerValue = if (isExtended) timerValue else null
            // sleepTimerValue returns null for two constants, so moving between those two reports
            // no value change.
            val timerValueChanged: Boolean? = sleepTimerValue(sleepTimer) != sleepTimerValue(initialSleepTimer)
            val reportedTimerValueChanged = if (isExtended) timerValueChanged else null
            return SettingsChangedEvent(
                source, audioEnabled, audioEnabledChanged, soundId, soundChanged, volume, volumeChanged, durationSeconds,
                durationChanged, backgroundPlayback, backgroundPlaybackChanged, trackId, bellEnabled, bellInterval,
                bellEnabledChanged, bellIntervalChanged, bellSoundId, voiceId, bellSoundChanged, voiceChanged, captionsEnabled,
                captionsChanged, offline, trackDurationChanged, trackLanguage, trackVoice, trackTitle,
                downloaded = downloaded,
                contentKind = contentKind,
                durationMinutes = durationMinutes,
                durationMinutesChanged = durationMinutesChanged,
                countdownId = countdownId,
                countdownChanged = countdownChanged,
                extendedEnabled = reportedExtended,
                extendedEnabledChanged = reportedExtendedChanged,
                sleepTimerEnabled = reportedTimerOn,
                sleepTimerEnabledChanged = reportedTimerOnChanged,
                sleepTimerValue = reportedTimerValue,
                sleepTimerValueChanged = reportedTimerValueChanged,
                soundChangedFromDefault = soundChangedFromDefault
            )
        }

        /**
         * Compares two strings ignoring case for the ASCII letters A-Z only. Identical references
         * are equal at once, and differing lengths are unequal at once. Two different characters
         * match only if both are ASCII letters with the same value after OR 0x20.
         */
        @JvmStatic
        fun equalsIgnoreAsciiCase(first: String, second: String): Boolean {
            val length = first.length
            if (first !== second) {
                if (length == second.length) {
                    for (index in 0 until length) {
                        val firstChar = first[index]
                        val secondChar = second[index]
                        if (firstChar != secondChar) {
                            val letterIndex = ((firstChar.code or 0x20) - 97).toChar()
                            // The range test stops non-letters from matching: '[' (91) OR 0x20 is
                            // 123, the same as '{', but 123 - 97 = 26 fails the < 26 check, so the
                            // two stay unequal.
                            if (letterIndex >= '\u001a' || letterIndex != ((secondChar.code or 0x20) - 97).toChar()) {
                                return false
                            }
                        }
                    }
                    return true
                }
                return false
            }
            return true
        }

        /**
         * Looks up every registered feature entry whose a_2 equals the given name. An unknown name
         * throws RuntimeException. The result is true if at least one matching entry returns true
         * from a() or b().
         */
        @JvmStatic
        fun isFeatureSupported(feature: String): Boolean {
            // Reading this field makes sure every feature has been registered
            val registryEntry = uc.j_2.a
            // The registry set is wrapped unmodifiable, so the scan below cannot change it.
            val features: Collection<*> = Collections.unmodifiableSet(uc.c_2.c)
            val matching = HashSet<uc.d_2>()
            for (candidate in features as Collection<uc.d_2>) {
                if ((candidate as uc.c_2).a_2.equals(feature)) {
                    matching.add(candidate)
                }
            }
            // Any name without at least one registered entry is reported by throwing, never by
            // returning false.
            if (matching.isEmpty()) {
                throw RuntimeException("Unknown feature " + feature)
            }
            // One matching entry with a() or b() true is enough; false is returned only after
            // every match fails both checks.
            for (candidate in matching) {
                val apiFeature = candidate as uc.c_2
                if (!apiFeature.a() && !apiFeature.b()) {
                    continue
                }
                return true
            }
            return false
        }

        /**
         * Matches only the 26 ASCII capitals; other Unicode uppercase characters return false.
         */
        @JvmStatic
        fun isAsciiUpperCase(c: Char): Boolean {
            return c >= 'A' && c <= 'Z'
        }

        /**
         * Both arguments pack two 32-bit halves: x in the high half and y in the low half. The
         * offset halves hold float bits and the intOffset halves hold ints. Each float is added to
         * the matching int and the two float results are packed again. For example, (1.5f, 2.0f)
         * plus (3, -1) gives (4.5f, 1.0f).
         */
        @JvmStatic
        fun addIntOffset(offset: Long, intOffset: Long): Long {
            val x = java.lang.Float.intBitsToFloat((offset shr 32).toInt()) + (intOffset shr 32).toInt()
            // Masking with 0xffffffffL before toInt keeps y's int sign, so a -1 in the low half
            // adds -1 rather than a large positive number.
            val y = java.lang.Float.intBitsToFloat((offset and 0xffffffffL).toInt()) + (intOffset and 0xffffffffL).toInt()
            // The y bits are masked after toLong because a negative y's raw bits would sign-extend
            // into the high half and overwrite x.
            return (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)
        }

        /**
         * Builds a requester from a client object and the given timeouts and host list. It first
         * adds a JVM version segment and a client-name segment to agent.b. Then it runs one
         * configuration lambda over a fresh xu.c_2 config. That config is paired either with the
         * engine supplied in options.d or with a default engine built here. Hosts come from
         * calling defaultHosts once at build time.
         */
        @JvmStatic
        fun createRequester(
            clientName: String,
            appId: String,
            apiKey: String,
            connectTimeout: Long,
            readTimeout: Long,
            writeTimeout: Long,
            options: a20.j0_2,
            defaultHosts: Function0<*>
        ): yf.d_2 {
            val agent = t5.a(2)
            // java.version is read from system properties; a missing property passes null to sf.a.
            val property = System.getProperty("java.version")
            val jvmSegment = sf.a("JVM", property)
            // Both segments are added before the configuration lambda is built, and that lambda
            // captures agent, so it sees both.
            val segments = agent.b as MutableSet<Any?>
            segments.add(jvmSegment)
            val clientSegment = sf.a(clientName, "3.46.0")
            segments.add(clientSegment)
            val configure = FourArgLambda(appId, apiKey, options, agent, 5)
            val engine = options.d as av.d_2?
            val httpClient: xu.b_2
            // A supplied engine is used as is, with false as the client's third argument; the
            // default path below passes true.
            if (engine != null) {
                val config = xu.c_2()
                configure.invoke(config)
                httpClient = xu.b_2(engine, config, false)
            } else {
                val engineFactory = xu.e_2.a_2
                val config = xu.c_2()
                configure.invoke(config)
                // config.d is read only after configure has run, so it holds whatever the
                // configuration lambda left there.
                val engineConfigBlock = config.d
                val engineConfig = bv.b_2()
                engineConfig.a = b21.b0_2(25)
                engineConfig.b = 10
                // The block runs after the two fields are set on engineConfig, so any value it
                // assigns replaces those preset values.
                engineConfigBlock.invoke(engineConfig)
                val defaultEngine = bv.e_2(engineConfig)
                httpClient = xu.b_2(defaultEngine, config, true)
            }
            // The cast requires defaultHosts to return a List; any other result throws
            // ClassCastException.
            val hosts = defaultHosts.invoke() as List<*>
            return zf.d_2(httpClient, connectTimeout, readTimeout, writeTimeout, hosts)
        }

        /**
         * Returns true when the type's classifier passes oz.f_2.b and sz.d_2.g of it is not
         * jy.n_2.g. It also returns true when the classifier is a my.r0_2 for which the recursive
         * check on eh.a.I succeeds. Every other case returns false, including a null classifier.
         */
        @JvmStatic
        fun isInlineClassType(type: c00.z_2): Boolean {
            val classifier = type.k().Y()
            if (classifier != null) {
                if (oz.f_2.b(classifier) && !sz.d_2.g(classifier as my.f_2).equals(jy.n_2.g)) {
                    return true
                }
            }
            // The classifier is read again here, so this branch is reached both when the first
            // classifier was null and when it failed the test above.
            val declaredClassifier = type.k().Y()
            val typeParameter: my.r0_2?
            if (declaredClassifier is my.r0_2) {
                typeParameter = declaredClassifier
            } else {
                typeParameter = null
            }
            // A type parameter counts when its upper bound is such a type
            if (if (typeParameter == null) true else !isInlineClassType(eh.a.I(typeParameter))) {
                return false
            }
            return true
        }

        /**
         * Rounds each packed float half to the nearest int with Math.round, where halves round up.
         * For example, (1.5f, -2.5f) becomes (2, -2) packed as ints, and a NaN half becomes 0.
         */
        @JvmStatic
        fun roundOffset(offset: Long): Long {
            val roundedX = Math.round(java.lang.Float.intBitsToFloat((offset shr 32).toInt()))
            // The low int is masked to 32 bits before the high one is ORed in, so a negative y
            // cannot fill the upper half with sign bits.
            return (Math.round(java.lang.Float.intBitsToFloat((offset and 0xffffffffL).toInt())).toLong() and 0xffffffffL) or (roundedX.toLong() shl 32)
        }

        /**
         * Returns the timer's value truncated to Int, except for the constants at ordinals 0 and
         * 9, which yield null; talvoVioChangedEvent reports that null as the missing timer value.
         */
        @JvmStatic
        fun sleepTimerValue(sleepTimer: SleepTimer): Int? {
            val ordinal = sleepTimer.ordinal
            if (ordinal != 0 && ordinal != 9) {
                return sleepTimer.value.toInt()
            }
            return null
        }

        /**
         * Lowercases only ASCII A-Z and returns the original instance when there is nothing to
         * change, for example "abc" comes back as the same object. At the first capital it copies
         * the string once and continues from that index, so "abC" becomes "abc" and "ÄB" becomes
         * "Äb".
         */
        @JvmStatic
        fun toAsciiLowerCase(text: String): String {
            val length = text.length
            var index = 0
            while (index < length) {
                if (isAsciiUpperCase(text[index])) {
                    val chars = text.toCharArray()
                    while (index < length) {
                        val c = chars[index]
                        if (isAsciiUpperCase(c)) {
                            // For ASCII capitals XOR 0x20 is the same as adding 32: 'C' (67)
                            // becomes 'c' (99).
                            chars[index] = (c.code xor 0x20).toChar()
                        }
                        index++
                    }
                    return String(chars)
                }
                index++
            }
            return text
        }

        /**
         * Mirror of toAsciiLowerCase for a-z: returns the original instance when no ASCII
         * lowercase letter is present, otherwise copies once from the first match. "aB" becomes
         * "AB", and non-ASCII letters such as "ä" stay unchanged.
         */
        @JvmStatic
        fun toAsciiUpperCase(text: String): String {
            val length = text.length
            var index = 0
            while (index < length) {
                val charAt = text[index]
                if (charAt >= 'a' && charAt <= 'z') {
                    val chars = text.toCharArray()
                    while (index < length) {
                        val c = chars[index]
                        if (c >= 'a' && c <= 'z') {
                            // For ASCII lowercase letters XOR 0x20 clears bit 5, so 'a' (97)
                            // becomes 'A' (65).
                            chars[index] = (c.code xor 0x20).toChar()
                        }
                        index++
                    }
                    return String(chars)
                }
                index++
            }
            return text
        }
    }
}
