/*
 * Gathers unrelated helpers: Compose UI for a course screen and its chart, small Glance and text
 * widgets, a transition-easing picker, reflection helpers over Kotlin descriptors, a DataStore
 * factory and a line-based cache header reader and writer. CourseScreen subscribes the view model
 * to three combined streams, then renders ActionsPanel or an error screen from the view model's
 * LiveData. ChartWithInsets only positions ChartContent, which holds the per-chart state and
 * selection effect. needModOrAccIndexFun compares parameters through getErasedParameterType.
 * writeCacheHeader emits exactly the line layout that readCacheHeader parses back.
 */
package app.async

import android.content.Context
import android.os.UserManager
import android.support.v4.media.session.y_2
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.glance.Applier
import androidx.glance.GlanceModifier
import androidx.glance.text.EmittableText
import chart.PlaylistEvent
import chartview.ChartView
import components.CourseActions
import coursedetails.CourseDetailsState
import app.courseview.CourseDetailsViewModel
import disposal.DisposableUtils
import errors.ErrorScreen
import icons.HideIcon
import items.CollectionItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.classId
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaMethodDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import menu.OptionsMenu
import menumodel.MenuItemState
import menumodel.MenuPlacement
import okio.BufferedSink
import okio.BufferedSource
import org.quasania.android.R
import org.quasania.presentation.analytics.Home
import org.quasania.presentation.analytics.Menu2
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.analytics.OtherNavigationSource
import org.quasania.presentation.analytics.Pack
import org.quasania.presentation.analytics.Playlist
import org.quasania.presentation.analytics.UpNext
import app.pack.PackItem
import painters.iconPainter
import steps.StepMetadata
import subscriptions.CommonUtils
import app.theme.LocalDimensions
import transitions.TransitionAnimation
import transitions.TransitionAnimationType
import app.course.usecase.CoursePackParams
import app.course.usecase.CourseParams
import variants.VariantHolder
import java.io.File
import java.util.Locale

/**
 * Pins the chart to the bottom center of the enclosing Box; because align comes before padding,
 * the insets shrink the chart inside that bottom-centered slot. Both callbacks default to no-ops.
 */
@Composable
fun BoxScope.ChartWithInsets(
    chart: PlaylistEvent,
    onFirst: (Int) -> Unit = {},
    onSecond: (Int) -> Unit = {},
    padding: PaddingValues = PaddingValues(0.dp),
) {
    ChartContent(
        Modifier
            .align(Alignment.BottomCenter)
            .padding(padding),
        chart,
        onFirst,
        onSecond,
    )
}

@Composable
fun ChartContent(
    modifier: Modifier,
    chart: PlaylistEvent?,
    onFirst: (Int) -> Unit,
    onSecond: (Int) -> Unit,
) {
    // A null chart emits nothing, so no state, effect or click handler is created for it.
    if (chart == null) {
        return
    }
    // Keyed on chart, so a new chart object gets a fresh state and the old selection or scroll
    // state is not carried over.
    val chartState =
        remember(chart) {
            e1.i4_2()
        }
    val context = LocalView.current.context
    // Not remembered, so the chart data is rebuilt on every recomposition; the effect below still
    // only changes when this value compares unequal.
    val chartData = createChartData(chart, context)
    val hasSelection = chart.selectedEntry != null

    // The remember keys list every input of the effect, so any change to the chart, selection
    // flag, state, data or either callback yields a new effect instance.
    val selectionEffect =
        remember(chart, hasSelection, chartState, chartData, onFirst, onSecond) {
            ChartSelectionEffect(chartState, chartData, onFirst, chart, onSecond, hasSelection)
        }
    // The effect runs as the coroutine body keyed on chart only; a new selectionEffect instance
    // with the same chart does not restart the running coroutine.
    LaunchedEffect(chart, selectionEffect)

    // Remembered per chartState so clicks always act on the state of the current chart.
    val onClick =
        remember(chartState) {
            ChartClickAction(0, chartState)
        }

    Box(
        modifier =
            g0.c_2
                .w(modifier.wrapContentHeight(Alignment.Bottom))
                .clickable(onClick = onClick),
        content = {
            ChartView(Modifier.fillMaxWidth(), chartState, chartData.model)
        },
    )
}

@Composable
fun CourseScreen(
    viewModel: CourseDetailsViewModel,
    courseId: String,
    navigationSource: NavigationSource,
    navigator: y_2,
) {
    // The subscription is only set up while state1 has no value; combineLatest emits nothing until
    // each of the three streams has emitted once, then remaps on every later emission from any of
    // them.
    if (viewModel.state1.value == null) {
        val combined =
            io.reactivex.rxjava3.core.Flowable.combineLatest(
                viewModel.courseFlow.execute(CourseParams(courseId, null)),
                viewModel.packFlow.execute(CoursePackParams(courseId, null)),
                viewModel.introUseCase.observe(),
            ) { course, pack, intro ->
                viewModel.mapSource(navigationSource, course, pack, intro)
            }
        // Registering the subscription in the view model's disposables ties its lifetime to the
        // view model rather than to this composition.
        DisposableUtils.add(
            viewModel.disposables,
            CommonUtils.subscribe(
                combined,
                { viewModel.onEvent(0, it) },
                { viewModel.onEvent(1, it) },
            ),
        )
    }

    // observeAsState starts from the LiveData's current value, so until it holds a
    // CourseDetailsState, including while it holds nothing, the error branch is shown.
    val state = viewModel.eventState(navigator).observeAsState().value
    if (state is CourseDetailsState) {
        ActionsPanel(
            pack = state.pack,
            viewModel = viewModel,
        )
    } else {
        // The error screen's retry forwards action code 0 to the view model.
        ErrorScreen({ viewModel.onAction(0) }, "")
    }
}

@Composable
fun ActionsPanel(
    pack: PackItem?,
    viewModel: CourseDetailsViewModel,
) {
    // Each callback forwards a fixed action or event code; the codes travel by position, so their
    // order must follow CourseActions' parameter order.
    CourseActions(
        null,
        { viewModel.onAction(2) },
        { viewModel.onAction(3) },
        { viewModel.onAction(4) },
        { viewModel.onAction(5) },
        { viewModel.onAction(6) },
        { viewModel.onAction(7) },
        { viewModel.onAction(1) },
        { viewModel.onEvent(4, it) },
        { viewModel.onEvent(2, it) },
        { viewModel.onEvent(3, it) },
        { viewModel.onEvent(5, it) },
        pack,
    )
}

@Composable
fun HideChartPopup(
    visible: Boolean,
    onDismiss: () -> Unit,
    onHideChart: () -> Unit,
) {
    // A single menu entry, so any item click means hiding the chart.
    val options =
        listOf(
            CollectionItem(stringResource(R.string.hide_this_chart), HideIcon, MenuItemState.Enabled),
        )
    OptionsMenu(
        options = options,
        expanded = visible,
        onDismissRequest = onDismiss,
        onItemClick = {
            onDismiss()
            onHideChart()
        },
        placement = MenuPlacement.OverAnchor,
    )
}

@Composable
fun RequestFocusOnStart(
    focusRequester: FocusRequester,
    minimumDelay: Long = 0,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on Unit, so this runs once each time the composable enters composition, not on
    // recompositions.
    LaunchedEffect(Unit) {
        delay(minimumDelay)
        focusRequester.requestFocus()
        // The keyboard is shown only when a controller exists for this composition.
        keyboardController?.show()
    }
}

@Composable
fun LabeledNode(
    label: String,
    modifier: GlanceModifier = GlanceModifier,
    style: androidx.glance.text.TextStyle?,
    maxLines: Int = Int.MAX_VALUE,
) {
    // Each set call only runs its assignment when the value differs from the previous composition,
    // so unchanged properties of the EmittableText are not rewritten.
    ComposeNode<EmittableText, Applier>(
        factory = ::EmittableText,
        update = {
            set(label) { this.text = it }
            set(modifier) { this.modifier = it }
            set(style) { this.style = it }
            set(maxLines) { this.maxLines = it }
        },
    )
}

@Composable
fun StatText(
    modifier: Modifier,
    icon: Int?,
    text: String,
    iconSize: DpSize = DpSize(LocalDimensions.current.iconSize, LocalDimensions.current.iconSize),
    iconTint: Color,
    textStyle: TextStyle,
    textColor: Color,
    spacing: Dp = LocalDimensions.current.spacing,
    maxLines: Int,
    ellipsize: Boolean,
) {
    // The text takes the weighted remaining width and the icon follows it at the end, so long text
    // wraps or is cut before the icon rather than pushing it off.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = textColor,
            overflow = if (ellipsize) TextOverflow.Ellipsis else TextOverflow.Clip,
            maxLines = maxLines,
            style = textStyle,
        )
        Image(
            painter = iconPainter(icon),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            colorFilter = ColorFilter.tint(iconTint),
        )
    }
}

fun selectVariant(
    variants: VariantHolder,
    id: Long,
): VariantHolder {
    // Only this one id selects the alternate variant; every other id gets the default, wrapped in
    // a new holder.
    return VariantHolder(if (id == 19500L) variants.alternateVariant() else variants.defaultVariant())
}

// Suspends until the observer registered here resumes with the first emitted item.
suspend fun <T> io.reactivex.rxjava3.core.Flowable<T>.awaitFirst(): T =
    suspendCancellableCoroutine { continuation ->
        a(z00.a(continuation))
    }

/**
 * Passes every argument straight to the factory; a null corruption handler is handed over
 * unchanged.
 */
fun createDataStore(
    corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    migrations: List<DataMigration<Preferences>>,
    scope: CoroutineScope,
    produceFile: () -> File,
): DataStore<Preferences> =
    PreferenceDataStoreFactory.create(
        corruptionHandler = corruptionHandler,
        migrations = migrations,
        scope = scope,
        produceFile = produceFile,
    )

fun needModOrAccIndexFun(
    superDescriptor: CallableDescriptor,
    subDescriptor: CallableDescriptor,
): Boolean {
    // Only a Java method compared with a function descriptor is checked; any other pairing returns
    // false.
    if (subDescriptor is JavaMethodDescriptor && superDescriptor is FunctionDescriptor) {
        val subParameters = subDescriptor.original.valueParameters
        val superParameters = superDescriptor.original.valueParameters

        // zip stops at the shorter list, so extra parameters on either side are ignored. Example:
        // the sub parameter erases to int and the super one to Object gives true on that pair.
        for ((subParameter, superParameter) in subParameters.zip(superParameters)) {
            val subIsPrimitive = getErasedParameterType(subDescriptor, subParameter) is JvmType.Primitive
            val superIsPrimitive = getErasedParameterType(superDescriptor, superParameter) is JvmType.Primitive

            if (subIsPrimitive != superIsPrimitive) {
                return true
            }
        }
    }
    return false
}

/**
 * Returns the wrapped first annotation whose class's fully qualified name equals fqName, or null
 * when none match or the array is empty.
 */
fun Array<out Annotation>.findAnnotation(fqName: FqName): ReflectJavaAnnotation? =
    firstOrNull { it.annotationClass.java.classId.asSingleFqName() == fqName }?.let { ReflectJavaAnnotation(it) }

/**
 * One wrapper per annotation, in array order.
 */
fun Array<out Annotation>.wrapAnnotations(): List<ReflectJavaAnnotation> =
    map { ReflectJavaAnnotation(it) }

/**
 * Reports whether the platform considers the current user unlocked.
 */
fun isUserUnlocked2(context: Context): Boolean = context.getSystemService(UserManager::class.java).isUserUnlocked

fun getErasedParameterType(
    f: FunctionDescriptor,
    valueParameterDescriptor: ValueParameterDescriptor,
): JvmType {
    // The first branch is only tried for a single-parameter method named remove that passes both
    // helper checks.
    if (f.name.asString() == "remove" &&
        f.valueParameters.size == 1 &&
        sz.d_2.k(f).containingDeclaration !is xy.c_2 &&
        !jy.h_2.y(f)
    ) {
        val type = f.original.valueParameters.single().type
        val jvmType = fr.b_2.R(type) as? JvmType.Primitive
        // Only when the method's own parameter erases to primitive int and the method found by
        // vy.f_2.a takes an Object parameter in the expected container does it return the
        // transformed type instead of the plain one.
        if (jvmType?.jvmPrimitiveType == JvmPrimitiveType.INT) {
            val overridden = vy.f_2.a(f)
            if (overridden != null) {
                val overriddenType = overridden.original.valueParameters.single().type
                val overriddenJvmType = fr.b_2.R(overriddenType)
                val overriddenContainer = overridden.containingDeclaration
                if (sz.d_2.h(overriddenContainer) == jy.m.J.i() &&
                    overriddenJvmType is JvmType.Object &&
                    overriddenJvmType.internalName == "java/lang/Object"
                ) {
                    return fr.b_2.R(eh.a.P(valueParameterDescriptor.type))
                }
            }
        }
    }

    // Every fall-through below returns the plain erased type; only a single-parameter member of a
    // class passing all three checks gets the transformed type.
    if (f.valueParameters.size != 1) {
        return fr.b_2.R(valueParameterDescriptor.type)
    }
    val containingClass =
        f.containingDeclaration as? ClassDescriptor
            ?: return fr.b_2.R(valueParameterDescriptor.type)
    val parameterClass =
        f.valueParameters
            .single()
            .type.constructor.declarationDescriptor as? ClassDescriptor
    if (parameterClass == null ||
        jy.h_2.s(containingClass) == null ||
        sz.d_2.g(containingClass) != sz.d_2.g(parameterClass)
    ) {
        return fr.b_2.R(valueParameterDescriptor.type)
    }
    return fr.b_2.R(eh.a.P(valueParameterDescriptor.type))
}

fun readCacheHeader(reader: BufferedSource): se.s_2 {
    // Reads the fixed layout written by writeCacheHeader: code, request millis, response millis,
    // header count, then that many header lines. A missing newline throws from readUtf8LineStrict,
    // and a non-numeric line throws from toInt or toLong.
    val code = reader.readUtf8LineStrict(Long.MAX_VALUE).toInt()
    val requestMillis = reader.readUtf8LineStrict(Long.MAX_VALUE).toLong()
    val responseMillis = reader.readUtf8LineStrict(Long.MAX_VALUE).toLong()

    val headersMap = LinkedHashMap<String, MutableList<String>>()

    val headerCount = reader.readUtf8LineStrict(Long.MAX_VALUE).toInt()
    repeat(headerCount) {
        val headerLine = reader.readUtf8LineStrict(Long.MAX_VALUE)
        val colonIndex = headerLine.indexOf(':')
        require(colonIndex != -1) { "Unexpected header: $headerLine" }

        // Keys are trimmed and lower-cased with a locale-independent rule, while values keep
        // everything after the first colon. Example: "Content-Type: a:b" becomes key
        // "content-type" with value " a:b".
        val key = headerLine.substring(0, colonIndex).trim().lowercase(Locale.ROOT)
        val value = headerLine.substring(colonIndex + 1)

        // Repeated keys collect their values in arrival order, and the LinkedHashMap keeps keys in
        // first-seen order.
        headersMap.getOrPut(key) { ArrayList() }.add(value)
    }

    return se.s_2(code, requestMillis, responseMillis, se.q_2(headersMap.toMap()), null, null)
}

@Composable
fun <T> rememberTransitionAnimation(metadata: StepMetadata): TweenSpec<T> {
    return remember(metadata) {
        // The cast throws if the entry holds some other type; a missing entry or a missing type
        // falls back to a zero-length linear tween, so the step changes at once.
        val animationStep = metadata.values["stepTransitionAnimation"] as TransitionAnimation?
        val type = animationStep?.type
        if (animationStep == null || type == null) {
            tween(durationMillis = 0, easing = LinearEasing)
        } else {
            // Every easing uses the stored duration. Example: FAST_OUT_SLOW_IN with 300 gives
            // tween(300, FastOutSlowInEasing).
            when (type) {
                TransitionAnimationType.LINEAR ->
                    tween(durationMillis = animationStep.durationMillis, easing = LinearEasing)

                TransitionAnimationType.LINEAR_OUT_SLOW_IN ->
                    tween(durationMillis = animationStep.durationMillis, easing = LinearOutSlowInEasing)

                TransitionAnimationType.FAST_OUT_SLOW_IN ->
                    tween(durationMillis = animationStep.durationMillis, easing = FastOutSlowInEasing)

                TransitionAnimationType.FAST_OUT_LINEAR_IN ->
                    tween(durationMillis = animationStep.durationMillis, easing = FastOutLinearInEasing)
            }
        }
    }
}

fun NavigationSource.sourceName(): String? =
    when (this) {
        is Playlist -> id
        is Pack -> packId
        is Home -> containerId
        is Menu2 -> containerId
        is UpNext -> id
        // This singleton source always maps to a fixed name; any subtype not listed yields null.
        OtherNavigationSource -> "mySavedSessionsPlaylist"
        else -> null
    }

fun writeCacheHeader(
    response: se.s_2,
    sink: BufferedSink,
) {
    // Write status code, request time and response time
    sink.writeDecimalLong(response.a.toLong())
    // Byte 10 is a newline, ending each line as readCacheHeader's strict line reads expect.
    sink.writeByte(10)
    sink.writeDecimalLong(response.b)
    sink.writeByte(10)
    sink.writeDecimalLong(response.c)
    sink.writeByte(10)

    // Write header count and headers
    val headers = response.d.a.entries
    // The count is of value lines, not keys. Example: a with values 1 and 2 plus b with value 3
    // writes 3, then lines a:1, a:2 and b:3.
    val headerCount = headers.sumOf { it.value.size }

    sink.writeDecimalLong(headerCount.toLong())
    sink.writeByte(10)

    for ((fieldName: String, values: List<String>) in headers) {
        for (value: String in values) {
            // No space is added after the colon, so values read back with a leading space are
            // written unchanged and survive a round trip.
            sink.writeUtf8(fieldName)
            sink.writeUtf8(":")
            sink.writeUtf8(value)
            sink.writeByte(10)
        }
    }
}
