/*
 * Navigation action that passes a title and body as bundle arguments to the destination named by
 * its resource id.
 */
package faq

import android.os.Bundle

import app.navigation9.BundleProvider

import org.quasania.android.R

internal class NavigateToWebViewAction(val title: String, val body: String): BundleProvider {
    /**
     * Builds a new bundle on each read, so no two reads share one instance.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            with(result) {
                putString("title", title)
                putString("body", body)
            }
            return result
        }
    override fun getPosition(): Int = R.id.action_aboutFragment_to_webViewFragment

    /**
     * Equality uses only title and body, matching hashCode, so two actions with the same text
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateToWebViewAction) return false

        if (title != other.title) return false
        if (body != other.body) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + body.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionAboutFragmentToWebViewFragment(" + "title=$title, " + "body=$body)"
    }
}
