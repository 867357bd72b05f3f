package strings

/** A raw camel-case key as a label: "emailNotifications" becomes "Email Notifications". */
fun String.formatType(): String =
    replace(Regex("(?<=[a-z])(?=[A-Z])"), " ").replaceFirstChar { it.uppercase() }
