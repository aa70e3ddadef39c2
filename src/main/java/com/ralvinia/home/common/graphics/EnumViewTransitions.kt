/*
 * Holds one named view transition.
 */
package com.ralvinia.home.common.graphics

enum class EnumViewTransitions {
    LearningTimelineHeroImage
}
