package com.selrivel.core.utils

import android.content.Context
import androidx.annotation.StringRes

/**
 * A simple implementation to handle string resource id and plain text within viewmodel.
 */
sealed class Text {

  data class PlainText(val value: String) : Text() {
    override fun resolve(context: Context) = value
  }

  /**
   * Not a data class, so two instances are equal only if they are the same instance.
   */
  class ResText(
      @StringRes val resId: Int,
      private vararg val args: Any,
  ) : Text() {
    override fun resolve(context: Context): CharSequence {
      // Without args the resource is returned unformatted, so format specifiers appear as written.
      return if (args.isEmpty()) {
        context.getString(resId)
      } else {
        context.getString(resId, *args)
      }
    }
  }

  abstract fun resolve(context: Context): CharSequence
}
