/*
 * Shows a list of Song rows in a RecyclerView, each with name, duration, a like button and play,
 * edit and install buttons. A click uses the song's cached mp3 in externalCacheDir (or cacheDir)
 * if it exists. If not, and the device is online, downloadMp3File fetches the file on a background
 * thread and posts percent progress to a main-thread Handler made for that action. At 100 that
 * handler brings back the play button and calls the matching callback property, which the
 * adapter's owner sets. Favorites come from Gson JSON in SharedPreferences, and the shared
 * Singleton state picks the row drawn as playing.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import garage.ringtone.maker.audio.mp3.converter.pro.databinding.MusicItemBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

/**
 * Rows are read from list by index, and the positions handed to playAudio and stopAudio index into
 * this same list.
 */
class RecycleMusicAdapter(
    val context: Context,
   val list:ArrayList<Song>
) : RecyclerView.Adapter<RecycleMusicAdapter.MyView>() {

    /**
     * playAudio and stopAudio get the adapter position, editAudio gets the cached file path, and
     * installAudio and favoritesAudio get the Song; a callback left null makes its action do
     * nothing.
     */
    var playAudio:((Int) -> Unit)? = null
    var stopAudio:((Int) -> Unit)?=null
    var editAudio:((String) -> Unit)?=null
    var installAudio:((Song) -> Unit)?=null
    var favoritesAudio:((Song) -> Unit)?=null


    /**
     * Keeps the generated binding's views so that each bind reuses them instead of looking them up
     * again.
     */
    class MyView(view: MusicItemBinding) : RecyclerView.ViewHolder(view.root){
        val name: TextView = view.name
        val duration: TextView = view.duration
        val progress_text: TextView = view.progressText
        val play_stop: ImageButton = view.playStop
        val main_btn: ImageButton = view.mainBtn
        val edit: ImageButton = view.edit
        val like: ImageButton = view.like
        val install: ImageButton = view.install
        val parent: ConstraintLayout = view.parent
        val circularProgressbar: ProgressBar = view.circularProgressbar
    }

    /**
     * attachToParent is false because RecyclerView adds the row view to the list itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyView {
        return MyView(
            MusicItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Each bind rebuilds every listener and handler of the row, so they capture the holder, song
     * and position of this bind.
     */
    override fun onBindViewHolder(holder: MyView, position: Int) {
        val song = list[position]
        // The favorites are read again on every bind, so a changed favorites list shows on a row
        // only once that row is bound again.
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE)
        val gson = Gson()
        val json = sharedPreferences.getString("favorites",null)

       // Highlight the like button when the song is in the stored favorites
       if (json != null) {
           // The anonymous TypeToken subclass keeps the element type, so Gson builds Song objects
           // rather than maps and contains can match by Song equality.
           val type = object : TypeToken<ArrayList<Song>>(){}.type
           val favoritesList: ArrayList<Song> = gson.fromJson(json,type)

          if (favoritesList.contains(song)){
              holder.like.setBackgroundResource(R.drawable.like_btn_active)
          }
           else{
               holder.like.setBackgroundResource(R.drawable.like_btn)
          }
       }
       else{
           holder.like.setBackgroundResource(R.drawable.like_btn)
       }


        // The click only reports the song; storing the change and redrawing the icon are left to
        // the favoritesAudio callback.
        holder.like.setOnClickListener {
            favoritesAudio?.invoke(song)
        }

        // All three handlers read messages the same way: what 0 carries a DownloadProgress in obj,
        // and what 1 means failure. They differ only in what they call at 100.
        val playHandler = Handler(Looper.getMainLooper(), Handler.Callback {
            if (it.what == 0) {
                val progress = it.obj as DownloadProgress
                println(progress.progress)

                holder.circularProgressbar.progress = progress.progress
                holder.progress_text.text = progress.progress.toString() + "%"

                // A 100 arrives only after the part file was renamed, so the callback finds the
                // whole file under the cache name.
                if (progress.progress == 100) {
                    holder.play_stop.visibility = View.VISIBLE
                    holder.circularProgressbar.visibility = View.INVISIBLE
                    holder.progress_text.visibility = View.INVISIBLE
                   // Stopping first ends whatever is playing before this position starts.
                   stopAudio?.invoke(position)
                    playAudio?.invoke(position)
                }
            }
            if (it.what == 1) downloadFailed(holder)
            true
        })

        val editHandler = Handler(Looper.getMainLooper(), Handler.Callback {
            if (it.what == 0) {
                val progress = it.obj as DownloadProgress
                println(progress.progress)

                holder.circularProgressbar.progress = progress.progress
                holder.progress_text.text = progress.progress.toString() + "%"

                if (progress.progress == 100) {
                    holder.play_stop.visibility = View.VISIBLE
                    holder.circularProgressbar.visibility = View.INVISIBLE
                    holder.progress_text.visibility = View.INVISIBLE
                   // The path is built the same way downloadMp3File names its file: cache dir,
                   // song name and ".mp3".
                   val file = File(context.externalCacheDir ?: context.cacheDir, "${song.name}.mp3")
                    editAudio?.invoke(file.path)
                }
            }
            if (it.what == 1) downloadFailed(holder)
            true
        })

        val installHandler = Handler(Looper.getMainLooper(), Handler.Callback {
            if (it.what == 0) {
                val progress = it.obj as DownloadProgress
                println(progress.progress)

                holder.circularProgressbar.progress = progress.progress
                holder.progress_text.text = progress.progress.toString() + "%"

                if (progress.progress == 100) {
                    holder.play_stop.visibility = View.VISIBLE
                    holder.circularProgressbar.visibility = View.INVISIBLE
                    holder.progress_text.visibility = View.INVISIBLE
                    installAudio?.invoke(song)
                }
            }
            if (it.what == 1) downloadFailed(holder)
            true
        })

        // A part file from a download that is still running has a different name, so only a
        // finished file takes the direct path here.
        holder.install.setOnClickListener {
            val file = File(context.externalCacheDir ?: context.cacheDir, "${song.name}.mp3")
            if (file.exists()) {
                installAudio?.invoke(song)
            } else {
                val connectivityManager = context.getSystemService (Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                // activeNetworkInfo is null with no network, and comparing with true treats that
                // null as offline.
                if (activeNetworkInfo?.isConnectedOrConnecting == true) {
                    downloadMp3File(
                        context,
                        song.path,
                        "${song.name}.mp3",
                        installHandler
                    )
                    // The progress views take the play button's place while downloading. Each
                    // handler switches them back at 100.
                    holder.play_stop.visibility = View.INVISIBLE
                    holder.circularProgressbar.visibility = View.VISIBLE
                    holder.progress_text.visibility = View.VISIBLE
                }
                else{
                    Toast.makeText(context,"Please check your internet connection and try again.",Toast.LENGTH_LONG).show()
                }
            }
        }

       // Works like install but hands the editor the cached file path instead of the Song.
       holder.edit.setOnClickListener {
           val file = File(context.externalCacheDir?: context.cacheDir,"${song.name}.mp3")
               if(file.exists()){
                   editAudio?.invoke(file.path)
               }else {
                   val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                   val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                   if (activeNetworkInfo?.isConnectedOrConnecting == true) {
                       downloadMp3File(
                           context,
                           song.path,
                           "${song.name}.mp3",
                           editHandler
                       )

                       holder.play_stop.visibility = View.INVISIBLE
                       holder.circularProgressbar.visibility = View.VISIBLE
                       holder.progress_text.visibility = View.VISIBLE
                   }
                   else{
                       Toast.makeText(context,"Please check your internet connection and try again.",
                           Toast.LENGTH_LONG).show()
                   }
               }

       }

        // Each bind starts the bar at 0 of 100, the same range as the percents sent by
        // downloadMp3File.
        val drawable: Drawable = context.resources.getDrawable(R.drawable.circularprogressbar)
        holder.circularProgressbar.progress = 0
        holder.circularProgressbar.max = 100
        holder.circularProgressbar.progressDrawable = drawable
        holder.name.text = song.name
        holder.duration.text = song.duration

        // Only the row whose song name equals Singleton.currentPlaying, while isPlaying is set,
        // gets the stop icon and active background. Its main button then stops playback instead of
        // starting it.
        if (Singleton.isPlaying) {
            if (Singleton.currentPlaying == song.name) {
                holder.play_stop.setBackgroundResource(R.drawable.stop_btn)
                holder.parent.setBackgroundResource(R.drawable.bg_music_active)
                holder.main_btn.setOnClickListener {
                    stopAudio?.invoke(position)
                }
            } else {
                holder.play_stop.setBackgroundResource(R.drawable.play_btn)
                holder.parent.setBackgroundResource(R.drawable.bg_music_inactive)
                holder.main_btn.setOnClickListener {
                    // Another song is playing here. A cached file stops it and starts this one
                    // after a delay, while a download goes through playHandler, which stops and
                    // plays at 100.
                    val file = File(context.externalCacheDir?: context.cacheDir,"${song.name}.mp3")
                    if (file.exists()) {
                         stopAudio?.invoke(position)
                        // Give the current playback time to stop before starting the new one
                        Handler().postDelayed({
                            playAudio?.invoke(position)
                        }, 100)
                    } else {
                        val connectivityManager =
                            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                        if (activeNetworkInfo?.isConnectedOrConnecting == true) {
                            downloadMp3File(context, song.path, "${song.name}.mp3", playHandler)

                            holder.play_stop.visibility = View.INVISIBLE
                            holder.circularProgressbar.visibility = View.VISIBLE
                            holder.progress_text.visibility = View.VISIBLE
                        } else {
                            Toast.makeText(
                                context,
                                "Please check your internet connection and try again.",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
        } else {
            // Nothing is playing, so stop and play run back to back with no delay.
            holder.play_stop.setBackgroundResource(R.drawable.play_btn)
            holder.parent.setBackgroundResource(R.drawable.bg_music_inactive)
            holder.main_btn.setOnClickListener {
                val file = File(context.externalCacheDir?: context.cacheDir,"${song.name}.mp3")
                if (file.exists()) {
                    stopAudio?.invoke(position)
                    playAudio?.invoke(position)
                } else {
                    val connectivityManager =
                        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                    if (activeNetworkInfo?.isConnectedOrConnecting == true) {
                        downloadMp3File(context, song.path, "${song.name}.mp3", playHandler)

                        holder.play_stop.visibility = View.INVISIBLE
                        holder.circularProgressbar.visibility = View.VISIBLE
                        holder.progress_text.visibility = View.VISIBLE
                    } else {
                        Toast.makeText(
                            context,
                            "Please check your internet connection and try again.",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }


    // Downloads into the cache dir on a background thread, reporting percent progress to the
    // handler: 100 once the whole file is in place, or message 1 when the download fails.
    fun downloadMp3File(
        context: Context,
        url: String,
        fileName: String,
        handler: Handler
    ) {
        // Each call starts its own thread, so clicks on several rows download in parallel.
        Thread {
            // Same naming rule as onBindViewHolder, so the finished file is where the click
            // handlers look for it.
            val file = File(context.externalCacheDir ?: context.cacheDir, fileName)
            // Each download writes a part file of its own, which takes the cache file's name only
            // when whole, so a broken-off or still running download is never taken for a finished one.
            val part = File("${file.path}.${Thread.currentThread().id}.part")
            try {
                // This local url hides the String parameter of the same name from here on.
                val url = URL(url)
                // Both streams are closed when the copy ends, whether it reached the end or failed.
                url.openConnection().getInputStream().use { inputStream -> FileOutputStream(part).use { outputStream ->
                    val totalSize = url.openConnection().contentLengthLong
                    var downloadedSize: Long = 0

                    // Copies 1024 bytes at most per read; read returns how many it filled.
                    val buffer = ByteArray(1024)
                    var bufferLength = 0

                    // read returns -1 at the end of the body, and also stores each count in
                    // bufferLength before the check.
                    while (inputStream.read(buffer).also { bufferLength = it } != -1) {
                        outputStream.write(buffer, 0, bufferLength)
                        downloadedSize += bufferLength
                        // Progress is a whole percent of the reported length. For a 2048-byte body read in
                        // 1024-byte chunks, the message carries 50, and 100 follows once the file is in
                        // place. With no reported length (-1) only that 100 is sent.
                        val progress = (downloadedSize.toDouble() / totalSize.toDouble() * 100).toInt()
                        // 100 is left out on purpose. With totalSize 1000, 999 bytes give 99,
                        // which is sent, while 1000 bytes give 100, which is not, so handlers act
                        // at 100 only after the rename. post plus sendMessage delivers the message
                        // through the main looper.
                        if (progress in 0..99) handler.post {
                            val downloadProgress = DownloadProgress(progress)
                            handler.sendMessage(handler.obtainMessage(0, downloadProgress))
                        }
                    }
                    // A body that ends short of its reported length broke off.
                    if (totalSize > 0 && downloadedSize < totalSize) throw IOException("$fileName broke off")
                } }

                // By this point both use blocks have closed their streams, so the renamed file is
                // complete on disk.
                part.renameTo(file)
                handler.post { handler.sendMessage(handler.obtainMessage(0, DownloadProgress(100))) }
            } catch (e: Exception) {
                // Any exception, whether a bad URL, a network error or a short body, removes the
                // partial file and sends message 1, so downloadFailed runs on the main thread.
                part.delete()
                handler.post { handler.sendEmptyMessage(1) }
            }
        }.start()
    }

    /** A failed download: the row shows its play button again, and the user is told. */
    private fun downloadFailed(holder: MyView) {
        // The same visibility reset the handlers do at 100, so the row can be tapped again.
        holder.play_stop.visibility = View.VISIBLE
        holder.circularProgressbar.visibility = View.INVISIBLE
        holder.progress_text.visibility = View.INVISIBLE
        Toast.makeText(context, "Please check your internet connection and try again.", Toast.LENGTH_LONG).show()
    }

    /**
     * The count follows list.size, so the owner must call RecyclerView's notify methods when it
     * changes the list.
     */
    override fun getItemCount(): Int {
        return list.size
    }

}
