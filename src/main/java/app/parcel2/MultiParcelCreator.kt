/*
 * Rebuilds many Parcelable types from one Parcel.Creator, choosing the type by the kind number
 * given at construction. Kinds 0 to 2 and 6 to 9 read a header that gives an end position, then
 * loop over tagged fields until that position, skipping unknown ids. Kinds 3 to 5 and 10 read
 * plain values in a fixed order. The checkout-source kinds either read a string and an int, or
 * consume one int and return a shared object. newArray follows the same numbering, so a creator's
 * arrays hold the type it creates.
 */
package app.parcel2

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.fitness.data.MapValue
import com.google.android.gms.fitness.data.RawDataPoint
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.Month
import com.google.android.material.datepicker.c_2
import com.google.firebase.messaging.RemoteMessage
import app.checkout.ArticleCheckoutSource
import app.checkout.AudioCheckoutSource
import app.checkout.BundleCheckoutSource
import app.checkout.DailyCheckoutSource
import app.checkout.DefaultCheckoutSource
import app.checkout.FreeCheckoutSource
import app.checkout.GiftCheckoutSource
import app.checkout.LessonsCheckoutSource
import app.checkout.MeditationsCheckoutSource
import app.checkout.MomentCheckoutSource
import app.checkout.NamedCheckoutSource
import app.checkout.PromoCheckoutSource
import app.checkout.ProgramCheckoutSource
import app.checkout.ReferralCheckoutSource
import app.checkout.ReviewCheckoutSource
import app.checkout.RoadBlockCheckoutSource
import app.checkout.TrialCheckoutSource
import app.checkout.UpsellCheckoutSource
import app.checkout.CourseCheckoutSource
import l20.SafeParcelReader
import app.parcel5.BoxAlignment
import app.compat2.CompatParcel
import cp.ResultItem
import cp.ListItemWrapper
import cp.ItemWithParent
import jn.ItemSource
import java.util.ArrayList

/**
 * kind is fixed per instance, so each creator yields one type, and both methods must keep the same
 * kind-to-type numbering.
 */
class MultiParcelCreator(
    val kind: Int,
) : Parcelable.Creator<Any> {
    override fun createFromParcel(source: Parcel): Any {
        return when (kind) {
            0 -> {
                // readHeader returns the position where this object's data ends; because fields
                // are matched by id, their order in the parcel does not matter and absent fields
                // keep the defaults set below.
                val end = SafeParcelReader.readHeader(source)
                var name: String? = null
                var format = 0
                var isOptional: Boolean? = null
                while (source.dataPosition() < end) {
                    val readInt = source.readInt()
                    // Masking with 65535 keeps the low 16 bits as the field id, e.g. 0x00080002
                    // gives id 2, while the full int is still passed to each read call.
                    val fieldId = (65535 and readInt).toChar()
                    when (fieldId) {
                        '\u0001' -> name = SafeParcelReader.readString(source, readInt)
                        '\u0002' -> format = SafeParcelReader.readInt(source, readInt)
                        '\u0003' -> isOptional = SafeParcelReader.readBoolean(source, readInt)
                        else -> SafeParcelReader.skipUnknownField(source, readInt)
                    }
                }
                // finishHeader is called with the same end position returned by readHeader once
                // the loop stops.
                SafeParcelReader.finishHeader(source, end)
                // Constructor order differs from field ids: format (id 2) comes first, then
                // isOptional (id 3), then name (id 1). Absent fields give 0, null and null.
                FieldInfo(format, isOptional, name)
            }

            1 -> {
                val end = SafeParcelReader.readHeader(source)
                var format = 0
                var value = 0.0f
                while (source.dataPosition() < end) {
                    val readInt = source.readInt()
                    val fieldId = (65535 and readInt).toChar()
                    when (fieldId) {
                        '\u0001' -> format = SafeParcelReader.readInt(source, readInt)
                        '\u0002' -> value = SafeParcelReader.readFloat(source, readInt)
                        else -> SafeParcelReader.skipUnknownField(source, readInt)
                    }
                }
                SafeParcelReader.finishHeader(source, end)
                // Field 1 becomes format and field 2 the float value; if either is absent it stays
                // 0 or 0.0f.
                MapValue(format, value)
            }

            2 -> {
                val end = SafeParcelReader.readHeader(source)
                var timestamp = 0L
                var startTime = 0L
                var extraTimestamp = 0L
                var dataSourceIndex = 0
                var dataTypeIndex = 0
                // Field 3 builds this array element by element with DataValue.CREATOR; it stays
                // null if the field is absent.
                var values: Array<DataValue>? = null
                while (source.dataPosition() < end) {
                    val readInt = source.readInt()
                    val fieldId = (65535 and readInt).toChar()
                    when (fieldId) {
                        '\u0001' -> timestamp = SafeParcelReader.readLong(source, readInt)
                        '\u0002' -> startTime = SafeParcelReader.readLong(source, readInt)
                        '\u0003' -> values = SafeParcelReader.createTypedArray(source, readInt, DataValue.CREATOR)
                        '\u0004' -> dataSourceIndex = SafeParcelReader.readInt(source, readInt)
                        '\u0005' -> dataTypeIndex = SafeParcelReader.readInt(source, readInt)
                        '\u0006' -> extraTimestamp = SafeParcelReader.readLong(source, readInt)
                        else -> SafeParcelReader.skipUnknownField(source, readInt)
                    }
                }
                SafeParcelReader.finishHeader(source, end)
                // extraTimestamp (id 6) is passed last, after the two indices with ids 4 and 5, so
                // constructor order does not follow id order.
                RawDataPoint(timestamp, startTime, values, dataSourceIndex, dataTypeIndex, extraTimestamp)
            }

            3 -> {
                // No header here: three Month parcelables, a c_2 parcelable and an int are read
                // strictly in the order they were written, so reordering these reads would misread
                // every later value.
                val start = source.readParcelable<Month>(Month::class.java.classLoader)
                val endMonth = source.readParcelable<Month>(Month::class.java.classLoader)
                val openAt = source.readParcelable<Month>(Month::class.java.classLoader)
                val validator = source.readParcelable<c_2>(c_2::class.java.classLoader)
                val firstDayOfWeek = source.readInt()
                // openAt is read third but passed fourth, after validator.
                CalendarConstraints(start, endMonth, validator, openAt, firstDayOfWeek)
            }

            4 -> {
                val time = source.readLong()
                // One long is the whole payload for this kind.
                c_2(time)
            }

            5 -> {
                val year = source.readInt()
                val month = source.readInt()
                // Year is read before month, and both go to Month.create in that order.
                Month.create(year, month)
            }

            6 -> {
                val end = SafeParcelReader.readHeader(source)
                var bundle: Bundle? = null
                while (source.dataPosition() < end) {
                    val readInt = source.readInt()
                    val fieldId = (65535 and readInt).toChar()
                    when (fieldId) {
                        '\u0002' -> bundle = SafeParcelReader.createBundle(source, readInt)
                        else -> SafeParcelReader.skipUnknownField(source, readInt)
                    }
                }
                SafeParcelReader.finishHeader(source, end)
                RemoteMessage(bundle)
            }

            7 -> {
                val end = SafeParcelReader.readHeader(source)
                var intent: Intent? = null
                var versionCode = 0
                var resultCode = 0
                while (source.dataPosition() < end) {
                    val readInt = source.readInt()
                    val fieldId = (65535 and readInt).toChar()
                    when (fieldId) {
                        '\u0001' -> versionCode = SafeParcelReader.readInt(source, readInt)
                        '\u0002' -> resultCode = SafeParcelReader.readInt(source, readInt)
                        '\u0003' -> intent = SafeParcelReader.createParcelable(source, readInt, Intent.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(source, readInt)
                    }
                }
                SafeParcelReader.finishHeader(source, end)
                // Absent fields leave versionCode and resultCode at 0 and intent null.
                ResultItem(versionCode, resultCode, intent)
            }

            8 -> {
                val end = SafeParcelReader.readHeader(source)
                var items: ArrayList<String>? = null
                var text: String? = null
                while (source.dataPosition() < end) {
                    val readInt = source.readInt()
                    val fieldId = (65535 and readInt).toChar()
                    when (fieldId) {
                        '\u0001' -> items = SafeParcelReader.createStringList(source, readInt)
                        '\u0002' -> text = SafeParcelReader.readString(source, readInt)
                        else -> SafeParcelReader.skipUnknownField(source, readInt)
                    }
                }
                SafeParcelReader.finishHeader(source, end)
                // Field 1 is the string list and field 2 the string, but they are passed text
                // first, then items.
                ListItemWrapper(text, items)
            }

            9 -> {
                val end = SafeParcelReader.readHeader(source)
                var itemSource: ItemSource? = null
                var versionCode = 0
                var alignment: BoxAlignment? = null
                while (source.dataPosition() < end) {
                    val readInt = source.readInt()
                    val fieldId = (65535 and readInt).toChar()
                    when (fieldId) {
                        '\u0001' -> versionCode = SafeParcelReader.readInt(source, readInt)
                        '\u0002' -> itemSource = SafeParcelReader.createParcelable(source, readInt, ItemSource.CREATOR)
                        '\u0003' -> alignment = SafeParcelReader.createParcelable(source, readInt, BoxAlignment.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(source, readInt)
                    }
                }
                SafeParcelReader.finishHeader(source, end)
                ItemWithParent(versionCode, itemSource, alignment)
            }

            10 -> {
                // The constructor gets the parcel first; only after it returns is one more int
                // read and stored in value, so anything the constructor reads must precede that
                // int.
                val state = CompatParcel(source)
                state.value = source.readInt()
                state
            }

            11 -> {
                // The int is read and discarded only to move the parcel position past it; the same
                // object is returned every time.
                source.readInt()
                DailyCheckoutSource
            }

            // The payload is one string, which may be null.
            12 -> NamedCheckoutSource(source.readString())

            13 -> {
                // Same one-int skip as kind 11.
                source.readInt()
                ProgramCheckoutSource
            }

            14 -> {
                source.readInt()
                ArticleCheckoutSource
            }

            15 -> {
                source.readInt()
                CourseCheckoutSource
            }

            // Reads the string, then an int as a flag: any non-zero value is true, so 1 gives true
            // and 0 gives false.
            16 -> LessonsCheckoutSource(source.readString(), source.readInt() != 0)

            // Same string-then-flag layout as kind 16.
            17 -> MeditationsCheckoutSource(source.readString(), source.readInt() != 0)

            18 -> {
                // Same one-int skip as kind 11.
                source.readInt()
                TrialCheckoutSource
            }

            // Same single-string layout as kind 12.
            19 -> MomentCheckoutSource(source.readString())

            20 -> {
                // Same one-int skip as kind 11.
                source.readInt()
                GiftCheckoutSource
            }

            21 -> {
                source.readInt()
                UpsellCheckoutSource
            }

            22 -> {
                source.readInt()
                AudioCheckoutSource
            }

            23 -> {
                // Same one-int skip as kind 11.
                source.readInt()
                PromoCheckoutSource
            }

            24 -> {
                source.readInt()
                ReferralCheckoutSource
            }

            25 -> {
                // Same one-int skip as kind 11.
                source.readInt()
                RoadBlockCheckoutSource
            }

            26 -> {
                source.readInt()
                ReviewCheckoutSource
            }

            27 -> {
                // Same one-int skip as kind 11.
                source.readInt()
                FreeCheckoutSource
            }

            28 -> {
                source.readInt()
                BundleCheckoutSource
            }

            else -> {
                // Any kind outside 0 to 28, negatives included, lands here and also consumes one
                // int.
                source.readInt()
                DefaultCheckoutSource
            }
        }
    }

    /**
     * Each typed array is cast to Array<Any?>; on the JVM every reference array is an Object
     * array, so the cast succeeds at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when (kind) {
            // Kind k gives an array of the type that branch k of createFromParcel returns, e.g.
            // kind 7 gives ResultItem.
            0 -> arrayOfNulls<FieldInfo>(size)
            1 -> arrayOfNulls<MapValue>(size)
            2 -> arrayOfNulls<RawDataPoint>(size)
            3 -> arrayOfNulls<CalendarConstraints>(size)
            4 -> arrayOfNulls<c_2>(size)
            5 -> arrayOfNulls<Month>(size)
            6 -> arrayOfNulls<RemoteMessage>(size)
            7 -> arrayOfNulls<ResultItem>(size)
            8 -> arrayOfNulls<ListItemWrapper>(size)
            9 -> arrayOfNulls<ItemWithParent>(size)
            10 -> arrayOfNulls<CompatParcel>(size)
            11 -> arrayOfNulls<DailyCheckoutSource>(size)
            12 -> arrayOfNulls<NamedCheckoutSource>(size)
            13 -> arrayOfNulls<ProgramCheckoutSource>(size)
            14 -> arrayOfNulls<ArticleCheckoutSource>(size)
            15 -> arrayOfNulls<CourseCheckoutSource>(size)
            16 -> arrayOfNulls<LessonsCheckoutSource>(size)
            17 -> arrayOfNulls<MeditationsCheckoutSource>(size)
            18 -> arrayOfNulls<TrialCheckoutSource>(size)
            19 -> arrayOfNulls<MomentCheckoutSource>(size)
            20 -> arrayOfNulls<GiftCheckoutSource>(size)
            21 -> arrayOfNulls<UpsellCheckoutSource>(size)
            22 -> arrayOfNulls<AudioCheckoutSource>(size)
            23 -> arrayOfNulls<PromoCheckoutSource>(size)
            24 -> arrayOfNulls<ReferralCheckoutSource>(size)
            25 -> arrayOfNulls<RoadBlockCheckoutSource>(size)
            26 -> arrayOfNulls<ReviewCheckoutSource>(size)
            27 -> arrayOfNulls<FreeCheckoutSource>(size)
            // Kind 28 is the last explicit type, and the fallback below matches the
            // DefaultCheckoutSource branch of createFromParcel.
            28 -> arrayOfNulls<BundleCheckoutSource>(size)
            else -> arrayOfNulls<DefaultCheckoutSource>(size)
        } as Array<Any?>
    }
}
