package app.ui.list

/** One row of a picker list: the text it shows and what a screen reader says for it. */
abstract class ListItem(open val title: String, open val contentDescription: String)
