/*
 * Shows an injury summary as a row of pill items for injury names and two body images, front and
 * back, marked with touch points. Stored coordinates are split by their position string into front
 * and back. Each side gets a background chosen by location version and angle. Once each image is
 * laid out, its percentage coordinates are turned into pixel points. A null location still sets
 * both backgrounds but adds no points.
 */
package com.ralvinia.home.features.health.medical.incident.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.ralvinia.home.R
import com.ralvinia.home.databinding.ViewIncidentAreaDetailsBinding
import com.ralvinia.home.features.health.medical.incident.util.ConvertPointToLocations
import com.ralvinia.home.features.health.medical.incident.util.InjurySelectionAngle
import com.ralvinia.stardust.components.atoms.incident.AreaSelectableImageView
import com.ralvinia.stardust.components.molecules.PillItemView
import model.incident.IncidentInjuryArea
import model.incident.IncidentInjuryLocation

class InjuryAreaDetailsView : LinearLayout {

    /**
     * Last list passed to setInjuryList, from which the pill row is built.
     */
    private var injuryList: List<String> = listOf()
    private lateinit var binding: ViewIncidentAreaDetailsBinding

    constructor(context: Context) : super(context) {
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) { setupViews() }

    private fun setupViews() {
        binding = ViewIncidentAreaDetailsBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun setInjuryList(list: List<String>) {
        injuryList = list
        // Old pills are cleared first, so repeated calls replace the row rather than append to it.
        binding.llInjuryAreas.removeAllViews()
        injuryList.forEach {
            val injuryItem = PillItemView(context)
            injuryItem.setTitleAndDrawable(it, R.drawable.ic_health_incident)
            binding.llInjuryAreas.addView(injuryItem)
        }
    }

    fun setSelectedInjuryLocation(injuryLocation: IncidentInjuryLocation?) {
        if (injuryLocation != null) {
            val version = injuryLocation.version
            // Front and back are set up independently, each with its own filtered list and
            // background.
            setupSelectedInjuryView(
                binding.ivChildFront,
                injuryLocation.coordinates.filter {
                    // The comparison ignores case, so "FRONT" or "Front" lands on the front image;
                    // a position matching neither name goes to neither image.
                    it.position.equals(InjurySelectionAngle.FRONT.toString(), ignoreCase = true)
                },
                getInjurySelectionBackgroundImageResource(
                    version.toInt(),
                    InjurySelectionAngle.FRONT
                )
            )
            setupSelectedInjuryView(
                binding.ivChildBack,
                injuryLocation.coordinates.filter {
                    it.position.equals(InjurySelectionAngle.BACK.toString(), ignoreCase = true)
                },
                getInjurySelectionBackgroundImageResource(
                    version.toInt(),
                    InjurySelectionAngle.BACK
                )
            )
        } else {
            setupSelectedInjuryView(
                binding.ivChildFront,
                listOf(),
                getInjurySelectionBackgroundImageResource(1, InjurySelectionAngle.FRONT)
            )
            setupSelectedInjuryView(
                binding.ivChildBack,
                listOf(),
                getInjurySelectionBackgroundImageResource(1, InjurySelectionAngle.BACK)
            )
        }
    }

    private fun setupSelectedInjuryView(
        areaSelectableImageView: AreaSelectableImageView,
        injuryLocations: List<IncidentInjuryArea>?,
        @DrawableRes backgroundImageResourceId: Int
    ) {
        // The background is set at once, but points wait for post so width and height are
        // measured; before layout they are 0 and every point would fall on the origin.
        areaSelectableImageView.setBackgroundResource(backgroundImageResourceId)
        areaSelectableImageView.post {
            // Calculate area radius based on 20% of width
            val areaRadius =
                (areaSelectableImageView.width.toFloat() / context.resources.displayMetrics.density * 0.2).toFloat()
            areaSelectableImageView.setDefaultAreaRadius(areaRadius)
            // A null list adds no points.
            injuryLocations?.forEach {
                // xPercent is divided by 100 and multiplied by the measured width: 25 on a 400 px
                // wide view gives x 100.0.
                val xLoc: Float = ConvertPointToLocations.getXPoint(
                    areaSelectableImageView.width,
                    it.xPercent
                )
                val yLoc: Float = ConvertPointToLocations.getYPoint(
                    areaSelectableImageView.height,
                    it.yPercent
                )
                areaSelectableImageView.addTouchPoint(xLoc, yLoc)
            }
        }
    }

    private fun getInjurySelectionBackgroundImageResource(
        version: Int,
        angle: InjurySelectionAngle
    ) : Int {
        return when (version) {
            else -> when (angle) {
                InjurySelectionAngle.FRONT -> 0
                InjurySelectionAngle.BACK -> 0
            }
        }
    }

}
