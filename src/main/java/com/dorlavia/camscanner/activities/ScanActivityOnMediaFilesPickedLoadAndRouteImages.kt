/*
 * Turns the images picked from the gallery into scan results and opens the next screen. The invoke
 * method first loops over the files in a child coroutine: it decodes each file, shows it in the
 * crop view on the main thread, crops it, and in most cases adds it to the shared
 * Constant.bitmapList. Once that loop is awaited, it checks activity.tabPosition to pick the next
 * screen. Most branches dismiss the loading dialog, store data in static fields of the next
 * activity, start that activity and finish ScanActivity.
 */
package com.dorlavia.camscanner.activities

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.dorlavia.camscanner.R
import com.dorlavia.camscanner.activities.batchMode.FromScanBatchModeActivity
import com.dorlavia.camscanner.models.BatchImageModel
import com.dorlavia.camscanner.utils.Constant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import pl.aprilapps.easyphotopicker.MediaFile

/**
 * Loads the gallery-picked files one by one and then routes the result according to the
 * selected scan tab.
 */
internal class ScanActivityOnMediaFilesPickedLoadAndRouteImages(
  private val activity: ScanActivity,
  private val files: Array<MediaFile>,
) : suspend (CoroutineScope) -> Unit {
  /**
   * Awaiting the async block right away means routing starts only after every file has been
   * decoded and cropped.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    // Decode and crop each picked file, collecting them into the shared batch list.
    scope.async {
      for (file in files) {
        Log.d("ScanActivity", "fromGallery: " + file.file.path)
        // Each file overwrites activity.bitmap and activity.bitCropped, so after the loop both
        // hold only the last file's images, and those are the ones the single-crop and
        // batch-return branches pass on.
        activity.bitmap = async {
          activity.getBitmapFromPath(file.file.path)
        }.await()
        // The crop view is a UI element, so it is updated on Main before the crop step reads its
        // content.
        withContext(
          Dispatchers.Main,
          ScanActivityOnMediaFilesPickedShowImageInCropView(activity)
        )
        activity.bitCropped = async(
          block = ScanActivityOnMediaFilesPickedCropImage(activity)
        ).await()
        // When ScanActivity was opened from batch mode, nothing is added to the shared list. The
        // single result is returned through the activity fields instead.
        if (!activity.isFromBatch) {
          // For tab 2, the split step runs on IO and does its own adding to the list. Every other
          // tab appends one BatchImageModel holding the original bitmap, the cropped bitmap and a
          // 0f value.
          if (activity.tabPosition == 2) {
            withContext(
              Dispatchers.IO,
              ScanActivityOnMediaFilesPickedSplitBookPages(activity)
            )
          } else {
            Constant.bitmapList.add(
              BatchImageModel(
                activity.bitmap!!,
                activity.bitCropped!!,
                0f
              )
            )
          }
        }
      }
      Constant.bitmapList
    }.await()
    // The tab labels are indexed by tabPosition, so the label set in Constant.inputType matches
    // the tab that was chosen.
    val inputTypeArray = activity.resources.getStringArray(R.array.scanTabList)
    // A tabPosition outside 0..6 matches no branch, so no screen is started.
    when (activity.tabPosition) {
      0 -> {
        // In batch mode, the result goes to static fields of FromScanBatchModeActivity and
        // ScanActivity returns RESULT_OK to it, instead of starting a new screen.
        if (activity.isFromBatch) {
          FromScanBatchModeActivity.originalBitmap = activity.bitmap
          FromScanBatchModeActivity.bitmap = activity.bitCropped
          activity.setResult(Activity.RESULT_OK)
          activity.loadingDilog!!.dismiss()
          activity.finish()
        } else {
          Constant.inputType = inputTypeArray[activity.tabPosition]
          activity.loadingDilog!!.dismiss()
          activity.bitmapList.clear()
          SingleSmartCropActivity.mBitmap = activity.bitmap
          Constant.isFromSingle = true
          activity.startActivity(
            Intent(
              activity,
              SingleSmartCropActivity::class.java
            )
          )
          activity.finish()
        }
      }

      1 -> {
        // Coming from a group keeps the inputType that is already set.
        if (!activity.isFromGroup) {
          Constant.inputType = inputTypeArray[activity.tabPosition]
        }
        activity.loadingDilog!!.dismiss()
        activity.startActivity(
          Intent(
            activity,
            FromScanBatchModeActivity::class.java
          )
        )
        activity.finish()
      }

      2 -> {
        if (!activity.isFromGroup) {
          Constant.inputType = inputTypeArray[activity.tabPosition]
        }
        activity.loadingDilog!!.dismiss()
        activity.startActivity(
          Intent(
            activity,
            FromScanBatchModeActivity::class.java
          )
        )
        activity.finish()
      }

      3 -> {
        activity.loadingDilog!!.dismiss()
        // captured counts every entry in the shared list, including any left from earlier picks,
        // and is compared with the number of sides the card needs.
        activity.captured = Constant.bitmapList.size
        Constant.inputType = inputTypeArray[activity.tabPosition]
        Log.d(
          "ScanActivity",
          "fromGallery: " + activity.captured.toString() + "     " + activity.idCard
        )
        // For example, if idCard is 2 and the list holds 2 images, IDCardPreviewActivity receives
        // both. If it holds only 1, the mismatch branch runs instead.
        if (activity.captured == activity.idCard) {
          // If the counts match but idCard is neither 1 nor 2, neither branch runs and nothing is
          // started.
          if (activity.idCard == 1) {
            activity.loadingDilog!!.dismiss()
            activity.bitmapList.clear()
            SingleSmartCropActivity.mBitmap = activity.bitmap
            Constant.isFromSingle = true
            activity.startActivity(
              Intent(
                activity,
                SingleSmartCropActivity::class.java
              )
            )
            activity.finish()
          } else if (activity.idCard == 2) {
            IDCardPreviewActivity.idCardImgList.addAll(Constant.bitmapList)
            activity.startActivity(
              Intent(
                activity,
                IDCardPreviewActivity::class.java
              )
            )
            activity.finish()
          }
        } else {
          // On a count mismatch, both lists are emptied so the next attempt starts from zero, and
          // then the user is asked again on the main thread.
          IDCardPreviewActivity.idCardImgList.clear()
          Constant.bitmapList.clear()
          withContext(
            Dispatchers.Main,
            ScanActivityOnMediaFilesPickedAskForIdCardImages(activity)
          )
        }
      }

      4 -> {
        Constant.inputType = inputTypeArray[activity.tabPosition]
        activity.loadingDilog!!.dismiss()
        activity.bitmapList.clear()
        SingleSmartCropActivity.mBitmap = activity.bitmap
        Constant.isFromSingle = true
        activity.startActivity(
          Intent(
            activity,
            SingleSmartCropActivity::class.java
          )
        )
        activity.finish()
      }

      5 -> {
        Constant.inputType = inputTypeArray[activity.tabPosition]
        activity.loadingDilog!!.dismiss()
        activity.bitmapList.clear()
        SingleSmartCropActivity.mBitmap = activity.bitmap
        Constant.isFromSingle = true
        activity.startActivity(
          Intent(
            activity,
            SingleSmartCropActivity::class.java
          )
        )
        activity.finish()
      }

      6 -> {
        activity.loadingDilog!!.dismiss()
        Constant.inputType = inputTypeArray[activity.tabPosition]
        // The license tab follows the same count check as the ID-card tab, but compares against
        // activity.license.
        activity.captured = Constant.bitmapList.size
        if (activity.captured == activity.license) {
          if (activity.license == 1) {
            Constant.isFromSingle = true
            activity.loadingDilog!!.dismiss()
            activity.bitmapList.clear()
            SingleSmartCropActivity.mBitmap = activity.bitmap
            activity.startActivity(
              Intent(
                activity,
                SingleSmartCropActivity::class.java
              )
            )
            activity.finish()
          } else if (activity.license == 2) {
            IDCardPreviewActivity.idCardImgList.addAll(Constant.bitmapList)
            activity.startActivity(
              Intent(
                activity,
                IDCardPreviewActivity::class.java
              )
            )
            activity.finish()
          }
        } else {
          // Clearing here keeps stale license images from being counted toward the next pick.
          IDCardPreviewActivity.idCardImgList.clear()
          Constant.bitmapList.clear()
          withContext(
            Dispatchers.Main,
            ScanActivityOnMediaFilesPickedAskForLicenseImages(activity)
          )
        }
      }
    }
  }
}
