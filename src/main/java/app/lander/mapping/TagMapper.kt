package app.lander.mapping

import app.fragment.TagFragment
import data.tag.AccountType
import data.tag.TagDataModel
import app.mapper.Mapper

internal class TagMapper : Mapper<TagFragment, TagDataModel> {
    override fun map(data: TagFragment): TagDataModel {
        val id = data.id
        // The raw account type value is handed to AccountType.from, so unknown values are handled
        // by that function.
        val accountType = AccountType.from(data.accountType.value)
        // Arguments are positional: account type first, then id and name.
        return TagDataModel(accountType, id, data.name)
    }
}
