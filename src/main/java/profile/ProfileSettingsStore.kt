package profile

import app.datetime.parseOrNull
import app.localsettings2.MyListPreferencesDataModel
import app.mapping5.DataMapper
import app.model.MyListPreferencesModel

/**
 * Maps the My List preferences between the model and their stored form. The e-mail prompt is on
 * until it is stored as off; a prompt date that does not parse reads back as none.
 */
class ProfileSettingsStore : DataMapper<MyListPreferencesModel, MyListPreferencesDataModel> {
    override fun toModel(entity: MyListPreferencesDataModel): MyListPreferencesModel =
        MyListPreferencesModel(
            isEmailPromptEnabled = entity.isEmailPromptEnabled ?: true,
            promptDisplayDate = entity.promptDisplayDate?.parseOrNull(),
        )

    override fun toEntity(model: MyListPreferencesModel): MyListPreferencesDataModel =
        MyListPreferencesDataModel(
            isEmailPromptEnabled = model.isEmailPromptEnabled,
            promptDisplayDate = model.promptDisplayDate?.toString(),
        )
}
