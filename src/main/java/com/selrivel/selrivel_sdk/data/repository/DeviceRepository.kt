/*
 * Marker interface, with no members, placing device repositories under the sealed
 * SelrivelRepository.
 */
package com.selrivel.selrivel_sdk.data.repository

interface DeviceRepository : SelrivelRepository
