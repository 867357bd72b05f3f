/*
 * Builds the Epoxy list for a content details screen from one ContentDetails value. Depending on
 * the details type, the list shows an artwork tile, the speakers, or a summary. setDetails stores
 * the value and calls setData, which triggers buildModels; buildModels reads the stored field, not
 * its data parameter. Speaker bios and the summary are rendered in WebViews that are set up again
 * each time their holder binds. Speaker clicks are forwarded through seeAuthorAllContentClicked.
 */
package org.quasania.android.main.packs.lessons.conversationintro.contentdetails

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.webkit.WebView
import com.airbnb.epoxy.TypedEpoxyController
import com.bumptech.glide.f_2
import databinding.ItemContentSummaryBinding
import databinding.ItemTeacherBinding
import details.ContentDetails
import details.ContentDetailsType
import models.ArtworkItemModel_
import models.SeparatorItemModel_
import models.SpeakerItemModel_
import models.SummaryItemModel_
import org.quasania.android.main.home.common.author.AuthorDetailsViewItem
import webview.ContentWebViewClient

class ConversationContentDetailsListController(
    private val context: Context,
    val webViewDelay: Long = 400L
) : TypedEpoxyController<ContentDetails>() {

    /**
     * buildModels reads this field, so no models are built until setDetails has been called.
     */
    private var details: ContentDetails? = null

    var linkClicked: ((String) -> Unit)? = null
    var seeAuthorAllContentClicked: ((AuthorDetailsViewItem) -> Unit)? = null

    fun setDetails(details: ContentDetails) {
        this.details = details
        setData(details)
    }

    override fun buildModels(data: ContentDetails?) {
        // Before setDetails, this returns with no models and the list stays empty.
        val contentDetails = details ?: return
        when {
            // Artwork wins only when artworks is non-empty; an Artwork type with no artworks falls
            // through to the summary branch.
            contentDetails.type == ContentDetailsType.Artwork && contentDetails.artworks.isNotEmpty() -> {
                // Only the first artwork is shown; any others are ignored.
                buildArtwork(contentDetails.artworks.first())
            }

            // An empty speakers list here adds no models at all.
            contentDetails.type == ContentDetailsType.Teachers -> {
                buildSpeakers(contentDetails.speakers)
            }

            else -> {
                buildSummary(contentDetails.summary)
            }
        }
    }

    private fun buildArtwork(artwork: AuthorDetailsViewItem) {
        add(
            ArtworkItemModel_()
                .id(artwork.id)
                .item(artwork)
        )
    }

    private fun buildSpeakers(speakers: List<AuthorDetailsViewItem>) {
        // Example: three speakers give speaker, separator, speaker, separator, speaker, which is
        // five models, with separators only after indexes 0 and 1.
        speakers.forEachIndexed { index, speaker ->
            add(
                SpeakerItemModel_()
                    .id(speaker.id)
                    .author(speaker)
                    .clickListener { model, _, _, _ ->
                        seeAuthorAllContentClicked?.invoke(model.author())
                    }
                    .onBind { _, holder, _ ->
                        holder.dataBinding?.invalidateAll()
                        // The cast throws if the holder's binding is null or is not an
                        // ItemTeacherBinding.
                        val binding = holder.dataBinding as ItemTeacherBinding
                        // A null bio is shown as an empty string; the WebView is set up on every
                        // bind because holders are reused across speakers.
                        setupWebView(speaker.bio.orEmpty(), binding.bioWebView)
                    }
            )

            // No separator after the last speaker
            if (index != speakers.lastIndex) {
                add(
                    SeparatorItemModel_()
                        .id("separator_${speaker.id}")
                )
            }
        }
    }

    private fun buildSummary(summary: String?) {
        // A null summary adds no models, so the list ends up empty.
        if (summary == null) {
            return
        }
        add(
            SummaryItemModel_()
                .id("summary")
                .onBind { _, holder, _ ->
                    holder.dataBinding?.invalidateAll()
                    val binding = holder.dataBinding as ItemContentSummaryBinding
                    setupWebView(summary, binding.contentWebView)
                }
        )
    }

    /**
     * The annotation silences the lint warning about enabling JavaScript below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(content: String, webView: WebView) {
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        webView.settings.loadsImagesAutomatically = true
        // isAlgorithmicDarkeningAllowed exists only from API 33 (Tiramisu), so older devices skip
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            webView.settings.isAlgorithmicDarkeningAllowed = true
        }
        // The client is installed before the content is handed over, so it is in place for that
        // load.
        webView.webViewClient = ContentWebViewClient(webView, this)
        f_2.p(webView, content)
        // A transparent background lets the row's own background show through the page.
        webView.setBackgroundColor(Color.TRANSPARENT)
        // The software layer turns off hardware acceleration for this WebView only.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }
}
