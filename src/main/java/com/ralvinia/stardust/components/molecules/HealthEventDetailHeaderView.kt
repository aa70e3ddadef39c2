package com.ralvinia.stardust.components.molecules

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.ralvinia.stardust.R

/**
 * This custom view works as the header for the Health Event Detail.
 * The Header of the detail Event has two parts: two colored panes.
 * An icon dedicated for the event in the middle of the screen, placed
 * inside a container whose size can be set through attributes. The panes
 * dimensions are also flexible
 **/
class HealthEventDetailHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    //Icon Image .
    lateinit var ivEventIcon: AppCompatImageView
    //Background Icon container
    lateinit var clBackLayout: ConstraintLayout
    //Top panel
    lateinit var llTopLayout: LinearLayout
    //Bottom panel
    lateinit var llBottomLayout: LinearLayout
    lateinit var avLoading: LottieAnimationView


    /**
     * setup the layout of the view, inflating the molecule_health_event_details and
     * the parameters assigned to the attributeSet
     *
     * @param attrs the AttributeSet
     *
     */
    private fun setup(attrs: AttributeSet) {
        // inflate attaches the layout to this view and returns it, so the lookups below search
        // this header's children.
        val view = View.inflate(context, R.layout.molecule_health_event_details, this)
        ivEventIcon = view.findViewById(R.id.ivHealthDetailsHeaderIcon)
        llTopLayout = view.findViewById(R.id.llTop)
        llBottomLayout = view.findViewById(R.id.llBottom)
        avLoading = view.findViewById(R.id.avLoading)
        clBackLayout = view.findViewById(R.id.clBackLayout)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.HealthEventDetailHeaderView)

        // Each attribute is applied only when set in XML; otherwise the inflated layout's value
        // stays, so the transparent color fallbacks below are not reached.
        if(attributes.hasValue(R.styleable.HealthEventDetailHeaderView_healthEventDetailHeaderIcon)) {
            val drawable = attributes.getDrawable(R.styleable.HealthEventDetailHeaderView_healthEventDetailHeaderIcon)
            ivEventIcon.setImageDrawable(drawable)
        }
        if(attributes.hasValue(R.styleable.HealthEventDetailHeaderView_healthEventDetailHeaderTopLayoutColor)) {
            llTopLayout.setBackgroundColor(attributes.getColor(R.styleable.HealthEventDetailHeaderView_healthEventDetailHeaderTopLayoutColor,ContextCompat.getColor(context,R.color.transparent)))
        }
        if(attributes.hasValue(R.styleable.HealthEventDetailHeaderView_healthEventDetailHeaderBottomLayoutColor)) {
            llBottomLayout.setBackgroundColor(attributes.getColor(R.styleable.HealthEventDetailHeaderView_healthEventDetailHeaderBottomLayoutColor,ContextCompat.getColor(context,R.color.transparent)))
        }
        // Sizes are all or nothing: if any of these four attributes is missing, none is applied
        // and every size keeps its layout value.
        if(attributes.hasValue(R.styleable.HealthEventDetailHeaderView_healthEventDetailHeaderCircleSize) &&
            attributes.hasValue(R.styleable.HealthEventDetailHeaderView_healthEventDetailHeaderIconSize) &&
            attributes.hasValue(R.styleable.HealthEventDetailHeaderView_healthEventDetailHeaderTopViewHeight) &&
            attributes.hasValue(R.styleable.HealthEventDetailHeaderView_healthEventDetailHeaderBottomViewHeight)) {
            // Width and height both come from the circle size, so the container stays square, as
            // does the icon below. The fields are changed in place, which takes effect because
            // this runs before the first layout pass.
            clBackLayout.layoutParams.width = attributes.getLayoutDimension(R.styleable.HealthEventDetailHeaderView_healthEventDetailHeaderCircleSize,context.resources.getDimension(R.dimen.health_event_header_icon_container).toInt())
            clBackLayout.layoutParams.height = attributes.getLayoutDimension(R.styleable.HealthEventDetailHeaderView_healthEventDetailHeaderCircleSize,context.resources.getDimension(R.dimen.health_event_header_icon_container).toInt())
            ivEventIcon.layoutParams.width = attributes.getLayoutDimension(R.styleable.HealthEventDetailHeaderView_healthEventDetailHeaderIconSize,context.resources.getDimension(R.dimen.health_event_header_icon).toInt())
            ivEventIcon.layoutParams.height = attributes.getLayoutDimension(R.styleable.HealthEventDetailHeaderView_healthEventDetailHeaderIconSize,context.resources.getDimension(R.dimen.health_event_header_icon).toInt())
            llTopLayout.layoutParams.height = attributes.getLayoutDimension(R.styleable.HealthEventDetailHeaderView_healthEventDetailHeaderTopViewHeight,context.resources.getDimension(R.dimen.health_header_view_panel_height).toInt())
            llBottomLayout.layoutParams.height = attributes.getLayoutDimension(R.styleable.HealthEventDetailHeaderView_healthEventDetailHeaderBottomViewHeight,context.resources.getDimension(R.dimen.health_header_view_panel_height).toInt())
        }

        // No attribute may be read after the TypedArray is recycled.
        attributes.recycle()
    }

    /**
     * attrs is non-null, so this view is only built with an AttributeSet, as when inflated from
     * XML. Every lateinit view is assigned here before any public method can run.
     */
    init {
        setup(attrs)
    }

    /**
     * Change the background of the icon container.
     *
     * @param drawable the drawable asset
     */
    fun setHeaderImageBackground(drawable: Drawable) {
        // Only the icon container changes; the two panes keep their colors.
        clBackLayout.background = drawable
    }
}
