/*
 * Parses firmware version strings into a numeric major.minor.patch triple plus a build type, and
 * orders versions by that triple. The triple and the "+XXX" tag are each taken from their first
 * match anywhere in the string. Equality, hashing and ordering use only the three numbers.
 */
package com.selrivel.model

import kotlin.text.Regex
import kotlin.text.RegexOption

class FirmwareVersion private constructor(
    val versionName: String,
    private val majorVersion: Int,
    private val minorVersion: Int,
    private val patchVersion: Int,
    val buildType: BuildType,
    val isSimulationMode: Boolean
) :
    Comparable<FirmwareVersion> {

    enum class BuildType(val description: String) {
        DBG("DEBUG"), REL("RELEASE"), SIM("SIM SDU"), SIG("SIM GNSS"), UNK("UNKNOWN");

        companion object {
            /**
             * The pattern ignores case but the name lookup does not, so "+rel" matches yet finds
             * no entry named "rel" and gives UNK.
             */
            internal fun valueOfString(value: String): BuildType {
                val matcher = BUILD_TYPE.toPattern().matcher(value)
                return if (matcher.find()) {
                    matcher.group(1)?.let { buildType ->
                        BuildType.entries.firstOrNull { it.name == buildType } ?: UNK
                    } ?: UNK
                } else {
                    UNK
                }
            }
        }
    }

    companion object {
        /**
         * Unanchored, so in "v10.4.21+REL" find() picks out 10, 4 and 21.
         */
        private val VERSION_CODE = Regex("([0-9]+)\\.([0-9]+)\\.([0-9]+)")
        private val BUILD_TYPE = Regex("\\+([A-Z]{3})", RegexOption.IGNORE_CASE)

        fun parse(versionString: String): FirmwareVersion {
            return VERSION_CODE.toPattern().matcher(versionString).run {
                if (find()) {
                    val type = BuildType.valueOfString(versionString)
                    // Simulation mode is set only for SIM and SIG builds.
                    FirmwareVersion(
                        versionString,
                        group(1)?.toInt() ?: 0,
                        group(2)?.toInt() ?: 0,
                        group(3)?.toInt() ?: 0,
                        type,
                        (type == BuildType.SIG || type == BuildType.SIM)
                    )
                } else {
                    // With no triple, e.g. "unknown", the raw string is kept as versionName but
                    // the version compares as 0.0.0.
                    FirmwareVersion(versionString, 0, 0, 0, BuildType.UNK, false)
                }
            }
        }
    }

    fun getVersionCode(): String = "$majorVersion.$minorVersion.$patchVersion"

    /**
     * Major decides first, then minor, then patch: 2.0.0 is greater than 1.9.9.
     */
    override fun compareTo(other: FirmwareVersion): Int {
        return when {
            this.majorVersion > other.majorVersion -> 1
            this.majorVersion < other.majorVersion -> -1
            this.minorVersion > other.minorVersion -> 1
            this.minorVersion < other.minorVersion -> -1
            this.patchVersion > other.patchVersion -> 1
            this.patchVersion < other.patchVersion -> -1
            else -> 0
        }
    }

    /**
     * Build type and versionName are ignored, so 1.2.3+DBG equals 1.2.3+REL.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (javaClass != other.javaClass) return false
        return compareTo(other as FirmwareVersion) == 0
    }

    override fun toString(): String = "$majorVersion.$minorVersion.$patchVersion"

    /**
     * Uses only the three numbers, matching equals.
     */
    override fun hashCode(): Int {
        var result = majorVersion
        result = 31 * result + minorVersion
        result = 31 * result + patchVersion
        return result
    }
}
