/*
 * Gathers unrelated helpers around one abstract class: View extensions that reach hidden view
 * state by reflection, a bootstrap that assembles a Seldevel scope and resolves its instance,
 * several screen functions driven by a composer and a changed bitmask, and lookups that pick
 * serializers and navigation types for values, classes and type names. The reflection helpers
 * share the companion flags useReflectiveAlpha, viewFlagsFieldFetched and viewFlagsField, which
 * start optimistic and are switched off or filled on first use. The screen functions share one
 * shape: they fold argument checks into a dirty mask, do their work only when that mask passes
 * composer.O, build new callback objects only when a key check is true or composer.L() yields the
 * empty marker h1.m.a, and finally store a lambda holding the original arguments on composer.r().
 * The serializer helpers call each other recursively, so a nested collection is resolved element
 * by element.
 */
@file:Suppress("UNCHECKED_CAST")

package app.android.context

import android.content.Context
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import app.analytics9.SeldevelConfig
import app.analytics9.SeldevelInstance
import app.analytics9.LogLevel
import seldevel.definition.FactoryDefinition
import lazy.ParamsCursor
import seldevel.modules.SeldevelModule
import seldevel.modules.SeldevelModules
import seldevel.provider.ScopeProvider
import seldevel.push.TokenCompleteListener
import app.scope2.SeldevelScope
import app.scope2.SeldevelScopeDSL
import seldevel.setup.DispatchLambda
import charts.ChartWithInsets
import checks.ParcelHelper
import com.google.firebase.messaging.FirebaseMessaging
import contactsupport.ContactSupportState
import app.support4.ContactSupportViewModel
import app.support4.Loaded
import contactsupport.NoConnection
import app.support4.TicketCreated
import app.feedback.EventEmitter
import app.feedback.FeedbackSender
import pack.ContentLabel
import course2.CourseModel
import app.mapping6.CourseDomainMapperParams
import app.mapping6.CourseViewModelMapper
import app.ui.layout2.ToggleFlags
import app.savedsessions.MultiLambda
import interlude.content.InterludeContentLambda
import interlude.item.InterludeViewItem
import interlude.layout.InterludeLayout
import app.norvonex.CounterModel
import interlude.restart.InterludeRestartLambda
import settings.InterludeDurationSeconds
import settings.Setting
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Field
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import app.meditation.settings.TalvoVioViewItem
import options.MoreOptionsRestartLambda
import org.quasania.android.R
import app.banner2.PackMetadataState
import parcel.ParcelOptions
import presentation.PresentationUtils
import app.profile.ProfileEventNavigator
import recompose.ScreenRestartLambda
import app.serialization.ReminderDuration
import resetcontent.ResetContentState
import resetcontent.ResetContentViewModel
import semantics.LabelCallback
import settings.actions.SettingsAction
import app.cache.callbacks.CallbackAdapter
import app.playlist.picker.PreviewLambda
import app.download4.ReactiveActionFunction
import settings.switches.SwitchContent
import store.PreferenceStore
import system.SystemSettings
import app.theme.ColorScheme
import app.theme.Palettes
import app.typeinfo.ApiRequest
import app.ui.typography.CustomTypography
import app.ui.typography.FontDefaults
import app.ui.helpers.UiUtils
import ui.common.ErrorViews
import ui.components.IconButtons

abstract class ViewHelper {

    /**
     * While useReflectiveAlpha is true the alpha comes from u_2.j. The first NoSuchMethodError
     * clears that companion flag, so this call and every later call on any view read the plain
     * alpha property instead.
     */
    open fun View.getAlphaCompat(): Float {
        if (useReflectiveAlpha) {
            try {
                return com.google.firebase.messaging.u_2.j(this)
            } catch (ex: NoSuchMethodError) {
                useReflectiveAlpha = false
            }
        }

        return alpha
    }

    /**
     * Mirrors getAlphaCompat and shares its flag, so a NoSuchMethodError from either method
     * switches both methods to the plain property.
     */
    open fun View.setAlphaCompat(alpha: Float) {
        if (useReflectiveAlpha) {
            try {
                com.google.firebase.messaging.u_2.t(this, alpha)
                // Returning here keeps the fallback setAlpha below from running after u_2.t has
                // already succeeded.
                return
            } catch (ex: NoSuchMethodError) {
                useReflectiveAlpha = false
            }
        }

        setAlpha(alpha)
    }

    /**
     * Writes the visibility value straight into View's private mViewFlags field instead of calling
     * setVisibility. The field is looked up once per process, on the first call; if it is missing,
     * the failure is only logged, viewFlagsField stays null and every later call leaves the view
     * untouched. An IllegalAccessException while reading or writing is swallowed, so the flags
     * stay as they were.
     */
    open fun setViewFlags(visibility: Int, view: View) {
        if (!viewFlagsFieldFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField?.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }

            // Set even when the lookup failed, so a missing field is never searched for again.
            viewFlagsFieldFetched = true
        }
        viewFlagsField?.let {
            try {
                val oldViewFlags = it.getInt(view)
                // replaces the visibility bits (0xc) of the view flags
                val newViewFlags = visibility or (oldViewFlags and 0xc.inv())
                // Example: old flags 0x14 and visibility 8 give 0x14 and ~0xc = 0x10, then 0x10 or
                // 8 = 0x18. Bits of visibility outside 0xc are not masked and would be ORed into
                // the flags as well.
                it.setInt(view, newViewFlags)
            } catch (e: IllegalAccessException) {
            }
        }
    }

    companion object {
        /**
         * Defaults are set before configure runs, so the caller's lambda can override logging,
         * properties and extensions. Once declarations and modules are installed, the scope is
         * appended to the shared SeldevelModules.scopes list and the SeldevelInstance is resolved
         * from it. The same scope and instance are then handed to the token listener.
         */
        @JvmStatic
        fun createSeldevel(context: Context, configure: (SeldevelConfig) -> Unit): SeldevelInstance {
            val config = SeldevelConfig()
            config.loggingLevel = LogLevel.NONE
            config.properties = emptyMap()
            config.extensions = ArrayList()
            configure(config)
            val modules = SeldevelModules.modules as Iterable<SeldevelModule>
            val declarations = DispatchLambda(23, config, context)
            val scope = SeldevelScope()
            val scopeDsl = SeldevelScopeDSL(scope)
            val scopeProvider = ScopeProvider(16, scope)
            // The scope is registered under SeldevelScope::class before any declaration or module
            // runs. The instance is fetched only after all of them are installed.
            SeldevelScope.declare(scope, SeldevelScope::class, FactoryDefinition(scopeProvider))
            declarations.invoke(scopeDsl)
            // Modules are installed in the collection's iteration order, after the DispatchLambda
            // declarations have run against the same scopeDsl.
            for (module in modules) {
                module.install(scopeDsl)
            }
            SeldevelModules.scopes.add(scope)
            val seldevel = scope.get(SeldevelInstance::class, ParamsCursor()) as SeldevelInstance
            try {
                // Any exception while getting the messaging token, such as when no default
                // Firebase app exists, is ignored and no listener is attached, so bootstrapping
                // still returns the instance.
                FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenCompleteListener(23, scope, seldevel))
            } catch (e: Exception) {
            }
            return seldevel
        }

        /**
         * Shows the support screen for the ContactSupportState read from
         * viewModel.state(navigator). A Loaded state goes to contactSupportContent with send,
         * value-change and dismiss callbacks. TicketCreated goes to ticketCreated with its message
         * and a close callback. NoConnection goes to ErrorViews.errorView with the no-connection
         * strings and a retry callback. A null or other state produces nothing.
         */
        @JvmStatic
        fun contactSupportScreen(
            viewModel: ContactSupportViewModel,
            navigator: ProfileEventNavigator,
            composerParam: h1.n_2,
            changed: Int,
        ) {
            val composer = composerParam as h1.i0_2
            composer.a0(1904957299)
            // Only the two argument checks feed the mask. Example with changed = 0: both checks
            // true give 4 or 32 = 36, and 36 and 0x13 = 0, so the second argument to composer.O is
            // true. Both false give 2 or 16 = 18, and 18 and 0x13 = 18, so it is false.
            val dirty = (if (composer.h(viewModel)) 4 else 2) or changed or (if (composer.h(navigator)) 32 else 16)
            if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
                // The state is cast to a nullable ContactSupportState; null, or a subtype not
                // matched below, reaches the final branch.
                val value = p4.o_2.B(viewModel.state(navigator), composer).value as ContactSupportState?
                val empty = h1.m.a
                // Every branch, the empty final one included, opens with composer.Y and its own
                // integer key and closes with composer.p(false), so those calls stay paired
                // whichever state arrives.
                if (value is Loaded) {
                    composer.Y(1180325377)
                    val viewItem = value.viewItem
                    val valueChangeKey = composer.f(viewModel)
                    var onValueChange = composer.L()
                    if (valueChangeKey || onValueChange === empty) {
                        // FeedbackSender is built with 0 here and with 1 for onSend below.
                        // EventEmitter uses 0 for dismiss, 1 for close and 2 for retry.
                        onValueChange = FeedbackSender(viewModel, 0)
                        composer.j0(onValueChange)
                    }
                    val valueChangeAction = onValueChange as Function2<Any?, Any?, Unit>
                    val dismissKey = composer.f(viewModel)
                    var onDismiss = composer.L()
                    if (dismissKey || onDismiss === empty) {
                        onDismiss = EventEmitter(viewModel, 0)
                        composer.j0(onDismiss)
                    }
                    val dismissAction = onDismiss as Function0<Unit>
                    val sendKey = composer.f(viewModel)
                    var onSend = composer.L()
                    if (sendKey || onSend === empty) {
                        onSend = FeedbackSender(viewModel, 1)
                        composer.j0(onSend)
                    }
                    PresentationUtils.contactSupportContent(
                        onSend as Function2<Any?, Any?, Unit>,
                        valueChangeAction,
                        dismissAction,
                        viewItem,
                        composer,
                        0,
                    )
                    composer.p(false)
                } else if (value is TicketCreated) {
                    composer.Y(1181018072)
                    val message = value.message
                    // This branch keys onClose on composer.h(viewModel), while the other branches
                    // key their callbacks on composer.f(viewModel).
                    val closeKey = composer.h(viewModel)
                    var onClose = composer.L()
                    if (closeKey || onClose === empty) {
                        onClose = EventEmitter(viewModel, 1)
                        composer.j0(onClose)
                    }
                    UiUtils.ticketCreated(message, onClose as Function0<Unit>, composer, 0)
                    composer.p(false)
                } else if (value is NoConnection) {
                    composer.Y(1181215201)
                    val title = com.bumptech.glide.f_2.a0(composer, R.string.no_connection)
                    val description = com.bumptech.glide.f_2.a0(composer, R.string.check_network_connection)
                    val retryKey = composer.f(viewModel)
                    var onRetry = composer.L()
                    if (retryKey || onRetry === empty) {
                        onRetry = EventEmitter(viewModel, 2)
                        composer.j0(onRetry)
                    }
                    ErrorViews.errorView(
                        null, title, description, onRetry as Function0<Unit>, false, null, false, composer, 0, 113,
                    )
                    composer.p(false)
                } else {
                    composer.Y(1181555209)
                    composer.p(false)
                }
            } else {
                org.quasania.android.R()
            }
            // When composer.r() is non-null it receives a ScreenRestartLambda built from the
            // original arguments and the incoming changed value, not dirty. The trailing 11
            // differs from the 22 that resetContentScreen passes to the same class.
            val scope = composer.r()
            if (scope != null) {
                scope.d = ScreenRestartLambda(viewModel, navigator, changed, 11)
            }
        }

        /**
         * Reads the display density and font scale from the context's resources at call time and
         * combines them into an x3.e_2. The third argument is y3.b_2.a(fontScale), or
         * x3.n_2(fontScale) when that lookup returns null.
         */
        @JvmStatic
        fun createDensity(context: Context): x3.e_2 {
            val fontScale = context.resources.configuration.fontScale
            return x3.e_2(
                context.resources.displayMetrics.density,
                fontScale,
                y3.b_2.a(fontScale) ?: x3.n_2(fontScale),
            )
        }

        /**
         * Renders InterludeLayout with the item's title, subtitle and image and an enabled flag.
         * The flag comes from SystemSettings.observe on the Context read through
         * composer.j(a3.t0_2.b). The content lambda is built from the item, both callbacks and the
         * modifier.
         */
        @JvmStatic
        fun norvoNex(
            modifier: y1.r_2?,
            viewItem: InterludeViewItem,
            onInterludeEnabledChange: (Boolean) -> Unit,
            onSkipClick: () -> Unit,
            composerParam: h1.n_2,
            changed: Int,
        ) {
            val composer = composerParam as h1.i0_2
            composer.a0(-1897864474)
            // Each argument owns a slot in changed: 0x6 modifier, 0x30 viewItem, 0x180
            // onInterludeEnabledChange, 0xc00 onSkipClick. A slot that is already non-zero in
            // changed is kept. Only an empty slot is filled from the composer check, and the
            // higher of its two values means the check was true.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(viewItem)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onInterludeEnabledChange)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(onSkipClick)) 2048 else 1024)
            }
            // Example with changed = 0: all checks true give 4 or 32 or 256 or 2048 = 2340, and
            // 2340 and 0x493 = 0, so the condition holds. All checks false give 2 or 16 or 128 or
            // 1024 = 1170, which masks to exactly 1170 and makes the condition false.
            if (composer.O(dirty and 1, (dirty and 0x493) != 1170)) {
                // The observed value is cast to a non-null Boolean, so the cast throws if the
                // state from SystemSettings.observe holds anything else.
                val enabledState = SystemSettings.observe(composer.j(a3.t0_2.b) as Context, composer)
                InterludeLayout.layout(
                    viewItem.title,
                    viewItem.subtitle,
                    viewItem.image,
                    0L,
                    enabledState.value as Boolean,
                    r1.d_2.e(
                        47196106,
                        InterludeContentLambda(viewItem, onInterludeEnabledChange, onSkipClick, modifier, 12),
                        composer,
                    ),
                    composer,
                    196608,
                    8,
                )
            } else {
                org.quasania.android.R()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = InterludeRestartLambda(modifier, viewItem, onInterludeEnabledChange, onSkipClick, changed)
            }
        }

        /**
         * Opens a node between composer.c0() and composer.p(true) and sets it up with a measure
         * policy, the local map, the composite key hash and the materialized modifier. Inside it
         * goes the item's switch list, with five callbacks bound to onEvent, followed by the
         * item's chart.
         */
        @JvmStatic
        fun talvoVioContent(
            modifier: y1.r_2?,
            onEvent: Function1<Any?, Unit>,
            viewItem: TalvoVioViewItem,
            composerParam: h1.n_2,
            changed: Int,
        ) {
            val composer = composerParam as h1.i0_2
            composer.a0(-1493240884)
            // The modifier has no check of its own; its slot is whatever changed carries. Example:
            // changed = 2 with onEvent and viewItem both unchanged gives 2 or 16 or 128 = 146,
            // which masks with 0x93 to 146 and fails the composer.O test. With changed = 0 the
            // same inputs give 144, so the test passes.
            val dirty = changed or (if (composer.h(onEvent)) 32 else 16) or (if (composer.f(viewItem)) 256 else 128)
            if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
                val measurePolicy = g0.p_2.d(y1.c_2.a, false)
                val compositeKeyHash = composer.T.hashCode()
                val localMap = composer.l()
                val materializedModifier = y1.a.c(composer, modifier)
                val nodeFactory = z2.g_2.b
                composer.c0()
                // composer.S decides between composer.k(nodeFactory) and composer.m0(). That
                // choice comes before the h1.h_2 calls that pass the measure policy, local map,
                // key hash and modifier under their z2.g_2 keys.
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.m0()
                }
                h1.h_2.H(composer, measurePolicy, z2.g_2.g)
                h1.h_2.H(composer, localMap, z2.g_2.f)
                h1.h_2.H(composer, compositeKeyHash, z2.g_2.j)
                h1.h_2.D(composer, z2.g_2.k)
                h1.h_2.H(composer, materializedModifier, z2.g_2.d)
                val switches = viewItem.switches
                // eventBits is 32 only when composer.h(onEvent) returned true and changed added
                // nothing else to bits 0x70. Four of the five callbacks capture only onEvent, so
                // this value alone decides whether they are rebuilt.
                val eventBits = dirty and 0x70
                val empty = h1.m.a
                var firstCallback = composer.L()
                if (eventBits == 32 || firstCallback === empty) {
                    firstCallback = CallbackAdapter(onEvent, 27)
                    composer.j0(firstCallback)
                }
                val firstToggle = firstCallback as Function1<Any?, Unit>
                var firstAction = composer.L()
                if (eventBits == 32 || firstAction === empty) {
                    firstAction = SettingsAction(onEvent, 5)
                    composer.j0(firstAction)
                }
                val firstClick = firstAction as Function0<Unit>
                var secondCallback = composer.L()
                if (eventBits == 32 || secondCallback === empty) {
                    secondCallback = CallbackAdapter(onEvent, 28)
                    composer.j0(secondCallback)
                }
                val secondToggle = secondCallback as Function1<Any?, Unit>
                // ReactiveActionFunction captures viewItem as well as onEvent, so its key also
                // looks at the viewItem slot, where 256 means composer.f(viewItem) was true.
                val itemChanged = (dirty and 0x380) == 256 || eventBits == 32
                var itemCallback = composer.L()
                if (itemChanged || itemCallback === empty) {
                    itemCallback = ReactiveActionFunction(7, viewItem, onEvent)
                    composer.j0(itemCallback)
                }
                val itemToggle = itemCallback as Function1<Any?, Unit>
                var secondAction = composer.L()
                if (eventBits == 32 || secondAction === empty) {
                    secondAction = SettingsAction(onEvent, 6)
                    composer.j0(secondAction)
                }
                SwitchContent.switchList(
                    null,
                    switches,
                    firstToggle,
                    firstClick,
                    secondToggle,
                    itemToggle,
                    secondAction as Function0<Unit>,
                    null,
                    false,
                    false,
                    composer,
                    0,
                    897,
                )
                // The chart follows the switch list and comes before composer.p(true), which pairs
                // with the composer.c0() call above.
                ChartWithInsets.chart(viewItem.chart, null, null, null, composer, 6, 14)
                composer.p(true)
            } else {
                org.quasania.android.R()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = PreviewLambda(modifier, changed, onEvent, viewItem, 12)
            }
        }

        /**
         * Works like contactSupportScreen, except that the view model may be looked up here. That
         * lookup uses the ViewModelStoreOwner from d8.b_2.a and the scope from u20.a.y, and
         * replaces viewModelParam. A non-null state shows resetContentContent with the model's
         * handleEvent as callback; a null state shows nothing.
         */
        @JvmStatic
        fun resetContentScreen(
            viewModelParam: ResetContentViewModel?,
            navigator: ProfileEventNavigator,
            composerParam: h1.n_2,
            changed: Int,
        ) {
            val composer = composerParam as h1.i0_2
            composer.a0(1429844407)
            // The view model slot is fixed at 2 without checking viewModelParam, so only navigator
            // can mark the mask as changed. Example: changed = 0 and composer.h(navigator) true
            // give 2 or 32 = 34, and 34 and 0x13 = 2, so the test passes. An unchanged navigator
            // gives 18, so the test fails.
            val dirty = changed or 2 or (if (composer.h(navigator)) 32 else 16)
            var viewModel = viewModelParam
            if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
                composer.T()
                // When bit 1 of changed is set and composer.y() is false, viewModelParam is kept
                // as given. Otherwise it is always replaced by the looked-up model, even when one
                // was passed in.
                if ((changed and 1) != 0 && !composer.y()) {
                    org.quasania.android.R()
                } else {
                    // Throws IllegalStateException when no ViewModelStoreOwner is available. The
                    // owner supplies both the store and the extras passed to pc.b0_2.z.
                    val koinScope = u20.a.y(q30.c_2(ResetContentViewModel::class), composer)
                    val owner: ViewModelStoreOwner = d8.b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = pc.n_2.l(owner)
                    viewModel = pc.b0_2.z(
                        ResetContentViewModel::class,
                        owner.viewModelStore,
                        null,
                        extras,
                        koinScope,
                        null,
                    ) as ResetContentViewModel
                }
                composer.q()
                val resolved = viewModel!!
                // The cast to ResetContentState? turns the following is-check into a plain null
                // check, so any non-null state reaches resetContentContent.
                val state = p4.o_2.B(resolved.state(navigator), composer).value as ResetContentState?
                if (state is ResetContentState) {
                    composer.Y(-990596279)
                    val viewModelChanged = composer.f(resolved)
                    var onEvent = composer.L()
                    if (viewModelChanged || onEvent === h1.m.a) {
                        // The bound reference resolved::handleEvent is stored and reused until
                        // composer.f(resolved) reports a different model.
                        val reference = resolved::handleEvent
                        composer.j0(reference)
                        onEvent = reference
                    }
                    PresentationUtils.resetContentContent(onEvent as Function1<Any?, Unit>, composer, 0)
                    composer.p(false)
                } else {
                    composer.Y(-990484183)
                    composer.p(false)
                }
            } else {
                org.quasania.android.R()
            }
            val scope = composer.r()
            if (scope != null) {
                // The lambda gets viewModel after resolution, so it holds any model looked up
                // above, together with the original changed value.
                scope.d = ScreenRestartLambda(viewModel, navigator, changed, 22)
            }
        }

        /**
         * Draws ic_three_dots_vertical through IconButtons.iconButton, with a semantics modifier
         * that carries the content description. Bits of defaults mark parameters to fill in: 1
         * modifier, 4 colorFilter from the theme's iconTint, 8 padding, 0x10 contentDescription
         * from a string resource, 0x40 size. Alpha and text style are not governed by defaults. On
         * the fill-in path, alpha becomes 1.0f and the text style becomes the caption from
         * FontDefaults.LocalTypography, whatever was passed.
         */
        @JvmStatic
        fun moreOptionsIcon(
            modifierParam: y1.r_2?,
            alphaParam: Float,
            colorFilterParam: f2.m?,
            paddingParam: g0.u1_2?,
            contentDescriptionParam: String?,
            textStyleParam: k3.x0_2?,
            sizeParam: Long,
            composerParam: h1.n_2,
            changed: Int,
            defaults: Int,
        ) {
            val composer = composerParam as h1.i0_2
            composer.a0(359337364)
            val modifierDefault = defaults and 1
            var modifier = modifierParam
            var alpha = alphaParam
            var colorFilter = colorFilterParam
            var padding = paddingParam
            var contentDescription = contentDescriptionParam
            var size = sizeParam
            // Slots in dirty: 0xe modifier, 0x70 alpha, 0x380 colorFilter, 0x1c00 padding, 0xe000
            // contentDescription, 0x70000 textStyle, 0x380000 size. A defaulted modifier, padding
            // or size gets the fixed value 6, 0xc00 or 0x180000 instead of a check.
            var dirty = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (composer.f(modifierParam)) 4 else 2) or changed
            } else {
                changed
            }
            dirty = dirty or 0x30
            if ((changed and 0x180) == 0) {
                // colorFilter and contentDescription are compared only when their defaults bit is
                // clear. With the bit set, the lower value 128 or 8192 is used, and that slot is
                // cleared again further down.
                dirty = dirty or (if ((defaults and 4) == 0 && composer.f(colorFilterParam)) 256 else 128)
            }
            val paddingDefault = defaults and 8
            if (paddingDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.f(paddingParam)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or
                    (if ((defaults and 0x10) == 0 && composer.f(contentDescriptionParam)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or 0x10000
            }
            val sizeDefault = defaults and 0x40
            if (sizeDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.e(sizeParam)) 1048576 else 524288)
            }
            // 0x92493 keeps bit 1 and the middle bit of each slot, and 599186 (0x92492) is that
            // mask without bit 1. The composer.O test is therefore false only when every slot
            // shows its lower marker and bit 1 is clear. Alpha's forced 0x30 and textStyle's
            // 0x10000 always supply their middle bits.
            val textStyle: k3.x0_2?
            if (composer.O(dirty and 1, (0x92493 and dirty) != 599186)) {
                composer.T()
                val resolvedDirty: Int
                // On this path every passed value is kept, textStyleParam included. The textStyle
                // slot is still cleared, and so are the colorFilter and contentDescription slots
                // when those are defaulted.
                if ((changed and 1) != 0 && !composer.y()) {
                    org.quasania.android.R()
                    if ((defaults and 4) != 0) {
                        dirty = dirty and 0x380.inv()
                    }
                    textStyle = textStyleParam
                    resolvedDirty = (if ((defaults and 0x10) != 0) dirty and 0xe000.inv() else dirty) and 0x70000.inv()
                } else {
                    if (modifierDefault != 0) {
                        modifier = y1.o_2.b
                    }
                    if ((defaults and 4) != 0) {
                        val tint = (composer.j(Palettes.LocalColors) as ColorScheme).iconTint
                        colorFilter = f2.m(tint, 5)
                        dirty = dirty and 0x380.inv()
                    }
                    if (paddingDefault != 0) {
                        padding = g0.c_2.d(0.0f, 0.0f, 3)
                    }
                    if ((defaults and 0x10) != 0) {
                        contentDescription =
                            com.bumptech.glide.f_2.a0(composer, R.string.content_description_more_options)
                        dirty = dirty and 0xe000.inv()
                    }
                    textStyle = (composer.j(FontDefaults.LocalTypography) as CustomTypography).caption
                    resolvedDirty = dirty and 0x70000.inv()
                    if (sizeDefault != 0) {
                        size = pp0.d_2.O(14)
                    }
                    alpha = 1.0f
                }
                composer.q()
                val painter = cn.e_2.U(R.drawable.ic_three_dots_vertical, composer, 0)
                // A result of 1 forces a new LabelCallback below. With slot bits 0x4000: (0x4000
                // xor 0x6000) = 0x2000 ≤ 16384, but (resolvedDirty and 0x6000) equals 16384, so
                // the result is 1. With 0x2000: 0x4000 ≤ 16384 and 0x2000 ≠ 16384, so the result
                // is 0. With an empty slot: 0x6000 > 16384, so composer.f(contentDescription)
                // decides.
                val descriptionChanged =
                    if ((((resolvedDirty and 0xe000) xor 0x6000) <= 16384 || !composer.f(contentDescription)) &&
                        (resolvedDirty and 0x6000) != 16384
                    ) {
                        0
                    } else {
                        1
                    }
                var onSemantics = composer.L()
                if (descriptionChanged != 0 || onSemantics === h1.m.a) {
                    onSemantics = LabelCallback(contentDescription, 9)
                    composer.j0(onSemantics)
                }
                val semanticsModifier = h3.p_2.c(modifier, false, onSemantics as Function1<Any?, Unit>)
                // shifted moves every slot six bits left, and the masks pick them for iconButton:
                // colorFilter 0x380 to 0xe000, alpha 0x70 to 0x1c00, padding 0x1c00 to 0x70000,
                // size 0x380000 to 0xe000000. contentDescription 0xe000 instead moves right to
                // 0x380. The modifier and textStyle slots are dropped, and a constant 8 is added.
                val shifted = resolvedDirty shl 6
                IconButtons.iconButton(
                    painter,
                    semanticsModifier,
                    contentDescription,
                    alpha,
                    colorFilter,
                    padding,
                    null,
                    textStyle,
                    size,
                    composer,
                    (0xe000 and shifted) or
                        (((resolvedDirty shr 6) and 0x380) or 8 or (shifted and 0x1c00)) or
                        (0x70000 and shifted) or
                        (shifted and 0xe000000),
                    64,
                )
            } else {
                org.quasania.android.R()
                textStyle = textStyleParam
            }
            val scope = composer.r()
            if (scope != null) {
                // The lambda receives the values after defaults were applied, plus the original
                // changed and defaults.
                scope.d = MoreOptionsRestartLambda(
                    modifier, alpha, colorFilter, padding, contentDescription, textStyle, size, changed, defaults,
                )
            }
        }

        /**
         * Accepts only eye numbers 0 to 3, and index 0 is the only one built with both booleans
         * true. Any other number throws IllegalStateException naming it.
         */
        @JvmStatic
        fun eyeParams(i: Int): ToggleFlags {
            return when (i) {
                0 -> ToggleFlags(true, true, 47)
                1 -> ToggleFlags(false, false, 155)
                2 -> ToggleFlags(false, false, 229)
                3 -> ToggleFlags(false, false, 242)
                else -> throw IllegalStateException("Incorrect eye number: $i")
            }
        }

        /**
         * Becomes true after the first setViewFlags call whether or not the field was found, so
         * reflection is attempted at most once.
         */
        @JvmField
        var viewFlagsFieldFetched = false

        /**
         * Holds the accessible mViewFlags field once it is found; it is null before the lookup and
         * when the field does not exist.
         */
        @JvmField
        var viewFlagsField: Field? = null

        /**
         * Starts true and is only ever set to false, by the first NoSuchMethodError from either
         * alpha helper; nothing sets it back.
         */
        @JvmField
        var useReflectiveAlpha = true

        /**
         * Combines both paths into the path from f2.k_2.a() through opPath.g with argument 1, and
         * returns true when the result in opPath.a is non-empty. A false return from opPath.g
         * becomes IllegalArgumentException rather than a false answer.
         */
        @JvmStatic
        fun pathsOverlap(path1: f2.i_2, path2: f2.i_2): Boolean {
            val opPath = f2.k_2.a()
            if (opPath.g(path1, path2, 1)) {
                return !opPath.a.isEmpty
            } else {
                throw IllegalArgumentException(
                    "Path.combine() failed.  This may be due an invalid " +
                            "path; in particular, check for NaN values.",
                )
            }
        }

        /**
         * Keeps isEnabled and looks up the InterludeDurationSeconds entry whose seconds equal
         * durationSeconds. With no match the option falls back to Five, so an unsupported duration
         * maps to that entry instead of failing.
         */
        @JvmStatic
        fun CounterModel.toSecondsOption(): Setting {
            return Setting(
                this.isEnabled,
                InterludeDurationSeconds.entries.find { it.seconds == durationSeconds }
                    ?: InterludeDurationSeconds.Five,
            )
        }

        /**
         * Moves the file with REPLACE_EXISTING, so an existing target is overwritten. Any
         * IOException, such as a missing source or a non-empty target directory, gives false,
         * while other exceptions such as SecurityException still propagate.
         */
        @JvmStatic
        fun File.moveFile(toFile: File) = try {
            Files.move(toPath(), toFile.toPath(), StandardCopyOption.REPLACE_EXISTING)
            true
        } catch (e: IOException) {
            false
        }

        /**
         * Only builds the path and creates nothing on disk. Example: fileName "settings" resolves
         * to the datastore/settings file under the application's filesDir; a name containing "/"
         * points into further subdirectories.
         */
        @JvmStatic
        fun Context.datastoreFile(fileName: String): File {
            return File(applicationContext.filesDir, "datastore/$fileName")
        }

        /**
         * Picks one element serializer for the whole collection. Null elements are skipped, each
         * other element gets serializerForValue, and the results are deduplicated by
         * descriptor.a(). An empty or all-null collection falls back to q10.s1.a.
         */
        @JvmStatic
        fun collectionSerializer(value: Collection<*>, module: p.v0_2): m10.b_2<Any> {
            val elementSerializers = value.filterNotNull().map { element -> serializerForValue(element, module) }.distinctBy { it.descriptor.a() }

            // More than one serializer left after deduplication makes check throw
            // IllegalStateException listing their descriptor.a() values, as with a list mixing
            // elements whose serializers report different values.
            check(elementSerializers.size <= 1) { "Serializing collections of different element types is not yet supported. " + "Selected serializers: ${elementSerializers.map { it.descriptor.a() }}" }

            val elementSerializer: m10.b_2<Any>
                    = elementSerializers.singleOrNull()
                ?: run {
                    dy.j0_2.h0(String.Companion)
                    q10.s1.a as m10.b_2<Any>
                }

            // Example: for listOf(x, null), the serializer found for x is wrapped by dy.j0_2.M
            // unless its descriptor.c() already returns true; listOf(x, y) without nulls returns
            // it unwrapped.
            val serializer = if (elementSerializer.descriptor.c() || value.none { it == null }) {
                elementSerializer
            } else {
                dy.j0_2.M(elementSerializer) as m10.b_2<Any>
            }

            return serializer
        }

        /**
         * Maps a type name to a za.p0_2: built-in names first, where null and the empty string
         * count as "string", then a class lookup for anything else. A name ending in "[]" asks for
         * the array form, and a name starting with "." is prefixed with namespace when one is
         * given.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun navTypeForName(
            fullName: String?,
            namespace: String?,
        ): za.p0_2<*> {
            // "reference" returns straight from inside the when; every other known name is
            // assigned here and returned by the check that follows.
            val navType = when (fullName) {
                "reference" -> return za.p0_2.c
                "integer" -> za.p0_2.b
                "integer[]" -> za.p0_2.d
                "List<Int>" -> za.p0_2.e
                "long" -> za.p0_2.f
                "long[]" -> za.p0_2.g
                "List<Long>" -> za.p0_2.h
                "float" -> za.p0_2.i
                "float[]" -> za.p0_2.j
                "List<Float>" -> za.p0_2.k
                "boolean" -> za.p0_2.l
                "boolean[]" -> za.p0_2.m
                "List<Boolean>" -> za.p0_2.n
                "string", null, "" -> za.p0_2.o
                "string[]" -> za.p0_2.p
                "List<String>" -> za.p0_2.q
                else -> null
            }
            if (navType != null) return navType

            // defined type
            try {
                val isArray = fullName?.endsWith("[]") ?: false
                val shortenedTypeName =
                    if (fullName?.startsWith(".") == true && namespace != null) {
                        // a name starting with "." is relative to the namespace
                        "$namespace$fullName"
                    } else {
                        fullName
                    }
                // Example: fullName ".model.Item[]" with namespace "com.example" sets isArray,
                // becomes "com.example.model.Item[]", and is trimmed to "com.example.model.Item"
                // before Class.forName.
                val typeName =
                    if (isArray) {
                        shortenedTypeName!!.substring(0, shortenedTypeName.length - 2)
                    } else {
                        shortenedTypeName
                    }
                // A ClassNotFoundException is rethrown wrapped in RuntimeException. A found class
                // that navTypeForClass rejects throws IllegalArgumentException, which the catch
                // below does not intercept.
                val clazz = Class.forName(typeName!!)
                return navTypeForClass(clazz, isArray)
                    ?: throw IllegalArgumentException("$typeName is not Serializable or Parcelable.")
            } catch (e: ClassNotFoundException) {
                throw RuntimeException(e)
            }
        }

        /**
         * Each call passes the receiver to ParcelHelper.checkNotNull and then constructs a new
         * PreferenceStore with a fresh ParcelOptions, so two calls yield two separate store
         * objects.
         */
        @JvmStatic
        fun Context.createStore(): PreferenceStore {
            ParcelHelper.checkNotNull(this)
            return PreferenceStore(
                this,
                ParcelOptions(),
            )
        }

        /**
         * Chooses a serializer from the runtime value. Lists and sets wrap collectionSerializer,
         * and maps combine one serializer for the keys with one for the values. Any other value
         * uses the module's contextual serializer from p.v0_2.o before falling back to lq.b_2.O on
         * its class. Nested collections recurse through collectionSerializer back into this
         * method, so a list of lists resolves the inner list first.
         */
        @JvmStatic
        fun serializerForValue(value: Any?, module: p.v0_2): m10.b_2<Any> = when (value) {
            null -> {
                dy.j0_2.h0(String.Companion)
                dy.j0_2.M(q10.s1.a)
            }
            is List<*> -> {
                val valueSerializer =
                    dy.j0_2.h(collectionSerializer(value, module))
                valueSerializer
            }
            is Array<*> -> {
                // Arrays return the serializer of their first element itself. An empty array or a
                // null first element falls back to dy.j0_2.h over q10.s1.a.
                val first = value.firstOrNull()
                if (first != null) {
                    serializerForValue(first, module)
                } else {
                    dy.j0_2.h0(String.Companion)
                    dy.j0_2.h(q10.s1.a)
                }
            }
            is Set<*> -> {
                val valueSerializer = q10.d_2(collectionSerializer(value, module), 2)
                valueSerializer
            }
            is Map<*, *> -> {
                val valueSerializer =
                    dy.j0_2.i(collectionSerializer(value.keys, module), collectionSerializer(value.values, module))
                valueSerializer
            }
            else -> {
                val contextualSerializer = p.v0_2.o(module, value::class)
                val valueSerializer = contextualSerializer ?: lq.b_2.O(value::class)
                valueSerializer
            }
        } as m10.b_2<Any>

        /**
         * Order settles overlapping cases: a class that is both Parcelable and Serializable gets a
         * Parcelable type. Enums match only when isArray is false, so an enum array goes on to the
         * Serializable check, which java.lang.Enum satisfies, and gets za.n0_2. null means none of
         * the three kinds applies.
         */
        @JvmStatic
        fun navTypeForClass(
            clazz: Class<*>,
            isArray: Boolean,
        ): za.p0_2<*>? {
            return when {
                Parcelable::class.java.isAssignableFrom(clazz) -> {
                    if (isArray) {
                        za.l0_2(clazz)
                    } else {
                        za.m0_2(clazz)
                    }
                }

                Enum::class.java.isAssignableFrom(clazz) && !isArray -> za.k0_2(clazz)

                Serializable::class.java.isAssignableFrom(clazz) -> {
                    if (isArray) {
                        za.n0_2(clazz)
                    } else {
                        za.o0_2(clazz)
                    }
                }

                else -> {
                    null
                }
            }
        }

        /**
         * When kotlinType has type arguments, lq.b_2.Q is tried on the full type and its result is
         * returned if found. If it is not found, the arguments lacking a serializer are collected
         * and reported with m10.j_2. Without arguments, or when nothing was reported, the method
         * falls back to the contextual serializer for type, then to lq.b_2.O(type).
         */
        @JvmStatic
        fun serializerForTypeInfo(
            module: p.v0_2,
            typeInfo: ApiRequest,
        ): m10.b_2<*> {
            val kotlinType = typeInfo.kotlinType
            val type = typeInfo.type
            if (kotlinType != null) {
                var existingSerializer: m10.b_2<*>? = null
                run lookup@{
                    if (!kotlinType.a().isEmpty()) {
                        val serializer = lq.b_2.Q(module, kotlinType)
                        if (serializer == null) {
                            val typeArguments = ArrayList<dy.y_2>()
                            for (projection in kotlinType.a()) {
                                val kType: dy.y_2?
                                try {
                                    val argumentType = projection.type
                                    // only type arguments without a serializer are collected
                                    kType = if (argumentType == null || lq.b_2.Q(module, argumentType) != null) {
                                        null
                                    } else {
                                        argumentType
                                    }
                                } catch (e: Exception) {
                                    // An exception while inspecting any argument abandons the
                                    // whole lookup without reporting, so resolution continues with
                                    // the fallback below.
                                    return@lookup
                                }
                                if (kType == null) {
                                    continue
                                }
                                typeArguments.add(kType)
                            }
                            if (typeArguments.isNotEmpty()) {
                                val argumentClasses = typeArguments.joinToString(transform = MultiLambda(17))
                                // Example: one missing argument gives suffix "" and verb "is", as
                                // in "type argument ... is". Two or more give "s" and "are".
                                val typeString = if (typeArguments.size == 1) Pair("", "is") else Pair(
                                    "s",
                                    "are",
                                )
                                val (suffix, subjectVerb) = typeString

                                throw m10.j_2(
                                    "Serializer for type argument$suffix $argumentClasses $subjectVerb not found for " +
                                            "'${type.Y()}'. Ensure that the listed type$suffix $subjectVerb marked as '@Serializable'.",
                                )
                            }
                        } else {
                            existingSerializer = serializer
                        }
                    }
                }
                if (existingSerializer != null) {
                    return existingSerializer
                }
            }
            val contextualSerializer = p.v0_2.o(module, type)
            val serializer = (contextualSerializer ?: lq.b_2.O(type)) as m10.b_2<Any>
            val valueSerializer =
                if (typeInfo.kotlinType?.b() == true) {
                    dy.j0_2.M(serializer)
                } else {
                    serializer
                }
            return valueSerializer
        }

        /**
         * Maps each ContentLabel to the PackMetadataState of the same name. The when has no else
         * branch, so adding a ContentLabel entry stops compilation until a mapping is added here.
         */
        @JvmStatic
        fun ContentLabel.toSessionState(): PackMetadataState {
            return when (this) {
                ContentLabel.Default -> PackMetadataState.Default
                ContentLabel.SessionsLeft -> PackMetadataState.SessionsLeft
                ContentLabel.Played -> PackMetadataState.Played
            }
        }

        /**
         * Wraps every course model in CourseDomainMapperParams with dailyType None before handing
         * the list to mapItems. A null list is passed on as null rather than as an empty list,
         * which leaves that case to the mapper.
         */
        @JvmStatic
        fun mapDailyItems(
            mapper: CourseViewModelMapper,
            list: List<CourseModel>?,
        ): List<*> = mapper.mapItems(
            list?.map {
                CourseDomainMapperParams(
                    model = it,
                    dailyType = ReminderDuration.None,
                )
            },
        )
    }
}
