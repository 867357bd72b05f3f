/*
 * Builds a DataKey from a date string with a fixed prefix.
 */
package app.zenmetro

data class TodaysDaily(val dateKey: String) : DataKey("ZenmeTro-$dateKey")
