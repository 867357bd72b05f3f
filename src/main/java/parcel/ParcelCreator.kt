/*
 * Rebuilds objects of many unrelated classes from parcels; the [type] number given to each
 * instance chooses both the decoding branch in createFromParcel and the array element class in
 * newArray. Most branches walk a block of tagged fields: SafeParcelReader.y0 yields an end
 * position, each field's int header is read, its low 16 bits pick the field, unknown ids go to p0,
 * and Q gets the end afterwards. Other branches read plain values in a fixed order that must match
 * the writer's order. Any number outside 0 to 28 falls to the CacheKey branch in both methods, so
 * both when blocks must change together.
 */
package parcel

import android.accounts.Account
import android.app.PendingIntent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.health.platform.client.proto.e2_2
import app.author2.AuthorType
import app.cache6.CacheKey
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.SignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration
import com.google.android.gms.common.api.Scope
import com.google.android.gms.fido.common.Transport
import app.parcel.DataSourceInfo
import health.DataPointUidHolder
import l20.SafeParcelReader
import app.meditation.types.ZenmeTro
import app.meditation.types.ExtendedPractice
import app.meditation.types.IntroExperiment
import app.meditation.types.NavigationMarkerA
import app.meditation.types.SelfTimerMeditation
import options.ConnectionOptions
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.common.models.author.AuthorDetailsViewItem
import org.quasania.presentation.common.models.reminders.ReminderViewItem
import app.analytics6.ProtoBytesParser
import app.reminder2.ReminderRepeatOptionViewItem
import app.parcel4.ProtoParcelable
import app.parcel4.SharedMemoryParcels
import text.StringFormat
import time.TimeRange
import transport.TransportException

/**
 * Parcelable creator shared by several types; [type] selects which type is read and which array is made.
 */
class ParcelCreator(@JvmField val type: Int) : Parcelable.Creator<Any?> {
    /**
     * Each branch reads its own bytes from the parcel's current position and returns the decoded
     * object. A creator built with the wrong [type] reads the stream with the wrong layout and
     * does not stop early.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        // [type] is fixed at construction, so an instance takes the same branch on every call.
        when (type) {
            0 -> {
                // The value from y0 is the bound on dataPosition for the loop below. A block with
                // no fields leaves every local at its default of null, false or 0, and those
                // defaults reach the constructor.
                val end = SafeParcelReader.y0(parcel)
                var clientId: String? = null
                var clientSecret: String? = null
                var codeVerifier: String? = null
                var codeVerifierChallenge: String? = null
                var arrayList: ArrayList<ParcelableEntry>? = null
                var verified = false
                var displayWeight = 0
                while (parcel.dataPosition() < end) {
                    // The full header int is passed to each reader call along with the parcel;
                    // only the dispatch below uses the trimmed id.
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> clientId = SafeParcelReader.I(parcel, header)
                        '\u0002' -> clientSecret = SafeParcelReader.I(parcel, header)
                        '\u0003' -> codeVerifier = SafeParcelReader.I(parcel, header)
                        '\u0004' -> codeVerifierChallenge = SafeParcelReader.I(parcel, header)
                        '\u0005' -> verified = SafeParcelReader.Z(parcel, header)
                        '\u0006' -> displayWeight = SafeParcelReader.e0(parcel, header)
                        '\u0007' -> arrayList = SafeParcelReader.M(parcel, header, ParcelableEntry.CREATOR)
                        else -> SafeParcelReader.p0(parcel, header)
                    }
                }
                // Q is called with the same end value after the loop and before the object is
                // built; every tagged branch below repeats this step.
                SafeParcelReader.Q(parcel, end)
                // The arguments follow field ids 1 to 7 in order, so the constructor must accept
                // null for any string or list whose field was absent.
                return PlayerContext(
                    clientId,
                    clientSecret,
                    codeVerifier,
                    codeVerifierChallenge,
                    verified,
                    displayWeight,
                    arrayList
                )
            }

            // Nine tagged fields. Id 6 is a string list read through K, and id 8 is a
            // ParcelableEntry list built with that class's CREATOR.
            1 -> {
                val end = SafeParcelReader.y0(parcel)
                var enabled = false
                var listLabel: String? = null
                var dropdownUnselectedLabel: String? = null
                var arrayList: ArrayList<String>? = null
                var itemLabel: String? = null
                var allowMultipleSelection = false
                var addNoneOption = false
                var viewItems: ArrayList<ParcelableEntry>? = null
                var emptyStateDescription: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> enabled = SafeParcelReader.Z(parcel, header)
                        '\u0002' -> listLabel = SafeParcelReader.I(parcel, header)
                        '\u0003' -> dropdownUnselectedLabel = SafeParcelReader.I(parcel, header)
                        '\u0004' -> allowMultipleSelection = SafeParcelReader.Z(parcel, header)
                        '\u0005' -> itemLabel = SafeParcelReader.I(parcel, header)
                        '\u0006' -> arrayList = SafeParcelReader.K(parcel, header)
                        '\u0007' -> addNoneOption = SafeParcelReader.Z(parcel, header)
                        '\u0008' -> viewItems = SafeParcelReader.M(parcel, header, ParcelableEntry.CREATOR)
                        '\u0009' -> emptyStateDescription = SafeParcelReader.I(parcel, header)
                        else -> SafeParcelReader.p0(parcel, header)
                    }
                }
                SafeParcelReader.Q(parcel, end)
                // The arguments are passed in field-id order 1 to 9, not in the order the locals
                // are declared above.
                return SortRenderer(
                    enabled,
                    listLabel,
                    dropdownUnselectedLabel,
                    allowMultipleSelection,
                    itemLabel,
                    arrayList,
                    addNoneOption,
                    viewItems,
                    emptyStateDescription
                )
            }

            // Two fields: a boolean at id 1 and a string at id 2.
            2 -> {
                val end = SafeParcelReader.y0(parcel)
                var enabled = false
                var description: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> enabled = SafeParcelReader.Z(parcel, header)
                        '\u0002' -> description = SafeParcelReader.I(parcel, header)
                        else -> SafeParcelReader.p0(parcel, header)
                    }
                }
                SafeParcelReader.Q(parcel, end)
                // enabled (id 1) comes before description (id 2).
                return DomainMapper(enabled, description)
            }

            // Id 2 holds a byte array read through C. If that field is absent, data stays null and
            // the constructor gets null.
            3 -> {
                val end = SafeParcelReader.y0(parcel)
                var data: ByteArray? = null
                var enabled = false
                var identifier: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> enabled = SafeParcelReader.Z(parcel, header)
                        '\u0002' -> data = SafeParcelReader.C(parcel, header)
                        '\u0003' -> identifier = SafeParcelReader.I(parcel, header)
                        else -> SafeParcelReader.p0(parcel, header)
                    }
                }
                SafeParcelReader.Q(parcel, end)
                // The arguments follow ids 1, 2 and 3.
                return AuthorDomainMapper(enabled, data, identifier)
            }

            // A single boolean field at id 1, so an empty block yields
            // BackgroundColorMapper(false).
            4 -> {
                val end = SafeParcelReader.y0(parcel)
                var isSelected = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> isSelected = SafeParcelReader.Z(parcel, header)
                        else -> SafeParcelReader.p0(parcel, header)
                    }
                }
                SafeParcelReader.Q(parcel, end)
                return BackgroundColorMapper(isSelected)
            }

            // Id 1 is a nested CompletionScreenItem read with its CREATOR, and the nullable cast
            // lets a null result through.
            5 -> {
                val end = SafeParcelReader.y0(parcel)
                var experimentVariant = 0
                var playerTitleItem: CompletionScreenItem? = null
                var cloudflareExperiment: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> playerTitleItem = SafeParcelReader.H(
                            parcel,
                            header,
                            CompletionScreenItem.CREATOR
                        ) as CompletionScreenItem?
                        '\u0002' -> cloudflareExperiment = SafeParcelReader.I(parcel, header)
                        '\u0003' -> experimentVariant = SafeParcelReader.e0(parcel, header)
                        else -> SafeParcelReader.p0(parcel, header)
                    }
                }
                SafeParcelReader.Q(parcel, end)
                // The arguments follow ids 1, 2 and 3, so experimentVariant, though declared
                // first, is passed last.
                return CacheOwner(playerTitleItem, cloudflareExperiment, experimentVariant)
            }

            // A single field: a PendingIntent read with the platform's PendingIntent.CREATOR.
            6 -> {
                val end = SafeParcelReader.y0(parcel)
                var keyName: PendingIntent? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> keyName = SafeParcelReader.H(
                            parcel,
                            header,
                            PendingIntent.CREATOR
                        ) as PendingIntent?
                        else -> SafeParcelReader.p0(parcel, header)
                    }
                }
                SafeParcelReader.Q(parcel, end)
                return CollectionItem(keyName)
            }

            // Nine fields: strings, a Uri at id 5 and a DataSourceInfo at id 9. The locals are
            // declared in a different order from the ids.
            7 -> {
                val end = SafeParcelReader.y0(parcel)
                var defaultValue: String? = null
                var dynamicLabel: String? = null
                var overrideGroupSecondsFormat: String? = null
                var overrideSecondsFormat: String? = null
                var labelOverride: Uri? = null
                var dynamicSecondsFormat: String? = null
                var dynamicGroupSecondsFormat: String? = null
                var dynamicValue: String? = null
                var enumDefaultValue: DataSourceInfo? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> defaultValue = SafeParcelReader.I(parcel, header)
                        '\u0002' -> dynamicValue = SafeParcelReader.I(parcel, header)
                        '\u0003' -> dynamicLabel = SafeParcelReader.I(parcel, header)
                        '\u0004' -> overrideSecondsFormat = SafeParcelReader.I(parcel, header)
                        '\u0005' -> labelOverride =
                            SafeParcelReader.H(parcel, header, Uri.CREATOR) as Uri?

                        '\u0006' -> dynamicSecondsFormat = SafeParcelReader.I(parcel, header)
                        '\u0007' -> dynamicGroupSecondsFormat = SafeParcelReader.I(parcel, header)
                        '\u0008' -> overrideGroupSecondsFormat = SafeParcelReader.I(parcel, header)
                        '\u0009' -> enumDefaultValue = SafeParcelReader.H(
                            parcel,
                            header,
                            DataSourceInfo.CREATOR
                        ) as DataSourceInfo?

                        else -> SafeParcelReader.p0(parcel, header)
                    }
                }
                SafeParcelReader.Q(parcel, end)
                // The constructor receives the values in field-id order 1 to 9.
                return DurationFormatter(
                    defaultValue,
                    dynamicValue,
                    dynamicLabel,
                    overrideSecondsFormat,
                    labelOverride,
                    dynamicSecondsFormat,
                    dynamicGroupSecondsFormat,
                    overrideGroupSecondsFormat,
                    enumDefaultValue
                )
            }

            // Two string fields: title at id 1 and playtext at id 2.
            8 -> {
                val end = SafeParcelReader.y0(parcel)
                var title: String? = null
                var playtext: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> title = SafeParcelReader.I(parcel, header)
                        '\u0002' -> playtext = SafeParcelReader.I(parcel, header)
                        else -> SafeParcelReader.p0(parcel, header)
                    }
                }
                SafeParcelReader.Q(parcel, end)
                // If either field is absent, that argument is null.
                return CompletionScreenItem(title, playtext)
            }

            9 -> {
                // Storage 0 carries the proto bytes inline, storage 1 reads them through shared memory.
                val storage = parcel.readInt()
                // This branch has no field headers or end bound; only the leading int read above
                // chooses between the two paths.
                when (storage) {
                    0 -> {
                        // createByteArray reads a length-prefixed array and returns null when the
                        // stored length is negative. In that case the let below is skipped and the
                        // branch returns null.
                        val byteArray = parcel.createByteArray()
                        // Non-null bytes go through e2_2.t, whose result is asserted with !!, so a
                        // null from t throws NullPointerException. r is then applied and the
                        // result is wrapped in DataPointUidHolder.
                        return byteArray?.let { bytes ->
                            DataPointUidHolder(e2_2.t(bytes)!!.r())
                        }
                    }

                    1 -> {
                        // The parcel and a ProtoBytesParser(1, 7) are passed to
                        // SharedMemoryParcels.fromParcel. A null result is returned as null, and a
                        // result of another class fails the cast with ClassCastException.
                        return SharedMemoryParcels.fromParcel(
                            parcel,
                            ProtoBytesParser(1, 7)
                        ) as ProtoParcelable?
                    }

                    else -> {
                        // Any other storage value, such as 2, stops decoding with
                        // IllegalArgumentException. The message is built from the value by
                        // StringFormat.concat.
                        throw IllegalArgumentException(StringFormat.concat(storage, "Unknown storage: "))
                    }
                }
            }

            // Eleven fields with ids 2 to 12. No case handles id 1, so it goes to p0 like any
            // unknown id. Id 8 is the only long, read through g0.
            10 -> {
                val end = SafeParcelReader.y0(parcel)
                var accountId: String? = null
                var displayName: String? = null
                var authenticationSessionFactory: String? = null
                var leeway: String? = null
                var filename: Uri? = null
                var paymentIntentOnlyIndicationLength: String? = null
                var centerMode: String? = null
                var cacheHint: ArrayList<Scope>? = null
                var centerLatitude: String? = null
                var editedImageMaxSideLength: String? = null
                var invisibleOverlay = 0L
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> accountId = SafeParcelReader.I(parcel, header)
                        '\u0003' -> displayName = SafeParcelReader.I(parcel, header)
                        '\u0004' -> authenticationSessionFactory = SafeParcelReader.I(parcel, header)
                        '\u0005' -> leeway = SafeParcelReader.I(parcel, header)
                        '\u0006' -> filename = SafeParcelReader.H(parcel, header, Uri.CREATOR) as Uri?
                        '\u0007' -> paymentIntentOnlyIndicationLength =
                            SafeParcelReader.I(parcel, header)

                        '\u0008' -> invisibleOverlay = SafeParcelReader.g0(parcel, header)
                        '\u0009' -> centerMode = SafeParcelReader.I(parcel, header)
                        '\u000a' -> cacheHint = SafeParcelReader.M(parcel, header, Scope.CREATOR)
                        '\u000b' -> centerLatitude = SafeParcelReader.I(parcel, header)
                        '\u000c' -> editedImageMaxSideLength = SafeParcelReader.I(parcel, header)
                        else -> SafeParcelReader.p0(parcel, header)
                    }
                }
                SafeParcelReader.Q(parcel, end)
                // invisibleOverlay (id 8) is passed seventh, right after id 7, and ids 9 to 12
                // follow, so the argument order is the id order.
                return GoogleSignInAccount(
                    accountId,
                    displayName,
                    authenticationSessionFactory,
                    leeway,
                    filename,
                    paymentIntentOnlyIndicationLength,
                    invisibleOverlay,
                    centerMode,
                    cacheHint,
                    centerLatitude,
                    editedImageMaxSideLength
                )
            }

            // Ten fields with ids 1 to 10: an int at id 1, booleans at ids 4 to 6, lists at ids 2
            // and 9, an Account at id 3 and strings at the other ids.
            11 -> {
                val end = SafeParcelReader.y0(parcel)
                var view: ArrayList<ConnectionOptions>? = null
                var apiClientMetadata: ArrayList<Scope>? = null
                var bundle: Account? = null
                var codeVerifier: String? = null
                var codeVerifierChallenge: String? = null
                var builder: String? = null
                var versionCode = 0
                var closeOnOutsideTap = false
                var stateKey = false
                var loadingMode = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> versionCode = SafeParcelReader.e0(parcel, header)
                        '\u0002' -> apiClientMetadata = SafeParcelReader.M(parcel, header, Scope.CREATOR)
                        '\u0003' -> bundle = SafeParcelReader.H(parcel, header, Account.CREATOR) as Account?
                        '\u0004' -> closeOnOutsideTap = SafeParcelReader.Z(parcel, header)
                        '\u0005' -> stateKey = SafeParcelReader.Z(parcel, header)
                        '\u0006' -> loadingMode = SafeParcelReader.Z(parcel, header)
                        '\u0007' -> codeVerifier = SafeParcelReader.I(parcel, header)
                        '\u0008' -> codeVerifierChallenge = SafeParcelReader.I(parcel, header)
                        '\u0009' -> view =
                            SafeParcelReader.M(parcel, header, ConnectionOptions.CREATOR)

                        '\u000a' -> builder = SafeParcelReader.I(parcel, header)
                        else -> SafeParcelReader.p0(parcel, header)
                    }
                }
                SafeParcelReader.Q(parcel, end)
                // The arguments follow id order, except that the ConnectionOptions list from id 9
                // is first passed through GoogleSignInOptions.o, and the constructor receives that
                // result.
                return GoogleSignInOptions(
                    versionCode,
                    apiClientMetadata,
                    bundle,
                    closeOnOutsideTap,
                    stateKey,
                    loadingMode,
                    codeVerifier,
                    codeVerifierChallenge,
                    GoogleSignInOptions.o(view),
                    builder
                )
            }

            // errorMessage and statusCode start as empty strings rather than null, so when id 4 or
            // id 8 is absent the constructor gets an empty string. stateValue still defaults to
            // null.
            12 -> {
                val end = SafeParcelReader.y0(parcel)
                var errorMessage: String? = ""
                var stateValue: GoogleSignInAccount? = null
                var statusCode: String? = ""
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0004' -> errorMessage = SafeParcelReader.I(parcel, header)
                        '\u0007' -> stateValue = SafeParcelReader.H(
                            parcel,
                            header,
                            GoogleSignInAccount.CREATOR
                        ) as GoogleSignInAccount?
                        '\u0008' -> statusCode = SafeParcelReader.I(parcel, header)
                        else -> SafeParcelReader.p0(parcel, header)
                    }
                }
                SafeParcelReader.Q(parcel, end)
                // The arguments follow ids 4, 7 and 8.
                return SignInAccount(errorMessage, stateValue, statusCode)
            }

            // Two raw longs with no header. Kotlin evaluates the arguments left to right, so the
            // first long in the parcel becomes the first constructor argument.
            13 -> {
                return TimeRange(parcel.readLong(), parcel.readLong())
            }

            // Three fields: ints at ids 1 and 2, and a Bundle read through B at id 3.
            14 -> {
                val end = SafeParcelReader.y0(parcel)
                var backoffTimeMillis: Bundle? = null
                var maxRetry = 0
                var retryDelayMultiplier = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> maxRetry = SafeParcelReader.e0(parcel, header)
                        '\u0002' -> retryDelayMultiplier = SafeParcelReader.e0(parcel, header)
                        '\u0003' -> backoffTimeMillis = SafeParcelReader.B(parcel, header)
                        else -> SafeParcelReader.p0(parcel, header)
                    }
                }
                SafeParcelReader.Q(parcel, end)
                // The constructor takes ids 1, 2 and 3 in order, even though the Bundle local is
                // declared first.
                return ConnectionOptions(maxRetry, retryDelayMultiplier, backoffTimeMillis)
            }

            // Only ids 2 and 5 are read; id 5 is a nested GoogleSignInOptions read through its
            // CREATOR.
            15 -> {
                val end = SafeParcelReader.y0(parcel)
                var linesCache: String? = null
                var headerLines: GoogleSignInOptions? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> linesCache = SafeParcelReader.I(parcel, header)
                        '\u0005' -> headerLines = SafeParcelReader.H(
                            parcel,
                            header,
                            GoogleSignInOptions.CREATOR
                        ) as GoogleSignInOptions?
                        else -> SafeParcelReader.p0(parcel, header)
                    }
                }
                SafeParcelReader.Q(parcel, end)
                // linesCache (id 2) and headerLines (id 5) are passed in that order; either is
                // null if its field is absent.
                return SignInConfiguration(linesCache, headerLines)
            }

            // Plain sequential reads in a fixed order: id, name, the AuthorType name, another
            // string, then a Uri.
            16 -> {
                val id = parcel.readString()
                val name = parcel.readString()
                // The AuthorType name must be non-null, or the !! throws NullPointerException
                // before valueOf is called. The Uri is resolved with AuthorDetailsViewItem's class
                // loader.
                return AuthorDetailsViewItem(
                    id,
                    name,
                    AuthorType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readParcelable<Uri>(AuthorDetailsViewItem::class.java.classLoader)
                )
            }

            // Reads a string, then an int that becomes true for any non-zero value. For example, 1
            // and -1 both give true, and only 0 gives false.
            17 -> {
                return ReminderRepeatOptionViewItem(
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            // Layout: enabled flag, hour, minute, time string, option count, that many repeat
            // options, then a trailing string and flag.
            18 -> {
                val isEnabled = parcel.readInt() != 0
                val hour = parcel.readInt()
                val minute = parcel.readInt()
                val reminderTime = parcel.readString()
                val count = parcel.readInt()
                // A count of 0 gives an empty list. A negative count makes the ArrayList
                // constructor throw IllegalArgumentException before any option is read.
                val repeatOptions = ArrayList<ReminderRepeatOptionViewItem>(count)
                for (index in 0 until count) {
                    // Each option is decoded in place by ReminderRepeatOptionViewItem.CREATOR and
                    // must use up exactly its own bytes, so the next read starts at the following
                    // option.
                    repeatOptions.add(
                        ReminderRepeatOptionViewItem.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                }
                // The last string and int are read inside this argument list, after the loop, so
                // they come from the bytes after the final option. With a count of 2, they follow
                // the second option.
                return ReminderViewItem(
                    isEnabled,
                    hour,
                    minute,
                    reminderTime,
                    repeatOptions,
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            // A string followed by a NavigationSource resolved with ZenmeTro's class loader. Types
            // 20 and 22 use the same two-value layout with their own class loaders.
            19 -> {
                return ZenmeTro(
                    parcel.readString(),
                    parcel.readParcelable<NavigationSource>(ZenmeTro::class.java.classLoader)
                )
            }

            // Same layout as type 19, building ExtendedPractice.
            20 -> {
                return ExtendedPractice(
                    parcel.readString(),
                    parcel.readParcelable<NavigationSource>(ExtendedPractice::class.java.classLoader)
                )
            }

            // The int is read and dropped only to move past it. The branch returns
            // NavigationMarkerA itself, so every decode of this type yields the same object.
            21 -> {
                parcel.readInt()
                return NavigationMarkerA
            }

            // Same layout as type 19, building IntroExperiment.
            22 -> {
                return IntroExperiment(
                    parcel.readString(),
                    parcel.readParcelable<NavigationSource>(IntroExperiment::class.java.classLoader)
                )
            }

            // Like type 21, the int is skipped and SelfTimerMeditation itself is returned.
            23 -> {
                parcel.readInt()
                return SelfTimerMeditation
            }

            // Types 24 to 27 share this layout of one Bundle at id 1 and differ only in the class
            // they build. An empty block gives a null Bundle.
            24 -> {
                val end = SafeParcelReader.y0(parcel)
                var intentExtras: Bundle? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> intentExtras = SafeParcelReader.B(parcel, header)
                        else -> SafeParcelReader.p0(parcel, header)
                    }
                }
                SafeParcelReader.Q(parcel, end)
                return RequestParcel(intentExtras)
            }

            // Same layout as type 24, building ResponseParcel.
            25 -> {
                val end = SafeParcelReader.y0(parcel)
                var intentExtras: Bundle? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> intentExtras = SafeParcelReader.B(parcel, header)
                        else -> SafeParcelReader.p0(parcel, header)
                    }
                }
                SafeParcelReader.Q(parcel, end)
                return ResponseParcel(intentExtras)
            }

            // Same layout as type 24, building RequestParcelV2.
            26 -> {
                val end = SafeParcelReader.y0(parcel)
                var intentExtras: Bundle? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> intentExtras = SafeParcelReader.B(parcel, header)
                        else -> SafeParcelReader.p0(parcel, header)
                    }
                }
                SafeParcelReader.Q(parcel, end)
                return RequestParcelV2(intentExtras)
            }

            // Same layout as type 24, building ResponseParcelV2.
            27 -> {
                val end = SafeParcelReader.y0(parcel)
                var intentExtras: Bundle? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> intentExtras = SafeParcelReader.B(parcel, header)
                        else -> SafeParcelReader.p0(parcel, header)
                    }
                }
                SafeParcelReader.Q(parcel, end)
                return ResponseParcelV2(intentExtras)
            }

            // A single string with no header, passed to Transport.fromString.
            28 -> {
                val transportName = parcel.readString()
                try {
                    return Transport.fromString(transportName)
                } catch (e: TransportException) {
                    // Any TransportException from fromString is rethrown wrapped in
                    // RuntimeException, so decoding stops with an error rather than returning a
                    // value.
                    throw RuntimeException(e)
                }
            }

            else -> {
                // Reached for any type outside 0 to 28, including negatives. Reads a name, a pair
                // count, then that many key-value string pairs; a null name, key or value throws
                // NullPointerException at its !!.
                val name = parcel.readString()!!
                val count = parcel.readInt()
                // LinkedHashMap keeps the pairs in parcel order. A negative count makes its
                // constructor throw IllegalArgumentException.
                val map = LinkedHashMap<String, String>(count)
                for (index in 0 until count) {
                    // The key is read before the value because arguments are evaluated left to
                    // right. A repeated key takes the later value but keeps its first position;
                    // for example, pairs (a,1), (b,2), (a,3) give {a=3, b=2}.
                    map.put(parcel.readString()!!, parcel.readString()!!)
                }
                return CacheKey(name, map)
            }
        }
    }

    /**
     * Allocates a null-filled array whose element class follows the same type numbering as
     * createFromParcel. The else branch covers every number outside 0 to 28 with CacheKey.
     */
    override fun newArray(size: Int): Array<out Any?> {
        when (this.type) {
            // size is the array length. A negative size makes arrayOfNulls throw
            // NegativeArraySizeException.
            0 -> return arrayOfNulls<PlayerContext>(size)
            1 -> return arrayOfNulls<SortRenderer>(size)
            2 -> return arrayOfNulls<DomainMapper>(size)
            3 -> return arrayOfNulls<AuthorDomainMapper>(size)
            4 -> return arrayOfNulls<BackgroundColorMapper>(size)
            5 -> return arrayOfNulls<CacheOwner>(size)
            6 -> return arrayOfNulls<CollectionItem>(size)
            7 -> return arrayOfNulls<DurationFormatter>(size)
            8 -> return arrayOfNulls<CompletionScreenItem>(size)
            9 -> return arrayOfNulls<DataPointUidHolder>(size)
            10 -> return arrayOfNulls<GoogleSignInAccount>(size)
            11 -> return arrayOfNulls<GoogleSignInOptions>(size)
            12 -> return arrayOfNulls<SignInAccount>(size)
            13 -> return arrayOfNulls<TimeRange>(size)
            14 -> return arrayOfNulls<ConnectionOptions>(size)
            15 -> return arrayOfNulls<SignInConfiguration>(size)
            16 -> return arrayOfNulls<AuthorDetailsViewItem>(size)
            17 -> return arrayOfNulls<ReminderRepeatOptionViewItem>(size)
            18 -> return arrayOfNulls<ReminderViewItem>(size)
            19 -> return arrayOfNulls<ZenmeTro>(size)
            20 -> return arrayOfNulls<ExtendedPractice>(size)
            // Type 21 decodes to a single shared object, yet its array is still typed by that
            // object's class.
            21 -> return arrayOfNulls<NavigationMarkerA>(size)
            22 -> return arrayOfNulls<IntroExperiment>(size)
            // Type 23 is handled the same way for SelfTimerMeditation.
            23 -> return arrayOfNulls<SelfTimerMeditation>(size)
            24 -> return arrayOfNulls<RequestParcel>(size)
            25 -> return arrayOfNulls<ResponseParcel>(size)
            26 -> return arrayOfNulls<RequestParcelV2>(size)
            27 -> return arrayOfNulls<ResponseParcelV2>(size)
            28 -> return arrayOfNulls<Transport>(size)
            else -> return arrayOfNulls<CacheKey>(size)
        }
    }

}
