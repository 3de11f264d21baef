/*
 * Holds an optional song array alongside a list of category directories.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

data class Categories(
    var songs: Array<Song>?,
    var directories: ArrayList<Category>
)
