/*
 * Plays the song at a list index from a cache file named after it. Connectivity is checked on
 * every click; offline, it shows a long toast instead.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast

import java.io.File

internal class MusicPlayListener(private val homeActivity: HomeActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val connectivityManager =
            homeActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // Counts a connecting network as connected; missing active network info means offline.
        val hasNetworkConnection =
            activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
        if (hasNetworkConnection) {
            // When the activity has no loaded song holder, the click does nothing.
            if (homeActivity.songs != null) {
                val localDir = homeActivity.externalCacheDir ?: homeActivity.cacheDir
                val song = File(localDir, homeActivity.songs!!.songs!![position].name + ".mp3")
                homeActivity.playAudio(
                    song.path,
                    homeActivity.songs!!.songs!![position].name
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
