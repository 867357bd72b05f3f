package app.util.optional

// Callers name the optional and its two cases at package level; they are the ones of Optional2.
typealias Optional<T> = Optional2<T>
typealias Empty = Optional2.Empty
typealias Success<T> = Optional2.Success<T>

