/*
 * Wraps a fixed text as a SpannableString whose styling calls chain. A selector (highlightAll,
 * highlightFirst, highlightLast, rangeBetween, setRange, setRanges) replaces the list of target
 * ranges. Each style call then attaches its span to every range in that list and returns the same
 * object. The list starts as the whole text, so style calls made before any selector cover
 * everything. Selectors never remove spans, so earlier styles stay on their old ranges; call the
 * selector first, then the styles meant for it.
 */
package com.lannoro.pi.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.BulletSpan
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

@Suppress("unused")
class CustomSpannableString(private val context: Context, text: CharSequence) : SpannableString(text) {

    val spanFlags:Int=Spanned.SPAN_EXCLUSIVE_EXCLUSIVE

    private var bulletColor: Int = 0

    /**
     * Start-inclusive, end-exclusive character ranges that the next style call targets.
     */
    val ranges = mutableListOf<Pair<Int, Int>>(
        Pair(0, text.length)
    )

    /**
     * Collects every start index of target in src, overlapping ones included, because the search
     * resumes one character after each hit: src "aaaa" with target "aa" gives [0, 1, 2].
     */
    fun indicesOf(src: String, target: String): List<Int> {
        val list = mutableListOf<Int>()
        var i: Int = src.indexOf(target)
        while (i >= 0) {
            list.add(i)
            i = src.indexOf(target, i + 1)
        }
        return list
    }
    fun setColor(@ColorRes colorRes: Int): CustomSpannableString {
        return applySpan(this,ForegroundColorSpan(ContextCompat.getColor(context, colorRes)))
    }

    fun underline(): CustomSpannableString {
        return applySpan(this,UnderlineSpan())
    }
    /**
     * One range per match, e.g. "ab" in "abxab" gives (0,2) and (3,5). With no match the list
     * stays empty and later style calls set nothing.
     */
    fun highlightAll(target: String): CustomSpannableString {
        ranges.clear()
        indicesOf(this.toString(), target).forEach {
            ranges.add(Pair(it, it + target.length))
        }
        return this
    }
    /**
     * A new StyleSpan is made for each range, so no range shares a span object.
     */
    private fun setStyleSpan(target: CustomSpannableString, style: Int): CustomSpannableString{
        target.ranges.forEach {
            target.setSpan(StyleSpan(style), it.first, it.second, target.spanFlags)
        }
        return target
    }
    /**
     * Setting the same span object on a Spannable a second time only moves it. So from the second
     * range on, a CharacterStyle is wrapped into a fresh object, while other span types are passed
     * as the same instance for every range.
     */
    fun applySpan(target: CustomSpannableString, span:Any): CustomSpannableString{
        target.ranges.forEachIndexed { i, it ->
            target.setSpan(if (i > 0 && span is CharacterStyle) CharacterStyle.wrap(span) else span, it.first, it.second, target.spanFlags)
        }
        return target
    }
    /**
     * Skips startText plus one following character and ends before the character in front of the
     * last endText: in "from A to B" with "from" and "B", start is 0+4+1=5 and end is 10-1=9,
     * covering "A to".
     */
    fun rangeBetween(startText: String, endText: String): CustomSpannableString {
        ranges.clear()
        var startIndex = this.toString().indexOf(startText) + startText.length + 1
        var endIndex = this.toString().lastIndexOf(endText) - 1
        ranges.add(Pair(startIndex, endIndex))
        return this
    }
    fun bold(): CustomSpannableString {
        return setStyleSpan(this,Typeface.BOLD)
    }

    fun boldItalic(): CustomSpannableString {
        return setStyleSpan(this,Typeface.BOLD_ITALIC)
    }

    @SuppressLint("ResourceAsColor")
    fun bullet(dp: Int,@ColorRes colorRes:Int?): CustomSpannableString
    {
        // With a null colorRes the bullet takes bulletColor, which nothing in this class changes
        // from 0.
        var theColor=if(colorRes==null)bulletColor else ContextCompat.getColor(context, colorRes)
        return applySpan(this,BulletSpan(dp,theColor))
    }



    fun highlightFirst(target: String): CustomSpannableString {
        ranges.clear()
        var firstIndex = this.toString().indexOf(target)
        if (firstIndex >= 0) ranges.add(Pair(firstIndex, firstIndex + target.length))
        return this
    }

    fun typeface(font: String): CustomSpannableString {
        return applySpan(this,TypefaceSpan(font))
    }

    fun italic(): CustomSpannableString {
        return setStyleSpan(this,Typeface.ITALIC)
    }

    /**
     * Selects only the occurrence found by lastIndexOf; with no match the list stays empty.
     */
    fun highlightLast(target: String): CustomSpannableString {
        ranges.clear()
        var lastIndex = this.toString().lastIndexOf(target)
        if (lastIndex >= 0) ranges.add(Pair(lastIndex, lastIndex + target.length))
        return this
    }

    fun plain(): CustomSpannableString {
        return setStyleSpan(this,Typeface.NORMAL)
    }

    /**
     * ClickableSpan only receives clicks when the TextView uses LinkMovementMethod, which this
     * sets. The transparent highlight colour keeps the pressed range untinted. The span keeps the
     * link colour from super.updateDrawState but drops the underline.
     */
    fun makeClickableInView(textView: TextView, onTextClickListener: () -> Unit): CustomSpannableString {
        val span = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onTextClickListener()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        applySpan(this,span)
        textView.highlightColor=Color.TRANSPARENT
        textView.movementMethod=LinkMovementMethod.getInstance()
        return this
    }
    /**
     * Same span as makeClickableInView, but the TextView is left untouched, so the caller must set
     * LinkMovementMethod for clicks to arrive.
     */
    fun makeClickable( onTextClickListener: () -> Unit): CustomSpannableString {
        val span = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onTextClickListener()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        applySpan(this,span)
        return this
    }

    /**
     * to is inclusive and becomes an exclusive end: setRange(2, 4) covers characters 2, 3 and 4.
     */
    fun setRange(from: Int, to: Int): CustomSpannableString {
        ranges.clear()
        ranges.add(Pair(from, to + 1))
        return this
    }

    /**
     * Pairs are used as given, so their ends are exclusive, unlike setRange.
     */
    fun setRanges(ranges: List<Pair<Int, Int>>): CustomSpannableString {
        this.ranges.clear()
        this.ranges.addAll(ranges)
        return this
    }

    /**
     * The Int is the scale factor, so only whole multiples are possible: 2 draws the ranges at
     * twice the size.
     */
    fun relativeSize(proportion: Int): CustomSpannableString {
        return applySpan(this,RelativeSizeSpan(proportion.toFloat()))
    }

    /**
     * true marks the value as dip, so it is scaled by screen density.
     */
    fun absoluteSize(dp: Int): CustomSpannableString {
        return applySpan(this,AbsoluteSizeSpan(dp,true))
    }
    fun strikethrough(): CustomSpannableString{
        return applySpan(this,StrikethroughSpan())
    }

    fun subscript(): CustomSpannableString{
        return applySpan(this,SubscriptSpan())
    }

    fun superscript(): CustomSpannableString{
        return applySpan(this,SuperscriptSpan())
    }

}
