/*
 * Rebuilds objects of one of 30 result types from an Android Parcel, with the constructor argument
 * kind choosing the type in both createFromParcel and newArray. Most branches read a delimited
 * record: ParcelReader.readHeaderSize yields an end position, a loop reads one int per field,
 * dispatches on its low 16 bits to a typed ParcelReader call, hands unknown ids to skipField, and
 * then calls checkEnd with that same end position before the constructor runs. Kinds 12, 13 and 14
 * instead read values in a fixed order straight from the Parcel. Kinds 6 and 10 read one bare int
 * and map it through valueOf, and kind 18 reads a binder and wraps it. Nested objects are read
 * through other classes' CREATOR objects, so one call can descend several levels into the parcel.
 */
package app.parcel

import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import app.core.ParcelItem
import app.items.ProfileKind
import app.items.ProfileLevel
import app.items.SubscriptionViewItem
import app.items.UserStatsViewItem
import app.parcel2.DataPointCore
import app.parcel2.DataSourceData
import app.parcel2.DataTypeInfo
import app.parcel2.ExtendedValue
import app.parcel2.FieldInfo
import app.parcel2.StringWrapper
import binary.ByteBlob
import cast.support.BooleanParcelable
import cast.support.ComplexData
import cast.support.IntParcelable
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataType
import config.ConnectionConfig
import config.LargeConfig
import config.StringIntData
import config.TripleIntData
import options.SleepTimerOption
import org.quasania.presentation.common.models.user.UserViewItem
import parcelio.ParcelReader
import remote.BinderHolder
import remote.ServiceInterface
import remote.ServiceProxy
import kotlinx.datetime.Instant as Timestamp

// One creator shared by several parcelable types; kind selects which type is read and built.
class ParcelCreator(private val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Builds one object from the parcel's current position and leaves the position after the data
     * it consumed, so a caller can read further values behind it. Every branch dereferences the
     * parcel with !!, so a null parcel never yields an object and always ends in an exception.
     */
    override fun createFromParcel(parcel: Parcel?): Any {
        // Each branch returns directly; the kind numbers here must stay in step with the same
        // numbers in newArray, because an array from newArray has to hold what this method builds
        // for that kind.
        when (this.kind) {
            0 -> {
                var firstBytes: ByteArray? = null
                var secondBytes: ByteArray? = null
                // The returned value is compared with dataPosition below, so it acts as an
                // absolute end offset of the record in the parcel, not as a length.
                val header: Int = ParcelReader.readHeaderSize(parcel)
                // Each pass reads one field int and then that field's payload through
                // ParcelReader, so the position moves forward until it reaches the end offset.
                while (parcel!!.dataPosition() < header) {
                    // The whole int is passed on to ParcelReader, while only its low 16 bits pick
                    // the field. For example 0x00080001.toChar() keeps 0x0001, so that value
                    // selects field 1.
                    val field: Int = parcel!!.readInt()

                    // Ids not listed go to skipField, so a record carrying extra fields still
                    // reads. If an id appears twice the later value overwrites the earlier one,
                    // and an id that never appears leaves its variable at null.
                    when (field.toChar()) {
                        0x0001.toChar() -> firstBytes = ParcelReader.readByteArray(parcel, field)
                        0x0002.toChar() -> secondBytes = ParcelReader.readByteArray(parcel, field)
                        else -> ParcelReader.skipField(parcel, field)
                    }
                }
                // Runs only after the loop has stopped at or past the end offset, and gets the
                // same offset that readHeaderSize returned.
                ParcelReader.checkEnd(parcel, header)

                // A ByteBlob is made from the whole array, using its full length; an absent field
                // stays null instead of becoming an empty blob.
                val first: ByteBlob? = if (firstBytes == null) null else ByteBlob.fromBytes(firstBytes, firstBytes.size)
                val second: ByteBlob? = if (secondBytes == null) null else ByteBlob.fromBytes(secondBytes, secondBytes.size)
                // Field 1 becomes the first argument and field 2 the second.
                return BytePairData(first, second)
            }
            1 -> {
                var bytes: ByteArray? = null
                // Stays false when field 1 is missing from the record.
                var flag: Boolean = false
                val header: Int = ParcelReader.readHeaderSize(parcel)
                while (parcel!!.dataPosition() < header) {
                    val field: Int = parcel.readInt()

                    when (field.toChar()) {
                        0x0001.toChar() -> flag = ParcelReader.readBoolean(parcel, field)
                        0x0002.toChar() -> bytes = ParcelReader.readByteArray(parcel, field)
                        else -> ParcelReader.skipField(parcel, field)
                    }
                }
                ParcelReader.checkEnd(parcel, header)
                // Same wrapping as in kind 0: the whole array becomes a ByteBlob and an absent
                // field stays null.
                val blob: ByteBlob? = if (bytes == null) null else ByteBlob.fromBytes(bytes, bytes.size)
                // The flag from field 1 comes first even though the bytes come from field 2.
                return FlagBytesData(flag, blob)
            }
            2 -> {
                // Only ids 2 to 6 are read; a field 1, if present, goes through skipField.
                var bytes2: ByteArray? = null
                var bytes3: ByteArray? = null
                var bytes4: ByteArray? = null
                var bytes5: ByteArray? = null
                var bytes6: ByteArray? = null
                val header: Int = ParcelReader.readHeaderSize(parcel)
                while (parcel!!.dataPosition() < header) {
                    val field: Int = parcel.readInt()

                    when (field.toChar()) {
                        0x0002.toChar() -> bytes2 = ParcelReader.readByteArray(parcel, field)
                        0x0003.toChar() -> bytes3 = ParcelReader.readByteArray(parcel, field)
                        0x0004.toChar() -> bytes4 = ParcelReader.readByteArray(parcel, field)
                        0x0005.toChar() -> bytes5 = ParcelReader.readByteArray(parcel, field)
                        0x0006.toChar() -> bytes6 = ParcelReader.readByteArray(parcel, field)
                        else -> ParcelReader.skipField(parcel, field)
                    }
                }
                ParcelReader.checkEnd(parcel, header)
                // Unlike kinds 0 and 1, the raw arrays reach the constructor without ByteBlob
                // wrapping, in field order 2 to 6.
                return FiveBytesData(bytes2, bytes3, bytes4, bytes5, bytes6)
            }
            3 -> {
                // Declared in reverse, but the constructor below receives the values in field
                // order 2, 3, 4, 5.
                var strings: Array<String>? = null
                var bytes4: ByteArray? = null
                var bytes3: ByteArray? = null
                var bytes2: ByteArray? = null
                val header: Int = ParcelReader.readHeaderSize(parcel)

                while (parcel!!.dataPosition() < header) {
                    val field: Int = parcel.readInt()

                    when (field.toChar()) {
                        0x0002.toChar() -> bytes2 = ParcelReader.readByteArray(parcel, field)
                        0x0003.toChar() -> bytes3 = ParcelReader.readByteArray(parcel, field)
                        0x0004.toChar() -> bytes4 = ParcelReader.readByteArray(parcel, field)
                        0x0005.toChar() -> strings = ParcelReader.readStringArray(parcel, field)
                        else -> ParcelReader.skipField(parcel, field)
                    }
                }
                ParcelReader.checkEnd(parcel, header)
                // The string array from field 5 is the last argument.
                return ByteStringsData(bytes2, bytes3, bytes4, strings)
            }
            4 -> {
                var text: String? = null
                // Both ints default to 0 when their field is missing, so a written 0 and a missing
                // field give the same result.
                var firstInt: Int = 0
                var secondInt: Int = 0
                val header: Int = ParcelReader.readHeaderSize(parcel)

                while (parcel!!.dataPosition() < header) {
                    val field: Int = parcel.readInt()

                    when (field.toChar()) {
                        0x0002.toChar() -> firstInt = ParcelReader.readInt(parcel, field)
                        0x0003.toChar() -> text = ParcelReader.readString(parcel, field)
                        0x0004.toChar() -> secondInt = ParcelReader.readInt(parcel, field)
                        else -> ParcelReader.skipField(parcel, field)
                    }
                }
                ParcelReader.checkEnd(parcel, header)
                // Arguments follow the field ids: the int from 2, the string from 3, the int from
                // 4.
                return IntStringData(firstInt, text, secondInt)
            }
            5 -> {
                // Read through readBooleanObject into a nullable Boolean, so a missing field 3
                // stays null instead of false.
                var flag: Boolean? = null
                var text: String? = null
                var text2: String? = null
                var text3: String? = null
                val header: Int = ParcelReader.readHeaderSize(parcel)
                while (parcel!!.dataPosition() < header) {
                    val field: Int = parcel.readInt()

                    when (field.toChar()) {
                        0x0002.toChar() -> text = ParcelReader.readString(parcel, field)
                        0x0003.toChar() -> flag = ParcelReader.readBooleanObject(parcel, field)
                        0x0004.toChar() -> text2 = ParcelReader.readString(parcel, field)
                        0x0005.toChar() -> text3 = ParcelReader.readString(parcel, field)
                        else -> ParcelReader.skipField(parcel, field)
                    }
                }
                ParcelReader.checkEnd(parcel, header)
                // Argument order is field 2, then the flag from 3, then fields 4 and 5.
                return FourStringData(text, flag, text2, text3)
            }
            6 -> {
                // No record header here: the branch reads one 4-byte int and nothing else.
                val value = parcel!!.readInt()
                try {
                    // The int is mapped through ParcelEnumValue.valueOf, which signals an unknown
                    // number with InvalidEnumException.
                    return ParcelEnumValue.valueOf(value)
                } catch (e: InvalidEnumException) {
                    // The checked failure is rethrown as RuntimeException, so an unknown number
                    // ends the read rather than producing a default.
                    throw RuntimeException(e)
                }
            }
            7 -> {
                // Stays 0 when field 1 is missing.
                var longValue = 0L
                var bytesValue: ByteArray? = null
                var bytes3: ByteArray? = null
                var bytes4: ByteArray? = null
                val header: Int = ParcelReader.readHeaderSize(parcel)
                // parcel?.dataPosition()!! behaves like parcel!!.dataPosition() in the other
                // branches: a null parcel throws here.
                while (parcel?.dataPosition()!! < header) {
                    val char: Int = parcel!!.readInt()

                    when (char.toChar()) {
                        0x0001.toChar() -> longValue = ParcelReader.readLong(parcel, char)
                        0x0002.toChar() -> bytesValue = ParcelReader.readByteArray(parcel, char)
                        0x0003.toChar() -> bytes3 = ParcelReader.readByteArray(parcel, char)
                        0x0004.toChar() -> bytes4 = ParcelReader.readByteArray(parcel, char)
                        else -> ParcelReader.skipField(parcel, char)
                    }
                }
                ParcelReader.checkEnd(parcel, header)
                // Arguments in field order 1 to 4: the long, then the three byte arrays.
                return LongBytesData(longValue, bytesValue, bytes3, bytes4)
            }
            8 -> {
                // Stays null, not an empty list, when field 1 is missing.
                var bytesList: ArrayList<LongBytesData>? = null
                val header: Int = ParcelReader.readHeaderSize(parcel)

                while (parcel!!.dataPosition() < header) {
                    val field: Int = parcel.readInt()

                    when (field.toChar()) {
                        // Each element of the list is built by LongBytesData.CREATOR.
                        0x0001.toChar() -> bytesList = ParcelReader.readTypedArrayList(parcel, field, LongBytesData.CREATOR)
                        else -> ParcelReader.skipField(parcel, field)
                    }
                }
                ParcelReader.checkEnd(parcel, header)
                return ListHolder(bytesList)
            }
            9 -> {
                val header = ParcelReader.readHeaderSize(parcel)

                while (parcel!!.dataPosition() < header) {
                    val field: Int = parcel.readInt()

                    when (field.toChar()) {
                        // The boolean is read only to move the position past field 1; EmptyHolder
                        // below is built without any value from the parcel.
                        0x0001.toChar() -> ParcelReader.readBoolean(parcel, field)
                        else -> ParcelReader.skipField(parcel, field)
                    }
                }
                ParcelReader.checkEnd(parcel, header)
                return EmptyHolder()
            }
            10 -> {
                // Bare int with no header, as in kind 6.
                val value = parcel!!.readInt()
                try {
                    return ValueEnum.valueOf(value)
                } catch (e: InvalidValueException) {
                    // Unlike kind 6, the failure is rethrown as IllegalArgumentException.
                    throw IllegalArgumentException(e)
                }
            }
            11 -> {
                var value: String? = null
                val header = ParcelReader.readHeaderSize(parcel)

                while (parcel!!.dataPosition() < header) {
                    val field: Int = parcel.readInt()
                    when (field.toChar()) {
                        0x0002.toChar() -> value = ParcelReader.readString(parcel, field)
                        else -> ParcelReader.skipField(parcel, field)
                    }
                }
                ParcelReader.checkEnd(parcel, header)
                // Field 2 is the only field read; a missing one gives a StringHolder holding null.
                return StringHolder(value)
            }
            12 -> {
                // From here the reads have no field ids or header: each value is taken in strict
                // order, so the writer must produce exactly this sequence, and any inserted or
                // removed value shifts every later read.
                val id = parcel!!.readString()
                val email = parcel.readString()
                val firstName = parcel.readString()
                val lastName = parcel.readString()
                val fullName = parcel.readString()
                val city = parcel.readString()
                // The Uri is read with the class loader of UserViewItem.
                val photoUri = parcel.readParcelable<Uri>(UserViewItem::class.java.classLoader)
                val photo = parcel.readString()?.let { it }
                // Booleans travel as ints, and any nonzero value counts as true, so a written 2
                // reads as true and only 0 reads as false.
                val isSubscribed = parcel.readInt() != 0
                // The !! makes a null string here throw before valueOf runs.
                val reminderOption = SleepTimerOption.valueOf(parcel.readString()!!)
                val uuid = parcel.readString()
                val termsVersion = parcel.readInt() != 0
                val timeZone = parcel.readString()
                val language = parcel.readString()
                // The long is turned into a kotlinx Instant through toTimestamp.
                val memberSince = Timestamp.toTimestamp(parcel.readLong())
                val justStartedGoalCompleted = parcel.readInt() != 0
                val isNewUser = parcel.readInt() != 0
                val hideReplanningPractices = parcel.readInt() != 0
                val isDeleted = parcel.readInt() != 0
                // The stats and subscription objects are read inline with no presence marker, so
                // the writer must always place both at this point in the sequence.
                val stats = UserStatsViewItem.CREATOR.createFromParcel(parcel)
                val subscription = SubscriptionViewItem.CREATOR.createFromParcel(parcel)
                val disableFeedback = parcel.readInt() != 0
                // Last value in the sequence; reading stops right after it.
                val loveAppToken = parcel.readString()?.let { it }
                return UserViewItem(
                    id,
                    email,
                    firstName,
                    lastName,
                    fullName,
                    city,
                    photoUri,
                    photo,
                    isSubscribed,
                    reminderOption,
                    uuid,
                    termsVersion,
                    timeZone,
                    language,
                    memberSince,
                    justStartedGoalCompleted,
                    isNewUser,
                    hideReplanningPractices,
                    isDeleted,
                    stats,
                    subscription,
                    disableFeedback,
                    loveAppToken
                )
            }
            13 -> {
                // Fixed-order reads again, with no header or ids.
                val startDate = parcel!!.readString()
                val endDate = parcel.readString()
                val freeTrialUntil = parcel.readString()
                val freeTrialUntilOptional = parcel.readString()?.let { it }
                // The !! makes a null string throw, as with the reminder option in kind 12.
                val type = ProfileKind.valueOf(parcel.readString()!!)
                // The int is a presence marker: nonzero means a float follows. For example a
                // written 1 followed by 9.5f yields 9.5f, while a written 0 yields null and no
                // float is consumed.
                val inAppPriceValue = if (parcel.readInt() != 0) parcel.readFloat() else null
                val inAppPriceCurrency = parcel.readString()?.let { it }
                val inAppPriceString = parcel.readString()?.let { it }
                // The level string also has to be non-null.
                val level = ProfileLevel.valueOf(parcel.readString()!!)
                // Read as an int, nonzero meaning true.
                val isCancelable = parcel.readInt() != 0
                return SubscriptionViewItem(
                    startDate,
                    endDate,
                    freeTrialUntil,
                    freeTrialUntilOptional,
                    type,
                    inAppPriceValue,
                    inAppPriceCurrency,
                    inAppPriceString,
                    level,
                    isCancelable
                )
            }
            14 -> {
                // Fixed order: six strings, then two booleans stored as ints, then four raw ints.
                val completedPracticeWithDuration = parcel!!.readString()
                val minutesCompleted = parcel.readString()
                val practicesStarted = parcel.readString()
                val practicesCompleted = parcel.readString()
                val practicesAbandoned = parcel.readString()
                val fullCompletionRate = parcel.readString()
                // Nonzero means true, as in kind 12.
                val isPracticeDurationVisible = parcel.readInt() != 0
                val isUnguidedTracked = parcel.readInt() != 0
                val numberOfCompletedPractices = parcel.readInt()
                val numberOfCompletedPracticesWithDuration = parcel.readInt()
                val numberOfPracticesStarted = parcel.readInt()
                val numberOfPracticesCompleted = parcel.readInt()
                return UserStatsViewItem(
                    completedPracticeWithDuration,
                    minutesCompleted,
                    practicesStarted,
                    practicesCompleted,
                    practicesAbandoned,
                    fullCompletionRate,
                    isPracticeDurationVisible,
                    isUnguidedTracked,
                    numberOfCompletedPractices,
                    numberOfCompletedPracticesWithDuration,
                    numberOfPracticesStarted,
                    numberOfPracticesCompleted
                )
            }
            15 -> {
                // Stays false when field 2 is missing.
                var value = false
                val header = ParcelReader.readHeaderSize(parcel)
                while (parcel!!.dataPosition() < header) {
                    val field: Int = parcel.readInt()
                    when (field.toChar()) {
                        0x0002.toChar() -> value = ParcelReader.readBoolean(parcel, field)
                        else -> ParcelReader.skipField(parcel, field)
                    }
                }
                ParcelReader.checkEnd(parcel, header)
                // Only field 2 carries the value; a field 1 or any other id is skipped.
                return BooleanParcelable(value)
            }
            16 -> {
                // Stays 0 when field 2 is missing.
                var value: Int = 0
                val header = ParcelReader.readHeaderSize(parcel)
                while (parcel!!.dataPosition() < header) {
                    val field: Int = parcel.readInt()
                    when (field.toChar()) {
                        0x0002.toChar() -> value = ParcelReader.readInt(parcel, field)
                        else -> ParcelReader.skipField(parcel, field)
                    }
                }
                ParcelReader.checkEnd(parcel, header)
                // Built from field 2 alone, in the same way as kind 15.
                return IntParcelable(value)
            }
            17 -> {
                // Nineteen fields are recognized; every variable keeps its default (null, false or
                // 0.0) when its field is missing.
                var bool: BooleanParcelable? = null
                var int: IntParcelable? = null
                var bool2: Boolean = false
                var bool3: Boolean = false
                var bool4: Boolean = false
                var bool5: Boolean = false
                var bool6: Boolean = false
                var bool7: Boolean = false
                var bool8: Boolean = false
                var bool9: Boolean = false
                var bool10: Boolean = false
                var bool11: Boolean = false
                var string: String? = null
                var strings: ArrayList<String>? = null
                var parcelable: ParcelItem? = null
                var parcelable2: ConnectionConfig? = null
                var strings2: ArrayList<String>? = null
                var dbl: Double = 0.0
                val header = ParcelReader.readHeaderSize(parcel)
                while (parcel!!.dataPosition() < header) {
                    val field: Int = parcel.readInt()
                    when (field.toChar()) {
                        0x0002.toChar() -> string = ParcelReader.readString(parcel, field)
                        0x0003.toChar() -> strings = ParcelReader.readStringList(parcel, field)
                        0x0004.toChar() -> bool2 = ParcelReader.readBoolean(parcel, field)
                        // Nested objects in fields 5 and 7 are read through their own CREATOR
                        // objects.
                        0x0005.toChar() -> parcelable = ParcelReader.readParcelable(parcel, field, ParcelItem.CREATOR)
                        0x0006.toChar() -> bool3 = ParcelReader.readBoolean(parcel, field)
                        // ConnectionConfig is also the type that kind 19 in this class builds.
                        0x0007.toChar() -> parcelable2 = ParcelReader.readParcelable(parcel, field, ConnectionConfig.CREATOR)
                        0x0008.toChar() -> bool4 = ParcelReader.readBoolean(parcel, field)
                        0x0009.toChar() -> dbl = ParcelReader.readDouble(parcel, field)
                        0x000A.toChar() -> bool5 = ParcelReader.readBoolean(parcel, field)
                        0x000B.toChar() -> bool6 = ParcelReader.readBoolean(parcel, field)
                        0x000C.toChar() -> bool7 = ParcelReader.readBoolean(parcel, field)
                        0x000D.toChar() -> strings2 = ParcelReader.readStringList(parcel, field)
                        0x000E.toChar() -> bool8 = ParcelReader.readBoolean(parcel, field)
                        // Field 15 is read to advance the parcel, its value is not used.
                        0x000F.toChar() -> ParcelReader.readInt(parcel, field)
                        0x0010.toChar() -> bool9 = ParcelReader.readBoolean(parcel, field)
                        // Fields 17 and 18 use the BooleanParcelable and IntParcelable types that
                        // kinds 15 and 16 in this class build.
                        0x0011.toChar() -> bool = ParcelReader.readParcelable(parcel, field, BooleanParcelable.CREATOR)
                        0x0012.toChar() -> int = ParcelReader.readParcelable(parcel, field, IntParcelable.CREATOR)
                        0x0013.toChar() -> bool10 = ParcelReader.readBoolean(parcel, field)
                        0x0014.toChar() -> bool11 = ParcelReader.readBoolean(parcel, field)
                        else -> ParcelReader.skipField(parcel, field)
                    }
                }
                ParcelReader.checkEnd(parcel, header)
                // Values are passed in ascending field-id order from 2 to 20 with 15 left out, so
                // bool and int from fields 17 and 18 come after bool9 from field 16 despite their
                // names.
                return ComplexData(
                    string,
                    strings,
                    bool2,
                    parcelable,
                    bool3,
                    parcelable2,
                    bool4,
                    dbl,
                    bool5,
                    bool6,
                    bool7,
                    strings2,
                    bool8,
                    bool9,
                    bool,
                    int,
                    bool10,
                    bool11
                )
            }
            18 -> {
                // No header: the parcel holds just one binder reference, and a fresh holder is
                // filled from it.
                val holder = BinderHolder()

                // A null binder leaves holder.service null, since the let block below does not
                // run.
                val binder: IBinder? = parcel!!.readStrongBinder()

                holder.service = binder?.let {
                    // When the binder belongs to this process and was registered under this
                    // descriptor, the local object is returned and used directly; otherwise the
                    // call gives null.
                    val service: IInterface? = it.queryLocalInterface(ServiceInterface.DESCRIPTOR)
                    // The type check keeps a local object that does not implement ServiceInterface
                    // from being used; it falls back to a proxy instead.
                    if (service != null && service is ServiceInterface) {
                        service
                    } else {
                        // Remote binders are wrapped in a new ServiceProxy, which keeps the binder
                        // for later calls.
                        val serviceProxy = ServiceProxy()
                        serviceProxy.binder = binder
                        serviceProxy
                    }
                }
                return holder
            }
            19 -> {
                // Both booleans default to false and the other four values to null when their
                // fields are missing.
                var serviceBinder: IBinder? = null
                var largeConfig: LargeConfig? = null
                var enabled: Boolean = false
                var disabled: Boolean = false
                var string2: String? = null
                var string3: String? = null
                val header = ParcelReader.readHeaderSize(parcel)
                while (parcel!!.dataPosition() < header) {
                    val field: Int = parcel.readInt()
                    when (field.toChar()) {
                        0x0002.toChar() -> string2 = ParcelReader.readString(parcel, field)
                        0x0003.toChar() -> string3 = ParcelReader.readString(parcel, field)
                        // The binder in field 4 is kept raw, without the local-or-proxy wrapping
                        // that kind 18 performs.
                        0x0004.toChar() -> serviceBinder = ParcelReader.readBinder(parcel, field)
                        // The nested LargeConfig is the type that kind 22 in this class builds.
                        0x0005.toChar() -> largeConfig = ParcelReader.readParcelable(parcel, field, LargeConfig.CREATOR)
                        0x0006.toChar() -> enabled = ParcelReader.readBoolean(parcel, field)
                        0x0007.toChar() -> disabled = ParcelReader.readBoolean(parcel, field)
                        else -> ParcelReader.skipField(parcel, field)
                    }
                }
                ParcelReader.checkEnd(parcel, header)
                // Arguments follow field ids 2 to 7 in order.
                return ConnectionConfig(string2, string3, serviceBinder, largeConfig, enabled, disabled)
            }
            20 -> {
                // The variable numbers run opposite to the field ids: field 2 fills int3 and field
                // 4 fills int.
                var int: Int = 0
                var int2: Int = 0
                var int3: Int = 0
                val header = ParcelReader.readHeaderSize(parcel)
                while (parcel!!.dataPosition() < header) {
                    val field: Int = parcel.readInt()
                    when (field.toChar()) {
                        0x0002.toChar() -> int3 = ParcelReader.readInt(parcel, field)
                        0x0003.toChar() -> int2 = ParcelReader.readInt(parcel, field)
                        0x0004.toChar() -> int = ParcelReader.readInt(parcel, field)
                        else -> ParcelReader.skipField(parcel, field)
                    }
                }
                ParcelReader.checkEnd(parcel, header)
                // Passed as int3, int2, int, which is field order 2, 3, 4.
                return TripleIntData(int3, int2, int)
            }
            21 -> {
                var string: String? = null
                var int: Int = 0
                var string2: String? = null
                val header = ParcelReader.readHeaderSize(parcel)
                while (parcel!!.dataPosition() < header) {
                    val field: Int = parcel.readInt()
                    when (field.toChar()) {
                        0x0002.toChar() -> string = ParcelReader.readString(parcel, field)
                        0x0003.toChar() -> int = ParcelReader.readInt(parcel, field)
                        0x0004.toChar() -> string2 = ParcelReader.readString(parcel, field)
                        else -> ParcelReader.skipField(parcel, field)
                    }
                }
                ParcelReader.checkEnd(parcel, header)
                // Arguments follow field ids 2, 3, 4.
                return StringIntData(string, int, string2)
            }
            22 -> {
                // Ids 0x06 to 0x20 fill int3 to int29, so the int numbered K comes from id K + 3.
                // For example id 0x0F (15) fills int12, and 0x20 (32) fills int29.
                var int3: Int = 0
                var int4: Int = 0
                var int5: Int = 0
                var int6: Int = 0
                var int7: Int = 0
                var int8: Int = 0
                var int9: Int = 0
                var int10: Int = 0
                var int11: Int = 0
                var int12: Int = 0
                var int13: Int = 0
                var int14: Int = 0
                var int15: Int = 0
                var int16: Int = 0
                var int17: Int = 0
                var int18: Int = 0
                var int19: Int = 0
                var int20: Int = 0
                var int21: Int = 0
                var int22: Int = 0
                var int23: Int = 0
                var int24: Int = 0
                var int25: Int = 0
                var int26: Int = 0
                var int27: Int = 0
                var int28: Int = 0
                var int29: Int = 0
                var string: String? = null
                var iBinder: IBinder? = null
                var bool: Boolean = false
                var bool2: Boolean = false
                var long: Long = 0
                var ints: IntArray? = null
                var strings: ArrayList<String>? = null
                // The record recognizes ids 2 to 35; every int left unset stays 0.
                val header = ParcelReader.readHeaderSize(parcel)
                while (parcel!!.dataPosition() < header) {
                    val field: Int = parcel.readInt()
                    when (field.toChar()) {
                        // Fields 2 and 3 hold a string list and an int array, and both stay null
                        // when missing.
                        0x0002.toChar() -> strings = ParcelReader.readStringList(parcel, field)
                        0x0003.toChar() -> ints = ParcelReader.readIntArray(parcel, field)
                        0x0004.toChar() -> long = ParcelReader.readLong(parcel, field)
                        0x0005.toChar() -> string = ParcelReader.readString(parcel, field)
                        0x0006.toChar() -> int3 = ParcelReader.readInt(parcel, field)
                        0x0007.toChar() -> int4 = ParcelReader.readInt(parcel, field)
                        0x0008.toChar() -> int5 = ParcelReader.readInt(parcel, field)
                        0x0009.toChar() -> int6 = ParcelReader.readInt(parcel, field)
                        0x000A.toChar() -> int7 = ParcelReader.readInt(parcel, field)
                        0x000B.toChar() -> int8 = ParcelReader.readInt(parcel, field)
                        0x000C.toChar() -> int9 = ParcelReader.readInt(parcel, field)
                        0x000D.toChar() -> int10 = ParcelReader.readInt(parcel, field)
                        0x000E.toChar() -> int11 = ParcelReader.readInt(parcel, field)
                        0x000F.toChar() -> int12 = ParcelReader.readInt(parcel, field)
                        0x0010.toChar() -> int13 = ParcelReader.readInt(parcel, field)
                        0x0011.toChar() -> int14 = ParcelReader.readInt(parcel, field)
                        0x0012.toChar() -> int15 = ParcelReader.readInt(parcel, field)
                        0x0013.toChar() -> int16 = ParcelReader.readInt(parcel, field)
                        0x0014.toChar() -> int17 = ParcelReader.readInt(parcel, field)
                        0x0015.toChar() -> int18 = ParcelReader.readInt(parcel, field)
                        0x0016.toChar() -> int19 = ParcelReader.readInt(parcel, field)
                        0x0017.toChar() -> int20 = ParcelReader.readInt(parcel, field)
                        0x0018.toChar() -> int21 = ParcelReader.readInt(parcel, field)
                        0x0019.toChar() -> int22 = ParcelReader.readInt(parcel, field)
                        0x001A.toChar() -> int23 = ParcelReader.readInt(parcel, field)
                        0x001B.toChar() -> int24 = ParcelReader.readInt(parcel, field)
                        0x001C.toChar() -> int25 = ParcelReader.readInt(parcel, field)
                        0x001D.toChar() -> int26 = ParcelReader.readInt(parcel, field)
                        0x001E.toChar() -> int27 = ParcelReader.readInt(parcel, field)
                        0x001F.toChar() -> int28 = ParcelReader.readInt(parcel, field)
                        0x0020.toChar() -> int29 = ParcelReader.readInt(parcel, field)
                        // Ids after the ints: 0x21 (33) is a binder and 0x22 and 0x23 are
                        // booleans.
                        0x0021.toChar() -> iBinder = ParcelReader.readBinder(parcel, field)
                        0x0022.toChar() -> bool = ParcelReader.readBoolean(parcel, field)
                        0x0023.toChar() -> bool2 = ParcelReader.readBoolean(parcel, field)
                        else -> ParcelReader.skipField(parcel, field)
                    }
                }
                ParcelReader.checkEnd(parcel, header)
                // Arguments follow field ids 2 to 35 in strict ascending order, so adding or
                // moving a field means changing both the switch and this list.
                return LargeConfig(
                    strings,
                    ints,
                    long,
                    string,
                    int3,
                    int4,
                    int5,
                    int6,
                    int7,
                    int8,
                    int9,
                    int10,
                    int11,
                    int12,
                    int13,
                    int14,
                    int15,
                    int16,
                    int17,
                    int18,
                    int19,
                    int20,
                    int21,
                    int22,
                    int23,
                    int24,
                    int25,
                    int26,
                    int27,
                    int28,
                    int29,
                    iBinder,
                    bool,
                    bool2
                )
            }
            23 -> {
                var int: Int = 0
                var string: String? = null
                var string2: String? = null
                var string3: String? = null
                var parcelable: StringWrapper? = null
                // Nullable, unlike long2 and long3, so field 9 can tell a missing value apart from
                // 0.
                var long: Long? = null
                var long2: Long = 0
                var long3: Long = 0
                val header = ParcelReader.readHeaderSize(parcel)
                while (parcel!!.dataPosition() < header) {
                    val field: Int = parcel.readInt()
                    when (field.toChar()) {
                        0x0001.toChar() -> long2 = ParcelReader.readLong(parcel, field)
                        0x0002.toChar() -> long3 = ParcelReader.readLong(parcel, field)
                        0x0003.toChar() -> string = ParcelReader.readString(parcel, field)
                        0x0004.toChar() -> string2 = ParcelReader.readString(parcel, field)
                        0x0005.toChar() -> string3 = ParcelReader.readString(parcel, field)
                        // Id 6 is not listed and is therefore skipped; field 7 is the int.
                        0x0007.toChar() -> int = ParcelReader.readInt(parcel, field)
                        0x0008.toChar() -> parcelable = ParcelReader.readParcelable(parcel, field, StringWrapper.CREATOR)
                        0x0009.toChar() -> {
                            // An empty field stands for a missing value.
                            val size = ParcelReader.readSize(parcel, field)
                            if (size != 0) {
                                // A non-empty field is checked against 8, the byte width of a
                                // long, before the long is read directly. For example a size of 8
                                // reads one long, while a size of 0 reads nothing and leaves null.
                                ParcelReader.checkSize(parcel, size, 8)
                                long = parcel!!.readLong()
                            } else long = null
                        }
                        else -> ParcelReader.skipField(parcel, field)
                    }
                }
                ParcelReader.checkEnd(parcel, header)
                // Arguments in field order 1, 2, 3, 4, 5, 7, 8, 9, with the nullable long from
                // field 9 last.
                return DataPointCore(
                    long2,
                    long3,
                    string,
                    string2,
                    string3,
                    int,
                    parcelable,
                    long
                )
            }
            24 -> {
                // Each of the eight fields has a default here (0, false or null), used when the
                // field is missing.
                var _float: Float = 0.0f
                var int: Int = 0
                var bool: Boolean = false
                var string: String? = null
                var bundle: Bundle? = null
                var ints: IntArray? = null
                var floats: FloatArray? = null
                var bytes: ByteArray? = null
                val header = ParcelReader.readHeaderSize(parcel)
                while (parcel!!.dataPosition() < header) {
                    val field: Int = parcel.readInt()
                    when (field.toChar()) {
                        0x0001.toChar() -> int = ParcelReader.readInt(parcel, field)
                        0x0002.toChar() -> bool = ParcelReader.readBoolean(parcel, field)
                        0x0003.toChar() -> _float = ParcelReader.readFloat(parcel, field)
                        0x0004.toChar() -> string = ParcelReader.readString(parcel, field)
                        0x0005.toChar() -> bundle = ParcelReader.readBundle(parcel, field)
                        0x0006.toChar() -> ints = ParcelReader.readIntArray(parcel, field)
                        0x0007.toChar() -> {
                            // Field 7 is read inline rather than through a single ParcelReader
                            // call.
                            val size = ParcelReader.readSize(parcel, field)
                            // The position is taken after the size, so it marks the start of the
                            // array payload.
                            val position = parcel.dataPosition()
                            // A size of 0 means no array was written and floats stays null.
                            if (size == 0) floats = null
                            else {
                                floats = parcel.createFloatArray()
                                // After the array is read, the position jumps to the start plus
                                // the size, so the next field starts at the end of this field
                                // whatever createFloatArray consumed. For example a start of 100
                                // with size 16 puts the next read at 116.
                                parcel.setDataPosition(position + size)
                            }
                        }
                        0x0008.toChar() -> bytes = ParcelReader.readByteArray(parcel, field)
                        else -> ParcelReader.skipField(parcel, field)
                    }
                }
                ParcelReader.checkEnd(parcel, header)
                // Arguments follow field ids 1 to 8: int, boolean, float, string, bundle, int
                // array, float array, byte array.
                return ExtendedValue(
                    int,
                    bool,
                    _float,
                    string,
                    bundle,
                    ints,
                    floats,
                    bytes
                )
            }
            25 -> {
                var string: String? = null
                val header = ParcelReader.readHeaderSize(parcel)

                while (parcel!!.dataPosition() < header) {
                    val field: Int = parcel.readInt()

                    when (field.toChar()) {
                        0x0001.toChar() -> string = ParcelReader.readString(parcel, field)
                        else -> ParcelReader.skipField(parcel, field)
                    }
                }
                ParcelReader.checkEnd(parcel, header)
                // Only field 1 is read; a missing one gives a StringWrapper holding null.
                return StringWrapper(string)
            }
            26 -> {
                // Id 2 is not listed, so a field 2 goes through skipField.
                var parcelable: DataSourceData? = null
                var typedArray: Array<ExtendedValue>? = null
                var parcelable2: DataSourceData? = null
                var long2: Long = 0
                var long3: Long = 0
                var long4: Long = 0
                val header = ParcelReader.readHeaderSize(parcel)
                while (parcel!!.dataPosition() < header) {
                    val field: Int = parcel.readInt()
                    when (field.toChar()) {
                        0x0001.toChar() -> parcelable = ParcelReader.readParcelable(parcel, field, DataSourceData.CREATOR)
                        0x0003.toChar() -> long3 = ParcelReader.readLong(parcel, field)
                        0x0004.toChar() -> long4 = ParcelReader.readLong(parcel, field)
                        // Elements are built by ExtendedValue.CREATOR, the type that kind 24 in
                        // this class builds.
                        0x0005.toChar() -> typedArray = ParcelReader.readTypedArray(parcel, field, ExtendedValue.CREATOR) as Array<ExtendedValue>
                        // Fields 1 and 6 both hold a DataSourceData, the type that kind 27 here
                        // builds.
                        0x0006.toChar() -> parcelable2 = ParcelReader.readParcelable(parcel, field, DataSourceData.CREATOR)
                        0x0007.toChar() -> long2 = ParcelReader.readLong(parcel, field)
                        else -> ParcelReader.skipField(parcel, field)
                    }
                }
                ParcelReader.checkEnd(parcel, header)
                // Arguments follow field ids 1, 3, 4, 5, 6, 7, so long2 from field 7 comes last.
                return DataPoint(
                    parcelable,
                    long3,
                    long4,
                    typedArray,
                    parcelable2,
                    long2
                )
            }
            27 -> {
                // Id 2 is not listed and is skipped; int stays 0 without field 3.
                var int: Int = 0
                var parcelable: DataType? = null
                var parcelable2: DataTypeInfo? = null
                var parcelable3: StringWrapper? = null
                var string: String? = null
                val header = ParcelReader.readHeaderSize(parcel)

                while (parcel!!.dataPosition() < header) {
                    val field: Int = parcel.readInt()

                    when (field.toChar()) {
                        // Field 1 nests a DataType, the type that kind 28 in this class builds,
                        // and field 4 a DataTypeInfo, the type built by the final branch.
                        0x0001.toChar() -> parcelable = ParcelReader.readParcelable(parcel, field, DataType.CREATOR)
                        0x0003.toChar() -> int = ParcelReader.readInt(parcel, field)
                        0x0004.toChar() -> parcelable2 = ParcelReader.readParcelable(parcel, field, DataTypeInfo.CREATOR)
                        0x0005.toChar() -> parcelable3 = ParcelReader.readParcelable(parcel, field, StringWrapper.CREATOR)
                        0x0006.toChar() -> string = ParcelReader.readString(parcel, field)
                        else -> ParcelReader.skipField(parcel, field)
                    }
                }
                ParcelReader.checkEnd(parcel, header)
                // Arguments follow field ids 1, 3, 4, 5, 6.
                return DataSourceData(
                    parcelable,
                    int,
                    parcelable2,
                    parcelable3,
                    string
                )
            }
            28 -> {
                // Stays null, not an empty list, when field 2 is missing.
                var fieldList: ArrayList<FieldInfo>? = null
                var string: String? = null
                var string2: String? = null
                var string3: String? = null
                val header = ParcelReader.readHeaderSize(parcel)
                while (parcel!!.dataPosition() < header) {
                    val field: Int = parcel.readInt()
                    when (field.toChar()) {
                        0x0001.toChar() -> string = ParcelReader.readString(parcel, field)
                        // Each list element is built by FieldInfo.CREATOR.
                        0x0002.toChar() -> fieldList = ParcelReader.readTypedArrayList(parcel, field, FieldInfo.CREATOR)
                        0x0003.toChar() -> string2 = ParcelReader.readString(parcel, field)
                        0x0004.toChar() -> string3 = ParcelReader.readString(parcel, field)
                        else -> ParcelReader.skipField(parcel, field)
                    }
                }
                ParcelReader.checkEnd(parcel, header)
                // Arguments in field order 1 to 4, with the list from field 2 second.
                return DataType(string, fieldList, string2, string3)
            }
            else -> {
                // Every kind outside 0 to 28, negative ones included, lands here and builds a
                // DataTypeInfo.
                var int: Int = 0
                var int2: Int = 0
                var string: String? = null
                var string2: String? = null
                var string3: String? = null
                val header = ParcelReader.readHeaderSize(parcel)

                while (parcel!!.dataPosition() < header) {
                    val field: Int = parcel.readInt()

                    when (field.toChar()) {
                        0x0001.toChar() -> string = ParcelReader.readString(parcel, field)
                        0x0002.toChar() -> string2 = ParcelReader.readString(parcel, field)
                        0x0004.toChar() -> string3 = ParcelReader.readString(parcel, field)
                        // Field 5 fills int2 and field 6 fills int; id 3 is not listed and is
                        // skipped.
                        0x0005.toChar() -> int2 = ParcelReader.readInt(parcel, field)
                        0x0006.toChar() -> int = ParcelReader.readInt(parcel, field)
                        else -> ParcelReader.skipField(parcel, field)
                    }
                }
                ParcelReader.checkEnd(parcel, header)
                // Argument order is fields 5, 6, 1, 2, 4: the two ints first, then the strings.
                return DataTypeInfo(
                    int2,
                    int,
                    string,
                    string2,
                    string3
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        // The branches mirror createFromParcel one for one, including the fallback, so an array
        // from this method can hold the object built for the same kind.
        when (this.kind) {
            // The array really has the concrete element type; the cast to Array<Any?> only changes
            // the static type, so storing an object of another type in it throws
            // ArrayStoreException.
            0 -> return arrayOfNulls<BytePairData>(size) as Array<Any?>
            1 -> return arrayOfNulls<FlagBytesData>(size) as Array<Any?>
            2 -> return arrayOfNulls<FiveBytesData>(size) as Array<Any?>
            3 -> return arrayOfNulls<ByteStringsData>(size) as Array<Any?>
            4 -> return arrayOfNulls<IntStringData>(size) as Array<Any?>
            5 -> return arrayOfNulls<FourStringData>(size) as Array<Any?>
            6 -> return arrayOfNulls<ParcelEnumValue>(size) as Array<Any?>
            7 -> return arrayOfNulls<LongBytesData>(size) as Array<Any?>
            8 -> return arrayOfNulls<ListHolder>(size) as Array<Any?>
            9 -> return arrayOfNulls<EmptyHolder>(size) as Array<Any?>
            10 -> return arrayOfNulls<ValueEnum>(size) as Array<Any?>
            11 -> return arrayOfNulls<StringHolder>(size) as Array<Any?>
            // The user, subscription and stats view types of kinds 12 to 14 get arrays of their
            // own element types.
            12 -> return arrayOfNulls<UserViewItem>(size) as Array<Any?>
            13 -> return arrayOfNulls<SubscriptionViewItem>(size) as Array<Any?>
            14 -> return arrayOfNulls<UserStatsViewItem>(size) as Array<Any?>
            15 -> return arrayOfNulls<BooleanParcelable>(size) as Array<Any?>
            16 -> return arrayOfNulls<IntParcelable>(size) as Array<Any?>
            17 -> return arrayOfNulls<ComplexData>(size) as Array<Any?>
            // Kind 18 gets an array of BinderHolder, the holder that createFromParcel fills with a
            // service.
            18 -> return arrayOfNulls<BinderHolder>(size) as Array<Any?>
            19 -> return arrayOfNulls<ConnectionConfig>(size) as Array<Any?>
            20 -> return arrayOfNulls<TripleIntData>(size) as Array<Any?>
            21 -> return arrayOfNulls<StringIntData>(size) as Array<Any?>
            22 -> return arrayOfNulls<LargeConfig>(size) as Array<Any?>
            23 -> return arrayOfNulls<DataPointCore>(size) as Array<Any?>
            24 -> return arrayOfNulls<ExtendedValue>(size) as Array<Any?>
            25 -> return arrayOfNulls<StringWrapper>(size) as Array<Any?>
            26 -> return arrayOfNulls<DataPoint>(size) as Array<Any?>
            27 -> return arrayOfNulls<DataSourceData>(size) as Array<Any?>
            // Any kind above 28 or below 0 falls to the next branch and gets a DataTypeInfo array,
            // matching the fallback in createFromParcel.
            28 -> return arrayOfNulls<DataType>(size) as Array<Any?>
            else -> return arrayOfNulls<DataTypeInfo>(size) as Array<Any?>
        }
    }
}
