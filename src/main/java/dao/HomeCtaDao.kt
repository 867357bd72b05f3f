package dao

/**
 * Data access for the `home_cta` table. It declares only what the code in the build calls
 * through it; its implementation is [HomeCtaDao_Impl].
 */
interface HomeCtaDao
