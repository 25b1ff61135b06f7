/*
 * Listener contract whose providerUpdate receives position events specifically.
 */
package com.selrivel.nmea_parser.provider.listener;

import com.selrivel.nmea_parser.provider.event.PositionEvent;

public interface PositionListener extends ProviderListener<PositionEvent> {

	@Override
	void providerUpdate(PositionEvent event);

}
