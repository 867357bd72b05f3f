/*
 * Combines thirty unrelated no-argument callbacks in one class: the kind fixed at construction
 * picks the branch invoke runs and fixes which types the two captured objects, argument and
 * instance, are cast to. Branches compute a drawn result, read a local value into a shared box,
 * round a third of an anchored height, place a text-selection drag handle, send view-model events,
 * navigate, forward credential controller outcomes, map a flow, and update SeldevelManager user
 * identity and properties. Side-effect branches return Unit; the others return a computed value or
 * whatever the called helper returns. A kind paired with objects of other types fails at its first
 * cast.
 */
package app.functions

import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController

import app.async.GlobalTaskScope
import app.async.Launcher
import app.async.StartMode
import app.async.TaskScope
import app.channels.ChannelBuilder
import app.compose.ComposeHost
import app.continuations.SuspendBlock
import app.credentials.CredentialCreationResponse
import app.credentials.SignInResponse
import app.credentials.CreateCredentialBaseException
import app.credentials.errors.CredentialRetrievalException
import app.credentials.errors.SignInIntentException
import app.dispatch2.ClientOptions
import app.errors.ExhaustiveError
import app.flow.FlowSource
import app.flow.MappedFlow
import app.geometry.PackedPoint
import app.globalactions.Playlist
import app.layout.DrawContext
import app.layout.NodeUtils
import app.log.Logger2
import app.math.MathUtils
import app.navigation9.FragmentHost
import app.navigation.NavTarget
import app.navigation.mapper.QuoteClick
import app.navigation5.CompositeGlobalNavigator
import app.platform.PlatformLocals
import app.playlist.NavigateToCopiedPlaylist
import app.playlist.PlaylistSideEffect
import app.ranges.Interpolation
import app.resetcontent.confirmation.DismissNoInternetDialog
import app.resetcontent.confirmation.NoInternetConnection
import app.resetcontent.confirmation.ResetContentViewModel
import app.selection.ActionState
import app.selection.ActionStateMappings
import androidx.compose.runtime.MutableState
import app.strings.Formatting
import app.textfield.HandleKind
import app.seldevel.SeldevelManager
import app.unit.PackedIntSize
import app.widget.subscribe.TelteRioViewModel
import app.widget.subscribe.NavigateThroughDeepLink
import app.widget.subscribe.ViewLoaded
import home.cards.QuoteItem
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * No-argument callback that holds two captured objects;
 * [kind] selects which of the bodies below runs.
 */
class ThunkLambda : Function0<Any?> {
    /**
     * Values 0 to 28 select their own branches; every other value runs the final channel-building
     * branch, and the secondary constructor always sets 3.
     */
    @JvmField
    val kind: Int

    /**
     * First captured object; its type depends on kind, and kind 2 never reads it.
     */
    @JvmField
    val argument: Any?

    @JvmField
    val instance: Any?

    constructor(kind: Int, argument: Any?, instance: Any?) {
        this.kind = kind
        this.argument = argument
        this.instance = instance
    }

    /**
     * Builds the kind 3 thunk; the function is cast to SuspendBlock here, so a function of another
     * type fails at construction rather than when the thunk runs.
     */
    constructor(scope: TaskScope, function: Function1<*, *>) {
        kind = 3
        argument = scope
        instance = function as SuspendBlock
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val node = argument as DefinitionLambda
                val drawContext = instance as DrawContext
                // Each run replaces node.result with what the renderer creates for the current
                // canvas size, layout direction and draw context.
                node.result = node.renderer.create(
                    drawContext.canvasDrawScope.size(),
                    drawContext.layoutDirection,
                    drawContext
                )
                Unit
            }
            1 -> {
                // The ObjectRef is a mutable box shared with the code that built this thunk; the
                // value of PlatformLocals.local seen from the Tag node is left in it for that code
                // to read.
                @Suppress("UNCHECKED_CAST")
                (argument as Ref.ObjectRef<Any?>).element = NodeUtils.currentValueOf(instance as Tag, PlatformLocals.local)
                Unit
            }
            2 -> {
                val anchorState = instance as AnchorSuspendState
                NodeUtils.requireLayoutNode(anchorState).density
                anchorState.offsetState.getIntValue()
                val height = anchorState.anchoredDraggableState.getIntValue()
                // Returns the anchored height times one third, rounded: a height of 300 gives 100,
                // a height of 100 gives 33.
                MathUtils.round(0.33333334f * height)
            }
            3 -> {
                // Starts LaunchedBlock, wrapping the stored function, in the stored scope with
                // StartMode.UNDISPATCHED and returns Unit straight after the launch call.
                Launcher.launch(
                    argument as TaskScope,
                    null,
                    StartMode.UNDISPATCHED,
                    LaunchedBlock(instance as Function1<*, *>, null),
                    1
                )
                Unit
            }
            4 -> {
                val manager = argument as ActionState
                // Packed size whose high 32 bits give the horizontal extent used in the distance
                // check below; a zero size turns that check off.
                val size = ((instance as MutableState<*>).value as PackedIntSize).packedValue
                val dragPosition = manager.dragPosition()
                // Packed unspecified point, returned when no handle position can be computed.
                var result = 9205357640488583168L
                if (dragPosition != null) {
                    val position = dragPosition.packedValue
                    val text = manager.currentText()
                    if (text != null && text.text.length != 0) {
                        val handle = manager.draggingHandle.value as HandleKind?
                        val mapped = if (handle == null) -1 else ActionStateMappings.handleKindOrdinals[handle.ordinal]
                        if (mapped != -1) {
                            val offset: Long
                            // Mapped values 1 and 2 take the high 32 bits of the packed selection
                            // as the text offset and 3 takes the low 32 bits; any other value
                            // throws ExhaustiveError.
                            if (mapped != 1 && mapped != 2) {
                                if (mapped != 3) {
                                    throw ExhaustiveError(0)
                                }
                                offset = manager.currentValue().selection and 0xffffffffL
                            } else {
                                offset = manager.currentValue().selection shr 32
                            }
                            val textOffset = offset.toInt()
                            val fieldState = manager.fieldState
                            if (fieldState != null) {
                                val layoutProxy = fieldState.layoutResult()
                                if (layoutProxy != null) {
                                    val fieldState2 = manager.fieldState
                                    if (fieldState2 != null) {
                                        val layoutText = fieldState2.textDelegate.text
                                        if (layoutText != null) {
                                            // The offset is mapped through offsetMapping and
                                            // bounded by clampInt to 0..length of the laid-out
                                            // text before getLineIndex uses it; a null field
                                            // state, layout result or text leaves the result
                                            // unspecified.
                                            val clampedOffset = Interpolation.clampInt(
                                                manager.offsetMapping.mapOffset(textOffset),
                                                0,
                                                layoutText.text.length
                                            )
                                            // x is the horizontal part of the drag position after
                                            // toInnerPosition converts it.
                                            val x = Float.fromBits((layoutProxy.toInnerPosition(position) shr 32).toInt())
                                            val layoutResult = layoutProxy.layoutResult
                                            val paragraphs = layoutResult.paragraphs
                                            val line = paragraphs.getLineIndex(clampedOffset)
                                            val lineStart = layoutResult.lineStartX(line)
                                            val lineEnd = layoutResult.lineEndX(line)
                                            // Taking min and max of the line's start and end keeps
                                            // the bounds ordered whichever of the two is larger.
                                            val clampedX = Interpolation.saturate(
                                                x,
                                                Math.min(lineStart, lineEnd),
                                                Math.max(lineStart, lineEnd)
                                            )
                                            // A position is produced only when the size is zero or
                                            // x lies within half the width of the bounded x. Width
                                            // 40 gives a half of 20 by integer division; x 130
                                            // with a bounded x of 100 is 30 away, so the result
                                            // stays unspecified, while x 110 is 10 away and
                                            // passes.
                                            if (PackedIntSize.isEqual(size, 0L)
                                                || !(Math.abs(x - clampedX) > (size shr 32).toInt() / 2)
                                            ) {
                                                val top = paragraphs.getLineTop(line)
                                                // The y is the vertical middle of the line: top 20
                                                // and bottom 40 give (40 - 20) / 2 + 20 = 30.
                                                val centerY = (paragraphs.getLineBottom(line) - top) / 2 + top
                                                result = (clampedX.toRawBits().toLong() shl 32) or
                                                    (centerY.toRawBits().toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                PackedPoint(result)
            }
            5 -> {
                val viewModel = argument as ResetContentViewModel
                val event = instance as NoInternetConnection
                // Dismisses the dialog for the same view item the no-internet event carried.
                viewModel.onEvent(DismissNoInternetDialog(event.viewItem))
                Unit
            }
            6 -> {
                val viewModel = argument as TelteRioViewModel
                val loaded = instance as ViewLoaded
                // Forwards the deep link of the loaded view item as a navigation event.
                viewModel.onEvent(NavigateThroughDeepLink(loaded.viewItem.deepLink))
                Unit
            }
            7 -> {
                val options = argument as ClientOptions
                // The host is dismissed before the effect is cast, so an effect other than
                // NavigateToCopiedPlaylist throws only after the dismissal; otherwise navigation
                // goes to the copied playlist's id with false.
                val effect = instance as PlaylistSideEffect
                (options.client as FragmentHost).dismiss()
                (options.callbacks as CompositeGlobalNavigator).navigate(
                    Playlist((effect as NavigateToCopiedPlaylist).playlistId, false)
                )
                Unit
            }
            // Kinds 8 to 23 each pass the stored controller and the captured response, exception
            // or ObjectRef to a static helper on that controller's class and return whatever the
            // helper returns; the cast on instance fixes which outcome each kind accepts.
            8 -> CredentialProviderBeginSignInController.`$r8$lambda$g3Vvfv8fz2sC8IKs6dAYFNxPM9c`(
                argument as CredentialProviderBeginSignInController,
                instance as SignInResponse
            )
            9 -> CredentialProviderBeginSignInController.`$r8$lambda$XYSM6gKR0lvMg_lQxjkap1gMtlI`(
                argument as CredentialProviderBeginSignInController,
                instance as Ref.ObjectRef<*>
            )
            10 -> CredentialProviderBeginSignInController.`$r8$lambda$waf9J2Q2iu_Jv6ng6bWVjqCO3M4`(
                argument as CredentialProviderBeginSignInController,
                instance as CredentialRetrievalException
            )
            11 -> CredentialProviderCreatePasswordController.`$r8$lambda$yMEaevrdl94wqkNKbqT2jBvE_nI`(
                argument as CredentialProviderCreatePasswordController,
                instance as CreateCredentialBaseException
            )
            12 -> CredentialProviderCreatePasswordController.`$r8$lambda$wfYryug0mga7GcBFvFrtxrNu1C0`(
                argument as CredentialProviderCreatePasswordController,
                instance as CredentialCreationResponse
            )
            13 -> CredentialProviderCreatePublicKeyCredentialController.`$r8$lambda$tMlp5CR9RweECHA2WWRJ6onKrVY`(
                argument as CredentialProviderCreatePublicKeyCredentialController,
                instance as CredentialCreationResponse
            )
            14 -> CredentialProviderGetSignInIntentController.`$r8$lambda$aHrcgRlEsXrMYr_nCfjpRjwptf4`(
                argument as CredentialProviderGetSignInIntentController,
                instance as SignInResponse
            )
            15 -> CredentialProviderGetSignInIntentController.`$r8$lambda$nl5Mzv__Z8ZHY3fHuVyEJDFXtdA`(
                argument as CredentialProviderGetSignInIntentController,
                instance as Ref.ObjectRef<*>
            )
            16 -> CredentialProviderGetSignInIntentController.`$r8$lambda$_5_l1Ep_bOqnbMrFOX5fEkkTmLA`(
                argument as CredentialProviderGetSignInIntentController,
                instance as CredentialRetrievalException
            )
            17 -> CredentialProviderGetSignInIntentController.`$r8$lambda$9XcfrpIuJxZmXvgaPPKqXQliVj0`(
                argument as CredentialProviderGetSignInIntentController,
                instance as SignInIntentException
            )
            18 -> CreateDigitalCredentialController.`$r8$lambda$tXDxXNPBCuBi_ksiC9MZKMgirus`(
                argument as CreateDigitalCredentialController,
                instance as CreateCredentialBaseException
            )
            19 -> CreateDigitalCredentialController.`$r8$lambda$RqyeA5QrqFE0W_Iky6IRdlNzPqk`(
                argument as CreateDigitalCredentialController,
                instance as CredentialCreationResponse
            )
            20 -> CreatePasswordCredentialController.`$r8$lambda$OS0365DccPc0kfp3Wy5TuxWjQM0`(
                argument as CreatePasswordCredentialController,
                instance as CredentialCreationResponse
            )
            21 -> CreatePasswordCredentialController.`$r8$lambda$7i9HaVX2YtwwpdV3dLNEkUu8Gsg`(
                argument as CreatePasswordCredentialController,
                instance as CreateCredentialBaseException
            )
            22 -> CreatePublicKeyCredentialController.`$r8$lambda$7Pbaj8QY0qWYXijdVr1avx6m7cE`(
                argument as CreatePublicKeyCredentialController,
                instance as CredentialCreationResponse
            )
            23 -> CreatePublicKeyCredentialController.`$r8$lambda$cXqt7RJ41JfjJIeUD7hpYzA5MEM`(
                argument as CreatePublicKeyCredentialController,
                instance as CreateCredentialBaseException
            )
            24 -> {
                val source = argument as FlowSource
                val function = instance as Function1<*, *>
                // A new MappedFlow over the source and function is built on every run.
                MappedFlow(source, function)
            }
            25 -> {
                @Suppress("UNCHECKED_CAST")
                val function = argument as Function1<Any?, Any?>
                val item = instance as QuoteItem
                // The stored function receives a QuoteClick carrying the quote's id and locked
                // flag.
                function.invoke(QuoteClick(item.quoteId, item.isLocked))
                Unit
            }
            // Navigates the host to the captured target, passing false.
            26 -> {
                (argument as ComposeHost).navigate(instance as NavTarget, false)
                Unit
            }
            27 -> {
                val manager = argument as SeldevelManager
                val properties = instance as Map<*, *>
                // The stored properties are replaced, before the enabled check, with what t0_2.i
                // returns for the current map and the sanitized input, so they are kept even when
                // isEnabledFor refuses.
                manager.userProperties = kotlin.collections.t0_2.i(
                    manager.userProperties as Map<*, *>,
                    SeldevelManager.sanitizeProperties(properties)
                )
                // When disabled, nothing is sent or logged.
                if (!manager.isEnabledFor("set user properties")) {
                    Unit
                } else {
                    val userId = manager.userId
                    if (userId != null) {
                        val cueManager = manager.cueManager
                        if (cueManager != null) {
                            // The cue manager is told only when both a user id and a cue manager
                            // exist; the log line below is written either way.
                            cueManager.identify(userId, manager.userProperties as Map<*, *>)
                        }
                    }
                    Logger2.instance.log(Formatting.prefixed(manager.userProperties, "Set Seldevel user properties "))
                    Unit
                }
            }
            28 -> {
                val manager = argument as SeldevelManager
                val userId = instance as String?
                val previousUserId = manager.userId
                // The new id is stored before the enabled check, so it persists even when
                // isEnabledFor refuses.
                manager.userId = userId
                if (!manager.isEnabledFor("identify user " + userId)) {
                    Unit
                } else {
                    // A null id resets: the cue manager, if any, is reset, the id cleared again
                    // and the properties replaced with a t0_2.d() result; a non-null id is
                    // identified with a t0_2.d() result as its properties.
                    if (userId == null) {
                        Logger2.instance.log(StringConcat.join("Reset Seldevel user ", previousUserId))
                        val cueManager = manager.cueManager
                        if (cueManager != null) {
                            cueManager.reset()
                        }
                        manager.userId = null
                        manager.userProperties = kotlin.collections.t0_2.d()
                    } else {
                        val cueManager = manager.cueManager
                        if (cueManager != null) {
                            cueManager.identify(userId, kotlin.collections.t0_2.d())
                        }
                    }
                    // This log line is written for both the reset and the identify paths.
                    Logger2.instance.log(StringConcat.join("Identify Seldevel user ", userId))
                    Unit
                }
            }
            else -> {
                // Any kind outside 0 to 28 lands here: it wraps the builder in
                // CoroutineStepLambda, passes it with GlobalTaskScope and the stored context to
                // i0_2.d, and returns that result's b field cast to k_2.
                val context = argument as CoroutineContext
                val builder = instance as ChannelBuilder
                val block = CoroutineStepLambda(builder, null, 15)
                io.ktor.utils.io.i0_2.d(GlobalTaskScope.INSTANCE, context, block, 2).b as io.ktor.utils.io.k_2
            }
        }
    }
}
