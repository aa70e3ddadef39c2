/*
 * Custom toolbar that shows its title in a separate TextLabel next to a Toolbar and an
 * account-switcher image. Construction inflates the layout, reads the title and an optional
 * navigation icon from attributes, and clears the Toolbar's own title. The icon is held until
 * attachToActivity installs the Toolbar as the activity's support action bar. attachToFragment
 * routes to that method only when the fragment currently has an AppCompatActivity.
 */
package com.ralvinia.stardust.components.molecules.headers

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.ralvinia.stardust.R
import com.ralvinia.stardust.components.atoms.texts.TextLabel

class LargeTitleToolbar : RelativeLayout {
    var tbToolbar: Toolbar? = null
    private var tvToolbarTitle: TextLabel? = null
    lateinit var ivAccountSwitcher: ImageView
    /**
     * Kept from attributes because it is applied only in attachToActivity, after the Toolbar
     * becomes the support action bar.
     */
    private var navigationIconDrawable: Drawable? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup(attrs)
    }

    private fun setup(attrs: AttributeSet) {
        val root = inflate(context, R.layout.molecule_large_title_toolbar, this)
        tbToolbar = root.findViewById<Toolbar>(R.id.tbToolbar)
        tvToolbarTitle = root.findViewById<TextLabel>(R.id.tvTitle)
        ivAccountSwitcher = root.findViewById(R.id.ivProfileSwitcher)
        setAttributes(attrs)
        setupView()
    }

    private fun setAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LargeTitleToolbar)
        if (typedArray.hasValue(R.styleable.LargeTitleToolbar_largeToolbarTitle)) {
            tvToolbarTitle?.text = typedArray.getString(R.styleable.LargeTitleToolbar_largeToolbarTitle)
        }
        if (typedArray.hasValue(R.styleable.LargeTitleToolbar_largeToolbarNavigationIcon)) {
            navigationIconDrawable = typedArray.getDrawable(R.styleable.LargeTitleToolbar_largeToolbarNavigationIcon)
        }
        typedArray.recycle()
    }

    private fun setupView() {
        // Empties the Toolbar's built-in title, leaving the visible title to tvToolbarTitle.
        tbToolbar?.title = ""
    }

    fun attachToFragment(fragment: Fragment) {
        // This is null when the fragment is detached, and a null or non-AppCompat activity makes
        // the call do nothing.
        val activity = fragment.activity
        if (activity is AppCompatActivity) {
            attachToActivity(activity)
        }
    }

    fun attachToActivity(activity: AppCompatActivity) {
        tbToolbar?.let { toolbar ->
            activity.setSupportActionBar(toolbar)
            activity.supportActionBar?.setDisplayShowHomeEnabled(true)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // Set after enabling home-as-up, which installs the default up arrow; without a
            // custom drawable the default up arrow is kept.
            navigationIconDrawable?.let { toolbar.setNavigationIcon(it) }
            // The navigation icon acts as back by delegating to the activity's onBackPressed.
            toolbar.setNavigationOnClickListener {
                activity.onBackPressed()
            }
        }
    }

    fun setTitle(title: String) {
        tvToolbarTitle?.text = title
    }
}
