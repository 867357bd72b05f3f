package dao

/**
 * Data access for the program_part, program_part_recommended_content tables. It declares only what the code in the build calls
 * through it; its implementation is [ProgramPartDao_Impl].
 */
interface ProgramPartDao
