/*
 * Exercises the MyRingtones screen against files in the app's external Downloads/MyRingtones
 * folder: which files are listed, the duration text, deleting, the set-as dialog, and the media
 * permission behind the gallery button. saved() copies a stub mp3 under each given name and
 * registers a 3000 ms duration for it with the shadow retriever. list() and row() reach the
 * ListView and build a row straight from its adapter, so its buttons can be clicked without a
 * layout pass. Each test seeds its files before building the activity.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

import android.Manifest
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.media.RingtoneManager
import android.os.Environment
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.ListView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MyRingtonesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val downloads = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
    private val myRingtones = File(downloads, "MyRingtones")

    /**
     * copyTo without overwrite throws if the target already exists, so the names passed in one
     * call must differ.
     */
    private fun saved(vararg names: String) {
        myRingtones.mkdirs()
        for (name in names) {
            val file = File(myRingtones, name)
            File("stubs/songs/calm_waves.mp3").copyTo(file)
            // The host's retriever decodes nothing: tell it what the device would read.
            ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
        }
    }

    private fun MyRingtones.list() = findViewById<ListView>(R.id.ListViewMy)

    /**
     * getView is called with no view to reuse, so each call builds a fresh row for that position.
     */
    private fun MyRingtones.row(position: Int) = list().adapter.getView(position, null, list())

    @Test
    fun theListShowsEachMp3WithItsLengthAndDeleteRemovesRowAndFileUntilTheEmptyViewsShow() {
        saved("first.mp3", "second.mp3")
        // A file that is not an mp3 sits in the same folder but must not be listed, which keeps
        // the count at 2.
        File(myRingtones, "notes.txt").writeText("not a ringtone")
        val activity = Robolectric.buildActivity(MyRingtones::class.java).setup().get()
        assertEquals(2, activity.list().adapter.count)
        // The 3000 ms registered by saved() shows as minutes and seconds, 00:03.
        assertEquals("00:03", activity.row(0).findViewById<TextView>(R.id.duration).text)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.text_empty).visibility)

        // The name is read before deleting because the adapter's order decides which file sits at
        // row 0.
        val first = activity.list().adapter.getItem(0) as String
        activity.row(0).findViewById<View>(R.id.delete).performClick()
        assertFalse(File(myRingtones, first).exists())
        assertEquals(1, activity.list().adapter.count)
        // After the first delete, the remaining file has moved up to row 0.
        activity.row(0).findViewById<View>(R.id.delete).performClick()
        assertEquals(0, activity.list().adapter.count)
        // Once no rows are left, both empty-state views become visible.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.text_empty).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.lottie_empty).visibility)
    }

    @Test
    fun aFileWithNoDurationIsListedAndItsSetAsDialogOpensWithZeroLength() {
        myRingtones.mkdirs()
        // No metadata is registered for this file, so no duration can be read. It is still listed,
        // and both the row and the dialog show 00:00.
        File("stubs/songs/calm_waves.mp3").copyTo(File(myRingtones, "untagged.mp3"))
        val activity = Robolectric.buildActivity(MyRingtones::class.java).setup().get()
        assertEquals("00:00", activity.row(0).findViewById<TextView>(R.id.duration).text)
        activity.row(0).findViewById<View>(R.id.install).performClick()
        assertEquals("00:00", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.durationText).text)
    }

    @Test
    fun setAsRingtoneMakesTheFileTheDefaultAndWithoutWriteSettingsOpensThatScreen() {
        saved("tone.mp3")
        val activity = Robolectric.buildActivity(MyRingtones::class.java).setup().get()
        activity.row(0).findViewById<View>(R.id.install).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog title is the file name without its .mp3 extension.
        assertEquals("tone", dialog.findViewById<TextView>(R.id.txt_dia).text)
        assertEquals("00:03", dialog.findViewById<TextView>(R.id.durationText).text)
        dialog.findViewById<View>(R.id.ButtonSetRingtone).performClick()
        // Before the app-op below is set to errored, the write is allowed and a default ringtone
        // uri gets stored.
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE))
        assertEquals("Ringtone set!", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.text).text)

        // Denying WRITE_SETTINGS makes the alarm button open the system screen for granting it and
        // toast a prompt, instead of writing.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        dialog.findViewById<View>(R.id.ButtonSetAlarm).performClick()
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertEquals("Allow modify system settings", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.text).text)
    }

    @Test
    fun galleryAsksForTheMediaPermissionThenRunsTheDeniedOrTheGrantedAction() {
        val activity = Robolectric.buildActivity(MyRingtones::class.java).setup().get()
        activity.findViewById<View>(R.id.btn_Create).performClick()
        activity.findViewById<View>(R.id.ButtonGallery).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(MyRingtones.PERMISSION_REQUEST_CODE, request.requestCode)
        // Only READ_MEDIA_VIDEO is requested, under the activity's own request code.
        assertEquals(listOf(Manifest.permission.READ_MEDIA_VIDEO), request.requestedPermissions.toList())

        // The result is handed in directly. A denial shows the explanation dialog instead of the
        // picker.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("To use this function, please grant access to media permission.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.textCont).text)

        // The permission is granted first, so any check the activity makes agrees with the granted
        // result passed in next.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The picker is started for a result, so it is read from the for-result queue, not from
        // the plain started-activity queue.
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, picker.action)
        assertEquals("video/*", picker.type)
    }
}
