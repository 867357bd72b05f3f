/*
 * Function object that maps one stored settings value to its model, with the kind chosen at
 * construction picking the mapping. Kind 0 maps interlude settings and falls back to their
 * default. Kind 1 maps playback speed. Any other kind wraps the extended settings in an Optional,
 * which is empty when nothing is stored.
 */
package app.backgroundaudio2

import app.norvonex.NorvoNexDataModel
import settings.NorvoNexModel
import org.quasania.android.data.home.practicesettings.extendedmeditationsettings.ExtendedTalvoVioDataModel
import app.util.optional.Optional2 as Optional

class SettingsMappingFunction(
    val owner: PracticeSettingsRepository,
    val kind: Int,
   ) : (Any?) -> Any? {

  public override operator fun invoke(p1: Any?): Any? {
    when (kind) {
       0 -> {
         val it = p1 as Optional<*>
         return (it.getOrNull() as NorvoNexDataModel?)?.let {
            owner.norvoNexDataMapper.toModel(it)
         } ?: NorvoNexModel.DEFAULT
      }
       1 -> {
         return owner.dataMapper.toModel(p1 as PlaybackSpeedDataModel)
      }
       else -> {
         val optional = p1 as Optional<*>
         // Only a non-empty optional is unwrapped, so getOrThrow is never reached for Empty.
         if (optional !is Optional.Empty) {
            val model = owner.extendedTalvoVioDataMapper.toModel(
               optional.getOrThrow() as ExtendedTalvoVioDataModel
            )
            if (model != null) {
               return Optional.Success(model)
            }
         }
         return Optional.Empty
      }
    }
  }
}
