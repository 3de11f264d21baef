package garage.ringtone.maker.audio.mp3.converter.pro

import kotlin.jvm.internal.Lambda

internal class MusicFavoriteListener(private val homeActivity: HomeActivity) : Lambda<Unit>(1), (Song) -> Unit {
    /**
     * The whole Song is passed, not a list position.
     */
    override fun invoke(song: Song) {
        homeActivity.addToFavorites(song)
    }
}
