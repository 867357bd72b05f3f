package app.activity

import java.util.Date
import java.util.UUID

/**
 * Model for storing activity data
 */
data class ActivityStorage(
    val requestId: UUID,
    val accountId: String,
    val userId: String,
    val data: String,
    val userSignature: String?,
    val created: Date
)
