package com.selrivel.nmea_parser.nmea.model;

/**
 * One satellite of a GSV sentence. Only used as the element type of satellite lists; no GSV
 * parser is registered, so none is built yet.
 */
public class SatelliteInfo {
}
