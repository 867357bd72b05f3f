package author.error

import com.google.android.gms.internal.measurement.BaseException

/**
 * Wraps an author-screen failure message with its optional underlying cause.
 */
internal class AuthorException(message: String, cause: Throwable?) : BaseException(message, cause)
