/*
 * Plays a favorite by index from a cache file named after the song plus .mp3, in the external
 * cache or, when that is null, the internal cache.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

import android.widget.Toast

import java.io.File

internal class FavoritePlayListener(
    private val hasNetworkConnection: Boolean,
    private val homeActivity: HomeActivity
) : (Int) -> Unit {

    override fun invoke(position: Int) {

        // The connection state is fixed when this listener is built and not rechecked per click;
        // offline shows a toast.
        if (hasNetworkConnection) {
            if (homeActivity.favorites.isNotEmpty()) {
                val localDir = homeActivity.externalCacheDir ?: homeActivity.cacheDir
                val song = File(localDir, homeActivity.favorites[position].name + ".mp3")
                homeActivity.playAudio(
                    song.path,
                    homeActivity.favorites[position].name
                )
            }
        } else {
            Toast.makeText(
                homeActivity,
                "Please check your internet connection and try again.",
                Toast.LENGTH_LONG
            ).show()
        }
    }

}
