package com.google.firebase.appindexing

/**
 * Stand-in for Firebase App Indexing's entry (the library is not served here): a named page of the
 * app, its image and the URL that opens it.
 */
class Indexable private constructor(val name: String, val image: String, val url: String) {

    class Builder {
        private var name = ""
        private var image = ""
        private var url = ""

        fun setName(name: String) = apply { this.name = name }
        fun setImage(image: String) = apply { this.image = image }
        fun setUrl(url: String) = apply { this.url = url }

        fun build(): Indexable {
            require(url.isNotEmpty()) { "An indexable needs a URL" }
            return Indexable(name, image, url)
        }
    }
}
