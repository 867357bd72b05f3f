package org.quasania.presentation.common.models.rename

/** What the rename screen shows once the new name is saved. */
enum class RenameContentFinishBehavior {
    Nothing,
    ShowRenameSessionToast,
    ShowAddToSavedSessionToast,
}
