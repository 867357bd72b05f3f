/*
 * Maps the content of an Optional2 by kind. Kind 0 maps a wrapped PlaylistData with the
 * repository's playlist mapper, kind 1 uses the settings mapper, and any other kind maps a wrapped
 * player state through the player state mapper.
 */
package app.zenlelor

import app.playlist2.PlaylistData
import app.util.optional.Empty
import app.util.optional.Optional2
import org.quasania.android.data.home.sleep.ZenleLorPlayerStateDataModel

class OptionMappingFunction(
    val repository: ZenleLorRepository,
    val kind: Int,
) : Function1<Optional2<*>, Any> {
    override fun invoke(playlistDataOption: Optional2<*>): Any {
        when (kind) {
            0 -> {
                // An empty optional, or a mapper result of null, gives Empty; a wrapped value of
                // another type makes the cast throw.
                val playlistData = playlistDataOption.getOrNull() as PlaylistData?
                val sleepTalk = if (playlistData != null) repository.playlistMapper.map(playlistData) else null
                return if (sleepTalk != null) app.util.optional.Success(sleepTalk) else Empty
            }

            1 -> {
                // Here the optional goes to the mapper without being unwrapped, and the mapper's
                // result is returned without being wrapped.
                return repository.zenleLorSettingsDataModelMapper.mapToEntity(playlistDataOption)
            }

            else -> {
                val playerStateData = playlistDataOption.getOrNull() as ZenleLorPlayerStateDataModel?
                val playerState =
                    if (playerStateData != null) repository.playerStateMapper.toEntity(playerStateData) else null
                return if (playerState != null) app.util.optional.Success(playerState) else Empty
            }
        }
    }
}
