/*
 * An enum in which each constant carries a fixed integer value.
 */
package com.appsflyer.share

enum class EmailsCryptType(val value: Int) {
    NONE(0),
    SHA256(3)
}
