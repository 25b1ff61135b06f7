/*
 * Holds the fields of a caster record as nullable wrapper types, so an unset field stays distinct
 * from zero or false. toRecordString writes the type name and then the eleven fields in a fixed
 * order separated by semicolons, leaving a null field as an empty slot; equals and hashCode use
 * the same eleven fields.
 */
package com.selrivel.ntrip_client.record;

import java.text.DecimalFormat;

public class CasterSpecificationRecord implements Record {

    private String host;
    private Integer port;
    private String identifier;
    private String operator;
    private Boolean acceptsNmea;
    private String countryCode;
    private Double latitude;
    private Double longitude;
    private String fallbackHost;
    private Integer fallbackPort;
    private String misc;

    @Override
    public RecordType getType() {
        return RecordType.CAS;
    }

    @Override
    public String toRecordString() {
        // The format comes from Utils and is applied to both coordinates.
        DecimalFormat recordDecimalFormat = Utils.getRecordDecimalFormat();
        // getType().name() yields "CAS", the first field of the line.
        StringBuilder sb = new StringBuilder(getType().name());
        sb.append(';');
        if (host != null) sb.append(host);
        // A separator follows every field even when it is null, so each field keeps its position
        // in the line.
        sb.append(';');
        if (port != null) sb.append(port);
        sb.append(';');
        if (identifier != null) sb.append(identifier);
        sb.append(';');
        if (operator != null) sb.append(operator);
        sb.append(';');
        // The flag is written as 1 or 0; null leaves the slot empty.
        if (acceptsNmea != null) sb.append(acceptsNmea ? '1' : '0');
        sb.append(';');
        if (countryCode != null) sb.append(countryCode);
        sb.append(';');
        if (latitude != null) sb.append(recordDecimalFormat.format(latitude));
        sb.append(';');
        if (longitude != null) sb.append(recordDecimalFormat.format(longitude));
        sb.append(';');
        if (fallbackHost != null) sb.append(fallbackHost);
        sb.append(';');
        if (fallbackPort != null) sb.append(fallbackPort);
        sb.append(';');
        if (misc != null) sb.append(misc);
        // Trailing empty slots are cut, e.g. host "h", port 2101 and all else null give
        // "CAS;h;2101" instead of that text followed by nine semicolons; with every field null the
        // result is "CAS".
        while (sb.charAt(sb.length() - 1) == ';') {
            sb.setLength(sb.length() - 1);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        // Debug text only; nulls appear as null and the layout differs from the record format.
        return "CasterSpecificationRecord{" +
                "host='" + host + '\'' +
                ", port=" + port +
                ", identifier='" + identifier + '\'' +
                ", operator='" + operator + '\'' +
                ", acceptsNmea=" + acceptsNmea +
                ", countryCode='" + countryCode + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", fallbackHost='" + fallbackHost + '\'' +
                ", fallbackPort=" + fallbackPort +
                ", misc='" + misc + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so a subclass instance never equals one of this class.
        if (o == null || getClass() != o.getClass()) return false;

        CasterSpecificationRecord that = (CasterSpecificationRecord) o;

        if (host != null ? !host.equals(that.host) : that.host != null) return false;
        if (port != null ? !port.equals(that.port) : that.port != null) return false;
        if (identifier != null ? !identifier.equals(that.identifier) : that.identifier != null) return false;
        if (operator != null ? !operator.equals(that.operator) : that.operator != null) return false;
        if (acceptsNmea != null ? !acceptsNmea.equals(that.acceptsNmea) : that.acceptsNmea != null) return false;
        if (countryCode != null ? !countryCode.equals(that.countryCode) : that.countryCode != null) return false;
        // Double.equals compares bit patterns, so 0.0 and -0.0 differ while NaN equals NaN.
        if (latitude != null ? !latitude.equals(that.latitude) : that.latitude != null) return false;
        if (longitude != null ? !longitude.equals(that.longitude) : that.longitude != null) return false;
        if (fallbackHost != null ? !fallbackHost.equals(that.fallbackHost) : that.fallbackHost != null) return false;
        if (fallbackPort != null ? !fallbackPort.equals(that.fallbackPort) : that.fallbackPort != null) return false;
        return misc != null ? misc.equals(that.misc) : that.misc == null;
    }

    @Override
    public int hashCode() {
        // Null fields add 0 and each step multiplies by 31 before adding the next field; it covers
        // the same fields as equals, so equal records hash alike.
        int result = host != null ? host.hashCode() : 0;
        result = 31 * result + (port != null ? port.hashCode() : 0);
        result = 31 * result + (identifier != null ? identifier.hashCode() : 0);
        result = 31 * result + (operator != null ? operator.hashCode() : 0);
        result = 31 * result + (acceptsNmea != null ? acceptsNmea.hashCode() : 0);
        result = 31 * result + (countryCode != null ? countryCode.hashCode() : 0);
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        result = 31 * result + (fallbackHost != null ? fallbackHost.hashCode() : 0);
        result = 31 * result + (fallbackPort != null ? fallbackPort.hashCode() : 0);
        result = 31 * result + (misc != null ? misc.hashCode() : 0);
        return result;
    }

    /**
     * Caster hostname or IP address
     */
    public String getHost() {
        return host;
    }

    /**
     * Setters store values unchecked and any of them may be null, which toRecordString turns into
     * an empty slot.
     */
    public void setHost(String host) {
        this.host = host;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    /**
     * This entry may assume any printable character except ';'
     */
    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Any printable characters, except ';'
     */
    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * whether ('1') or not ('0') the caster expects NMEA GGA information by the client
     */
    public Boolean isAcceptsNmea() {
        return acceptsNmea;
    }

    public void setAcceptsNmea(Boolean acceptsNmea) {
        this.acceptsNmea = acceptsNmea;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public Double getLatitude() {
        return latitude;
    }

    /**
     * Coordinates are stored as given; only toRecordString applies the shared decimal format.
     */
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * Supposed to be a fallback host or IP or none, as the field may be blank.
     */
    public String getFallbackHost() {
        return fallbackHost;
    }

    public void setFallbackHost(String fallbackHost) {
        this.fallbackHost = fallbackHost;
    }

    public Integer getFallbackPort() {
        return fallbackPort;
    }

    public void setFallbackPort(Integer fallbackPort) {
        this.fallbackPort = fallbackPort;
    }

    public String getMisc() {
        return misc;
    }

    public void setMisc(String misc) {
        this.misc = misc;
    }
}
