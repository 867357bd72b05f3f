/*
 * NavigationBase variant carrying a single string id, compared by value.
 */
package app.dalrozo

data class NavigateToBottomSheetEditable(val id: String) :
    NavigationBase()
