/*
 * Memberless marker extending SelrivelDataRepository; the NtripProvider, StaticPosition and
 * Firmware repositories extend it.
 */
package com.selrivel.data.repository

interface DatabaseRepository : SelrivelDataRepository {
}
