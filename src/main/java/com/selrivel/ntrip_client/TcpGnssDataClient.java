/*
 * Plain TCP implementation of the data client, in which the data stream is the input side of a
 * socket opened to host and port. connectDataStream first closes any earlier socket, and a failed
 * connect closes the new one. As a result, isConnected and getDataStream see either an attempted
 * connection or nothing.
 */
package com.selrivel.ntrip_client;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class TcpGnssDataClient extends GnssDataClient {
	
	private Socket dataStreamSocket;
	private InetSocketAddress dataStreamAddress;
	
	public TcpGnssDataClient(String host, int port) {
		super(host, port);
	}

	@Override
	public void connectDataStream() throws IOException {
		// The address, with its host resolved, is created once and reused on every reconnect.
		if (dataStreamAddress == null) dataStreamAddress = new InetSocketAddress(host, port);
		// Dropping the previous socket first makes reconnecting replace it rather than leak it.
		disconnectDataStream();
		dataStreamSocket = new Socket();
		try {
			dataStreamSocket.setSoTimeout(timeout);
			dataStreamSocket.connect(dataStreamAddress, timeout);
		} catch (IOException e) {
			disconnectDataStream();
			throw e;
		}
	}
	
	@Override
	public void disconnectDataStream() {
		if (dataStreamSocket != null) {
			try {
				dataStreamSocket.close();
			} catch (IOException e) {
			}
			dataStreamSocket = null;
		}
	}

	/**
	 * @throws IllegalStateException If stream is not connected.
	 */
	@Override
	public InputStream getDataStream() throws IOException {
		if (dataStreamSocket == null) throw new IllegalStateException("You are not connected to stream");
		return dataStreamSocket.getInputStream();
	}

	@Override
	public boolean isConnected() {
		return dataStreamSocket != null && dataStreamSocket.isConnected();
	}
	
}
