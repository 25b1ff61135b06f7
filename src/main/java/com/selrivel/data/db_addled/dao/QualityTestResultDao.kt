/*
 * Reads and deletes quality test results for a given device.
 */
package com.selrivel.data.db_addled.dao

import androidx.room.Dao
import androidx.room.Query
import com.selrivel.data.db_addled.entity.QualityTestResult

@Dao
interface QualityTestResultDao : BaseDao<QualityTestResult> {

    /**
     * LIKE treats the argument as a pattern, so % or _ in deviceId widen the match; the newest
     * pass time comes first.
     */
    @Query("SELECT * FROM QUALITY_TEST_RESULTS WHERE device_id like :deviceId ORDER BY test_pass_time DESC")
    fun getTestByDeviceId(deviceId: String): List<QualityTestResult>?

    @Query("DELETE FROM QUALITY_TEST_RESULTS WHERE device_id like :deviceId AND test_name like :testName")
    fun deleteTestByDeviceId(deviceId: String, testName: String)


}
