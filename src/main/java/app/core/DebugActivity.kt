/*
 * Shows a test layout, then hands the launching intent's data URI to DebugHelper inside a Runnable
 * that is passed to mv0.b. A missing intent or URI finishes the activity at once. The callback
 * maps the action name to a tip string, passes the tip to vw0.a, and then calls scheduleFinish. If
 * handleUri throws, the activity finishes instead.
 */
package app.core

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import com.bytedance.bdp.mv0
import com.bytedance.bdp.vw0
import com.tt.miniapp.R

class DebugActivity : Activity() {

  companion object {
    @JvmStatic
    fun scheduleFinish(activity: DebugActivity) {
      // Both callback paths end here, wrapping this activity in FinishRunnable and passing it to
      // mv0.a with the value 3000L.
      mv0.a(FinishRunnable(activity), 3000L)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_tma_test)
    if (intent == null) {
      finish()
      return
    }
    val uri: Uri? = intent.data
    if (uri == null) {
      finish()
      return
    }
    mv0.b(object : Runnable {
      override fun run() {
        try {
          DebugHelper.helper
              .handleUri(this@DebugActivity, uri, object : ActionCallback {
                override fun onSuccess(action: String) {
                  // Any action other than the three known names yields an empty tip, which is
                  // still passed to vw0.a and is still followed by scheduleFinish.
                  val tip: String = when (action) {
                    "sdkUpdate" -> "update success"
                    "clean" -> "clean success"
                    "mockSettings" -> "mock setting success"
                    else -> ""
                  }
                  vw0.a(this@DebugActivity, tip, 0L, null)
                  scheduleFinish(this@DebugActivity)
                }

                override fun onFail(action: String) {
                  val tip: String = when (action) {
                    "sdkUpdate" -> "update fail"
                    "clean" -> "clean fail"
                    "mockSettings" -> "mock setting fail"
                    else -> ""
                  }
                  vw0.a(this@DebugActivity, tip, 0L, null)
                  scheduleFinish(this@DebugActivity)
                }
              })
        } catch (e: Exception) {
          finish()
        }
      }
    })
  }
}
