/*
 * Routes a list of items, together with the owning cache helper, to one of six suspend sync or
 * persist calls chosen by variant.
 */
package app.cache.query

class DispatchSuspendLambda(val owner: CacheHelper, val items: List<Any?>, val variant: Int) {
        suspend fun invoke(){
            when(variant){
                0->{
                    CourseSyncRepository2.syncEpisodes(owner , items = items)
                }
                1->{
                    PlaylistRepository.persistSongsOf(owner, items)
                }
                2->{
                    CacheHelper.runFirst(owner, items)
                }
                3->{
                    CacheHelper.runSecond(owner, items)
                }
                4->{
                    BookmarkDao.updatePosition(owner , items)
                }
                else ->{
                    // Variant 5 and any unknown variant end up here, so a bad variant refreshes
                    // playback details instead of failing.
                    PlaybackDetailsDao.refreshPlaybackDetails(owner, items)
                }
            }
        }
    }
