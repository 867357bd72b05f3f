/*
 * An internal AlgoliaRuntimeException subtype that takes no arguments and adds nothing.
 */
package com.algolia.client.exception

internal class AlgoliaIterableException : AlgoliaRuntimeException()
