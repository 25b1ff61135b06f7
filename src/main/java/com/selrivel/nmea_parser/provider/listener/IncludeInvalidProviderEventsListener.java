package com.selrivel.nmea_parser.provider.listener;

import com.selrivel.nmea_parser.provider.event.InvalidProviderEvent;
import com.selrivel.nmea_parser.provider.event.ProviderEvent;

/**
 * Listener which is additionally notified about invalid provider events.
 */
public interface IncludeInvalidProviderEventsListener<T extends ProviderEvent> extends ProviderListener<T> {

    void onInvalidProviderEvent(InvalidProviderEvent event);

}
