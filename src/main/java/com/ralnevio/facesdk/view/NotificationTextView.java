/*
 * Reads one boolean attribute at construction and shows hint text with a fade. setHintText ignores
 * a repeat of the current text. Null or empty text hides the view at once. Any other text fades
 * alpha to 1 over 250 ms and hands the text to a runnable at the end of the fade.
 */
package com.ralnevio.facesdk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.dispatch.DispatchRunnable;

import app.liveness.Styleables;

public final class NotificationTextView extends AppCompatTextView {
    public String hintText = "";

    public static final int DEFAULT_VALUE = 0;

    public NotificationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // DEFAULT_VALUE serves both as attribute index 0 and as 0 for defStyleAttr and
        // defStyleRes, meaning no default style.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, Styleables.notificationTextAttrs, DEFAULT_VALUE, DEFAULT_VALUE);

        try {
            setShowBlinkingAnimation(typedArray.getBoolean(DEFAULT_VALUE, false));
        } finally {
            typedArray.recycle();
        }

    }

    public void setShowBlinkingAnimation(boolean show) {
    }

    public void setHintText(String text) {
        // hintText starts as "", so a first call with "" returns early without hiding the view.
        if (hintText != null && hintText.equals(text)) {
            return;
        }
        hintText = text;
        if (text == null || text.isEmpty()) {
            setAlpha(0);
            setVisibility(GONE);
        } else {
            // The fade starts from the current alpha, which is 0 after a previous hide.
            animate().withEndAction(new DispatchRunnable(28, this, text)).alpha(1).setDuration(250L).start();
        }
    }
}
