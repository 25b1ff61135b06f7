/*
 * Copies the DTO's ip and port into a LogServer, passed by position.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.LogServer

fun AsbLogServerDto.asExternalModel(): LogServer {
    return LogServer(ip, port)
}
