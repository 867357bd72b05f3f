/*
 * Event wrapping a chosen DurationItem, sent by AddTimeEventHandler kind 1.
 */
package app.addtime

data class TimeDurationSelected(val duration: DurationItem) : ContentProgressDomainMapper()
