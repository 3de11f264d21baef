package garage.ringtone.maker.audio.mp3.converter.pro

/**
 * This top-level constant is the log tag shared across the package.
 */
const val TAG = "Garage Ringtones Pro"
