/*
 * Adapts a local source of position entities to the repository interface, converting entities to
 * StaticPosition models on reads and models back to entities on writes.
 */
package com.selrivel.data.repository.impl

import com.selrivel.data.db.entity.asExternalModel
import com.selrivel.data.db.source.StaticPositionLocalDataSource
import com.selrivel.data.model.StaticPosition
import com.selrivel.data.model.asEntity
import com.selrivel.data.repository.StaticPositionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class StaticPositionRepositoryImpl(private val dataSource: StaticPositionLocalDataSource) : StaticPositionRepository {

    override fun getStaticPositionListStream(): Flow<List<StaticPosition>> {
        // Each emission carries the whole list, so every entity is converted again whenever the
        // source emits.
        return dataSource.getAllStream().map { entities -> entities.map { it.asExternalModel() } }
    }

    override suspend fun getStaticPositionList(): List<StaticPosition> {
        return dataSource.getAll().map { it.asExternalModel() }
    }

    override suspend fun getStaticPositionById(id: Int): StaticPosition? {
        // When the source finds no row for the id it gives null, which the safe call returns
        // without converting.
        return dataSource.getById(id)?.asExternalModel()
    }

    /**
     * Writes return the data source's number unchanged.
     */
    override suspend fun saveStaticPosition(staticPosition: StaticPosition): Long {
        return dataSource.savePosition(staticPosition.asEntity())
    }

    override suspend fun updateStaticPosition(staticPosition: StaticPosition): Int {
        return dataSource.updatePosition(staticPosition.asEntity())
    }

    override suspend fun deleteStaticPosition(staticPosition: StaticPosition): Int {
        return dataSource.deletePosition(staticPosition.asEntity())
    }
}
