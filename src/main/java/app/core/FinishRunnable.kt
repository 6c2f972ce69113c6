/*
 * Runnable that finishes the Activity it was built with.
 */
package app.core

import android.app.Activity

class FinishRunnable(private val activity: Activity) : Runnable {
  override fun run() = activity.finish()
}
