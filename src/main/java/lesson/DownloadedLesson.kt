package lesson

import kotlinx.serialization.Serializable

/**
 * The course whose track a download worker fetches, as its input data carries it.
 */
@Serializable
data class DownloadedLesson(val caseId: String)
