/*
 * Converts My List preference settings between the cache entity and the data model by copying the
 * prompt display date and the email prompt flag one field at a time, in each direction.
 */
package app.mapping7

import app.cache.proto.MyListPreferencesCacheEntity
import app.localsettings2.MyListPreferencesDataModel
import app.mapping5.EntityMapper

class MyListPreferencesMapper :
    EntityMapper<MyListPreferencesCacheEntity, MyListPreferencesDataModel> {

    /**
     * A field added to either class has to be copied here and in toModel, or it is dropped on a
     * round trip.
     */
    override fun toEntity(model: MyListPreferencesDataModel): MyListPreferencesCacheEntity {
        return MyListPreferencesCacheEntity(
            promptDisplayDate = model.promptDisplayDate,
            isEmailPromptEnabled = model.isEmailPromptEnabled
        )
    }

    override fun toModel(entity: MyListPreferencesCacheEntity): MyListPreferencesDataModel {
        return MyListPreferencesDataModel(
            promptDisplayDate = entity.promptDisplayDate,
            isEmailPromptEnabled = entity.isEmailPromptEnabled
        )
    }

}
