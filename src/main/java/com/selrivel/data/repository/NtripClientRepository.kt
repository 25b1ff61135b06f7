/*
 * Memberless marker grouping the mountpoint and sourcetable repositories under
 * SelrivelDataRepository.
 */
package com.selrivel.data.repository

interface NtripClientRepository : SelrivelDataRepository
