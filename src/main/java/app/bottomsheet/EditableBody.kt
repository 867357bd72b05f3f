package app.bottomsheet

import textinput.ListFactory

data class EditableBody(

    val title: ListFactory,
    val description: ListFactory
) {

    /**
     * Equality looks only at the text of title and description, so bodies with equal text match
     * regardless of other fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is EditableBody) return false
        return this.title.text == other.title.text && description.text == other.description.text
    }

    /**
     * The hash uses the text of title and description, matching equals.
     */
    override fun hashCode(): Int {
        var result = title.text.hashCode()
        result = 31 * result + description.text.hashCode()
        return result
    }
}
