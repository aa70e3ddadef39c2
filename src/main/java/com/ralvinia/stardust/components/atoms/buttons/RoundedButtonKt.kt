/*
 * Holds the delimiter that RoundedButton uses to split text into words and join it back when
 * capitalizing.
 */
@file:JvmName("RoundedButtonKt")

package com.ralvinia.stardust.components.atoms.buttons

const val SPACE_DELIMITER = " "
