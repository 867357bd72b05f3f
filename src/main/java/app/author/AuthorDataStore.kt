package app.author

/** The authors' local store, as [app.content2.PackContentRepository] holds it (it calls no member yet). */
class AuthorDataStore
