package com.lannoro.pi.widget

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * The agreement line of the sign-in screens: a sentence in which the user-agreement text and the
 * privacy-policy text are links. Tapping the first calls onLinkClick(1, view), the second
 * onLinkClick(2, view).
 */
class AgreementDialog(
    private val context: Context,
    private val onLinkClick: (Int, View) -> Unit
) {
    private var fullText: String = ""
    private val links = ArrayList<String>()
    private var linkColor: Int? = null
    private var underline = false

    /**
     * fullText must contain each link text; a link text it does not contain is not linked.
     */
    fun setContent(fullText: String, vararg linkTexts: String) {
        this.fullText = fullText
        links.clear()
        links.addAll(linkTexts)
    }

    fun setAgreementText(fullText: String, vararg linkTexts: String) = setContent(fullText, *linkTexts)

    fun setLinkText(fullText: String, vararg linkTexts: String) = setContent(fullText, *linkTexts)

    fun setLinkColor(@ColorRes colorRes: Int, underline: Boolean) {
        linkColor = ContextCompat.getColor(context, colorRes)
        this.underline = underline
    }

    /**
     * Shows the sentence in textView with its links live.
     */
    fun attachTo(textView: TextView) {
        val text = SpannableString(fullText)
        links.forEachIndexed { index, link ->
            val start = fullText.indexOf(link)
            if (link.isEmpty() || start < 0) return@forEachIndexed
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onLinkClick(index + 1, widget)

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    linkColor?.let { ds.color = it }
                    ds.isUnderlineText = underline
                }
            }, start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = text
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = android.graphics.Color.TRANSPARENT
    }

    fun bindTo(textView: TextView) = attachTo(textView)
}
