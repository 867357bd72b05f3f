package app.notifications.settings

import notificationpermission.NotificationPermissionModel
import app.util.optional.Optional2

object PairCreator {
    // Combines the moment settings with the email notification settings
    val pairConstructor: (Optional2<*>, NotificationPermissionModel) -> Pair<Optional2<*>, NotificationPermissionModel> = ::Pair
}
