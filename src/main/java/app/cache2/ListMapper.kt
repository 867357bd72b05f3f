package app.cache2

/**
 * Both type branches call the same mapToModels, so the type does not change the result. Input that is
 * not a List throws ClassCastException.
 */
class ListMapper(val repository: AvatarRepository, val type: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val it: List<*> = p1 as List<*>
        return when (type) {
            0 -> repository.entityMapper.mapToModels(it)
            else -> repository.entityMapper.mapToModels(it)
        }
    }
}
