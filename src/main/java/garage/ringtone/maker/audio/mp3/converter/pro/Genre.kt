/*
 * Named genre with an active flag that starts false.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

data class Genre(val name: String, var isActive: Boolean = false)
