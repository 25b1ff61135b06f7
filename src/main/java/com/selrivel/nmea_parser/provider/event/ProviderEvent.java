package com.selrivel.nmea_parser.provider.event;

import java.util.EventObject;

/**
 * (event) The provider fired an update.
 *
 */
public abstract class ProviderEvent extends EventObject {
	private static final long serialVersionUID = -5207967682036248721L;
	/**
	 * EventObject rejects a null source with IllegalArgumentException, so every event needs a
	 * source.
	 */
	public ProviderEvent(Object paramObject) {
		super(paramObject);
	}

}
