package garage.ringtone.maker.audio.mp3.converter.pro

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri

/**
 * Playback, stop and release all go through one nullable player; once it is null, every call here
 * does nothing.
 */
class AudioPlayer(context: Context, private val audioUri: Uri) {

    private var mediaPlayerMy: MediaPlayer? = null

    init {
        mediaPlayerMy = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
            setDataSource(context, audioUri)
            // prepare() is synchronous, so construction blocks until the source is ready and
            // throws if the Uri cannot be read.
            prepare()
        }
        mediaPlayerMy?.apply {
            isLooping = false
        }
    }

    /** Runs the listener when playback reaches the end. */
    fun setOnCompletionListener(listener: () -> Unit) {
        mediaPlayerMy?.setOnCompletionListener { listener() }
    }

    fun start() {
        mediaPlayerMy?.start()
    }

    /**
     * Stopping also releases the player, so start() afterwards does nothing; a new AudioPlayer is
     * needed.
     */
    fun stop() {
        mediaPlayerMy?.stop()
        mediaPlayerMy?.release()
        mediaPlayerMy = null
    }

    fun release() {
        mediaPlayerMy?.release()
        mediaPlayerMy = null
    }

    fun isPlayingMy(): Boolean {
        return mediaPlayerMy?.isPlaying ?: false
    }
}
