/*
 * Builds an ImageViewSpec from a ContentItem, either a single ImageTypeSpec or an ImageListSpec
 * whose URLs come from the injected PlaylistItemMapper. That mapper must be built with kind 0. Any
 * other kind returns a SortingOptionViewItem, and the List<String> cast then throws
 * ClassCastException.
 */
package app.playlist

import app.mapper.Mapper
import contentinfo.AccessScope
import contentinfo.ContentItem
import ui.wrappers2.ImageListSpec
import ui.wrappers2.ImageTypeSpec
import ui.wrappers2.ImageViewSpec

        /*
         * Decides whether the playlist shows its own image or a list of its sessions' images.
         * This depends on the access scope of the playlist and on whether it has an image.
         */
        class PlaylistViewStateMapper(val playlistDynamicImagesMapper: PlaylistItemMapper) : Mapper<Any, Any> {
            /**
             * Reverse mapping is not supported and always throws.
             */
            override fun reverseMap(viewModel: Any): Nothing {
                throw UnsupportedOperationException("This operation is not supported")
            }

            override fun map(model: Any): ImageViewSpec {
                // A model that is not a ContentItem throws ClassCastException here.
                val contentItem = model as ContentItem
                val image = contentItem.imageUrl

                // The scopes differ in how they treat an empty image. Individual always gets the
                // image list, even when an image exists. User checks only for null, so an empty
                // string still becomes an ImageTypeSpec. Every other scope treats empty like null
                // and falls back to the image list.
                return when (contentItem.accessScope) {
                    AccessScope.Individual -> ImageListSpec(multipleImages = playlistDynamicImagesMapper.map(contentItem) as List<String>)
                    AccessScope.User -> {
                        if(image != null) {
                            ImageTypeSpec(image)
                        }else {
                            ImageListSpec(multipleImages = playlistDynamicImagesMapper.map(contentItem) as List<String>)
                        }
                    }
                    else -> {
                        if(image.isNullOrEmpty()) {
                            ImageListSpec(multipleImages = playlistDynamicImagesMapper.map(contentItem) as List<String>)
                        }else {
                            ImageTypeSpec(image)
                        }
                    }
                }
            }
        }
