package com.selrivel.model

import java.io.Serializable

/**
 * Must stay Serializable, because the Serializable SelrivelDevice holds one.
 */
class ApiVersion(
    val versionRest: VersionRest
) : Serializable
