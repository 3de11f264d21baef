/*
 * One category entry: an ordering number, a name and a path.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

data class Category(
    var order: Int,
    var name: String,
    var path: String
)
