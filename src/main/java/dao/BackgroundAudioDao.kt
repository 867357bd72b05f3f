package dao

import app.entity.BackgroundAudioCategoryEntity
import app.entity.BackgroundAudioWithCategoryLocalAudioEntity
import kotlinx.coroutines.flow.Flow

/**
 * Data access for the background audio tables (`background_audios`, their details and categories).
 * It declares only what the code in the build calls through it; its implementation is
 * [BackgroundAudioDao_Impl].
 */
interface BackgroundAudioDao {
    /** Each audio with its details, category and file, by category and index; re-emits on each change. */
    fun observeAudioRows(): Flow<List<BackgroundAudioWithCategoryLocalAudioEntity>>

    /** The categories by index; re-emits on each change. */
    fun observeCategoryRows(): Flow<List<BackgroundAudioCategoryEntity>>

    /** Stores the audios and their categories; stored details (progress, selection) are kept. */
    suspend fun insertAudioRows(rows: List<BackgroundAudioWithCategoryLocalAudioEntity>)

    /** Selects the audio at [index] of the category, the only selected one, with its progress. */
    suspend fun saveCurrentCategory(categoryId: String, index: Int, progress: Long)

    /** Stores the progress of the audio at [index] of the category. */
    suspend fun savePlayedCategory(categoryId: String, index: Int, progress: Long)
}
