package dao

/**
 * Data access for the quote table. It declares only what the code in the build calls
 * through it; its implementation is [QuoteDao_Impl].
 */
interface QuoteDao
