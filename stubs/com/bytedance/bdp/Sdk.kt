// Stand-ins for the SDK's thread and toast helpers, which no registry serves.
package com.bytedance.bdp

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object mv0 {
  fun a(runnable: Runnable, delayMillis: Long) = Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis)

  fun b(runnable: Runnable) = Thread(runnable).start()
}

object vw0 {
  fun a(context: Context, text: String, duration: Long, icon: Any?) =
      mv0.a({ Toast.makeText(context, text, duration.toInt()).show() }, 0L)
}
