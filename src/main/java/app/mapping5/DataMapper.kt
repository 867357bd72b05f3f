package app.mapping5

/** Converts between a domain model [M] and its stored or remote form [E], both ways. */
interface DataMapper<M, E> {
    fun toModel(entity: E): M

    fun toEntity(model: M): E
}
