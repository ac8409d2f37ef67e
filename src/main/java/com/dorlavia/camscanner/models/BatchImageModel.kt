package com.dorlavia.camscanner.models

import android.graphics.Bitmap

// One scanned page: the original picture, its cropped/edited page and the page's rotation in degrees
class BatchImageModel(var bitmap: Bitmap, var croppedBitmap: Bitmap, var rotation: Float)
