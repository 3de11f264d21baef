/*
 * Stops playback on any click; the position is ignored.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

internal class MusicStopListener(private val homeActivity: HomeActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        homeActivity.stopAudio()
    }
}
