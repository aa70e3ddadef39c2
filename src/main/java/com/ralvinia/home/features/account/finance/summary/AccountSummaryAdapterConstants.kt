/*
 * Holds the amount threshold the account summary adapter compares against, compiled into the
 * AccountSummaryAdapterKt class for Java callers.
 */
@file:JvmName("AccountSummaryAdapterKt")

package com.ralvinia.home.features.account.finance.summary

const val NO_OWING_AMOUNT: Double = 0.0
