package app.ui5

/** The headers of a NetworkResponse: each name with its values. */
data class RequestHeaders(val data: Map<String, List<String>>)
