/*
 * Gathers unrelated top-level helpers that share no state beyond the nullable cache variables at
 * the top. One group walks a runtime annotation instance by reflection and reports each argument
 * to visitor callbacks, recursing through nested annotations and arrays. Another group works on
 * descriptors, parameter lists and a prefix tree of words. The Compose functions lay out screens,
 * measure window size, scale target rectangles and forward snapshot writes as apply notifications.
 * The device checks compute a form-factor answer once and keep it in those caches for every later
 * call.
 */
package helpers

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AndroidContentType
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import charts.drawChart
import chartree.CharNode
import detailmodel.DetailViewItem
import detailui.DetailContent
import dividers.AppDivider
import itemlist.ItemList
import java.util.concurrent.atomic.AtomicBoolean
import kbinary.AnnotationArgumentVisitor
import kbinary.AnnotationVisitor
import kbuiltins.FqNames
import kbuiltins.KotlinBuiltIns
import kconstant.ClassLiteralValue
import kdescriptors.CallableDescriptor
import kdescriptors.ClassDescriptor
import kdescriptors.ClassKind
import kdescriptorsimpl.ValueParameterDescriptorImpl
import kdescriptorutils.DescriptorUtils
import kjavascopes.LazyJavaStaticClassScope
import kjvm.JvmPrimitiveType
import kmapping.JavaToKotlinClassMap
import kname.ClassId
import kname.Name
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kreflect.ReflectClassUtil
import kresolve.module
import kruntime.ReflectAnnotationSource
import kruntime.ReflectConstants
import ktypes.KotlinType
import loading.LoadingIndicator
import metadata.ScreenMetadata
import modifiers.withScreenBackground
import app.theme.LocalAppColors
import playback.PlaybackItem
import prefkeys.NamedKey
import qualifiers.ClassQualifier
import scoping.ViewModelScopes
import screen.ScreenState
import screen.ScreenViewModel
import tagging.tagged
import targeting.TargetRectangle
import textutil.CaseUtils
import app.theme.LocalDimensions
import app.theme.LocalTypography
import titles.TitleViewItem
import trees.CharTree
import vmresolve.defaultExtras
import vmresolve.resolveViewModel
import windowing.WindowBoundsInfo
import windowsize.Compact
import windowsize.Expanded
import windowsize.Medium
import app.windowsize.WindowSizeInfo

var cachedDeviceFlag: Boolean? = null

/**
 * Null until isLargeScreen first runs with non-null resources; after that its first answer is
 * returned for the rest of the process, even if the configuration changes.
 */
var cachedIsLargeScreen: Boolean? = null

var cachedHardwareFlag: Boolean? = null

/**
 * Written by isSmallTablet and also read indirectly by isLargeScreen, so whichever of the two runs
 * first fixes this value for both.
 */
var cachedIsSmallTablet: Boolean? = null

var cachedSoftwareFlag: Boolean? = null

var cachedFormFactorFlag: Boolean? = null

/**
 * Holds the first result of isTelevision; later calls return it without querying the package
 * manager again.
 */
var cachedIsTelevision: Boolean? = null

/**
 * Calls every declared method of the annotation type to read its argument value, then picks a
 * visitor callback by the value's runtime class. The branches are tested in order: class literal,
 * constant type, enum, nested annotation, array. Any other class throws
 * UnsupportedOperationException, and visitEnd is called on the visitor once every argument has
 * been handled.
 */
fun visitAnnotationValues(visitor: AnnotationArgumentVisitor, annotation: Annotation, annotationType: Class<*>) {
        for (method in annotationType.declaredMethods) {
            val value = try {
                // An argument method that cannot be accessed is skipped. A null result fails on
                // the non-null assertion rather than being skipped.
                method.invoke(annotation)!!
            } catch (e: IllegalAccessException) {
                continue
            }
            val name = Name.identifier(method.name)

            val c2 = value.javaClass
            when {
                c2 == Class::class.java -> {
                    visitor.visitClassLiteral(name, mapJavaClassToId(value as Class<*>))
                }
                c2 in ReflectConstants.typesWithConstantValues -> {
                    visitor.visit(name, value)
                }
                ReflectClassUtil.isEnumClassOrSpecializedEnumEntryClass(c2) -> {
                    // An enum entry with a body is a subclass, so the enum itself is its enclosing class
                    val enumClassId = ReflectClassUtil.classId(if (c2.isEnum) c2 else c2.enclosingClass)
                    visitor.visitEnum(
                        name, enumClassId,
                        Name.identifier((value as Enum<*>).name)
                    )
                }
                Annotation::class.java.isAssignableFrom(c2) -> {
                    // The value here is an annotation instance, so the annotation type is read
                    // from the single interface its class implements; single() throws if there are
                    // zero or several.
                    val annotationClass = c2.interfaces.single()
                    // If the visitor returns no nested visitor, the nested annotation's arguments
                    // are not walked at all.
                    visitor.visitAnnotation(ReflectClassUtil.classId(annotationClass), name)?.let { nestedVisitor ->
                        visitAnnotationValues(nestedVisitor, value as Annotation, annotationClass)
                    }
                }
                else -> if (c2.isArray) {
                    // A null array visitor skips the whole array, including its visitEnd call;
                    // otherwise visitEnd is called once after every element.
                    visitor.visitArray(name)?.let { v ->
                        val componentType = c2.componentType
                        when {
                            componentType.isEnum -> {
                                val enumClassId = ReflectClassUtil.classId(componentType)
                                for (enumValue in value as Array<*>) {
                                    v.visitEnum(enumClassId, Name.identifier((enumValue as Enum<*>).name))
                                }
                            }
                            componentType == Class::class.java -> {
                                for (klass in value as Array<*>) {
                                    // Each element goes through mapJavaClassToId, so array and
                                    // primitive element classes are reported with their dimension
                                    // count just as single class literals are.
                                    v.visitClassLiteral(mapJavaClassToId(klass as Class<*>))
                                }
                            }
                            Annotation::class.java.isAssignableFrom(componentType) -> {
                                for (annotationValue in value as Array<*>) {
                                    // The class id depends only on the component type, so every
                                    // element of the array is reported with the same id.
                                    val componentClassId = ReflectClassUtil.classId(componentType)
                                    v.visitAnnotation(componentClassId)?.let { nestedVisitor ->
                                        visitAnnotationValues(nestedVisitor, annotationValue as Annotation, componentType)
                                    }
                                }
                            }
                            else -> {
                                // Any component type not matched above is sent element by element
                                // through the plain visit callback.
                                for (primitiveOrStringValue in value as Array<*>) {
                                    v.visit(primitiveOrStringValue)
                                }
                            }
                        }
                        v.visitEnd()
                    }
                } else {
                    throw UnsupportedOperationException(
                        "Unsupported annotation argument value ($c2): $value"
                    )
                }
            }
        }
        visitor.visitEnd()
    
}

// Bit 4 of mask enables removing the prefix, bit 8 drops addPrefix
fun toPropertyName(methodName: Name, methodPrefix: String, addPrefix: String?, mask: Int): Name? {
    // Example: mask 4 leaves addPrefix in place and turns on the decapitalising path. Mask 12 sets
    // both bits, so the prefix is dropped and the decapitalised name is produced.
    val useIsPrefix = (mask and 4) != 0
    val getPrefix = if ((mask and 8) != 0) null else addPrefix
    if (methodName.isSpecial) return null

    val identifier = methodName.identifier
    // Returns null when the name does not start with the prefix or is exactly the prefix, because
    // nothing would be left as the property part.
    if (!identifier.startsWith(methodPrefix) || identifier.length == methodPrefix.length) return null

    val c = identifier[methodPrefix.length]
    // Any character outside a–z counts here, including digits and underscores. So "getter" with
    // prefix "get" returns null, while "get_x" continues.
    val isCapitalSuffix = c !in 'a'..'z'
    if (isCapitalSuffix) {
        // With a prefix to add, the suffix is kept as written: "getFoo" with prefix "get" and
        // addPrefix "is" gives "isFoo". Without a prefix and without bit 4, the method name is
        // returned unchanged.
        return if (getPrefix != null) {
            Name.identifier(getPrefix + identifier.removePrefix(methodPrefix))
        } else if (!useIsPrefix) {
            methodName
        } else {
            val property = identifier.removePrefix(methodPrefix)

            val property2 = if (property.isNotEmpty() && CaseUtils.isUpperCaseCharAt(0, property)) {
                // A single leading capital is lowered on its own: "getName" gives property "Name",
                // and since 'a' is not upper case the result is "name".
                if (property.length == 1 || !CaseUtils.isUpperCaseCharAt(1, property)) {
                    if (property.isNotEmpty()) {
                        val c2 = property[0]
                        if (c2 in 'A'..'Z') {
                            c2.lowercaseChar() + property.substring(1)
                        } else {
                            property
                        }
                    } else {
                        property
                    }
                } else {
                    // A run of leading capitals is lowered except its last letter, which starts
                    // the next word. For "URLPath" the first non-upper index is 4, so start is 3,
                    // giving "url" + "Path" = "urlPath". An all-capital "URL" becomes "url".
                    val indexOfFirst = property.indices.firstOrNull { !CaseUtils.isUpperCaseCharAt(it, property) }
                    if (indexOfFirst == null) {
                        CaseUtils.toLowerCaseAsciiOnly(property)
                    } else {
                        val start = indexOfFirst - 1
                        val prefix = CaseUtils.toLowerCaseAsciiOnly(property.substring(0, start))
                        val suffix = property.substring(start)
                        prefix + suffix
                    }
                }
            } else {
                property
            }
            // The rebuilt string can still be unusable as a name, so anything that is not a valid
            // identifier yields null instead of a Name.
            if (Name.isValidIdentifier(property2)) Name.identifier(property2) else null
        }
    }

    return null
}

@Composable
fun getTargetRectangle(metadata: ScreenMetadata): TargetRectangle? {
    // The cast yields null when the key is absent and throws ClassCastException when the stored
    // value has some other type.
    val rect = metadata.values["targetRectangle"] as TargetRectangle?
    return rect
}

@Composable
fun computeWindowSizeClass(): WindowSizeInfo {
    val configuration: Configuration = LocalConfiguration.current
    // Width and height are bucketed separately, each with a lower and an upper breakpoint.
    // Example: 700 by 479 dp gives Medium width and Compact height, while 840 by 900 gives
    // Expanded for both.
    val screenWidthDp = configuration.screenWidthDp
    val screenWidth = when {
        screenWidthDp < 600 -> Compact
        screenWidthDp < 840 -> Medium
        else -> Expanded
    }
    val screenHeight = when {
        configuration.screenHeightDp < 480 -> Compact
        configuration.screenHeightDp < 900 -> Medium
        else -> Expanded
    }
    return WindowSizeInfo(
        screenWidthDp,
        configuration.screenHeightDp,
        screenWidth,
        screenHeight
    )
}

/**
 * These to*Name functions only wrap the string in a NamedKey and do nothing else with it.
 */
fun toSlotName(name: String): NamedKey = NamedKey(name)

fun toTagName(name: String): NamedKey = NamedKey(name)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showTopBar(
    modifier: Modifier = Modifier,
    colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(
        Color.Transparent,
        Color.Transparent,
        Color.Transparent,
        Color.Transparent,
        Color.Transparent
    ),
    navigation: @Composable () -> Unit,
    action: @Composable () -> Unit,
    title: String
) {
    // The bar uses zero window insets, so it does not pad itself for system bars; its height is
    // fixed at 68 dp with 18 dp of top padding. The caller's modifier is applied to both the bar
    // and the title text.
    TopAppBar(
        title = { Text(text = title, modifier = modifier) },
        modifier = modifier.height(68.dp).padding(top = 18.dp),
        navigationIcon = navigation,
        actions = { action() },
        windowInsets = WindowInsets(0.dp, 0.dp),
        colors = colors
    )
}

/**
 * Creates a content type that carries exactly one autofill hint. toAutofillArray turns such a
 * value back into a string array.
 */
fun createContentType(hint: String): AndroidContentType = AndroidContentType(setOf(hint))

@Composable
fun showDetailScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onPlayClick: () -> Unit,
    onShareClick: () -> Unit,
    onBookmarkClick: () -> Unit,
    onDownloadClick: () -> Unit,
    onThreeDotMenuClick: () -> Unit,
    onSubscribeClick: () -> Unit,
    onAuthorClicked: (Any) -> Unit,
    onItemClick: (Any) -> Unit,
    onThreeDotMenuItemClick: (Any) -> Unit,
    onLinkClicked: (Any) -> Unit,
    viewItem: DetailViewItem
) {
    // Saved across configuration changes. Its value keys the effect below, so every change of
    // focus restarts that effect.
    val focusedIndex = rememberSaveable { mutableStateOf<Int?>(null) }
    val listState = rememberLazyListState()
    val accessibilityManager = LocalContext.current.getSystemService(AccessibilityManager::class.java)
    // While accessibility is enabled, each change of focus, and the first composition with null,
    // interrupts any ongoing spoken feedback so the old item is not still being read out.
    LaunchedEffect(focusedIndex.value) {
        if (accessibilityManager?.isEnabled == true) {
            accessibilityManager.interrupt()
        }
    }
    val density = LocalDensity.current
    // Remembered but not saved, so this offset starts at zero again after a configuration change.
    // It is passed down to DetailContent along with the list state.
    val topBarOffset = remember { mutableIntStateOf(0) }
    val screenPadding = LocalDimensions.current.screenPadding
    BoxWithConstraints {
        DetailContent(
            screenPadding, viewItem, density, focusedIndex, onSubscribeClick, onItemClick,
            onThreeDotMenuItemClick, onLinkClicked, onAuthorClicked, onBackClick, onThreeDotMenuClick,
            onPlayClick, onBookmarkClick, onDownloadClick, onShareClick, listState, topBarOffset
        )
    }
    val scrollIndex = viewItem.scrollToIndex
    if (scrollIndex != null) {
        val index = scrollIndex.toInt()
        // The Unit key runs this scroll once while the block stays in composition. A later change
        // from one non-null index to another does not scroll again, but going through null and
        // back does, because the effect leaves composition and enters it again.
        LaunchedEffect(Unit) {
            listState.scrollToItem(index)
        }
    }
}

@Composable
fun showViewModelContent(
    viewModel: ScreenViewModel = run {
        // The default argument resolves the view model from the current ViewModelStoreOwner, using
        // a scope tied to the ScreenViewModel class. It throws IllegalStateException when no owner
        // is provided.
        val scope = ViewModelScopes.scopeFor(ClassQualifier(ScreenViewModel::class))
        val owner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = defaultExtras(owner)
        resolveViewModel(ScreenViewModel::class, owner.viewModelStore, null, extras, scope, null) as ScreenViewModel
    }
) {
    // A null state shows a full-screen loading indicator on the screen background. Once a state
    // arrives, its content is rendered and every UI event is forwarded to the view model.
    val screenState = viewModel.state.collectAsState().value as ScreenState?
    if (screenState is ScreenState) {
        ScreenBody(screenState.content, { event -> viewModel.onEvent(event) })
    } else {
        LoadingIndicator(Modifier.fillMaxSize().withScreenBackground())
    }
}

@Composable
fun showItemList(selectedIndex: Int, onItemClick: (Any) -> Unit, viewItem: DetailViewItem) {
    // Only the list is skipped when there are no items; the divider and the section spacing below
    // it are always drawn.
    if (!viewItem.items.isEmpty()) {
        ItemList(Modifier, onItemClick, selectedIndex, items = viewItem.items)
    }
    AppDivider()
    Spacer(Modifier.padding(top = LocalDimensions.current.sectionSpacing))
}

@Composable
fun showLineChart(modifier: Modifier, groupedData: List<Any>, barWidth: Float = 14f, barSpacing: Float = 1.5f) {
    // Both chart colours come from the app theme, so the chart follows the current colour scheme.
    // The bar width and spacing defaults go straight to drawChart.
    val lineColor = LocalAppColors.current.chartPrimary
    val fillColor = LocalAppColors.current.chartSecondary
    Canvas(modifier) {
        drawChart(barWidth, barSpacing, lineColor, fillColor, groupedData)
    }
}

@Composable
fun showItemTitles(modifier: Modifier, viewItem: TitleViewItem) {
    // The tag modifier is only added when the tag is non-empty. Merging descendants makes title
    // and subtitle one accessibility node, read out together.
    val modif = modifier.padding(LocalDimensions.current.itemPadding).then(
        if (viewItem.tag.length > 0) Modifier.tagged(viewItem.tag) else Modifier
    )
    val mod2 = modif.semantics(mergeDescendants = true) {}
    Column(
        modifier = mod2,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = viewItem.title,
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.titleStyle
        )
        Text(
            text = viewItem.subtitle,
            color = LocalAppColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.subtitleStyle
        )
    }
}

// Waits for a secondary-button press in which every pointer went down
suspend fun awaitFirstValid(scope: AwaitPointerEventScope): PointerInputChange {
    // Events that do not match are ignored and not consumed, and the loop waits for the next one.
    // Only the first change of the matching event is returned.
    while (true) {
        val event = scope.awaitPointerEvent(PointerEventPass.Main)
        if (event.buttons.isSecondaryPressed) {
            val changes = event.changes
            if (changes.all { it.changedToDown() }) {
                return changes[0]
            }
        }
    }
}

fun toItemName(name: String): NamedKey = NamedKey(name)

fun buildCharTree(
    from: List<Any>,
    length: (Any) -> Int,
    charAt: (Any, Int) -> Char
): CharTree {
    // An empty input throws NoSuchElementException before any other check runs. Any zero-length
    // entry then fails the require. maxLength is the length of the longest word.
    val longest = from.maxByOrNull(length)
        ?: throw NoSuchElementException("Unable to build char tree from an empty list")
    val maxLength = length(longest)
    require(from.all { length(it) != 0 }) { "There should be no empty entries" }

    val result = ArrayList<CharNode>()
    buildCharTreeLevel(result, from, depth = 0, length, charAt)
    result.trimToSize()
    // The root holds a NUL character and no words of its own; its children are the first
    // characters of the words.
    val root = CharNode('\u0000', emptyList(), result)
    return CharTree(root, maxLength)
}

// Invariant: `words` are all non-empty, all charAt's of words are same for until `depth`
fun buildCharTreeLevel(
    result: ArrayList<CharNode>,
    words: List<Any>,
    depth: Int,
    length: (Any) -> Int,
    charAt: (Any, Int) -> Char
) {
    val wordsByChar = LinkedHashMap<Char, ArrayList<Any>>()
    // A LinkedHashMap keeps first-seen order, so sibling nodes follow the input order. Example:
    // ["ab", "ac", "b"] at depth 0 groups 'a' → [ab, ac] and 'b' → [b].
    for (word in words) wordsByChar.getOrPut(charAt(word, depth)) { ArrayList() }.add(word)
    for ((char, wordsWithSameChar) in wordsByChar) {
        val nextDepth = depth + 1
        val children = ArrayList<CharNode>()
        // Only words longer than the next depth recurse, which keeps charAt inside bounds. Words
        // that end exactly at this character become the node's word list, so duplicates share one
        // node. In the example, node 'b' holds [b], and node 'a' holds no words but has children
        // 'b' and 'c'.
        buildCharTreeLevel(children, wordsWithSameChar.filter { length(it) > nextDepth }, nextDepth, length, charAt)
        children.trimToSize()
        result.add(
            CharNode(
                char,
                wordsWithSameChar.filter { length(it) == nextDepth },
                children
            )
        )
    }
}

fun mapJavaClassToId(klass: Class<*>): ClassLiteralValue {
    var mutableClass = klass
    var dimensions = 0
    // Strips every array layer and counts them. int[][] gives dimensions 2 with int as the base
    // class.
    while (mutableClass.isArray) {
        dimensions++
        mutableClass = mutableClass.componentType
    }
    val classId = if (mutableClass.isPrimitive) {
        // void maps to Unit with the count unchanged. For other primitives one dimension is
        // absorbed into the primitive array type, so int[][] becomes the IntArray id with 1
        // dimension left, and a bare int keeps the Int id with 0.
        if (mutableClass == Void.TYPE) ClassId.topLevel(FqNames.unit.toSafe()) else {
            val primitiveType = JvmPrimitiveType.get(mutableClass.name).primitiveType
            if (dimensions > 0) {
                dimensions--
                ClassId.topLevel(primitiveType.arrayTypeFqName)
            } else {
                ClassId.topLevel(primitiveType.typeFqName)
            }
        }
    } else {
        val javaClassId = ReflectClassUtil.classId(mutableClass)
        // Java classes that have a Kotlin counterpart are reported under the Kotlin id; others
        // keep their Java id.
        JavaToKotlinClassMap.mapJavaToKotlin(javaClassId.asSingleFqName()) ?: javaClassId
    }
    return ClassLiteralValue(classId, dimensions)
}

fun copyValueParameters(
    newValueParameterTypes: ArrayList<KotlinType>,
    oldValueParameters: List<ValueParameterDescriptorImpl>,
    newOwner: CallableDescriptor
): ArrayList<ValueParameterDescriptorImpl> {
    // zip stops at the shorter list, so extra types or extra old parameters are silently dropped.
    val pairs = newValueParameterTypes zip oldValueParameters
    val newParameters = ArrayList<ValueParameterDescriptorImpl>(pairs.size)

    for ((targetType, oldValueParameter) in pairs) {
        // A vararg parameter gets its element type from the new array type, so the element type
        // follows the substituted type. Non-vararg parameters stay non-vararg.
        val varargElementType = if (oldValueParameter.varargElementType != null) {
            newOwner.module.builtIns.getArrayElementType(targetType)
        } else {
            null
        }

        // Everything except the owner, the type and the vararg element type is copied from the old
        // parameter, including its index, name, annotations and source.
        val newParameter = ValueParameterDescriptorImpl(
            newOwner,
            null,
            oldValueParameter.index,
            oldValueParameter.annotations,
            oldValueParameter.name,
            targetType,
            oldValueParameter.declaresDefaultValue(),
            oldValueParameter.isCrossinline,
            oldValueParameter.isNoinline,
            varargElementType,
            oldValueParameter.source
        )

        newParameters.add(newParameter)
    }

    return newParameters
}

fun toNodeName(name: String): NamedKey = NamedKey(name)

fun toOptionName(name: String): NamedKey = NamedKey(name)

fun toAutofillArray(contentType: ContentType): Array<String> {
    // Throws ClassCastException for any ContentType that is not an AndroidContentType.
    return (contentType as AndroidContentType).androidAutofillHints.toTypedArray<String>()
}

// Walks up the superclasses (ignoring Any) until one has a Java static scope
fun findDescriptorForClass(classDescriptor: ClassDescriptor): LazyJavaStaticClassScope? {
    var declarationDescriptor: ClassDescriptor? = null
    // Interfaces are skipped because only class or enum-class supertypes are accepted. Only the
    // first matching supertype is followed at each level.
    for (type in classDescriptor.defaultType.constructor.supertypes) {
        if (KotlinBuiltIns.isAnyOrNullableAny(type)) continue
        val classifier = type.constructor.declarationDescriptor
        if (DescriptorUtils.isKindOf(classifier, ClassKind.CLASS) ||
            DescriptorUtils.isKindOf(classifier, ClassKind.ENUM_CLASS)
        ) {
            declarationDescriptor = classifier as ClassDescriptor
            break
        }
    }

    return if (declarationDescriptor != null) {
        // The search recurses up the chain until a LazyJavaStaticClassScope is found. It returns
        // null as soon as some class has no qualifying supertype.
        when (val staticScope = declarationDescriptor.staticScope) {
            is LazyJavaStaticClassScope -> staticScope
            else -> findDescriptorForClass(declarationDescriptor)
        }
    } else {
        null
    }
}

// Relative parts scale with the window bounds, offsets are added as they are
fun mapRectangleToBounds(rectangle: TargetRectangle?, windowInfo: WindowBoundsInfo): Rect? {
    if (rectangle == null) {
        return null
    }
    val windowBounds = windowInfo.bounds
    val right = windowBounds.right
    val left = windowBounds.left
    val bottom = windowBounds.bottom
    val top = windowBounds.top

    val width = (right - left).toDouble()
    // Example: bounds left 0, top 100, right 1000, bottom 2100 give width 1000 and height 2000.
    // relativeX 0.1 with offsetX 5 gives left 105, relativeY 0.5 gives top 1100, and relativeWidth
    // 0.5 with offsetWidth −10 gives width 490.
    val rectLeft = (rectangle.relativeX * width).toFloat() + rectangle.offsetX + left
    val height = (bottom - top).toDouble()
    val rectTop = (rectangle.relativeY * height).toFloat() + rectangle.offsetY + top
    val rectWidth = (width * rectangle.relativeWidth).toFloat() + rectangle.offsetWidth
    val rectHeight = (height * rectangle.relativeHeight).toFloat() + rectangle.offsetHeight

    return Rect(
        Offset(
            rectLeft,
            rectTop
        ),
        Size(
            rectWidth,
            rectHeight
        )
    )
}

// Sends apply notifications whenever a global snapshot state is written
suspend fun collectWithCancellation() {
    // Capacity 1 together with the flag coalesces writes. The first write after a flush queues one
    // signal, and later writes send nothing until the consumer clears the flag.
    val pendingFrames = Channel<Unit>(1)
    val isProcessing = AtomicBoolean(false)
    val callbackHandle = Snapshot.registerGlobalWriteObserver {
        if (isProcessing.compareAndSet(false, true)) {
            pendingFrames.trySend(Unit)
        }
    }

    try {
        // This loop suspends until the caller's coroutine is cancelled, since nothing closes the
        // channel here.
        pendingFrames.consumeEach {
            // The flag is cleared before notifications are sent, so writes made while applying
            // queue another round instead of being lost.
            isProcessing.set(false)
            Snapshot.sendApplyNotifications()
        }
    } finally {
        // Unregisters the observer on cancellation or failure, so the write callback stops firing.
        callbackHandle.dispose()
    }
}

fun toTextName(name: String): NamedKey = NamedKey(name)

fun isNearlyComplete(item: PlaybackItem): Boolean {
    // A finished item counts as complete without dividing. Otherwise position 750 of duration 1000
    // gives 0.75, which counts, while 749 does not.
    return if (!item.isFinished) {
        val progress = item.position.toFloat() / item.duration.toFloat()
        progress >= 0.75f
    } else {
        true
    }
}

fun isSmallTablet(resources: Resources?): Boolean {
    // A null resources returns false without touching the cache, so a later call with resources
    // still computes it.
    if (resources == null) return false
    return if (cachedIsSmallTablet == null) {
        val configuration = resources.configuration
        // Takes the low four bits of screenLayout. The result is true only when those bits are at
        // most 3 and the smallest width is at least 600 dp.
        val sizeBits = configuration.screenLayout and 0xF
        val smallestDp = configuration.smallestScreenWidthDp
        cachedIsSmallTablet = sizeBits <= 3 && smallestDp >= 600
        cachedIsSmallTablet!!
    } else {
        cachedIsSmallTablet!!
    }
}

fun isLargeScreen(context: Context): Boolean {
    val resources = context.resources ?: return false
    if (cachedIsLargeScreen == null) {
        // Either size bits above 3 or the small-tablet check makes this true. The small-tablet
        // call also fills its own cache.
        cachedIsLargeScreen = (resources.configuration.screenLayout and 0xF) > 3 || isSmallTablet(resources)
    }
    return cachedIsLargeScreen!!
}

fun isTelevision(context: Context): Boolean {
    val packageManager: PackageManager = context.packageManager
    // Any one of the three system features is enough. The result is stored through also, but the
    // package manager is still fetched on every call.
    return cachedIsTelevision ?: (
            packageManager.hasSystemFeature("com.google.android.tv") ||
                    packageManager.hasSystemFeature("android.hardware.type.television") ||
                    packageManager.hasSystemFeature("android.software.leanback")
            ).also {
            cachedIsTelevision = it
        }
}

fun toSymbolName(name: String): NamedKey = NamedKey(name)

/**
 * Entry point for one annotation. The visitor receives the class id and a source wrapping the
 * instance, and a null argument visitor leaves the arguments unread.
 */
fun visitAnnotation(visitor: AnnotationVisitor, annotation: Annotation) {
    val annotationType = annotation.annotationClass.java
    visitor.visitAnnotation(ReflectClassUtil.classId(annotationType), ReflectAnnotationSource(annotation))?.let { argumentVisitor ->
        visitAnnotationValues(argumentVisitor, annotation, annotationType)
    }
}
