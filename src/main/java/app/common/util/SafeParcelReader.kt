/*
 * Groups unrelated static helpers around one abstract base type. The largest set reads fields from
 * an Android Parcel where each field starts with a header int. readFieldSize takes the length from
 * the header's upper 16 bits or from the int that follows. Each typed reader then consumes the
 * value and moves the cursor to the field's end, and readObjectHeader with checkReadEnd brackets a
 * whole object. Around these sit Compose functions for today settings, pinned items, playlist
 * history and debug events, which remember callbacks and hand per-parameter change bits from
 * parent to child. Accessibility, drawable-tint, reflection, parsing and error-routing utilities
 * complete the set.
 */
package app.common.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import accessibility.AccessibilityCompat
import accessibilitynodes.AccessibilityNode
import animation.AnimatedVisibilities
import app.motion.TransitionSpec
import animationspecs.AnimationSpecs
import api.ApiClient
import api.ConnectionCallbacks
import api.ConnectionFailedListener
import appcompat.CompatActivity
import buttonsizes.ButtonSizes
import cards.ContentCards
import cards.EmptyStateCards
import checks.Checks
import checks.Remembering
import clientsettings.ClientSettings
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import composablelambdas.ComposableLambdas
import composelambdas.ComposeLambda
import app.store.ComposerImpl as ComposerImplAlias
import connection.ConnectionListener
import contentcards.ContentCardsConfig
import contentscale.ContentScales
import contract.ParcelReaderContract
import coroutinecore.CoroutineJob
import coroutinecore.CoroutineScopeHandle
import debugcolors.DebuggerColors
import debugcolors.DebuggerLocals
import debugevents.DebugEvent
import debugrestarts.DebugEventRestart
import app.util5.ContextHelper
import density.Density
import derivedlambdas.DerivedContentLambda
import descriptors.CallableMember
import designsizes.CardSize
import designsystem.Buttons
import designsystem.RadioButtons
import dividers.Dividers
import enumordinals.Ordinals
import errors.ErrorHelpers
import exceptionhelpers.ExceptionWrapping
import foundation.CallbackAdapter
import app.functions.CommonUtils
import app.functions.ModifierOps
import foundation.ScrollInteraction
import geometry.Offset
import gestures.ContentCardsList
import gestures.FlingBehavior
import graphics.GraphicsContext
import graphics.TintColorFilter
import headerlambdas.HeaderIcon
import headers.Headers
import history.HistoryEntry
import historyactions.HistoryToggle
import historycontent.HistoryItemContent
import historyheaderrestarts.HeaderRestart
import historyrestarts.HistoryItemRestart
import historyview.PlaylistHistoryViewItem
import historyview.SemanticsLambda
import iconmapping.EventIcons
import iconsizes.IconSizes
import imagecallbacks.ImageEventSink
import imagehelpers.ImageHelpers
import imagelisteners.ImageStateListener
import imageloaders.ImageLoader
import imagelocals.ImageLocals
import imagerendering.ImageRendering
import imagerestarts.ImageRestart
import imaging.ImageModel
import ints.Digits
import ints.IntArrayList
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable
import jvmnames.JvmClassName
import jvmtypes.JvmType
import jvmtypes.JvmTypeFactory
import jvmtypes.PrimitiveJvmType
import keyselectors.HistoryKeySelector
import koincontext.KoinContext
import koinmodule.KoinModule
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KProperty0
import launchedtasks.SelectionEffect
import layout.Arrangements
import layout.BoxSpec
import layout.Columns
import layout.HorizontalAlignment
import layout.PaddingValues
import layout.Paddings
import layout.RowScopeInstance
import layout.Rows
import layout.SizeModifiers
import layout.VerticalArrangement
import layout.WeightElement
import lazylayout.LayoutMeasurePolicy
import lazylayout.LazyLayouts
import lazylayout.PrefetchSchedulers
import lazylist.ListBeyondBoundsState
import lazylist.ListLayoutSpec
import lazylist.ListMeasurePolicy
import lazylist.ListSemanticsState
import lazylist.ListState
import limits.FixedLimit
import limittypes.SizeLimit
import listitems.ListItem
import loadmorerestarts.LoadMoreRestart
import app.log.Logger2 as Logger
import material.ContentProgressList
import app.favorites.TextComposable
import app.ui.common.ListFactory
import androidx.compose.ui.node.ComposeUiNode
import objecthelpers.ObjectChecks
import org.quasania.android.R
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.analytics.OverlayTabSource
import org.quasania.presentation.analytics.PrimaryTabSource
import org.quasania.presentation.analytics.SecondaryTabSource
import painters.Painters
import palette.ColorLocals
import app.theme.ColorScheme
import pinned.PinnedItem
import quavevia.PinnedViewItem
import pinnedactions.PinnedItemAction
import pinnedrestarts.PinnedListRestart
import pinnedsectionrestarts.PinnedSectionRestart
import platform.ComposeContent as ComposeContentAlias
import app.interop.ContextLocals
import app.playlist.PlaylistCopied2
import app.playlist.PlaylistViewEvent
import app.playlist.ViewLoaded
import playlistmodel.Playlist
import app.ui.compose9.Preconditions
import providerlambdas.ItemProviderLambda
import queryconfigs.QueryConfig
import querytypes.QueryOption
import restartscopes.RadioRowRestart
import androidx.compose.runtime.Composer
import runtime.ComposerKeys
import runtime.Effects
import androidx.compose.runtime.MutableState
import runtime.RuntimeObject
import runtime.State
import rxcoroutines.CoroutineSingleSource
import rxerrors.UndeliverableError
import rxexceptions.BackpressureException
import rxexceptions.CompositeFailure
import rxexceptions.ErrorNotImplementedException
import rxfunctions.ErrorConsumer
import safeparcel.ParcelParseException
import schedulers.RxScheduler
import screenactions.ScreenEventAdapter
import screens.Screens
import semantics.CollectionInfo
import semantics.SemanticsModifiers
import semantics.SemanticsNode
import semantics.SemanticsProperties
import settingtoggles.ToggleEventAdapter
import sizepresets.SizePreset
import stateactions.StateAction
import stateactions.StateToggle
import statehelpers.StringFormatter
import status.StatusCodes
import status.StatusResult
import glance.modifiers.StringFormat
import app.ui.actions2.Switches
import switchrestarts.SwitchRowRestart
import tasks.Task2
import textbuild.StringBuilders
import theme.Spacing
import theme.SpacingLocals
import theme.Typography
import theme.TypographyLocals
import themeaccess.ThemeAccess
import todayrestarts.TodayContentRestart
import app.gallevan.ui.GalleVanViewItem
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.ModifierMaterializer
import ui.Modifiers
import viewrestarts.ViewRestart

/**
 * Abstract base whose member methods subclasses override. Every helper in the companion is static,
 * and the only state kept at companion level is the four volatile consumer fields.
 */
abstract class SafeParcelReader : ParcelReaderContract {

    /**
     * No copy or validation happens here; the collection goes to the member exactly as given.
     */
    open fun setOverridden(member: CallableMember, overridden: Collection<*>) {
        member.setOverriddenMembers(overridden)
    }

    /**
     * Adapts callback types: both listeners are cast to ConnectionListener before buildClient is
     * called. An argument that does not also implement ConnectionListener therefore fails here
     * with ClassCastException before any client is built.
     */
    open fun buildClientFromCallbacks(
        context: Context,
        looper: Looper,
        settings: ClientSettings,
        options: Any?,
        callbacks: ConnectionCallbacks,
        failedListener: ConnectionFailedListener
    ): ApiClient {
        return buildClient(context, looper, settings, options, callbacks as ConnectionListener, failedListener as ConnectionListener)
    }

    /**
     * The default only throws UnsupportedOperationException, so buildClientFromCallbacks cannot
     * succeed unless a subclass overrides this method.
     */
    open fun buildClient(
        context: Context,
        looper: Looper,
        settings: ClientSettings,
        options: Any?,
        callbacks: ConnectionListener,
        failedListener: ConnectionListener
    ): ApiClient {
        throw UnsupportedOperationException("buildClient must be implemented")
    }

    abstract fun connectMember(member: CallableMember)

    /**
     * Nothing in this class calls either abstract member; subclasses decide how a member is
     * connected and how it is combined with the member from its supertype.
     */
    abstract fun mergeMembers(member: CallableMember, fromSuper: CallableMember)

    companion object {
        // onError reads this field once per call, so a handler swapped in midway does not affect
        // an error already in flight. Volatile makes a handler installed on one thread visible to
        // errors raised on another. While it is null, onError prints the error and hands it to the
        // current thread's uncaught-exception handler.
        @JvmField
        @Volatile
        var errorHandler: ErrorConsumer? = null

        @JvmField
        @Volatile
        var storedConsumer: ErrorConsumer? = null

        @JvmField
        @Volatile
        var registeredConsumer: ErrorConsumer? = null

        @JvmField
        @Volatile
        var assignedConsumer: ErrorConsumer? = null

        // Looks up a code among the int constants declared by StatusCodes, using reflection on
        // every call. Example: if some constant equals 8, resolveStatus(8, "x") returns
        // StatusResult(8, "x"). Duplicate constant values do no harm, because only equality with
        // the code matters.
        @JvmStatic
        fun resolveStatus(code: Int, message: String): StatusResult {
            // isAssignableFrom against the primitive int class keeps only fields of primitive int
            // type; Integer-typed, long or other fields are left out of the search.
            val intFields = StatusCodes::class.java.declaredFields.filter { it.type.isAssignableFrom(Int::class.javaPrimitiveType) }
            // 10007 stands for a constant that cannot be read or a code that matches none of them
            val values = intFields.map { field ->
                try {
                    // get(null) reads the field without an instance, which works for static
                    // fields; the boxed value is cast back to Int.
                    field.get(null) as Int
                } catch (e: IllegalAccessException) {
                    10007
                }
            }
            // The first equal value wins, so whenever any constant matches, the returned code is
            // simply the input code.
            val matched = values.firstOrNull { it == code }
            return StatusResult(matched ?: 10007, message)
        }

        // Reads the size for this header and throws ParcelParseException unless it equals size.
        // The fixed-width readers call this before reading, so a field written with a different
        // width is rejected instead of being misread as a neighbouring value.
        @JvmStatic
        fun ensureFieldSize(parcel: Parcel, header: Int, size: Int) {
            val fieldSize = readFieldSize(parcel, header)
            if (fieldSize == size) {
                return
            }
            // Worked message: expected size 4 and actual size 8 produce "Expected size 4 got 8
            // (0x8)".
            val hex = Integer.toHexString(fieldSize)
            val expectedLength = size.toString().length
            val actualLength = fieldSize.toString().length
            // The capacity adds the fixed text lengths to the digit counts: 14 for "Expected size
            // ", 5 for " got " (together the 19), 4 for " (0x" and 1 for the closing parenthesis.
            // It only presizes the builder, which can still grow if the estimate falls short.
            val capacity = hex.length + (expectedLength + 19 + actualLength + 4) + 1
            val message = StringBuilders.appendAll(
                StringBuilder(capacity).append("Expected size ").append(size).append(" got ").append(fieldSize),
                " (0x", hex, ")"
            )
            throw ParcelParseException(message, parcel)
        }

        // The nullable object readers share one shape: take the size from the header, remember the
        // cursor, return null for size 0, read the value, then jump to the remembered start plus
        // size.
        @JvmStatic
        fun readBundleField(parcel: Parcel, header: Int): Bundle? {
            val fieldSize = readFieldSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            // A zero size marks an absent value. Returning before any read leaves the cursor right
            // after the header or the extended size int, which is already where that empty field
            // ends.
            if (fieldSize == 0) {
                return null
            }
            // The reader may consume fewer bytes than the field declares. The jump that follows
            // lands on the field end either way: a start of 100 and a size of 24 leave the cursor
            // at 124 even if the Bundle used only 20 bytes.
            val bundle = parcel.readBundle()
            parcel.setDataPosition(dataPosition + fieldSize)
            return bundle
        }

        // Same check as ensureFieldSize, but it takes a size that has already been read. This
        // matters because readFieldSize can consume an extra int, so the nullable readers read the
        // size once, test it for zero, then validate it here.
        @JvmStatic
        fun checkFieldSize(parcel: Parcel, fieldSize: Int, size: Int) {
            if (fieldSize == size) {
                return
            }
            val hex = Integer.toHexString(fieldSize)
            val expectedLength = size.toString().length
            val actualLength = fieldSize.toString().length
            val capacity = hex.length + (expectedLength + 19 + actualLength + 4) + 1
            val message = StringBuilders.appendAll(
                StringBuilder(capacity).append("Expected size ").append(size).append(" got ").append(fieldSize),
                " (0x", hex, ")"
            )
            throw ParcelParseException(message, parcel)
        }

        @JvmStatic
        fun readByteArrayField(parcel: Parcel, header: Int): ByteArray? {
            val fieldSize = readFieldSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (fieldSize == 0) {
                return null
            }
            val bytes = parcel.createByteArray()
            parcel.setDataPosition(dataPosition + fieldSize)
            return bytes
        }

        @JvmStatic
        fun readByteArrayArrayField(parcel: Parcel, header: Int): Array<ByteArray?>? {
            val fieldSize = readFieldSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (fieldSize == 0) {
                return null
            }
            // Inside the field comes an int count followed by that many byte arrays. A count of
            // zero gives an empty array, which differs from the null returned for a zero-size
            // field. A negative count makes arrayOfNulls throw NegativeArraySizeException.
            val count = parcel.readInt()
            val arrays = arrayOfNulls<ByteArray>(count)
            for (index in 0 until count) {
                arrays[index] = parcel.createByteArray()
            }
            parcel.setDataPosition(dataPosition + fieldSize)
            return arrays
        }

        @JvmStatic
        fun readIntArrayField(parcel: Parcel, header: Int): IntArray? {
            val fieldSize = readFieldSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (fieldSize == 0) {
                return null
            }
            val ints = parcel.createIntArray()
            parcel.setDataPosition(dataPosition + fieldSize)
            return ints
        }

        // Inside the field comes an int count and then that many plain ints with no per-element
        // null marker, so the list never holds null. Example: count 3 followed by 7, 8, 9 yields
        // [7, 8, 9].
        @JvmStatic
        fun readIntegerListField(parcel: Parcel, header: Int): ArrayList<Int>? {
            val fieldSize = readFieldSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (fieldSize == 0) {
                return null
            }
            val list = ArrayList<Int>()
            val count = parcel.readInt()
            for (index in 0 until count) {
                list.add(Integer.valueOf(parcel.readInt()))
            }
            parcel.setDataPosition(dataPosition + fieldSize)
            return list
        }

        @JvmStatic
        fun readLongArrayField(parcel: Parcel, header: Int): LongArray? {
            val fieldSize = readFieldSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (fieldSize == 0) {
                return null
            }
            val longs = parcel.createLongArray()
            parcel.setDataPosition(dataPosition + fieldSize)
            return longs
        }

        // The creator reads from the current cursor and decides for itself how much to consume.
        // The header's field size is what bounds the object, because the cursor is reset to start
        // plus size afterwards.
        @JvmStatic
        fun readParcelableField(parcel: Parcel, header: Int, creator: Parcelable.Creator<*>): Parcelable? {
            val fieldSize = readFieldSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (fieldSize == 0) {
                return null
            }
            // The result is cast to Parcelable, so a creator that produces some other type fails
            // here with ClassCastException.
            val parcelable = creator.createFromParcel(parcel) as Parcelable
            parcel.setDataPosition(dataPosition + fieldSize)
            return parcelable
        }

        // The string is read with the platform's own string encoding inside the field. The size
        // jump afterwards also covers any padding the writer added.
        @JvmStatic
        fun readStringField(parcel: Parcel, header: Int): String? {
            val fieldSize = readFieldSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (fieldSize == 0) {
                return null
            }
            val value = parcel.readString()
            parcel.setDataPosition(dataPosition + fieldSize)
            return value
        }

        @JvmStatic
        fun readStringArrayField(parcel: Parcel, header: Int): Array<String>? {
            val fieldSize = readFieldSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (fieldSize == 0) {
                return null
            }
            val strings = parcel.createStringArray()
            parcel.setDataPosition(dataPosition + fieldSize)
            return strings
        }

        @JvmStatic
        fun readStringListField(parcel: Parcel, header: Int): ArrayList<String>? {
            val fieldSize = readFieldSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (fieldSize == 0) {
                return null
            }
            val list = parcel.createStringArrayList()
            parcel.setDataPosition(dataPosition + fieldSize)
            return list
        }

        @JvmStatic
        fun <T> readTypedArrayField(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): Array<T>? {
            val fieldSize = readFieldSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (fieldSize == 0) {
                return null
            }
            // A creator is required because typed arrays carry no class name, and the element type
            // is fixed by whoever calls this reader.
            val values = parcel.createTypedArray(creator)
            parcel.setDataPosition(dataPosition + fieldSize)
            return values
        }

        @JvmStatic
        fun <T> readTypedListField(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? {
            val fieldSize = readFieldSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (fieldSize == 0) {
                return null
            }
            val list = parcel.createTypedArrayList(creator)
            parcel.setDataPosition(dataPosition + fieldSize)
            return list
        }

        // Pops every NavHostFragment among the support fragment manager's fragments back to the
        // tab bar destination. Passing false as the inclusive flag keeps that destination on the
        // stack.
        @JvmStatic
        fun CompatActivity.popToTabBar() {
            for (fragment in supportFragmentManager.c.f() as List<Fragment>) {
                if (fragment is NavHostFragment) {
                    val navController = fragment.navController
                    try {
                        // Each pop is wrapped on its own, so an exception in one host is logged
                        // and the loop goes on to the next host.
                        navController.popBackStack(R.id.tabBarFragment, false)
                    } catch (e: Exception) {
                        Logger.instance.error(e)
                    }
                }
            }
        }

        @JvmStatic
        fun Method.hasReturnType(clazz: KClass<*>): Boolean {
            // Int::class.java is the primitive int class, so hasReturnType(Int::class) matches a
            // method returning int but not one returning Integer.
            return hasReturnType(clazz.java)
        }

        @JvmStatic
        fun Method.hasReturnType(clazz: Class<*>): Boolean {
            // Uses equals rather than isAssignableFrom: a method returning String does not match
            // CharSequence::class, and only an exact class counts.
            return returnType.equals(clazz)
        }

        // Called once an object's fields are read, with the end returned by readObjectHeader. Any
        // mismatch throws, whether the reader stopped short or ran past the end, so a reader that
        // skipped or overran fields is caught at the object boundary.
        @JvmStatic
        fun checkReadEnd(parcel: Parcel, end: Int) {
            if (parcel.dataPosition() != end) {
                // The capacity is the end's digit count plus the 26 characters of the fixed
                // "Overread allowed size end=" prefix.
                val capacity = end.toString().length + 26
                val message = StringFormat.appendValue(end, "Overread allowed size end=", StringBuilder(capacity))
                throw ParcelParseException(message, parcel)
            }
        }

        // Assembles a big-endian int, with the first byte landing in the top 8 bits. Example:
        // 0x12, 0x34, 0x56, 0x78 give 0x12345678, and four 0xff bytes give -1.
        @JvmStatic
        fun bytesToInt(highByte: Byte, secondByte: Byte, thirdByte: Byte, lowByte: Byte): Int {
            // The lower three bytes are masked with 0xff so the sign extension of a negative byte
            // cannot fill higher bits; a 0x80 byte contributes 128, not -128. The top byte needs
            // no mask, because shl 24 pushes its extension bits out of the int.
            return (highByte.toInt() shl 24) or ((secondByte.toInt() and 0xff) shl 16) or
                ((thirdByte.toInt() and 0xff) shl 8) or (lowByte.toInt() and 0xff)
        }

        // Calls android.text.EmojiConsistency.getEmojiConsistencySet through reflection, so this
        // code also runs on platforms where that class or method is absent.
        @JvmStatic
        fun emojiConsistencySet(): Set<*> {
            try {
                // invoke(null) calls the method without an instance, which works only if the
                // method is static. Any throwable from lookup, invocation or the cast below lands
                // in the catch and yields the empty set.
                val result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet")
                    .invoke(null)
                if (result == null) {
                    return Collections.EMPTY_SET
                }
                // The set is returned only if every element is an IntArray. A single element of
                // another type causes the whole set to be discarded in favour of the empty set.
                val set = result as Set<*>
                for (item in set) {
                    if (item !is IntArray) {
                        return Collections.EMPTY_SET
                    }
                }
                return set
            } catch (e: Throwable) {
                return Collections.EMPTY_SET
            }
        }

        // Only ViewLoaded and PlaylistCopied2 carry a playlist; every other event type maps to
        // null.
        @JvmStatic
        fun PlaylistViewEvent.playlistOrNull(): Playlist? {
            if (this is ViewLoaded) {
                return playlist
            }
            if (this is PlaylistCopied2) {
                return playlist
            }
            return null
        }

        // Linear scan of the half-open range start until end that returns the first match.
        // Example: values [5, 7, 7] with value 7 give 1 over 0..3 and 2 over 2..3. An empty range
        // (start == end) gives -1 without touching the array.
        @JvmStatic
        fun indexOfValue(values: IntArray, value: Int, start: Int, end: Int): Int {
            // Bounds are not clamped, so an end beyond the array size throws
            // ArrayIndexOutOfBoundsException once the scan reaches past the last element without a
            // match.
            for (index in start until end) {
                if (values[index] == value) {
                    return index
                }
            }
            return -1
        }

        // Compares against the three tab source objects; every other NavigationSource counts as
        // not a tab.
        @JvmStatic
        fun NavigationSource.isTabSource(): Boolean {
            return this == PrimaryTabSource || this == SecondaryTabSource || this == OverlayTabSource
        }

        @JvmStatic
        fun Method.isPublic(): Boolean {
            return Modifier.isPublic(modifiers)
        }

        @JvmStatic
        fun loadKoinModule(module: KoinModule) {
            // Holds the KoinContext lock so loading cannot interleave with other code that
            // synchronises on the same object. The application is null until Koin has been
            // started, and then this throws IllegalStateException.
            synchronized(KoinContext) {
                val application = KoinContext.application
                    ?: throw IllegalStateException("KoinApplication has not been started")
                application.loadModules(listOf(module), true, false)
            }
        }

        // Routes an error that has no consumer left to receive it, after first normalising it into
        // the error that will be delivered.
        @JvmStatic
        fun onError(error: Throwable?) {
            val handler = errorHandler
            val delivered: Throwable
            // A null error becomes a NullPointerException whose message names the null call. The
            // six listed types pass through unchanged, and anything else is wrapped below.
            if (error == null) {
                delivered = NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
            } else if (error !is ErrorNotImplementedException && error !is BackpressureException &&
                error !is IllegalStateException && error !is NullPointerException &&
                error !is IllegalArgumentException && error !is CompositeFailure
            ) {
                // Wrapping keeps the original as the cause and appends its toString to the
                // message. Example: an IOException arrives as UndeliverableError whose message
                // ends with the IOException's text.
                delivered = UndeliverableError(
                    7,
                    "The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with. Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling | "
                        + error, error
                )
            } else {
                delivered = error
            }
            // If the handler accepts the error, processing stops there. If the handler itself
            // throws, its exception is printed and sent to the thread's uncaught handler, and
            // control falls through, so the delivered error is reported as well, giving two
            // reports.
            if (handler != null) {
                try {
                    handler.accept(delivered)
                    return
                } catch (e: Throwable) {
                    e.printStackTrace()
                    val thread = Thread.currentThread()
                    thread.uncaughtExceptionHandler.uncaughtException(thread, e)
                }
            }
            // With no handler installed, the error is printed and passed to the current thread's
            // uncaught-exception handler. On Android the default handler for that usually ends the
            // process.
            delivered.printStackTrace()
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, delivered)
        }

        // A boolean occupies a 4-byte int, and any nonzero value reads as true. A field whose size
        // is not 4 throws before anything is read.
        @JvmStatic
        fun readBooleanField(parcel: Parcel, header: Int): Boolean {
            ensureFieldSize(parcel, header, 4)
            return parcel.readInt() != 0
        }

        // Draws one full-width clickable row holding a radio button followed by a text label. In
        // the change bits, label uses 4 when changed and 2 when not, selected uses 256 or 128, and
        // onClick uses 2048 or 1024. The tag slot has no check of its own and relies entirely on
        // the caller's changed value.
        @JvmStatic
        fun RadioOptionRow(label: String, tag: String, selected: Boolean, onClick: Function0<Unit>, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(798129738)
            val dirty = changed or (if (composerImpl.changed(label)) 4 else 2) or
                (if (composerImpl.changed(selected)) 256 else 128) or
                (if (composerImpl.changedInstance(onClick)) 2048 else 1024)
            // The first argument is false only when every slot reads unchanged. Worked: callers
            // pass changed = 48, whose 0x10 bit fills the tag slot. With label, selected and
            // onClick all unchanged, dirty and 0x493 is 2 + 16 + 128 + 1024 = 1170. Without the
            // 0x10 bit from the caller, the row could never skip.
            if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                // The on or off content-description resource is chosen by selected and resolved to
                // a string that feeds the row's semantics.
                val stateDescription = com.bumptech.glide.f_2.a0(
                    composerImpl,
                    if (selected) R.string.content_description_on else R.string.content_description_off
                )
                val modifierRoot = Modifiers.Empty
                val fillModifier = SizeModifiers.fillMaxWidth(modifierRoot, 1.0f)
                val labelBits = dirty and 0xe
                // The semantics block is rebuilt when the label slot reads 4, meaning changed, or
                // when the resolved description differs; otherwise the remembered block is reused.
                // Calls to rememberedValue must keep the same order on every composition, because
                // each call reads the next remembered slot.
                val semanticsInvalid = (labelBits == 4) or composerImpl.changed(stateDescription)
                var semanticsBlock = composerImpl.rememberedValue()
                val emptyKey = ComposerKeys.Empty
                if (semanticsInvalid || semanticsBlock === emptyKey) {
                    semanticsBlock = com.braze.ui.c_2(17, label, stateDescription)
                    composerImpl.updateRememberedValue(semanticsBlock)
                }
                val rowModifier = ListFactory.clickableWithTag(
                    ListFactory.semanticsBlock(fillModifier, semanticsBlock as Function1<Any?, Unit>), tag, null, onClick, 10
                )
                val centerVertically = Alignment.CenterVertically
                val rowPolicy = Rows.rowMeasurePolicy(Arrangements.start, centerVertically, composerImpl, 48)
                val keyHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(composerImpl, rowModifier)
                val constructor = ComposeUiNode.Constructor
                // Node emission: the first insertion creates a layout node and later passes reuse
                // it. Measure policy, composition locals, key hash and modifier are set on it in
                // this order, and endNode closes it. The radio button and text become the row's
                // children because they are emitted between these calls.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Effects.set(composerImpl, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Effects.set(composerImpl, localMap, ComposeUiNode.setResolvedLocals)
                Effects.set(composerImpl, keyHash, ComposeUiNode.SetCompositeKeyHash)
                Effects.runNodeAction(composerImpl, ComposeUiNode.finishNode)
                Effects.set(composerImpl, materialized, ComposeUiNode.SetModifier)
                // The radio button's click wrapper is rebuilt only when onClick's slot reads 2048,
                // meaning known changed, or when nothing has been remembered yet.
                val onClickChanged = (dirty and 0x1c00) == 2048
                var radioClick = composerImpl.rememberedValue()
                if (onClickChanged || radioClick === emptyKey) {
                    radioClick = ListItem(29, onClick)
                    composerImpl.updateRememberedValue(radioClick)
                }
                // (dirty shr 3) and 0x70 moves selected's slot from 0x380 into the
                // second-parameter slot, where selected sits among the radio button's arguments.
                RadioButtons.radioButton(null, selected, false, false, radioClick as Function0<Unit>, null, composerImpl, (dirty shr 3) and 0x70, 45)
                val spacingLocal = SpacingLocals.localSpacing
                val textModifier = Paddings.padding(
                    modifierRoot,
                    (composerImpl.consume(spacingLocal) as Spacing).itemSpacing,
                    (composerImpl.consume(spacingLocal) as Spacing).horizontalPadding,
                    0.0f,
                    (composerImpl.consume(spacingLocal) as Spacing).horizontalPadding,
                    4
                )
                // labelBits forwards the label's change state to the text call, whose first
                // argument is that same label.
                val textStyle = (composerImpl.consume(TypographyLocals.localTypography) as Typography).bodyStyle
                TextComposable.text(
                    label, textModifier, (composerImpl.consume(ColorLocals.localColors) as ColorScheme).primaryText(), null, 0L, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, labelBits, 0, 131064
                )
                composerImpl.endNode()
            } else {
                composerImpl.skipToGroupEnd()
            }
            // A returned scope is given an object carrying this call's arguments and changed
            // flags, so the row can be run again on its own later.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(RadioRowRestart(label, tag, selected, onClick, changed, 8))
            }
        }

        // Three outcomes: size 0 gives null, size 4 gives a boolean, and any other size throws.
        @JvmStatic
        fun readNullableBooleanField(parcel: Parcel, header: Int): Boolean? {
            val fieldSize = readFieldSize(parcel, header)
            if (fieldSize == 0) {
                return null
            }
            // checkFieldSize is used instead of ensureFieldSize because the size was already read;
            // calling readFieldSize a second time could consume the next int of the parcel.
            checkFieldSize(parcel, fieldSize, 4)
            return parcel.readInt() != 0
        }

        // Loads the model's image asynchronously. The bitmap remembered for imageUrl and the
        // model's size feed the placeholder painters, while frame, box spec and alignment shape
        // the modifier. Load-state changes go to a listener bound to the event sink taken from the
        // composition locals. No skip check exists, so every run of this group executes the body.
        @JvmStatic
        fun ImageModel.ImageElement(modifier: Modifier, boxSpec: BoxSpec, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(2081816619)
            val context = composerImpl.consume(ComposeContentAlias.localContext) as Context
            val eventSink = composerImpl.consume(ImageLocals.eventSink) as ImageEventSink
            val url = imageUrl
            val size = size
            val frame = frame
            val alignment = alignment
            // Remembered per URL, so the bitmap survives recomposition and is reused across passes
            // with the same imageUrl.
            val bitmap = Painters.rememberBitmap(url, composerImpl)
            val imageModifier = ListFactory.imageFrame(
                ListFactory.sizedFor(modifier, frame, boxSpec, alignment), alignment, size, frame,
                composerImpl.consume(ContextLocals.localDensity) as Density
            )
            val request = ImageHelpers.buildRequest(context, source, alignment)
            val description = contentDescription
            val loader = composerImpl.consume(ImageLocals.imageLoader) as ImageLoader
            val placeholder = ImageHelpers.placeholderPainter(context, bitmap, size)
            val contentScale = ImageHelpers.contentScaleFor(alignment)
            val imageAlignment = androidx.glance.appwidget.protobuf.a1_2.W(frame)
            // The same placeholder helper is called twice, with the same bitmap and size, to fill
            // two separate painter arguments.
            ImageRendering.asyncImage(
                request, description, loader, imageModifier, placeholder, ImageHelpers.placeholderPainter(context, bitmap, size),
                ImageStateListener(eventSink, 1), imageAlignment, contentScale, composerImpl, 295432
            )
            val scope = composerImpl.endRestartGroup() ?: return
            scope.updateScope(ImageRestart(this, modifier, boxSpec, changed, 6))
        }

        // A double needs a field of exactly 8 bytes; any other size throws before the read.
        @JvmStatic
        fun readDoubleField(parcel: Parcel, header: Int): Double {
            ensureFieldSize(parcel, header, 8)
            return parcel.readDouble()
        }

        // Shows an empty-state card when the item list is empty, and otherwise one content card
        // per pinned item with a spacer after each card.
        @JvmStatic
        fun PinnedList(
            onEmptyAction: Function0<Unit>,
            onItemClick: Function1<Any?, Unit>,
            onItemMenu: Function1<Any?, Unit>,
            viewItem: PinnedViewItem,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1551135676)
            // A parameter's slot is checked against the composer only when the caller left it at
            // 0. A caller that already knows the state, such as PinnedSection, passes it in and
            // the check is skipped.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changedInstance(onEmptyAction)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onItemClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onItemMenu)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(viewItem)) 2048 else 1024)
            }
            // Four slots take part: 0x493 keeps bit 0 and each slot's low bit, and 1170 is 2 + 16
            // + 128 + 1024, all four unchanged.
            if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                val empty = viewItem.items.isEmpty()
                val modifierRoot = Modifiers.Empty
                // The two branches open replace groups with different keys. Switching between
                // empty and non-empty therefore drops the other branch's remembered values instead
                // of mixing them up.
                if (empty) {
                    composerImpl.startReplaceGroup(330014307)
                    // (dirty shl 9) and 0x1c00 moves onEmptyAction's slot from the first position
                    // to the fourth, where onEmptyAction sits among the card's arguments.
                    EmptyStateCards.emptyStateCard(
                        Paddings.symmetricPadding(modifierRoot, (composerImpl.consume(SpacingLocals.localSpacing) as Spacing).horizontalPadding, 0.0f, 2),
                        com.bumptech.glide.f_2.a0(composerImpl, R.string.pinned_empty_state_card_title),
                        com.bumptech.glide.f_2.a0(composerImpl, R.string.pinned_empty_state_card_description), onEmptyAction,
                        com.bumptech.glide.g_2.P(R.drawable.ic_pin, composerImpl, 6), composerImpl, (dirty shl 9) and 0x1c00
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(330416501)
                    for (item in viewItem.items as ArrayList<PinnedItem>) {
                        val spacingLocal = SpacingLocals.localSpacing
                        val itemModifier = Paddings.symmetricPadding(modifierRoot, (composerImpl.consume(spacingLocal) as Spacing).horizontalPadding, 0.0f, 2)
                        val title = item.title
                        val subtitle = item.subtitle
                        val image = item.image
                        // A locked item is passed to the card as disabled.
                        val enabled = !item.locked
                        val badge = item.badge
                        val duration = item.duration
                        val progress = item.progress
                        val completed = item.completed
                        // No key group wraps the loop body, so remembered slots follow list
                        // position. The click wrapper is rebuilt when onItemClick's slot reads 32,
                        // meaning changed, or when the item at this position differs from the one
                        // remembered.
                        val clickInvalid = ((dirty and 0x70) == 32) or composerImpl.changed(item)
                        var onClick = composerImpl.rememberedValue()
                        val emptyKey = ComposerKeys.Empty
                        if (clickInvalid || onClick === emptyKey) {
                            // The trailing 0 here and the 1 for the menu produce two distinct
                            // wrappers over the same item and callback pair.
                            onClick = PinnedItemAction(onItemClick, item, 0)
                            composerImpl.updateRememberedValue(onClick)
                        }
                        val clickAction = onClick as Function0<Unit>
                        val menuInvalid = ((dirty and 0x380) == 256) or composerImpl.changed(item)
                        var onMenu = composerImpl.rememberedValue()
                        if (menuInvalid || onMenu === emptyKey) {
                            onMenu = PinnedItemAction(onItemMenu, item, 1)
                            composerImpl.updateRememberedValue(onMenu)
                        }
                        ContentCards.contentCard(
                            itemModifier, title, subtitle, image, clickAction, onMenu as Function0<Unit>, false, enabled, badge,
                            duration, progress, completed, composerImpl, 0
                        )
                        Paddings.spacer(composerImpl, SizeModifiers.size(modifierRoot, (composerImpl.consume(spacingLocal) as Spacing).itemSpacing))
                    }
                    composerImpl.endReplaceGroup()
                }
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(PinnedListRestart(onEmptyAction, onItemClick, onItemMenu, viewItem, changed, 5))
            }
        }

        // A float needs a field of exactly 4 bytes; any other size throws before the read.
        @JvmStatic
        fun readFloatField(parcel: Parcel, header: Int): Float {
            ensureFieldSize(parcel, header, 4)
            return parcel.readFloat()
        }

        // Builds the scrollable settings column: a divider, then a section with two radio rows,
        // another divider, then a section of six setting switches, each wired to onEvent through a
        // remembered adapter. Both radio rows read one local state, with the second showing its
        // negation.
        @JvmStatic
        fun TodaySettingsContent(
            onEvent: Function1<Any?, Unit>,
            contentPadding: PaddingValues,
            viewItem: GalleVanViewItem,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(681412462)
            // Three slots are tracked: onEvent (4/2), contentPadding (32/16) and viewItem
            // (256/128), each checked only when the caller left its slot at 0.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changedInstance(onEvent)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(contentPadding)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(viewItem)) 256 else 128)
            }
            // 0x93 keeps bit 0 and the low bit of each of the three slots; 146 is 2 + 16 + 128,
            // meaning all three unchanged.
            if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val remembered = composerImpl.rememberedValue()
                val emptyKey = ComposerKeys.Empty
                // This state is seeded only once, from the first viewItem. A later viewItem with a
                // different caldeLixSelected does not reset it.
                val caldeLixState = (if (remembered === emptyKey) {
                    StringFormatter.rememberMutableState(viewItem.startSetting.caldeLixSelected, composerImpl)
                } else {
                    remembered
                }) as MutableState
                val modifierRoot = Modifiers.Empty
                val scrollModifier = ModifierOps.verticalScroll(
                    Paddings.paddingFrom(modifierRoot, contentPadding), ModifierOps.rememberScrollState(composerImpl), true
                )
                val topArrangement = Arrangements.top
                val startAlignment = Alignment.Start
                val columnPolicy = Columns.columnMeasurePolicy(topArrangement, startAlignment, composerImpl, 0)
                val keyHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(composerImpl, scrollModifier)
                val constructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Effects.set(composerImpl, columnPolicy, setMeasurePolicy)
                val setResolvedLocals = ComposeUiNode.setResolvedLocals
                Effects.set(composerImpl, localMap, setResolvedLocals)
                val boxedKeyHash: Int? = keyHash
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                Effects.set(composerImpl, boxedKeyHash, setCompositeKeyHash)
                val finishNode = ComposeUiNode.finishNode
                Effects.runNodeAction(composerImpl, finishNode)
                val setModifier = ComposeUiNode.SetModifier
                Effects.set(composerImpl, materialized, setModifier)
                // Dividers come before each section, so the list opens with a rule above the radio
                // section and has one between the two sections.
                Dividers.divider(null, 0L, 0.0f, null, composerImpl, 0, 15)
                val introSectionModifier = Paddings.symmetricPadding(
                    Paddings.padding(modifierRoot, 0.0f, ThemeAccess.spacing(composerImpl).sectionTopPadding, 0.0f, 0.0f, 13),
                    ThemeAccess.spacing(composerImpl).horizontalPadding, 0.0f, 2
                )
                val introColumnPolicy = Columns.columnMeasurePolicy(topArrangement, startAlignment, composerImpl, 0)
                val introKeyHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                val introLocalMap = composerImpl.currentCompositionLocalMap
                val introMaterialized = ModifierMaterializer.materialize(composerImpl, introSectionModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Effects.set(composerImpl, introColumnPolicy, setMeasurePolicy)
                Effects.set(composerImpl, introLocalMap, setResolvedLocals)
                CommonUtils.applyKeyHash(introKeyHash, composerImpl, setCompositeKeyHash, composerImpl, finishNode)
                Effects.set(composerImpl, introMaterialized, setModifier)
                val introHeaderModifier = Paddings.symmetricPadding(modifierRoot, 0.0f, ThemeAccess.spacing(composerImpl).sectionTopPadding, 1)
                val introHeader = com.bumptech.glide.f_2.a0(composerImpl, R.string.todays_settings_start_with_introductory_course)
                val introHeaderStyle = ThemeAccess.typography(composerImpl).bodyStyle
                TextComposable.text(
                    introHeader, introHeaderModifier, ThemeAccess.colors(composerImpl).mutedText(), null, 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, introHeaderStyle, composerImpl, 0, 0, 131064
                )
                val introLabel = com.bumptech.glide.f_2.a0(composerImpl, R.string.todays_settings_introductory_course)
                val introSelected = caldeLixState.value as Boolean
                // onEventBits is onEvent's slot. A value of 4 means onEvent changed, which
                // invalidates every remembered adapter below, since each one captures onEvent.
                val onEventBits = dirty and 0xe
                val introInvalid = onEventBits == 4
                var introClick = composerImpl.rememberedValue()
                val selectionState = caldeLixState
                if (introInvalid || introClick === emptyKey) {
                    // Both radio wrappers capture the same state object and onEvent and differ
                    // only in the leading number.
                    introClick = StateAction(2, selectionState, onEvent)
                    composerImpl.updateRememberedValue(introClick)
                }
                // Passing 48 sets the 0x10 bit in RadioOptionRow's tag slot, which that row's skip
                // check needs; without it the row would recompose on every pass.
                RadioOptionRow(introLabel, "today.caldeLixRadioButton", introSelected, introClick as Function0<Unit>, composerImpl, 48)
                val dailyLabel = com.bumptech.glide.f_2.a0(composerImpl, R.string.todays_settings_daily_meditation)
                // Because this reads the negation of the same state, exactly one of the two radio
                // rows is selected at any time.
                val dailySelected = !(selectionState.value as Boolean)
                val dailyInvalid = onEventBits == 4
                var dailyClick = composerImpl.rememberedValue()
                if (dailyInvalid || dailyClick === emptyKey) {
                    dailyClick = StateAction(3, selectionState, onEvent)
                    composerImpl.updateRememberedValue(dailyClick)
                }
                RadioOptionRow(dailyLabel, "today.zenmeTroRadioButton", dailySelected, dailyClick as Function0<Unit>, composerImpl, 48)
                composerImpl.endNode()
                Dividers.divider(null, 0L, 0.0f, null, composerImpl, 0, 15)
                val supportsModifier = Paddings.symmetricPadding(modifierRoot, ThemeAccess.spacing(composerImpl).horizontalPadding, 0.0f, 2)
                val supportsColumnPolicy = Columns.columnMeasurePolicy(topArrangement, startAlignment, composerImpl, 0)
                val supportsKeyHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                val supportsLocalMap = composerImpl.currentCompositionLocalMap
                val supportsMaterialized = ModifierMaterializer.materialize(composerImpl, supportsModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Effects.set(composerImpl, supportsColumnPolicy, setMeasurePolicy)
                Effects.set(composerImpl, supportsLocalMap, setResolvedLocals)
                CommonUtils.applyKeyHash(supportsKeyHash, composerImpl, setCompositeKeyHash, composerImpl, finishNode)
                Effects.set(composerImpl, supportsMaterialized, setModifier)
                val supportsHeaderModifier = Paddings.symmetricPadding(modifierRoot, 0.0f, ThemeAccess.spacing(composerImpl).sectionTopPadding, 1)
                val supportsHeader = com.bumptech.glide.f_2.a0(composerImpl, R.string.todays_settings_add_or_remove_daily_supports)
                val supportsHeaderStyle = ThemeAccess.typography(composerImpl).bodyStyle
                TextComposable.text(
                    supportsHeader, supportsHeaderModifier, ThemeAccess.colors(composerImpl).mutedText(), null, 0L, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, supportsHeaderStyle, composerImpl, 0, 0, 131064
                )
                val wisdomTitle = com.bumptech.glide.f_2.a0(composerImpl, R.string.todays_settings_daily_wisdom)
                val wisdomDescription = com.bumptech.glide.f_2.a0(composerImpl, R.string.todays_settings_daily_wisdom_description)
                val reflections = viewItem.reflections
                val reflectionsEnabled = reflections.enabled
                val reflectionsNew = reflections.isNew
                val reflectionsInvalid = onEventBits == 4
                var reflectionsChange = composerImpl.rememberedValue()
                if (reflectionsInvalid || reflectionsChange === emptyKey) {
                    // Each switch gets a remembered adapter around onEvent. The six adapters
                    // differ only by class and the number passed: 28, 29 and 27 for these three,
                    // and 0, 1 and 2 for the toggle adapters.
                    reflectionsChange = CallbackAdapter(onEvent, 28)
                    composerImpl.updateRememberedValue(reflectionsChange)
                }
                // Passing 48 fills SettingSwitchRow's tag slot, which its skip mask 0x12493 needs
                // set before the row can ever skip.
                SettingSwitchRow(
                    wisdomTitle, "today.reflectionsSwitch", wisdomDescription, reflectionsEnabled, reflectionsNew,
                    reflectionsChange as Function1<Any?, Unit>, composerImpl, 48
                )
                val timerTitle = com.bumptech.glide.f_2.a0(composerImpl, R.string.todays_settings_meditation_timer)
                val timerDescription = com.bumptech.glide.f_2.a0(composerImpl, R.string.todays_settings_meditation_timer_description)
                val meditationTimer = viewItem.meditationTimer
                val timerEnabled = meditationTimer.enabled
                val timerNew = meditationTimer.isNew
                val timerInvalid = onEventBits == 4
                var timerChange = composerImpl.rememberedValue()
                if (timerInvalid || timerChange === emptyKey) {
                    timerChange = CallbackAdapter(onEvent, 29)
                    composerImpl.updateRememberedValue(timerChange)
                }
                SettingSwitchRow(
                    timerTitle, "today.meditationTimerSwitch", timerDescription, timerEnabled, timerNew,
                    timerChange as Function1<Any?, Unit>, composerImpl, 48
                )
                val momentTitle = com.bumptech.glide.f_2.a0(composerImpl, R.string.todays_settings_moment)
                val momentDescription = com.bumptech.glide.f_2.a0(composerImpl, R.string.todays_settings_moment_description)
                val moment = viewItem.moment
                val momentEnabled = moment.enabled
                val momentNew = moment.isNew
                val momentInvalid = onEventBits == 4
                var momentChange = composerImpl.rememberedValue()
                if (momentInvalid || momentChange === emptyKey) {
                    momentChange = ToggleEventAdapter(onEvent, 0)
                    composerImpl.updateRememberedValue(momentChange)
                }
                SettingSwitchRow(
                    momentTitle, "today.momentSwitch", momentDescription, momentEnabled, momentNew,
                    momentChange as Function1<Any?, Unit>, composerImpl, 48
                )
                val quoteTitle = com.bumptech.glide.f_2.a0(composerImpl, R.string.todays_settings_daily_quote)
                val quoteDescription = com.bumptech.glide.f_2.a0(composerImpl, R.string.todays_settings_daily_quote_description)
                val dailyQuote = viewItem.dailyQuote
                val quoteEnabled = dailyQuote.enabled
                val quoteNew = dailyQuote.isNew
                val quoteInvalid = onEventBits == 4
                var quoteChange = composerImpl.rememberedValue()
                if (quoteInvalid || quoteChange === emptyKey) {
                    quoteChange = ToggleEventAdapter(onEvent, 1)
                    composerImpl.updateRememberedValue(quoteChange)
                }
                SettingSwitchRow(
                    quoteTitle, "today.dailyQuoteSwitch", quoteDescription, quoteEnabled, quoteNew,
                    quoteChange as Function1<Any?, Unit>, composerImpl, 48
                )
                val sleepTitle = com.bumptech.glide.f_2.a0(composerImpl, R.string.todays_settings_sleep)
                val sleepDescription = com.bumptech.glide.f_2.a0(composerImpl, R.string.todays_settings_sleep_description)
                val sleep = viewItem.sleep
                val sleepEnabled = sleep.enabled
                val sleepNew = sleep.isNew
                val sleepInvalid = onEventBits == 4
                var sleepChange = composerImpl.rememberedValue()
                if (sleepInvalid || sleepChange === emptyKey) {
                    sleepChange = ToggleEventAdapter(onEvent, 2)
                    composerImpl.updateRememberedValue(sleepChange)
                }
                SettingSwitchRow(
                    sleepTitle, "today.sleepSwitch", sleepDescription, sleepEnabled, sleepNew,
                    sleepChange as Function1<Any?, Unit>, composerImpl, 48
                )
                val myListTitle = com.bumptech.glide.f_2.a0(composerImpl, R.string.todays_settings_my_list)
                val myListDescription = com.bumptech.glide.f_2.a0(composerImpl, R.string.todays_settings_my_list_description)
                val myList = viewItem.myList
                val myListEnabled = myList.enabled
                val myListNew = myList.isNew
                val myListInvalid = onEventBits == 4
                var myListChange = composerImpl.rememberedValue()
                if (myListInvalid || myListChange === emptyKey) {
                    myListChange = CallbackAdapter(onEvent, 27)
                    composerImpl.updateRememberedValue(myListChange)
                }
                SettingSwitchRow(
                    myListTitle, "today.myListSwitch", myListDescription, myListEnabled, myListNew,
                    myListChange as Function1<Any?, Unit>, composerImpl, 48
                )
                composerImpl.endNode()
                StringFormatter.endWithSpacer(modifierRoot, ThemeAccess.spacing(composerImpl).bottomPadding, composerImpl, true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(TodayContentRestart(onEvent, contentPadding, viewItem, changed, 3))
            }
        }

        // A strong binder is read from the current position; the jump afterwards moves the cursor
        // to the field end whatever the binder read consumed.
        @JvmStatic
        fun readBinderField(parcel: Parcel, header: Int): IBinder? {
            val fieldSize = readFieldSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (fieldSize == 0) {
                return null
            }
            val binder = parcel.readStrongBinder()
            parcel.setDataPosition(dataPosition + fieldSize)
            return binder
        }

        // Lays out a weighted column inside a row scope: the event name on top, then a row with a
        // small clock icon and the event time. No parameter checks or skip path exist, so the
        // whole body runs each time this group runs.
        @JvmStatic
        fun DebugEvent.RecentEventDetails(composer: Composer, changed: Int) {
            val rowScope = RowScopeInstance.instance
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1431842341)
            // HH gives a 24-hour clock, so 13:05 and 01:05 print differently. The formatter uses
            // the default locale and is built again on every composition.
            val dateFormat: DateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            val modifierRoot = Modifiers.Empty
            // Weight 1 with fill true lets the column take all the row width left over after its
            // siblings.
            val weighted = rowScope.weight(modifierRoot, 1.0f, true)
            val verticalPadding = 8f
            val columnModifier = Paddings.symmetricPadding(weighted, 0.0f, verticalPadding, 1)
            val columnPolicy = Columns.columnMeasurePolicy(Arrangements.center, Alignment.Start, composerImpl, 6)
            val keyHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composerImpl, columnModifier)
            val constructor = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Effects.set(composerImpl, columnPolicy, setMeasurePolicy)
            val setResolvedLocals = ComposeUiNode.setResolvedLocals
            Effects.set(composerImpl, localMap, setResolvedLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when the node is new or the remembered hash differs,
            // which avoids a node update on passes where the hash is unchanged.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                CommonUtils.updateKeyHash(keyHash, composerImpl, keyHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Effects.set(composerImpl, materialized, setModifier)
            ContextHelper.titleText(0, composerImpl, name, null)
            val rowModifier = Paddings.padding(modifierRoot, 0.0f, verticalPadding, 0.0f, 0.0f, 13)
            val centerVertically = Alignment.CenterVertically
            val rowPolicy = Rows.rowMeasurePolicy(Arrangements.start, centerVertically, composerImpl, 48)
            val rowKeyHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
            val rowLocalMap = composerImpl.currentCompositionLocalMap
            val rowMaterialized = ModifierMaterializer.materialize(composerImpl, rowModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Effects.set(composerImpl, rowPolicy, setMeasurePolicy)
            Effects.set(composerImpl, rowLocalMap, setResolvedLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                CommonUtils.updateKeyHash(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
            }
            Effects.set(composerImpl, rowMaterialized, setModifier)
            val iconModifier = SizeModifiers.size(Paddings.padding(modifierRoot, 0.0f, 0.0f, 4f, 0.0f, 11), 12f)
            ModifierOps.image(
                Painters.painterResource(R.drawable.seldevel_ic_clock, composerImpl, 0),
                (composerImpl.consume(ComposeContentAlias.localContext) as Context).getString(R.string.seldevel_debugger_recent_events_timestamp_icon_description),
                iconModifier, null, ContentScales.fit, 0.0f, null, composerImpl, 24968, 104
            )
            // Date takes milliseconds since the epoch, so timestamp has to be in milliseconds for
            // the shown time to be right.
            val formatted = dateFormat.format(Date(timestamp))
            ContextHelper.captionText(0, 1, composerImpl, formatted, null)
            composerImpl.endNode()
            // Two endNode calls close the inner row and then the outer column, the reverse of the
            // order they were opened in.
            composerImpl.endNode()
            val scope = composerImpl.endRestartGroup() ?: return
            scope.updateScope(DebugEventRestart(this, changed, 0))
        }

        // An int needs a field of exactly 4 bytes; any other size throws before the read.
        @JvmStatic
        fun readIntField(parcel: Parcel, header: Int): Int {
            ensureFieldSize(parcel, header, 4)
            return parcel.readInt()
        }

        // Draws a 24-unit icon picked by the event's type, tinted with the debugger colour
        // scheme's icon tint, with no skip path.
        @JvmStatic
        fun DebugEvent.RecentEventIcon(composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(2104109177)
            val iconSize = 24f
            // The same 24-unit value is used both as the icon size and as one of the two padding
            // values; the other padding value is 20.
            val iconModifier = SizeModifiers.size(Paddings.axisPadding(Modifiers.Empty, iconSize, 20f), iconSize)
            val colors = composerImpl.consume(DebuggerLocals.colors) as DebuggerColors
            val painter = Painters.painterResource(EventIcons.iconFor(type), composerImpl, 0)
            val description = (composerImpl.consume(ComposeContentAlias.localContext) as Context)
                .getString(R.string.seldevel_debugger_recent_events_item_icon_description)
            val tint = colors.iconTint()
            val colorFilter = TintColorFilter(tint, 5)
            ModifierOps.image(painter, description, iconModifier, null, ContentScales.inside, 0.0f, colorFilter, composerImpl, 24968, 40)
            val scope = composerImpl.endRestartGroup() ?: return
            scope.updateScope(DebugEventRestart(this, changed, 1))
        }

        // Same three outcomes as the nullable boolean reader: null for size 0, an int for size 4,
        // and a throw for anything else.
        @JvmStatic
        fun readNullableIntField(parcel: Parcel, header: Int): Int? {
            val fieldSize = readFieldSize(parcel, header)
            if (fieldSize == 0) {
                return null
            }
            checkFieldSize(parcel, fieldSize, 4)
            return parcel.readInt()
        }

        // Optional divider, then the history title and description, then spacing. Only showDivider
        // is tracked, using 4 or 2 in the first slot. Callers pass changed = 0, so the body is
        // skipped only when showDivider is unchanged and dirty and 3 equals 2.
        @JvmStatic
        fun PlaylistHistoryHeader(changed: Int, composer: Composer, showDivider: Boolean) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1956241572)
            val dirty = changed or (if (composerImpl.changed(showDivider)) 4 else 2)
            if (composerImpl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                // The divider and no-divider branches use different replace-group keys, so
                // toggling showDivider replaces the divider's group instead of reusing its slots.
                if (showDivider) {
                    composerImpl.startReplaceGroup(-18493353)
                    Dividers.divider(null, 0L, 0.0f, null, composerImpl, 0, 15)
                } else {
                    composerImpl.startReplaceGroup(-21884226)
                }
                composerImpl.endReplaceGroup()
                val title = com.bumptech.glide.f_2.a0(composerImpl, R.string.playlist_history_title)
                val typographyLocal = TypographyLocals.localTypography
                val titleStyle = (composerImpl.consume(typographyLocal) as Typography).titleStyle
                val colorsLocal = ColorLocals.localColors
                val titleColor = (composerImpl.consume(colorsLocal) as ColorScheme).primaryText()
                val spacingLocal = SpacingLocals.localSpacing
                val horizontalPadding = (composerImpl.consume(spacingLocal) as Spacing).horizontalPadding
                val modifierRoot = Modifiers.Empty
                TextComposable.text(
                    title,
                    Paddings.padding(
                        Paddings.symmetricPadding(modifierRoot, horizontalPadding, 0.0f, 2), 0.0f,
                        (composerImpl.consume(spacingLocal) as Spacing).titleTopPadding, 0.0f,
                        (composerImpl.consume(spacingLocal) as Spacing).titleBottomPadding, 5
                    ),
                    titleColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 0, 0, 131064
                )
                val description = com.bumptech.glide.f_2.a0(composerImpl, R.string.playlist_history_description)
                val descriptionStyle = (composerImpl.consume(typographyLocal) as Typography).captionStyle
                val descriptionColor = (composerImpl.consume(colorsLocal) as ColorScheme).secondaryText()
                TextComposable.text(
                    description, Paddings.symmetricPadding(modifierRoot, (composerImpl.consume(spacingLocal) as Spacing).horizontalPadding, 0.0f, 2),
                    descriptionColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composerImpl, 0, 0, 131064
                )
                Paddings.spacer(composerImpl, SizeModifiers.height(modifierRoot, (composerImpl.consume(spacingLocal) as Spacing).itemSpacing))
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(HeaderRestart(changed, 3, showDivider))
            }
        }

        @JvmStatic
        fun readLongField(parcel: Parcel, header: Int): Long {
            ensureFieldSize(parcel, header, 8)
            return parcel.readLong()
        }

        // Core of a vertical lazy list. An item provider is derived from the latest content
        // lambda; a semantics state and a measure policy are also built, each remembered and
        // rebuilt only when its inputs change. All of them go to lazyLayout together with a scroll
        // and semantics modifier chain. Ten slots fill the first change word, and
        // horizontalAlignment and content use a second word.
        @JvmStatic
        fun LazyColumnLayout(
            modifier: Modifier,
            state: ListState,
            layoutSpec: ListLayoutSpec,
            contentPadding: PaddingValues,
            flingBehavior: FlingBehavior,
            userScrollEnabled: Boolean,
            interaction: ScrollInteraction,
            verticalArrangement: VerticalArrangement,
            horizontalAlignment: HorizontalAlignment,
            content: Function1<Any?, Unit>,
            composer: Composer,
            changed: Int,
            changed1: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(708740370)
            // The slots hold, in order, modifier, state, layoutSpec, contentPadding, the constant
            // false, the constant true, flingBehavior, userScrollEnabled, interaction and
            // verticalArrangement.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // With bit 0x200 clear the spec is compared with equals; with it set the spec is
                // compared by instance.
                val specChanged = if ((changed and 0x200) == 0) composerImpl.changed(layoutSpec) else composerImpl.changedInstance(layoutSpec)
                dirty = dirty or (if (specChanged) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(contentPadding)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(false)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.changed(true)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.changed(flingBehavior)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.changed(userScrollEnabled)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.changed(interaction)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composerImpl.changed(verticalArrangement)) 536870912 else 268435456)
            }
            var dirty1 = if ((changed1 and 6) == 0) {
                changed1 or (if (composerImpl.changed(horizontalAlignment)) 4 else 2)
            } else {
                changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(content)) 32 else 16)
            }
            // A skip needs all ten first-word slots unchanged: the mask 0x12492493 keeps bit 0 and
            // each slot's low bit, and 306783378 is that mask minus bit 0. Both second-word slots
            // must be unchanged too, which is 0x13 compared with 18.
            if (composerImpl.shouldExecute((dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18, dirty and 1)) {
                composerImpl.startDefaults()
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                }
                composerImpl.endDefaults()
                val shifted = dirty shr 3
                val stateBits = shifted and 0xe
                val providerBits = stateBits or (dirty1 and 0x70)
                // rememberUpdatedState keeps the newest content lambda reachable while the derived
                // states stay in place. The provider check below reads only the state slot, so a
                // new content lambda alone does not rebuild them.
                val latestContent = Effects.rememberUpdatedState(content, composerImpl)
                // State-driven rebuild rule: a slot value of 4 means known different and rebuilds,
                // and 2 means known same and keeps the remembered provider. A slot left at 0 or
                // with its top bit set falls back to composer.changed(state). Example: stateBits 2
                // skips the composer check entirely.
                val providerInvalid = ((((providerBits and 0xe) xor 6) > 4) && composerImpl.changed(state)) || (providerBits and 6) == 4
                var providerValue = composerImpl.rememberedValue()
                val emptyKey = ComposerKeys.Empty
                if (providerInvalid || providerValue === emptyKey) {
                    val stateClass = State::class.java
                    val policy = RuntimeObject.structuralPolicy
                    val contentState = Effects.derivedStateOf(policy, DerivedContentLambda(latestContent, 4))
                    val providerState = Effects.derivedStateOf(policy, ItemProviderLambda(16, contentState, state))
                    // The remembered value is built over providerState, with the name value and
                    // its getter signature, and is used below as a property reference.
                    providerValue = ContentProgressList(0, 3, stateClass, providerState, "value", "getValue()Ljava/lang/Object;")
                    composerImpl.updateRememberedValue(providerValue)
                }
                val itemProvider = providerValue as KProperty0<*>
                // The semantics state depends on state and on the constant false slot moved into
                // 0x70, and it is rebuilt when either rule reports a change.
                val semanticsBits = stateBits or ((dirty shr 9) and 0x70)
                val semanticsInvalid = ((((semanticsBits and 0xe) xor 6) > 4) && composerImpl.changed(state)) || (semanticsBits and 6) == 4
                val semanticsChanged = (((((semanticsBits and 0x70) xor 0x30) > 32) && composerImpl.changed(false)) ||
                    (semanticsBits and 0x30) == 32) or semanticsInvalid
                var semanticsValue = composerImpl.rememberedValue()
                if (semanticsChanged || semanticsValue === emptyKey) {
                    semanticsValue = ListSemanticsState(state)
                    composerImpl.updateRememberedValue(semanticsValue)
                }
                val listSemantics = semanticsValue as ListSemanticsState
                var scopeValue = composerImpl.rememberedValue()
                // The coroutine scope is created once for this call site and is never rebuilt,
                // whatever the arguments do.
                if (scopeValue === emptyKey) {
                    scopeValue = Effects.createCoroutineScope(EmptyCoroutineContext, composerImpl)
                    composerImpl.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as CoroutineScopeHandle
                val graphicsContext = composerImpl.consume(ContextLocals.localGraphicsContext) as GraphicsContext
                // In inspection mode no prefetch scheduler is passed, so no prefetch work is
                // scheduled there.
                val prefetchScheduler = if (!(composerImpl.consume(ContextLocals.localInspectionMode) as Boolean)) PrefetchSchedulers.standard else null
                // policyBits lines the slots up for the policy checks. State, layoutSpec,
                // contentPadding and the two constants stay in place through 0x7fff0.
                // horizontalAlignment moves from the second word into 0x380000, and
                // verticalArrangement shifts from 0x70000000 down to 0x1c00000. Each check then
                // applies the provider's rule to one slot.
                val policyBits = (dirty and 0x7fff0) or ((dirty1 shl 18) and 0x380000) or ((dirty shr 6) and 0x1c00000)
                val stateChanged = ((((policyBits and 0x70) xor 0x30) > 32) && composerImpl.changed(state)) || (policyBits and 0x30) == 32
                val inputsChanged = (((((policyBits and 0x380) xor 0x180) > 256) && composerImpl.changed(layoutSpec)) || (policyBits and 0x180) == 256) or
                    stateChanged or
                    (((((policyBits and 0x1c00) xor 0xc00) > 2048) && composerImpl.changed(contentPadding)) || (policyBits and 0xc00) == 2048) or
                    (((((0xe000 and policyBits) xor 0x6000) > 16384) && composerImpl.changed(false)) || (policyBits and 0x6000) == 16384) or
                    (((((0x70000 and policyBits) xor 0x30000) > 131072) && composerImpl.changed(true)) || (policyBits and 0x30000) == 131072) or
                    (((((policyBits and 0x380000) xor 0x180000) > 1048576) && composerImpl.changed(horizontalAlignment)) || (policyBits and 0x180000) == 1048576)
                // graphicsContext has no slot and is always compared through the composer, so a
                // new graphics context alone rebuilds the measure policy.
                val policyInvalid = (((((policyBits and 0x1c00000) xor 0xc00000) > 8388608) && composerImpl.changed(verticalArrangement)) ||
                    (policyBits and 0xc00000) == 8388608) or inputsChanged or composerImpl.changed(graphicsContext)
                var policyValue = composerImpl.rememberedValue()
                if (policyInvalid || policyValue === emptyKey) {
                    policyValue = ListMeasurePolicy(
                        state, contentPadding, itemProvider, layoutSpec, verticalArrangement, horizontalAlignment, coroutineScope,
                        graphicsContext, prefetchScheduler
                    )
                    composerImpl.updateRememberedValue(policyValue)
                }
                val layoutMeasurePolicy = policyValue as LayoutMeasurePolicy
                val orientation = ContentCardsList.Vertical
                val beyondBoundsModifier: Modifier
                // Beyond-bounds handling is added only while user scrolling is on. The empty
                // replace group in the other branch keeps the group layout consistent when
                // userScrollEnabled flips.
                if (userScrollEnabled) {
                    composerImpl.startReplaceGroup(27281635)
                    // stateBits and shifted and 6 both read the state slot here, so this is the
                    // same rebuild rule the provider uses.
                    val beyondInvalid = (((stateBits xor 6) > 4) && composerImpl.changed(state)) || (shifted and 6) == 4
                    var beyondValue = composerImpl.rememberedValue()
                    if (beyondInvalid || beyondValue === emptyKey) {
                        beyondValue = ListBeyondBoundsState(state)
                        composerImpl.updateRememberedValue(beyondValue)
                    }
                    beyondBoundsModifier = LazyLayouts.beyondBoundsModifier(beyondValue as ListBeyondBoundsState, state.beyondBoundsInfo, false, orientation)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(27577840)
                    composerImpl.endReplaceGroup()
                    beyondBoundsModifier = Modifiers.Empty
                }
                // The modifier chain runs as follows: caller modifier, remeasurement and
                // await-layout modifiers from the state, lazy-layout semantics, beyond-bounds,
                // placement animation, and finally scrolling wrapped around them all.
                LazyLayouts.lazyLayout(
                    itemProvider,
                    ModifierOps.scrollable(
                        LazyLayouts.lazyLayoutSemantics(
                            modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier), itemProvider, listSemantics,
                            orientation, userScrollEnabled, false
                        ).then(beyondBoundsModifier).then(state.placementAnimator.modifier),
                        state, orientation, interaction, userScrollEnabled, false, flingBehavior, state.interactionSource, null
                    ),
                    state.prefetchState, layoutMeasurePolicy, composerImpl, 0
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            // A returned scope gets an object holding every argument and both changed words, so
            // the list can be run again on its own later.
            if (scope != null) {
                scope.updateScope(com.braze.jetpackcompose.contentcards.d_2(
                    modifier, state, layoutSpec, contentPadding, flingBehavior, userScrollEnabled, interaction,
                    verticalArrangement, horizontalAlignment, content, changed, changed1
                ))
            }
        }

        /** Returns the field size stored in the upper 16 bits of the header, or the int that follows it. */
        @JvmStatic
        fun readFieldSize(parcel: Parcel, header: Int): Int {
            // Worked: header 0x000C0005 has upper bits 0x000C, so the size is 12 and nothing more
            // is read. Header 0xFFFF0005 has all upper bits set, so the size is the next int and
            // the cursor advances 4 bytes. The low 16 bits play no part here.
            if ((header and 0xffff.inv()) != -65536) {
                return (header shr 16) and 0xffff
            }
            return parcel.readInt()
        }

        // One history row that animates in and out. expanded starts false and visible starts as
        // the opposite of added. Two launched effects follow: one keyed on the current visibility,
        // holding onAddClick, item and visible, and one keyed on added, holding added and visible;
        // each restarts when its key changes.
        @JvmStatic
        fun HistoryItem(onAddClick: Function1<Any?, Unit>, item: HistoryEntry, added: Boolean, composer: Composer, changed: Int) {
            // The id is read before the restart group opens; it drives the two changed checks that
            // reset local state when a different item arrives.
            val itemId = item.id
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(388290059)
            val dirty = changed or (if (composerImpl.changedInstance(onAddClick)) 32 else 16) or
                (if (composerImpl.changed(item)) 256 else 128) or (if (composerImpl.changed(added)) 2048 else 1024)
            if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                val idChanged = composerImpl.changed(itemId)
                var expandedValue = composerImpl.rememberedValue()
                val emptyKey = ComposerKeys.Empty
                // A new id discards the old expanded state and starts again at false, so expansion
                // does not carry over to a different entry.
                if (idChanged || expandedValue === emptyKey) {
                    expandedValue = Effects.mutableStateOf(false)
                    composerImpl.updateRememberedValue(expandedValue)
                }
                val expanded = expandedValue as MutableState
                // changed(itemId) is asked a second time because each call compares against its
                // own remembered slot; both calls have to stay for the slots to line up.
                val idChangedAgain = composerImpl.changed(itemId)
                val visibleValue = composerImpl.rememberedValue()
                val visible = (if (idChangedAgain || visibleValue === emptyKey) {
                    StringFormatter.rememberMutableState(!added, composerImpl)
                } else {
                    visibleValue
                }) as MutableState
                // The toggle is rebuilt whenever either state object is a new instance, which
                // after the first pass happens only when the id resets them.
                val toggleInvalid = composerImpl.changed(expanded) or composerImpl.changed(visible)
                var toggleValue = composerImpl.rememberedValue()
                if (toggleInvalid || toggleValue === emptyKey) {
                    toggleValue = HistoryToggle(expanded, visible, 0)
                    composerImpl.updateRememberedValue(toggleValue)
                }
                val onToggle = toggleValue as Function0<Unit>
                val visibleNow = visible.value as Boolean
                // The effect lambda is rebuilt when onAddClick's slot reads 32, when the
                // visibility state is new, or when the item's slot reads 256.
                val effectInvalid = ((dirty and 0x70) == 32) or composerImpl.changed(visible) or ((dirty and 0x380) == 256)
                var effectValue = composerImpl.rememberedValue()
                if (effectInvalid || effectValue === emptyKey) {
                    val selectionEffect = SelectionEffect(onAddClick, item, visible, null, 7)
                    composerImpl.updateRememberedValue(selectionEffect)
                    effectValue = selectionEffect
                }
                // Keyed on the visibility value, so every flip of visible cancels the running
                // effect and starts the remembered lambda again.
                Effects.launchedEffect(composerImpl, visibleNow, effectValue as Function2<Any?, Any?, Any?>)
                val addedKey: Boolean = added
                val addedChanged = (dirty and 0x1c00) == 2048
                val syncInvalid = composerImpl.changed(visible) or addedChanged
                var syncValue = composerImpl.rememberedValue()
                if (syncInvalid || syncValue === emptyKey) {
                    syncValue = ComposeLambda(added, visible, null)
                    composerImpl.updateRememberedValue(syncValue)
                }
                // Keyed on added, so a change in the caller's added flag restarts this effect even
                // when the id is the same.
                Effects.launchedEffect(composerImpl, addedKey, syncValue as Function2<Any?, Any?, Any?>)
                val show = visible.value as Boolean
                val buttonSize = ButtonSizes.Medium
                // Enter is a fade plus expand and exit is a fade plus shrink, each a 250 ms tween
                // with no delay.
                AnimatedVisibilities.animatedVisibility(
                    show, null,
                    TransitionSpec.fadeIn(AnimationSpecs.tween(250, 0, null, 6), 2)
                        .plus(TransitionSpec.expandIn(AnimationSpecs.tween(250, 0, null, 6), 12)),
                    TransitionSpec.fadeOut(AnimationSpecs.tween(250, 0, null, 6), 2)
                        .plus(TransitionSpec.shrinkOut(AnimationSpecs.tween(250, 0, null, 6), 12)),
                    null,
                    ComposableLambdas.rememberLambda(265437923, HistoryItemContent(onToggle, item, visible, expanded), composerImpl),
                    composerImpl, 196608, 18
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(HistoryItemRestart(onAddClick, item, added, changed, 6))
            }
        }

        // Freezes a stateful tint to the colour it has right now. The layout's and the button's
        // drawable states are joined and the tint is looked up for that combined state. Nothing
        // changes when the button has no drawable or the tint is null or not stateful.
        @JvmStatic
        fun refreshIconTint(layout: TextInputLayout, button: CheckableImageButton, tint: ColorStateList?) {
            val drawable = button.drawable
            if (button.drawable != null && tint != null && tint.isStateful) {
                val layoutState = layout.drawableState
                val buttonState = button.drawableState
                val layoutLength = layoutState.size
                // Layout states come first, then the button's. Example: layout [focused] and
                // button [checked] form [focused, checked]; if the tint has no entry matching it,
                // its default colour is used.
                val mergedState = Arrays.copyOf(layoutState, layoutState.size + buttonState.size)
                System.arraycopy(buttonState, 0, mergedState, layoutLength, buttonState.size)
                val color = tint.getColorForState(mergedState, tint.defaultColor)
                // mutate gives the button its own drawable state, so the single-colour tint does
                // not spread to other users of the same drawable resource.
                val mutated = drawable.mutate()
                mutated.setTintList(ColorStateList.valueOf(color))
                button.setImageDrawable(mutated)
            }
        }

        // A column holding the history header, one row per entry, an optional load-more button and
        // bottom spacing. Change bits are viewItem (4/2), onAddClick (32/16) and onLoadMoreClick
        // (256/128), and the skip check is 0x93 compared with 146.
        @JvmStatic
        fun PlaylistHistory(
            viewItem: PlaylistHistoryViewItem,
            onAddClick: Function1<Any?, Unit>,
            onLoadMoreClick: Function0<Unit>,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-153026759)
            val dirty = changed or (if (composerImpl.changed(viewItem)) 4 else 2) or
                (if (composerImpl.changedInstance(onAddClick)) 32 else 16) or
                (if (composerImpl.changedInstance(onLoadMoreClick)) 256 else 128)
            if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val items = viewItem.items
                var keySelector = composerImpl.rememberedValue()
                if (keySelector === ComposerKeys.Empty) {
                    keySelector = HistoryKeySelector(1)
                    composerImpl.updateRememberedValue(keySelector)
                }
                // The key selector is created once and never rebuilt. The set remembered over the
                // items decides which rows start as added.
                val addedKeys = Remembering.rememberKeySet(items, keySelector as Function1<Any?, Any?>, composerImpl)
                val columnPolicy = Columns.columnMeasurePolicy(Arrangements.top, Alignment.Start, composerImpl, 0)
                val keyHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                val localMap = composerImpl.currentCompositionLocalMap
                val modifierRoot = Modifiers.Empty
                val materialized = ModifierMaterializer.materialize(composerImpl, modifierRoot)
                val constructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Effects.set(composerImpl, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Effects.set(composerImpl, localMap, ComposeUiNode.setResolvedLocals)
                Effects.set(composerImpl, keyHash, ComposeUiNode.SetCompositeKeyHash)
                Effects.runNodeAction(composerImpl, ComposeUiNode.finishNode)
                Effects.set(composerImpl, materialized, ComposeUiNode.SetModifier)
                PlaylistHistoryHeader(0, composerImpl, viewItem.showDivider)
                composerImpl.startReplaceGroup(135977181)
                // Each row sits in a movable group keyed by entry id, so its remembered state
                // follows the entry when the list reorders instead of staying at a position.
                for (entry in viewItem.items as List<HistoryEntry>) {
                    composerImpl.startMovableGroup(1020943639, entry.id)
                    // (dirty and 0x70) or 6 forwards onAddClick's slot unchanged and sets the
                    // first slot to 6. HistoryItem has no parameter there, but its skip check
                    // needs bit 2 from that slot.
                    HistoryItem(onAddClick, entry, addedKeys.contains(entry.contentKey()), composerImpl, (dirty and 0x70) or 6)
                    composerImpl.endReplaceGroup()
                }
                composerImpl.endReplaceGroup()
                // The two branches use different replace-group keys, so toggling canLoadMore swaps
                // the button's group in or out cleanly.
                if (viewItem.canLoadMore) {
                    composerImpl.startReplaceGroup(-79298684)
                    // (dirty shr 6) and 0xe moves onLoadMoreClick's slot from 0x380 down to
                    // LoadMoreButton's first slot.
                    LoadMoreButton(onLoadMoreClick, composerImpl, (dirty shr 6) and 0xe)
                } else {
                    composerImpl.startReplaceGroup(-82447137)
                }
                composerImpl.endReplaceGroup()
                Paddings.spacer(
                    composerImpl,
                    Paddings.padding(modifierRoot, 0.0f, 0.0f, 0.0f, (composerImpl.consume(SpacingLocals.localSpacing) as Spacing).bottomPadding, 7)
                )
                composerImpl.endNode()
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ViewRestart(viewItem, changed, onAddClick, onLoadMoreClick, 11))
            }
        }

        // Rejects a context that already holds a job, as the exception message states. Otherwise
        // the context and block are wrapped in a single-value source and returned as a task.
        @JvmStatic
        fun singleFromCoroutine(context: CoroutineContext, block: Function2<Any?, Any?, Any?>): Task2 {
            if (context.get(CoroutineJob.Key) != null) {
                val message = "Single context cannot contain job in it.Its lifecycle should be managed via Disposable handle. Had " +
                    context
                throw IllegalArgumentException(message.toString())
            }
            val source = CoroutineSingleSource(context, block, 1)
            return Task2(2, source)
        }

        // A centred full-width row with one text button, skipped when onClick is unchanged: dirty
        // and 3 equals 2.
        @JvmStatic
        fun LoadMoreButton(onClick: Function0<Unit>, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-443093850)
            val dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changedInstance(onClick)) 4 else 2) or changed
            } else {
                changed
            }
            if (composerImpl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                val centerArrangement = Arrangements.center
                val modifierRoot = Modifiers.Empty
                val fillModifier = SizeModifiers.fillMaxWidth(modifierRoot, 1.0f)
                val rowPolicy = Rows.rowMeasurePolicy(centerArrangement, Alignments.topAlignment, composerImpl, 6)
                val keyHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(composerImpl, fillModifier)
                val constructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Effects.set(composerImpl, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Effects.set(composerImpl, localMap, ComposeUiNode.setResolvedLocals)
                Effects.set(composerImpl, keyHash, ComposeUiNode.SetCompositeKeyHash)
                Effects.runNodeAction(composerImpl, ComposeUiNode.finishNode)
                Effects.set(composerImpl, materialized, ComposeUiNode.SetModifier)
                // (dirty shl 3) and 0x70 moves onClick's slot into the button's second-parameter
                // slot, where onClick is passed.
                Buttons.textButton(
                    com.bumptech.glide.f_2.a0(composerImpl, R.string.playlist_history_load_more), onClick, false,
                    Paddings.padding(modifierRoot, 0.0f, (composerImpl.consume(SpacingLocals.localSpacing) as Spacing).itemSpacing, 0.0f, 0.0f, 13),
                    null, composerImpl, (dirty shl 3) and 0x70
                )
                composerImpl.endNode()
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(LoadMoreRestart(changed, 3, onClick))
            }
        }

        // Saturates instead of wrapping. Example: 3_000_000_000L gives Int.MAX_VALUE and
        // -3_000_000_000L gives Int.MIN_VALUE, while toInt alone would give a wrapped negative
        // number for the first.
        @JvmStatic
        fun clampToInt(value: Long): Int {
            if (value > 2147483647L) {
                return Int.MAX_VALUE
            }
            if (value < -2147483648L) {
                return Int.MIN_VALUE
            }
            return value.toInt()
        }

        /** Packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits. */
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            // Raw bits keep negative zero and NaN payloads intact. Example: 1.0f and 2.0f give
            // 0x3F80000040000000. The 0xffffffff mask stops a negative second value's sign
            // extension from overwriting the high half.
            val high = first.toRawBits().toLong()
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        // Fills in the accessibility collection info for a node. Explicit collection info wins;
        // otherwise a selectable group is described by counting its children that carry a selected
        // value.
        @JvmStatic
        fun populateCollectionInfo(node: SemanticsNode, info: AccessibilityNode) {
            // With explicit info, its row and column counts are copied directly and the method
            // returns before any child is inspected.
            val config = node.config()
            val collectionInfo = config.props.get(SemanticsProperties.collectionInfo) as CollectionInfo?
            if (collectionInfo != null) {
                info.setCollectionInfo(AccessibilityCompat.collectionInfo(collectionInfo.rowCount, collectionInfo.columnCount, 0))
                return
            }
            val selectableChildren = ArrayList<SemanticsNode>()
            val groupConfig = node.config()
            // Only a node marked as a selectable group is scanned; other nodes end with an empty
            // list and receive no collection info at all.
            if (groupConfig.props.get(SemanticsProperties.selectableGroup) != null) {
                val children = SemanticsNode.childrenOf(4, node)
                val size = children.size
                for (index in 0 until size) {
                    val child = children[index] as SemanticsNode
                    val childConfig = child.config()
                    if (childConfig.props.containsKey(SemanticsProperties.selected)) {
                        selectableChildren.add(child)
                    }
                }
            }
            if (!selectableChildren.isEmpty()) {
                val horizontal = isHorizontallyArranged(selectableChildren)
                // Horizontal children form one row with n columns, otherwise n rows with one
                // column. Example: three side-by-side radio options give 1 by 3.
                info.setCollectionInfo(
                    AccessibilityCompat.collectionInfo(
                        if (horizontal) 1 else selectableChildren.size,
                        if (horizontal) selectableChildren.size else 1,
                        0
                    )
                )
            }
        }

        // A switch row with a title, an optional new badge and a two-line-capable description,
        // laid out as a switch followed by a weighted text column. Change bits are title (4/2),
        // description (256/128), checked (2048/1024), isNew (16384/8192) and onCheckedChange
        // (131072/65536).
        @JvmStatic
        fun SettingSwitchRow(
            title: String,
            tag: String,
            description: String,
            checked: Boolean,
            isNew: Boolean,
            onCheckedChange: Function1<Any?, Unit>,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-708240343)
            val dirty = changed or (if (composerImpl.changed(title)) 4 else 2) or (if (composerImpl.changed(description)) 256 else 128) or
                (if (composerImpl.changed(checked)) 2048 else 1024) or (if (composerImpl.changed(isNew)) 16384 else 8192) or
                (if (composerImpl.changedInstance(onCheckedChange)) 131072 else 65536)
            // 0x12493 keeps bit 0 and the low bit of six slots, and 74898 is that mask minus bit
            // 0. The tag slot's 0x10 bit comes only from the caller, which is why callers pass 48.
            if (composerImpl.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
                val remembered = composerImpl.rememberedValue()
                val emptyKey = ComposerKeys.Empty
                // checkedState is seeded from checked only on the first composition. A later
                // checked value from the caller does not reset it, so the switch keeps showing the
                // local state.
                val checkedState = (if (remembered === emptyKey) StringFormatter.rememberMutableState(checked, composerImpl) else remembered) as MutableState
                val spacingLocal = SpacingLocals.localSpacing
                val verticalPadding = (composerImpl.consume(spacingLocal) as Spacing).horizontalPadding
                val modifierRoot = Modifiers.Empty
                val rowModifier = Paddings.symmetricPadding(modifierRoot, 0.0f, verticalPadding, 1)
                val centerVertically = Alignment.CenterVertically
                val startArrangement = Arrangements.start
                val rowPolicy = Rows.rowMeasurePolicy(startArrangement, centerVertically, composerImpl, 48)
                val keyHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(composerImpl, rowModifier)
                val constructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Effects.set(composerImpl, rowPolicy, setMeasurePolicy)
                val setResolvedLocals = ComposeUiNode.setResolvedLocals
                Effects.set(composerImpl, localMap, setResolvedLocals)
                val boxedKeyHash: Int? = keyHash
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                Effects.set(composerImpl, boxedKeyHash, setCompositeKeyHash)
                val finishNode = ComposeUiNode.finishNode
                Effects.runNodeAction(composerImpl, finishNode)
                val setModifier = ComposeUiNode.SetModifier
                Effects.set(composerImpl, materialized, setModifier)
                val isChecked = checkedState.value as Boolean
                // Rebuilt when onCheckedChange's slot reads 131072, meaning changed. checkedState
                // is the same object for the life of the row, so it needs no check.
                val changeInvalid = (dirty and 0x70000) == 131072
                var onChange = composerImpl.rememberedValue()
                if (changeInvalid || onChange === emptyKey) {
                    onChange = StateToggle(6, checkedState, onCheckedChange)
                    composerImpl.updateRememberedValue(onChange)
                }
                // (dirty shl 3) and 0x70 moves the title's slot into the switch's second-parameter
                // slot, where the title is passed.
                Switches.settingSwitch(
                    null, title, isChecked, onChange as Function1<Any?, Unit>, false, false, tag, composerImpl,
                    ((dirty shl 3) and 0x70) or 0x180000, 49
                )
                val weight = 1.0f
                if (!(1.0f > 0.0)) {
                    Preconditions.requireArgument("invalid weight; must be greater than zero")
                }
                val textColumnModifier = Paddings.padding(
                    WeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                    (composerImpl.consume(spacingLocal) as Spacing).itemSpacing, 0.0f, 0.0f, 0.0f, 14
                )
                // The semantics lambda has no inputs, so it is created once and never rebuilt.
                var semanticsValue = composerImpl.rememberedValue()
                if (semanticsValue === emptyKey) {
                    semanticsValue = SemanticsLambda(8)
                    composerImpl.updateRememberedValue(semanticsValue)
                }
                // The weighted text column takes the remaining row width after the switch, with
                // itemSpacing as its leading padding.
                val semanticsModifier = SemanticsModifiers.semantics(textColumnModifier, true, semanticsValue as Function1<Any?, Unit>)
                val columnPolicy = Columns.columnMeasurePolicy(Arrangements.top, Alignment.Start, composerImpl, 0)
                val columnKeyHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                val columnLocalMap = composerImpl.currentCompositionLocalMap
                val columnMaterialized = ModifierMaterializer.materialize(composerImpl, semanticsModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Effects.set(composerImpl, columnPolicy, setMeasurePolicy)
                Effects.set(composerImpl, columnLocalMap, setResolvedLocals)
                CommonUtils.applyKeyHash(columnKeyHash, composerImpl, setCompositeKeyHash, composerImpl, finishNode)
                Effects.set(composerImpl, columnMaterialized, setModifier)
                val titleRowPolicy = Rows.rowMeasurePolicy(startArrangement, centerVertically, composerImpl, 48)
                val titleKeyHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                val titleLocalMap = composerImpl.currentCompositionLocalMap
                val titleMaterialized = ModifierMaterializer.materialize(composerImpl, modifierRoot)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Effects.set(composerImpl, titleRowPolicy, setMeasurePolicy)
                Effects.set(composerImpl, titleLocalMap, setResolvedLocals)
                CommonUtils.applyKeyHash(titleKeyHash, composerImpl, setCompositeKeyHash, composerImpl, finishNode)
                Effects.set(composerImpl, titleMaterialized, setModifier)
                val typographyLocal = TypographyLocals.localTypography
                val titleStyle = (composerImpl.consume(typographyLocal) as Typography).bodyStyle
                val colorsLocal = ColorLocals.localColors
                val titleColor = (composerImpl.consume(colorsLocal) as ColorScheme).primaryText()
                if (!(1.0f > 0.0)) {
                    Preconditions.requireArgument("invalid weight; must be greater than zero")
                }
                TextComposable.text(
                    title, WeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, false), titleColor, null, 0L, null, 0L,
                    null, null, 0L, 2, false, 1, 0, null, titleStyle, composerImpl, dirty and 0xe, 24960, 110584
                )
                // When isNew is set, a separator and an accent-coloured new label follow the title
                // inside the title row. The other branch opens an empty group under a different
                // key.
                if (isNew) {
                    composerImpl.startReplaceGroup(-590433379)
                    ContextHelper.separator(
                        null, null, 0L, Paddings.paddingValuesOf((composerImpl.consume(spacingLocal) as Spacing).badgePadding, 0.0f, 2),
                        composerImpl, 0, 7
                    )
                    val newLabel = com.bumptech.glide.f_2.a0(composerImpl, R.string.new_label)
                    val badgeStyle = (composerImpl.consume(typographyLocal) as Typography).bodyStyle
                    TextComposable.text(
                        newLabel, null, (composerImpl.consume(colorsLocal) as ColorScheme).accentText(), null, 0L, null, 0L, null, null,
                        0L, 0, false, 1, 0, null, badgeStyle, composerImpl, 0, 24576, 114682
                    )
                } else {
                    composerImpl.startReplaceGroup(-600665673)
                }
                composerImpl.endReplaceGroup()
                // Closes the title row, so the description below lands in the text column under
                // the title.
                composerImpl.endNode()
                val descriptionStyle = (composerImpl.consume(typographyLocal) as Typography).captionStyle
                TextComposable.text(
                    description, null, (composerImpl.consume(colorsLocal) as ColorScheme).mutedText(), null, 0L, null, 0L, null, null, 0L,
                    2, false, 2, 0, null, descriptionStyle, composerImpl, (dirty shr 6) and 0xe, 24960, 110586
                )
                // Closes the text column and then the outer row, the reverse of the order they
                // were opened in.
                composerImpl.endNode()
                composerImpl.endNode()
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(SwitchRowRestart(title, tag, description, checked, isNew, onCheckedChange, changed))
            }
        }

        // Gives a selectable node its row or column index among the selectable siblings of its
        // parent. This applies only when the parent is a selectable group with no collection info,
        // or with info whose counts are not negative.
        @JvmStatic
        fun populateCollectionItemInfo(node: SemanticsNode, info: AccessibilityNode) {
            val config = node.config()
            if (config.props.get(SemanticsProperties.collectionItemInfo) != null) {
                throw ClassCastException()
            }
            // A node without a parent receives no item info.
            val parent = node.parent()
            if (parent != null) {
                val parentConfig = parent.config()
                if (parentConfig.props.get(SemanticsProperties.selectableGroup) != null) {
                    val collectionConfig = parent.config()
                    val collectionInfo = collectionConfig.props.get(SemanticsProperties.collectionInfo) as CollectionInfo?
                    if (collectionInfo == null || collectionInfo.rowCount >= 0 && collectionInfo.columnCount >= 0) {
                        val nodeConfig = node.config()
                        if (nodeConfig.props.containsKey(SemanticsProperties.selected)) {
                            val selectableSiblings = ArrayList<SemanticsNode>()
                            val siblings = SemanticsNode.childrenOf(4, parent)
                            val size = siblings.size
                            var position = 0
                            for (index in 0 until size) {
                                val sibling = siblings[index] as SemanticsNode
                                val siblingConfig = sibling.config()
                                if (siblingConfig.props.containsKey(SemanticsProperties.selected)) {
                                    selectableSiblings.add(sibling)
                                    // The position counts selectable siblings placed earlier in
                                    // layout order; the node itself is never counted. Example:
                                    // with three vertically stacked radio siblings and the node
                                    // placed second, the position is 1.
                                    if (sibling.layoutNode.placeOrder() < node.layoutNode.placeOrder()) {
                                        position++
                                    }
                                }
                            }
                            if (!selectableSiblings.isEmpty()) {
                                val horizontal = isHorizontallyArranged(selectableSiblings)
                                // The position goes on the axis the siblings spread along.
                                // Vertically stacked siblings give row 1, column 0 for the
                                // example, and side by side they give row 0, column 1.
                                val rowIndex = if (horizontal) 0 else position
                                val columnIndex = if (horizontal) position else 0
                                val selectedConfig = node.config()
                                // A selected entry whose value is null is reported as not
                                // selected.
                                val selected = selectedConfig.props.get(SemanticsProperties.selected)
                                info.setCollectionItemInfo(
                                    AccessibilityCompat.collectionItemInfo(
                                        rowIndex, 1, columnIndex, 1, false, (selected ?: false) as Boolean
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

        // Wraps the today settings content in a settings scaffold titled with the today string.
        // Its back action is a remembered adapter that raises an event through handleEvent.
        @JvmStatic
        fun TodaySettingsScreen(modifier: Modifier, handleEvent: Function1<Any?, Unit>, viewItem: GalleVanViewItem, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-202410006)
            // The first slot is forced to 6 rather than compared, which supplies bit 2 so the 0x93
            // compared with 146 skip check can pass when handleEvent and viewItem are unchanged.
            val dirty = changed or 6 or (if (composerImpl.changedInstance(handleEvent)) 32 else 16) or
                (if (composerImpl.changed(viewItem)) 256 else 128)
            val resolvedModifier: Modifier
            if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val title = com.bumptech.glide.f_2.a0(composerImpl, R.string.today)
                val eventChanged = (dirty and 0x70) == 32
                var onBack = composerImpl.rememberedValue()
                if (eventChanged || onBack === ComposerKeys.Empty) {
                    onBack = ScreenEventAdapter(handleEvent, 20)
                    composerImpl.updateRememberedValue(onBack)
                }
                val onBackClick = onBack as Function0<Unit>
                // The content lambda is remembered under a fixed key and built from viewItem and
                // handleEvent.
                val content = ComposableLambdas.rememberLambda(1463113171, ComposerImplAlias(14, viewItem, handleEvent), composerImpl)
                val modifierRoot = Modifiers.Empty
                Screens.settingsScaffold(modifierRoot, title, 0L, null, onBackClick, null, content, composerImpl, 1572870, 44)
                resolvedModifier = modifierRoot
            } else {
                composerImpl.skipToGroupEnd()
                resolvedModifier = modifier
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ViewRestart(resolvedModifier, changed, handleEvent, viewItem, 10))
            }
        }

        // Aligns the icon button's interaction flags with its listeners. A click listener or a
        // long-click listener makes it focusable.
        @JvmStatic
        fun updateIconAccessibility(button: CheckableImageButton, listener: View.OnLongClickListener?) {
            val hasOnClickListeners = button.hasOnClickListeners()
            var focusable = false
            val hasLongClick: Boolean = listener != null
            // Example: a button with no click listener and a long-click listener is focusable and
            // long-clickable but neither clickable nor pressable.
            if (hasOnClickListeners || hasLongClick) {
                focusable = true
            }
            button.setFocusable(focusable)
            button.setClickable(hasOnClickListeners)
            button.setPressable(hasOnClickListeners)
            button.setLongClickable(hasLongClick)
            // 1 and 2 are the platform's importance values for yes and no, so a button that cannot
            // take focus is hidden from accessibility services.
            button.setImportantForAccessibility(if (!focusable) 2 else 1)
        }

        // A column containing leading spacing, a clickable section header with an icon, section
        // spacing, the pinned list and trailing spacing.
        @JvmStatic
        fun PinnedSection(
            onHeaderClick: Function0<Unit>,
            onEmptyAction: Function0<Unit>,
            onItemClick: Function1<Any?, Unit>,
            onItemMenu: Function1<Any?, Unit>,
            viewItem: PinnedViewItem,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-633567156)
            // Five slots, all compared here: onHeaderClick (4/2), onEmptyAction (32/16),
            // onItemClick (256/128), onItemMenu (2048/1024) and viewItem (16384/8192). The skip
            // check is 0x2493 compared with 9362.
            val dirty = changed or (if (composerImpl.changedInstance(onHeaderClick)) 4 else 2) or
                (if (composerImpl.changedInstance(onEmptyAction)) 32 else 16) or
                (if (composerImpl.changedInstance(onItemClick)) 256 else 128) or
                (if (composerImpl.changedInstance(onItemMenu)) 2048 else 1024) or
                (if (composerImpl.changed(viewItem)) 16384 else 8192)
            if (composerImpl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                val columnPolicy = Columns.columnMeasurePolicy(Arrangements.top, Alignment.Start, composerImpl, 0)
                val keyHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                val localMap = composerImpl.currentCompositionLocalMap
                val modifierRoot = Modifiers.Empty
                val materialized = ModifierMaterializer.materialize(composerImpl, modifierRoot)
                val constructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Effects.set(composerImpl, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Effects.set(composerImpl, localMap, ComposeUiNode.setResolvedLocals)
                Effects.set(composerImpl, keyHash, ComposeUiNode.SetCompositeKeyHash)
                Effects.runNodeAction(composerImpl, ComposeUiNode.finishNode)
                Effects.set(composerImpl, materialized, ComposeUiNode.SetModifier)
                val spacingLocal = SpacingLocals.localSpacing
                Paddings.spacer(composerImpl, SizeModifiers.size(modifierRoot, (composerImpl.consume(spacingLocal) as Spacing).horizontalPadding))
                val title = viewItem.title
                val iconSize = IconSizes.Medium
                // ((dirty shl 3) and 0x70) moves onHeaderClick's slot into the header's
                // second-parameter slot, where onHeaderClick is passed.
                Headers.sectionHeader(
                    null, onHeaderClick, title, false,
                    ComposableLambdas.rememberLambda(-973107379, HeaderIcon(7, onHeaderClick), composerImpl), null, iconSize,
                    false, false, null, composerImpl, ((dirty shl 3) and 0x70) or 0x186000, 937
                )
                Paddings.spacer(composerImpl, SizeModifiers.size(modifierRoot, (composerImpl.consume(spacingLocal) as Spacing).sectionSpacing))
                // (dirty shr 3) and 0x1ffe drops onHeaderClick's slot and bit 0 and moves the
                // other four slots down one position each, matching PinnedList's parameter order.
                // PinnedList then uses these states instead of asking the composer again.
                PinnedList(onEmptyAction, onItemClick, onItemMenu, viewItem, composerImpl, (dirty shr 3) and 0x1ffe)
                Paddings.spacer(composerImpl, SizeModifiers.size(modifierRoot, (composerImpl.consume(spacingLocal) as Spacing).horizontalPadding))
                composerImpl.endNode()
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(PinnedSectionRestart(changed, 6, onHeaderClick, onEmptyAction, onItemClick, onItemMenu, viewItem))
            }
        }

        // Moves the cursor past a field without reading its value. Example: header 0x00100007
        // skips 16 bytes, and an extended header skips by the size int that follows it.
        @JvmStatic
        fun skipField(parcel: Parcel, header: Int) {
            val fieldSize = readFieldSize(parcel, header)
            parcel.setDataPosition(parcel.dataPosition() + fieldSize)
        }

        // Applies a tint and tint mode to the button's own mutated drawable. A stateful tint is
        // frozen to the colour for the combined layout and button state, exactly as in
        // refreshIconTint.
        @JvmStatic
        fun applyIconTint(layout: TextInputLayout, button: CheckableImageButton, tint: ColorStateList?, mode: PorterDuff.Mode?) {
            var drawable: Drawable? = button.drawable
            if (drawable != null) {
                val mutated: Drawable = drawable.mutate()
                drawable = mutated
                if (tint != null && tint.isStateful) {
                    val layoutState = layout.drawableState
                    val buttonState = button.drawableState
                    val layoutLength = layoutState.size
                    val mergedState = Arrays.copyOf(layoutState, layoutState.size + buttonState.size)
                    System.arraycopy(buttonState, 0, mergedState, layoutLength, buttonState.size)
                    mutated.setTintList(ColorStateList.valueOf(tint.getColorForState(mergedState, tint.defaultColor)))
                } else {
                    // A non-stateful tint is applied as given; a null tint is passed to
                    // setTintList as null.
                    mutated.setTintList(tint)
                }
                // A null mode leaves the drawable's current tint mode as it is.
                if (mode != null) {
                    mutated.setTintMode(mode)
                }
            }
            // The drawable is set again only when mutate returned a different instance; with no
            // drawable, both sides are null and nothing is set.
            if (button.drawable !== drawable) {
                button.setImageDrawable(drawable)
            }
        }

        // Converts a collection of numbers to an IntArray.
        @JvmStatic
        fun collectionToIntArray(collection: Collection<*>): IntArray {
            // Fast path: the backing range start until end is copied, so the result does not share
            // storage with the list.
            if (collection is IntArrayList) {
                return Arrays.copyOfRange(collection.array, collection.start, collection.end)
            }
            val elements = collection.toTypedArray()
            val length = elements.size
            val result = IntArray(length)
            for (index in 0 until length) {
                val element = elements[index]
                // A null element fails checkNotNull with IllegalStateException, and a non-Number
                // fails the cast. Number.toInt truncates, so 2.9 becomes 2.
                result[index] = (checkNotNull(element) as Number).toInt()
            }
            return result
        }

        @JvmStatic
        fun asIntList(vararg values: Int): List<*> {
            // An empty call returns the shared empty list rather than a new IntArrayList.
            if (values.size == 0) {
                return Collections.EMPTY_LIST
            }
            return IntArrayList(0, values.size, values)
        }

        /** Builds a config; [mask] marks which of the optional arguments take their defaults. */
        @JvmStatic
        fun createConfig(config: ContentCardsConfig, prettyPrint: Boolean, option: QueryOption?, mask: Int): QueryConfig {
            // Example: mask 5 sets bits 1 and 4, so prettyPrint becomes false and the option is
            // dropped while the second QueryConfig argument stays true. Mask 2 alone turns that
            // argument false and keeps both caller values.
            val resolvedPrettyPrint = if ((mask and 1) != 0) false else prettyPrint
            val logUnknown = (mask and 2) == 0
            var resolvedOption = option
            if ((mask and 4) != 0) {
                resolvedOption = null
            }
            // A null option yields a null set, not an empty one.
            val options: Set<QueryOption>? = if (resolvedOption != null) setOf(resolvedOption) else null
            return QueryConfig(config, logUnknown, resolvedPrettyPrint, options, 34)
        }

        // Leaves the value unchanged unless boxing is requested. In that case a primitive JVM type
        // with a known primitive becomes the object type of its wrapper class, built from the
        // wrapper's qualified name. With needBoxing true the argument must be a JvmType, or the
        // cast throws ClassCastException.
        @JvmStatic
        fun convertLeftToNative(possiblyPrimitiveType: Any, needBoxing: Boolean): Any {
            var result = possiblyPrimitiveType
            if (needBoxing) {
                result = result as JvmType
                // Non-primitive types, and primitive types whose primitive is null, pass through
                // unchanged even when boxing is requested.
                if (result is PrimitiveJvmType) {
                    val primitive = result.primitive
                    if (primitive != null) {
                        val internalName = JvmClassName.byFqNameWithoutInnerClasses(primitive.wrapperFqName()).internalName()
                        result = JvmTypeFactory.createObjectType(internalName)
                    }
                }
            }
            return result
        }

        // Maps by declaration position: ordinals 0, 1 and 2 give None, Small and Large. Any other
        // ordinal throws NoWhenBranchMatchedException, so a new SizePreset constant needs a branch
        // here.
        @JvmStatic
        fun SizePreset.mapToSize(): CardSize {
            return when (ordinal) {
                0 -> CardSize.None
                1 -> CardSize.Small
                2 -> CardSize.Large
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Sizes 0 and 1 use compact library forms. Larger lists are copied before wrapping, so
        // later changes to the source list do not show through.
        @JvmStatic
        fun <T> toUnmodifiableList(list: List<T>): List<T> {
            return when (list.size) {
                0 -> emptyList()
                // The singleton holds the element itself, not the source list, so it is also
                // unaffected by later changes to the source.
                1 -> Collections.singletonList(list.first())
                else -> Collections.unmodifiableList(ArrayList(list))
            }
        }

        // Same size split as toUnmodifiableList. The LinkedHashMap copy keeps the source's
        // iteration order, and later changes to the source map do not show through.
        @JvmStatic
        fun <K, V> toUnmodifiableMap(map: Map<K, V>): Map<K, V> {
            return when (map.size) {
                0 -> emptyMap()
                1 -> {
                    val entry = map.entries.first()
                    Collections.singletonMap(entry.key, entry.value)
                }
                else -> Collections.unmodifiableMap(LinkedHashMap(map))
            }
        }

        /** Sums the distances between neighbouring nodes and reports whether they spread more along x than along y. */
        @JvmStatic
        fun isHorizontallyArranged(nodes: ArrayList<*>): Boolean {
            // Fewer than two nodes count as horizontal. Example: top-left corners (0,0), (100,0)
            // and (200,5) give steps (100,0) and (100,5), totalling x 200 and y 5, so the result
            // is true. Equal totals give false, because the test is strictly y < x.
            if (nodes.size >= 2) {
                val deltas: List<*>
                if (nodes.size <= 1) {
                    deltas = emptyList<Any>()
                } else {
                    val steps = ArrayList<Offset>()
                    var previous = nodes[0]
                    val lastIndex = nodes.lastIndex
                    var index = 0
                    while (index < lastIndex) {
                        index++
                        val current = nodes[index]
                        val currentNode = current as SemanticsNode
                        val previousNode = previous as SemanticsNode
                        // The top-left offset packs x in the high 32 bits and y in the low 32, the
                        // same layout packFloats produces; shr 32 and the 0xffffffff mask recover
                        // the two floats.
                        val dx = Math.abs(
                            Float.fromBits((previousNode.bounds().topLeft() shr 32).toInt()) -
                                Float.fromBits((currentNode.bounds().topLeft() shr 32).toInt())
                        )
                        val dy = Math.abs(
                            Float.fromBits((previousNode.bounds().topLeft() and 0xffffffffL).toInt()) -
                                Float.fromBits((currentNode.bounds().topLeft() and 0xffffffffL).toInt())
                        )
                        // Absolute differences are stored so that steps in opposite directions add
                        // up instead of cancelling out.
                        val packed = (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL)
                        steps.add(Offset(packed))
                        previous = current
                    }
                    deltas = steps
                }
                val total: Long
                if (deltas.size == 1) {
                    total = (deltas.first() as Offset).packedValue
                } else {
                    if (deltas.isEmpty()) {
                        ErrorHelpers.throwUnsupported("Empty collection can't be reduced.")
                    }
                    var accumulator = deltas.first()
                    val lastIndex = deltas.lastIndex
                    if (1 <= lastIndex) {
                        var index = 1
                        while (true) {
                            val next = (deltas[index] as Offset).packedValue
                            val sum = Offset.plus((accumulator as Offset).packedValue, next)
                            accumulator = Offset(sum)
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                    total = (accumulator as Offset).packedValue
                }
                val totalX = Float.fromBits((total shr 32).toInt())
                // If the summed y distance is not strictly below the summed x distance, the nodes
                // are treated as vertical.
                if (!(Float.fromBits((0xffffffffL and total).toInt()) < totalX)) {
                    return false
                }
            }
            return true
        }

        // A FixedLimit returns its own value. Otherwise the mode's ordinal picks an extreme: 0
        // gives Int.MIN_VALUE and 1 gives Int.MAX_VALUE, and any other ordinal throws
        // NoWhenBranchMatchedException.
        @JvmStatic
        fun resolveLimit(limit: SizeLimit, mode: Int): Int {
            if (limit is FixedLimit) {
                return limit.value
            }
            return when (Ordinals.ordinalOf(mode)) {
                0 -> Int.MIN_VALUE
                1 -> Int.MAX_VALUE
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Runs the callable once and returns the scheduler it produces. A null result fails
        // requireNonNull. That failure, or any throwable from call, goes to wrapOrThrow, and
        // whatever it returns is thrown.
        @JvmStatic
        fun callRequireNonNull(callable: Callable<*>): RxScheduler {
            try {
                val result = callable.call()
                ObjectChecks.requireNonNull(result, "Scheduler Callable result can't be null")
                return result as RxScheduler
            } catch (e: Throwable) {
                throw ExceptionWrapping.wrapOrThrow(e)
            }
        }

        // Parses an optional minus sign followed by decimal digits into an Int, returning null on
        // bad input. Examples: "-2147483648" gives Int.MIN_VALUE, while "2147483648" parses as a
        // Long but does not fit an Int and gives null. "" and "-" give null.
        @JvmStatic
        fun parseIntegerOrNull(s: String): Int? {
            val parsed: Long? = run {
                if (s.isEmpty()) {
                    return@run null
                }
                // Only a leading minus is treated as a sign; digits start right after it, and a
                // lone "-" has no digits.
                val start = if (s[0] == '-') 1 else 0
                if (start == s.length) {
                    return@run null
                }
                var index = start + 1
                val first = s[start]
                // Characters at or above 0x80 count as invalid without a table lookup, so the
                // table is indexed only by ASCII codes.
                val firstDigit: Int = if (first < '\u0080') Digits.table[first.code].toInt() else -1
                if (firstDigit < 0 || firstDigit >= 10) {
                    return@run null
                }
                // Accumulates negatively so that Long.MIN_VALUE stays representable
                var accumulator = -firstDigit.toLong()
                val radix = 10L
                // limit is the most negative value that can still be multiplied by 10 without
                // overflowing.
                val limit = Long.MIN_VALUE / radix
                while (index < s.length) {
                    val c = s[index]
                    index++
                    val digit: Int = if (c < '\u0080') Digits.table[c.code].toInt() else -1
                    // accumulator < limit means multiplying by 10 would overflow, so the input is
                    // rejected before the multiplication.
                    if (digit < 0 || digit >= 10 || accumulator < limit) {
                        return@run null
                    }
                    val scaled = accumulator * radix
                    // Rejects a product that cannot absorb the next digit. Example: after
                    // -922337203685477580, digit 9 fails because subtracting it would pass
                    // Long.MIN_VALUE, while digit 8 reaches Long.MIN_VALUE exactly.
                    if (scaled < digit + Long.MIN_VALUE) {
                        return@run null
                    }
                    accumulator = scaled - digit
                }
                // A negative input keeps the accumulated negative value. A positive input is
                // negated, except for Long.MIN_VALUE, which has no positive counterpart and gives
                // null.
                if (start != 0) {
                    accumulator
                } else if (accumulator == Long.MIN_VALUE) {
                    null
                } else {
                    -accumulator
                }
            }
            // The round trip through Int rejects any parsed Long outside the Int range.
            if (parsed != null && parsed == parsed.toInt().toLong()) {
                return parsed.toInt()
            }
            return null
        }

        // Round-trips the value through Int and passes the comparison to checkArgument, with the
        // original value for the message. Example: 5_000_000_000L truncates to 705032704, so the
        // check receives false.
        @JvmStatic
        fun toIntChecked(value: Long): Int {
            val result = value.toInt()
            Checks.checkArgument("Out of range: %s", value, result.toLong() == value)
            return result
        }

        // A button that is not focusable gets a null tooltip, whatever text is passed.
        @JvmStatic
        fun setTooltipIfFocusable(button: CheckableImageButton, text: CharSequence?) {
            button.setTooltipText(if (!button.isFocusable) null else text)
        }

        // Reads the object header int and its size, and returns the absolute end position that
        // checkReadEnd later compares against. The size is read before the tag is checked, so an
        // extended size int is consumed even when the tag turns out to be wrong.
        @JvmStatic
        fun readObjectHeader(parcel: Parcel): Int {
            val header = parcel.readInt()
            val fieldSize = readFieldSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            // The low 16 bits must equal 0x4f45; any other tag throws, with the full header in hex
            // in the message.
            if ((header and 0xffff) != 0x4f45) {
                val message = "Expected object header. Got 0x".concat(Integer.toHexString(header).toString())
                throw ParcelParseException(message, parcel)
            }
            val end = fieldSize + dataPosition
            // end < dataPosition catches a negative size or an int overflow. end > dataSize
            // rejects an object running past the parcel. Example: start 40 and size 24 give end
            // 64, which needs a dataSize of at least 64.
            if (end < dataPosition || end > parcel.dataSize()) {
                val capacity = dataPosition.toString().length + 32 + end.toString().length
                val message = StringBuilder(capacity).append("Size read is invalid start=").append(dataPosition).append(" end=")
                    .append(end).toString()
                throw ParcelParseException(message, parcel)
            }
            return end
        }

        // Values 0 to 3 and 5 and 6 map to the named scale types. 4, and every other value
        // including negatives, falls back to CENTER.
        @JvmStatic
        fun scaleTypeFor(type: Int): ImageView.ScaleType {
            return when (type) {
                0 -> ImageView.ScaleType.FIT_XY
                1 -> ImageView.ScaleType.FIT_START
                2 -> ImageView.ScaleType.FIT_CENTER
                3 -> ImageView.ScaleType.FIT_END
                5 -> ImageView.ScaleType.CENTER_CROP
                6 -> ImageView.ScaleType.CENTER_INSIDE
                else -> ImageView.ScaleType.CENTER
            }
        }

        // Runs a reflective check and logs errorMessage under the ReflectionGuard tag when it
        // returns false.
        @JvmStatic
        fun runReflectionGuard(errorMessage: String, block: () -> Boolean): Boolean =
            try {
                // The block's result is returned as is, after logging when it is false.
                // ClassNotFound, NoSuchMethod and NoSuchField exceptions are logged with a prefix
                // and turn into false, while any other exception propagates to the caller.
                block().also { ok ->
                    if (!ok) Log.e("ReflectionGuard", errorMessage)
                }
            } catch (_: ClassNotFoundException) {
                Log.e("ReflectionGuard", "ClassNotFound: $errorMessage")
                false
            } catch (_: NoSuchMethodException) {
                Log.e("ReflectionGuard", "NoSuchMethod: $errorMessage")
                false
            } catch (_: NoSuchFieldException) {
                Log.e("ReflectionGuard", "NoSuchField: $errorMessage")
                false
            }
    }
}
