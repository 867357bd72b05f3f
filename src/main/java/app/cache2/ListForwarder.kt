/*
 * Function object that casts its argument to a List and maps it through the repository's
 * postContentMapper; both selector branches do the same thing.
 */
package app.cache2

class ListForwarder(
	val source: PostContentRepository,
	val selector: Int
) : (Any?) -> Any? {

	override fun invoke(o: Any?): Any? {
		val list = o as List<*>
		return when (selector) {
			0 -> source.postContentMapper.map(list)
			else -> source.postContentMapper.map(list)
		}
	}
}
