package com.ralvinia.home.common.media

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The pager that pages through media items; MediaViewPagerAdapter fills it.
 */
class MediaViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs)
