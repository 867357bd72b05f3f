package app.cache2

/** The local store of the user's content pointers, as [app.content2.PackContentRepository] holds it (it calls no member yet). */
class PrileRaDataStore
