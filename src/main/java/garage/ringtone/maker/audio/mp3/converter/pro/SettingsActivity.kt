/*
 * Shows the settings screen with fixed version and build text and connects its buttons: back,
 * three web pages opened in WebViewActivity, a rate-us dialog and copying the support e-mail. Each
 * button except mail first dims to 0.2 alpha and animates back to full over 100 ms after a 100 ms
 * delay, then acts. Leaving the screen, by the button or by system back, uses the same
 * slide-left/slide-right transition. Top-level extensions supply the store launch and the rate-us
 * dialog, which stores a flag in "myPrefs" once any rating is submitted and opens the store only
 * for high ratings.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.view.Window
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import garage.ringtone.maker.audio.mp3.converter.pro.databinding.ActivitySettingsBinding
import garage.ringtone.maker.audio.mp3.converter.pro.ratingbar.ScaleRatingBar

class SettingsActivity : AppCompatActivity() {

    /**
     * Set once in onCreate and never cleared here, so every access goes through the nullable
     * binding getter with ?.
     */
    private var _binding: ActivitySettingsBinding? = null
    private val binding get() = _binding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivitySettingsBinding.inflate(layoutInflater)

        val view = binding?.root
        setContentView(view)
        binding?.apply {


            // These values are fixed strings, not read from the package info.
            versionText.text = "1.0"
            buildText.text = "1"
            ButtonBack.setOnClickListener {
                ButtonBack.alpha = 0.2f
                ButtonBack.animate()
                    .setInterpolator(LinearInterpolator())
                    .setDuration(100).alpha(1f)
                    .setStartDelay(100)
                    .start()
                finish()

                // Called right after finish so that the slide animation applies to leaving this
                // screen.
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            }
            PrivacyPolicy.setOnClickListener {
                PrivacyPolicy.alpha = 0.2f
                PrivacyPolicy.animate()
                    .setInterpolator(LinearInterpolator())
                    .setDuration(100).alpha(1f)
                    .setStartDelay(100)
                    .start()
                Log.v("web","view")
                // An explicit intent to WebViewActivity; the page address travels in the "url"
                // extra.
                val i =
                    Intent(this@SettingsActivity, WebViewActivity::class.java).setAction(
                        Intent.ACTION_VIEW
                    )
                i.putExtra("url", "https://ringtone-app.example/privacy-policy/")
                startActivity(i)
            }
            TermsUse.setOnClickListener {
                TermsUse.alpha = 0.2f
                TermsUse.animate()
                    .setInterpolator(LinearInterpolator())
                    .setDuration(100).alpha(1f)
                    .setStartDelay(100)
                    .start()
                Log.v("web","view")
                val i =
                    Intent(this@SettingsActivity, WebViewActivity::class.java).setAction(
                        Intent.ACTION_VIEW
                    )
                i.putExtra("url", "https://ringtone-app.example/terms-conditions/")
                startActivity(i)
            }
            Support.setOnClickListener {
                Support.alpha = 0.2f
                Support.animate()
                    .setInterpolator(LinearInterpolator())
                    .setDuration(100).alpha(1f)
                    .setStartDelay(100)
                    .start()
                Log.v("web","view")
                val i =
                    Intent(this@SettingsActivity, WebViewActivity::class.java).setAction(
                        Intent.ACTION_VIEW
                    )
                i.putExtra("url", "https://ringtone-app.example/")
                startActivity(i)
            }
            RateUs.setOnClickListener {
                RateUs.alpha = 0.2f
                RateUs.animate()
                    .setInterpolator(LinearInterpolator())
                    .setDuration(100).alpha(1f)
                    .setStartDelay(100)
                    .start()

                // Calls the Activity extension below with this activity as both receiver and
                // dialog context.
                showDialog(this@SettingsActivity)

            }
            // Unlike the other buttons, mail has no press animation.
            mail.setOnClickListener { copyEmailToClipboard(this@SettingsActivity) }



        }





    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        // Applies the same exit slide as the back button.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }


    /**
     * Puts the support address on the clipboard as a plain-text clip labelled "email" and confirms
     * it with a short toast.
     */
    fun copyEmailToClipboard(context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("email", "support@ringtone-app.example")
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, "Email: support@ringtone-app.example copied", Toast.LENGTH_SHORT).show()
    }
}

/**
 * Opens this app's own store page by package name; when no installed app handles the market URI,
 * the ActivityNotFoundException is caught and a long toast is shown.
 */
private fun Activity.launchMarket() {
    val uri = Uri.parse("market://details?id=" + this.packageName)
    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
    try {
        startActivity(goToMarket)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(
            this,
            " unable to find market app",
            Toast.LENGTH_LONG
        ).show()
    }
}

/**
 * The rate-us dialog, offered from Settings and from Home. Builds a new Dialog on every call, and
 * the listeners dismiss that one.
 */
fun Activity.showDialog(mContext: Context) {
    // A fresh dialog with no title bar, which back or an outside tap can cancel.
    val dialogRateUs = Dialog(mContext)
    dialogRateUs.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialogRateUs.setCancelable(true)
    dialogRateUs.setContentView(R.layout.dialog_rate_us)
    val submitButton = dialogRateUs.findViewById<LinearLayout>(R.id.Submit)
    val imageCloseRate = dialogRateUs.findViewById<ImageView>(R.id.imageCloseRate)
    val ratingBar = dialogRateUs.findViewById<ScaleRatingBar>(R.id.scaleRatingBar)
    if (dialogRateUs.window != null) {
        // The transparent window background lets the layout draw its own shape, and the following
        // setLayout makes the dialog full width with height wrapping its content.
        dialogRateUs.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    dialogRateUs.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
    // The flag stored here is how other code can tell that a rating was already given.
    val sharedPreference =
        mContext.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
    submitButton.setOnClickListener {
        submitButton.alpha = 0.2f
        submitButton.animate()
            .setInterpolator(LinearInterpolator())
            .setDuration(200).alpha(1f)
            .setStartDelay(200)
            .start()
        // For example, 4.5 saves the flag, opens the store and closes; 2 saves the flag and
        // closes; 0 does nothing and leaves the dialog open.
        val rating=ratingBar.rating
        when {
            rating >= 4 -> {

                sharedPreference.edit()
                    .putBoolean("RateUsBoolean", true)
                    .apply()
                launchMarket()
                dialogRateUs.dismiss()
            }
            rating > 0 -> {
                sharedPreference.edit()
                    .putBoolean("RateUsBoolean", true)
                    .apply()
                dialogRateUs.dismiss()
            }
            else -> {
                // not rated
            }
        }
    }
    // Closing saves no flag, so the dialog can be offered again.
    imageCloseRate.setOnClickListener {
        imageCloseRate.alpha = 0.2f
        imageCloseRate.animate()
            .setInterpolator(LinearInterpolator())
            .setDuration(200).alpha(1f)
            .setStartDelay(200)
            .start()
        dialogRateUs.dismiss()
    }
    dialogRateUs.show()
}
