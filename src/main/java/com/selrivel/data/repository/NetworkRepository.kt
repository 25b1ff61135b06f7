/*
 * Memberless marker grouping the geoid-height and geomagnetic repositories under
 * SelrivelDataRepository.
 */
package com.selrivel.data.repository

interface NetworkRepository : SelrivelDataRepository
