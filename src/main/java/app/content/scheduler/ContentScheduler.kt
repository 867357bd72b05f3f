package app.content.scheduler

/** Schedules content work for [app.content2.PackContentRepository] (it calls no member yet). */
class ContentScheduler
