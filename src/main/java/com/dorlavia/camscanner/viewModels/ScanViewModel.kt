/*
 * An empty ViewModel, with no state or methods of its own.
 */
package com.dorlavia.camscanner.viewModels

import androidx.lifecycle.ViewModel

class ScanViewModel : ViewModel()
