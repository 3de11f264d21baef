package garage.ringtone.maker.audio.mp3.converter.pro

import kotlin.jvm.internal.Lambda

internal class MusicEditListener(private val homeActivity: HomeActivity) : Lambda<Unit>(1), (String) -> Unit {
    /**
     * Only the name reaches editAudio; no path or duration is passed.
     */
    override fun invoke(name: String) {
        homeActivity.editAudio(name)
    }
}
