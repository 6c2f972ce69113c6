/*
 * Callback pair reporting whether a named debug action succeeded or failed.
 */
package app.core

interface ActionCallback {
  fun onSuccess(action: String)

  fun onFail(action: String)
}
