/*
 * Listener contract whose providerUpdate receives satellite information events specifically.
 */
package com.selrivel.nmea_parser.provider.listener;

import com.selrivel.nmea_parser.provider.event.SatelliteInfoEvent;

public interface SatelliteInfoListener extends ProviderListener<SatelliteInfoEvent> {

	@Override
	void providerUpdate(SatelliteInfoEvent event);

}
