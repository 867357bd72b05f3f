/*
 * Wraps a PackModel as one kind of ContentType.
 */
package app.content.model

import app.category.PackModel

data class PackType(val pack: PackModel) : ContentType()
