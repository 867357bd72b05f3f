package useravatar

import app.flow3.Command
import org.quasania.presentation.features.editprofile.EditProfileViewItem

/** The avatar screen's effect: go back to editing [profileViewItem], which holds the picked avatar. */
data class AvatarChosen(val profileViewItem: EditProfileViewItem) : Command
