package dao

/**
 * Data access for the program, program_completion_screen tables. It declares only what the code in the build calls
 * through it; its implementation is [ProgramDao_Impl].
 */
interface ProgramDao
