/*
 * Shows the audio files saved in MyRingtones under the app's external Downloads folder and is the
 * launch point for making new ones. Files are listed through MyMP3Adapter in the reverse of the
 * order listFiles returns. The create panel offers four sources: a gallery video, whose audio is
 * extracted to an MP3, a document pick, a media-store pick, and an external link. Each of the
 * three file routes ends by starting RingdroidEditActivity with a path. The set-as action on a row
 * opens a dialog that previews the file with the activity's own MediaPlayer and calls the
 * top-level SetAsRingtoneOrNotification, which writes a MediaStore row and makes it the default
 * for the chosen type. Runtime-permission callbacks are kept in fields between the request and
 * onRequestPermissionsResult.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioAttributes
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.animation.LinearInterpolator
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import garage.ringtone.maker.audio.mp3.converter.pro.databinding.ActivityMyRingtonesBinding

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

const val TAG = "Garage Ringtones Pro"

class MyRingtones : AppCompatActivity() {

    /**
     * Set in onCreate and read only through the nullable binding getter further down.
     */
    private var _binding: ActivityMyRingtonesBinding? = null

    lateinit var adapter: MyMP3Adapter
    /**
     * Used by the set-as dialog preview. It is passed to the adapter, but the adapter replaces it
     * with its own player, so the two do not share playback.
     */
    var mediaPlayer: MediaPlayer = MediaPlayer()

    var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * The adapter holds this same object. getFilesFromDir assigns a new list, so it has to run
     * before the adapter is built, as it does in onCreate.
     */
    private var arrayMYResults = ArrayList<String>()

    /**
     * Only the latest request's pair is kept, so a second request made before the first one
     * answers takes over both callbacks.
     */
    private var onPermissionGrantedAction: (() -> Unit)? = null
    private var onPermissionDeniedAction: (() -> Unit)? = null

    /**
     * Both callbacks are kept in fields. Only the granted callback can run right here; when a
     * request is made, onRequestPermissionsResult runs one of them with the user's answer.
     */
    fun handlePermissionRequest(
        activity: AppCompatActivity,
        permissions: Array<String>,
        onPermissionGranted: () -> Unit,
        onPermissionDenied: () -> Unit
    ) {
        onPermissionGrantedAction = onPermissionGranted
        onPermissionDeniedAction = onPermissionDenied

        // An empty permission array counts as granted, so the callback runs at once.
        if (arePermissionsGranted(activity, permissions)) {
            onPermissionGranted.invoke()
        } else {
            ActivityCompat.requestPermissions(
                activity,
                permissions,
                PERMISSION_REQUEST_CODE
            )
        }
    }

    private fun arePermissionsGranted(
        activity: AppCompatActivity,
        permissions: Array<String>
    ): Boolean {
        // Every permission in the array must be granted. all() returns true for an empty array.
        return permissions.all { permission ->
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun selectVideoFromGallery() {
        // API 33 and above ask for READ_MEDIA_VIDEO. Lower levels ask for WRITE_EXTERNAL_STORAGE.
        val permission: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_VIDEO
        } else {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        }

        this.handlePermissionRequest(
            this@MyRingtones, arrayOf(permission),
            onPermissionGranted = {
                val photoPickerIntent = Intent(Intent.ACTION_PICK)
                photoPickerIntent.type = "video/*"
                resultLauncher!!.launch(photoPickerIntent)
            },
            onPermissionDenied = {
                showPermissionDialog(
                    this@MyRingtones,
                    "To use this function, please grant access to media permission."
                )
            },
        )
    }

    /**
     * Offers a way out after a denial. The dialog's button opens this app's system details page,
     * where the user can grant the permission, and then closes the dialog.
     */
    private fun showPermissionDialog(context: Context, cont: String) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_permision_alert)

        val window = dialog.window

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val ButtonSetting = dialog.findViewById<LinearLayout>(R.id.close)
        val textCont = dialog.findViewById<TextView>(R.id.textCont)
        textCont.text = cont

        ButtonSetting.setOnClickListener {
            ButtonSetting.setAlpha(0.2f)
            ButtonSetting.animate()
                .setInterpolator(LinearInterpolator())
                .setDuration(100)
                .alpha(1f)
                .setStartDelay(100)
                .start()


            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri: Uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivity(intent)

            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Reads the DATA column of the first row for the picked video. It returns null only when the
     * query itself returns no cursor.
     */
    fun getPath(uri: Uri?): String? {

        val projection = arrayOf(MediaStore.Video.Media.DATA)

        val cursor = contentResolver.query(uri!!, projection, null, null, null)
        if (cursor != null) {
            val column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            cursor.moveToFirst()
            return cursor.getString(column_index)
        } else return null
    }


    companion object {
        /**
         * Matched in onRequestPermissionsResult. READ_REQUEST_CODE and SELECT_AUDIO_REQUEST_CODE
         * are matched in onActivityResult.
         */
        const val PERMISSION_REQUEST_CODE = 1
        const val READ_REQUEST_CODE = 42
        const val SELECT_AUDIO_REQUEST_CODE = 2
        const val REQUEST_PERMISSIONS = 3
        /**
         * The position of the row most recently pressed in the adapter. The adapter compares it
         * with each row's position to decide which row shows as playing.
         */
        var index = 0


    }

    /**
     * Filled in by the gallery result callback and read by convertMp4Mp3: the picked video's path,
     * the output MP3 path, its folder, and its name.
     */
    private var sourcePath: String? = null
    private var destPath: String? = null
    private var destDirectory: String? = null
    private var fileName: String? = null

    @SuppressLint("CutPasteId", "UseCompatLoadingForDrawables", "ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityMyRingtonesBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        binding?.let { binding ->

            getFilesFromDir()


            binding.PopulareLL.setOnClickListener {
                binding.PopulareLL.setAlpha(0.2f)
                binding.PopulareLL.animate()
                    .setInterpolator(LinearInterpolator())
                    .setDuration(100)
                    .alpha(1f)
                    .setStartDelay(100)
                    .start()

                startActivity(
                    Intent(
                        this@MyRingtones,
                        HomeActivity::class.java
                    ).setAction(Intent.ACTION_VIEW)
                )
                overridePendingTransition(
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
            }

            binding.ButtonSettings.setOnClickListener {
                binding.ButtonSettings.setAlpha(0.2f)
                binding.ButtonSettings.animate()
                    .setInterpolator(LinearInterpolator())
                    .setDuration(100)
                    .alpha(1f)
                    .setStartDelay(100)
                    .start()

                startActivity(
                    Intent(
                        this@MyRingtones,
                        SettingsActivity::class.java
                    ).setAction(Intent.ACTION_VIEW)
                )
                overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                )
            }

            // Runs for every gallery result, including a cancelled one. It first deletes any
            // leftover MyMp3audio.mp3 in the Downloads root, then converts only when a path comes
            // back. For "/x/clip.mp4/" the trailing empty part is dropped, and "clip.mp4" becomes
            // "clip.mp3" in Downloads. Every "mp4" in the name is replaced.
            resultLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                    destDirectory = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/"
                    fileName = "MyMp3audio.mp3"
                    destPath = destDirectory + fileName

                    val file = destPath?.let { File(it) }

                    if (file != null) {
                        if (file.exists()) {
                            val isDeleted = file.delete()
                            if (isDeleted) {
                                Log.d("FileDeletion", "Fișierul $fileName a fost șters cu succes.")
                            } else {
                                Log.e("FileDeletion", "Nu s-a putut șterge fișierul $fileName.")
                            }
                        } else {
                            Log.e("FileDeletion", "Fișierul $fileName nu există.")
                        }
                    }


                    val data: Intent? = result.data
                    data?.let {
                        val path = getPath(it.data)
                        path?.let { it1 ->
                            val parts = it1.split("/")
                            val lastNonEmpty = parts.dropLastWhile { it.isEmpty() }.toTypedArray()
                            fileName = lastNonEmpty[lastNonEmpty.size - 1].replace("mp4", "mp3")
                            sourcePath = it1
                            destPath = destDirectory + fileName
                            convertMp4Mp3()
                        }
                    }

                }
            binding.createDialog.setOnClickListener {
                println("create_dialog_click")
            }

            binding.btnCreate.setOnClickListener {
                // Only shows the create panel. The source buttons below act on it and hide it
                // again.
                binding.createDialog.visibility = View.VISIBLE
            }

            binding.close.setOnClickListener {
                binding.close.setAlpha(0.2f)
                binding.close.animate()
                    .setInterpolator(LinearInterpolator())
                    .setDuration(100)
                    .alpha(1f)
                    .setStartDelay(100)
                    .start()
                binding.createDialog.visibility = View.INVISIBLE
            }

            binding.ButtonGallery.setOnClickListener {
                binding.ButtonGallery.setAlpha(0.2f)
                binding.ButtonGallery.animate()
                    .setInterpolator(LinearInterpolator())
                    .setDuration(100)
                    .alpha(1f)
                    .setStartDelay(100)
                    .start()
                selectVideoFromGallery()
            }

            binding.ButtonFiles.setOnClickListener {
                binding.ButtonFiles.setAlpha(0.2f)
                binding.ButtonFiles.animate()
                    .setInterpolator(LinearInterpolator())
                    .setDuration(100)
                    .alpha(1f)
                    .setStartDelay(100)
                    .start()
                selectMp3File()
            }

            binding.ButtonTikTok.setOnClickListener {
                binding.ButtonTikTok.setAlpha(0.2f)
                binding.ButtonTikTok.animate()
                    .setInterpolator(LinearInterpolator())
                    .setDuration(100)
                    .alpha(1f)
                    .setStartDelay(100)
                    .start()
                val urlString = "https://www.tiktok.com/@sampleprofile"
                openTikTokUrl(urlString)
            }

            binding.ButtonMusic.setOnClickListener {
                binding.ButtonMusic.setAlpha(0.2f)
                binding.ButtonMusic.animate()
                    .setInterpolator(LinearInterpolator())
                    .setDuration(100)
                    .alpha(1f)
                    .setStartDelay(100)
                    .start()
                selectAudioFile()
            }

            // The click callback records the pressed row in index and then redraws all rows so
            // their play states match it.
            adapter = MyMP3Adapter(
                this@MyRingtones,
                arrayMYResults,
                mediaPlayer
            ) { selectedindex ->
                index = selectedindex
                adapter.notifyDataSetChanged()
            }

            // Removes the entry by position before deleting the file, so the position passed in
            // must still match the list. The empty-state views are shown once the last entry is
            // gone.
            adapter.onItemDelete = { position ->
                val fileName = arrayMYResults[position]
                arrayMYResults.removeAt(position)

                val destDirectory =
                    getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + "MyRingtones"
                val destPath = "$destDirectory/$fileName"
                val file = File(destPath)

                if (file.exists()) {
                    file.delete()
                }

                adapter.notifyDataSetChanged()

                if (arrayMYResults.isEmpty()) {
                    binding.lottieEmpty.visibility = View.VISIBLE
                    binding.textEmpty.visibility = View.VISIBLE

                }
            }


            // Keeps the title, path and file in the last* fields, then opens the set-as dialog for
            // them.
            adapter.onItemSetAs = { title, path, file ->
                lastTitle=title
                lastPath=path
                lastFile=file
                showDialog(title,path, file)
            }

            binding.ListViewMy.adapter = adapter

            // Attached to the activity's player, which the dialog preview uses, and not to the
            // adapter's player.
            mediaPlayer.setOnCompletionListener {
                println("HDHGDGDFGFDG")
                adapter.notifyDataSetChanged()
            }

            // Home's create dialog hands its choice over as the id of the same button here; a
            // restored screen has clicked it already.
            intent.getIntExtra("create", 0).takeIf { it != 0 && savedInstanceState == null }?.let { findViewById<View>(it).performClick() }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty grantResults array, which comes back when the request is interrupted, is
            // treated as a denial.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                onPermissionGrantedAction?.invoke()
            } else {
                onPermissionDeniedAction?.invoke()
            }
        }
    }

    @SuppressLint("Range")
    fun convertMp4Mp3() {
        val folder =
            File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/RingtoneMakerMp4")
        if (!folder.exists()) {
            folder.mkdirs()
        }

        val audioExtractor = AudioExtractor()

        try {
            audioExtractor.VideotoAudio(sourcePath, destPath, true, false)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val intent = Intent(this, RingdroidEditActivity::class.java)

        intent.putExtra("from_my", true)
        intent.putExtra("FileMyMp3Audio", "${destPath}")

        startActivity(intent)
        binding?.createDialog?.visibility=View.INVISIBLE
        println("DemoAudiomp3: $destPath")
    }

    /**
     * The result comes back through onActivityResult under READ_REQUEST_CODE and is resolved by
     * getRealPathFromURI2.
     */
    fun selectMp3File() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "audio/*"
        }
        startActivityForResult(intent, READ_REQUEST_CODE)
    }

    /**
     * The result comes back under SELECT_AUDIO_REQUEST_CODE and is resolved through the media
     * store's DATA column.
     */
    private fun selectAudioFile() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, SELECT_AUDIO_REQUEST_CODE)
    }

    /**
     * Opens the given address in whatever app handles ACTION_VIEW, then hides the create panel.
     */
    fun openTikTokUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        binding?.createDialog?.visibility = View.INVISIBLE
    }

    /**
     * Collects only the permissions that are not yet granted and requests them together under
     * REQUEST_PERMISSIONS. It returns true only when all three are already granted.
     */
    private fun checkPermissions(activity: Activity): Boolean {
        val readPermissionResult = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val writePermissionResult = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val modifyAudioSettingsResult = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.MODIFY_AUDIO_SETTINGS
        )

        val permissionsToRequest = mutableListOf<String>()

        if (readPermissionResult != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (writePermissionResult != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (modifyAudioSettingsResult != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(Manifest.permission.MODIFY_AUDIO_SETTINGS)
        }

        if (permissionsToRequest.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                activity,
                permissionsToRequest.toTypedArray(),
                REQUEST_PERMISSIONS
            )
            return false
        }

        return true
    }




    /**
     * Hold the most recent set-as target that a row passed in through onItemSetAs.
     */
    var lastTitle=""
    var lastPath=""
    var lastFile:File?=null

    @SuppressLint("Range")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            SELECT_AUDIO_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    println("ResultGDFGDG Fișierul audio a fost selectat cu succes!")
                    val audioFileUri = data?.data
                    println("${audioFileUri?.path}")
                    audioFileUri?.let {
                        val selectedAudioFilePath = getRealPathFromURI(it)
                        selectedAudioFilePath?.let {
                            val intent = Intent(this, RingdroidEditActivity::class.java)
                            intent.putExtra("FileSelect", selectedAudioFilePath)
                            binding?.createDialog?.visibility = View.INVISIBLE
                            startActivity(intent)
                        }
                    }

                } else {
                    println("ResultGDFGDG Selectarea fișierului audio a eșuat sau a fost anulată.")
                }
            }
            READ_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.data?.also { uri ->
                        val selectedAudioFilePath = getRealPathFromURI2(uri)
                        println("ejfhesghf ${selectedAudioFilePath}")

                        val intent = Intent(this, RingdroidEditActivity::class.java)
                        intent.putExtra("FileSelect", selectedAudioFilePath)
                        binding?.createDialog?.visibility = View.INVISIBLE
                        startActivity(intent)
                    }
                } else {
                    println("ResultGDFGDG Selectarea fișierului MP3 a eșuat sau a fost anulată.")
                }
            }
            else -> {
                println("ResultGDFGDG Alt rezultat: requestCode = $requestCode, resultCode = $resultCode")
            }
        }

    }

   

    /**
     * Only the display name is taken from the provider, and the path is always built in the public
     * Downloads folder. For example, "song.mp3" becomes <Downloads>/song.mp3. It returns null when
     * there is no display-name column or no cursor.
     */
    private fun getRealPathFromURI2(uri: Uri): String? {
        return contentResolver.query(uri, null, null, null, null)?.use {
            it.moveToFirst()
            val columnIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (columnIndex != -1) {
                val displayName = it.getString(columnIndex)

                // basepath indică folderul Downloads
                val basepath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                val file = File(basepath, displayName)
                file.absolutePath
            } else {
                null
            }
        }
    }


    /**
     * Returns the DATA path of the first row, or null when the query gives no cursor. The cursor
     * is closed by use.
     */
    private fun getRealPathFromURI(uri: Uri): String? {
        val projection = arrayOf(MediaStore.Audio.Media.DATA)
        val cursor = contentResolver.query(uri, projection, null, null, null)
        return cursor?.use {
            val column_index = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
            it.moveToFirst()
            it.getString(column_index)
        }
    }

    /**
     * For example, a folder holding "a.mp3", "b.wav" and "c.txt" yields [b.wav, a.mp3] after the
     * reversal. A missing folder or an empty one leaves the list empty and shows the empty-state
     * views.
     */
    fun getFilesFromDir() {
        arrayMYResults = ArrayList()
        val destDirectory =
            getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + "MyRingtones"
        Log.d("Files", "Path: $destDirectory")
        val directory = File(destDirectory)
        val files = directory.listFiles()
        if (files != null && files.isNotEmpty()) {
            Log.d("Files", "Size: " + files.size)
            for (i in files.indices) {
                Log.d("Files", "FileName:" + files[i].name)
                // Matches "mp3" anywhere in the name, case-sensitive, so "mp3list.txt" is included
                // and "TONE.MP3" is not. The ".wav" files that the editor writes when MP3 fails
                // are listed too.
                if (files[i].name.contains("mp3") || files[i].name.endsWith(".wav")) {
                    println("JSHSDGHDHGD ${files[i].name}")
                    arrayMYResults.add(files[i].name)
                }
            }
        }
        if (arrayMYResults.isEmpty()) {
            binding?.lottieEmpty?.visibility = View.VISIBLE
            binding?.textEmpty?.visibility = View.VISIBLE
        }

        arrayMYResults.reverse()
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the adapter's player. adapter is lateinit, set inside onCreate.
        adapter.pauseFun()
    }

    override fun onPause() {
        super.onPause()
        // Stops the adapter's player when the screen leaves the foreground and redraws every row
        // as not playing.
        adapter.pauseFun()
        adapter.notifyDataSetChanged()

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }


    /**
     * Builds a dialog that cannot be cancelled by touching outside it. It shows the title and
     * duration, and has a preview toggle and three buttons. Each button passes the file with a
     * RingtoneManager type to SetAsRingtoneOrNotification and then shows a success toast without
     * checking the boolean it returns. Closing the dialog also stops and resets the preview.
     */
    private fun showDialog(title: String, pathRingtones: String, files: File?) {
        val dialog = Dialog(this@MyRingtones)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog)

        val txt_title = dialog.findViewById<TextView>(R.id.txt_dia)
        txt_title.text = title
        val txtDuration = dialog.findViewById<TextView>(R.id.durationText)
        val ButtonSetRingtone = dialog.findViewById<LinearLayout>(R.id.ButtonSetRingtone)
        val ButtonSetNotification = dialog.findViewById<LinearLayout>(R.id.ButtonSetNotification)
        val ButtonSetAlarm = dialog.findViewById<LinearLayout>(R.id.ButtonSetAlarm)
        val mPlay = dialog.findViewById<ImageButton>(R.id.btn_play_dialog)
        val mClose = dialog.findViewById<ImageButton>(R.id.close)

        val window = dialog.window

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val retriever = MediaMetadataRetriever()
        // The duration comes back as a string of milliseconds; a file without one shows 00:00.
        retriever.setDataSource(pathRingtones)
        val durationStr =
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) ?: "0"
        retriever.release()
        // toInt() throws on a tag that is not an integer. A missing tag falls back to "0", which
        // shows as 00:00.
        val duration = getDuration(durationStr.toInt().toLong())
        txtDuration.text = duration

        mClose.setOnClickListener {
            mClose.setAlpha(0.2f)
            mClose.animate()
                .setInterpolator(LinearInterpolator())
                .setDuration(100)
                .alpha(1f)
                .setStartDelay(100)
                .start()

            dialog.dismiss()
            mediaPlayer.stop()
            mediaPlayer.reset()
        }

        val uriToSaved: Uri = Uri.fromFile(files)

        mPlay.setOnClickListener {

            // The attributes are applied before setDataSource and prepare, so the preview plays
            // with ringtone usage.
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
                mediaPlayer.reset()
                mPlay.setImageResource(R.drawable.ic_play)
            } else {
                mediaPlayer.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build()
                )
                mediaPlayer.setDataSource(this@MyRingtones, uriToSaved)
                mediaPlayer.prepare()
                mediaPlayer.start()
                mPlay.setImageResource(R.drawable.ic_pause)
            }

        }

        ButtonSetRingtone.setOnClickListener {
            ButtonSetRingtone.setAlpha(0.2f)
            ButtonSetRingtone
                .animate()
                .setInterpolator(LinearInterpolator())
                .setDuration(100)
                .alpha(1f)
                .setStartDelay(100)
                .start()
            try {
                // This resolves to the Context extension defined at the bottom of this file. When
                // it returns false, the settings screen has already been opened.
                if (checkSystemWritePermission()) {
                    files?.let { SetAsRingtoneOrNotification(it, RingtoneManager.TYPE_RINGTONE) }
                    showCustomToast(this, "Ringtone set!")
                } else {
                    showCustomToast(this, "Allow modify system settings")
                }

            } catch (e: java.lang.Exception) {
                Log.i("ringtone", e.toString())
                showCustomToast(this, "Unable to set as Ringtone")
            }

        }

        ButtonSetNotification.setOnClickListener {
            ButtonSetNotification.setAlpha(0.2f)
            ButtonSetNotification
                .animate()
                .setInterpolator(LinearInterpolator())
                .setDuration(100)
                .alpha(1f)
                .setStartDelay(100)
                .start()
            try {
                if (checkSystemWritePermission()) {
                    files?.let { SetAsRingtoneOrNotification(it, RingtoneManager.TYPE_NOTIFICATION) }
                    showCustomToast(this, "Notification set!")
                } else {
                    showCustomToast(this, "Allow modify system settings")
                }

            } catch (e: java.lang.Exception) {
                Log.i("ringtone", e.toString())
                showCustomToast(this, "Unable to set as Notification")
            }

        }

        ButtonSetAlarm.setOnClickListener {
            ButtonSetAlarm.setAlpha(0.2f)
            ButtonSetAlarm
                .animate()
                .setInterpolator(LinearInterpolator())
                .setDuration(100)
                .alpha(1f)
                .setStartDelay(100)
                .start()
            try {
                if (checkSystemWritePermission()) {
                    // For TYPE_ALARM neither IS_RINGTONE nor IS_NOTIFICATION is put into the
                    // values. Only the default-sound call distinguishes it.
                    files?.let { SetAsRingtoneOrNotification(it, RingtoneManager.TYPE_ALARM) }
                    showCustomToast(this, "Alarm set!")
                } else {
                    showCustomToast(this, "Allow modify system settings")
                }

            } catch (e: java.lang.Exception) {
                Log.i("ringtone", e.toString())
                showCustomToast(this, "Unable to set as Alarm")
            }

        }

        dialog.show()
    }

    /**
     * Seconds are truncated and minutes are not capped. For example, 59,999 ms gives "00:59", and
     * 600,000 ms gives "10:00".
     */
    fun getDuration(msec: Long): String {
        if (msec == 0L) return "00:00"
        val time: Long = msec / 1000
        val minutes = time / 60
        val second = time % 60
        var minStr = minutes.toString()
        var secStr = second.toString()
        if (minutes < 10) {
            minStr = "0$minutes"
        }
        if (second < 10) {
            secStr = "0$second"
        }
        return "$minStr:$secStr"
    }

    private val binding: ActivityMyRingtonesBinding?
        get() = _binding


}

/**
 * Returns true only when the app may write system settings. Otherwise it opens the app's
 * write-settings screen and returns false, so the caller's action has to be repeated after
 * granting.
 */
fun Context.checkSystemWritePermission(): Boolean {
    if (Settings.System.canWrite(this)) {
        // Permisiunea WRITE_SETTINGS este acordată
        return true
    } else {
        // Permisiunea WRITE_SETTINGS nu este acordată, redirecționează utilizatorul către meniul de permisiuni
        openAndroidPermissionsMenu()
        return false
    }
}

fun Context.openAndroidPermissionsMenu() {
    val intent = Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS)
    intent.data = Uri.parse("package:" + this.getPackageName())
    this.startActivity(intent)
}

/**
 * Shows the message in the custom toast layout, centred with a fixed vertical offset, for the
 * short duration.
 */
fun showCustomToast(context: Context, message: String) {
    val inflater = LayoutInflater.from(context)
    val layout = inflater.inflate(R.layout.toast, null)
    val textView = layout.findViewById<TextView>(R.id.text)

    textView.text = message

    with(Toast(context)) {
        duration = Toast.LENGTH_SHORT

        setGravity(Gravity.CENTER, 0, -423)
        view = layout
        show()
    }
}


/**
 * Makes the file the default sound for the given RingtoneManager type through a MediaStore row
 * titled with the name minus its last four characters, so "bell.mp3" becomes "bell". Names shorter
 * than four characters make substring throw.
 */
fun Context.SetAsRingtoneOrNotification(file: File, type: Int): Boolean {
    val values = ContentValues()

    val path = file.name
    val basename = path.substring(0, path.length - 4)
    values.put(MediaStore.MediaColumns.TITLE, basename)
    values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg")

    if (RingtoneManager.TYPE_RINGTONE == type) {
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
    } else if (RingtoneManager.TYPE_NOTIFICATION == type) {
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true)
    }

    // From API 29, a new row is inserted and the whole file is read into memory in one call and
    // copied into it. The method returns false only when that copy throws. A null insert result
    // throws at the !! operator.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val uri = contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)!!
        try {
            contentResolver.openOutputStream(uri).use { os ->
                run {
                    val size = file.length().toInt() //bytes
                    val bytes = ByteArray(size)
                    val buf =
                        BufferedInputStream(FileInputStream(file))
                    buf.read(bytes, 0, bytes.size)
                    buf.close()
                    os?.write(bytes)
                    os?.close()
                    os?.flush()
                }
            }
        } catch (e: java.lang.Exception) {
            return false
        }


        RingtoneManager.setActualDefaultRingtoneUri(
            this, type,
            uri
        )

    } else {
        // Before API 29, rows that already point at this absolute path are deleted first. A new
        // row with DATA set to the path is then inserted and made the default. The default is
        // given a null uri when the path has no content URI.
        values.put(
            MediaStore.MediaColumns.DATA,
            file.absolutePath
        )
        val newUri = MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)
        if (newUri != null) {
            contentResolver.delete(
                newUri,
                MediaStore.MediaColumns.DATA + "=?",
                arrayOf(file.absolutePath)
            )
        }
        val uri = if (newUri != null) {
            contentResolver.insert(newUri, values)
        } else {
            null
        }
        RingtoneManager.setActualDefaultRingtoneUri(
            this, type,
            uri
        )

        //set ring
        val insertUri = MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)
        if (insertUri != null) {
            contentResolver.insert(insertUri, values)
        }
    }
    // Reached on both branches. Only the failed copy on API 29 and above returns false.
    return true
}
