/*
 * Converts between ContentProgress and SmartDownloadSettingsCacheEntity by copying isEnabled,
 * isDownloadRestrictedToWifi and maxNumberOfSmartDownload in that order. Both methods take Any and
 * cast it, so passing the wrong type throws ClassCastException.
 */
package app.downloadsettings

import app.mapper.EntityMapper2 as EntityMapper
import app.cache.download.ContentProgress
import app.cache.proto.SmartDownloadSettingsCacheEntity

public class ModelEntityMapper : EntityMapper {
    override fun toEntity(model: Any): Any = (model as ContentProgress).let { castedModel ->
        with(castedModel) {
            SmartDownloadSettingsCacheEntity(isEnabled, isDownloadRestrictedToWifi, maxNumberOfSmartDownload)
        }
    }

    override fun toModel(entity: Any): Any = (entity as SmartDownloadSettingsCacheEntity).let { castedEntity ->
        with(castedEntity) {
            ContentProgress(isEnabled, isDownloadRestrictedToWifi, maxNumberOfSmartDownload)
        }
    }
}
