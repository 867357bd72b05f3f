/*
 * Turns stored background audio parameters into the view item the settings screen shows; the
 * reverse direction throws. Categories are first mapped by the injected category mapper, and the
 * music category is then disabled for courses with embedded audio. That one list resolves the
 * selected category and audio URI separately for the general and the practice settings, and
 * preview paths are parsed into URIs for the view item.
 */
package backgroundaudio2

import android.net.Uri
import app.backgroundaudio5.BackgroundAudioCategoryViewItem
import app.mapper.Mapper

class BackgroundAudioSettingsDomainMapper(
    private val backgroundAudioCategoriesDomainMapper: BackgroundAudioCategoryMapper,
) : Mapper<BackgroundAudioParams, BackgroundAudioPreferencesViewItem>() {

    override fun mapModel(model: BackgroundAudioParams): BackgroundAudioPreferencesViewItem {

        val categories = model.backgroundAudioCategories
        val audiosPreview = model.audiosPreview
        val preferences = model.backgroundAudioPreferences

        val backgroundAudioCategories = backgroundAudioCategoriesDomainMapper
            .map(categories)
            .map { category ->
                // Courses with their own background audio turn the music category off
                if (model.isCourseWithEmbeddedBackgroundAudio && category.id == "music") {
                    category.copy(isEnabled = false)
                } else {
                    category
                }
            }
        val selectedType = model.selectedType
        // General and practice settings are resolved independently, so the same category list can
        // give them different selected categories and URIs.
        val generalType = preferences.general
            .withSelectedCategory(backgroundAudioCategories.toCollection(ArrayList()), audiosPreview)
        val practiceType = preferences.practice
            .withSelectedCategory(backgroundAudioCategories.toCollection(ArrayList()), audiosPreview)
        val backgroundAudiosProgressForEachCategory = preferences.backgroundAudiosProgressForEachCategory

        return BackgroundAudioPreferencesViewItem(
            selectedType,
            generalType,
            practiceType,
            backgroundAudiosProgressForEachCategory,
            audiosPreview.mapValues { Uri.parse(it.value) },
        )
    }

    override fun reverseMap(viewModel: BackgroundAudioPreferencesViewItem): BackgroundAudioParams =
        throw UnsupportedOperationException("This operation is not supported")

    companion object {

        // Example: if the saved id "rain" is missing from [music, nature], music is selected as
        // the first entry that is not OFF; with an empty list the saved selectedCategory is kept
        // unchanged.
        fun BackgroundAudioTypeSettingsViewItem.withSelectedCategory(
            categories: ArrayList<BackgroundAudioCategoryViewItem>,
            audiosPreview: Map<String, String>
        ): BackgroundAudioTypeSettingsViewItem {
            // Keep the current category if still available, else take the first one that is not OFF
            val selected = categories.find { it.id == selectedCategory.id }
                ?: categories.find { it != BackgroundAudioCategoryViewItem.OFF } ?: selectedCategory
            val categoryId = selected.id
            val backgroundAudio = currentBackgroundAudio

            // A preview of the category wins over the downloaded audio
            val audioUri = if (isBackgroundAudioEnabled) {
                val audioPath = Uri.parse(backgroundAudio.path.toString())
                // Example: with a preview for the selected id, its parsed URI is used; with none,
                // a downloaded audio gives its path URI, otherwise null. When background audio is
                // disabled the URI is always null.
                audiosPreview[categoryId]?.let(Uri::parse)
                    ?: if (backgroundAudio.isDownloaded) audioPath else null
            } else {
                null
            }

            // The returned category list always starts with OFF followed by every passed category,
            // and volume is enabled exactly when background audio is.
            return copy(
                isVolumeEnabled = isBackgroundAudioEnabled,
                selectedCategory = selected,
                selectedAudioUri = audioUri,
                categories = arrayListOf(BackgroundAudioCategoryViewItem.OFF).apply { addAll(categories) },
            )
        }

    }
}
