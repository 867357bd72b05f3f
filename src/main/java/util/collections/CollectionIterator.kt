/*
 * Walks a ContentProgress by keys (kind 0) or values (kind 1), or a ContentProgressDomainMapper's
 * array (any other kind), by index up to a size captured at creation. Removal steps the cursor
 * back, deletes at that index and shrinks the size, so iteration stays aligned. Each remove needs
 * a fresh next call.
 */
package util.collections

class CollectionIterator : MutableIterator<Any?> {

	private var cursor: Int = 0
		get
		set

	private var canRemove: Boolean = false
		get
		set

	private var size: Int = 0
		get
		set

	private var source: Any? = null
		get
		set

	private var kind: Int = 0
		get
		set

	constructor(valueSource: ContentProgressDomainMapper): this(valueSource.size) {
		kind = 2
		source = valueSource
	}

	constructor(valueSource: ContentProgress, valueKind: Int): this(valueSource.size) {
		kind = valueKind
		source = valueSource
	}

	constructor(valueSize: Int) {
		size = valueSize
	}

	override fun hasNext(): Boolean {
		return cursor < size
	}

	override fun next(): Any? {
		var value: Any?
		if (!hasNext()) {
			throw NoSuchElementException()
		}

		val cursor = cursor
		when (kind) {

			0 -> {
				value = (source as ContentProgress).keyAt(cursor)
			}

			1 -> {
				value = (source as ContentProgress).valueAt(cursor)
			}

			else -> {
				value = (source as ContentProgressDomainMapper).array[cursor]
			}
		}

		this.cursor = cursor + 1
		canRemove = true
		return value
	}

	override fun remove() {
		if (canRemove) {
			// Example: after next returns index 2, the cursor is 3. Removal deletes index 2 and
			// moves the cursor back to 2, where the shifted element now sits.
			val cursor = this.cursor - 1
			this.cursor = cursor
			when (kind) {

				0 -> {
					(source as ContentProgress).removeAt(cursor)
				}

				1 -> {
					(source as ContentProgress).removeAt(cursor)
				}

				else -> {
					(source as ContentProgressDomainMapper).removeAt(cursor)
				}
			}

			size -= 1
			canRemove = false
		} else {
			throw IllegalStateException("Call next() before removing an element.")
		}
	}
}
