/*
 * Listener contract whose providerUpdate receives heading events specifically.
 */
package com.selrivel.nmea_parser.provider.listener;

import com.selrivel.nmea_parser.provider.event.HeadingEvent;

public interface HeadingListener extends ProviderListener<HeadingEvent> {

	@Override
	void providerUpdate(HeadingEvent event);

}
