@file:JvmName("ToolboxTypeKt")

package com.selrivel.core.utils

/**
 * Do NOT change the preferences file name, or the stored preferences will be lost and reset to
 * defaults.
 */
internal const val PREF_PACKAGE_NAME = "com.selrivel.core.utils"

/**
 * Stored key name; renaming it drops the saved flag.
 */
internal const val PREF_KEY_OPERATOR_TYPE = "operator_type_"

internal const val PREF_KEY_OPERATOR_TYPE_DEFAULT = false
