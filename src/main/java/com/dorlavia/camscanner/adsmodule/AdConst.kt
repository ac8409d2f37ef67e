/*
 * Holds ad state shared process-wide: a fixed limit of three, a mutable Boolean flag and a mutable
 * Int starting at -1.
 */
package com.dorlavia.camscanner.adsmodule

object AdConst {

    const val REQUEST_AND_SHOW_AD_LIMIT = 3
    var firstTourAd = true

    var MyCurrentAdLimit: Int = -1
}
