package app.api

import graphql.ServerUrl
import app.dispatch2.CallFactory
import jsonformat.Json

// Both variants are configured the same way; the number only tells them apart.
class ApiConfig(
    val okHttpClient: CallFactory,
    val serverUrlCommunityInjectablePrimitive: ServerUrl,
    val json: Json,
    val variant: Int,
)
