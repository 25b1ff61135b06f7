/*
 * Maps integer codes to steering override outcomes; unknown codes fall back to FAILED.
 */
package com.selrivel.selrivel_sdk.model

enum class SteeringOverrideState(internal val value: Int) {
  FAILED(0),
  IN_PROGRESS(1),
  SUCCESS(2);

  companion object {

    fun valueOf(value: Int): SteeringOverrideState = SteeringOverrideState.entries.find {
      it.value == value
    } ?: FAILED
  }
}
