/*
 * Forwards a chosen song to the activity's addToFavorites.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

internal class MusicFavoriteListener(private val homeActivity: HomeActivity) : (Song) -> Unit {
    override fun invoke(song: Song) {
        homeActivity.addToFavorites(song)
    }
}
