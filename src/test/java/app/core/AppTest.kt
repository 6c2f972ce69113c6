/*
 * Robolectric tests that start DebugActivity with action links and check the resulting toast,
 * files, preferences and finishing. They also check MainViewModel's initial LiveData values and
 * Kotlin's standard property delegates.
 */
package app.core

import android.content.Intent
import android.net.Uri
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class AppTest {
  private fun open(action: String?, tip: String?) =
      Robolectric.buildActivity(DebugActivity::class.java, Intent().setData(action?.let { Uri.parse("x://d?action=$it") })).create().get().also {
        // Up to 300 polls of 9 ms each, draining the main looper so posted toasts show before the
        // assert.
        for (i in 1..300) if (ShadowToast.getTextOfLatestToast() != tip) Thread.sleep(9).also { ShadowLooper.idleMainLooper() }
        assertEquals(tip, ShadowToast.getTextOfLatestToast())
      }

  @Test fun noLinkFinishesAtOnce() = assertTrue(open(null, null).isFinishing)

  @Test fun linkActions() {
    val activity = open("sdkUpdate&url=" + File.createTempFile("sdk", "").apply { writeText("v2") }.toURI(), "update success")
    val sdk = File(activity.filesDir, "sdk")
    assertEquals("v2", sdk.readText())
    assertFalse(activity.isFinishing)
    // Finishing is expected only once the looper's clock advances 3000 ms.
    ShadowLooper.idleMainLooper(3000)
    assertTrue(activity.isFinishing)
    // With no url parameter, URL(null) throws, so the action fails.
    open("sdkUpdate", "update fail")
    val settings = open("mockSettings&settings=on", "mock setting success").getSharedPreferences("mock_settings", 0)
    assertEquals("on", settings.getString("settings", null))
    open("clean", "clean success")
    assertFalse(sdk.exists() || settings.contains("settings"))
  }

  @Test fun viewModel() = MainViewModel().run {
    val seen = mutableListOf<Any?>()
    listOf(titleText, summaryText, detailText, enabledState).forEach { it.observeForever(seen::add) }
    detailText.value = "d"
    // observeForever emits each current value on registration: three empty strings and true, then
    // the set "d".
    assertEquals(listOf("", "", "", true, "d"), seen)
  }

  @Test fun delegates() {
    var name: String by Delegates.notNull()
    assertThrows(IllegalStateException::class.java) { name }
    var observed by Delegates.observable("a") { _, old, new -> name = old + new }
    observed = "b"
    var positive by Delegates.vetoable(1) { _, _, new -> new > 0 }
    positive = -1
    // The observer saw old "a" plus new "b". The veto kept 1 because -1 is not positive.
    assertEquals("ab" to 1, name to positive)
    positive = 2
    assertEquals(2, positive)
  }
}
