// Stand-in for com.github.ybq:Android-SpinKit (not served by Maven Central): a plain progress spinner for layouts.
package com.github.ybq.android.spinkit

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class SpinKitView(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs)
