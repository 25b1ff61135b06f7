/*
 * Keeps a connection alive by writing to a caller-supplied OutputStream. After start, a coroutine
 * on the IO dispatcher waits 50 ms and writes one User-Agent string built from clientInfo. It then
 * writes a 7-byte frame once per second, with a running counter in the middle four bytes. start
 * and stop share the isRunning flag and the wrapped stream. stop clears the flag and closes the
 * wrapper, which also closes the stream passed to start. A failed frame write also clears the
 * flag, which ends the loop.
 */
package com.selrivel.selrivel_sdk.engine

import java.io.DataOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.logging.Logger
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HeardBeat(private val clientInfo: String){
    private val supervisorJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + supervisorJob)

    private var outputStream: DataOutputStream? = null
    /**
     * Counts frames. It rises only after a successful write, or when no stream is set.
     */
    private var counter = 0
    private var isRunning = false

    private val resultArray: ByteArray

    fun start(outStream: OutputStream){
        isRunning = true
        outputStream = DataOutputStream(outStream)
        scope.launch {
            delay(50)
            sendFirstMessage()
            // The flag is checked only between beats, so stop takes effect within one period. If
            // stop runs during the delay, the next beat finds no stream and writes nothing.
            while (isRunning){
                delay(HEARD_BEAT_PERIOD)
                beat()
            }
        }
    }

    fun stop() {
        isRunning = false
        try {
            outputStream?.close()
            outputStream = null
        } catch (_:Exception){

        }
    }


    companion object{
        private const val NUMBER_OF_BYTES = 7
        private const val TAG = "HeardBeat"
        private val LOGGER: Logger = Logger.getLogger(TAG)
        private val HEARD_BEAT_PERIOD = 1.toDuration(DurationUnit.SECONDS)
    }

    init {
        // Layout: "HB" header, 4-byte little-endian counter, "." terminator
        resultArray = ByteArray(NUMBER_OF_BYTES)
        val headerBytes = "HB".toByteArray();
        val dotBytes = ".".toByteArray();
        for (i in headerBytes.indices) {
            resultArray[i] = headerBytes[i]
        }
        for (i in dotBytes.indices) {
            resultArray[NUMBER_OF_BYTES - 1] = dotBytes[i]
        }
    }

    private fun sendFirstMessage() {
        val userAgent = "User-Agent: $clientInfo"
        outputStream?.let {
            // writeUTF writes a 2-byte length prefix before the modified UTF-8 text, so the reader
            // must decode it the same way.
            it.writeUTF(userAgent)
            it.flush()
            LOGGER.info(userAgent)
        }
    }

    private fun beat(){
        // Packs the counter low byte first. For example, 258 (0x102) fills indices 2 to 5 with 02
        // 01 00 00. Negative values after Int overflow are packed the same way from their
        // two's-complement bits.
        resultArray[2] = (counter and 0xFF).toByte()
        resultArray[3] = ((counter shr 8) and 0xFF).toByte()
        resultArray[4] = ((counter shr 16) and 0xFF).toByte()
        resultArray[5] = ((counter shr 24) and 0xFF).toByte()
        LOGGER.info(resultArray.joinToString(", ") { "%02X".format(it) })

        outputStream?.let { os ->
            try {
                os.write(resultArray)
                os.flush()
            } catch (_: IOException) {
                isRunning = false
                return
            }
            LOGGER.info(counter.toString())
        }
        // Skipped when the write fails, so the count is not advanced for a frame that was not
        // sent.
        counter++
    }
}
