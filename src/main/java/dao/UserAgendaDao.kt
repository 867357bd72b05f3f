package dao

/**
 * Data access for the user_agenda_item table. It declares only what the code in the build calls
 * through it; its implementation is [UserAgendaDao_Impl].
 */
interface UserAgendaDao
