/*
 * Stores whether the build type is the operator type, as a boolean in private shared preferences,
 * and exposes that flag as it was read when the object was constructed.
 */
package com.selrivel.core.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.security.crypto.MasterKey

class ToolboxType(context: Context) {

  private val masterKeyAlias: MasterKey =
      MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()

  private val sharedPreferences: SharedPreferences =
      context.getSharedPreferences(PREF_PACKAGE_NAME, Context.MODE_PRIVATE)

  /**
   * Read once at construction, so a later setBuildType call is seen only by instances created
   * afterwards.
   */
  val isOperatorType: Boolean = sharedPreferences.getBoolean(PREF_KEY_OPERATOR_TYPE, false)

  fun setBuildType(buildType: String) {
    // Exact, case-sensitive match: any other string, such as "Operator", stores false.
    sharedPreferences.edit { putBoolean(PREF_KEY_OPERATOR_TYPE, buildType == BUILD_TYPE_OPERATOR) }
  }

  companion object {
    private const val BUILD_TYPE_OPERATOR = "operator"
  }
}
