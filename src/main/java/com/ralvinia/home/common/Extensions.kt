/*
 * Small helpers for strings, lists, lists held in LiveData, geocoding and child/service lists. The
 * LiveData helpers change the held list in place and post that same instance. The child helpers
 * group services by fkey to pair each service with the children that use it.
 */
package com.ralvinia.home.common

import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.MutableLiveData
import com.velralin.model.Child
import com.velralin.model.Service
import com.ralvinia.home.model.classes.ServiceChildren
import com.ralvinia.stardust.components.atoms.texts.MultiLineUserInputField
import java.io.IOException
import java.util.Locale

/**
 * Puts a space on each side of the separator, e.g. "a".append("b", "-") gives "a - b".
 */
fun String.append(text: String, separator: String? = null) =
    this.plus(" ${separator} $text")

fun String.getInitials(): String {
    var initials = ""
    if (length > 0)
        // Splitting on single spaces leaves empty pieces where spaces repeat, and the blank filter
        // drops them, so " ann  lee " gives "AL".
        initials = trim().split(" ")
            .filter { it.isNotBlank() }
            .map { it.first() }
            .joinToString("").uppercase(Locale.getDefault())
    return initials
}

fun String.escapeCharacters(): String {
    // Backslashes are doubled before quotes are escaped; in the other order, the backslash added
    // before each quote would itself be doubled.
    return replace("\\", "\\\\", true).replace("\"", "\\\"", true)
}

fun String.unescapeCharacters(): String {
    return replace("\\\\", "\\", true).replace("\\\"", "\"", true)
}

fun Geocoder.getCountryForLocation(location: Location): String? =
    try {
        // Asks for a single result and returns null if no address is found or the lookup throws
        // IOException.
        this.getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()?.countryCode
    } catch (e: IOException) {
        null
    }

fun <T> List<T>.isSingle(): Boolean {
    return size == 1
}

fun <T> List<T>.hasMoreThanOneItem(): Boolean {
    return size > 1
}

fun <T : Any> MutableList<T>.addIfUnique(newItem: T) {
    // Uniqueness is checked with equals against every element of the list.
    if (!this.contains(newItem)) {
        this.add(newItem)
    }
}

fun <T : Any> MutableList<T>.addAllUnique(newItems: List<T>) {
    newItems.forEach {
        addIfUnique(it)
    }
}

fun MultiLineUserInputField.onTextChanged(callback: (String) -> Unit) {
    setTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            callback(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
    })
}

fun List<Child>.containsOtherParentsChildren(children: List<Child>?): Boolean {
    // Returns true when any receiver child's fkey is absent from children; a null children list
    // makes every non-empty receiver true.
    val fKeys = children?.map { it.fkey } ?: emptyList()
    val filteredChildren = this.filter { it.fkey !in fKeys }
    return filteredChildren.isNotEmpty()
}

fun <T : Any> MutableLiveData<MutableList<T>>.addUniqueAndPost(item: T) {
    this.value?.addIfUnique(item)
    // Posts the same mutated instance so observers are notified; if value is null, nothing is
    // added or posted.
    this.value?.let { listItem -> this.postValue(listItem) }
}

fun <T : Any> MutableLiveData<MutableList<T>>.removeAndPost(item: T) {
    this.value?.remove(item)
    this.value?.let { listItem -> this.postValue(listItem) }
}

fun <T> MutableLiveData<MutableList<T>>.clearAndPost() {
    this.value?.clear()
    this.value?.let { listItem -> this.postValue(listItem) }
}

fun List<Child>.getServiceChildrenFromChildrenList(): List<ServiceChildren> {
    val serviceChildrenList = mutableListOf<ServiceChildren>()

    getServiceList().forEach {
        // Keeps the children holding any service with this fkey, in their list order.
        val childList = filter { child ->
            (child.services ?: emptyList()).any { service ->
                service.fkey == it.fkey
            }
        }
        serviceChildrenList.add(ServiceChildren(service = it, children = childList))
    }
    return serviceChildrenList
}

fun List<Child>.getServiceList(): List<Service> {
    val services = mutableListOf<Service>()
    mapNotNull { child -> child.services }.flatten().forEach {
        // Deduplicates by fkey, keeping the first occurrence in child order.
        if (services.none { s -> s.fkey == it.fkey })
            services.add(it)
    }
    return services
}



/**
 * Null services count as zero, so the result is false.
 */
fun Child.hasMultipleServices() = (this.services?.size?: 0) >= 2

fun String.yesNoToBoolean(): Boolean {
    return this.equals("yes", ignoreCase = true)
}
