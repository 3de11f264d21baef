package garage.ringtone.maker.audio.mp3.converter.pro

/**
 * A catalog song: path is the address of its MP3, duration a text such as "00:30". Data class, so
 * favourites match deserialized copies by value.
 */
data class Song(
    var name: String,
    var path: String,
    var duration: String
)
