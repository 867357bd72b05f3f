// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.sync.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import anim.Composition
import anim.ImageAsset
import animutil.BitmapUtils
import animutil.Logs
import callback.ProgressListener
import com.google.android.gms.internal.measurement.gc_2
import device.DeviceChecks
import dialog.DialogRouteNavigator
import display.DisplayCallback
import display.DisplayState
import errors.NoBranchException
import events.EventRepository
import focus.FocusHandle
import fonts.FontSpec
import gesture.GestureState
import gesture.GestureTask
import hints.Hints
import io.ktor.utils.io.s_2
import java.io.File
import java.io.IOException
import webbridge.TypedValue
import jsonformat.JsonFormat
import jsonformat.SequenceMode
import jsonio.JsonCodec
import jsonparse.PlainValueIterator
import jsonparse.ReaderLexer
import jsonparse.WrappedValueIterator
import kotlin.collections.a0_2
import kotlin.collections.d1_2
import kotlin.collections.m0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.text.StringsKt
import launcher.Launcher
import links.LinkRouter
import lookup.SerializerLookup
import matching.Matcher
import nav.RouteController
import nav.RouteEntry
import node.InputNode
import once.OnceFlag
import org.json.JSONArray
import org.json.JSONObject
import output.OutputWriter
import overlay.OverlayController
import picker.SelectionRange
import picker.SelectionState
import prefs.MutablePrefs
import prefs.PrefKey
import prefs.Prefs
import query.QueryItem
import reader.StreamReader
import request.LaunchRequest
import sdk.ReportTask
import sdk.SdkReporter
import seq.IteratorSequence
import seq.Sequences
import serial.SerialStrategy
import sheet.SheetState
import snapshot.SnapshotList
import state.IntValue
import state.LongValue
import state.MutableValue
import state.ReadOnlyValue
import status.StatusInfo
import store.KeyBuilder
import store.StoreKeys
import tasks.TaskScope
import tasks.TaskStart
import tasks.Tasks
import text.Strings
import typeinfo.TypeToken
import typemap.TypeMapper
import viewer.ModeChange
import viewer.ViewerModel

/**
 * Runs one of nineteen small coroutine bodies chosen by caseId, covering UI state updates, asset
 * bitmap loading, JSON encoding and streaming, preference writes and splitting stored event files.
 * Each instance holds its inputs in receiver, value and extra, and the branch for caseId casts
 * them to the types it needs. A caller hands the block to coroutine machinery or calls invoke,
 * which goes through create to make a fresh copy and then runs invokeSuspend once with a Unit
 * result. No branch suspends, so each finishes in one call and returns Unit or a computed value
 * such as a Boolean, a prefs object or a sequence.
 */
class SuspendBlock(
    var receiver: Any?,
    val value: Any?,
    val extra: Any?,
    completion: Continuation<Any?>?,
    val caseId: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

  /**
   * Leaves receiver null, so this form suits the blocks whose receiver create fills in from its
   * argument.
   */
  constructor(
      caseId: Int,
      value: Any?,
      extra: Any?,
      completion: Continuation<Any?>?
  ) : this(null, value, extra, completion, caseId)

  // Only some blocks take their receiver from the argument; the others keep the captured one.
  override fun create(receiver: Any?, completion: Continuation<*>): Continuation<Unit> =
      when (caseId) {
        // For these cases the receiver passed to create replaces the captured one; for example,
        // invoke(prefs, cont) on a case 11 block gives a copy whose receiver is prefs.
        8, 11, 12, 14 ->
            SuspendBlock(caseId, value, extra, completion as Continuation<Any?>).also {
              it.receiver = receiver
            }
        else -> SuspendBlock(this.receiver, value, extra, completion as Continuation<Any?>, caseId)
      } as Continuation<Unit>

  /**
   * Always builds a new instance before running, so the receiver set by create never leaks back
   * into this block.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? =
      (create(p1, p2 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success<Any?>(Unit))

  override fun invokeSuspend(result: Result<Any?>): Any? {
    val extraLocal = extra
    val valueLocal = value
    return when (this.caseId) {
      0 -> {
        // A failed result is rethrown here, before the branch touches any shared state.
        result.getOrThrow()
        (extraLocal as LongValue).update(System.currentTimeMillis())
        (receiver as Launcher).launch((valueLocal as LaunchRequest).input, null)
        Unit
      }
      1 -> {
        result.getOrThrow()
        // Marks each entry in the receiver's list complete unless it is still in progress or
        // appears in the extra snapshot list.
        val navigator = valueLocal as DialogRouteNavigator
        val entries = extraLocal as SnapshotList
        for (entry in (receiver as MutableValue).value as Iterable<RouteEntry>) {
          if (!(navigator.routeState().inProgress.state.value as List<*>).contains(entry) &&
              !entries.contains(entry)) {
            navigator.routeState().markComplete(entry)
          }
        }
        Unit
      }
      2 -> {
        result.getOrThrow()
        val family = (receiver as FontSpec).family
        // Reports only when a family was asked for and the resolved font in value is null.
        if (family != null && valueLocal == null) {
          val reporter = extraLocal as SdkReporter
          val message =
              "Font \"" +
                  family +
                  "\" not found. Make sure to place it in your main app package or in one of the provided packageNames during SDK initialization"
          Tasks.launch(reporter, null, null, ReportTask(reporter, message, null, 3), 3)
        }
        Unit
      }
      3 -> {
        result.getOrThrow()
        val sheet = receiver as SheetState
        // Pushes the current display state only when the sheet is visible and neither dragging nor
        // animating.
        if (sheet.isShown() && !sheet.dragging.value && !sheet.animating.value) {
          (valueLocal as ViewerModel).show((extraLocal as MutableValue).value as DisplayState)
        }
        Unit
      }
      4 -> {
        val display = valueLocal as DisplayState
        result.getOrThrow()
        // Sends the mode change only when the sheet is not animating and the display is active.
        if (!(receiver as SheetState).animating.value && display.active.value) {
          (extraLocal as ViewerModel).send(ModeChange(display.mode))
        }
        Unit
      }
      5 -> {
        val range = extraLocal as SelectionRange
        val selection = valueLocal as SelectionState
        result.getOrThrow()
        val flag = receiver as OnceFlag
        // Null counts as not done, so the first run only sets the flag and later runs copy the
        // range into the selection.
        if (flag.done == true) {
          selection.setStart(range.start())
          selection.setEnd(range.end())
        }
        flag.done = true
        Unit
      }
      6 -> {
        result.getOrThrow()
        // Assets that already hold a bitmap are skipped by both loading paths below.
        for (asset in ((receiver as Composition).images() as HashMap<*, ImageAsset>).values) {
          // Inline images are found through the checks against "data:" and "base64,", and the text
          // after the comma position from StringsKt.K is Base64-decoded.
          if (asset.bitmap == null && kotlin.text.s_2.t(asset.fileName, "data:", false) && StringsKt.L(asset.fileName, "base64,", 0, false, 6) > 0) {
            try {
              val bytes =
                  Base64.decode(
                      asset.fileName.substring(StringsKt.K(asset.fileName, ',', 0, 6) + 1),
                      0
                  )
              val options = BitmapFactory.Options()
              options.inScaled = true
              // With inScaled, BitmapFactory scales an image marked at density 160 to the device
              // density.
              options.inDensity = 160
              asset.bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
            } catch (e: IllegalArgumentException) {
              // A bad payload only logs, and the asset then falls through to the folder path if a
              // folder is set.
              Logs.warn("data URL did not have correct base64 format.", e)
            }
          }
          val context = valueLocal as Context
          val folder = extraLocal as String?
          if (asset.bitmap == null && folder != null) {
            val stream =
                try {
                  // The asset path is the folder prefix joined directly to the file name, so the
                  // folder needs its own trailing separator.
                  context.assets.open(folder + asset.fileName)
                } catch (e: IOException) {
                  Logs.warn("Unable to open asset.", e)
                  // An asset that cannot be opened is skipped, leaving its bitmap null.
                  continue
                }
            var bitmap: Bitmap? = null
            try {
              val options = BitmapFactory.Options()
              options.inScaled = true
              options.inDensity = 160
              bitmap = BitmapFactory.decodeStream(stream, null, options)
            } catch (e: IllegalArgumentException) {
              Logs.warn("Unable to decode image.", e)
            } finally {
              try {
                stream.close()
              } catch (e: IOException) {
                Logs.warn("Unable to close asset.", e)
              }
            }
            if (bitmap != null) {
              // Only bitmaps from the folder are resized to the asset's width and height; inline
              // images keep their decoded size.
              asset.bitmap = BitmapUtils.resize(bitmap, asset.width, asset.height)
            }
          }
        }
        Unit
      }
      7 -> {
        result.getOrThrow()
        (receiver as MutableValue).value =
            if ((extraLocal as MutableValue).value as Boolean) DeviceChecks.isSupported(valueLocal as Context) else false
        Unit
      }
      8 -> {
        val item = receiver as QueryItem
        result.getOrThrow()
        // Returns true when the matcher's index finds at least one match for the item's value
        // among the extra list.
        !(valueLocal as Matcher).index.find(extraLocal as List<*>, a0_2.c(item.value)).isEmpty()
      }
      9 -> {
        result.getOrThrow()
        // The hint is shown only while overlay settings are enabled.
        if ((receiver as OverlayController).settings.enabled) {
          Hints.show(extraLocal as String, valueLocal as View)
        }
        Unit
      }
      10 -> {
        result.getOrThrow()
        // The extra object is encoded with the serializer held by value, then written whole to the
        // receiver.
        val json = JsonCodec.DEFAULT.encode(extraLocal, (valueLocal as TypedValue).serializer as SerialStrategy)
        (receiver as OutputWriter).write(json)
        Unit
      }
      11 -> {
        result.getOrThrow()
        val prefs = receiver as Prefs
        val mutable = prefs.toMutablePrefs()
        val name = valueLocal as String
        val content = extraLocal as String
        val namesKey = StoreKeys.NAMES
        val stored = prefs.get(namesKey) as Set<*>?
        val names = d1_2.g(stored ?: m0_2.a, name)
        mutable.set(names, namesKey)
        val contentKey = KeyBuilder.keyFor(StoreKeys.ENTRY, name)
        mutable.set(content, contentKey)
        // The block's result is the updated prefs, which the caller receives as the new stored
        // state.
        mutable.toPrefs()
      }
      12 -> {
        result.getOrThrow()
        val scope = receiver as TaskScope
        val start = TaskStart.UNDISPATCHED
        val node = valueLocal as InputNode
        val state = extraLocal as GestureState
        // Two gesture tasks that differ only in their last argument start undispatched on the
        // receiver scope; the block returns the second launch's result.
        Tasks.launch(scope, null, start, GestureTask(node, state, null, 1), 1)
        Tasks.launch(scope, null, start, GestureTask(node, state, null, 2), 1)
      }
      13 -> {
        val wasActive = valueLocal as MutableValue
        result.getOrThrow()
        val info = (receiver as MutableValue).value as StatusInfo
        // Releases focus only on an active-to-inactive change; for statuses active, inactive,
        // inactive the handle is released once.
        if (info.active) {
          wasActive.value = true
        } else if (wasActive.value as Boolean) {
          FocusHandle.release(extraLocal as FocusHandle)
          wasActive.value = false
        }
        Unit
      }
      14 -> {
        result.getOrThrow()
        val prefs = receiver as MutablePrefs
        val key = valueLocal as PrefKey
        prefs.put(extraLocal as Long, key)
        Unit
      }
      15 -> {
        result.getOrThrow()
        val current = valueLocal as IntValue
        // The listener hears nothing while the count is zero or less.
        if (current.read() > 0) {
          val listener = receiver as ProgressListener?
          if (listener != null) {
            val count = current.read()
            val boxed = Integer(count)
            val otherCount = (extraLocal as IntValue).read()
            // The first argument is always false, followed by the current count and the count held
            // in extra.
            listener.invoke(false, boxed, Integer(otherCount))
          }
        }
        Unit
      }
      16 -> {
        result.getOrThrow()
        val channel = receiver as s_2
        // Reads the channel through a stream adapter so the JSON lexer can pull characters from
        // it.
        val stream = gc_2(3, channel)
        val type = TypeMapper.map(valueLocal as TypeToken)
        val format = extraLocal as JsonFormat
        val deserializer = SerializerLookup.find(format.module, type) as SerialStrategy
        val reader = StreamReader(stream)
        val lexer = ReaderLexer(reader, CharArray(16384), format.config)
        // When the first token code is 8 it is consumed and the array-wrapped mode follows; any
        // other token keeps the whitespace-separated mode.
        val mode =
            if (lexer.peekToken().toInt() == 8) {
              lexer.consume(8.toByte())
              SequenceMode.ARRAY_WRAPPED
            } else {
              SequenceMode.WHITESPACE_SEPARATED
            }
        val iterator: Any =
            when (mode.ordinal) {
              0 -> PlainValueIterator(format, lexer, deserializer)
              1 -> WrappedValueIterator(format, lexer, deserializer)
              // This branch throws an IllegalStateException if the mode's ordinal is 2.
              2 ->
                  throw IllegalStateException(
                      "AbstractJsonLexer.determineFormat must be called beforehand."
                  )
              else -> throw NoBranchException(0)
            }
        // Values are decoded lazily as the returned sequence is iterated, not when this block
        // runs.
        Sequences.once(IteratorSequence(1, iterator))
      }
      17 -> {
        result.getOrThrow()
        val storage = (receiver as EventRepository).storage
        val path = valueLocal as String
        val array = extraLocal as JSONArray
        val files = storage.files
        val directory = files.directory
        val file = File(path)
        // Nothing is written or deleted when the source path does not exist.
        if (file.exists()) {
          val name = file.name
          val file1 = File(directory, Strings.join(name, "-1.tmp"))
          val file2 = File(directory, Strings.join(name, "-2.tmp"))
          // Integer division puts the extra item in the second half; with 5 objects, indices 0 and
          // 1 go to the -1.tmp file and indices 2 to 4 go to the -2.tmp file.
          val half = array.length() / 2
          val firstHalf = ArrayList<JSONObject>()
          val secondHalf = ArrayList<JSONObject>()
          for (index in 0 until array.length()) {
            if (index < half) {
              firstHalf.add(array.getJSONObject(index))
            } else {
              secondHalf.add(array.getJSONObject(index))
            }
          }
          files.write(firstHalf, file1, true)
          files.write(secondHalf, file2, true)
          // The original is deleted only after both halves have been written.
          files.delete(path)
        }
        Unit
      }
      else -> {
        result.getOrThrow()
        // The callback runs only when the receiver's string parses as a link, and it runs after
        // the route opens.
        val link = LinkRouter.parse((receiver as ReadOnlyValue).value as String)
        if (link != null) {
          val controller = valueLocal as RouteController
          val callback = extraLocal as DisplayCallback
          LinkRouter.open(controller, link)
          callback.invoke()
        }
        Unit
      }
    }
  }
}
