/*
 * Checks the NTRIP sourcetable and mountpoint repositories against local caster stubs on
 * 127.0.0.1. Each test gets a fresh caster from setUp that serves the sourcetable resource and the
 * base.rtcm3 stream. Tests that need another sourcetable or stream start an extra stub through the
 * same list, so tearDown stops all of them. Sourcetable calls return a Result that the tests
 * unwrap or inspect. Stream checks return a flow of MountpointStatus values, which the tests
 * collect into a list inside runBlocking.
 */
package com.selrivel.data.repository

import com.selrivel.Constants
import com.selrivel.data.model.MountpointStatus
import com.selrivel.data.model.NtripConnectionStatus.CONNECTED
import com.selrivel.data.model.NtripConnectionStatus.CONNECTING
import com.selrivel.data.model.NtripConnectionStatus.DISCONNECTED
import com.selrivel.model.NtripConfig
import com.selrivel.ntrip_client.record.parser.RecordParseException
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.ntripcaster.NtripCasterStub

@RunWith(RobolectricTestRunner::class)
class NtripRepositoriesTest {

    private val mountpoints = SelrivelDataFactory.create<NtripMountpointRepository>()
    private val sourcetables = SelrivelDataFactory.create<NtripSourcetableRepository>()
    /**
     * Every stub a test starts is added here, including ones started inside a test body, so that
     * tearDown can stop it.
     */
    private val casters = mutableListOf<NtripCasterStub>()
    /**
     * Holds the port that start() returned for the setUp caster; the tests point the repositories
     * at it by address.
     */
    private var port = 0

    @Before
    fun setUp() {
        port = startCaster(resource("sourcetable.txt"))
    }

    @After
    fun tearDown() {
        casters.forEach { it.stop() }
        // Only one test sets the feeder address property; clearing it here keeps it from
        // redirecting later tests.
        System.clearProperty(Constants.FEEDER_ADDRESS_PROPERTY)
    }

    @Test
    fun sourcetableListsRtcm3StreamsFirst() {
        val list = runBlocking { sourcetables.getSourcetableList("127.0.0.1", port) }.getOrThrow()

        // The order is checked as well as the content: 42C20000 must come before OLD23.
        assertEquals(listOf("42C20000", "OLD23"), list.map { it.mountpoint })
        // This is an exact Float comparison, so the parsed latitude must round to the same float
        // as the literal.
        assertEquals(52.52f, list[0].position.latitude)
    }

    @Test
    fun pairBaseCheckSeesStreamThroughFeederSetting() {
        // Redirects the feeder address to the setUp caster, so a config built only from the
        // serial-number constants ends up at the local stub.
        System.setProperty(Constants.FEEDER_ADDRESS_PROPERTY, "127.0.0.1:$port")
        val config = NtripConfig.createBySerialNumber(
            Constants.CASTER_IP, Constants.FEEDER_PORT, Constants.MOUNT_POINT
        )

        val statuses = runBlocking { mountpoints.checkCorrectionStream(config).toList() }

        // The whole emission is checked: first a CONNECTING status without a stream, then
        // CONNECTED with a stream.
        assertEquals(
            listOf(MountpointStatus(false, CONNECTING), MountpointStatus(true, CONNECTED)),
            statuses
        )
    }

    @Test
    fun wrongPasswordOrUnknownMountpointEndsDisconnected() {
        // One case uses a bad password for a served mountpoint and the other a mountpoint the stub
        // does not serve. Only the final status is asserted, so any earlier emissions do not
        // matter.
        for ((mountpoint, password) in listOf("42C20000" to "FFFF", "NONE0000" to "0000")) {
            val statuses = runBlocking {
                mountpoints.checkCorrectionStream("127.0.0.1", port, mountpoint, "42C2", password)
                    .toList()
            }

            assertEquals(MountpointStatus(false, DISCONNECTED), statuses.last())
        }
    }

    @Test
    fun silentMountpointEndsConnectedWithoutStreamAfterTheCheckWindow() {
        // An empty temp file is served as the stream content, so the login can succeed while no
        // data arrives.
        val silence = Files.createTempFile("silence", ".rtcm3")
        val silentPort = NtripCasterStub(0, resource("sourcetable.txt"), "42C20000", "42C2", "0000", silence)
            .also { casters += it }.start()

        val statuses = runBlocking {
            mountpoints.checkCorrectionStream("127.0.0.1", silentPort, "42C20000", "42C2", "0000").toList()
        }

        Files.delete(silence)
        assertEquals(MountpointStatus(false, CONNECTED), statuses.last())
    }

    @Test
    fun malformedStreamRecordFailsTheList() {
        val table = Files.createTempFile("sourcetable", ".txt")
        Files.write(table, Files.readAllLines(resource("sourcetable.txt")).map {
            // Only the latitude field of the 42C20000 record is replaced with a non-number; every
            // other line is copied unchanged.
            if (it.startsWith("STR;42C20000;")) it.replace(";52.52;", ";north;") else it
        })
        val badPort = startCaster(table)

        val result = runBlocking { sourcetables.getSourcetableList("127.0.0.1", badPort) }

        Files.delete(table)
        // A single bad record fails the whole list instead of being skipped.
        assertTrue(result.exceptionOrNull() is RecordParseException)
    }

    private fun startCaster(sourcetable: Path): Int = NtripCasterStub(
        0, sourcetable, Constants.MOUNT_POINT, "42C2", "0000", resource("base.rtcm3")
    ).also { casters += it }.start()

    /**
     * Loads a test resource from /ntrip on the classpath; a missing resource throws at the !!.
     */
    private fun resource(name: String): Path =
        Paths.get(javaClass.getResource("/ntrip/$name")!!.toURI())
}
