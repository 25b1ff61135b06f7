/*
 * Defines the IMU update screen's events: a text message, update success or update failure.
 */
package com.selrivel.device.selrivel.ui.settings.update.imu

import com.selrivel.core.utils.Text
import java.util.UUID

sealed class SettingsUpdateImuEvent {
  /**
   * Random upper 64 bits of a UUID, set at construction, so each singleton object keeps one id.
   */
  val uniqueId: Long = UUID.randomUUID().mostSignificantBits

  data class Message(val message: Text) : SettingsUpdateImuEvent()
  object UpdateSuccess : SettingsUpdateImuEvent()
  object UpdateFailed : SettingsUpdateImuEvent()
}
