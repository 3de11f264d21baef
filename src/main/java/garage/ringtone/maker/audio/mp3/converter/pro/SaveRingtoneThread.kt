/*
 * Saves the chosen frame range of the activity's sound file on a background thread, trying MP3
 * first and falling back to WAV when the MP3 write throws. Before writing, it derives a display
 * name from the MP3 file name and stores it in activity.savedName. Failures to make a name, or of
 * both writes, post an alert through activity.mHandler and end run. On success it dismisses the
 * progress dialog and posts afterSavingRingtone with the display name and the written path;
 * mSoundFile, mHandler and mProgressDialog must be set beforehand.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

import android.util.Log
import garage.ringtone.maker.audio.mp3.converter.pro.databinding.TestEditorBinding
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Call start rather than run so the file writes stay off the UI thread.
 */
class SaveRingtoneThread(
    private val activity: RingdroidEditActivity,
    private val title: CharSequence,
    private val startFrame: Int,
    private val endFrame: Int,
    private val binding: TestEditorBinding,
    private val duration: Int
) : Thread() {
    override fun run() {

                // Try MP3 first.
                var outPath = activity.makeRingtoneFilename(title, ".mp3")
                if (outPath == null) {
                    activity.mHandler!!.post {
                        activity.showFinalAlert(
                            Exception(),
                            R.string.no_unique_filename
                        )
                    }
                    return
                }

                println("ROMAN  $outPath")
                val outFile = File(outPath)
                // The name is the last path segment with ".mp3" removed, so "/x/My Tone.mp3" gives
                // "My Tone"; replace drops every ".mp3" in the segment, not only the suffix.
                val displayName = outFile.toString().substringAfterLast("/").replace(".mp3","")
                println("VadimFNR:$displayName")
                // This is set before the write, so it keeps the MP3-derived name even when the WAV
                // fallback is used or both writes fail.
                activity.savedName=displayName
        try {
            // The third argument counts frames: startFrame 100 and endFrame 350 write 250 frames.
            activity.mSoundFile!!.WriteFile(outFile, startFrame, endFrame - startFrame)
            println("FILE SAVED SUCCESS")
        } catch (e: Exception) {

                    // Delete the temporary file
                    if (outFile.exists()) {
                        outFile.delete()
                    }

                    // Try to create a WAV.
                    val writer = StringWriter()
                    e.printStackTrace(PrintWriter(writer))
                    Log.e("Ringtone Maker", "Error: Failed to create $outPath")
                    Log.e("Ringtone Maker", writer.toString())
                    // The WAV name is made separately and may differ from the MP3 name that
                    // displayName came from.
                    outPath = activity.makeRingtoneFilename(title, ".wav")
                    if (outPath == null) {
                        activity.mHandler!!.post {
                            activity.showFinalAlert(
                                Exception(),
                                R.string.no_unique_filename
                            )
                        }
                        return
                    }

                    // This shadows the MP3 file, so only the WAV file is deleted when this write
                    // fails.
                    val outFile = File(outPath)
                    try {
                        activity.mSoundFile!!.WriteWAVFile(
                            outFile,
                            startFrame,
                            endFrame - startFrame
                        )
                    } catch (e: Exception) {
                        // Creating the .wav file also failed. Stop the progress dialog, show an
                        // error message and exit.
                        activity.mProgressDialog!!.dismiss()
                        if (outFile.exists()) {
                            outFile.delete()
                        }
                        activity.mInfoContent = e.toString()
                        activity.runOnUiThread {
                            binding.info.text =
                                activity.mInfoContent
                        }

                        // Only an exact "No space left on device" message selects the no-space
                        // text; null or any other message gives the generic write error.
                        val errorMessage = if (e.message != null
                            && (e.message == "No space left on device")
                        ) {
                            activity.resources.getText(R.string.no_space_error)
                        } else {
                            activity.resources.getText(R.string.write_error)
                        }
                        activity.mHandler!!.post {
                            activity.showFinalAlert(
                                e,
                                errorMessage
                            )
                        }
                        return
                    }
                }
                activity.mProgressDialog!!.dismiss()
                // The callback receives the display name rather than the title, together with
                // whichever path was written.
                activity.mHandler!!.post { activity.afterSavingRingtone(displayName, outPath, duration) }

    }
}
