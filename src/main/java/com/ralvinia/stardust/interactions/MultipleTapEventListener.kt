/*
 * Touch listener that counts finger lifts and calls performClick once numberOfTaps lifts land
 * within a window timed from the first lift. The count and start time persist across events and
 * clear on timeout or success.
 */
package com.ralvinia.stardust.interactions

import android.view.MotionEvent
import android.view.View

class MultipleTapEventListener(private val numberOfTaps: Int, withinSeconds: Int = 3) : View.OnTouchListener {
    private var touchCount = 0
    private var tapStartTime = 0L
    /**
     * The default of 3 seconds gives 3000 ms.
     */
    private val timeCapInMilliseconds = withinSeconds * 1000

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        event?.let {
            if (it.action == MotionEvent.ACTION_UP) {
                val currentTime = System.currentTimeMillis()
                when {
                    // A late lift only clears the state and is not counted, so it does not start a
                    // new series.
                    tapStartTime != 0L && (currentTime - tapStartTime) > timeCapInMilliseconds -> reset()
                    tapStartTime == 0L ->  {
                        tapStartTime = currentTime
                        touchCount += 1
                    }
                    else -> touchCount += 1
                }
                if (touchCount == numberOfTaps) {
                    reset()
                    v?.performClick()
                }
                // Only ACTION_UP is consumed; down and move events return false.
                return true
            }
            return false
        }
        return false
    }

    private fun reset() {
        tapStartTime = 0L
        touchCount = 0
    }
}
