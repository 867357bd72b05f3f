/*
 * Collects app-wide helpers in one singleton: theme and color lookups for media-route dialogs,
 * WorkManager queries, Compose entry points that bind view models to screens, and low-level
 * routines that XOR buffered bytes, read class metadata annotations and drive a coroutine block to
 * completion. The theme helpers chain together: createMediaRouteThemedContext calls
 * resolveThemeAttribute, isLightTheme and getContrastingColor, and getContrastingColor in turn
 * uses resolveColor. Both work queries go through getFutureResult, so a failed or slow lookup
 * becomes null rather than an exception. The only mutable state held by the object is the
 * logcatEnabled cache used by isPerfLogcatEnabled.
 */
package app.util8

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.ContextThemeWrapper
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.appcompat.view.a
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.actionroute.ActionInvoker
import app.cache.koin.RetryBlock
import app.carousel3.ArtworkCard
import app.carousel3.ArtworkImage
import app.carousel3.Carousel
import app.carousel3.CarouselContent
import app.carousel3.CompletionScreenItem
import app.carousel3.Countdown
import app.carousel3.Moment
import app.carousel3.TimerState
import app.carousel3.TimerViews
import app.channels.Listener
import app.continuations.SuspendLambda
import app.coroutine2.SuspendTaskContinuation
import app.coroutines.core.CoroutineCancellation
import app.coroutines.core.CoroutineCancelled
import app.coroutines.core.CoroutineLauncher
import app.coroutines.core.TaskResult
import app.coroutines.internal.CoroutineSingletons
import app.coroutines.internal.SuspendIntrinsics
import app.coroutines.scope.CancellableCoroutine
import app.coroutines3.CollectionAdapter
import app.descriptors.DescriptorVisibility
import app.di11.ClassMapper
import app.donotdisturb.DoNotDisturbState
import app.donotdisturb.DoNotDisturbViewModel
import app.donotdisturb.ui.DoNotDisturbCallback
import app.functions.ScrollStateHolder
import app.future.FutureHolder
import app.graphics.ColorValue
import app.io.BufferCursor
import app.lambdas.LambdaDispatcher
import app.log.ForestTree
import app.names.KnownNames
import app.names.VisibilityRegistry
import app.rx.completable.MultiTypeHolder
import app.pairs.ClassHeaderResult
import app.quavevia.continuation.Schedule
import app.profile.ProfileEventNavigator
import app.states.StateValue
import app.timing.Duration
import app.transition2.Transition
import app.transition2.TransitionEffect
import app.transition2.TransitionError
import app.transition2.TransitionSideEffect
import app.transition2.TransitionState
import app.tree.HeaderKind
import app.tree.Visitor
import app.tree.VisitorAdapter
import app.types.lookup.BitDecoder
import app.types.lookup.VersionRange
import app.ui.ScrollStateEffectBlock
import app.ui.compose11.AnnotationReader
import app.ui.compose11.CountdownRenderer
import app.ui.compose7.ContrastCalculator
import app.ui.compose7.QualifierFactory
import app.ui.compose7.collectAsStateWithLifecycle
import app.ui.compose9.EagerFactory
import app.ui.layout.Modifier2
import app.util.HeaderData
import app.util3.subscribeSingle
import app.windowsize.DelayedResizeContinuation
import androidx.work.WorkManager as AppContext
import androidx.work.OutOfQuotaPolicy as ExpeditedPolicy
import app.work.WorkInfoEntry
import androidx.work.WorkRequest
import app.work.WorkState
import editprofile.EditProfileViewModel
import editprofile.ProfileViewModelCallback
import editprofile.ShowConfirmationToDismissChangesDialog
import editprofile.ViewLoaded
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.experimental.xor
import org.quasania.android.R
import org.quasania.presentation.features.editprofile.EditProfileViewItem

object AppUtils {

    /**
     * Caches the manifest flag after the first successful read; null means it has not been read,
     * and because the field is public a caller can preset it to skip the package lookup.
     */
    var logcatEnabled: Boolean? = null

    /**
     * Tag under which countRunningTracks looks up work entries.
     */
    private const val CHANNEL_NAME = "DownloadTrack"

    /**
     * Returned by getContrastingColor when white would not reach the contrast threshold;
     * createMediaRouteThemedContext compares against it to pick a control-panel style.
     */
    private const val DARK_CONTROL_PANEL_THEME_COLOR = -0x22000000

    /**
     * Reads the boolean meta-data flag from the app's own manifest once and reuses the cached
     * value afterwards. Failures return false without caching, so the lookup runs again on the
     * next call.
     */
    fun isPerfLogcatEnabled(context: Context): Boolean {
        logcatEnabled?.let {
            return it
        }
        return try {
            val info =
                context.packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA,
                )
            // getApplicationInfo leaves metaData null when the manifest declares none, which
            // throws NullPointerException here and lands in the second catch; a missing key just
            // gives false.
            val logcat = info.metaData.getBoolean("firebase_performance_logcat_enabled", false)
            logcatEnabled = logcat
            logcat
        } catch (e: PackageManager.NameNotFoundException) {
            Logger2.logger().info("No perf logcat meta data found ${e.message}")
            false
        } catch (e: NullPointerException) {
            Logger2.logger().info("No perf logcat meta data found ${e.message}")
            false
        }
    }

    /**
     * The navigator is attached before collecting, and any collected state other than
     * DoNotDisturbState renders nothing.
     */
    @Composable
    fun ContentWithViewModel(
        viewModel: DoNotDisturbViewModel,
        navigator: MultiTypeHolder,
    ) {
        val state = viewModel.attachNavigator(navigator).collectAsStateWithLifecycle().value

        if (state is DoNotDisturbState) {
            // Remembered per view model so recomposition hands ToggleRow the same callback
            // instances; the two callbacks differ only in the integer passed with the view model.
            val onToggleDoNotDisturb =
                remember(viewModel) {
                    DoNotDisturbCallback(viewModel, 0)
                }

            val onToggleReminders =
                remember(viewModel) {
                    DoNotDisturbCallback(viewModel, 1)
                }

            QualifierFactory.ToggleRow(
                null,
                enabled = state.enabled,
                onCheckedChange = onToggleDoNotDisturb,
                onRemindersChecked = onToggleReminders,
            )
        }
    }

    @Composable
    fun EditProfileScreen(
        viewModel: EditProfileViewModel,
        navigator: ProfileEventNavigator,
        user: EditProfileViewItem,
    ) {
        // Loads the user once, while nothing has been loaded yet
        LaunchedEffect(viewModel) {
            if (viewModel.userSubject.current() == null) {
                // clear() disposes any fetch started by an earlier run of this effect, so at most
                // one subscription is held while the user is still null. firstOrError takes a
                // single emission and sends an empty stream to ForestTree::e.
                with(viewModel.disposables) {
                    clear()
                    // LambdaDispatcher receives the mapped result together with this view model
                    // and the user argument, which is the only place the user parameter is used.
                    add(
                        viewModel.getOrUpdateUser
                            .fetch(null)
                            .map(ProfileViewModelCallback(viewModel, 0))
                            .firstOrError()
                            .subscribeSingle(
                                LambdaDispatcher(29, viewModel, user),
                                ForestTree::e,
                            ),
                    )
                }
            }
        }

        // The when below switches on the collected value; states other than the two handled ones
        // draw nothing.
        val state = viewModel.stateFor(navigator).collectAsStateWithLifecycle().value

        when (state) {
            is ViewLoaded -> {
                // Each callback is remembered keyed on the view model, so a new view model yields
                // fresh callbacks while recompositions reuse them; ActionInvoker selectors 0 to 2
                // and ProfileViewModelCallback selectors 1 to 3 tell the instances apart.
                QualifierFactory.ProfileSheetContent(
                    onNameChange = remember(viewModel) { ActionInvoker(viewModel, 0) },
                    onBioChange = remember(viewModel) { ActionInvoker(viewModel, 1) },
                    onSelectedWorkSchedule = remember(viewModel) { ActionInvoker(viewModel, 2) },
                    onClearNameFieldClick = remember(viewModel) { ProfileViewModelCallback(viewModel, 1) },
                    onClearBioFieldClick = remember(viewModel) { ProfileViewModelCallback(viewModel, 2) },
                    onClearWorkScheduleFieldClick = remember(viewModel) { ProfileViewModelCallback(viewModel, 3) },
                    user = state.processedUser,
                )
            }

            is ShowConfirmationToDismissChangesDialog -> {
                // Labels come from string resources; the yes and no buttons use ActionInvoker
                // selectors 3 and 4 on the same view model.
                EagerFactory.ConfirmationDialog(
                    title = stringResource(R.string.profile_cancel_changes_title),
                    description = stringResource(R.string.profile_cancel_changes_description),
                    yesLabel = stringResource(R.string.profile_cancel_changes_yes),
                    noLabel = stringResource(R.string.profile_cancel_changes_no),
                    onYesClick = remember(viewModel) { ActionInvoker(viewModel, 3) },
                    onNoClick = remember(viewModel) { ActionInvoker(viewModel, 4) },
                )
            }

            else -> {}
        }
    }

    /**
     * Draws one banner variant chosen by the runtime subtype of type; a subtype not matched below
     * draws nothing. countdownOnFinish serves both the artwork card button and the carousel's next
     * action, and countdownOnSkip is the carousel's previous action.
     */
    @Composable
    fun RenderBanner(
        modifier: Modifier2,
        countdownOnFinish: () -> Unit = {},
        carouselOnItemClick: (Int) -> Unit = {},
        countdownOnSkip: () -> Unit = {},
        type: QualifierFactory,
    ) {
        when (type) {
            is CompletionScreenItem -> {
                ArtworkCard.drawCard(
                    modifier = modifier,
                    imageUrl = type.imageUrl,
                    title = type.title,
                    buttonText = type.buttonText,
                    onButtonClick = countdownOnFinish,
                )
            }

            is Moment -> {
                ArtworkImage.drawImage(type.imageUrl, modifier)
            }

            is TimerState -> {
                // Every timer argument comes straight from the TimerState; remainingTime and
                // elapsedTime feed the two show flags.
                TimerViews.showTimer(
                    modifier = modifier,
                    positionMillis = type.positionMillis,
                    durationMillis = type.durationMillis,
                    isPlaying = type.isPlaying,
                    showRemainingTime = type.remainingTime,
                    showElapsedTime = type.elapsedTime,
                    isScreenReaderEnabled = type.isScreenReaderEnabled,
                    ringEntranceProgress = type.ringEntranceProgress,
                    textEntranceProgress = type.textEntranceProgress,
                )
            }

            is Carousel -> {
                // The Carousel's selectedIndex becomes the displayed index, and item clicks report
                // their index through carouselOnItemClick.
                CarouselContent.carousel(
                    modifier = modifier,
                    items = type.items,
                    currentIndex = type.selectedIndex,
                    onItemClick = carouselOnItemClick,
                    onNextClick = countdownOnFinish,
                    onPreviousClick = countdownOnSkip,
                )
            }

            is Countdown -> {
                CountdownRenderer.drawCountdown(type.value, modifier)
            }
        }
    }

    /**
     * Remembers the first itemIndex in a state holder that survives recomposition and passes it,
     * with the new index, to the effect block; whenever itemIndex changes, LaunchedEffect cancels
     * the running block and starts a new one.
     */
    @Composable
    fun ScrollableContainer(
        scrollState: Schedule,
        itemIndex: Int,
        isTheOnly: Boolean = true,
        update: () -> Unit = {},
    ) {
        val lastIndex = remember { mutableIntStateOf(itemIndex) }
        LaunchedEffect(
            itemIndex,
            block = DelayedResizeContinuation(itemIndex, update, isTheOnly, scrollState, lastIndex),
        )
    }

    /**
     * Same pattern as ScrollableContainer with a ScrollStateHolder: lastIndex starts at the first
     * itemIndex and outlives recompositions, and each change of itemIndex restarts the block.
     */
    @Composable
    fun ScrollStateEffect(
        scrollState: ScrollStateHolder,
        itemIndex: Int,
    ) {
        val lastIndex = remember { mutableIntStateOf(itemIndex) }
        LaunchedEffect(
            itemIndex,
            block = ScrollStateEffectBlock(itemIndex, scrollState, lastIndex),
        )
    }

    /**
     * Scales only when durationScale is a number below 1; NaN or a scale of 1 or more returns
     * durationMs untouched.
     */
    fun scaleDuration(
        durationScale: Float,
        durationMs: Long,
    ): Long {
        if (durationScale.isNaN() || durationScale >= 1f) {
            return durationMs
        }
        // The value ColorValue.alpha reads from durationMs is multiplied by the scale and written
        // back into durationMs with copyWithAlpha; a scale of 0 sets that part to 0.
        return ColorValue.copyWithAlpha(ColorValue.alpha(durationMs) * durationScale, durationMs)
    }

    /**
     * XORs every byte reachable through the cursor in place with the repeating key, segment by
     * segment. keyIndex carries across segments, so the key continues where the previous segment
     * stopped: with a 3-byte key and a 4-byte first segment, the bytes use key[0], key[1], key[2],
     * key[0], and the next segment starts at key[1].
     */
    fun xorStream(
        cursor: BufferCursor,
        key: ByteArray,
    ) {
        var keyIndex = 0
        val keyLength = key.size

        while (true) {
            val segmentArray = cursor.data
            var index = cursor.pos
            val end = cursor.limit

            // A segment without a backing array is skipped, but the cursor still advances past it
            // below.
            if (segmentArray != null) {
                while (index < end) {
                    // Cycles through the key
                    val wrappedIndex = keyIndex % keyLength

                    // Perform the XOR on each byte
                    val mask = key[wrappedIndex]
                    // Writes back into the segment's own array, so the caller's buffer is changed;
                    // an empty key makes the modulo above throw ArithmeticException as soon as a
                    // segment holds bytes.
                    segmentArray[index] = (segmentArray[index] xor mask)

                    index++
                    keyIndex = wrappedIndex + 1
                }
            }

            // Check for the end of the buffer before advancing
            if (cursor.offset == cursor.buffer!!.size) {
                // Hitting the end of the buffer here ends the walk with an exception; the normal
                // exit is advance returning -1 below.
                throw IllegalStateException("no more bytes")
            }

            // Advance to the next chunk of bytes
            if (cursor.advance(if (cursor.offset == -1L) 0L else cursor.offset + (cursor.limit - cursor.pos)) == -1) {
                break
            }
        }
    }

    /**
     * Inserts both ids into the Firebase console's performance path as given; appId follows an
     * android: prefix.
     */
    fun buildFirebaseConsoleUrl(projectId: String, appId: String): String =
        "https://console.firebase.google.com/project/$projectId/performance/app/android:$appId"

    /** Applies a work request builder modification only when the current device runs Android S or later. */
    fun WorkRequest.Builder<*, *>.applyNonExpeditedWork() {
        if (Build.VERSION.SDK_INT >= 31) {
            setExpedited(ExpeditedPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        }
    }

    /** Creates theme wrapper compatible with MediaRouter. */
    fun createMediaRouteThemedContext(
        context: Context,
        isDynamicGroup: Boolean,
    ): ContextThemeWrapper {
        // A dynamic group uses the theme's alertDialogTheme, otherwise dialogTheme; if the
        // attribute is absent the id is ID_NULL and the wrapper gets 0.
        val mediaRouterThemeId =
            resolveThemeAttribute(
                context,
                if (!isDynamicGroup) {
                    R.attr.dialogTheme
                } else {
                    R.attr.alertDialogTheme
                },
            )
        val mediaRouterThemeContext = ContextThemeWrapper(context, mediaRouterThemeId)

        // mediaRouteTheme is resolved inside the dialog-themed context, so a value set by the
        // dialog theme takes precedence over the base theme's.
        val appCompatThemeId =
            resolveThemeAttribute(
                mediaRouterThemeContext,
                R.attr.mediaRouteTheme,
            )

        // Without a mediaRouteTheme the dialog-themed context is returned as is.
        val appCompactThemeContext =
            if (appCompatThemeId != Resources.ID_NULL) {
                val isLightTheme = isLightTheme(mediaRouterThemeContext)

                // Color.TRANSPARENT is 0, so passing it as the theme attribute makes resolveColor
                // skip the styled lookup and read colorPrimary from this context's theme.
                val colorForeground = getContrastingColor(mediaRouterThemeContext, Color.TRANSPARENT)

                // Four styles follow from two inputs: whether the theme is light, and whether
                // colorPrimary is too light for white, which getContrastingColor signals by
                // returning DARK_CONTROL_PANEL_THEME_COLOR.
                val res =
                    if (isLightTheme) {
                        if (colorForeground == DARK_CONTROL_PANEL_THEME_COLOR) {
                            R.style.Theme_MediaRouter_Light
                        } else {
                            R.style.Theme_MediaRouter_Light_DarkControlPanel
                        }
                    } else {
                        if (colorForeground == DARK_CONTROL_PANEL_THEME_COLOR) {
                            R.style.Theme_MediaRouter_LightControlPanel
                        } else {
                            R.style.Theme_MediaRouter
                        }
                    }
                ContextThemeWrapper(mediaRouterThemeContext, res)
            } else {
                mediaRouterThemeContext
            }

        return appCompactThemeContext
    }

    /**
     * Returns white when white over colorPrimary reaches a contrast ratio of at least 3.0, else
     * DARK_CONTROL_PANEL_THEME_COLOR; a ratio of exactly 3.0 still picks white.
     */
    @ColorInt
    fun getContrastingColor(
        context: Context,
        themeAttribute: Int,
    ): Int {
        val primaryColor = resolveColor(context, themeAttribute, R.attr.colorPrimary)
        return if (ContrastCalculator.calculateContrast(Color.WHITE, primaryColor) >= 3.0) {
            Color.WHITE
        } else {
            DARK_CONTROL_PANEL_THEME_COLOR
        }
    }

    /**
     * Reads a color in two stages: first fallbackAttribute from the style resource themeAttribute,
     * then the same attribute from the context's theme. A transparent or missing result in the
     * first stage counts as not found, so a style that really sets transparent falls through to
     * the theme.
     */
    @ColorInt
    fun resolveColor(
        context: Context,
        themeAttribute: Int,
        @AttrRes fallbackAttribute: Int,
    ): Int {
        if (themeAttribute != 0) {
            val a = context.obtainStyledAttributes(themeAttribute, intArrayOf(fallbackAttribute))
            val result = a.getColor(0, Color.TRANSPARENT)
            // The TypedArray is recycled before any return, as the platform expects after each
            // obtainStyledAttributes.
            a.recycle()
            if (result != Color.TRANSPARENT) {
                return result
            }
        }
        val value = TypedValue()
        context.theme.resolveAttribute(fallbackAttribute, value, true)
        // A reference yields a resourceId to load the color from; an inline color has resourceId 0
        // and its value sits in data. If the attribute does not resolve at all, data keeps its
        // default of 0.
        return if (value.resourceId != 0) {
            context.resources.getColor(value.resourceId)
        } else {
            value.data
        }
    }

    /**
     * Gives the resource id an attribute points to, or Resources.ID_NULL when the theme lacks it;
     * an attribute holding an inline value also resolves with resourceId 0.
     */
    fun resolveThemeAttribute(
        context: Context,
        @AttrRes attrRes: Int,
    ): Int {
        val outValue = TypedValue()
        return if (context.theme.resolveAttribute(attrRes, outValue, true)) {
            outValue.resourceId
        } else {
            Resources.ID_NULL
        }
    }

    /**
     * False both when the theme does not define isLightTheme and when it sets it to false.
     */
    fun isLightTheme(context: Context): Boolean {
        val outValue = TypedValue()
        return (
            context.theme.resolveAttribute(
                R.attr.isLightTheme,
                outValue,
                true,
            ) && outValue.data != 0
        )
    }

    /** Returns disabled alpha from theme, or fallback if not found. */
    fun getDisabledAlpha(context: Context): Float {
        val outValue = TypedValue()
        return if (context.theme.resolveAttribute(
                android.R.attr.disabledAlpha,
                outValue,
                true,
            )
        ) {
            // getFloat interprets data as float bits; with resolveRefs true, a reference is
            // followed before reading.
            outValue.getFloat()
        } else {
            0.5f
        }
    }

    /**
     * Converts the given [Long] value to an [Int], clamping it to the [Int] range.
     */
    fun Long.toIntClamped(): Int =
        when {
            // For example 3_000_000_000L becomes Int.MAX_VALUE (2_147_483_647), while values
            // inside the Int range convert unchanged.
            this > Int.MAX_VALUE -> Int.MAX_VALUE
            this < Int.MIN_VALUE -> Int.MIN_VALUE
            else -> toInt()
        }

    /** Approximates the cube root from a bit-level estimate refined by two Newton steps. */
    fun cubeRoot(a: Float): Float {
        // The first estimate comes from integer arithmetic on the raw bits of a; the two lines
        // below refine it.
        var x = java.lang.Float.intBitsToFloat(
            java.lang.Float.floatToRawIntBits(a).toLong().and(0x1FFFFFFFF).div(3).toInt() + 709_952_852,
        )
        // Each line is a Newton step for x³ = a: x - (x³ - a)/(3x²) simplifies to x - (x -
        // a/x²)/3. For a = 8 and a guess of 2.1, one step gives about 2.0047.
        x -= 0.33333334f * (x - a / (x * x))
        x -= 0.33333334f * (x - a / (x * x))
        return x
    }

    /**
     * Runs the task through RetryBlock with the given duration inside a scoped launch. A
     * CollectionAdapter whose key equals the task's hash code is absorbed and returns null; one
     * with any other key is rethrown.
     */
    suspend fun invokeWithRetry(duration: Duration, task: SuspendTaskContinuation): Any? =
        try {
            CoroutineLauncher.runScoped(RetryBlock(20, task, duration))
        } catch (cause: CollectionAdapter) {
            if (cause.key != task.hashCode()) {
                throw cause
            }
            null
        }

    /**
     * Blocks the calling thread for at most two seconds, and every Exception the wait throws
     * becomes null. On interruption the thread's interrupt flag is set again, since throwing
     * InterruptedException clears it.
     */
    fun getFutureResult(holder: FutureHolder): Any? {
        return try {
            holder.future.get(2L, TimeUnit.SECONDS)
        } catch (e: Exception) {
            if (e is InterruptedException) {
                Thread.currentThread().interrupt()
            }
            null
        }
    }

    /**
     * Builds a header from the class's annotations, returning null unless one of them supplied
     * both a kind and a version array. Metadata annotations under either known name get visitors 0
     * and 1; any other annotation is looked up in kindsByClassId only while old annotations are
     * not ignored and no kind is set, so the first match wins.
     */
    fun readClassHeader(klass: Class<*>): ClassHeaderResult? {
        val visitor = VisitorAdapter()
        for (annotation in klass.declaredAnnotations) {
            val annotationClass = annotation.annotationClass.java
            val classId = ClassMapper.toClassReference(annotationClass)
            val fqName = classId.asFqName()
            val argumentVisitor =
                if (fqName == KnownNames.metadataFqName) {
                    Visitor(visitor, 0)
                } else if (fqName == KnownNames.alternateMetadataFqName) {
                    Visitor(visitor, 1)
                } else if (!VisitorAdapter.ignoreOldAnnotations && visitor.kind == null) {
                    val kind = VisitorAdapter.kindsByClassId[classId]
                    if (kind != null) {
                        visitor.kind = kind
                        Visitor(visitor, 2)
                    } else {
                        null
                    }
                } else {
                    null
                }
            if (argumentVisitor != null) {
                AnnotationReader.processArguments(argumentVisitor, annotation, annotationClass)
            }
        }

        val kind = visitor.kind
        val versionArray = visitor.versionArray
        if (kind == null || versionArray == null) {
            return null
        }
        // Bit value 8 of extraInt becomes the version flag; with extraInt 9, 9 and 8 is 8, so the
        // flag is true.
        val version = VersionRange(versionArray, (visitor.extraInt and 8) != 0)
        // An incompatible version keeps the data but moves it to incompatibleData, so data reads
        // as null in the header.
        if (!version.isCompatible(VersionRange.CURRENT)) {
            visitor.incompatibleData = visitor.data
            visitor.data = null
        } else if ((kind == HeaderKind.CLASS || kind == HeaderKind.FILE_FACADE || kind == HeaderKind.MULTIFILE_CLASS_PART) &&
            visitor.data == null
        ) {
            // For these three kinds a compatible header without data is rejected; other kinds go
            // on with null data.
            return null
        }
        visitor.serialized?.let { BitDecoder.decodeBytes(it) }
        val header =
            HeaderData(
                visitor.kind,
                version,
                visitor.data,
                visitor.incompatibleData,
                visitor.strings,
                visitor.extraString,
                visitor.extraInt,
            )
        return ClassHeaderResult(klass, header)
    }

    /**
     * Counts entries tagged CHANNEL_NAME in RUNNING state; a failed or timed-out lookup gives 0,
     * the same as no running work.
     */
    @Suppress("UNCHECKED_CAST")
    fun AppContext.countRunningTracks(): Int {
        val workInfos = getFutureResult(workInfosByTag(CHANNEL_NAME)) as List<WorkInfoEntry>?
        return workInfos?.count { it.state == WorkState.RUNNING } ?: 0
    }

    /**
     * An empty list gives true, since all holds on no elements; false comes only from a failed
     * lookup or an entry in another state, such as RUNNING.
     */
    @Suppress("UNCHECKED_CAST")
    fun AppContext.allWorkFinished(tag: String): Boolean {
        val workInfos = getFutureResult(workInfosByTag(tag)) as List<WorkInfoEntry>? ?: return false
        return workInfos.all { it.state == WorkState.SUCCEEDED || it.state == WorkState.CANCELLED }
    }

    /**
     * Starts block with receiver and the coroutine as its continuation, then folds the immediate
     * outcome into the coroutine's state. It returns COROUTINE_SUSPENDED when the block suspends
     * or the coroutine is still completing, the unwrapped final value on success, and otherwise
     * throws.
     */
    fun executeWithCoroutine(
        coroutine: CancellableCoroutine<*>,
        throwAlways: Boolean,
        receiver: CancellableCoroutine<*>,
        block: Function2<Any?, Any?, Any?>,
    ): Any? {
        val result: Any? =
            try {
                // A SuspendLambda is invoked directly; any other function goes through
                // invokeUnintercepted with the coroutine as continuation.
                if (block !is SuspendLambda) {
                    SuspendIntrinsics.invokeUnintercepted(block, receiver, coroutine)
                } else {
                    block.invoke(receiver, coroutine)
                }
            } catch (e: CoroutineCancelled) {
                // The coroutine is completed with the failure before it is rethrown, so its state
                // records it.
                val failure = e.failure
                coroutine.completeExceptionally(TaskResult(failure, false))
                throw failure
            } catch (e: Throwable) {
                // Other throwables are wrapped as a TaskResult and pass into tryResume like a
                // normal result.
                TaskResult(e, false)
            }

        if (result === CoroutineSingletons.COROUTINE_SUSPENDED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED
        }
        // tryResume reports the coroutine's state after taking the result; completingMarker means
        // it cannot finish yet, so the caller is told to suspend.
        val state = coroutine.tryResume(result)
        if (state === CoroutineLauncher.completingMarker) {
            return CoroutineSingletons.COROUTINE_SUSPENDED
        }
        coroutine.markComplete()
        if (state is TaskResult) {
            if (!throwAlways) {
                val cause = state.cause
                // A cancellation raised by this very coroutine yields its own result
                if (cause is CoroutineCancellation && cause.coroutine === coroutine) {
                    if (result is TaskResult) {
                        throw result.cause
                    }
                    return result
                }
            }
            // Any other failure state is thrown, including that cancellation when throwAlways is
            // true.
            throw state.cause
        }
        // Success state; unwrap turns it into the value returned to the caller.
        return CoroutineLauncher.unwrap(state)
    }

    /** Converts this visibility to its descriptor visibility. */
    fun a.toVisibility(): DescriptorVisibility = VisibilityRegistry.toDescriptorVisibility(this)

    /**
     * A CancellationException cancels the channel as is; any other cause is wrapped in a failure
     * carrying the message and the original cause.
     */
    fun consumeChannelFailure(channel: Listener, cause: Throwable) {
        val cancellation: CancellationException? = if (cause is CancellationException) cause else null
        channel.cancel(cancellation ?: CoroutineLauncher.createFailure("Channel was consumed, consumer had failed", cause))
    }

    /**
     * t = 0 gives a and t = 1 gives b, while t outside [0, 1] extrapolates. For a = 2, b = 6, t =
     * 0.25: 2 * 0.75 + 6 * 0.25 = 3.
     */
    fun lerpFloat(
        a: Float,
        b: Float,
        t: Float,
    ): Float = a * (1.0f - t) + b * t

    /**
     * Math.round rounds halves up, so t = 0.5 from 10 to 15 gives 10 + round(2.5) = 13.
     */
    fun lerpInt(
        t: Float,
        a: Int,
        b: Int,
    ): Int = a + Math.round((b - a).toDouble() * t).toInt()

    /**
     * Wraps the receiver as the state with effect in the second slot and no side effect.
     */
    fun TransitionState.createStateWithNext(effect: TransitionEffect?): Transition =
        Transition(this, effect, null)

    /**
     * The Transition takes the state argument, not the receiver, with sideEffect in the third slot
     * and nothing in the second.
     */
    fun TransitionState.createState(
        state: TransitionState,
        sideEffect: TransitionSideEffect?,
    ): Transition =
        Transition(state, null, sideEffect)

    /**
     * As in createState, the state argument, not the receiver, becomes the Transition's state; the
     * error fills the second slot, the one createStateWithNext uses for an effect.
     */
    fun TransitionState.createErrorState(
        state: StateValue,
        error: TransitionError,
    ): Transition =
        Transition(state, error, null)
}
