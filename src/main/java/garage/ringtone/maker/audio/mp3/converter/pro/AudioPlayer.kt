/*
 * Wraps one MediaPlayer for a single Uri. The constructor sets music media attributes and the
 * source, then prepares synchronously so start can play at once. Both stop and release free the
 * player and set it to null, after which start, isPlaying and the listener setter do nothing.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri

class AudioPlayer(context: Context, private val audioUri: Uri) {

    private var mediaPlayer: MediaPlayer? = null

    init {
        mediaPlayer = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
            setDataSource(context, audioUri)
            prepare()
        }
        mediaPlayer?.apply {
            isLooping = false
        }
    }

    /** Runs the listener when playback reaches the end. */
    fun setOnCompletionListener(listener: () -> Unit) {
        mediaPlayer?.setOnCompletionListener { listener() }
    }

    fun start() {
        mediaPlayer?.start()
    }

    fun stop() {
        // Release follows stop, so start does nothing afterwards and replaying needs a new
        // AudioPlayer.
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun isPlaying(): Boolean {
        return mediaPlayer?.isPlaying ?: false
    }
}
