/*
 * Builds a Callable that maps a category to its stored form and saves it with the timestamp
 * through the owner's data store. Kind 0 saves it as the current category, and any other kind
 * saves it as a played category.
 */
package app.backgroundaudio2

import app.backgroundaudio4.BackgroundAudioCategory
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.Callable

class BackgroundAudioCategoryCallable(
    val owner: BackgroundAudioRepository,
    val categoryModel: BackgroundAudioCategory,
    val timestamp: Long,
    val kind: Int,
) : Callable<Any?> {
  public override fun call(): Any? {
    val categoryDataModel = owner.categoryDataMapper.toEntity(categoryModel)
    // If the mapper yields null, nothing is saved and an already completed Completable is
    // returned.
    return if (categoryDataModel == null) {
      Completable.complete()
    } else {
      when (kind) {
        0 -> owner.backgroundAudioDataStore.saveCurrentCategory(categoryDataModel, timestamp)
        else -> owner.backgroundAudioDataStore.savePlayedCategory(categoryDataModel, timestamp)
      }
    }
  }
}
