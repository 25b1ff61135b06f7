/*
 * Talks to an NTRIP caster over HTTP requests built by makeConnection, which applies the shared
 * timeout and optional Basic credentials. loadSourceTable fetches the caster root, requires a
 * SOURCETABLE reply and hands the body to readSourceTable. readSourceTable sorts the parsed lines
 * into the caster, network and stream lists that the getters return. connectDataStream requests
 * the mountpoint under the same root URL and keeps the connection only on an ICY reply.
 * getDataStream, sendNmea and isConnected all rely on that stored connection, which
 * disconnectDataStream clears.
 */
package com.selrivel.ntrip_client;

import com.selrivel.ntrip_client.http.HttpException;
import com.selrivel.ntrip_client.http.NtripException;
import com.selrivel.ntrip_client.http.NtripURLConnection;
import com.selrivel.ntrip_client.record.CasterSpecificationRecord;
import com.selrivel.ntrip_client.record.NetworkSpecificationRecord;
import com.selrivel.ntrip_client.record.Record;
import com.selrivel.ntrip_client.record.StreamSpecificationRecord;
import com.selrivel.ntrip_client.record.parser.DefaultRecordFactory;
import com.selrivel.ntrip_client.record.parser.RecordFactory;
import com.selrivel.ntrip_client.record.parser.RecordParseException;
import com.selrivel.ntrip_client.record.parser.RecordParser;
import com.selrivel.ntrip_client.util.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Class which implements Ntrip protocol.
 */
public class NtripClient extends GnssDataClient {

	/**
	 * Root URL of the caster, built on first use by getUrl and reused afterwards.
	 */
	private URL url;
	
	/**
	 * These stay empty until a sourcetable is read, and are then replaced by unmodifiable lists.
	 */
	private List<CasterSpecificationRecord> casterRecords = Collections.emptyList();
	private List<NetworkSpecificationRecord> networkRecords = Collections.emptyList();
	private List<StreamSpecificationRecord> streamRecords = Collections.emptyList();
	
	/**
	 * Non-null while a data stream is open; connectDataStream sets it only after all checks pass.
	 */
	private NtripURLConnection dataStreamConnection;
	
	private String login;
	private String password;

	private String mountpoint;
	
	public NtripClient(String host, int port) {
		super(host, port);
	}

	@Override
	public void loadSourceTable(RecordFactory factory, RecordParserExceptionListener exceptionListener) 
			throws IOException {
		NtripURLConnection conn = makeConnection(getUrl());
		conn.connect();
		// Each rejected response closes the connection before throwing.
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			conn.disconnect();
			throw new HttpException(conn.getResponseCode(), conn.getResponseMessage());
		}
		if (!conn.getProtocol().equals("SOURCETABLE")) {
			conn.disconnect();
			throw new NtripException("Expected response protocol SOURCETABLE but was " + conn.getProtocol());
		}
		try {
			readSourceTable(conn.getInputStream(), factory, exceptionListener);
		} finally {
			conn.disconnect();
		}
	}
	
	/**
	 * Reads lines until the end of the stream or the ENDSOURCETABLE marker. A line that fails to
	 * parse is passed to the listener, if there is one, and then skipped, so one bad record
	 * doesn't stop the load.
	 */
	private void readSourceTable(InputStream source, RecordFactory factory, RecordParserExceptionListener exceptionListener) throws IOException {
		RecordParser parser = new RecordParser(factory);
		BufferedReader reader = new BufferedReader(new InputStreamReader(source));
		String line;
		ArrayList<CasterSpecificationRecord> casRecords = new ArrayList<>();
		ArrayList<NetworkSpecificationRecord> netRecords = new ArrayList<>();
		ArrayList<StreamSpecificationRecord> strRecords = new ArrayList<>();
		while ((line = reader.readLine()) != null) {
			if (line.equals("ENDSOURCETABLE")) break;
			try {
				Record record = parser.parse(line);
				// Records of any other type are parsed but dropped.
				switch (record.getType()) {
				case CAS:
					casRecords.add((CasterSpecificationRecord) record);
					break;
				case NET:
					netRecords.add((NetworkSpecificationRecord) record);
					break;
				case STR:
					strRecords.add((StreamSpecificationRecord) record);
					break;
				default:
					break;
				}
			} catch (RecordParseException ex) {
				if (exceptionListener != null) {
					exceptionListener.onError(ex);
				}
			}
		}
		// The fields are reassigned only after the loop, so an IOException during the read leaves
		// the previously loaded lists in place.
		casRecords.trimToSize();
		netRecords.trimToSize();
		strRecords.trimToSize();
		//fill with unmodifiable lists
		casterRecords = Collections.unmodifiableList(casRecords);
		networkRecords = Collections.unmodifiableList(netRecords);
		streamRecords = Collections.unmodifiableList(strRecords);
	}

	/**
	 * @throws IllegalStateException if stream is already connected, or mountPoint wasn't specified
	 */
	@Override
	public void connectDataStream() throws IOException {
		if (dataStreamConnection != null)
			throw new IllegalStateException("Data stream already connected");
		if (mountpoint == null) throw new IllegalStateException("Mountpoint wasn't specified");
		
		// The mountpoint is resolved against the root URL, so mountpoint "MP1" becomes the path
		// /MP1 on the caster.
		URL streamUrl = new URL(getUrl(), mountpoint);
		NtripURLConnection conn = makeConnection(streamUrl);
		conn.connect();
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			// The status code and message are read into the exception before the connection is
			// closed.
			HttpException ex = new HttpException(conn.getResponseCode(), conn.getResponseMessage());
			conn.disconnect();
			throw ex;
		}
		if (!conn.getProtocol().equals("ICY")) {
			// A SOURCETABLE reply is treated as an unknown mountpoint. The table is still parsed
			// with the default factory, which refreshes the record lists, before the error is
			// thrown.
			if (conn.getProtocol().equals("SOURCETABLE")) {
				readSourceTable(conn.getInputStream(), new DefaultRecordFactory(), null);
				conn.disconnect();
				throw new NtripException("Mountpoint doesn't exist");
			}
			conn.disconnect();
			throw new NtripException("Expected response protocol ICY but was " + conn.getProtocol());
		}
		dataStreamConnection = conn;
	}
	
	@Override
	public void disconnectDataStream() {
		// Does nothing when no stream is open, so repeated calls have no effect.
		if (dataStreamConnection != null) {
			dataStreamConnection.disconnect();
			dataStreamConnection = null;
		}
	}

	@Override
	public InputStream getDataStream() throws IOException {
		if (dataStreamConnection == null) {
			throw new IllegalStateException("You are not connected to stream");
		}
		return dataStreamConnection.getInputStream();
	}

	/**
	 * @throws IllegalStateException if stream is not connected
	 */
	@Override
	public void sendNmea(String nmea) throws IOException {
		if (dataStreamConnection == null) {
			throw new IllegalStateException("You are not connected to stream");
		}
		// Leading and trailing whitespace is removed and exactly one CRLF is appended, e.g.
		// "$GPGGA,...\n" is sent as "$GPGGA,...\r\n". The bytes use the platform default charset.
		nmea = nmea.trim() + "\r\n";
		dataStreamConnection.getOutputStream().write(nmea.getBytes());
	}

	private URL getUrl() throws MalformedURLException {
		if (url == null) {
			String theHost;
			if (!host.startsWith("http://")) theHost = "http://" + host;
			else theHost = host;
			url = new URL(theHost + ":" + port + "/");
		}
		return url;
	}
	
	private NtripURLConnection makeConnection(URL url) throws ProtocolException {
		NtripURLConnection conn = new NtripURLConnection(url);
		conn.setRequestMethod("GET");
		// The timeout is read when each connection is made, so setTimeout affects only later
		// connections.
		conn.setConnectTimeout(timeout);
		conn.setReadTimeout(timeout);
		conn.setRequestProperty("Accept", "*/*");
		conn.setRequestProperty("Connection", "close");
		
		// Basic authorization is sent only when both login and password are set, as Base64 of
		// "login:password" in the platform default charset.
		if (login != null && password != null) {
			String userInfo = login + ":" + password;
			byte[] auth = userInfo.getBytes();
			// flag 2: encode without line wrapping
			conn.setRequestProperty("Authorization", "Basic " + Base64.encodeToString(auth, 2));
		}
		
		return conn;
	}

	@Override
	public List<CasterSpecificationRecord> getCasterRecords() {
		return casterRecords;
	}

	@Override
	public List<NetworkSpecificationRecord> getNetworkRecords() {
		return networkRecords;
	}

	@Override
	public List<StreamSpecificationRecord> getStreamRecords() {
		return streamRecords;
	}
	
	/**
	 * If stream is not connected, it will return false
	 */
	@Override
	public boolean isConnected() {
		return dataStreamConnection != null;
	}

	@Override
	public void setCredentials(String login, String password) {
		this.login = login;
		this.password = password;
	}

	@Override
	public void setMountpoint(String mountpoint) {
		this.mountpoint = mountpoint;
	}

}
