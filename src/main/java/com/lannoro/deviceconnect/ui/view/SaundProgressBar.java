/*
 * Draws a ProgressBar whose bar is pushed down to make room for an indicator drawable that rides
 * along the end of the filled part and carries a text label. The constructor builds a TextPaint
 * and reads text size, color, alignment, style, indicator and offset from XML attributes, and the
 * setters change the same paint and fields later. On each draw, onDraw moves the layers below the
 * indicator, updateProgressBar sizes the progress and pattern layers from the progress/max ratio,
 * and the base class paints the bar. The indicator and its label are then drawn at the end of the
 * fill. onMeasure adds the indicator height so the taller drawing fits.
 */
package com.lannoro.deviceconnect.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.lannoro.deviceconnect.R;

/**
 * A simple progress bar with an indicator
 * and a text label following the indicator
 */
public class SaundProgressBar extends ProgressBar {

    /**
     * Supplies the label drawn on the indicator from the raw progress value; when none is set the
     * label is the rounded percentage.
     */
    public interface Formatter {

        String getText (int progress);
    }

    /**
     * Optional; when null the bar draws like a plain ProgressBar, with no extra height and no
     * label.
     */
    private Drawable m_indicator;
    private TextPaint m_textPaint;
    /**
     * Horizontal shift in pixels subtracted from the indicator position; the value 5 only survives
     * if the TypedArray is null, since the constructor otherwise reads the offset with a default
     * of 0.
     */
    private int m_offset = 5;
    private Formatter m_formatter;

    public SaundProgressBar (Context context) {
        this (context, null);
    }

    public SaundProgressBar (Context context, AttributeSet attrs) {
        this (context, attrs, 0);
    }

    public SaundProgressBar (Context context, AttributeSet attrs, int defStyle) {
        super (context, attrs, defStyle);

        // Defaults applied before the XML attributes, so they hold when an attribute is absent.
        m_textPaint = new TextPaint (TextPaint.ANTI_ALIAS_FLAG);
        m_textPaint.density = getResources ().getDisplayMetrics ().density;
        m_textPaint.setColor (Color.WHITE);
        m_textPaint.setTextAlign (Paint.Align.CENTER);
        m_textPaint.setTextSize (10);
        m_textPaint.setFakeBoldText (true);


        TypedArray a = context.obtainStyledAttributes (attrs, R.styleable.SaundProgressBar, defStyle, 0);
        if (a != null) {
            m_textPaint.setTextSize (a.getDimension (R.styleable.SaundProgressBar_textSize, 10));
            m_textPaint.setColor (a.getColor (R.styleable.SaundProgressBar_textColor, Color.WHITE));

            // Values other than 0, 1 and 2 leave the centered alignment set above.
            int align = a.getInt (R.styleable.SaundProgressBar_textAlign, 1); // 1 - center
            if (align == 0) m_textPaint.setTextAlign (Paint.Align.LEFT);
            else if (align == 1) m_textPaint.setTextAlign (Paint.Align.CENTER);
            else if (align == 2) m_textPaint.setTextAlign (Paint.Align.RIGHT);

            // Values other than 0, 1 and 2 keep the fake-bold default set above; 2 gives a
            // negative skew that slants the text.
            int style = a.getInt (R.styleable.SaundProgressBar_textStyle, 1); // 1 - bold
            if (style == 0) { // plain text
                m_textPaint.setTextSkewX (0);
                m_textPaint.setFakeBoldText (false);
            } else if (style == 1) { // bold text
                m_textPaint.setTextSkewX (0);
                m_textPaint.setFakeBoldText (true);
            } else if (style == 2) { // skew text
                m_textPaint.setTextSkewX (-0.25f);
                m_textPaint.setFakeBoldText (false);
            }

            m_indicator = a.getDrawable (R.styleable.SaundProgressBar_progressIndicator);
            // Bounds start at the intrinsic size; getIndicatorWidth and getIndicatorHeight read
            // these bounds, not the intrinsic size.
            if (m_indicator != null) m_indicator.setBounds (0, 0, m_indicator.getIntrinsicWidth (), m_indicator.getIntrinsicHeight ());
            m_offset = (int) a.getDimension (R.styleable.SaundProgressBar_offset, 0);
            // recycle hands the TypedArray back, so it must come after the last read.
            a.recycle ();
        }

    }

    /**
     * Zero without an indicator, so layout and drawing fall back to the plain bar.
     */
    private int getIndicatorHeight () {
        if (m_indicator == null) return 0;

        final Rect bounds = m_indicator.copyBounds ();
        return bounds.height ();
    }

    /**
     * Same rule as the height; a drawable passed to setProgressIndicator is measured by whatever
     * bounds it already has.
     */
    private int getIndicatorWidth () {
        if (m_indicator == null) return 0;

        final Rect bounds = m_indicator.copyBounds ();
        return bounds.width ();
    }

    /**
     * Fraction of the bar that is filled, e.g. progress 30 of max 120 gives 0.25; a max of zero or
     * less yields 0, so there is no division by zero.
     */
    private float getScale (int progress) {
        return getMax () > 0 ? (float) progress / (float) getMax () : 0;
    }

    /**
     * Only a LayerDrawable is resized here; any other progress drawable is left to the base class.
     */
    private void updateProgressBar () {

        Drawable pd = getProgressDrawable ();
        if (pd != null && pd instanceof LayerDrawable) {

            final LayerDrawable ld = (LayerDrawable) pd;
            final float scale = getScale (getProgress ());
            final Drawable d = ld.findDrawableByLayerId (R.id.progress);
            // Full width of the layered drawable; the progress layer's right edge becomes left +
            // w*scale rounded, e.g. w 200 and scale 0.25 give a 50-pixel fill.
            final int w = ld.getBounds ().right - ld.getBounds ().left;
            if (d != null) {
                Rect bounds = d.getBounds ();
                bounds.right = bounds.left + (int) (w * scale + 0.5f);
                d.setBounds (bounds);
            }
            final Drawable p = ld.findDrawableByLayerId (R.id.pattern);
            if (p != null) {
                if (d != null) {
                    // the pattern layer sits one pixel inside the progress layer
                    final Rect bounds = d.copyBounds ();
                    final int start = bounds.left;
                    final int end = bounds.right;
                    // Insets one pixel on each side when there is room, e.g. progress bounds 0..50
                    // give pattern bounds 1..49, while an empty 0..0 stays 0..0.
                    bounds.left += start + 1 <= end ? 1 : 0;
                    bounds.right -= end > 0 ? 1 : 0;
                    p.setBounds (bounds);
                } else {
                    // Without a progress layer, the pattern layer is scaled in the same way as the
                    // progress layer above.
                    Rect bounds = p.getBounds ();
                    bounds.right = bounds.left + (int) (w * scale + 0.5f);
                    p.setBounds (bounds);
                }
            }

        }
    }

    @Override
    protected synchronized void onDraw (Canvas canvas) {

        Drawable pd = getProgressDrawable ();
        if (m_indicator != null) {
            if (pd != null && pd instanceof LayerDrawable) {

                final LayerDrawable ld = (LayerDrawable) pd;

                // Edits each layer's bounds in place, setting its top edge to the indicator height
                // so the space above stays free for the indicator.
                for (int i = 0; i < ld.getNumberOfLayers (); i++) {
                    ld.getDrawable (i).getBounds ().top = getIndicatorHeight ();
                    ld.getDrawable (i).getBounds ().bottom = ld.getDrawable (i).getBounds ().height () + getIndicatorHeight ();
                }

            } else if (pd != null) {

                pd.getBounds ().top = m_indicator.getIntrinsicHeight ();
                pd.getBounds ().bottom = pd.getBounds ().height () + getIndicatorHeight ();
            }
        }

        // Layer sizes must be set before super.onDraw paints them, or the fill would not match the
        // current progress.
        updateProgressBar ();
        super.onDraw (canvas);

        if (m_indicator != null) {
            canvas.save ();

            int leftCoord = 0;
            if (pd != null && pd instanceof LayerDrawable) {
                Drawable prg = ((LayerDrawable) pd).findDrawableByLayerId (R.id.progress);
                if (prg != null) {
                    final Rect bounds = prg.getBounds ();
                    leftCoord = bounds.right;
                }
            } else if (pd != null) {
                final Rect bounds = pd.getBounds ();
                leftCoord = bounds.right;
            }
            // Centers the indicator on the end of the fill, e.g. right edge 50, indicator width
            // 40, offset 0 and left padding 8 shift the canvas by 50 - 20 - 0 + 8 = 38.
            canvas.translate (leftCoord - getIndicatorWidth () / 2 - m_offset + getPaddingLeft (), 0);
            m_indicator.draw (canvas);
            // Rounded percent of max, e.g. scale 0.256 gives 26.
            final int percentage = Math.round (getScale (getProgress ()) * 100f);
            // Draw the percentage value

            final String text = m_formatter != null ? m_formatter.getText (getProgress ()) : percentage + "%";
            // The label sits at the indicator's horizontal middle with its baseline one pixel
            // below the vertical middle; with centered alignment the text is centered on the
            // indicator.
            canvas.drawText (text, getIndicatorWidth () / 2, getIndicatorHeight () / 2 + 1, m_textPaint);
            // Puts the canvas back to its state before the translate, so drawing after this point
            // is not shifted.
            canvas.restore ();

        }

    }

    /**
     * Adds the indicator height to the base measurement so the indicator above the bar is not
     * clipped.
     */
    @Override
    protected synchronized void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure (widthMeasureSpec, heightMeasureSpec);
        if (m_indicator != null) {
            setMeasuredDimension (getMeasuredWidth (), getMeasuredHeight () + getIndicatorHeight ());
        }
    }

    public void setOffset (int offset) {
        m_offset = offset;
    }

    /**
     * Replaces the paint entirely; later text setters change this new object.
     */
    public void setPaint (TextPaint paint) {
        m_textPaint = paint;
    }

    /**
     * Invalidating triggers onDraw, which repositions the indicator and label for the new value.
     */
    @Override
    public synchronized void setProgress (int progress) {
        super.setProgress (progress);
        invalidate ();
    }

    /**
     * No bounds are set here, and neither this nor the text setters invalidate, so their changes
     * appear on the next redraw.
     */
    public void setProgressIndicator (Drawable progressIndicator) {
        m_indicator = progressIndicator;
    }

    public void setTextAlign (Paint.Align align) {
        m_textPaint.setTextAlign (align);
    }

    public void setTextBold (boolean flag) {
        m_textPaint.setFakeBoldText (flag);
    }

    public void setTextColor (int color) {
        m_textPaint.setColor (color);
    }

    public void setTextFormatter (Formatter formatter) {
        m_formatter = formatter;
    }

    public void setTextSize (float size) {
        m_textPaint.setTextSize (size);
    }

}
