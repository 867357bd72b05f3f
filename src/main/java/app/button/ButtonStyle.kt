package app.button

/**
 * The look of an action button: Core is the app's main filled button.
 */
enum class ButtonStyle { Core }
