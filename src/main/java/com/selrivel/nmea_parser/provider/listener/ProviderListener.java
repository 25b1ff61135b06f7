/*
 * Generic EventListener contract that delivers provider events of type T through providerUpdate.
 */
package com.selrivel.nmea_parser.provider.listener;

import com.selrivel.nmea_parser.provider.event.ProviderEvent;

import java.util.EventListener;

public interface ProviderListener<T extends ProviderEvent> extends EventListener {

	void providerUpdate(T event);

}
