package com.selrivel.data.repository

/**
 * Common upper bound that SelrivelDataFactory.create accepts.
 */
interface SelrivelDataRepository {
}
