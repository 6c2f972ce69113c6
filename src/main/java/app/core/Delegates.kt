package app.core

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Factory for delegates. */
object Delegates {
  /**
   * Returns a property delegate for a read/write property with a non-`null` value that is initialized not during
   * object construction time but at a later time.
   */
  fun <T> notNull(): ReadWriteProperty<Any?, T> = NotNullVar()

  /**
   * Returns a property delegate for read/write property that calls a specified callback function when changed.
   * @param initialValue the initial value of the property.
   * @param onChange the callback which is called after the change of the property is made.
   */
  public inline fun <T> observable(initialValue: T, crossinline onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Unit):
      ReadWriteProperty<Any?, T> =
      object : ObservableProperty<T>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) = onChange(property, oldValue, newValue)
      }

  /**
   * Returns a property delegate for read/write property that calls a specified callback function when changed,
   * allowing the callback to veto the modification.
   * @param initialValue the initial value of the property.
   * @param onChange the callback which is called before a change to the property value is attempted.
   */
  public inline fun <T> vetoable(initialValue: T, crossinline onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Boolean):
      ReadWriteProperty<Any?, T> =
      object : ObservableProperty<T>(initialValue) {
        override fun shouldChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean = onChange(property, oldValue, newValue)
      }
}

private class NotNullVar<T> : ReadWriteProperty<Any?, T> {
  private var value: T? = null

  override fun getValue(thisRef: Any?, property: KProperty<*>): T = value ?: error("${property.name} is not set")

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
    this.value = value
  }
}

/** Holds a value that [shouldChange] may veto; [afterChange] follows each change. */
abstract class ObservableProperty<T>(private var value: T) : ReadWriteProperty<Any?, T> {
  protected open fun shouldChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean = true

  protected open fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {}

  override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
    val oldValue = this.value
    if (shouldChange(property, oldValue, value)) {
      this.value = value
      afterChange(property, oldValue, value)
    }
  }
}
