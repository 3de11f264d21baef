/*
 * Mutable holder for a single integer progress value.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

class DownloadProgress(var progress: Int)
