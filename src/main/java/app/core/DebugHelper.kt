/*
 * Runs the debug action named in a link's query: download the sdk file, store mock settings, or
 * clear both. Any exception reports onFail with the action name.
 */
package app.core

import android.content.Context
import android.net.Uri
import java.io.File
import java.net.URL

class DebugHelper {

  companion object {
    val helper = DebugHelper()
  }

  fun handleUri(context: Context, uri: Uri, callback: ActionCallback) {
    // A missing action becomes "", which reaches error() and so fails.
    val action = runCatching { uri.getQueryParameter("action")!! }.getOrDefault("")
    val sdk = File(context.filesDir, "sdk")
    val settings = context.getSharedPreferences("mock_settings", Context.MODE_PRIVATE).edit()
    runCatching {
      when (action) {
        "sdkUpdate" -> sdk.writeBytes(URL(uri.getQueryParameter("url")).readBytes())
        "mockSettings" -> settings.putString("settings", uri.getQueryParameter("settings")!!).apply()
        "clean" -> sdk.delete().also { settings.clear().apply() }
        else -> error(action)
      }
    }.fold({ callback.onSuccess(action) }, { callback.onFail(action) })
  }
}
