package dao

/**
 * Data access for the `faq` table. It declares only what the code in the build calls
 * through it; its implementation is [FaqDao_Impl].
 */
interface FaqDao
