/*
 * Keeps an ApiConfig instance as a single read-only value that can be passed around.
 */
package app.community2

import app.api.ApiConfig

class CommunityServiceHolder(
    val communityService: ApiConfig
)
