/*
 * Holds what the author screen shows: id, name, optional bio, image, the practice, theory and life
 * content lists, their tabs and information data.
 */
package author.viewmodel

import app.lander.viewitem.InformationViewItem
import ui.controls2.TabItem
import ui.wrappers2.ImageTypeSpec

public data class AuthorDetailsScreenViewItem(
    val id: String,
    val name: String,
    val bio: String?,
    val image: ImageTypeSpec,
    val practiceContent: ArrayList<Series>,
    val theoryContent: ArrayList<AuthorContentItem>,
    val lifeContent: ArrayList<AuthorContentItem>,
    val tabs: ArrayList<TabItem>,
    val informationViewItem: InformationViewItem
)
