/*
 * Gathers Android platform calls whose availability depends on the SDK level or extension version.
 * They cover back-gesture conversion, accessibility node getters, MediaStore URI checks and file
 * opening, and turning health session data into Health Connect records. Each helper is static, so
 * Java callers can use it directly. Only some of them check the running version themselves.
 */
package compat

import android.content.ContentResolver
import android.content.res.AssetFileDescriptor
import android.health.connect.datatypes.ExerciseLap
import android.health.connect.datatypes.ExerciseSegment
import android.health.connect.datatypes.ExerciseSessionRecord
import android.health.connect.datatypes.MindfulnessSessionRecord
import android.health.connect.datatypes.Record
import android.net.Uri
import android.os.Build
import android.os.ext.SdkExtensions
import android.provider.MediaStore
import android.view.accessibility.AccessibilityNodeInfo
import android.window.BackEvent
import backgesture.BackEventData
import healthdata.ExerciseSessionData
import healthdata.HealthRecordData
import healthdata.MindfulnessSessionData
import healthmetadata.toMetadata
import healthrecords.toDomainRecord
import healthtypes.RecordTypeMappings
import java.io.FileNotFoundException

object CompatHelpers {
    @JvmStatic
    fun BackEvent.toBackEventData(): BackEventData {
        return BackEventData(
            progress = progress,
            touchX = touchX,
            touchY = touchY,
            swipeEdge = swipeEdge,
            frameTimeMillis = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BAKLAVA) {
                frameTimeMillis
            } else {
                0
            },
        )
    }

    /**
     * These node getters pass values through with no version check, so callers must use them only
     * where the platform provides them.
     */
    @JvmStatic
    fun getCheckedState(node: AccessibilityNodeInfo): Int {
        return node.checked
    }

    @JvmStatic
    fun getExpandedState(node: AccessibilityNodeInfo): Int {
        return node.expandedState
    }

    @JvmStatic
    fun getSupplementalDescription(node: AccessibilityNodeInfo): CharSequence? {
        return node.supplementalDescription
    }

    @JvmStatic
    fun isFieldRequired(node: AccessibilityNodeInfo): Boolean {
        return node.isFieldRequired
    }

    @JvmStatic
    fun isHealthConnectExtensionAvailable(): Boolean {
        // The SDK check runs first and short-circuits, so SdkExtensions, which exists from R on,
        // is never queried on older devices.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 17
    }

    @JvmStatic
    fun Uri?.isMediaStoreUri(): Boolean {
        // A null URI gives false, and so does a file URI or another provider's content URI; only a
        // content URI with the MediaStore authority gives true.
        return this != null &&
                this.scheme == ContentResolver.SCHEME_CONTENT &&
                this.authority == MediaStore.AUTHORITY
    }

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun Uri.openMediaStoreFile(
        resolver: ContentResolver,
    ): AssetFileDescriptor? {
        // Opens the file read-only; a missing file reaches the caller as FileNotFoundException.
        return MediaStore.openAssetFileDescriptor(
            resolver,
            this,
            "r",
            null,
        )
    }

    @JvmStatic
    fun HealthRecordData.toHealthRecord(): Record {
        val data = this
        // The mindfulness record is built only when the extension version is high enough and the
        // data is a mindfulness session; otherwise it stays null and the exercise path runs.
        val mindfulnessRecord =
            if (SdkExtensions.getExtensionVersion(Build.VERSION_CODES.UPSIDE_DOWN_CAKE) >= 15 &&
                data is MindfulnessSessionData
            ) {
                MindfulnessSessionRecord.Builder(
                    data.metadata.toMetadata(),
                    data.startTime,
                    data.endTime,
                    RecordTypeMappings.mindfulness[1] ?: 0,
                ).apply {
                    // A null title leaves the builder's title unset.
                    data.title?.let { setTitle(it) }
                }.build()
            } else {
                null
            }
        if (mindfulnessRecord != null) {
            return mindfulnessRecord.toDomainRecord()
        }

        SdkExtensions.getExtensionVersion(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
        // Any data that reaches this point and is not an exercise session throws
        // IllegalArgumentException, including mindfulness data on too old an extension version.
        if (data !is ExerciseSessionData) {
            throw IllegalArgumentException("Unsupported record $data")
        }
        val builder = ExerciseSessionRecord.Builder(
            data.metadata.toMetadata(),
            data.startTime,
            data.endTime,
            RecordTypeMappings.exercise[33] ?: 0,
        )
        data.title?.let {
            builder.setTitle(it)
        }

        // No lap or segment can be converted here, so any element fails
        builder.setLaps(data.laps.map<Any?, ExerciseLap> { lap ->
            if (lap == null) throw NullPointerException() else throw ClassCastException()
        })

        builder.setSegments(data.segments.map<Any?, ExerciseSegment> { segment ->
            if (segment == null) throw NullPointerException() else throw ClassCastException()
        })

        data.exerciseRoute
        return builder.build().toDomainRecord()
    }
}
