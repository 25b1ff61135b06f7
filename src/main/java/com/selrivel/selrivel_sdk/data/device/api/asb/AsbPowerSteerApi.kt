/*
 * Retrofit endpoints for the kySDU page: one status read of eight named fields, plus reading and
 * writing the overcurrent setting. Writes go through the shared config path wrapped in KySduDto
 * rather than EcuDto. Reading and applying the setting each pair a PUT carrying a read or apply
 * DTO with a GET that queries the read_cfg or apply_cfg field.
 */
package com.selrivel.selrivel_sdk.data.device.api.asb

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbApplyConfigDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbOvercurrentDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbPowersteerStatusDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbReadConfigDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.KySduDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface AsbPowerSteerApi {

    @GET("kySDU/config?position&speed&voltage&current&temperature&fault_code&electric_angle&fw_ver")
    suspend fun getPowersteerStatus(): AsbPowersteerStatusDto

    @GET("kySDU/config?overcurrent")
    suspend fun getSteeringOverride(): AsbOvercurrentDto

    @PUT("config")
    suspend fun putSteeringOvercurrent(
        @Body steeringOverride: KySduDto<AsbOvercurrentDto>
    ): KySduDto<AsbOvercurrentDto>

    /**
     * Despite the name, this is a write: it PUTs a KySduDto-wrapped read DTO. The read_cfg field
     * is then queried separately by checkFetchingSteeringOverride.
     */
    @PUT("config")
    suspend fun fetchSteeringOverride(
        @Body read: KySduDto<AsbReadConfigDto>
    ): KySduDto<AsbReadConfigDto>

    @GET("kySDU/config?read_cfg")
    suspend fun checkFetchingSteeringOverride(): AsbReadConfigDto

    /**
     * The counterpart GET, checkApplyingSteeringOverride, queries the apply_cfg field after this
     * PUT is sent.
     */
    @PUT("config")
    suspend fun applySteeringOverride(
        @Body apply: KySduDto<AsbApplyConfigDto>
    ): KySduDto<AsbApplyConfigDto>

    @GET("kySDU/config?apply_cfg")
    suspend fun checkApplyingSteeringOverride(): AsbApplyConfigDto
}
