/*
 * Robolectric tests for the data layer, with repositories built by SelrivelDataFactory. They cover
 * static positions seen through a live stream, recovery of positions and NTRIP presets from a
 * legacy file written by legacyDatabase, the 6 to 7 migration, legacy test-result queries,
 * firmware pack filtering from bundled JSON, and IMU download from a local HTTP server. tearDown
 * closes and clears the cached database singletons and the source properties, so each test opens
 * its own instances.
 */
package com.selrivel.data

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.selrivel.data.db.SelrivelDatabase
import com.selrivel.data.db_addled.L2Database
import com.selrivel.data.db_addled.entity.QualityTestResult
import com.selrivel.data.model.FirmwarePack
import com.selrivel.data.model.FirmwarePackStatus
import com.selrivel.data.model.StaticPosition
import com.selrivel.data.repository.FirmwareFileRepository
import com.selrivel.data.repository.FirmwarePackRepository
import com.selrivel.data.repository.NtripProviderRepository
import com.selrivel.data.repository.SelrivelDataFactory
import com.selrivel.data.repository.StaticPositionRepository
import com.selrivel.file_provider.FolderProvider
import com.selrivel.io.LoadingState
import com.selrivel.model.DeviceType
import com.selrivel.model.FirmwareVersion
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataRepositoriesTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        FolderProvider.initialize(context)
        SelrivelDataFactory.initContext(context)
    }

    @After
    fun tearDown() {
        // The recovery started by SelrivelDatabase.getInstance opens L2Database: wait for that
        // before dropping both cached instances.
        if (cachedDb(SelrivelDatabase::class.java) != null) awaitTrue { cachedDb(L2Database::class.java) != null }
        // Each singleton keeps its database in a static field named db; closing it and nulling the
        // field makes the next getInstance open a new one.
        listOf(SelrivelDatabase::class.java, L2Database::class.java).forEach { type ->
            type.getDeclaredField("db").apply { isAccessible = true }.run { (get(null) as RoomDatabase?)?.close(); set(null, null) }
        }
        // Cleared here because single tests point these properties at local data.
        System.clearProperty(FirebaseFirestore.SOURCE_PROPERTY)
        System.clearProperty(FirebaseStorage.SOURCE_PROPERTY)
    }

    @Test
    fun staticPositionsAreAddedEditedAndRemovedInTheStream() = runBlocking {
        val repository = SelrivelDataFactory.create<StaticPositionRepository>()
        // Each await collects this stream again and waits up to 10 s for the first list that
        // matches.
        val stream = repository.getStaticPositionListStream()

        // Saved with id 0, yet the stored item must carry the id that save returned.
        val id = repository.saveStaticPosition(StaticPosition(0, "Yard", Date(1_000), 52.5, 13.4, 40.0)).toInt()
        val saved = stream.await { it.isNotEmpty() }.single()
        assertEquals(StaticPosition(id, "Yard", Date(1_000), 52.5, 13.4, 40.0), saved)

        assertEquals(1, repository.updateStaticPosition(saved.copy(name = "Barn")))
        // Waits for the rename itself, since the stream can still emit the list from before the
        // update.
        assertEquals("Barn", stream.await { it.single().name != "Yard" }.single().name)

        assertEquals(1, repository.deleteStaticPosition(saved))
        stream.await { it.isEmpty() }
        // Ends the block with Unit so runBlocking returns Unit, as a JUnit test method has no
        // return value.
        Unit
    }

    @Test
    fun firstDatabaseUseRecoversLegacyPositionsAndPresets() = runBlocking {
        // A version 7 file with two positions and one preset whose port text is 2101.
        legacyDatabase(7, "2101")

        // Creating the repositories starts recovery from the legacy file; each stream is awaited
        // until the recovered rows arrive.
        val positions = SelrivelDataFactory.create<StaticPositionRepository>().getStaticPositionListStream()
            .await { it.size == 2 }
        val providers = SelrivelDataFactory.create<NtripProviderRepository>().getNtripProviderListStream()
            .await { it.isNotEmpty() }

        assertEquals(listOf("North", "South"), positions.map { it.name }.sorted())
        // create_date 7000 carries over as Date(7000), with the milliseconds unchanged.
        assertEquals(Date(7_000), positions.first { it.name == "North" }.date)
        with(providers.single()) {
            // Port text becomes an Int, and with address type 1 the address resolves to the
            // serverUrl value.
            assertEquals(listOf("Caster 2101", "caster.local", 2101, "MP1", "user"),
                listOf(name, address.getAddressByType(), port, mountpoint, ntripAuth.login))
        }
        awaitLegacyTablesCleared()
    }

    @Test
    fun legacyPresetWithBadPortDoesNotStopTheRecovery() = runBlocking {
        legacyDatabase(7, "", "2102")

        SelrivelDataFactory.create<StaticPositionRepository>()
        val providers = SelrivelDataFactory.create<NtripProviderRepository>().getNtripProviderListStream()
            .await { it.size == 2 }

        // The empty port becomes 0 instead of losing the row, so both presets arrive.
        assertEquals(listOf(0, 2102), providers.map { it.port }.sorted())
        awaitLegacyTablesCleared()
    }

    @Test
    fun migrationFrom6To7KeepsRows() = runBlocking {
        // Version 6 has no addressType column, so opening through L2Database must run the 6 to 7
        // migration.
        legacyDatabase(6, "2101")

        val legacy = L2Database.getInstance(context)
        val presets = withContext(Dispatchers.IO) { legacy.ntripProviderDao().getAll() }
        val positions = withContext(Dispatchers.IO) { legacy.staticPositionDao().getAll() }

        // Port stays text and migrated rows get address type 0.
        assertEquals(listOf("2101" to 0), presets.map { it.port to it.addressType })
        // The stored region text x,y reads back as a two-element list.
        assertEquals(listOf("x", "y"), presets.single().region)
        assertEquals(2, positions.size)
    }

    @Test
    fun legacyTestResultsComeNewestFirstAndMatchTheDeviceIdInAnyCase() = runBlocking {
        val dao = L2Database.getInstance(context).qualityTestResultDao()
        withContext(Dispatchers.IO) {
            listOf(1_000L, 3_000L, 2_000L).forEach { dao.insert(QualityTestResult("42C2ABCD", "gnss", 1, null, 1, it, 0, "")) }
            // Queried with the id in lower case, rows come back with the newest pass time first.
            assertEquals(listOf(3_000L, 2_000L, 1_000L), dao.getTestByDeviceId("42c2abcd")!!.map { it.testPassTime })
            // A lower-case id and an upper-case test name still delete all three rows.
            dao.deleteTestByDeviceId("42c2abcd", "GNSS")
            assertEquals(emptyList<Long>(), dao.getTestByDeviceId("42C2ABCD")!!.map { it.testPassTime })
        }
    }

    @Test
    fun asbEcuPacksLeaveOutBannedAndOtherRolloutsNewestFirst() = runBlocking {
        // Feeds Firestore reads from the bundled JSON file until tearDown clears the property.
        System.setProperty(FirebaseFirestore.SOURCE_PROPERTY, resource("firestore.json").path)

        val packs = SelrivelDataFactory.create<FirmwarePackRepository>()
            .getFirmwarePacksEcu("42C20000", DeviceType.POWERSTEER).first()

        // Only two packs pass the filter for this device and type, newest version first.
        assertEquals(listOf("1.8.5+REL", "1.8.0+REL"), packs.map { it.versionName })
        // versionCode is parsed from the name without its +REL suffix.
        assertEquals(FirmwareVersion.parse("1.8.5"), packs[0].versionCode)
        assertEquals("Faster start\nFixes", packs[1].releaseNotes)
    }

    @Test
    fun imuDownloadReportsProgressIntoFirmwareFolderThenUsesTheCachedFile() = runBlocking {
        // 64 KiB whose bytes count upward, so the saved file can be compared byte for byte.
        val body = ByteArray(64 * 1024) { it.toByte() }
        var requests = 0
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/imu/") { exchange ->
                requests++
                exchange.sendResponseHeaders(200, body.size.toLong())
                // Sent as eight 8 KiB chunks with 20 ms pauses, so progress is reported while the
                // body arrives.
                exchange.responseBody.use { out ->
                    body.asList().chunked(8 * 1024).forEach { Thread.sleep(20); out.write(it.toByteArray()); out.flush() }
                }
            }
            start()
        }
        System.setProperty(FirebaseStorage.SOURCE_PROPERTY, "http://127.0.0.1:${server.address.port}/")
        val pack = FirmwarePack("imu_1.6.2.bin", "1.6.2", FirmwareVersion.parse("1.6.2"), "", emptyList(),
            emptyList(), FirmwarePackStatus.FULL, url = "gs://fw/imu/imu_1.6.2.bin")
        val repository = SelrivelDataFactory.create<FirmwareFileRepository>()
        try {
            // The timeout fails the test rather than hanging it if the flow never completes.
            val states = withTimeout(10_000) { repository.downloadFirmwareImuWithProgress(pack).toList() }
            val file = File(context.filesDir, "firmware/asb/imu/imu_1.6.2.bin")

            val progress = states.filterIsInstance<LoadingState.Loading<File>>().map { it.progress }
            // Progress must never fall and must end at exactly 100.
            assertTrue(progress.isNotEmpty() && progress == progress.sorted() && progress.last() == 100f)
            assertEquals(LoadingState.success(file), states.last())
            assertTrue(body.contentEquals(file.readBytes()))

            // A second download emits only the success state and sends no new request.
            assertEquals(listOf(LoadingState.success(file)), repository.downloadFirmwareImuWithProgress(pack).toList())
            assertEquals(1, requests)
        } finally {
            // Stopped in finally so the server thread and port are released even when an assertion
            // fails.
            server.stop(0)
        }
    }

    /**
     * Creates the legacy database file directly with SQLite: tables first, then rows, then the
     * user version, so that Room later sees an older schema with data in it.
     */
    private fun legacyDatabase(version: Int, vararg ports: String) {
        val file = context.getDatabasePath("database-toolbox-l2").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            listOf(
                "CREATE TABLE StoredDevice (device_id TEXT, ip TEXT NOT NULL, device_mode TEXT, status_flags TEXT NOT NULL, id INTEGER PRIMARY KEY AUTOINCREMENT)",
                "CREATE UNIQUE INDEX index_StoredDevice_device_id ON StoredDevice (device_id)",
                "CREATE TABLE quality_test_result (device_id TEXT NOT NULL, test_name TEXT NOT NULL, test_packet_count INTEGER NOT NULL, test_status TEXT, test_pass INTEGER NOT NULL, test_pass_time INTEGER NOT NULL, test_value_long INTEGER NOT NULL, test_value_string TEXT NOT NULL, id INTEGER PRIMARY KEY AUTOINCREMENT)",
                "CREATE TABLE FirmwarePackDto (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, fwVersion TEXT, url TEXT, partitionName TEXT, isActive INTEGER, releaseNotes TEXT, fileName TEXT, rolloutStatus TEXT, rolloutPartList TEXT)",
                "CREATE TABLE StaticPosition (deviceId TEXT NOT NULL, latitude REAL NOT NULL, longitude REAL NOT NULL, altitude REAL NOT NULL, name TEXT NOT NULL, id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, create_date INTEGER NOT NULL)",
                "CREATE TABLE NtripPreset (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT NOT NULL, createTime BIGINT NOT NULL, country TEXT NOT NULL, email TEXT NOT NULL, mountPoint TEXT NOT NULL, region TEXT NOT NULL, registrationLink TEXT NOT NULL, rolloutPartList TEXT NOT NULL, serverIp TEXT NOT NULL, serverUrl TEXT NOT NULL, port TEXT NOT NULL, username TEXT NOT NULL, password TEXT NOT NULL)",
            ).forEach(db::execSQL)
            // The addressType column exists only in version 7 files; version 6 leaves it for the
            // migration to add.
            if (version == 7) db.execSQL("ALTER TABLE NtripPreset ADD COLUMN addressType INTEGER NOT NULL DEFAULT 0")
            listOf(arrayOf<Any>("North", 7_000L), arrayOf<Any>("South", 8_000L)).forEach { (name, date) ->
                db.execSQL("INSERT INTO StaticPosition (deviceId, latitude, longitude, altitude, name, create_date) VALUES (?, ?, ?, ?, ?, ?)",
                    arrayOf("42C20000", 50.1, 14.2, 230.5, name, date))
            }
            ports.forEach { port ->
                db.execSQL("INSERT INTO NtripPreset (name, createTime, country, email, mountPoint, region, registrationLink, rolloutPartList, serverIp, serverUrl, port, username, password) VALUES (?, ?, '', '', ?, ?, '', '', '', ?, ?, ?, ?)",
                    arrayOf("Caster $port", 9_000L, "MP1", "x,y", "caster.local", port, "user", "secret"))
            }
            // Version 7 files mark every preset with address type 1.
            if (version == 7) db.execSQL("UPDATE NtripPreset SET addressType = ?", arrayOf(1))
            // Sets SQLite's user_version, which Room compares with its own schema version to
            // decide whether to migrate.
            db.version = version
        }
    }

    /**
     * Polls both legacy tables every 50 ms on the IO dispatcher until both are empty, failing
     * after 10 s.
     */
    private suspend fun awaitLegacyTablesCleared() = withContext(Dispatchers.IO) {
        val legacy = L2Database.getInstance(context)
        withTimeout(10_000) {
            while (legacy.staticPositionDao().getAll().isNotEmpty() || legacy.ntripProviderDao().getAll().isNotEmpty()) delay(50)
        }
    }

    /**
     * A timeout fails the test instead of leaving it waiting forever.
     */
    private suspend fun <T> Flow<T>.await(predicate: (T) -> Boolean): T = withTimeout(10_000) { first(predicate) }

    private fun awaitTrue(condition: () -> Boolean) = runBlocking { withTimeout(10_000) { while (!condition()) delay(20) } }

    private fun cachedDb(type: Class<*>) = type.getDeclaredField("db").apply { isAccessible = true }.get(null)

    private fun resource(name: String) = File(javaClass.getResource("/data/$name")!!.toURI())
}
