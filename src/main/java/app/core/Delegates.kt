package app.core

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
