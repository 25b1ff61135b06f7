package com.selrivel.data.model

import com.selrivel.model.FirmwareVersion

/**
 * A firmware file offered for update: versionName is the raw version text, versionCode its
 * parsed form.
 */
data class FirmwarePack(
    val fileName: String,
    val versionName: String,
    val versionCode: FirmwareVersion,
    val releaseNotes: String,
    val rolloutPartList: List<String>,
    val bannedList: List<String>,
    val rolloutStatus: FirmwarePackStatus,
    val updateJson: String = "",
    val url: String
) {
    companion object {
        private const val NOTES_SEPARATOR = "\\n"

        /**
         * Stored notes mark line breaks with the two characters "\n"; each part becomes a line.
         */
        fun splitReleaseNotes(releaseNotes: String): String =
            releaseNotes.split(NOTES_SEPARATOR).joinToString("\n") { it.trim() }
    }
}
