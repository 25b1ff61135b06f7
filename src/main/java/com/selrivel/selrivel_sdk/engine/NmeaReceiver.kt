/*
 * Connects over TCP to port 5555 at deviceAddress, parses the NMEA data it receives, and publishes
 * the results. startNmea opens the socket, builds a SentenceReader on its input and hands that
 * reader to readerReady. Raw data and parsed sentences go out through two StateFlows with their
 * initial null filtered away, and each line also goes to an optional logger. Each assignment to
 * state is reported through the connectionState callback. stopNmea and internalStop detach the
 * reader's listeners, stop the reader and close the socket.
 */
package com.selrivel.selrivel_sdk.engine

import com.selrivel.nmea_parser.nmea.event.SentenceEvent
import com.selrivel.nmea_parser.nmea.event.SentenceListener
import com.selrivel.nmea_parser.nmea.io.SentenceReader
import java.io.InputStream
import java.net.Socket
import java.util.logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

class NmeaReceiver(
    var deviceAddress: String,
    private val readerReady: (sentenceReader: SentenceReader) -> Unit,
    private val connectionState: (connectionState: ConnectionState) -> Unit,
    private val throwableListener: (throwable: Throwable) -> Unit
) {
    private var nmeaSocket: Socket? = null
    private var sentenceReader: SentenceReader? = null
    /**
     * Decides whether exceptions reach throwableListener, so errors raised after stopNmea are only
     * logged.
     */
    private var isShouldBeRunning = false
    private var nmeaLogger: com.selrivel.Logger? = null
    /**
     * StateFlow conflates values: two equal consecutive lines are emitted once, and a slow
     * collector may miss lines in between.
     */
    private val _nmeaEventFlow = MutableStateFlow<String?>(null)
    val nmeaEventFlow = _nmeaEventFlow.filterNotNull()
    private val _nmeaSentenceFlow = MutableStateFlow<SentenceEvent?>(null)
    val nmeaSentenceFlow: Flow<SentenceEvent>
        get() = _nmeaSentenceFlow.filterNotNull()
    private val sentenceListener = object : SentenceListener {
        override fun readingPaused() {
        }

        override fun readingStarted() {
        }

        override fun readingStopped() {
        }

        override fun sentenceRead(event: SentenceEvent) {
            _nmeaSentenceFlow.value = event

            val nmeaLine = event.sentence.toSentence()
            _nmeaEventFlow.value = nmeaLine

            nmeaLogger?.logEvent(nmeaLine)
        }

    }
    private var state: ConnectionState = ConnectionState.IDLE
        /**
         * Runs the callback on the calling thread for every assignment, even when the value
         * repeats.
         */
        private set(value) {
            field = value
            connectionState(field)
            LOGGER.info("ConnectionState: $field")
        }

    fun startNmea(isReconnect: Boolean = false): Boolean {
        LOGGER.info("startNmea, isReconnect: $isReconnect")
        // Avoids opening a second socket. A call made while another is still connecting returns
        // false. Every other state, RECONNECTING included, goes on to connect.
        when (state) {
            ConnectionState.CONNECTING, ConnectionState.CONNECTED -> {
                return (state == ConnectionState.CONNECTED)
            }

            else -> {
                state = if (isReconnect) ConnectionState.RECONNECTING else ConnectionState.CONNECTING
            }
        }

        isShouldBeRunning = true
        try {
            nmeaSocket = Socket(deviceAddress, NMEA_PORT).also {
                // Reads that wait more than 5000 ms without data throw SocketTimeoutException. The
                // constructor's connect step is not bounded by this value.
                it.soTimeout = SOCKET_TIMEOUT
                it.receiveBufferSize = RECEIVE_BUFFER_SIZE
            }
            val inputStream = nmeaSocket!!.getInputStream()
            val outputStream = nmeaSocket!!.getOutputStream()
            crateReader(inputStream)
            state = ConnectionState.CONNECTED
            return true
        } catch (e: Exception) {
            // A failed reconnect attempt leaves the state as RECONNECTING rather than
            // DISCONNECTED.
            if (state != ConnectionState.RECONNECTING) {
                state = ConnectionState.DISCONNECTED
            }
            if (isShouldBeRunning) {
                throwableListener(e)
            }
            LOGGER.warning("SocketException ${e}")
            return false
        }

    }

    private fun crateReader(stream: InputStream) {
        sentenceReader = SentenceReader(stream).apply {
            // Raw data goes into the same flow as parsed sentences, so nmeaEventFlow carries both
            // kinds of value.
            setDataListener { data ->
                _nmeaEventFlow.value = data
                nmeaLogger?.logEvent(data)
            }
            addSentenceListener(sentenceListener)
            setExceptionListener {
                if (isShouldBeRunning) {
                    throwableListener(it)
                }
                LOGGER.warning("SentenceReaderListener ${it}")
            }
            // All listeners are attached before start, and readerReady receives the reader only
            // after it has started.
            start()
        }
        readerReady(sentenceReader!!)


    }

    fun stopNmea() {
        LOGGER.info("stopNmea")
        state = ConnectionState.DISCONNECTING
        // Cleared before teardown, so exceptions raised while closing are not reported.
        isShouldBeRunning = false
        internalStop(false)
        state = ConnectionState.DISCONNECTED

    }

    internal fun internalStop(isReconnect: Boolean) {
        LOGGER.info("internalStop")
        // With false, the state is left unchanged and isShouldBeRunning stays as it was.
        if (isReconnect) {
            state = ConnectionState.RECONNECTING
        }
        // Listeners are removed before stop, so nothing produced during shutdown is published.
        sentenceReader?.apply {
            setDataListener(null)
            removeSentenceListener(sentenceListener)
            setExceptionListener(null)
            stop()
        }
        sentenceReader = null
        nmeaSocket?.apply {
            try {
                // The socket is closed only when it is open in both directions. The fields are
                // reset either way.
                if (!isClosed && !isInputShutdown && !isOutputShutdown) {
                    close()
                }
            } catch (e: Exception) {
                LOGGER.warning("Try close socket $e")
            }
        }
        nmeaSocket = null
    }

    fun getState(): ConnectionState = state


    fun setNmeaLogger(nmeaLogger: com.selrivel.Logger) {
        this.nmeaLogger = nmeaLogger
    }

    companion object {
        private const val TAG = "NMEA_Receiver"
        private val LOGGER: Logger = Logger.getLogger(TAG)

        private const val NMEA_PORT = 5555
        private const val SOCKET_TIMEOUT = 5000              // ms (5s)
        private const val RECEIVE_BUFFER_SIZE = 8192
    }
}
