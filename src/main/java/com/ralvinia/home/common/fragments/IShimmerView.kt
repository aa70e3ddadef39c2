/*
 * Lets an implementer show or hide a nullable shimmer layout; a null layout makes both calls do
 * nothing.
 */
package com.ralvinia.home.common.fragments

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout

interface IShimmerView {
    var shimmerFrameLayout: ShimmerFrameLayout?

    fun startShimmer(){
        shimmerFrameLayout?.visibility = View.VISIBLE
        shimmerFrameLayout?.startShimmer()

    }

    /**
     * Stops the animation before hiding it, the reverse of startShimmer.
     */
    fun stopShimmer(){
        shimmerFrameLayout?.stopShimmer()
        shimmerFrameLayout?.visibility = View.GONE
    }
}
