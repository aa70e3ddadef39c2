/*
 * Declares hooks for registering data observers and later removing them.
 */
package com.ralvinia.home.common.observers

interface IDataObserver {
    fun addDataObservers()
    fun removeDataObservers()
}
