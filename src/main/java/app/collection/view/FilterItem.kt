/*
 * One filter choice, identified by its id and shown by its title.
 */
package app.collection.view

data class FilterItem(val id: String, val title: String)
