package com.selrivel.ntrip_client;

import com.selrivel.ntrip_client.record.CasterSpecificationRecord;
import com.selrivel.ntrip_client.record.NetworkSpecificationRecord;
import com.selrivel.ntrip_client.record.StreamSpecificationRecord;
import com.selrivel.ntrip_client.record.parser.DefaultRecordFactory;
import com.selrivel.ntrip_client.record.parser.RecordFactory;
import com.selrivel.ntrip_client.record.parser.RecordParseException;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * This class provides a common interface for working with different data sources
 */
public abstract class GnssDataClient {
	
	protected String host;
	
	protected int port;
	
	protected int timeout = 10 * 1000;
	
	public GnssDataClient(String host, int port) {
		this.host = host;
		this.port = port;
	}
	
	/**
	 * @param mountpoint name of the mount point to return data from
	 */
	public void setMountpoint(String mountpoint) {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * @param login  name for required authorization on the server
	 * @param password for required authorization on the server
	 */
	public void setCredentials(String login, String password) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Gets list of network specification records, if it was requested with a sourcetable.
	 * @return list of network specification records, empty if sourcetable wasn't loaded or empty
	 * @see #loadSourceTable
	 */
	public List<NetworkSpecificationRecord> getNetworkRecords() {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * Gets list of caster specification records, if it was requested with a sourcetable.
	 * @return list of caster specification records, empty if sourcetable wasn't loaded or empty
	 * @see #loadSourceTable
	 */
	public List<CasterSpecificationRecord> getCasterRecords() {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * Gets list of stream specification records, if it was requested with a sourcetable.
	 * @return list of stream specification records, empty if sourcetable wasn't loaded or empty.
	 * @see #loadSourceTable
	 */
	public List<StreamSpecificationRecord> getStreamRecords() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Loads the source table in the default format.
	 */
	public void loadSourceTable(RecordParserExceptionListener exceptionListener) throws IOException {
		loadSourceTable(new DefaultRecordFactory(), exceptionListener);
	}

	/**
	 * Loads the source table, specification records and use the provided factory to eventually decode fields.
	 * Lists of decoded records could be gained with
	 * {@link #getCasterRecords()}, {@link #getNetworkRecords()}, {@link #getStreamRecords()}
	 * @param factory specific factory probably with some custom mappings for the source table
	 * @see RecordFactory
	 * @see DefaultRecordFactory
	 * @see #getCasterRecords()
	 * @see #getNetworkRecords()
	 * @see #getStreamRecords() 
	 */
	public void loadSourceTable(RecordFactory factory, RecordParserExceptionListener exceptionListener) 
			throws IOException {
		throw new UnsupportedOperationException();
	}

	/**
	 * Connect to a resource and get data stream open. See {@link #getDataStream()}
	 */
	public abstract void connectDataStream() throws IOException;

	/**
	 * @throws IllegalStateException if stream is not connected
	 */
	public abstract InputStream getDataStream() throws IOException;
	
	/**
	 * Disconnect a data stream and release associated resources.
	 */
	public abstract void disconnectDataStream();

	/**
	 * @return true if the data stream is connected
	 */
	public abstract boolean isConnected();

	/**
	 * @param nmea NMEA sentence to send
	 * @throws UnsupportedOperationException if connection type is readonly, and doesn't support sending
	 */
	public void sendNmea(String nmea) throws IOException {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * @return timeout in milliseconds for connection and read operation
	 */
	public int getTimeout() {
		return timeout;
	}
	
	/**
	 * @param timeout in milliseconds for connection and read operation, minimum 0 - infinite timeout
	 */
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}
	
	public static interface RecordParserExceptionListener {
		
		void onError(RecordParseException ex);
		
	}
	
}
