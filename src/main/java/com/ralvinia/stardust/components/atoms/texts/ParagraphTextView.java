package com.ralvinia.stardust.components.atoms.texts;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A paragraph whose first letter is a drop cap, drawn in its own size and colour. The rest of the
 * text is the copy, drawn in the copy colour.
 */
public class ParagraphTextView extends AppCompatTextView {

    private Integer dropCapTextColor;
    private Float dropCapTextSize;

    public ParagraphTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCopyTextColor() {
        return getCurrentTextColor();
    }

    public void setCopyTextColor(int color) {
        setTextColor(color);
    }

    public int getDropCapTextColor() {
        return dropCapTextColor != null ? dropCapTextColor : getCurrentTextColor();
    }

    public void setDropCapTextColor(int color) {
        dropCapTextColor = color;
        setText(getText().toString());
    }

    public float getDropCapTextSize() {
        return dropCapTextSize != null ? dropCapTextSize : getTextSize();
    }

    public void setDropCapTextSize(float sizePx) {
        dropCapTextSize = sizePx;
        setText(getText().toString());
    }

    /**
     * Until a drop cap colour or size is given, the first letter keeps the copy's.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null || text.length() == 0) {
            super.setText(text, type);
            return;
        }
        SpannableString paragraph = new SpannableString(text);
        if (dropCapTextColor != null) {
            paragraph.setSpan(new ForegroundColorSpan(dropCapTextColor), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (dropCapTextSize != null) {
            paragraph.setSpan(new AbsoluteSizeSpan(Math.round(dropCapTextSize)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        super.setText(paragraph, BufferType.SPANNABLE);
    }
}
