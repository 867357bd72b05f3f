/*
 * Renders the edit profile screen from EditProfileViewModel. On every view creation the view model
 * is loaded with the item found in the arguments. Field edits, save, back and the discard dialog
 * all call into the view model. The fragment itself reacts to only two things: the isClosed flag,
 * by popping this destination, and the change avatar button, by navigating to the avatar screen
 * with the user being edited.
 */
package org.quasania.presentation.features.editprofile

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.navigationbutton.BackButton
import app.ui.components.NetworkImage
import app.util3.composeViewFor
import app.util3.popBackStackIfDestination
import editprofile.DismissChangesConfirmation
import editprofile.EditProfileViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.android.R

/**
 * The edit profile screen the account screen opens: the user's first and last name, city and
 * avatar (picked on the avatar screen), saved to the server. Its optional argument is the item
 * the avatar screen hands back.
 */
class EditProfileFragment : Fragment() {

    val viewModel: EditProfileViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This runs each time the view is created, including after the avatar screen returns. The
        // bundle key matches the one written when navigating there. A missing bundle or key passes
        // null.
        viewModel.load(arguments?.let { BundleCompat.getParcelable(it, "profileViewItem", EditProfileViewItem::class.java) })
        return composeViewFor {
            val isClosed by viewModel.isClosed.collectAsState()
            // Keyed on isClosed, so the pop is attempted each time the flag changes to true. The
            // destination id is passed so the pop targets this screen.
            LaunchedEffect(isClosed) {
                if (isClosed) findNavController().popBackStackIfDestination(R.id.editProfileFragment)
            }
            // The lambda gets the processedUser shown on screen and sends it under the same
            // "profileViewItem" key that load reads.
            EditProfileScreen(viewModel) { edited ->
                findNavController().navigate(R.id.action_editProfileFragment_to_userAvatarFragment, bundleOf("profileViewItem" to edited))
            }
        }
    }
}

@Composable
private fun EditProfileScreen(viewModel: EditProfileViewModel, onChangeAvatar: (EditProfileViewItem) -> Unit) {
    // The state is null until the view model emits. While it is null, only the back button and the
    // title are drawn.
    val state by viewModel.getViewModelState().collectAsState()
    // System back and the on-screen back button both go to onBackPressed, so the two routes share
    // one handling.
    BackHandler { viewModel.onBackPressed() }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        BackButton { viewModel.onBackPressed() }
        Text(stringResource(R.string.account_edit_profile))
        // return@Column leaves only the Column's content lambda, so the discard dialog check below
        // still runs.
        val user = state?.processedUser ?: return@Column
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null avatarUrl passes a null Uri to NetworkImage.
            NetworkImage(Modifier.size(64.dp), user.avatarUrl?.let(Uri::parse), CircleShape)
            TextButton(onClick = { onChangeAvatar(user) }) { Text(stringResource(R.string.edit_profile_change_avatar)) }
        }
        ProfileField(R.string.profile_first_name, user.firstName, viewModel::onFirstNameChange)
        ProfileField(R.string.profile_last_name, user.lastName, viewModel::onLastNameChange)
        ProfileField(R.string.profile_city, user.city, viewModel::onCityChange)
        Spacer(Modifier.height(16.dp))
        Button(onClick = viewModel::onSaveClicked, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.save)) }
    }
    // The dialog shows whenever the state is a DismissChangesConfirmation. Dismissing it by
    // tapping outside counts as keep editing, the same as its dismiss button.
    if (state is DismissChangesConfirmation) {
        AlertDialog(
            onDismissRequest = viewModel::onKeepEditing,
            confirmButton = { TextButton(onClick = viewModel::onDiscardChanges) { Text(stringResource(R.string.edit_profile_discard)) } },
            dismissButton = { TextButton(onClick = viewModel::onKeepEditing) { Text(stringResource(R.string.edit_profile_keep_editing)) } },
            text = { Text(stringResource(R.string.edit_profile_discard_message)) },
        )
    }
}

@Composable
private fun ProfileField(label: Int, value: String?, onChange: (String) -> Unit) {
    // A null value shows as an empty field. The field only displays the value it is given, so
    // typed text appears only once onChange updates the view model's state.
    OutlinedTextField(
        value = value.orEmpty(),
        onValueChange = onChange,
        label = { Text(stringResource(label)) },
        singleLine = true,
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
    )
}
