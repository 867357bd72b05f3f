/*
 * Picker event carrying the row that the user chose.
 */
package app.melmevel

data class IntervalSelected(val interval: IntervalItem) :
    IntervalPickerEvent()
