/*
 * Records the chosen song's name, cache path and duration on the activity, stops playback, then
 * opens the dialog 300 ms later on the main thread.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

import android.os.Handler
import android.os.Looper

import java.io.File

internal class MusicSelectListener(private val homeActivity: HomeActivity) : (Song) -> Unit {
    override fun invoke(song: Song) {
        val localDir = homeActivity.externalCacheDir ?: homeActivity.cacheDir
        val repoFile = File(localDir, song.name + ".mp3")
        homeActivity.lastSelectedName = song.name
        homeActivity.lastSelectedPath = repoFile.path
        homeActivity.lastSelectedDuration = song.duration
        homeActivity.stopAudio()
        Handler(Looper.getMainLooper()).postDelayed(
            {
                // The fields are read when this runs, so a newer selection within the delay
                // decides what is shown.
                homeActivity.showDialog(homeActivity.lastSelectedName, homeActivity.lastSelectedPath, homeActivity.lastSelectedDuration)
            }, 300)
    }
    
}
