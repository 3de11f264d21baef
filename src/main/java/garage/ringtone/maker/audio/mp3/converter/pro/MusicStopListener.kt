package garage.ringtone.maker.audio.mp3.converter.pro

import kotlin.jvm.internal.Lambda

internal class MusicStopListener(private val homeActivity: HomeActivity) : Lambda<Unit>(1), (Int) -> Unit {
    /**
     * position is ignored; any row stops the current playback.
     */
    override fun invoke(position: Int) {
        homeActivity.stopAudio()
    }
}
