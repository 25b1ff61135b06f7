package com.selrivel.data.repository

/**
 * Marker FirebaseRepository interface.
 */
interface FirebaseRepository : SelrivelDataRepository {

}
