/*
 * Builds a LogServer from the DTO's ip and port, in that order.
 */
package com.selrivel.selrivel_sdk.data.device.dto.l2

import com.selrivel.selrivel_sdk.model.LogServer

internal fun L2LogServerDto.asExternalModel(): LogServer {
    return LogServer(this.ip, this.port)
}
