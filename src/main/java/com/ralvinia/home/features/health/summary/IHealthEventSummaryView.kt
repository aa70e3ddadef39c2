/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package com.ralvinia.home.features.health.summary

interface IHealthEventSummaryView
