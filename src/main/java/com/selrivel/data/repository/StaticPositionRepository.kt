/*
 * Declares persistence of StaticPosition records: suspend fetch by id with a nullable result, save
 * returning a Long, update and delete returning an Int, plus the list once or as a Flow.
 */
package com.selrivel.data.repository

import com.selrivel.data.model.StaticPosition

import kotlinx.coroutines.flow.Flow

interface StaticPositionRepository : DatabaseRepository {

    suspend fun getStaticPositionById(id: Int): StaticPosition?

    suspend fun saveStaticPosition(staticPosition: StaticPosition): Long

    suspend fun deleteStaticPosition(staticPosition: StaticPosition): Int

    suspend fun updateStaticPosition(staticPosition: StaticPosition): Int
    suspend fun getStaticPositionList(): List<StaticPosition>

    fun getStaticPositionListStream(): Flow<List<StaticPosition>>

}
