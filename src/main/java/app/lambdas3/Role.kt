package app.lambdas3

/**
 * A user's role as the backend names it (UserDataModel.role); UserMapper marks admins.
 */
enum class Role(val label: String) {
    ADMIN("admin"),
}
