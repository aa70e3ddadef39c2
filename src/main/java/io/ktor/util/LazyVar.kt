package io.ktor.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that computes its value lazily from [initializer] until a value is explicitly set.
 */
private class LazyVar<T>(initializer: () -> T) : ReadWriteProperty<Any?, T> {

    /**
     * Initializer never runs if a value is set before the first read.
     */
    private val initializerValue by lazy(initializer)
    private var overriddenValue: T? = null
    /**
     * Separate flag because T may be nullable, so a null that was set still wins.
     */
    private var hasOverriddenValue: Boolean = false

    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        if (hasOverriddenValue) overriddenValue as T else initializerValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        overriddenValue = value
        hasOverriddenValue = true
    }
}

fun <T> lazyVar(initializer: () -> T): ReadWriteProperty<Any?, T> = LazyVar(initializer)
