/*
 * Turns parcels back into objects for a set of parcelable classes, with one ParcelCreator instance
 * per class told apart by the integer kind given at construction. createFromParcel branches on
 * kind to one of two wire formats. In the plain format, values must be read in exactly the order
 * and types the writer wrote them. In the SafeParcelReader format, a header gives the object's end
 * position and each field carries an id, so fields may come in any order and unknown ones are
 * skipped. newArray branches on the same kind so arrays get the matching element type, and any
 * kind not listed falls into the else branch of both methods.
 */
package app.checkout

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver
import app.backgroundaudio3.BackgroundAudioItem
import app.backgroundaudio3.BackgroundAudioSettings
import app.backgroundaudio3.ClippingConfiguration
import app.backgroundaudio3.PlaybackMediaItem
import app.backgroundaudio3.PlaybackSettings
import app.backgroundaudio3.AudioType
import app.core.ListItem
import app.core.Playlist
import app.intent.ActivityResult
import app.intent.IntentSenderRequest
import app.parcel1.DataBundle
import app.parcel2.DataPointCore
import app.parcel3.BundleHolder
import app.parcel3.BundleHolder2
import app.parcel3.BundlePayload
import app.parcel3.EmptyParcel
import app.parcel3.MediaItemInfo
import app.parcel3.ParcelFlagA
import app.parcel3.ParcelFlagC
import app.parcel3.ParcelFlagD
import app.parcel3.PendingActionPayload
import app.parcel3.ResultPayload
import app.parcel3.ExtrasPayload
import app.settings.ConfigSettings
import app.settings.NamedConfig
import app.settings.VolumeSettings
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.identitycredentials.GetCredentialRequest
import org.quasania.presentation.analytics.HomeSource
import org.quasania.presentation.analytics.LibrarySource
import org.quasania.presentation.analytics.ProfileSource
import org.quasania.presentation.analytics.SharedPlaylist
import org.quasania.presentation.analytics.UpNext
import org.quasania.presentation.analytics.WidgetCarousel
import org.quasania.presentation.mediaService.extensions.MediaMetadataExtras

// One creator shared by many parcelable types; `kind` selects the type that is read or allocated.
@Suppress("UNCHECKED_CAST")
class ParcelCreator<T : Any>(val kind: Int) : Parcelable.Creator<T> {

    /**
     * Reads one object from the parcel's current position and leaves the position just after it,
     * so a caller reading a list or an enclosing object can go on with the next value. The kind
     * fixed at construction picks both the format and the class. A kind that does not match the
     * writer's class reads the bytes under the wrong layout and either throws or yields wrong
     * values.
     */
    override fun createFromParcel(parcel: Parcel): T {
        return when (kind) {
            0x00 -> {
                // readString returns null when the writer wrote a null string, so the id may be
                // null.
                val id = parcel.readString()
                HomeSource(id)
            }

            0x01 -> {
                // The int is read only to move past it. The shared object carries no state, but
                // leaving out this read would shift every later value in an enclosing parcel by
                // four bytes.
                parcel.readInt()
                SharedPlaylist
            }

            0x02 -> {
                // Same layout as kind 1: one discarded int, then the shared object.
                parcel.readInt()
                LibrarySource
            }

            0x03 -> {
                // Third single-object kind with the same one-int layout.
                parcel.readInt()
                ProfileSource
            }

            0x04 -> {
                // screenName comes before the optional enum, so the writer must put its string
                // first.
                val screenName = parcel.readString()
                // A non-zero int marks that a name follows; zero means no enum was written and
                // nothing more is read for it. valueOf throws IllegalArgumentException for a name
                // that is not a constant, and the !! throws if that string was null.
                val sourceKind = if (parcel.readInt() != 0) {
                    // the enum is written by its name
                    SourceKind.valueOf(parcel.readString()!!)
                } else {
                    null
                }
                UpNext(screenName, sourceKind)
            }

            0x05 -> {
                val name = parcel.readString()
                WidgetCarousel(name)
            }

            0x06 -> {
                val id = parcel.readString()
                val description = parcel.readString()
                val tag = parcel.readString()
                // A 64-bit long sits between the strings, so the writer must use writeLong at this
                // same spot.
                val year = parcel.readLong()
                val auth = parcel.readString()
                val releaseUuid = parcel.readString()
                // Booleans travel as ints: any non-zero value reads as true, so both 1 and 2 give
                // true.
                val allowAudioSpeedAdjust = parcel.readInt() != 0

                MediaMetadataExtras(id, description, tag, year, auth, releaseUuid, allowAudioSpeedAdjust)
            }

            0x07 -> {
                // Checks the object header and returns the absolute position where this object's
                // fields end. The loop below runs until that position.
                val endPos = SafeParcelReader.validateObjectHeader(parcel)
                var raw: DataPointCore? = null
                var dataSets: ArrayList<DataSet>? = null
                var rawList: ArrayList<DataPoint>? = null
                var listenerBinder: IBinder? = null

                while (parcel.dataPosition() < endPos) {
                    // Each field starts with a header int whose low 16 bits hold the field id.
                    // toChar keeps just those bits, so a header of 0x00080002 selects field 2. The
                    // matching SafeParcelReader call then reads the field's value and moves past
                    // it.
                    val fieldHeader = parcel.readInt()
                    // Ids with no branch fall to skipUnknownField, which uses the size in the
                    // header to jump over the value, so a writer may add fields this reader
                    // ignores.
                    when (fieldHeader.toChar()) {
                        // If a field id appears twice, the later value wins, since each match just
                        // reassigns the variable.
                        1.toChar() -> raw = SafeParcelReader.createParcelable(parcel, fieldHeader, DataPointCore.CREATOR)
                        2.toChar() -> dataSets = SafeParcelReader.createTypedList(parcel, fieldHeader, DataSet.CREATOR)
                        3.toChar() -> rawList = SafeParcelReader.createTypedList(parcel, fieldHeader, DataPoint.CREATOR)
                        4.toChar() -> listenerBinder = SafeParcelReader.readIBinder(parcel, fieldHeader)
                        else -> SafeParcelReader.skipUnknownField(parcel, fieldHeader)
                    }
                }

                // Throws unless reading stopped exactly at the end position, which catches a field
                // whose declared size disagrees with what was read.
                SafeParcelReader.ensureAtEnd(parcel, endPos)

                // Any field not seen in the loop stays null, so every argument here may be null.
                DataBundle(raw, dataSets, rawList, listenerBinder)
            }

            0x08 -> {
                val endPos = SafeParcelReader.validateObjectHeader(parcel)

                // These defaults (0, false and null) are what the object gets for fields absent
                // from the data.
                var volumeValue = 0
                var enableNetworking = false
                var restoreDefaultSettings = false
                var settingOrDomain: String? = null
                var uuidA: String? = null
                var uuidB: String? = null
                var uuidC: String? = null
                var uuidD: String? = null
                var stopToSmile = false

                // The loop stops once the position reaches or passes endPos, and a field that
                // overruns it is then caught by ensureAtEnd.
                while (parcel.dataPosition() < endPos) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        // Field ids start at 2 here; an id 1 field, if present, goes to
                        // skipUnknownField like any other unknown id.
                        2.toChar() -> volumeValue = SafeParcelReader.readInt(parcel, fieldHeader)
                        3.toChar() -> enableNetworking = SafeParcelReader.readBoolean(parcel, fieldHeader)
                        4.toChar() -> restoreDefaultSettings = SafeParcelReader.readBoolean(parcel, fieldHeader)
                        5.toChar() -> settingOrDomain = SafeParcelReader.createString(parcel, fieldHeader)
                        6.toChar() -> uuidA = SafeParcelReader.createString(parcel, fieldHeader)
                        7.toChar() -> uuidB = SafeParcelReader.createString(parcel, fieldHeader)
                        8.toChar() -> uuidC = SafeParcelReader.createString(parcel, fieldHeader)
                        9.toChar() -> uuidD = SafeParcelReader.createString(parcel, fieldHeader)
                        10.toChar() -> stopToSmile = SafeParcelReader.readBoolean(parcel, fieldHeader)
                        else -> SafeParcelReader.skipUnknownField(parcel, fieldHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, endPos)

                ConfigSettings(
                    volumeValue,
                    enableNetworking,
                    restoreDefaultSettings,
                    settingOrDomain,
                    uuidA,
                    uuidB,
                    uuidC,
                    uuidD,
                    stopToSmile
                )
            }

            0x09 -> {
                val endPos = SafeParcelReader.validateObjectHeader(parcel)

                // Defaults of 0.0, false, 0 and null stand for fields absent from the data.
                var starting = 0.0
                var enclosed = false
                var loop = 0
                var mode = 0
                var rewinding = 0.0

                var current: Playlist? = null
                var origin: ListItem? = null

                while (parcel.dataPosition() < endPos) {
                    val h = parcel.readInt()
                    when (h.toChar()) {
                        // Ids map to properties as 2 volume, 3 isEnabled, 4 index, 5 playlist, 6
                        // mode, 7 item and 8 fadeVolume, going by the assignments below rather
                        // than by the local names.
                        0x02.toChar() -> starting = SafeParcelReader.readDouble(
                            parcel,
                            h
                        )

                        0x03.toChar() -> enclosed = SafeParcelReader.readBoolean(
                            parcel,
                            h
                        )

                        0x04.toChar() -> loop = SafeParcelReader.readInt(
                            parcel,
                            h
                        )

                        0x05.toChar() -> {
                            // The nested Playlist is read through Playlist.CREATOR within this
                            // field's size, so its own layout must match that creator.
                            current = SafeParcelReader.createParcelable(
                                parcel,
                                h,
                                Playlist.CREATOR
                            )
                        }

                        0x06.toChar() -> {
                            mode = SafeParcelReader.readInt(parcel, h)
                        }

                        0x07.toChar() -> {
                            origin = SafeParcelReader.createParcelable(
                                parcel,
                                h,
                                ListItem.CREATOR
                            )
                        }

                        0x08.toChar() -> rewinding = SafeParcelReader.readDouble(
                            parcel,
                            h
                        )

                        else -> SafeParcelReader.skipUnknownField(parcel, h)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, endPos)
                // the class is built empty and then filled field by field
                val playerController = VolumeSettings()

                playerController.volume = starting
                playerController.isEnabled = enclosed
                playerController.index = loop
                playerController.playlist = current
                playerController.mode = mode
                playerController.item = origin
                playerController.fadeVolume = rewinding
                // Returns from createFromParcel directly, so this branch never reaches the cast
                // that follows the when expression.
                return playerController as T
            }

            0x0a -> {
                val endPos = SafeParcelReader.validateObjectHeader(parcel)
                var name: String? = null
                while (parcel.dataPosition() < endPos) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        // Only id 2 is read; id 1 and ids from 3 on are skipped.
                        2.toChar() -> name = SafeParcelReader.createString(parcel, fieldHeader)
                        else -> SafeParcelReader.skipUnknownField(parcel, fieldHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, endPos)
                // name stays null when field 2 is missing.
                NamedConfig(name)
            }

            0x0b -> {
                // The result code comes first on the wire, then a presence flag, then the Intent,
                // while the constructor takes the Intent first.
                val resultCode = parcel.readInt()
                val hasIntent = parcel.readInt() != 0
                // Intent.CREATOR reads the Intent's contents directly with no class name before
                // them, unlike readParcelable in kind 0x0c. The writer must therefore write the
                // Intent with writeToParcel, not writeParcelable.
                val data = if (hasIntent) Intent.CREATOR.createFromParcel(parcel) else null
                ActivityResult(data, resultCode)
            }

            0x0c -> {
                // readParcelable expects the class name that writeParcelable put first and returns
                // null if a null was written. The !! turns a null sender into a
                // NullPointerException, while a null intent is kept.
                val sender = parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
                val intent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
                // mask and values go to the constructor in the order they were read.
                val mask = parcel.readInt()
                val values = parcel.readInt()
                IntentSenderRequest(sender, intent, mask, values)
            }

            0x0d -> {
                // The Uri comes first on the wire but last in the constructor; only the read order
                // has to match the writer.
                val uri = parcel.readParcelable<Uri>(BackgroundAudioItem::class.java.classLoader)
                // This value is a 32-bit int, while the following duration is a long, so the
                // writer must use writeInt here and writeLong next.
                val timeUs = parcel.readInt()
                val durationMs = parcel.readLong()
                BackgroundAudioItem(
                    timeUs,
                    durationMs,
                    uri
                )
            }

            0x0e -> {
                val enabled = parcel.readInt() != 0
                // start and end are floats here, unlike the long start and end of
                // ClippingConfiguration.
                val start = parcel.readFloat()
                val end = parcel.readFloat()
                // The count is followed by exactly that many items, each read by
                // BackgroundAudioItem.CREATOR with no class name or null marker. With count 2, two
                // items are read back to back and position is read after them. A negative count
                // makes the ArrayList constructor throw.
                val count = parcel.readInt()
                val items = ArrayList<BackgroundAudioItem>(count)
                repeat(count) { items.add(BackgroundAudioItem.CREATOR.createFromParcel(parcel)) }
                val position = parcel.readInt()
                val duration = parcel.readLong()
                val label = parcel.readString()
                BackgroundAudioSettings(enabled, start, end, items, position, duration, label)
            }

            0x0f -> {
                // Two longs, read in the order the constructor takes them.
                val start = parcel.readLong()
                val end = parcel.readLong()
                ClippingConfiguration(start, end)
            }

            0x10 -> {
                val mediaId = parcel.readString()
                val artist = parcel.readString()
                // Three strings and then a long; extras here is a plain string, not a Bundle.
                val extras = parcel.readString()
                val durationMs = parcel.readLong()
                // Each of the three Uris is read with readParcelable, so each may be null.
                val imageUri = parcel.readParcelable<Uri>(PlaybackMediaItem::class.java.classLoader)
                val audioUri = parcel.readParcelable<Uri>(PlaybackMediaItem::class.java.classLoader)
                val videoUri = parcel.readParcelable<Uri>(PlaybackMediaItem::class.java.classLoader)
                // The nested items are read through PlaybackMediaItem.CREATOR count times with no
                // per-item marker, after the three Uris and before the type name.
                val count = parcel.readInt()
                val mediaItems = ArrayList<PlaybackMediaItem>(count)
                repeat(count) { mediaItems.add(PlaybackMediaItem.CREATOR.createFromParcel(parcel)) }
                // The enum travels as its name. A name that is not an AudioType constant throws,
                // and !! throws on a null string.
                val type = AudioType.valueOf(parcel.readString()!!)
                val title = parcel.readString()
                // A non-zero int means a ClippingConfiguration follows, read inline by its
                // CREATOR. Zero leaves clipping null and reads nothing more for it.
                val clipping = if (parcel.readInt() != 0)
                    ClippingConfiguration.CREATOR.createFromParcel(parcel) else null
                val allowAudioOverlap = parcel.readInt() != 0
                val saveClip = parcel.readInt() != 0
                PlaybackMediaItem(
                    mediaId,
                    artist,
                    extras,
                    durationMs,
                    imageUri,
                    audioUri,
                    videoUri,
                    mediaItems,
                    type,
                    title,
                    clipping,
                    allowAudioOverlap,
                    saveClip
                )
            }

            0x11 -> {
                val mediaId = parcel.readString()
                val position = parcel.readLong()
                // Read inline with no presence flag before it, so the writer must always write
                // these settings and never null. This read also consumes every nested audio item
                // before playWhenReady is read.
                val audioSettings = BackgroundAudioSettings.CREATOR.createFromParcel(parcel)
                val playWhenReady = parcel.readInt() != 0
                val singleMediaItem = parcel.readInt() != 0
                val allowAudioOverlap = parcel.readInt() != 0
                // repeatMode stays a raw int and playbackSpeed a float, both passed through
                // without any range check.
                val repeatMode = parcel.readInt()
                val playbackSpeed = parcel.readFloat()
                val focus = parcel.readInt() != 0
                val forceLoad = parcel.readInt() != 0
                val fromFailedMediaItem = parcel.readInt() != 0
                PlaybackSettings(
                    mediaId,
                    position,
                    audioSettings,
                    playWhenReady,
                    singleMediaItem,
                    allowAudioOverlap,
                    repeatMode,
                    playbackSpeed,
                    focus,
                    forceLoad,
                    fromFailedMediaItem
                )
            }

            0x12 -> {
                // Same single-boolean layout as kinds 0x14 and 0x15: field 1 holds the flag, which
                // stays false if the field is absent.
                val v = SafeParcelReader.validateObjectHeader(parcel)
                var b = false
                while (parcel.dataPosition() < v) {
                    val h = parcel.readInt()
                    when (h.toChar()) {
                        1.toChar() -> b = SafeParcelReader.readBoolean(parcel, h)
                        else -> SafeParcelReader.skipUnknownField(parcel, h)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, v)
                ParcelFlagA(b)
            }

            0x13 -> {
                val v = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < v) {
                    // Every field is skipped whatever its id, so any content parses into an
                    // EmptyParcel as long as the field sizes land exactly on the end position.
                    SafeParcelReader.skipUnknownField(parcel, parcel.readInt())
                }
                SafeParcelReader.ensureAtEnd(parcel, v)
                EmptyParcel()
            }

            0x14 -> {
                val v = SafeParcelReader.validateObjectHeader(parcel)
                var b = false
                while (parcel.dataPosition() < v) {
                    val h = parcel.readInt()
                    when (h.toChar()) {
                        1.toChar() -> b = SafeParcelReader.readBoolean(parcel, h)
                        else -> SafeParcelReader.skipUnknownField(parcel, h)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, v)
                // Only the class built differs from kind 0x12.
                ParcelFlagC(b)
            }

            0x15 -> {
                val v = SafeParcelReader.validateObjectHeader(parcel)
                var b = false
                while (parcel.dataPosition() < v) {
                    val h = parcel.readInt()
                    when (h.toChar()) {
                        1.toChar() -> b = SafeParcelReader.readBoolean(parcel, h)
                        else -> SafeParcelReader.skipUnknownField(parcel, h)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, v)
                // Only the class built differs from kinds 0x12 and 0x14.
                ParcelFlagD(
                    b
                )
            }

            0x16 -> {
                val endPos = SafeParcelReader.validateObjectHeader(parcel)
                var pendingIntent: PendingIntent? = null
                var bundleHolder: BundleHolder? = null

                while (parcel.dataPosition() < endPos) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        // Field 1 carries a PendingIntent read through its CREATOR and field 2 a
                        // BundleHolder; either stays null if absent.
                        1.toChar() -> pendingIntent =
                            SafeParcelReader.createParcelable<PendingIntent>(
                                parcel,
                                fieldHeader,
                                PendingIntent.CREATOR
                            )

                        2.toChar() -> bundleHolder = SafeParcelReader.createParcelable(
                            parcel,
                            fieldHeader,
                            BundleHolder.CREATOR
                        )

                        else -> SafeParcelReader.skipUnknownField(parcel, fieldHeader)
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, endPos)

                val pendingActionPayload = PendingActionPayload(
                    pendingIntent,
                    bundleHolder,
                )
                pendingActionPayload as T
            }

            0x17 -> {
                val endPos = SafeParcelReader.validateObjectHeader(parcel)

                var name: String? = null
                var firstBundle: Bundle? = null
                var secondBundle: Bundle? = null
                var firstValue: String? = null
                var secondValue: String? = null
                var receiver: ResultReceiver? = null

                // read fields until we reach the end of the object
                while (parcel.dataPosition() < endPos) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        1.toChar() -> name =
                            SafeParcelReader.createString(parcel, fieldHeader)

                        // Fields 2 and 3 are both Bundles and are told apart only by id, so
                        // swapping their ids on the writer side would swap them without any error.
                        2.toChar() -> firstBundle =
                            SafeParcelReader.createBundle(parcel, fieldHeader)

                        3.toChar() -> secondBundle =
                            SafeParcelReader.createBundle(parcel, fieldHeader)

                        4.toChar() -> firstValue =
                            SafeParcelReader.createString(parcel, fieldHeader)

                        5.toChar() -> secondValue =
                            SafeParcelReader.createString(parcel, fieldHeader)

                        // Field 6 is the highest known id here; later ids are skipped.
                        6.toChar() -> receiver = SafeParcelReader.createParcelable(
                            parcel,
                            fieldHeader,
                            ResultReceiver.CREATOR
                        )

                        else -> SafeParcelReader.skipUnknownField(parcel, fieldHeader)
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, endPos)

                ResultPayload(
                    name,
                    firstBundle,
                    secondBundle,
                    firstValue,
                    secondValue,
                    receiver,
                ) as T
            }

            0x18 -> {
                val v = SafeParcelReader.validateObjectHeader(parcel)
                var name: String? = null
                var bundle: Bundle? = null
                while (parcel.dataPosition() < v) {
                    val h = parcel.readInt()
                    when (h.toChar()) {
                        // The name comes in field 1 and the bundle in field 2, yet the constructor
                        // takes the bundle first.
                        1.toChar() -> name = SafeParcelReader.createString(parcel, h)
                        2.toChar() -> bundle = SafeParcelReader.createBundle(parcel, h)
                        else -> SafeParcelReader.skipUnknownField(parcel, h)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, v)
                BundleHolder(
                    bundle,
                    name,
                )
            }

            0x19 -> {
                val endPos = SafeParcelReader.validateObjectHeader(parcel)

                var skipTrack: Bundle? = null
                var request: String? = null

                while (parcel.dataPosition() < endPos) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        // Field 1 is the string and field 2 the bundle, while BundleHolder2 takes
                        // the bundle first, as BundleHolder does in kind 0x18.
                        1.toChar() -> request = SafeParcelReader.createString(parcel, fieldHeader)
                        2.toChar() -> skipTrack = SafeParcelReader.createBundle(parcel, fieldHeader)
                        else -> SafeParcelReader.skipUnknownField(parcel, fieldHeader)
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, endPos)

                BundleHolder2(
                    skipTrack,
                    request
                ) as T
            }

            0x1a -> {
                val endPos = SafeParcelReader.validateObjectHeader(parcel)

                // The strings for fields 1, 5 and 6 start non-null while field 4 starts null. An
                // absent field 4 therefore gives null, but an absent field 1, 5 or 6 does not.
                var generateCaption: String? = ""
                var the7Day: String? = ""
                var getPodcast: String? = ""
                var setPodcastOfTheDayDefault: Bundle? = null
                var setWebViews: Bundle? = null
                var setPodcastOfTheDay: String? = null

                while (parcel.dataPosition() < endPos) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        // The constructor arguments follow field ids 1 to 6 in order, not the
                        // order the variables were declared.
                        1.toChar() -> generateCaption = SafeParcelReader.createString(parcel, fieldHeader)
                        2.toChar() -> setPodcastOfTheDayDefault = SafeParcelReader.createBundle(parcel, fieldHeader)
                        3.toChar() -> setWebViews = SafeParcelReader.createBundle(parcel, fieldHeader)
                        4.toChar() -> setPodcastOfTheDay = SafeParcelReader.createString(parcel, fieldHeader)
                        5.toChar() -> the7Day = SafeParcelReader.createString(parcel, fieldHeader)
                        6.toChar() -> getPodcast = SafeParcelReader.createString(parcel, fieldHeader)
                        else -> SafeParcelReader.skipUnknownField(parcel, fieldHeader)
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, endPos)

                MediaItemInfo(
                    generateCaption,
                    setPodcastOfTheDayDefault,
                    setWebViews,
                    setPodcastOfTheDay,
                    the7Day,
                    getPodcast,
                ) as T
            }

            0x1b -> {
                val endPos = SafeParcelReader.validateObjectHeader(parcel)

                var getPodcastOfTheDay: Bundle? = null

                while (parcel.dataPosition() < endPos) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        // A single Bundle in field 1; kind 0x1c reads the same layout into
                        // BundlePayload.
                        1.toChar() -> getPodcastOfTheDay =
                            SafeParcelReader.createBundle(parcel, fieldHeader)

                        else -> SafeParcelReader.skipUnknownField(parcel, fieldHeader)
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, endPos)

                ExtrasPayload(
                    getPodcastOfTheDay
                ) as T
            }

            0x1c -> {
                val endPos = SafeParcelReader.validateObjectHeader(parcel)

                var getPodcastOfTheDay: Bundle? = null

                while (parcel.dataPosition() < endPos) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        1.toChar() -> getPodcastOfTheDay =
                            SafeParcelReader.createBundle(parcel, fieldHeader)

                        else -> SafeParcelReader.skipUnknownField(parcel, fieldHeader)
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, endPos)

                // Only the class built differs from kind 0x1b.
                BundlePayload(
                    getPodcastOfTheDay
                ) as T
            }

            else -> {
                // Every kind not matched above lands here, including negative values and values
                // past 0x1c, and is read as a GetCredentialRequest. The else branch of newArray
                // agrees.
                val endPos = SafeParcelReader.validateObjectHeader(parcel)
                var mediaItems: ArrayList<MediaItemInfo>? = null
                var randomRecommendation: Bundle? = null
                var getCredential: String? = null
                var mediaItemBrowserRoot: ResultReceiver? = null

                while (parcel.dataPosition() < endPos) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        // Field 1 is a typed list whose entries are read through
                        // MediaItemInfo.CREATOR.
                        1.toChar() -> mediaItems = SafeParcelReader.createTypedList(parcel, fieldHeader, MediaItemInfo.CREATOR)
                        2.toChar() -> randomRecommendation = SafeParcelReader.createBundle(parcel, fieldHeader)
                        3.toChar() -> getCredential = SafeParcelReader.createString(parcel, fieldHeader)
                        4.toChar() -> mediaItemBrowserRoot = SafeParcelReader.createParcelable(parcel, fieldHeader, ResultReceiver.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, fieldHeader)
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, endPos)

                // The four values are passed positionally in field-id order, each null if its
                // field was absent.
                GetCredentialRequest(
                    mediaItems,
                    randomRecommendation,
                    getCredential,
                    mediaItemBrowserRoot,
                ) as T
            }
        } as T
    }

    /**
     * Allocates a null-filled array of the concrete class for this kind, as used when a parcel
     * holds a typed array of these objects. The decimal cases match the hex branches of
     * createFromParcel, for example 10 with 0x0a and 28 with 0x1c. The unchecked cast holds only
     * while T is that same class.
     */
    override fun newArray(size: Int): Array<T?> {
        return when (kind) {
            // A size of 0 gives an empty array, and a negative size throws
            // NegativeArraySizeException from the allocation.
            0 -> arrayOfNulls<HomeSource>(size) as Array<T?>
            1 -> arrayOfNulls<SharedPlaylist>(size) as Array<T?>
            2 -> arrayOfNulls<LibrarySource>(size) as Array<T?>
            3 -> arrayOfNulls<ProfileSource>(size) as Array<T?>
            4 -> arrayOfNulls<UpNext>(size) as Array<T?>
            5 -> arrayOfNulls<WidgetCarousel>(size) as Array<T?>
            6 -> arrayOfNulls<MediaMetadataExtras>(size) as Array<T?>
            7 -> arrayOfNulls<DataBundle>(size) as Array<T?>
            8 -> arrayOfNulls<ConfigSettings>(size) as Array<T?>
            9 -> arrayOfNulls<VolumeSettings>(size) as Array<T?>
            10 -> arrayOfNulls<NamedConfig>(size) as Array<T?>
            11 -> arrayOfNulls<ActivityResult>(size) as Array<T?>
            12 -> arrayOfNulls<IntentSenderRequest>(size) as Array<T?>
            13 -> arrayOfNulls<BackgroundAudioItem>(size) as Array<T?>
            14 -> arrayOfNulls<BackgroundAudioSettings>(size) as Array<T?>
            15 -> arrayOfNulls<ClippingConfiguration>(size) as Array<T?>
            16 -> arrayOfNulls<PlaybackMediaItem>(size) as Array<T?>
            17 -> arrayOfNulls<PlaybackSettings>(size) as Array<T?>
            18 -> arrayOfNulls<ParcelFlagA>(size) as Array<T?>
            19 -> arrayOfNulls<EmptyParcel>(size) as Array<T?>
            20 -> arrayOfNulls<ParcelFlagC>(size) as Array<T?>
            21 -> arrayOfNulls<ParcelFlagD>(size) as Array<T?>
            22 -> arrayOfNulls<PendingActionPayload>(size) as Array<T?>
            23 -> arrayOfNulls<ResultPayload>(size) as Array<T?>
            24 -> arrayOfNulls<BundleHolder>(size) as Array<T?>
            25 -> arrayOfNulls<BundleHolder2>(size) as Array<T?>
            26 -> arrayOfNulls<MediaItemInfo>(size) as Array<T?>
            27 -> arrayOfNulls<ExtrasPayload>(size) as Array<T?>
            28 -> arrayOfNulls<BundlePayload>(size) as Array<T?>
            else -> arrayOfNulls<GetCredentialRequest>(size) as Array<T?>
        }
    }
}
