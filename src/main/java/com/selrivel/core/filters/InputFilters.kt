/*
 * Supplies an InputFilter that lets a field hold only a partial dotted IPv4 address: up to four
 * groups of one to three digits, each no greater than 255.
 */
package com.selrivel.core.filters

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

object InputFilters {


    /**
     * Редактирование ip
     */
    private val IP_EDIT_PATTERN: Pattern =
        Pattern.compile("^\\d{1,3}(\\.(\\d{1,3}(\\.(\\d{1,3}(\\.(\\d{1,3})?)?)?)?)?)?")

    /**
     * Редактирование ip
     */
    val ip = InputFilter { source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int ->
        if (end > start) {
            val destTxt = dest.toString()
            // Builds the text the field would hold after the edit. For example, dest "192.16" with
            // "8" typed at the end gives "192.168".
            var resultingTxt = destTxt.substring(0, dstart) +
                    source.subSequence(start, end) +
                    destTxt.substring(dend)
            if (!IP_EDIT_PATTERN.matcher(resultingTxt).matches()) {
                return@InputFilter ""
            } else {
                // A trailing dot would leave an empty last group after the split, and toInt cannot
                // parse an empty group.
                if (resultingTxt.endsWith(".")) {
                    resultingTxt = resultingTxt.substring(0, resultingTxt.length - 1)
                }
                val splits = resultingTxt.split("\\.".toRegex()).toTypedArray()
                for (split in splits) {
                    if (split.toInt() > 255) {
                        return@InputFilter ""
                    }
                }
            }
        }
        // Returning null keeps the edit as typed, so deletions (end == start) always pass.
        null
    }



}
