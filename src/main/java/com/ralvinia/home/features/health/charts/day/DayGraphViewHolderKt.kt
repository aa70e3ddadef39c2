/*
 * Shared y value at which each sleep/awake line is drawn.
 */
package com.ralvinia.home.features.health.charts.day

const val DEFAULT_DAYGRAPH_AXIS_Y = 0
