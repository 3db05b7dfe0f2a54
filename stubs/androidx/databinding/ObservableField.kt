// Stand-in for androidx data binding's ObservableField (not served here): the page state's fields.
package androidx.databinding

class ObservableField<T>(private var value: T? = null) {
    fun get(): T? = value

    /**
     * Only stores the value, while androidx's ObservableField also notifies its registered change
     * callbacks when the value changes.
     */
    fun set(value: T?) {
        this.value = value
    }
}
