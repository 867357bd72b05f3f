/*
 * Draws the avatar picker in three columns from the view model's state, with nothing below the
 * title until that state is loaded. Loading starts from the profile that the fragment's own view
 * model holds, together with a navigator that acts only on AvatarChosen and takes the edited
 * profile back to the edit profile screen. A tap sends AvatarSelected into the view model, which
 * turns it into that effect.
 */
package useravatar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import app.flow3.Command
import app.flow3.Navigator
import app.navigationbutton.BackButton
import app.ui.components.NetworkImage
import app.util3.navigateSafely
import app.util3.popBackStackIfDestination
import org.koin.compose.viewmodel.koinViewModel
import org.quasania.android.R
import org.quasania.presentation.features.editprofile.avatars.UserAvatarFragment

/**
 * The avatar screen: the avatars the server offers, the profile's own marked; a tap goes back to
 * editing the profile with that avatar.
 */
@Composable
fun UserAvatarContent(fragment: UserAvatarFragment) {
    val viewModel = koinViewModel<AvatarViewModel>()
    val navController = fragment.findNavController()
    // Keyed on the view model, so recomposition does not reload the avatars; the load runs again
    // only if a different view model instance arrives.
    LaunchedEffect(viewModel) {
        viewModel.loadAvatars(fragment.viewModel.value.profileViewItem, object : Navigator {
            override fun navigate(event: Command) {
                if (event is AvatarChosen) navController.navigateSafely(ActionUserAvatarFragmentToEditProfileFragment(event.profileViewItem))
            }
        })
    }
    val state by viewModel.getState().observeAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        BackButton { navController.popBackStackIfDestination(R.id.userAvatarFragment) }
        Text(stringResource(R.string.avatar_choose))
        // Until the state is a ViewLoaded (it starts as null from observeAsState), only the back
        // button and the title show.
        val loaded = state as? ViewLoaded ?: return@Column
        LazyVerticalGrid(GridCells.Fixed(3)) {
            itemsIndexed(loaded.userProfileHeads) { index, avatar ->
                val label = stringResource(R.string.avatar_number, index + 1)
                NetworkImage(
                    Modifier.padding(8.dp).semantics { contentDescription = label }
                        .selectable(avatar.isSelected) { viewModel.handleEvent(AvatarSelected(avatar)) },
                    avatar.image, CircleShape,
                )
            }
        }
    }
}
