/*
 * Binds each saved audio file name to a list row with play/stop, set-as, edit and delete buttons.
 * All rows play through one MediaPlayer that the adapter builds for itself in init. A row shows as
 * playing only while that player is playing and its position equals the shared MyRingtones.index,
 * which the owner updates through onItemClicked after each main-button press. Set-as and delete
 * only stop playback or pass the item on: the real work happens in the onItemSetAs and
 * onItemDelete callbacks, which the owner assigns. Every file is looked up by name in MyRingtones
 * under the app's external Downloads folder.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import java.io.File
import java.io.IOException

/**
 * The list is the caller's own ArrayList, so the caller can remove entries and then call
 * notifyDataSetChanged. The mediaPlayer argument is overwritten in init, so after construction the
 * adapter and the caller hold different players.
 */
open class MyMP3Adapter(
    private val context: Activity,
    private val arrayList: ArrayList<String>,
    var mediaPlayer: MediaPlayer,
    private val onItemClicked: (Int) -> Unit,
) : ArrayAdapter<String>(context, R.layout.list_item_my_ringtones, arrayList) {
    /**
     * Receives the file name with ".mp3" removed, the full path as a string, and the same path as
     * a File. It is null until the owner sets it, and while null the set-as button only stops
     * playback.
     */
    var onItemSetAs: ((title: String, path: String, f: File) -> Unit)? = null
    /**
     * Receives the row position. Removing the list entry and the file is left to the owner.
     */
    var onItemDelete: ((Int) -> Unit)? = null

    init {
        // The player is built here with ringtone usage attributes, so the previews play under that
        // usage and not as ordinary media.
        mediaPlayer = MediaPlayer().apply {
            setAudioAttributes(
                android.media.AudioAttributes.Builder()
                    .setContentType(android.media.AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(android.media.AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .build()
            )
        }
    }


    /**
     * Inflates a new row on every call and ignores convertView. Every listener below therefore
     * captures this row's own views and its position.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(context)
        val listView = inflater.inflate(R.layout.list_item_my_ringtones, null)


        val title = listView.findViewById<TextView>(R.id.name)
        val playStopBtn = listView.findViewById<ImageButton>(R.id.play_stop)
        val mainBtn = listView.findViewById<ImageButton>(R.id.main_btn)
        val setAsRingtone = listView.findViewById<ImageButton>(R.id.install)
        val editBtn = listView.findViewById<ImageButton>(R.id.edit)
        val deleteBtn = listView.findViewById<ImageButton>(R.id.delete)
        val duration = listView.findViewById<TextView>(R.id.duration)

        // Removes every ".mp3" occurrence, so "bell.mp3" shows as "bell". A ".wav" name keeps its
        // extension.
        title.text = arrayList[position].replace(".mp3", "")

        // Get metadata from a file path
        val retriever = MediaMetadataRetriever()
        // Builds the same Downloads/MyRingtones/<name> path that the play, set-as and edit actions
        // use, so each row's duration is read from the file it plays.
        retriever.setDataSource(File("${context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/MyRingtones/${arrayList[position]}").toString())

        // Retrieve desired metadata
        val durTxt = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) ?: "0"
        retriever.release()
        // A file with no duration tag shows 00:00. If the tag is not an integer, parseInt throws
        // and the whole row fails to bind.
        val durInt = Integer.parseInt(durTxt)
        // The duration tag is in milliseconds. For example, "125000" becomes 125 seconds and is
        // shown as "02:05".
        duration.text = getDuration(durInt.toLong())

        setAsRingtone.setOnClickListener { v ->

            v.alpha = 0.2f
            v.animate().apply {
                interpolator = LinearInterpolator()
                this.duration = 100
                alpha(1f)
                startDelay = 100
            }.start()

            try {
                // If the permission is missing, this call opens the system write-settings screen
                // and returns false. The user has to press the button again after granting it.
                if (checkSystemWritePermission()) {
                    // Stops playback and resets the player so that the set-as dialog starts with
                    // an idle player. The row is redrawn as inactive to match.
                    mediaPlayer.stop()
                    mediaPlayer.reset()
                    playStopBtn.setBackgroundResource(R.drawable.play_btn)
                    listView.setBackgroundResource(R.drawable.bg_music_inactive)
                    val f =
                        File("${context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/MyRingtones/${arrayList[position]}")


                    val mTitle = arrayList[position].replace(".mp3", "")

                    onItemSetAs?.invoke(
                        mTitle,
                        f.toString(),
                        f
                    )

                } else {
                    Toast.makeText(
                        context,
                        "Allow modify system settings",
                        Toast.LENGTH_LONG
                    ).show()
                }
            } catch (e: java.lang.Exception) {
                Log.i("ringtone", e.toString())
                Toast.makeText(
                    context,
                    "unable to set as Ringtone ",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // The current playing state is restored each time the row is bound. Without this, rows
        // scrolled back into view or refreshed by notifyDataSetChanged would lose their stop icon.
        if (mediaPlayer.isPlaying) {
            if (position == MyRingtones.index) {
                playStopBtn.setBackgroundResource(R.drawable.stop_btn)
                listView.setBackgroundResource(R.drawable.bg_music_active)
            } else {
                playStopBtn.setBackgroundResource(R.drawable.play_btn)
                listView.setBackgroundResource(R.drawable.bg_music_inactive)
            }
        } else {
            playStopBtn.setBackgroundResource(R.drawable.play_btn)
            listView.setBackgroundResource(R.drawable.bg_music_inactive)
        }

        deleteBtn.setOnClickListener {
            onItemDelete?.invoke(position)
        }

        mainBtn.setOnClickListener {
            // Pressing the row that is playing stops it. Pressing any other row, or any row while
            // nothing plays, switches the single player to that row's file.
            if (mediaPlayer.isPlaying) {
                if (position == MyRingtones.index) {
                    mediaPlayer.stop()
                    mediaPlayer.reset()
                    playStopBtn.setBackgroundResource(R.drawable.play_btn)
                    listView.setBackgroundResource(R.drawable.bg_music_inactive)
                } else {
                    try {
                        mediaPlayer.stop()
                        mediaPlayer.reset()
                        val uritoPlay = Uri.fromFile(
                            File("${context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/MyRingtones/${arrayList[position]}")
                        )
                        mediaPlayer.setDataSource(context, uritoPlay)
                        // prepare() is synchronous, so the file is decoded on the calling thread
                        // before start() runs.
                        mediaPlayer.prepare()
                        mediaPlayer.start()
                        playStopBtn.setBackgroundResource(R.drawable.stop_btn)
                        listView.setBackgroundResource(R.drawable.bg_music_active)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        println("Eroare la redare: $e")
                        Toast.makeText(context, "Unable to play ${arrayList[position]}", Toast.LENGTH_SHORT).show()
                    }
                }

            } else {
                try {
                    mediaPlayer.stop()
                    mediaPlayer.reset()
                    val uritoPlay = Uri.fromFile(
                        File("${context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/MyRingtones/${arrayList[position]}")
                    )
                    mediaPlayer.setDataSource(context, uritoPlay)
                    mediaPlayer.prepare()
                    mediaPlayer.start()
                    playStopBtn.setBackgroundResource(R.drawable.stop_btn)
                    listView.setBackgroundResource(R.drawable.bg_music_active)
                } catch (e: IOException) {
                    e.printStackTrace()
                    println("Eroare la redare: $e")
                    Toast.makeText(context, "Unable to play ${arrayList[position]}", Toast.LENGTH_SHORT).show()
                }

            }


            // Runs after both branches, including after a failed play, so MyRingtones.index always
            // moves to the row that was pressed last.
            onItemClicked.invoke(position)

        }
        // The player keeps only one completion listener, so each bind replaces it. The views it
        // updates belong to the row that was bound last.
        mediaPlayer.setOnCompletionListener {
            playStopBtn.setBackgroundResource(R.drawable.stop_btn)
            listView.setBackgroundResource(R.drawable.bg_music_active)
            notifyDataSetChanged()
        }

        editBtn.setOnClickListener {v ->
            v.alpha = 0.2f
            v.animate().apply {
                interpolator = LinearInterpolator()
                this.duration = 100
                alpha(1f)
                startDelay = 100
            }.start()
            val intent = Intent(context, RingdroidEditActivity::class.java)
            // The editor gets the full file path under the "EditMyRingtones" key, plus "from_my"
            // set to true.
            intent.putExtra("EditMyRingtones", "${context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/MyRingtones/${arrayList[position]}")
            intent.putExtra("from_my", true)
            println("FileSelectRingDroid")
            context.startActivity(intent)
            context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        }


        return listView
    }

    /**
     * Returns true only when the app may write system settings. Otherwise it opens the settings
     * screen and returns false.
     */
    fun checkSystemWritePermission(): Boolean {
        return if (!Settings.System.canWrite(context)) {
            openAndroidPermissionsMenu()
            false
        } else {
            true
        }
    }

    fun openAndroidPermissionsMenu() {
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
        intent.data = Uri.parse("package:" + context.packageName)
        context.startActivity(intent)
    }

    /**
     * Stops and resets the player, then refreshes the list so that every row redraws in the play
     * state.
     */
    fun pauseFun() {

        mediaPlayer.stop()
        mediaPlayer.reset()
        this.notifyDataSetChanged()
    }

    /**
     * Seconds are truncated and minutes are not capped at 59. For example, 3,905,000 ms becomes
     * 3905 s, which gives m=65 and s=5 and the text "65:05".
     */
    fun getDuration(milliSeconds: Long): String {
        if (milliSeconds == 0L) {
            return "00:00"
        }

        val seconds = milliSeconds / 1000
        val s = seconds % 60
        val m = seconds / 60
        var duration = "00:00"

        if (m < 10 && s < 10) {
            duration = "0$m:0$s"
        } else if (m < 10) {
            duration = "0$m:$s"
        } else if (s < 10) {
            duration = "$m:0$s"
        } else
            duration = "$m:$s"

        return duration

    }

}
