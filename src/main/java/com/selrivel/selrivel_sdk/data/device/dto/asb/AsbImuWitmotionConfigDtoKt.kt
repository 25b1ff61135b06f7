/*
 * Builds ImuWitmotionConfig: band and dataFrequency become WitmotionBand and WitmotionFrequency
 * via valueOf, while kFilter and accelerometerFilter stay plain integers.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.ImuWitmotionConfig
import com.selrivel.selrivel_sdk.model.WitmotionBand
import com.selrivel.selrivel_sdk.model.WitmotionFrequency

fun AsbImuWitmotionConfigDto.asExternalModel(): ImuWitmotionConfig {
    return ImuWitmotionConfig(
        kFilter = kFilter,
        band = WitmotionBand.valueOf(band),
        dataFrequency = WitmotionFrequency.valueOf(dataFrequency),
        accelerometerFilter = accelerometerFilter
    )
}
