package com.selrivel.data.model

/**
 * Rollout state of a firmware pack: FULL packs go to every device, PARTIAL packs only to the
 * serial numbers in their rollout list.
 */
enum class FirmwarePackStatus {
    FULL,
    PARTIAL,
    UNKNOWN;

    companion object {
        /**
         * Case is ignored; an empty or unknown value gives UNKNOWN.
         */
        fun valueOfString(value: String): FirmwarePackStatus =
            entries.firstOrNull { it.name.equals(value.trim(), ignoreCase = true) } ?: UNKNOWN
    }
}
