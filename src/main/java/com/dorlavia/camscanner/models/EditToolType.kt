/*
 * Lists the seven tool kinds an EditToolModel can carry as its type.
 */
package com.dorlavia.camscanner.models

enum class EditToolType {
    COLORFILTER, HIGHLIGHT, PICTURE, SIGNATURE, WATERMARK, TEXT, OVERLAY
}
