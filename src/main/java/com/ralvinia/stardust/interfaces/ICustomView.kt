/*
 * Empty marker interface; it declares no members at all.
 */
package com.ralvinia.stardust.interfaces

interface ICustomView
