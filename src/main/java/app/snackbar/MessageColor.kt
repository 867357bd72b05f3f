package app.snackbar

/** The tint of a snack bar's icon: the theme's default, the brand colour, or the icon's own colours. */
enum class MessageColor { Default, Brand, Custom }
