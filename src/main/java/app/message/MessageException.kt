package app.message

import java.nio.charset.MalformedInputException

// Malformed-input exception that reports the given message instead of the input length.
class MessageException(override val message: String) : MalformedInputException(0)
