package app.packscheduler

/** Schedules pack work for [app.content2.PackContentRepository] (it calls no member yet). */
class PackScheduler
