/*
 * Writes the chosen frame range of the activity's loaded sound file to disk on a background
 * thread, first as MP3 and, only if that write throws, as WAV. Each file name comes from
 * activity.makeRingtoneFilename, and when no name can be made or both writes fail, an alert is
 * posted through activity.mHandler and run returns early. On success the progress dialog is
 * dismissed and afterSavingRingtone2 is posted with the path that was actually written. The
 * activity's mSoundFile, mHandler and mProgressDialog must all be set before start, since each is
 * dereferenced with !!.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

import android.util.Log
import garage.ringtone.maker.audio.mp3.converter.pro.databinding.TestEditorBinding
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Same MP3-then-WAV save as SaveRingtoneThread, but it reports the title unchanged through
 * afterSavingRingtone2 and never sets activity.savedName.
 */
class SaveRingtone2Thread(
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
                // A null name means no unique file name could be made; the alert is posted to the
                // handler because this code runs off the UI thread.
                if (outPath == null) {
                    activity.mHandler!!.post {
                        activity.showFinalAlert(
                            Exception(),
                            R.string.no_unique_filename
                        )
                    }
                    return
                }

                val outFile = File(outPath)

                try {
                    println("DDJDHFHF $outFile")
                    // The third argument is a frame count, not an end frame: for startFrame 100
                    // and endFrame 350 it writes 250 frames starting at frame 100.
                    activity.mSoundFile!!.WriteFile(outFile, startFrame, endFrame - startFrame)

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
                    // The WAV gets its own name from the same title, so outPath now holds the .wav
                    // path that the success callback will receive.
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

                    // This shadows the MP3 file, so only the WAV file is deleted if this write
                    // fails.
                    val outFile = File(outPath)
                    try {
                        activity.mSoundFile!!.WriteWAVFile(outFile, startFrame, endFrame - startFrame)
                    } catch (e: Exception) {
                        // Creating the .wav file also failed. Stop the progress dialog, show an
                        // error message and exit.
                        activity.mProgressDialog!!.dismiss()
                        if (outFile.exists()) {
                            outFile.delete()
                        }
                        // The exception text is kept on the activity and copied into binding.info
                        // on the UI thread.
                        activity.mInfoContent = e.toString()
                        activity.runOnUiThread { binding.info.text = activity.mInfoContent }

                        // Only an exact "No space left on device" message picks the no-space text;
                        // any other or null message gives the generic write error.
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

                // Reached after either the MP3 write or the WAV fallback succeeded.
                activity.mHandler!!.post { activity.afterSavingRingtone2(title, outPath, duration) }

    }
}
