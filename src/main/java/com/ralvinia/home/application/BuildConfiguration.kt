/*
 * Lists the build flavors; toString yields the lowercase flavor name that is compared to pick a
 * network environment.
 */
package com.ralvinia.home.application

/**
 * All possible build configurations
 */
enum class BuildConfiguration(private val flavor: String) {
    Staging("staging"),
    Bravo("bravo"),
    Production("production");

    override fun toString() = flavor
}
