/*
 * Declares a suspending upload call that takes a target URL and an image.
 */
package ui

import app.dispatch2.n0_2
import k71.p_2
import k71.y_2

interface ImageUploader {
    @p_2
    suspend fun uploadImage(@y_2 url: String, @k71.a image: n0_2)
}
