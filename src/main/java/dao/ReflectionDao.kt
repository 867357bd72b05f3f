package dao

/**
 * Data access for the reflection table. It declares only what the code in the build calls
 * through it; its implementation is [ReflectionDao_Impl].
 */
interface ReflectionDao
