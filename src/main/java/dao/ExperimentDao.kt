package dao

/**
 * Data access for the `experiment_variant` table. It declares only what the code in the build calls
 * through it; its implementation is [ExperimentDao_Impl].
 */
interface ExperimentDao
