/*
 * Rebuilds objects of many different classes from Android parcels through one shared creator. The
 * constructor's integer decides which layout createFromParcel reads and which element type
 * newArray allocates. Most layouts are tagged: a header read gives an end position, and a loop
 * reads int tags until that position. Each tag is matched on its low 16 bits and sent to a typed
 * field reader from ParcelFieldReader, and unknown ids are skipped. After the loop, ensureAtEnd
 * gets the same end value and the object is built from the collected locals. A few layouts read
 * bare values in a fixed order instead, or hand the whole parcel to a constructor that reads it.
 */
package app.parcel3

import android.accounts.Account
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.health.platform.client.proto.ProtoEnvelope
import app.analytics6.ProtoBytesParser
import app.parcel4.ProtoParcel
import app.parcel4.SharedMemoryParcels
import app.parcel5.AccountInfo
import app.parcel5.ListHolder
import app.parcel5.ParcelItem
import app.parcel5.ResultBundle
import app.parcel5.ResultParcel
import app.parcel5.ServiceRecord
import app.parcel5.SessionRecord
import app.parcel5.TimedRecord
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.internal.BinderWrapper
import org.quasania.presentation.features.editprofile.EditProfileViewItem
import java.util.ArrayList
import java.util.Locale
import ipc.BinderHolder
import ipc.ResponseRecord
import ipc.SortRenderer
import intvalues.IntValueParcel
import items.ContentItem
import items.CountedItem
import items.TimedItem
import formatting.FormatBuilder
import quads.IntQuad
import parcelread.ParcelFieldReader.createProtoParcel
import parcelread.ParcelFieldReader.ensureAtEnd
import parcelread.ParcelFieldReader.readBinderField
import parcelread.ParcelFieldReader.readBooleanField
import parcelread.ParcelFieldReader.readBundleField
import parcelread.ParcelFieldReader.readIntField
import parcelread.ParcelFieldReader.readIntegerField
import parcelread.ParcelFieldReader.readLongField
import parcelread.ParcelFieldReader.readObjectHeader
import parcelread.ParcelFieldReader.readParcelableField
import parcelread.ParcelFieldReader.readStringField
import parcelread.ParcelFieldReader.readTypedArray
import parcelread.ParcelFieldReader.readTypedList
import parcelread.ParcelFieldReader.skipField
import protodata.ProtoRecord
import textformat.StringFormat
import uris.UriRecord
import sources.ParcelSource

/**
 * Creator shared by several parcelable classes; [type] selects the class that is read.
 */
class ParcelCreator(@JvmField val type: Int) : Parcelable.Creator<Any?> {

    /**
     * Returns the object selected by [type]. Any value outside 0 to 28, negatives included, falls
     * to the else branch and yields a ResultBundle. Every branch reads from the parcel's current
     * position, so the caller must position it at the object's first byte. The branch leaves the
     * parcel after what it consumed, which lets a caller read further values that follow.
     */
    override fun createFromParcel(source: Parcel): Any? {
        when (type) {
            // Type 0 has a single optional field. If field 1 is absent, cacheOwner stays null and
            // ListAdapter is built with null.
            0 -> {
                var cacheOwner: CacheOwner? = null
                // readObjectHeader returns the parcel position where this object's fields stop.
                // The loop below uses it as its bound, so values that follow the object in the
                // same parcel are left for the caller.
                val end = readObjectHeader(source)

                while (source.dataPosition() < end) {
                    val tag = source.readInt()
                    when (tag.toChar()) {
                        '\u0001' -> cacheOwner = readParcelableField(source, tag, CacheOwner.CREATOR)
                        else -> skipField(source, tag)
                    }
                }

                // ensureAtEnd is called only after the loop exits, with the same end value the
                // loop compared against.
                ensureAtEnd(source, end)
                return ListAdapter(cacheOwner)
            }

            1 -> {
                var bundle: Bundle? = null
                val end = readObjectHeader(source)

                while (source.dataPosition() < end) {
                    val tag = source.readInt()
                    when (tag.toChar()) {
                        '\u0001' -> bundle = readBundleField(source, tag)
                        else -> skipField(source, tag)
                    }
                }

                ensureAtEnd(source, end)
                // Field 1 is required here. If no tag has low bits equal to 1, bundle stays null
                // and the non-null assertion throws NullPointerException instead of building a
                // ResponseBundle.
                return ResponseBundle(bundle!!)
            }

            // Types 2 and 3 share one layout, a PendingIntent as field 1; they differ only in the
            // class that is built.
            2 -> {
                var pendingIntent: PendingIntent? = null
                val end = readObjectHeader(source)

                while (source.dataPosition() < end) {
                    val tag = source.readInt()
                    when (tag.toChar()) {
                        '\u0001' -> pendingIntent = readParcelableField(source, tag, PendingIntent.CREATOR)
                        else -> skipField(source, tag)
                    }
                }

                ensureAtEnd(source, end)
                return ActionPendingIntent(pendingIntent)
            }

            3 -> {
                var pendingIntent: PendingIntent? = null
                val end = readObjectHeader(source)

                while (source.dataPosition() < end) {
                    val tag = source.readInt()
                    when (tag.toChar()) {
                        '\u0001' -> pendingIntent = readParcelableField(source, tag, PendingIntent.CREATOR)
                        else -> skipField(source, tag)
                    }
                }

                ensureAtEnd(source, end)
                return ContentPendingIntent(pendingIntent)
            }

            // Types 4, 5, 6 and 8 define no fields. Every tag is handed to skipField, so any
            // fields a writer included are passed over and dropped, and an empty body still yields
            // a new instance.
            4 -> {
                val end = readObjectHeader(source)

                while (source.dataPosition() < end) {
                    val tag = source.readInt()
                    skipField(source, tag)
                }

                ensureAtEnd(source, end)
                return EmptyParcelTypeA()
            }

            5 -> {
                val end = readObjectHeader(source)

                while (source.dataPosition() < end) {
                    val tag = source.readInt()
                    skipField(source, tag)
                }

                ensureAtEnd(source, end)
                return EmptyParcelTypeB()
            }

            6 -> {
                val end = readObjectHeader(source)

                while (source.dataPosition() < end) {
                    val tag = source.readInt()
                    skipField(source, tag)
                }

                ensureAtEnd(source, end)
                return EmptyParcelTypeC()
            }

            7 -> {
                var title: String? = null
                var subtitle: String? = null
                var bundle: Bundle? = null
                val end = readObjectHeader(source)

                while (source.dataPosition() < end) {
                    val tag = source.readInt()
                    // Fields may arrive in any order, because each match just assigns its own
                    // local. If an id appears twice, the later value wins; an id that never
                    // appears leaves its local null.
                    when (tag.toChar()) {
                        '\u0001' -> title = readStringField(source, tag)
                        '\u0002' -> subtitle = readStringField(source, tag)
                        '\u0003' -> bundle = readBundleField(source, tag)
                        else -> skipField(source, tag)
                    }
                }

                ensureAtEnd(source, end)
                return TypedBundleRequest(title, subtitle, bundle)
            }

            8 -> {
                val end = readObjectHeader(source)

                while (source.dataPosition() < end) {
                    val tag = source.readInt()
                    skipField(source, tag)
                }

                ensureAtEnd(source, end)
                return EmptyParcelTypeD()
            }

            9 -> {
                var intent: Intent? = null
                val end = readObjectHeader(source)

                while (source.dataPosition() < end) {
                    val tag = source.readInt()
                    when (tag.toChar()) {
                        '\u0001' -> intent = readParcelableField(source, tag, Intent.CREATOR)
                        else -> skipField(source, tag)
                    }
                }

                ensureAtEnd(source, end)
                return SortRenderer(intent)
            }

            10 -> {
                // Type 10 has no header or tags: the parcel holds a single strong binder at the
                // current position.
                val binderHolder = source.readStrongBinder()
                return BinderHolder(binderHolder)
            }

            11 -> {
                var intent: String? = null
                var message: String? = null
                var action: String? = null
                var category: String? = null
                var parcelProvider: String? = null
                // logsToken stays 0 when field 6 is absent, while the six string fields stay null.
                var logsToken = 0
                var repository: String? = null
                // Despite its name, flags holds the header's end position, used exactly as end is
                // elsewhere: as the loop bound and as the ensureAtEnd argument.
                val flags = readObjectHeader(source)

                while (source.dataPosition() < flags) {
                    val tag = source.readInt()
                    when (tag.toChar()) {
                        '\u0001' -> intent = readStringField(source, tag)
                        '\u0002' -> message = readStringField(source, tag)
                        '\u0003' -> action = readStringField(source, tag)
                        '\u0004' -> category = readStringField(source, tag)
                        '\u0005' -> parcelProvider = readStringField(source, tag)
                        '\u0006' -> logsToken = readIntField(source, tag)
                        '\u0007' -> repository = readStringField(source, tag)
                        else -> skipField(source, tag)
                    }
                }

                ensureAtEnd(source, flags)
                return ResponseRecord(
                    intent,
                    message,
                    action,
                    category,
                    parcelProvider,
                    logsToken,
                    repository,
                )
            }

            12 -> {
                // Type 12 is one bare int with no header or tag. Here end holds that value, not a
                // parcel position.
                val end = source.readInt()
                return IntValueParcel(end)
            }

            13 -> {
                var contentId: String? = null
                var texture: PendingIntent? = null
                // transform is nullable and filled by readIntegerField, so a missing field 5
                // reaches ContentItem as null. Missing width and height fields give 0 instead.
                var transform: Int? = null
                val end = readObjectHeader(source)

                var targetWidth = 0
                var targetHeight = 0

                while (source.dataPosition() < end) {
                    val tag = source.readInt()
                    when (tag.toChar()) {
                        '\u0001' -> targetWidth = readIntField(source, tag)
                        '\u0002' -> targetHeight = readIntField(source, tag)
                        '\u0003' -> texture = readParcelableField(source, tag, PendingIntent.CREATOR)
                        '\u0004' -> contentId = readStringField(source, tag)
                        '\u0005' -> transform = readIntegerField(source, tag)
                        else -> skipField(source, tag)
                    }
                }

                ensureAtEnd(source, end)
                return ContentItem(
                    targetWidth,
                    targetHeight,
                    texture,
                    contentId,
                    transform,
                )
            }

            14 -> {
                // A missing field 3 leaves timestamp at -1 rather than 0. A missing field 4 leaves
                // stableTimestamp false.
                var timestamp: Long = -1L
                var format: String? = null
                var stableTimestamp: Boolean = false
                val end = readObjectHeader(source)

                var targetWidth = 0

                while (source.dataPosition() < end) {
                    val tag = source.readInt()
                    when (tag.toChar()) {
                        '\u0001' -> format = readStringField(source, tag)
                        '\u0002' -> targetWidth = readIntField(source, tag)
                        '\u0003' -> timestamp = readLongField(source, tag)
                        '\u0004' -> stableTimestamp = readBooleanField(source, tag)
                        else -> skipField(source, tag)
                    }
                }

                ensureAtEnd(source, end)
                return TimedItem(
                    targetWidth,
                    timestamp,
                    format,
                    stableTimestamp,
                )
            }

            // Type 15 holds the same kinds of values as type 14 plus index, but the ids differ.
            // Here the boolean is 1, the string 2, the width 3, index 4 and the long 5. A writer
            // using type 14's numbering would fill the wrong fields.
            15 -> {
                var timestamp: Long = -1L
                var format: String? = null
                var index: Int = 0
                var stableTimestamp: Boolean = false
                val end = readObjectHeader(source)

                var targetWidth = 0

                while (source.dataPosition() < end) {
                    val tag = source.readInt()
                    when (tag.toChar()) {
                        '\u0001' -> stableTimestamp = readBooleanField(source, tag)
                        '\u0002' -> format = readStringField(source, tag)
                        '\u0003' -> targetWidth = readIntField(source, tag)
                        '\u0004' -> index = readIntField(source, tag)
                        '\u0005' -> timestamp = readLongField(source, tag)
                        else -> skipField(source, tag)
                    }
                }

                ensureAtEnd(source, end)
                return CountedItem(
                    targetWidth,
                    index,
                    timestamp,
                    format,
                    stableTimestamp,
                )
            }

            16 -> {
                // Type 16 has no header or tags: every value is read in one fixed sequence. That
                // sequence must match the writer value for value, because a shift of one read
                // misaligns everything after it.
                val builder = FormatBuilder()
                // alpha, id, width, height and visible are all assigned again from the parcel
                // further down, so the builder returned carries the parcel's values for them.
                builder.alpha = 255
                builder.id = -2
                builder.width = -2
                builder.height = -2
                builder.visible = true
                builder.stateId = source.readInt()
                // Each readSerializable result is cast to a nullable type. A null written by the
                // writer reads back as null, while a value of another class throws
                // ClassCastException.
                builder.iconRes = source.readSerializable() as Int?
                builder.titleRes = source.readSerializable() as Int?
                builder.colorRes = source.readSerializable() as Int?
                builder.backgroundRes = source.readSerializable() as Int?
                builder.textRes = source.readSerializable() as Int?
                builder.hintRes = source.readSerializable() as Int?
                builder.tintRes = source.readSerializable() as Int?
                builder.alpha = source.readInt()
                // readString returns null when a null string was written, so text,
                // contentDescription and label may be null.
                builder.text = source.readString()
                builder.id = source.readInt()
                builder.width = source.readInt()
                builder.height = source.readInt()
                builder.contentDescription = source.readString()
                builder.label = source.readString()
                builder.gravity = source.readInt()
                builder.padding = source.readSerializable() as Int?
                builder.marginStart = source.readSerializable() as Int?
                builder.marginEnd = source.readSerializable() as Int?
                builder.marginTop = source.readSerializable() as Int?
                builder.marginBottom = source.readSerializable() as Int?
                builder.paddingStart = source.readSerializable() as Int?
                builder.paddingEnd = source.readSerializable() as Int?
                builder.radius = source.readSerializable() as Int?
                builder.elevation = source.readSerializable() as Int?
                builder.rotation = source.readSerializable() as Int?
                builder.visible = source.readSerializable() as Boolean?
                builder.locale = source.readSerializable() as Locale?
                builder.enabled = source.readSerializable() as Boolean?
                builder.weight = source.readSerializable() as Int?
                return builder
            }

            17 -> {
                // Kotlin evaluates arguments left to right, so the first int in the parcel becomes
                // IntQuad's first argument and the fourth becomes its last.
                return IntQuad(
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                )
            }

            18 -> {
                // The leading int chooses how the proto bytes are stored: 0 for inline, 1 for
                // shared memory. Any other value, for example 2, throws IllegalArgumentException.
                val storage = source.readInt()
                return when (storage) {
                    // The proto bytes are stored inline in the parcel
                    0 -> {
                        // createByteArray returns null when a null array was written. In that case
                        // the let block is skipped and this branch returns null.
                        val bytes = source.createByteArray()

                        bytes?.let {
                            // The label is passed only when hasLabel reports it set. An unset
                            // label therefore arrives as null, not as the field's default value.
                            val proto = ProtoEnvelope.parseFrom(it)
                            createProtoParcel(proto.getPayload(), if (proto.hasLabel()) proto.getLabel() else null)
                        }
                    }

                    // The proto bytes are stored in shared memory
                    1 -> {
                        // The shared-memory result is cast to ProtoParcel, so a different type
                        // coming back throws ClassCastException.
                        SharedMemoryParcels.readFromSharedMemory(source, ProtoBytesParser(1, 1)) as ProtoParcel
                    }

                    else -> throw IllegalArgumentException(StringFormat.concat(storage, "Unknown storage: "))
                }
            }

            19 -> {
                var uri: Uri? = null
                var scale = 0
                // As in type 11, flags is the header's end position, not a bit set.
                val flags = readObjectHeader(source)

                var targetX = 0
                var targetY = 0

                while (source.dataPosition() < flags) {
                    val tag = source.readInt()
                    when (tag.toChar()) {
                        '\u0001' -> targetX = readIntField(source, tag)
                        '\u0002' -> uri = readParcelableField(source, tag, Uri.CREATOR)
                        '\u0003' -> targetY = readIntField(source, tag)
                        '\u0004' -> scale = readIntField(source, tag)
                        else -> skipField(source, tag)
                    }
                }

                ensureAtEnd(source, flags)
                return UriRecord(
                    targetX,
                    uri,
                    targetY,
                    scale,
                )
            }

            20 -> {
                // Type 20 is five bare strings with no header. They are read in the same order as
                // the EditProfileViewItem arguments, and each may be null.
                val key = source.readString()
                val title = source.readString()
                val subtitle = source.readString()
                val symbol = source.readString()
                val hint = source.readString()
                return EditProfileViewItem(
                    key,
                    title,
                    subtitle,
                    symbol,
                    hint,
                )
            }

            21 -> {
                // The parcel itself goes to ParcelSource's constructor, so how far the position
                // moves depends on that constructor.
                return ParcelSource(source)
            }

            22 -> {
                var frame = false
                var component: ContentItem? = null
                var value: IBinder? = null
                var deviceReleased = false
                // Type 22 nests another parcelable: field 3 is read through ContentItem.CREATOR.
                // Field 2 is a raw binder that stays null if absent.
                val end = readObjectHeader(source)

                var oldIndex = 0

                while (source.dataPosition() < end) {
                    val tag = source.readInt()
                    when (tag.toChar()) {
                        '\u0001' -> oldIndex = readIntField(source, tag)
                        '\u0002' -> value = readBinderField(source, tag)
                        '\u0003' -> component = readParcelableField(source, tag, ContentItem.CREATOR)
                        '\u0004' -> frame = readBooleanField(source, tag)
                        '\u0005' -> deviceReleased = readBooleanField(source, tag)
                        else -> skipField(source, tag)
                    }
                }

                ensureAtEnd(source, end)
                return ServiceRecord(
                    oldIndex,
                    value,
                    component,
                    frame,
                    deviceReleased,
                )
            }

            23 -> {
                val flags = readObjectHeader(source)
                // If field 2 is absent, records stays null and ListHolder receives null rather
                // than an empty list. The list elements are read with SessionRecord.CREATOR.
                var records: ArrayList<SessionRecord>? = null

                var targetTotal = 0

                while (source.dataPosition() < flags) {
                    val tag = source.readInt()
                    when (tag.toChar()) {
                        '\u0001' -> targetTotal = readIntField(source, tag)
                        '\u0002' -> records = readTypedList(
                            source,
                            tag,
                            SessionRecord.CREATOR
                        ) as ArrayList<SessionRecord>?
                        else -> skipField(source, tag)
                    }
                }

                ensureAtEnd(source, flags)
                return ListHolder(
                    records,
                    targetTotal,
                )
            }

            24 -> {
                var className: String? = null
                // Unlike types 14 and 15, a missing timestamp here defaults to 0, not -1.
                var timestamp: Long = 0L
                val end = readObjectHeader(source)

                var targetOldIndex = 0
                var targetNewIndex = 0
                var targetPinned = false

                while (source.dataPosition() < end) {
                    val tag = source.readInt()
                    when (tag.toChar()) {
                        '\u0001' -> targetOldIndex = readIntField(source, tag)
                        '\u0002' -> className = readStringField(source, tag)
                        '\u0003' -> timestamp = readLongField(source, tag)
                        '\u0004' -> targetNewIndex = readIntField(source, tag)
                        '\u0005' -> targetPinned = readBooleanField(source, tag)
                        else -> skipField(source, tag)
                    }
                }

                ensureAtEnd(source, end)
                return TimedRecord(
                    targetOldIndex,
                    targetNewIndex,
                    timestamp,
                    className,
                    targetPinned,
                )
            }

            25 -> {
                var format: String? = null
                var className: String? = null
                var window = 0
                // selection defaults to -1 when field 9 is absent; every other int and long
                // defaults to 0.
                var selection = -1
                val flags = readObjectHeader(source)

                var targetTimestamp = 0L
                var targetWindow = 0
                var targetSelection = 0
                var targetBlocked = 0
                var targetTrigger = 0L

                while (source.dataPosition() < flags) {
                    val tag = source.readInt()
                    // Ids 8 and 9 are written as the escapes '\b' and '\t', which are the chars
                    // with codes 8 and 9.
                    when (tag.toChar()) {
                        '\u0001' -> targetWindow = readIntField(source, tag)
                        '\u0002' -> targetSelection = readIntField(source, tag)
                        '\u0003' -> targetBlocked = readIntField(source, tag)
                        '\u0004' -> targetTimestamp = readLongField(source, tag)
                        '\u0005' -> targetTrigger = readLongField(source, tag)
                        '\u0006' -> format = readStringField(source, tag)
                        '\u0007' -> className = readStringField(source, tag)
                        '\b' -> window = readIntField(source, tag)
                        '\t' -> selection = readIntField(source, tag)
                        else -> skipField(source, tag)
                    }
                }

                ensureAtEnd(source, flags)
                return SessionRecord(
                    targetWindow,
                    targetSelection,
                    targetBlocked,
                    targetTimestamp,
                    targetTrigger,
                    format,
                    className,
                    window,
                    selection,
                )
            }

            26 -> {
                var query: Account? = null
                var callback = 0
                var provider: GoogleSignInAccount? = null
                // The Account and the GoogleSignInAccount are read with their own CREATORs. Either
                // stays null if its field is missing.
                val end = readObjectHeader(source)

                var targetId = 0

                while (source.dataPosition() < end) {
                    val tag = source.readInt()
                    when (tag.toChar()) {
                        '\u0001' -> targetId = readIntField(source, tag)
                        '\u0002' -> query = readParcelableField(source, tag, Account.CREATOR)
                        '\u0003' -> callback = readIntField(source, tag)
                        '\u0004' -> provider = readParcelableField(source, tag, GoogleSignInAccount.CREATOR)
                        else -> skipField(source, tag)
                    }
                }

                ensureAtEnd(source, end)
                return AccountInfo(
                    targetId,
                    query,
                    callback,
                    provider,
                )
            }

            27 -> {
                // Type 27 has only primitive fields. Any field that is absent keeps its 0 or false
                // default.
                val end = readObjectHeader(source)

                var targetIndex = 0
                var targetOk = false
                var targetHas = false
                var targetHasGuess = 0
                var targetCritical = 0

                while (source.dataPosition() < end) {
                    val tag = source.readInt()
                    when (tag.toChar()) {
                        '\u0001' -> targetIndex = readIntField(source, tag)
                        '\u0002' -> targetOk = readBooleanField(source, tag)
                        '\u0003' -> targetHas = readBooleanField(source, tag)
                        '\u0004' -> targetHasGuess = readIntField(source, tag)
                        '\u0005' -> targetCritical = readIntField(source, tag)
                        else -> skipField(source, tag)
                    }
                }

                ensureAtEnd(source, end)
                return ParcelItem(
                    targetIndex,
                    targetOk,
                    targetHas,
                    targetHasGuess,
                    targetCritical,
                )
            }

            28 -> {
                // Like type 21, type 28 hands the whole parcel to the constructor, which does its
                // own reading.
                return BinderWrapper(source)
            }

            else -> {
                // This fallback is used for every type outside 0 to 28, so a creator built with an
                // unintended number reads a ResultBundle layout.
                var bundle: Bundle? = null
                var records: Array<TimedItem>? = null
                var resultParcel: ResultParcel? = null
                val end = readObjectHeader(source)

                var targetStatus = 0

                while (source.dataPosition() < end) {
                    val tag = source.readInt()
                    // The typed array in field 2 is read with TimedItem.CREATOR and cast to
                    // Array<TimedItem>; it stays null if absent.
                    when (tag.toChar()) {
                        '\u0001' -> bundle = readBundleField(source, tag)
                        '\u0002' -> records = readTypedArray(source, tag, TimedItem.CREATOR) as Array<TimedItem>?
                        '\u0003' -> targetStatus = readIntField(source, tag)
                        '\u0004' -> resultParcel = readParcelableField(source, tag, ResultParcel.CREATOR)
                        else -> skipField(source, tag)
                    }
                }

                ensureAtEnd(source, end)
                // ResultBundle has no constructor arguments here. Its four properties are assigned
                // after the read, so any property not set stays at whatever the class initialises
                // it to.
                val record = ResultBundle()
                record.status = targetStatus
                record.records = records
                record.bundle = bundle
                record.resultParcel = resultParcel
                return record
            }
        }
    }

    /**
     * Uses the same mapping from type to class as createFromParcel, with the else branch again
     * giving ResultBundle. The array comes back filled with nulls, and a negative size makes
     * arrayOfNulls throw.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (type) {
            0 -> arrayOfNulls<ListAdapter>(size)
            1 -> arrayOfNulls<ResponseBundle>(size)
            2 -> arrayOfNulls<ActionPendingIntent>(size)
            3 -> arrayOfNulls<ContentPendingIntent>(size)
            4 -> arrayOfNulls<EmptyParcelTypeA>(size)
            5 -> arrayOfNulls<EmptyParcelTypeB>(size)
            6 -> arrayOfNulls<EmptyParcelTypeC>(size)
            7 -> arrayOfNulls<TypedBundleRequest>(size)
            8 -> arrayOfNulls<EmptyParcelTypeD>(size)
            9 -> arrayOfNulls<SortRenderer>(size)
            10 -> arrayOfNulls<BinderHolder>(size)
            11 -> arrayOfNulls<ResponseRecord>(size)
            12 -> arrayOfNulls<IntValueParcel>(size)
            13 -> arrayOfNulls<ContentItem>(size)
            14 -> arrayOfNulls<TimedItem>(size)
            15 -> arrayOfNulls<CountedItem>(size)
            16 -> arrayOfNulls<FormatBuilder>(size)
            17 -> arrayOfNulls<IntQuad>(size)
            18 -> arrayOfNulls<ProtoRecord>(size)
            19 -> arrayOfNulls<UriRecord>(size)
            20 -> arrayOfNulls<EditProfileViewItem>(size)
            21 -> arrayOfNulls<ParcelSource>(size)
            22 -> arrayOfNulls<ServiceRecord>(size)
            23 -> arrayOfNulls<ListHolder>(size)
            24 -> arrayOfNulls<TimedRecord>(size)
            25 -> arrayOfNulls<SessionRecord>(size)
            26 -> arrayOfNulls<AccountInfo>(size)
            27 -> arrayOfNulls<ParcelItem>(size)
            28 -> arrayOfNulls<BinderWrapper>(size)
            else -> arrayOfNulls<ResultBundle>(size)
        }
    }
}
