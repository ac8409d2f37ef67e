/*
 * Gathers the app's shared helpers in one companion object. These cover the rating, permission and
 * two-button dialogs, keyboard, animation and click-throttling helpers, connectivity checks,
 * bitmap cropping, scaling, Base64 conversion, filter previews, PDF export and gallery saving.
 * createPDFfromBitmap and createProtectedPDFfromBitmap write pages through iText, with
 * HeaderAndFooterOfPDf stamping a page number on each one. They then turn the file into a
 * FileProvider URI via getURIFromFile and either share it or announce it through
 * getSnackbarwithAction or a coroutine block. The only mutable state held here is mLastClickTime,
 * which checkClick reads and writes, and helpers that touch views, dialogs or toasts must be
 * called on the main thread.
 */
package com.dorlavia.camscanner.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.icu.text.SimpleDateFormat
import android.media.ExifInterface
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.dorlavia.camscanner.BuildConfig
import com.dorlavia.camscanner.R
import com.dorlavia.camscanner.activities.MainActivity
import com.dorlavia.camscanner.databinding.RateUsWithExitDialougeBinding
import com.dorlavia.camscanner.listener.FragmentCallback
import com.dorlavia.camscanner.loading.KProgressHUD
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.itextpdf.text.Chunk
import com.itextpdf.text.Document
import com.itextpdf.text.DocumentException
import com.itextpdf.text.Image
import com.itextpdf.text.PageSize
import com.itextpdf.text.Phrase
import com.itextpdf.text.pdf.ColumnText
import com.itextpdf.text.pdf.PdfContentByte
import com.itextpdf.text.pdf.PdfPageEventHelper
import com.itextpdf.text.pdf.PdfWriter
import com.namangarg.androiddocumentscannerandfilter.DocumentFilter

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import java.util.Objects

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Utils has no instance members, so every helper is reached through the companion, for example
 * Utils.showToast(context, text).
 */
class Utils {
    companion object {


        /**
         * Holds the SystemClock.elapsedRealtime value, in milliseconds, of the last click that
         * checkClick accepted. It starts at 0, so the first call is accepted once the device has
         * been up for more than 1000 ms.
         */
        var mLastClickTime: Long = 0

        /**
         * A null receiver gives false, as does an Activity that is finishing or already destroyed.
         * Callers check this before showing UI that would otherwise attach to a dead window.
         */
        fun Activity?.isActivityValid(): Boolean {
            return this != null && !this.isFinishing && !this.isDestroyed
        }

        /**
         * Builds and shows the rating dialog only while the activity is valid. rateUsStars is a
         * local captured by every star listener, so the last star tapped decides what the Rate Us
         * button does. The exit button ends the process outright rather than just closing the
         * activity.
         */
        fun showRateUsDialouge(activity: Activity, parentView: ViewGroup) {

            if (activity.isActivityValid()) {
                // Starts at five to match the five filled stars drawn below, so tapping Rate Us
                // without touching a star takes the store branch.
                var rateUsStars: Int = 5

                val alertDialog = AlertDialog.Builder(activity)

                val layoutInflater = LayoutInflater.from(activity)

                // parentView only supplies layout parameters because attachToRoot is false; the
                // inflated root is handed to the dialog instead.
                val bindingNew = DataBindingUtil.inflate(
                    layoutInflater, R.layout.rate_us_with_exit_dialouge, parentView, false
                ) as RateUsWithExitDialougeBinding

                alertDialog.setView(bindingNew.root)


                // The window is styled after show(). Its transparent background lets only the
                // inflated layout's own drawing appear.
                val alert = alertDialog.create()
                alert.show()
                alert.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                bindingNew.firstStar.setImageResource(R.drawable.yellow_star)
                bindingNew.secondStar.setImageResource(R.drawable.yellow_star)
                bindingNew.thirdStar.setImageResource(R.drawable.yellow_star)
                bindingNew.fourthStar.setImageResource(R.drawable.yellow_star)
                bindingNew.fifthStar.setImageResource(R.drawable.yellow_star)


                bindingNew.cancelDialougeiV.setOnClickListener(DebounceClickHandler {
                    alert.dismiss()
                })

                // Dismisses first and then calls System.exit(0), which terminates the whole
                // process and not only this activity.
                bindingNew.tvExit.setOnClickListener(DebounceClickHandler {
                    alert.dismiss()
                    System.exit(0)
                })

                // Each star listener sets rateUsStars to its own index N, fills stars 1 to N with
                // the yellow drawable and resets the rest to the empty one. For example, tapping
                // the third star gives 3 and draws yellow, yellow, yellow, empty, empty.
                bindingNew.firstStar.setOnClickListener {
                    rateUsStars = 1
                    bindingNew.firstStar.setImageResource(R.drawable.yellow_star)
                    bindingNew.secondStar.setImageResource(R.drawable.star)
                    bindingNew.thirdStar.setImageResource(R.drawable.star)
                    bindingNew.fourthStar.setImageResource(R.drawable.star)
                    bindingNew.fifthStar.setImageResource(R.drawable.star)
                }


                bindingNew.secondStar.setOnClickListener {
                    rateUsStars = 2
                    bindingNew.firstStar.setImageResource(R.drawable.yellow_star)
                    bindingNew.secondStar.setImageResource(R.drawable.yellow_star)
                    bindingNew.thirdStar.setImageResource(R.drawable.star)
                    bindingNew.fourthStar.setImageResource(R.drawable.star)
                    bindingNew.fifthStar.setImageResource(R.drawable.star)
                }


                bindingNew.thirdStar.setOnClickListener {
                    rateUsStars = 3
                    bindingNew.firstStar.setImageResource(R.drawable.yellow_star)
                    bindingNew.secondStar.setImageResource(R.drawable.yellow_star)
                    bindingNew.thirdStar.setImageResource(R.drawable.yellow_star)
                    bindingNew.fourthStar.setImageResource(R.drawable.star)
                    bindingNew.fifthStar.setImageResource(R.drawable.star)
                }


                bindingNew.fourthStar.setOnClickListener {
                    rateUsStars = 4
                    bindingNew.firstStar.setImageResource(R.drawable.yellow_star)
                    bindingNew.secondStar.setImageResource(R.drawable.yellow_star)
                    bindingNew.thirdStar.setImageResource(R.drawable.yellow_star)
                    bindingNew.fourthStar.setImageResource(R.drawable.yellow_star)
                    bindingNew.fifthStar.setImageResource(R.drawable.star)
                }


                bindingNew.fifthStar.setOnClickListener {
                    rateUsStars = 5
                    bindingNew.firstStar.setImageResource(R.drawable.yellow_star)
                    bindingNew.secondStar.setImageResource(R.drawable.yellow_star)
                    bindingNew.thirdStar.setImageResource(R.drawable.yellow_star)
                    bindingNew.fourthStar.setImageResource(R.drawable.yellow_star)
                    bindingNew.fifthStar.setImageResource(R.drawable.yellow_star)
                }

                // Ratings from 1 to 3 open an email draft for feedback, and 4 or 5 open the app's
                // store listing. In both cases the dialog is dismissed after the activity is
                // started.
                bindingNew.tvRateUs.setOnClickListener {
                    if (rateUsStars <= 3) {
                        // ACTION_SENDTO combined with a mailto: URI limits the chooser to mail
                        // apps. ACTION_SEND would also offer any app that accepts shared text.
                        val intent = Intent(
                            Intent.ACTION_SENDTO
                        ) // it's not ACTION_SEND
                        intent.data = Uri.parse("mailto:")
                        intent.putExtra(
                            Intent.EXTRA_EMAIL,
                            arrayOf("feedback@mail.example")
                        ) // recipients
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback")
                        activity.startActivity(
                            Intent.createChooser(
                                intent, "Email via..."
                            )
                        )

                    } else {
                        // Hands the listing URL to whichever installed app handles it.
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data =
                            Uri.parse("https://play.google.com/store/apps/details?id=com.dorlavia.camscanner")
                        activity.startActivity(intent)
                    }
                    alert.dismiss()
                }


            }


        }


        /**
         * Returns one of three strings. "granted" means the permission is held. Otherwise
         * shouldShowRequestPermissionRationale decides: true gives "denied" and false gives
         * "blocked". The framework also returns false before a permission has ever been requested,
         * so a first-time check reports "blocked" as well.
         */
        fun getPermissionStatus(activity: Activity, androidPermissionName: String): String {
            if (ContextCompat.checkSelfPermission(
                    activity, androidPermissionName
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        activity, androidPermissionName
                    )
                ) {
                    "blocked"
                } else "denied"
            }
            return "granted"
        }

        /**
         * Shows a custom two-button dialog and reports the choice to callBack as a Bundle. Its
         * "isShow" boolean is false for the negative button and true for the positive one, and the
         * dialog is dismissed before the callback runs. If isCancelable is true and the user backs
         * out, no callback is made.
         */
        fun showDoubleButtonAlert(
            context: Context,
            title: String,
            message: String,
            negTitle: String,
            posTitle: String,
            isCancelable: Boolean,
            callBack: FragmentCallback
        ) {
            val dialog = Dialog(context)
            dialog.setCancelable(isCancelable)

            // The content view must be set before the findViewById calls below, because they
            // search this layout.
            dialog.setContentView(R.layout.show_double_button_new_popup_dialog)

            val window: Window? = dialog.window
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            val tvtitle = dialog.findViewById<TextView>(R.id.tvtitle)
            val tvMessage = dialog.findViewById<TextView>(R.id.tvMessage)
            val tvNegative = dialog.findViewById<TextView>(R.id.tvNegative)
            val tvPositive = dialog.findViewById<TextView>(R.id.tvPositive)

            tvtitle.text = title
            tvMessage.text = message
            tvNegative.text = negTitle
            tvPositive.text = posTitle

            // Each click handler builds a fresh Bundle, so callers receive no state from earlier
            // clicks.
            tvNegative.setOnClickListener {
                dialog.dismiss()
                val b = Bundle()
                b.putBoolean("isShow", false)
                callBack.onCallbackResult(b)
            }
            tvPositive.setOnClickListener {
                dialog.dismiss()
                val b = Bundle()
                b.putBoolean("isShow", true)
                callBack.onCallbackResult(b)
            }
            dialog.show()
        }

        /**
         * Permission prompt that cannot be cancelled, so the user must pick cancel or settings.
         * The choice is delivered to a UtilsOpenAppSettings built from the same context.
         */
        fun showPermissionSetting(context: Context, message: String) {
            showDoubleButtonAlert(
                context,
                context.getString(R.string.permission_alert),
                message,
                context.getString(R.string.cancel),
                context.getString(R.string.settings),
                false,
                UtilsOpenAppSettings(context)
            )
        }

        /**
         * Whole numbers lose their decimals and other values keep two: 3.0 gives "3" and 2.456
         * gives "2.46". The modulo test is exact, so 2.0000001 takes the two-decimal path and
         * prints "2.00". String.format uses the default locale, so the separator may be a comma.
         */
        fun formatDouble(value: Double): String {
            var ratevalue = ""
            ratevalue = if (value % 1 == 0.0) {
                value.toInt().toString()
            } else {
                String.format("%.2f", value)
            }
            return ratevalue
        }

        /**
         * Starts the up animation and makes the view visible in the same pass so the animation is
         * drawn.
         */
        fun slideUpAnimation(context: Context, view: View) {
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.up))
            view.visibility = View.VISIBLE
        }


        /**
         * Only an Activity can be judged invalid here; any other context, such as the application,
         * counts as valid.
         */
        fun contextIsValid(context: Context): Boolean {
            if (context is Activity) {
                return !context.isDestroyed && !context.isFinishing
            }
            return true
        }

        /**
         * Uses activeNetworkInfo. It gives false when there is no default network or that network
         * is not connected; isOnline below checks NetworkCapabilities instead.
         */
        fun isNetworkAvailable(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetworkInfo
            return activeNetwork != null && activeNetwork.isConnected
        }


        /**
         * Logs event_name to Firebase Analytics with a single string parameter, "click", set to
         * value. App.instance supplies the context, so callers need none. Any exception from
         * getting the instance or logging is printed and swallowed.
         */
        fun addEventToFirebase(event_name: String, value: String) {

            try {
                val mFirebaseAnalytics: FirebaseAnalytics =
                    FirebaseAnalytics.getInstance(App.instance)
                val bundle = Bundle()
                bundle.putString("click", value)
                mFirebaseAnalytics.logEvent(event_name, bundle)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        /**
         * Converts a file into a content URI through the FileProvider whose authority is the
         * package name plus ".provider". That authority must match the provider declared for the
         * app, and the file must lie under a path it exposes, or getUriForFile throws
         * IllegalArgumentException. A null file throws at the !! before the provider is asked.
         */
        fun getURIFromFile(file: File?): Uri? {
            return FileProvider.getUriForFile(
                App.instance,
                App.instance.packageName + ".provider",
                file!!
            )
        }


        /**
         * Asks for the keyboard only if the view actually took focus. SHOW_IMPLICIT lets the
         * system decline the request.
         */
        fun showSoftKeyboard(context: Context, view: View) {
            if (view.requestFocus()) {
                val imm =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        }

        /**
         * Hides the keyboard tied to the view's window without changing focus, unlike
         * Context.hideKeyboard further down.
         */
        fun hideSoftKeyboard(
            context: Context,
            view: View
        ) {
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /**
         * Starts the down animation and then marks the view GONE, which also removes it from
         * layout.
         */
        fun slideDownAnimation(context: Context, view: View) {
            view.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.down
                )
            )
            view.visibility = View.GONE
        }


        /**
         * Renders the view as it is currently drawn into a same-sized ARGB_8888 bitmap, then crops
         * it to the visible content. The view must already be laid out, because a zero width or
         * height makes Bitmap.createBitmap throw IllegalArgumentException. Returns null when every
         * pixel is transparent.
         */
        fun getMainFrameBitmap(view: View): Bitmap? {
            val createBitmap = Bitmap.createBitmap(
                view.width,
                view.height, Bitmap.Config.ARGB_8888
            )
            view.draw(Canvas(createBitmap))
            return imageBitmap(createBitmap)
        }

        // Crops the bitmap to the bounds of its non-transparent pixels
        fun imageBitmap(bitmap: Bitmap): Bitmap? {
            // The minimums start past the far edges and the maximums at -1, so the first visible
            // pixel sets all four. If no pixel is visible, each maximum stays below its minimum.
            var minX = bitmap.width
            var minY = bitmap.height
            var maxX = -1
            var maxY = -1
            for (y in 0 until bitmap.height) {
                for (x in 0 until bitmap.width) {
                    // The top byte of the ARGB int is the alpha, and any alpha above 0 counts as
                    // content.
                    if ((bitmap.getPixel(x, y) shr 24 and 0xff) > 0) {
                        if (x < minX) {
                            minX = x
                        }
                        if (x > maxX) {
                            maxX = x
                        }
                        if (y < minY) {
                            minY = y
                        }
                        if (y > maxY) {
                            maxY = y
                        }
                    }
                }
            }
            // Example: on a 10×10 bitmap whose only visible pixels are (3,5) and (7,9), the bounds
            // are x 3..7 and y 5..9, giving a 5×5 crop that starts at (3,5). Every pixel is read
            // with getPixel, so the cost grows with width times height.
            return if (maxX >= minX && maxY >= minY) {
                Bitmap.createBitmap(bitmap, minX, minY, maxX - minX + 1, maxY - minY + 1)
            } else null
        }

        /**
         * Returns the versionName generated into BuildConfig at build time.
         */
        fun getAppVersion(): String {
            return BuildConfig.VERSION_NAME
        }

        /**
         * Updates mLastClickTime only when at least 1000 ms have passed since the stored time.
         * Within that window it returns early and leaves the field as it was. It returns nothing
         * to the caller.
         */
        fun checkClick() {
            // Preventing multiple clicks, using threshold of 1 seconds
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return
            }
            mLastClickTime = SystemClock.elapsedRealtime()// set last click
        }


        /*
         * This method is using to convert the bitmap image to the string
         */
        fun bitMapToString(bitmap: Bitmap): String? {
            // PNG keeps every pixel, including alpha, and ignores the quality argument of 100.
            // Base64.DEFAULT inserts line breaks into the output, which the DEFAULT decoder in
            // stringToBitMap accepts.
            val baos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val b = baos.toByteArray()
            return Base64.encodeToString(b, Base64.DEFAULT)
        }

        /*
         * This method is using to convert the string to the bitmap
         */
        fun stringToBitMap(encodedString: String?): Bitmap? {
            var bitmap: Bitmap? = null
            try {
                // Malformed Base64 throws IllegalArgumentException and a null input fails inside
                // decode. Both are caught, so the method returns null. Valid Base64 that is not an
                // image also yields null, because decodeByteArray returns null.
                val encodeByte = Base64.decode(encodedString, Base64.DEFAULT)
                bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
            } catch (e: Exception) {
                e.message
            }
            return bitmap
        }

        /*
           * This method is using to convert the string to the bytearray
           */
        fun stringToByteArray(
            encodedString: String?
        ): ByteArray? {
            // Same decoding as stringToBitMap without building an image. Null or malformed input
            // gives null.
            var images: ByteArray? = null
            try {
                images = Base64.decode(encodedString, Base64.DEFAULT)
            } catch (e: Exception) {
                e.message
            }
            return images
        }

        /**
         * Same lossless PNG encoding as bitMapToString, returned as raw bytes instead of text.
         */
        fun getBytes(bitmap: Bitmap): ByteArray {
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            return stream.toByteArray()
        }

        /**
         * Returns the current date and time formatted with the given pattern
         */
        fun getDateTime(pattern: String?): String {
            @SuppressLint("SimpleDateFormat")
            val sdf = SimpleDateFormat(pattern)
            return sdf.format(Date())
        }

        /**
         * Page event attached to each PdfWriter below. iText calls onEndPage as each page is
         * finished.
         */
        class HeaderAndFooterOfPDf : PdfPageEventHelper() {
            override fun onEndPage(pdfWriter: PdfWriter, document: Document) {
                val cb = pdfWriter.directContent
                // The text is the writer's current page number, so the first page reads "1".
                val footer = String.format("%d", pdfWriter.pageNumber)
                // Drawn on the direct content layer, above the page's images, centred on x = 300
                // pt and y = 62 pt from the bottom-left origin. An A4 page is about 595 pt wide,
                // so the number lands near the middle.
                ColumnText.showTextAligned(
                    cb,
                    PdfContentByte.ALIGN_CENTER,
                    Phrase(footer),
                    300f,
                    62f,
                    0f
                )
            }
        }

        /**
         * Sets the label and shows bitmap in imgView with the effect chosen by position. The
         * mapping is 0 original, 1 shadow removal, 2 and 6 lighten, 3 magic color, 4 grayscale and
         * 5 black and white; any other position changes nothing. Positions 1 to 6 receive the
         * filtered bitmap through a callback and load the view inside it.
         */
        fun filterView(
            bitmap: Bitmap,
            position: Int,
            context: Context,
            imgView: ImageView,
            filterName: TextView
        ) {
            // A new DocumentFilter is created per call. The source bitmap goes in, and the result
            // arrives as it in each callback.
            val filter = DocumentFilter()
            when (position) {
                0 -> {
                    filterName.text = context.getString(R.string.original)

                    // Position 0 loads the unchanged bitmap and also uses it as its own thumbnail.
                    val glideLoad: RequestBuilder<Drawable> = Glide.with(context).load(bitmap)

                    // The spinning drawable is the placeholder while Glide loads. start() is
                    // needed for it to animate.
                    val iconLoading = CircularProgressDrawable(context)
                    iconLoading.strokeWidth = 2f
                    iconLoading.centerRadius = 10f
                    iconLoading.start()

                    glideLoad
                        .placeholder(iconLoading)
                        .thumbnail(Glide.with(context).load(bitmap))
                        .into(imgView)
                }
                1 -> {
                    filterName.text = context.getString(R.string.no_shadow)

                    // The filtered result is the main request and the untouched bitmap is the
                    // thumbnail, so the original stays visible until the filtered image has
                    // loaded.
                    filter.getShadowRemoval(bitmap) {
                        val glideLoad: RequestBuilder<Drawable> =
                            Glide.with(context).load(it)

                        val iconLoading = CircularProgressDrawable(context)
                        iconLoading.strokeWidth = 2f
                        iconLoading.centerRadius = 10f
                        iconLoading.start()

                        glideLoad
                            .placeholder(iconLoading)
                            .thumbnail(Glide.with(context).load(bitmap))
                            .into(imgView)
                    }
                }
                2 -> {
                    filterName.text = context.getString(R.string.lighten)

                    filter.getLightenFilter(bitmap) {
                        val glideLoad: RequestBuilder<Drawable> =
                            Glide.with(context).load(it)

                        val iconLoading = CircularProgressDrawable(context)
                        iconLoading.strokeWidth = 2f
                        iconLoading.centerRadius = 10f
                        iconLoading.start()

                        glideLoad
                            .placeholder(iconLoading)
                            .thumbnail(Glide.with(context).load(bitmap))
                            .into(imgView)
                    }
                }
                3 -> {
                    filterName.text = context.getString(R.string.magic_color)

                    filter.getMagicFilter(bitmap) {
                        val glideLoad: RequestBuilder<Drawable> =
                            Glide.with(context).load(it)

                        val iconLoading = CircularProgressDrawable(context)
                        iconLoading.strokeWidth = 2f
                        iconLoading.centerRadius = 10f
                        iconLoading.start()

                        glideLoad
                            .placeholder(iconLoading)
                            .thumbnail(Glide.with(context).load(bitmap))
                            .into(imgView)
                    }
                }

                4 -> {
                    filterName.text = context.getString(R.string.grayscale)

                    filter.getGreyScaleFilter(bitmap) {
                        val glideLoad: RequestBuilder<Drawable> =
                            Glide.with(context).load(it)

                        val iconLoading = CircularProgressDrawable(context)
                        iconLoading.strokeWidth = 2f
                        iconLoading.centerRadius = 10f
                        iconLoading.start()

                        glideLoad
                            .placeholder(iconLoading)
                            .thumbnail(Glide.with(context).load(bitmap))
                            .into(imgView)
                    }
                }
                5 -> {
                    filterName.text = context.getString(R.string.b_w)

                    filter.getBlackAndWhiteFilter(bitmap) {
                        val glideLoad: RequestBuilder<Drawable> =
                            Glide.with(context).load(it)

                        val iconLoading = CircularProgressDrawable(context)
                        iconLoading.strokeWidth = 2f
                        iconLoading.centerRadius = 10f
                        iconLoading.start()

                        glideLoad
                            .placeholder(iconLoading)
                            .thumbnail(Glide.with(context).load(bitmap))
                            .into(imgView)
                    }
                }
                6 -> {
                    filterName.text = context.getString(R.string.lighten)

                    // Position 6 runs the same lighten filter, with the same label, as position 2.
                    filter.getLightenFilter(bitmap) {
                        val glideLoad: RequestBuilder<Drawable> =
                            Glide.with(context).load(it)

                        val iconLoading = CircularProgressDrawable(context)
                        iconLoading.strokeWidth = 2f
                        iconLoading.centerRadius = 10f
                        iconLoading.start()

                        glideLoad
                            .placeholder(iconLoading)
                            .thumbnail(Glide.with(context).load(bitmap))
                            .into(imgView)
                    }
                }
            }
        }

        /**
         * Disables the view at once and posts its re-enabling to the main looper 1000 ms later, so
         * taps during that second are ignored. The post runs even if the view has since been
         * detached.
         */
        fun preventDoubleTap(v: View) { //Helper Method
            v.isEnabled = false
            Handler(Looper.getMainLooper()).postDelayed({ v.isEnabled = true }, 1000)
        }


        /**
         * Returns the clockwise rotation in degrees that the EXIF orientation tag asks for: 90,
         * 180 or 270. A normal or missing tag, a mirrored orientation, a null path or any read
         * failure gives 0.
         */
        fun getCameraPhotoOrientation(path: String?): Int {
            var rotate = 0
            try {
                val imageFile = File(path)
                val exif = ExifInterface(imageFile.absolutePath)

                when (exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )) {
                    ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270
                    ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180
                    ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90
                    else -> {}
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return rotate
        }


        /**
         * Scales a Bitmap maintaining the aspect ratio and draws it centered on a new bitmap
         * of the given size. Returns the passed bitmap when it is null or a size is not positive.
         */
        fun scalePreserveRatio(
            bitmap: Bitmap?,
            maxImageSizeX: Int,
            maxImageSizeY: Int
        ): Bitmap? {
            if (maxImageSizeY <= 0 || maxImageSizeX <= 0 || bitmap == null) return bitmap

            // Two candidate fits are computed: one that fills the width and one that fills the
            // height.
            val widthScale = maxImageSizeX.toFloat() / bitmap.width.toFloat()
            val heightScale = maxImageSizeY.toFloat() / bitmap.height.toFloat()

            // The width fit is tried first, and floor truncates the products. Example: 400×200
            // into 100×100 gives widthScale 0.25 and a 100×50 result, which fits.
            var finalWidth = kotlin.math.floor((bitmap.width.toFloat() * widthScale).toDouble()).toInt()
            var finalHeight = kotlin.math.floor((widthScale * bitmap.height.toFloat()).toDouble()).toInt()

            // If the width fit overflows vertically, the height fit is used. Example: 200×400 into
            // 100×100 first gives 100×200, which is too tall, so heightScale 0.25 gives 50×100.
            if (finalWidth > maxImageSizeX || finalHeight > maxImageSizeY) {
                finalWidth = kotlin.math.floor((bitmap.width.toFloat() * heightScale).toDouble()).toInt()
                finalHeight = kotlin.math.floor((bitmap.height.toFloat() * heightScale).toDouble()).toInt()
            }
            val bm = Bitmap.createScaledBitmap(bitmap, finalWidth, finalHeight, true)
            val outputImage = Bitmap.createBitmap(maxImageSizeX, maxImageSizeY, Bitmap.Config.ARGB_8888)

            val canvas = Canvas(outputImage)
            val finalRatio = finalWidth.toFloat() / finalHeight
            val ratioMax = maxImageSizeX.toFloat() / maxImageSizeY.toFloat()
            // Centres the image along the axis with spare room. A 100×50 result has finalRatio 2,
            // which is at least ratioMax 1, so it is drawn at (0, 25). A 50×100 result has ratio
            // 0.5 and is drawn at (25, 0). The rest of the canvas stays transparent.
            canvas.drawBitmap(
                bm,
                if (finalRatio >= ratioMax) 0f else (maxImageSizeX - finalWidth).toFloat() / 2,
                if (finalRatio >= ratioMax) (maxImageSizeY - finalHeight).toFloat() / 2 else 0f,
                null
            )
            return outputImage
        }

        /**
         * Writes each bitmap in arrayList as one A4 page of pdfName.pdf, dismisses loading, and
         * then shares or announces the file. If shareType is true, a share chooser opens.
         * Otherwise isGroup chooses between a snackbar with a view action, for which context must
         * be an Activity, and a toast coroutine.
         */
        fun createPDFfromBitmap(
            context: Context,
            pdfName: String,
            arrayList: ArrayList<Bitmap>,
            shareType: Boolean,
            loading: KProgressHUD,
            isGroup: Boolean
        ) {
            val document = Document()
            var file: File? = null
            val file_name = "$pdfName.pdf"
            try {
                // From Android 10 the file goes to the app's own external files directory under
                // Files/PDFFiles. Older versions use the public Documents/PDFFiles folder.
                val filepath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    File(context.getExternalFilesDir("Files").toString() + "/PDFFiles")
                } else {
                    File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/PDFFiles"
                    )
                }
                if (!filepath.exists()) {
                    filepath.mkdirs()
                }
                file = File(filepath, file_name)
                // A file with the same name is deleted first, so the new one replaces it rather
                // than failing or getting a suffix.
                if (file.exists()) {
                    file.delete()
                }
                val writer = PdfWriter.getInstance(document, FileOutputStream(file))
                // Page numbering is registered before open, so it applies to every page.
                writer.pageEvent = HeaderAndFooterOfPDf()
                document.open()
                document.addCreationDate()
                document.addAuthor(context.resources.getString(R.string.app_name)) //your can set anything here
                document.addCreator(context.resources.getString(R.string.app_name)) //and here
                //Bitmap Image to PDF code
                val iterator = arrayList.iterator()
                // With an empty list the spinner is dismissed and the method returns before any
                // share or notice.
                if (!iterator.hasNext()) {
                    loading.dismiss()
                    return
                }
                // The page size applies to pages started after this call, which is why it comes
                // before the first newPage.
                document.setPageSize(PageSize.A4)
                while (iterator.hasNext()) {
                    document.newPage()
                    val stream = ByteArrayOutputStream()
                    // Each page is encoded as JPEG at quality 100, which drops any transparency in
                    // the bitmap.
                    iterator.next().compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    val BMP_BYTE_ARR: ByteArray = stream.toByteArray()
                    val image_ = Image.getInstance(BMP_BYTE_ARR)
                    // scaleToFit keeps the aspect ratio. Example: a 1000×2000 image on A4
                    // (595×842) scales by min(0.595, 0.421) = 0.421 to about 421×842. It is then
                    // placed at x = (595 − 421) / 2 ≈ 87 and y = 0.
                    image_.scaleToFit(PageSize.A4.width, PageSize.A4.height)
                    image_.setAbsolutePosition(
                        (PageSize.A4.width - image_.scaledWidth) / 2,
                        (PageSize.A4.height - image_.scaledHeight) / 2
                    )
                    document.add(Chunk(""))
                    document.add(image_)
                }
                // close() finishes and flushes the file. A DocumentException or IOException skips
                // to the code below and leaves whatever was written so far.
                document.close()

            } catch (e: DocumentException) {
                Log.e("", "Make Folder to PDF: " + e.message)
            } catch (e: IOException) {
                Log.e("", "Make Folder to PDF: " + e.message)
            }

            // This runs whether the write succeeded or failed.
            loading.dismiss()

            val uri_file: Uri? = getURIFromFile(file!!)

            if (shareType) {
                val openPdf = Intent()
                openPdf.action = Intent.ACTION_SEND
                openPdf.type = "application/pdf"
                openPdf.putExtra(Intent.EXTRA_STREAM, uri_file)

                openPdf.putExtra(Intent.EXTRA_SUBJECT, pdfName)
                // The read grant lets the receiving app open the content URI.
                openPdf.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

                context.startActivity(Intent.createChooser(openPdf, null))
            } else {
                if (isGroup) {
                    // The snackbar sits on the activity's content view for 10 s, and its action
                    // reopens MainActivity.
                    val mSnackbar = getSnackbarwithAction(
                        context as Activity,
                        R.string.snack_bar_pdfCreated
                    )
                        .setAction(R.string.snack_bar_viewAction) {
                            val intent = Intent(context, MainActivity::class.java)
                            // Constant.viewFile is set before MainActivity starts so that activity
                            // can read it. finishAffinity then closes this activity and those
                            // below it in the task.
                            Constant.viewFile = true
                            intent.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                            context.startActivity(intent)
                            context.finishAffinity()
                        }
                    mSnackbar.show()
                } else {
                    // The coroutine scope is created fresh on the main dispatcher and is not tied
                    // to any lifecycle. It runs the UtilsCreatePDFShowSavedToast(context) block.
                    CoroutineScope(Dispatchers.Main).launch(
                        block = UtilsCreatePDFShowSavedToast(context)
                    )
                }
            }
        }

        /**
         * Anchors a snackbar to the activity's content root with a custom 10000 ms duration.
         * requireNonNull throws at once if context is null.
         */
        fun getSnackbarwithAction(context: Activity, resID: Int): Snackbar {
            val mSnackbar: Snackbar = Snackbar.make(
                Objects.requireNonNull(context).findViewById(android.R.id.content),
                resID,
                10000
            )
            return mSnackbar
        }

        /**
         * Follows the same flow as createPDFfromBitmap with password protection added. Every
         * Exception is caught, and there is no early return for an empty list.
         */
        fun createProtectedPDFfromBitmap(
            context: Context,
            pdfName: String,
            arrayList: ArrayList<Bitmap>,
            password: String,
            saveType: String,
            shareType: Boolean,
            loading: KProgressHUD,
            isGroup: Boolean
        ) {
            // Logs the name, page count, saveType and shareType, but not the password. saveType is
            // used nowhere else in the method.
            Log.d(
                "Password",
                "createProtectedPDFfromBitmap: $pdfName ${arrayList.size} $saveType $shareType"
            )
            val document = Document()
            var file: File? = null
            val file_name = "$pdfName.pdf"
            try {
                val filepath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    File(context.getExternalFilesDir("Files").toString() + "/PDFFiles")
                } else {
                    File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/PDFFiles"
                    )
                }
                if (!filepath.exists()) {
                    filepath.mkdirs()
                }
                file = File(filepath, file_name)
                if (file.exists()) {
                    file.delete()
                }
                val writer = PdfWriter.getInstance(document, FileOutputStream(file))
                writer.pageEvent = HeaderAndFooterOfPDf()

                // iText requires setEncryption before document.open, hence its place between
                // creating the writer and opening the document. The same password bytes, in the
                // platform default charset, serve as both the user and owner password, and only
                // printing is allowed.
                writer.setEncryption(
                    password.toByteArray(), password.toByteArray(),
                    PdfWriter.AllowPrinting, 0x0a
                )

                document.open()
                document.addCreationDate()
                document.addAuthor(context.resources.getString(R.string.app_name)) //your can set anything here
                document.addCreator(context.resources.getString(R.string.app_name)) //and here
                //Bitmap Image to PDF code
                for (img in arrayList) {
                    // Set on every pass just before newPage, so each page is A4.
                    document.setPageSize(PageSize.A4)
                    document.newPage()
                    val stream = ByteArrayOutputStream()
                    img.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    val BMP_BYTE_ARR: ByteArray = stream.toByteArray()
                    val image_ = Image.getInstance(BMP_BYTE_ARR)
                    image_.scaleToFit(PageSize.A4.width, PageSize.A4.height)
                    image_.setAbsolutePosition(
                        (PageSize.A4.width - image_.scaledWidth) / 2,
                        (PageSize.A4.height - image_.scaledHeight) / 2
                    )
                    document.add(image_)
                }
                document.close()

            } catch (e: Exception) {
                Log.e("", "Make Folder to PDF: " + e.message)
            }

            loading.dismiss()

            val uri_file: Uri? = getURIFromFile(file!!)

            if (shareType) {

                val openPdf = Intent()
                openPdf.action = Intent.ACTION_SEND
                openPdf.type = "application/pdf"
                openPdf.putExtra(Intent.EXTRA_STREAM, uri_file)

                openPdf.putExtra(Intent.EXTRA_SUBJECT, pdfName)
                openPdf.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

                context.startActivity(Intent.createChooser(openPdf, null))
            } else {
                if (isGroup) {
                    val mSnackbar = getSnackbarwithAction(
                        context as Activity,
                        R.string.snack_bar_pdfCreated
                    )
                        .setAction(R.string.snack_bar_viewAction) {
                            val intent = Intent(context, MainActivity::class.java)
                            Constant.viewFile = true
                            // Unlike createPDFfromBitmap, this intent sets no flags before
                            // finishAffinity runs.
                            context.startActivity(intent)
                            context.finishAffinity()
                        }
                    mSnackbar.show()
                } else {
                    CoroutineScope(Dispatchers.Main).launch(
                        block = UtilsCreateProtectedPDFShowSavedToast(context)
                    )
                }
            }
        }

        /**
         * Makes the JPEG at path visible to gallery apps, then dismisses loading and runs
         * UtilsSaveImageToGalleryShowSavedToast on the main dispatcher. The scan is asynchronous,
         * so the toast block may start before the scan callback logs.
         */
        fun saveImageToGallery(
            path: String,
            context: Context,
            loading: KProgressHUD
        ) {
            // DATA holds the absolute file path, and DATE_TAKEN is the current time rather than
            // the photo's own timestamp.
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
                put(
                    MediaStore.Images.Media.MIME_TYPE, "image/jpeg"
                )
                put(
                    MediaStore.MediaColumns.DATA,
                    path
                )
            }

            // From Android 10 the media store refuses a file path (_data); the scan below registers the file
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
            // Scans the file on every Android version. The callback's path shadows the parameter,
            // and its uri is null when the scan fails.
            MediaScannerConnection.scanFile(
                context,
                arrayOf(path),
                null
            ) { path, uri ->
                Log.i(
                    "ExternalStorage",
                    "Scanned $path:"
                )
                Log.i("ExternalStorage", "-> uri=$uri")
            }
            loading.dismiss()
            CoroutineScope(Dispatchers.Main).launch(
                block = UtilsSaveImageToGalleryShowSavedToast(context)
            )
        }

        /**
         * Shows loading on the calling thread, then runs UtilsSaveToGallery on the IO dispatcher.
         * That block receives the same path list and loading instance.
         */
        fun saveToGallery(
            pathList: ArrayList<String>,
            loading: KProgressHUD
        ) {
            loading.show()
            CoroutineScope(Dispatchers.IO).launch(
                block = UtilsSaveToGallery(pathList, loading)
            )
        }


        fun showToast(context: Context, message: String) {
            // Prepending "" turns the message into a fresh string for the short toast.
            Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show()
        }

        /**
         * Clears focus first so the view stops holding input, then hides the keyboard for its
         * window.
         */
        fun Context.hideKeyboard(view: View) {
            view.clearFocus()
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /**
         * Unlike showSoftKeyboard, this asks for the keyboard even when requestFocus fails.
         */
        fun openKeyboard(context: Context, view: View) {
            view.requestFocus()
            val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }


        // Network check
        fun isOnline(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (connectivityManager != null) {
                val capabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
                        return true
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
                        return true
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET")
                        return true
                    }
                }
            }
            return false
        }



    }

}
