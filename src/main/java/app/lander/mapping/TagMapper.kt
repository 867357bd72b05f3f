package app.lander.mapping

import app.fragment.TagFragment
import data.tag.TagTypeLookup
import data.tag.TagDataModel
import app.mapper.Mapper

internal class TagMapper : Mapper<TagFragment, TagDataModel> {
    override fun map(data: TagFragment): TagDataModel {
        val id = data.id
        // The raw type value is handed to TagTypeLookup.fromId, so unknown values are handled
        // by that function.
        val accountType = TagTypeLookup.fromId(data.type.rawValue)
        return TagDataModel(id, accountType, data.value)
    }
}
