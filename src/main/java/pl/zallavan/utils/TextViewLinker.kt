/*
 * Turns parts of a TextView's text into links. linkifyDisclaimer adds one regex-based Linkify pass
 * per disclaimer link. linkTextWithOnClick instead makes the first occurrence of a substring run a
 * click listener.
 */
package pl.zallavan.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import androidx.core.text.util.LinkifyCompat
import app.config.DisclaimerLink
import app.config.ItemList as Disclaimer
import java.util.regex.Matcher
import java.util.regex.Pattern

object TextViewLinker {

    private fun getLinkPrefix(link: DisclaimerLink): String {
        return when (link.type) {
            // Type 2 links are e-mail addresses
            2    -> "mailto:"
            else -> ""
        }
    }

    /**
     * The matched text is ignored: every match becomes link.text. For type 2 the resulting URL is
     * therefore "mailto:" followed by that fixed text.
     */
    private fun applyTransform(link: DisclaimerLink, matcher: Matcher, s: String): String {
        return link.text
    }

    fun linkifyDisclaimer(textView: TextView, disclaimer: Disclaimer) {
        for (link in disclaimer.links) {
            // Type 0 links are left as plain text
            if (link.type == 0) continue

            val transformFilter =
                Linkify.TransformFilter { matcher, s -> applyTransform(link, matcher, s) }

            // The pattern is compiled on each call, so an invalid regex in a link throws
            // PatternSyntaxException.
            LinkifyCompat.addLinks(
                textView,
                Pattern.compile(link.pattern),
                getLinkPrefix(link),
                null,
                transformFilter
            )
        }
    }


    fun linkTextWithOnClick(textView: TextView, link: String, onClickListener: View.OnClickListener) {
        val spannableString = SpannableString(textView.text)
        // Only the first occurrence is linked. If the substring is absent, the text view is left
        // unchanged.
        val startIndexOfLink = spannableString.indexOf(link)

        if (startIndexOfLink != -1) {
            // The URL is empty and onClick is overridden, so a tap calls the listener instead of
            // opening a URL.
            val clickableSpan = object : URLSpan("") {
                override fun onClick(widget: View) {
                    onClickListener.onClick(widget)
                }
            }

            spannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = spannableString
            // Without LinkMovementMethod the span would not receive taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
