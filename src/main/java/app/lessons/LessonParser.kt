package app.lessons

import androidx.work.Data
import androidx.work.workDataOf
import app.cache.trackdownload.InputData
import kotlinx.serialization.json.Json
import lesson.DownloadedLesson

/**
 * The input data of a track download: the scheduler writes it, DownloadTrackWorker reads the
 * lesson back.
 */
object LessonParser {
    fun toDownloadSettings(data: InputData): Data = workDataOf(
        "downloaded_lesson" to Json.encodeToString(DownloadedLesson.serializer(), DownloadedLesson(data.course.id)),
        "courses_ids" to data.coursesIds.toTypedArray(),
        "is_download_restricted_to_wifi" to data.isDownloadRestrictedToWiFi,
        "max_smart_downloaded_files_limit" to data.maxSmartDownloadedFilesLimit,
    )

    // Input that doesn't parse gives null: the worker then has no lesson to download.
    fun parse(json: String): DownloadedLesson? =
        runCatching { Json.decodeFromString(DownloadedLesson.serializer(), json) }.getOrNull()
}
