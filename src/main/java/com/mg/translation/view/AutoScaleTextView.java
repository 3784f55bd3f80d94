/*
 * A TextView that shrinks its text size so the whole text fits the view. fitText runs when the
 * text changes and when the width changes. It keeps preferredTextSize if the text fits on one line
 * at that size; otherwise it steps down one pixel at a time toward minTextSize. At each step it
 * estimates capacity as characters per line times lines per height, and stops at the first size
 * whose capacity covers the text length. init captures both sizes, and the two setters replace
 * them for later fits.
 */
package com.mg.translation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.mg.base.ScreenUtils;
import com.mg.translation.R;

/**
 * Auto Scale TextView
 */
public class AutoScaleTextView extends androidx.appcompat.widget.AppCompatTextView {

    private static final String TAG = "AutoScaleTextview";

    // Off screen paint for text measuring
    private Paint paint;
    // Various text size values (in pixels)
    private float minTextSize;
    /**
     * The starting and largest size, captured from getTextSize in init. Later setTextSize calls,
     * including those made by fitText, do not change it; use setPreferredTextSize for that.
     */
    private float preferredTextSize;

    /**
     * Sizes are in pixels. Callers pass the view's full width and height; only the width has
     * padding removed below.
     */
    private void fitText(String text, int textWidth, int textHeight) {
        // The width check also covers calls that arrive before layout, such as text set while the
        // super constructor runs before init has created paint.
        if (textWidth <= 0 || text == null || text.length() == 0) {
            return;
        }

        // remove padding
        int targetWidth = textWidth - this.getPaddingLeft() - this.getPaddingRight();
        // text paint object
        paint.set(this.getPaint());
        paint.setTextSize(preferredTextSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Measuring from top rather than ascent uses the font's full extent, giving a slightly
        // taller, stricter line height.
        double realTextHeight = fontMetrics.descent - fontMetrics.top;
        float textWidthF = paint.measureText(text);
        // The first check uses the padded width. The loop below uses the padded width and full height.
        if (textWidthF <= targetWidth && realTextHeight < textHeight) {
            // Fast path: the whole text fits on a single line within the padded width and is
            // shorter than the view height.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, preferredTextSize);
            return;
        }
        // init min max text size values
        float size = 0;

        float min = minTextSize;
        float max = preferredTextSize;
        // shrink by one pixel until the text fits the view area
        int length = text.length();
        // If preferredTextSize is not above minTextSize, the loop is skipped and the preferred
        // size is applied unchanged.
        size = max;
        while (size - min > 0) {
            size -= 1;
            paint.setTextSize(size);
            fontMetrics = paint.getFontMetrics();
            realTextHeight = fontMetrics.descent - fontMetrics.top;
            // Average advance per character. Multi-line capacity is estimated from this average
            // instead of measuring real line breaks.
            float countTextWidth = paint.measureText(text) / length;
            int rowCount = (int) (targetWidth / countTextWidth);
            int column = (int) (textHeight / realTextHeight);
            // rowCount holds characters per line and column holds lines that fit. For example,
            // suppose at 29px each character averages 10px wide and a line is 34px tall. A 200×100
            // area then gives 20 × 2 = 40 ≥ 30 characters, so 29px is kept.
            if (rowCount * column >= length) {
                break;
            }
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        // Only the shrunk path sets vertical centering; the fast path leaves gravity as
        // configured.
        this.setGravity(Gravity.CENTER_VERTICAL);
        return;
    }

    public void init(Context context, AttributeSet attrs, int defStyle) {
        // load attributes
        this.paint = new Paint();
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoScaleTextView, defStyle, 0);
            // Without the attribute, the minimum defaults to 3dp converted to pixels.
            minTextSize = a.getDimension(R.styleable.AutoScaleTextView_minTextSize, ScreenUtils.dp2px(context, 3));
            a.recycle();
        } else {
            minTextSize = ScreenUtils.dp2px(context, 3);
        }
        // Read after the super constructor has applied XML or style text sizes, so it reflects the
        // declared size.
        preferredTextSize = getTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only width changes refit; a change in height alone keeps the current size.
        if (w != oldw) {
            fitText(this.getText().toString(), w, h);
        }
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        // Runs for each text change with the current view size; at width 0 the fit is skipped.
        fitText(text.toString(), this.getWidth(), this.getHeight());
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
    }

    public void setPreferredTextSize(float preferredTextSize) {
        this.preferredTextSize = preferredTextSize;
    }

    public AutoScaleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        // Routes through the three-argument constructor so the theme attribute
        // autoScaleTextViewStyle supplies default attributes.
        this(context, attrs, R.attr.autoScaleTextViewStyle);
    }

    public AutoScaleTextView(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }
}
