/*
 * Builds a themed message bubble with a title, a message, an icon and an action text, and sends
 * taps to a single listener. setup first picks a style from the attributes and inflates the layout
 * through a theme wrapper. It then applies the remaining attributes through the public setters.
 * The action text and, when allowed, the whole bubble both call performAction, which reaches the
 * listener only while the action is enabled.
 */
package com.ralvinia.stardust.components.molecules

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvinia.stardust.R
import com.ralvinia.stardust.utilities.setVisibility

class InfoMessageBubble @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null until setOnActionListener is called, and taps do nothing until then.
     */
    private var alertActionListener: OnActionListener? = null
    private lateinit var bubbleRoot: ConstraintLayout
    private lateinit var titleText: AppCompatTextView
    private lateinit var messageText: AppCompatTextView
    private lateinit var alertAction: AppCompatTextView
    private lateinit var iconImage: AppCompatImageView
    /**
     * Gate that performAction checks for both tap sources. It defaults to true.
     */
    private var isActionEnabled = true
    /**
     * Lets a tap anywhere on the bubble trigger the action. It defaults to false, so only the
     * action text reacts.
     */
    private var isBubbleActionEnabled = false

    init {
        setup(context, attrs)
    }


    private fun setup(context: Context, attributeSet: AttributeSet?) {
        val styledXml = context.obtainStyledAttributes(attributeSet, R.styleable.InfoMessageBubble)
        // The style is read before inflation because the theme wrapper must exist when the layout
        // is inflated. Without the attribute, OrangeBubbleStyle is used.
        val style = styledXml.getResourceId(R.styleable.InfoMessageBubble_bubbleStyle, R.style.OrangeBubbleStyle)
        styledXml.recycle()
        // Inflating with the wrapped context makes the layout's themed attributes resolve against
        // the chosen bubble style.
        val contextThemeWrapper = ContextThemeWrapper(context, style)
        val view = View.inflate(contextThemeWrapper, R.layout.molecule_info_message_bubble, this)
        bubbleRoot = view.findViewById(R.id.clInfoBubble)
        iconImage = view.findViewById(R.id.ivAlertBannerIcon)
        titleText = view.findViewById(R.id.tvAlertBannerTitle)
        messageText = view.findViewById(R.id.tvAlertBannerMessage)
        alertAction = view.findViewById(R.id.btnAlertAction)

        alertAction.setOnClickListener {
            performAction()
        }

        // View.inflate with a root returns that root, so this listener covers the whole bubble and
        // not only an inner view.
        view.setOnClickListener {
            if (isBubbleActionEnabled) {
                performAction()
            }
        }

        // With no attributes, the flags keep their field defaults, and the texts, icon and
        // background stay as the layout defines them.
        if (attributeSet != null) {
            val attr = context.obtainStyledAttributes(attributeSet, R.styleable.InfoMessageBubble)
            val title = attr.getString(R.styleable.InfoMessageBubble_titleText)
            title?.let { setTitle(it) }
            val bubbleMessage = attr.getString(R.styleable.InfoMessageBubble_messageText)
            bubbleMessage?.let { setMessage(it) }
            val action = attr.getString(R.styleable.InfoMessageBubble_actionText)
            action?.let { setActionText(it) }
            val drawable = attr.getDrawable(R.styleable.InfoMessageBubble_bubbleDrawable)
            drawable?.let { bubbleRoot.background = it }
            val icon = attr.getDrawable(R.styleable.InfoMessageBubble_icon)
            icon?.let { setIcon(it) }
            // For example, enableAction false with enableBubbleAction true leaves the bubble
            // tappable, but performAction ignores every tap.
            val isBubbleActionEnable = attr.getBoolean(R.styleable.InfoMessageBubble_enableAction, true)
            setEnableAction(isBubbleActionEnable)
            val isBubbleTapEnable = attr.getBoolean(R.styleable.InfoMessageBubble_enableBubbleAction, false)
            setEnableBubbleAction(isBubbleTapEnable)
            val enabledTextAction = attr.getBoolean(R.styleable.InfoMessageBubble_enableTextAction, true)
            setEnabledTextAction(enabledTextAction)
            val hasIcon = attr.getBoolean(R.styleable.InfoMessageBubble_showIcon, true)
            iconImage.setVisibility(hasIcon)
            attr.recycle()
        }
    }

    public fun setTitle(@StringRes titleResId: Int) {
        titleText.setText(titleResId)
    }

    public fun setTitle(title: String) {
        titleText.setText(title)
    }

    public fun setMessage(message: String) {
        messageText.setText(message)
    }

    public fun setMessage(@StringRes messageResId: Int) {
        messageText.setText(messageResId)
    }

    public fun setIcon(@DrawableRes iconRes: Int) {
        iconImage.setImageResource(iconRes)
    }

    public fun setIcon(icon: Drawable) {
        iconImage.setImageDrawable(icon)
    }

    public fun setEnableBubbleAction(allowed: Boolean) {
        isBubbleActionEnabled = allowed
    }

    /**
     * Only changes whether the action text is shown. Its click handling is still governed by
     * setEnableAction.
     */
    public fun setEnabledTextAction(isEnabled: Boolean) {
        alertAction.setVisibility(isEnabled)
    }

    public fun setEnableAction(isEnabled: Boolean) {
        isActionEnabled = isEnabled
    }

    public fun setActionText(@StringRes resid: Int) {
        alertAction.setText(resid)
    }

    public fun setActionText(text: String) {
        alertAction.text = text
    }

    /**
     * Called from both the action text and the bubble tap. It does nothing when the action is
     * disabled or no listener is set.
     */
    private fun performAction() {
        if (isActionEnabled) {
            alertActionListener?.onActionClicked()
        }
    }

    public fun setOnActionListener(listener: OnActionListener) {
        alertActionListener = listener
    }

    /**
     * Takes a raw View visibility constant, unlike setEnabledTextAction, which passes a boolean to
     * the setVisibility extension.
     */
    public fun setActionVisibility(visibility: Int) {
        alertAction.visibility = visibility
    }

    public interface OnActionListener {
        public fun onActionClicked()
    }
}
