/*
 * Converts a java.net.URI into an android Uri by copying its raw, still-encoded parts.
 */
package com.selrivel.core.utils

import android.net.Uri
import java.net.URI

fun URI.asAndroidUri(): Uri {
    val builder = Uri.Builder()
    return builder.scheme(scheme)
        .encodedAuthority(rawAuthority)
        .encodedPath(rawPath)
        .encodedQuery(rawQuery)
        .encodedFragment(rawFragment)
        .build()
}
