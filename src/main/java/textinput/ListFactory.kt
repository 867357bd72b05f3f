package textinput

/**
 * The state of one text field of a form: its [text], [placeholder] and [maxLength]. A field is
 * valid while its text fits; kinds with a stricter rule (not blank, an email) override [isValid].
 */
abstract class ListFactory {
    abstract val text: String
    abstract val placeholder: String
    abstract val maxLength: Int

    open fun isValid(): Boolean = text.length <= maxLength
}
