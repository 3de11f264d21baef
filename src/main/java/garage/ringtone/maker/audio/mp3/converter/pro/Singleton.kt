/*
 * Keeps mutable playback state, including a category defaulting to "All", shared across the whole
 * process.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

object Singleton {
     var currentPlaying: String = ""
     var currentCategory: String = "All"
     var isPlaying: Boolean = false
}
