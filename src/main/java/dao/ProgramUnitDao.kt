package dao

/**
 * Data access for the program_unit, program_unit_item tables. It declares only what the code in the build calls
 * through it; its implementation is [ProgramUnitDao_Impl].
 */
interface ProgramUnitDao
