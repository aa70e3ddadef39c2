/*
 * Inflates its layout into itself and wires two buttons. Submit trims the field's text, passes it
 * to the registered listener and clears the field. Back asks the hosting Activity to go back.
 * Focus listeners are passed to the input field instead of being kept on the bar.
 */
package com.ralvinia.stardust.components.molecules;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ralvinia.stardust.R;

/**
 * A bar for writing and sending a short text, such as a comment. Focus listeners set on the bar
 * follow its input field.
 */
public class UserInputBarView extends LinearLayout {

    private final EditText inputField;
    private final Button submitButton;
    private final View backButton;
    private InputSubmitListener inputSubmitListener;

    public UserInputBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // The layout is attached to this bar, so the findViewById calls below look it up among its
        // children; the final fields must be assigned here.
        inflate(context, R.layout.stardust_user_input_bar_view, this);
        inputField = findViewById(R.id.txtInputBarText);
        submitButton = findViewById(R.id.btnInputBarSubmit);
        backButton = findViewById(R.id.btnInputBarBack);
        submitButton.setOnClickListener(v -> submit());
        backButton.setOnClickListener(v -> {
            // When the view is built with a wrapping context that is not an Activity, such as a
            // theme wrapper, tapping back does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
    }

    public String getSubmitButtonText() {
        return submitButton.getText().toString();
    }

    public void setSubmitButtonText(String text) {
        submitButton.setText(text);
    }

    public boolean getShowBackButton() {
        return backButton.getVisibility() == VISIBLE;
    }

    public void setShowBackButton(boolean showBackButton) {
        // GONE also frees the button's space, so the field can widen into it.
        backButton.setVisibility(showBackButton ? VISIBLE : GONE);
    }

    public void setInputSubmitListener(InputSubmitListener listener) {
        inputSubmitListener = listener;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        // The bar itself never receives focus listeners this way; only changes to the field's
        // focus reach them.
        inputField.setOnFocusChangeListener(listener);
    }

    /**
     * Hands the entered text on, or null when nothing but spaces was entered, and empties the field.
     */
    private void submit() {
        // "  hi " is sent as "hi", and "   " trims to an empty string.
        String text = inputField.getText().toString().trim();
        if (inputSubmitListener != null) {
            inputSubmitListener.onInputSubmit(text.isEmpty() ? null : text);
        }
        // The field is cleared even when no listener is set or the text was blank.
        inputField.setText("");
    }

    public interface InputSubmitListener {
        void onInputSubmit(String text);
    }
}
