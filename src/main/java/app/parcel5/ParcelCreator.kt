/*
 * Rebuilds many unrelated Parcelable values from a Parcel. The integer type fixed at construction
 * selects both the decoder that createFromParcel runs and the element type that newArray
 * allocates, so one instance serves exactly one value kind. Several kinds use a tagged,
 * length-bounded layout: readHeader yields where the object ends, each field header carries its id
 * in the low 16 bits, unknown ids are skipped, and ensureAtEnd is called with the same end. Other
 * kinds read plain values in a fixed order or hand the Parcel to the target class's own
 * constructor. The companion write emits a ServiceRequest in the tagged layout that type 1 reads
 * back.
 */
package app.parcel5

import android.accounts.Account
import android.app.PendingIntent
import android.media.MediaDescription
import android.media.session.MediaSession
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.health.platform.client.permission.Permission
import androidx.health.platform.client.proto.a2_2
import androidx.health.platform.client.proto.c2_2
import androidx.health.platform.client.proto.u1_2
import androidx.versionedparcelable.ParcelImpl
import com.google.android.gms.common.api.Scope
import com.google.firebase.perf.metrics.Trace
import java.util.Objects
import app.analytics6.ProtoBytesParser
import app.data.DataHolder
import app.features.Feature
import app.healthsync.CallingAppRequest
import app.healthsync.DataPointsRequest
import app.intents.PendingIntentFlagHolder
import app.intents.PendingIntentHolder
import app.media.MediaDescriptionInfo
import app.media.MediaItemInfo
import app.media.MediaPlaybackInfo
import app.media.MediaRatingInfo
import app.media.MediaRatingValueInfo
import app.media.MediaSessionInfo
import app.media.MediaSessionOwnerInfo
import app.media.MediaSessionTokenInfo
import app.parcel2.SafeParcelReader
import app.parcel3.ParcelWriter
import app.parcel4.SharedMemoryParcels
import app.screen.ClipNavigationParams
import app.screen.CourseNavigationParams
import app.screen.PackNavigationParams
import app.screen.PlaylistNavigationParams
import app.screen.SavedSessionLanderParams
import app.screen.SavedSessionRootParams
import app.tokens.TokenParcel
import app.values.IntegerValue
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationSource
import parcel.AccountParams
import parcel.ContentParams
import parcel.IntentPayload
import parcel.ItemParams
import parcel.OptionsParams
import parcel.ParcelPayload
import parcel.TextPayload
import util.pair.BooleanValue
import util.pair.IntValue

/**
 * type is checked on every call and never changes. Values 0 through 28 each pick a specific kind.
 * Any other value, including negatives, falls through to the TextPayload branch in both
 * createFromParcel and newArray.
 */
class ParcelCreator(@JvmField val type: Int) : Parcelable.Creator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): Any? {
        when (type) {
            0 -> {
                // readHeader returns the data position where this object's fields stop. The loop
                // runs only while the position is before it, so it does not read into whatever
                // follows the object in the parcel.
                val end = SafeParcelReader.readHeader(parcel)
                // A field missing from the parcel keeps its default here. For example, a writer
                // that sends only ids 1 and 2 yields count 0, secondFlag false and both arrays
                // null.
                var item: ParcelItem? = null
                var firstArray: IntArray? = null
                var secondArray: IntArray? = null
                var firstFlag = false
                var secondFlag = false
                var count = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // the field id is the low 16 bits of the header
                    when (header and 0xFFFF) {
                        1 -> item = SafeParcelReader.readParcelable(parcel, header, ParcelItem.CREATOR) as ParcelItem?
                        2 -> firstFlag = SafeParcelReader.readBoolean(parcel, header)
                        3 -> secondFlag = SafeParcelReader.readBoolean(parcel, header)
                        4 -> firstArray = SafeParcelReader.readIntArray(parcel, header)
                        5 -> count = SafeParcelReader.readInt(parcel, header)
                        6 -> secondArray = SafeParcelReader.readIntArray(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                // Called with the same end that bounded the loop, after every field has been
                // consumed or skipped.
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Constructor arguments follow field id order 1 through 6.
                return ResultParcel(item, firstFlag, secondFlag, firstArray, count, secondArray)
            }
            1 -> {
                val end = SafeParcelReader.readHeader(parcel)
                // The bundle starts as an empty Bundle rather than null, so a request without
                // field 7 still carries one. Id 7, when present, replaces it with whatever
                // createBundle returns.
                var bundle: Bundle? = Bundle()
                // Scopes and features default to the arrays held by ServiceRequest and are
                // replaced only when ids 6 or 10 appear.
                var scopes: Array<Scope>? = ServiceRequest.DEFAULT_SCOPES
                var features: Array<Feature>? = ServiceRequest.DEFAULT_FEATURES
                var packageName: String? = null
                var binder: IBinder? = null
                var account: Account? = null
                var tag: String? = null
                var versionCode = 0
                var sessionId = 0
                var requestId = 0
                var authenticated = false
                var maxResults = 0
                var enabled = false
                // extraFeatures starts as the very same default array object as features. If
                // neither id 10 nor id 11 is present, both constructor arguments refer to one
                // array.
                var extraFeatures = features
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // Id 9 has no case here, so it is skipped like any unknown id. The companion
                    // write never emits id 9 either.
                    when (header and 0xFFFF) {
                        1 -> versionCode = SafeParcelReader.readInt(parcel, header)
                        2 -> sessionId = SafeParcelReader.readInt(parcel, header)
                        3 -> requestId = SafeParcelReader.readInt(parcel, header)
                        4 -> packageName = SafeParcelReader.createString(parcel, header)
                        5 -> binder = SafeParcelReader.readStrongBinder(parcel, header)
                        6 -> scopes = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR) as Array<Scope>?
                        7 -> bundle = SafeParcelReader.createBundle(parcel, header)
                        8 -> account = SafeParcelReader.readParcelable(parcel, header, Account.CREATOR) as Account?
                        10 -> features = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR) as Array<Feature>?
                        11 -> extraFeatures = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR) as Array<Feature>?
                        12 -> authenticated = SafeParcelReader.readBoolean(parcel, header)
                        13 -> maxResults = SafeParcelReader.readInt(parcel, header)
                        14 -> enabled = SafeParcelReader.readBoolean(parcel, header)
                        15 -> tag = SafeParcelReader.createString(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // The argument order differs from the read order only in naming: bundle comes from
                // id 7 and is passed after scopes, matching the order in which write emits extras.
                return ServiceRequest(
                    versionCode,
                    sessionId,
                    requestId,
                    packageName,
                    binder,
                    scopes,
                    bundle,
                    account,
                    features,
                    extraFeatures,
                    authenticated,
                    maxResults,
                    enabled,
                    tag
                )
            }
            2 -> {
                // A bare int with no tag or length header; the next four bytes are the whole
                // value.
                val valueUnsafe = IntValue()
                valueUnsafe.value = parcel.readInt()
                return valueUnsafe
            }
            3 -> {
                val value = BooleanValue(parcel)
                // The flag is a single byte, and any nonzero byte reads as true. For example, 1
                // and 2 both give true, and only 0 gives false.
                value.value = parcel.readByte().toInt() != 0
                return value
            }
            4 -> {
                val value2 = IntegerValue(parcel)
                // readValue reads a self-typed value, so a written null comes back as null and the
                // value can be null. IntegerValue's class loader resolves the stored type.
                value2.value =
                    parcel.readValue(IntegerValue::class.java.classLoader) as Int?
                return value2
            }
            // Types 5, 6 and 7 delegate entirely to the target class, which reads its own fields
            // from the current position.
            5 -> return DataHolder(parcel)
            6 -> return Trace(parcel, false)
            7 -> return ParcelImpl(parcel)
            8 -> {
                // The order matters: the PendingIntent parcelable is read first, then an int flag
                // where any nonzero value means true.
                return PendingIntentFlagHolder(
                    parcel.readParcelable<PendingIntent>(PendingIntentHolder::class.java.classLoader),
                    parcel.readInt() != 0
                )
            }
            9 -> return TokenParcel(parcel)
            10 -> {
                // storage mode: 0 = inline proto bytes, 1 = shared memory
                val readInt = parcel.readInt()
                // A null byte array from createByteArray makes the result null rather than
                // throwing. A mode such as 2 throws IllegalArgumentException with the message
                // "Unknown storage: 2".
                val result = when (readInt) {
                    0 -> {
                        parcel.createByteArray()?.let {
                            // Inline mode parses the bytes with u1_2.t and wraps the parsed
                            // message in a Permission.
                            Permission(
                                u1_2.t(
                                    it
                                )
                            )
                        }
                    }
                    1 -> {
                        // Shared-memory mode hands decoding to SharedMemoryParcels with a
                        // ProtoBytesParser built from (1, 4). Types 17 and 18 use the same scheme
                        // with second arguments 5 and 6.
                        SharedMemoryParcels.readFromSharedMemory(
                            parcel,
                            ProtoBytesParser(1, 4)
                        )
                    }
                    else -> throw IllegalArgumentException("Unknown storage: $readInt")
                }
                return result
            }
            11 -> {
                // The reads must match the writer's order exactly: a string, a NavigationSource
                // parcelable, a BottomSheetNavigationSource name, then two more strings. The !!
                // throws NullPointerException on a null name, and valueOf throws
                // IllegalArgumentException on a name that is not a constant of that enum.
                return ClipNavigationParams(
                    parcel.readString(),
                    parcel.readParcelable<NavigationSource>(ClipNavigationParams::class.java.classLoader),
                    BottomSheetNavigationSource.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString()
                )
            }
            12 -> {
                // Same five-value layout and failure cases as type 11, built into
                // CourseNavigationParams.
                return CourseNavigationParams(
                    parcel.readString(),
                    parcel.readParcelable<NavigationSource>(CourseNavigationParams::class.java.classLoader),
                    BottomSheetNavigationSource.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString()
                )
            }
            13 -> {
                // Three-value layout without the trailing strings, shared with type 14. A null or
                // unknown bottom-sheet name fails as in type 11.
                return PackNavigationParams(
                    parcel.readString(),
                    parcel.readParcelable<NavigationSource>(PackNavigationParams::class.java.classLoader),
                    BottomSheetNavigationSource.valueOf(parcel.readString()!!)
                )
            }
            14 -> {
                return PlaylistNavigationParams(
                    parcel.readString(),
                    parcel.readParcelable<NavigationSource>(PlaylistNavigationParams::class.java.classLoader),
                    BottomSheetNavigationSource.valueOf(parcel.readString()!!)
                )
            }
            15 -> {
                // One int is consumed and discarded so the position moves past it. The same shared
                // instance is returned every time, whatever the int holds.
                parcel.readInt()
                return SavedSessionLanderParams.savedSessionLander
            }
            16 -> {
                // Same pattern as type 15: one int is consumed and ignored, and the shared root
                // instance is returned.
                parcel.readInt()
                return SavedSessionRootParams.savedSessionRoot
            }
            17 -> {
                // The leading int picks the storage mode exactly as in type 10: 0 for inline
                // bytes, 1 for shared memory, anything else throws.
                val readInt2 = parcel.readInt()
                val result = when (readInt2) {
                    0 -> {
                        parcel.createByteArray()?.let {
                            // The parsed message's accessors are passed to CallingAppRequest in
                            // the order u, x, w, v. Reordering them here would silently swap
                            // constructor fields.
                            val proto = a2_2.z(it)
                            CallingAppRequest(
                                proto.u(),
                                proto.x(),
                                proto.w(),
                                proto.v()
                            )
                        }
                    }
                    1 -> {
                        SharedMemoryParcels.readFromSharedMemory(
                            parcel,
                            ProtoBytesParser(1, 5)
                        )
                    }
                    else -> throw IllegalArgumentException("Unknown storage: $readInt2")
                }
                return result
            }
            18 -> {
                // The same three-way storage switch as types 10 and 17, with inline bytes parsed
                // by c2_2.t and reduced through r before wrapping.
                val readInt3 = parcel.readInt()
                val result = when (readInt3) {
                    0 -> {
                        parcel.createByteArray()?.let {
                            DataPointsRequest(
                                c2_2.t(it).r()
                            )
                        }
                    }
                    1 -> {
                        SharedMemoryParcels.readFromSharedMemory(
                            parcel,
                            ProtoBytesParser(1, 6)
                        )
                    }
                    else -> throw IllegalArgumentException("Unknown storage: $readInt3")
                }
                return result
            }
            19 -> return MediaDescriptionInfo(parcel)
            // The framework's own MediaDescription creator reads the data, and only then is the
            // result converted. The layout is whatever MediaDescription writes, not a layout
            // defined here.
            20 -> return MediaItemInfo.fromMediaDescription(
                MediaDescription.CREATOR.createFromParcel(
                    parcel
                )
            )
            21 -> return MediaSessionInfo(parcel)
            22 -> return MediaSessionOwnerInfo(parcel)
            23 -> {
                // readParcelable gets a null class loader, so the token is resolved with the
                // default loader. requireNonNull turns a null token into a NullPointerException
                // instead of a half-built MediaSessionTokenInfo. The second constructor argument
                // is always null here.
                return MediaSessionTokenInfo(
                    Objects.requireNonNull(
                        parcel.readParcelable<MediaSession.Token>(
                            null as ClassLoader?
                        )
                    ), null
                )
            }
            24 -> return MediaRatingInfo(parcel)
            25 -> return MediaPlaybackInfo(parcel)
            26 -> {
                // The order is fixed: an int first, then a float.
                val ratingValueInfo = MediaRatingValueInfo(
                    parcel.readInt(),
                    parcel.readFloat()
                )
                return ratingValueInfo
            }
            27 -> {
                // The same tagged layout as types 0 and 1, with ids 1 through 8. Absent fields
                // stay null or false or 0.
                val safeHeader = SafeParcelReader.readHeader(parcel)
                var boolField = false
                var count = 0
                var extraBoolField = false
                var itemParams: ItemParams? = null
                var accountParams: AccountParams? = null
                var text: String? = null
                var contentParams: ContentParams? = null
                var optionsParams: OptionsParams? = null
                while (parcel.dataPosition() < safeHeader) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> itemParams = SafeParcelReader.readParcelable(parcel, header, ItemParams.CREATOR) as ItemParams?
                        2 -> accountParams = SafeParcelReader.readParcelable(parcel, header, AccountParams.CREATOR) as AccountParams?
                        3 -> text = SafeParcelReader.createString(parcel, header)
                        4 -> boolField = SafeParcelReader.readBoolean(parcel, header)
                        5 -> count = SafeParcelReader.readInt(parcel, header)
                        6 -> contentParams = SafeParcelReader.readParcelable(parcel, header, ContentParams.CREATOR) as ContentParams?
                        7 -> optionsParams = SafeParcelReader.readParcelable(parcel, header, OptionsParams.CREATOR) as OptionsParams?
                        8 -> extraBoolField = SafeParcelReader.readBoolean(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, safeHeader)
                // Constructor arguments follow field id order 1 through 8. extraBoolField, id 8,
                // comes last even though it is declared near the top.
                return ParcelPayload(
                    itemParams,
                    accountParams,
                    text,
                    boolField,
                    count,
                    contentParams,
                    optionsParams,
                    extraBoolField
                )
            }
            28 -> {
                val safeHeader2 = SafeParcelReader.readHeader(parcel)
                var intent: PendingIntent? = null
                // Only id 1 is recognised. Every other field is skipped, so a parcel without id 1
                // yields an IntentPayload holding null.
                while (parcel.dataPosition() < safeHeader2) {
                    val header = parcel.readInt()
                    if ((header and 0xFFFF) == 1) {
                        intent = SafeParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR) as PendingIntent?
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, safeHeader2)
                return IntentPayload(intent)
            }
            else -> {
                // The fallback for every type outside 0 through 28: a tagged object with a string
                // under id 1 and a boolean under id 2.
                val safeHeader3 = SafeParcelReader.readHeader(parcel)
                var authenticated = false
                var text: String? = null
                while (parcel.dataPosition() < safeHeader3) {
                    val header = parcel.readInt()
                    val fieldId = header and 0xFFFF
                    // The nested checks route id 1 to text, id 2 to the flag, and all other ids to
                    // skipUnknownField.
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            SafeParcelReader.skipUnknownField(parcel, header)
                        } else {
                            authenticated = SafeParcelReader.readBoolean(parcel, header)
                        }
                    } else {
                        text = SafeParcelReader.createString(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, safeHeader3)
                return TextPayload(text, authenticated)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        when (type) {
            0 -> return arrayOfNulls<ResultParcel>(size) as Array<Any?>
            1 -> return arrayOfNulls<ServiceRequest>(size) as Array<Any?>
            2 -> return arrayOfNulls<IntValue>(size) as Array<Any?>
            3 -> return arrayOfNulls<BooleanValue>(size) as Array<Any?>
            4 -> return arrayOfNulls<IntegerValue>(size) as Array<Any?>
            5 -> return arrayOfNulls<DataHolder>(size) as Array<Any?>
            6 -> return arrayOfNulls<Trace>(size) as Array<Any?>
            7 -> return arrayOfNulls<ParcelImpl>(size) as Array<Any?>
            8 -> return arrayOfNulls<PendingIntentHolder>(size) as Array<Any?>
            9 -> return arrayOfNulls<TokenParcel>(size) as Array<Any?>
            10 -> return arrayOfNulls<Permission>(size) as Array<Any?>
            11 -> return arrayOfNulls<ClipNavigationParams>(size) as Array<Any?>
            12 -> return arrayOfNulls<CourseNavigationParams>(size) as Array<Any?>
            13 -> return arrayOfNulls<PackNavigationParams>(size) as Array<Any?>
            14 -> return arrayOfNulls<PlaylistNavigationParams>(size) as Array<Any?>
            15 -> return arrayOfNulls<SavedSessionLanderParams>(size) as Array<Any?>
            16 -> return arrayOfNulls<SavedSessionRootParams>(size) as Array<Any?>
            17 -> return arrayOfNulls<CallingAppRequest>(size) as Array<Any?>
            18 -> return arrayOfNulls<DataPointsRequest>(size) as Array<Any?>
            19 -> return arrayOfNulls<MediaDescriptionInfo>(size) as Array<Any?>
            20 -> return arrayOfNulls<MediaItemInfo>(size) as Array<Any?>
            21 -> return arrayOfNulls<MediaSessionInfo>(size) as Array<Any?>
            22 -> return arrayOfNulls<MediaSessionOwnerInfo>(size) as Array<Any?>
            23 -> return arrayOfNulls<MediaSessionTokenInfo>(size) as Array<Any?>
            24 -> return arrayOfNulls<MediaRatingInfo>(size) as Array<Any?>
            25 -> return arrayOfNulls<MediaPlaybackInfo>(size) as Array<Any?>
            26 -> return arrayOfNulls<MediaRatingValueInfo>(size) as Array<Any?>
            27 -> return arrayOfNulls<ParcelPayload>(size) as Array<Any?>
            28 -> return arrayOfNulls<IntentPayload>(size) as Array<Any?>
            else -> return arrayOfNulls<TextPayload>(size) as Array<Any?>
        }
    }

    companion object {
        /**
         * Writes one ServiceRequest as a tagged object that createFromParcel with type 1 decodes.
         * beginHeader must run before any field, and finishHeader must run last with the position
         * beginHeader returned, or the object's bounds will not enclose its fields.
         */
        @JvmStatic
        fun write(request: ServiceRequest, parcel: Parcel, flags: Int) {
            // 20293 is the field id that marks an object header
            val start = ParcelWriter.beginHeader(parcel, 20293)
            val versionCode = request.versionCode
            // An int field is a header declaring size 4 followed by the raw int. Ids 1, 2 and 3
            // all use this form.
            ParcelWriter.writeHeader(parcel, 1, 4)
            parcel.writeInt(versionCode)
            val sessionId = request.sessionId
            ParcelWriter.writeHeader(parcel, 2, 4)
            parcel.writeInt(sessionId)
            val requestId = request.requestId
            ParcelWriter.writeHeader(parcel, 3, 4)
            parcel.writeInt(requestId)
            ParcelWriter.writeString(parcel, 4, request.packageName)
            ParcelWriter.writeStrongBinder(parcel, 5, request.binder)
            ParcelWriter.writeTypedArray(parcel, 6, request.scopes, flags)
            // The extras bundle goes out under id 7, which the decoder reads into bundle.
            ParcelWriter.writeBundle(parcel, 7, request.extras)
            ParcelWriter.writeParcelable(parcel, 8, request.account, flags)
            // Ids jump from 8 to 10, so no field 9 is ever written, matching the decoder that has
            // no case for it.
            ParcelWriter.writeTypedArray(parcel, 10, request.features, flags)
            ParcelWriter.writeTypedArray(parcel, 11, request.extraFeatures, flags)
            // Booleans go out as a size-4 int, 1 for true and 0 for false. The decoder reads ids
            // 12 and 14 with readBoolean.
            val authenticated = if (request.authenticated) 1 else 0
            ParcelWriter.writeHeader(parcel, 12, 4)
            parcel.writeInt(authenticated)
            val maxResults = request.maxResults
            ParcelWriter.writeHeader(parcel, 13, 4)
            parcel.writeInt(maxResults)
            val enabled = if (request.enabled) 1 else 0
            ParcelWriter.writeHeader(parcel, 14, 4)
            parcel.writeInt(enabled)
            // The tag is the last field, id 15, and is followed only by the header close.
            ParcelWriter.writeString(parcel, 15, request.tag)
            ParcelWriter.finishHeader(parcel, start)
        }
    }
}
