package garage.ringtone.maker.audio.mp3.converter.pro

internal class MusicEditListener(private val homeActivity: HomeActivity) : (String) -> Unit {
    /**
     * Only the downloaded file's path reaches editAudio; no name or duration is passed.
     */
    override fun invoke(path: String) {
        homeActivity.editAudio(path)
    }
}
