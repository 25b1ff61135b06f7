/*
 * Holds the eighteen fields of one stream entry and renders them as a semicolon-separated line
 * headed by STR. Enum fields are written as their numeric codes and booleans as 1/0 or Y/N.
 * Coordinates go through the two-decimal format from Utils, and navigation systems are joined with
 * plus signs. Null fields become empty slots, and only trailing empty slots are trimmed, so each
 * value keeps its position. equals and hashCode span all eighteen fields, and they compare the
 * array by content.
 */
package com.selrivel.ntrip_client.record;

import java.text.DecimalFormat;
import java.util.Arrays;

public class StreamSpecificationRecord implements Record {

    private String mountpoint;
    private String identifier;
    private String format;
    private String formatDetails;
    private PhaseInfo phaseInfo;
    /**
     * Rendered as its elements joined by '+'. A non-null array must hold at least one element,
     * because toRecordString reads index 0 without a length check.
     */
    private NavSystem[] navSystems;
    private String network;
    private String countryCode;
    /**
     * Stored at full double precision, but written with at most two fraction digits.
     */
    private Double latitude;
    private Double longitude;
    private Boolean nmeaRequired;
    private Solution solution;
    private String generator;
    private String compression;
    private Authentication authentication;
    private Boolean hasFee;
    private Integer bitrate;
    private String misc;

    @Override
    public RecordType getType() {
        return RecordType.STR;
    }

    @Override
    public String toRecordString() {
        // A fresh formatter per call that gives one or two fraction digits, a '.' separator and no
        // grouping. For example, 48.1234 becomes 48.12 and 7 becomes 7.0.
        DecimalFormat decimalFormat = Utils.getRecordDecimalFormat();

        StringBuilder builder = new StringBuilder(getType().name());

        builder.append(';');
        if (mountpoint != null) {
            builder.append(mountpoint);
        }

        builder.append(';');
        if (identifier != null) {
            builder.append(identifier);
        }

        builder.append(';');
        if (format != null) {
            builder.append(format);
        }

        builder.append(';');
        if (formatDetails != null) {
            builder.append(formatDetails);
        }

        builder.append(';');
        if (phaseInfo != null) {
            // Written as the enum's number, so L2 gives 2, and PhaseInfo.findByCode maps the
            // number back.
            builder.append(phaseInfo.getCode());
        }

        builder.append(';');
        if (navSystems != null) {
            // Each element is appended through its string form. Three elements give
            // first+second+third, and a single element appears alone.
            builder.append(navSystems[0]);
            for (int i = 1; i < navSystems.length; i++) {
                builder.append('+').append(navSystems[i]);
            }
        }

        builder.append(';');
        if (network != null) {
            builder.append(network);
        }

        builder.append(';');
        if (countryCode != null) {
            builder.append(countryCode);
        }

        builder.append(';');
        if (latitude != null) {
            // Example: -33.8 is written as -33.8, and 12345.678 as 12345.68 with no thousands
            // separator.
            builder.append(decimalFormat.format(latitude));
        }

        builder.append(';');
        if (longitude != null) {
            builder.append(decimalFormat.format(longitude));
        }

        builder.append(';');
        if (nmeaRequired != null) {
            // The NMEA flag is written as the digit 1 or 0, unlike hasFee below, which uses Y or
            // N.
            builder.append(nmeaRequired ? "1" : "0");
        }

        builder.append(';');
        if (solution != null) {
            // SINGLE_BASE is written as 0 and NETWORK as 1.
            builder.append(solution.getCode());
        }

        builder.append(';');
        if (generator != null) {
            builder.append(generator);
        }

        builder.append(';');
        if (compression != null) {
            builder.append(compression);
        }

        builder.append(';');
        if (authentication != null) {
            builder.append(authentication.getCode());
        }

        builder.append(';');
        if (hasFee != null) {
            builder.append(hasFee ? "Y" : "N");
        }

        builder.append(';');
        if (bitrate != null) {
            builder.append(bitrate);
        }

        builder.append(';');
        if (misc != null) {
            builder.append(misc);
        }

        // remove trailing data separator characters
        while (builder.charAt(builder.length() - 1) == ';') {
            // Removes one separator per pass and stops at the last non-empty field or at the type
            // name. With only mountpoint M set, the line becomes STR;M.
            builder.setLength(builder.length() - 1);
        }

        return builder.toString();
    }

    @Override
    public String toString() {
        return "StreamSpecificationRecord{" +
                "mountpoint='" + mountpoint + '\'' +
                ", identifier='" + identifier + '\'' +
                ", format='" + format + '\'' +
                ", formatDetails='" + formatDetails + '\'' +
                ", phaseInfo=" + phaseInfo +
                ", navSystems=" + Arrays.toString(navSystems) +
                ", network='" + network + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", nmeaRequired=" + nmeaRequired +
                ", solution=" + solution +
                ", generator='" + generator + '\'' +
                ", compression='" + compression + '\'' +
                ", authentication=" + authentication +
                ", hasFee=" + hasFee +
                ", bitrate=" + bitrate +
                ", misc='" + misc + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StreamSpecificationRecord that = (StreamSpecificationRecord) o;

        if (mountpoint != null ? !mountpoint.equals(that.mountpoint) : that.mountpoint != null)
            return false;
        if (identifier != null ? !identifier.equals(that.identifier) : that.identifier != null)
            return false;
        if (format != null ? !format.equals(that.format) : that.format != null)
            return false;
        if (formatDetails != null ? !formatDetails.equals(that.formatDetails) : that.formatDetails != null)
            return false;
        if (phaseInfo != that.phaseInfo) return false;
        // Arrays.equals compares length and elements in order, and treats two null arrays as
        // equal.
        if (!Arrays.equals(navSystems, that.navSystems)) return false;
        if (network != null ? !network.equals(that.network) : that.network != null)
            return false;
        if (countryCode != null ? !countryCode.equals(that.countryCode) : that.countryCode != null)
            return false;
        // Double.equals compares the exact stored values. So 48.121 and 48.124 are unequal here,
        // although both are written as 48.12.
        if (latitude != null ? !latitude.equals(that.latitude) : that.latitude != null)
            return false;
        if (longitude != null ? !longitude.equals(that.longitude) : that.longitude != null)
            return false;
        if (nmeaRequired != null ? !nmeaRequired.equals(that.nmeaRequired) : that.nmeaRequired != null)
            return false;
        if (solution != that.solution) return false;
        if (generator != null ? !generator.equals(that.generator) : that.generator != null)
            return false;
        if (compression != null ? !compression.equals(that.compression) : that.compression != null)
            return false;
        // Identity comparison, so both records must reference the same Authentication instance.
        if (authentication != that.authentication) return false;
        if (hasFee != null ? !hasFee.equals(that.hasFee) : that.hasFee != null) return false;
        if (bitrate != null ? !bitrate.equals(that.bitrate) : that.bitrate != null) return false;
        return misc != null ? misc.equals(that.misc) : that.misc == null;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (mountpoint != null ? mountpoint.hashCode() : 0);
        result = 31 * result + (identifier != null ? identifier.hashCode() : 0);
        result = 31 * result + (format != null ? format.hashCode() : 0);
        result = 31 * result + (formatDetails != null ? formatDetails.hashCode() : 0);
        result = 31 * result + (phaseInfo != null ? phaseInfo.hashCode() : 0);
        // Arrays.hashCode yields 0 for a null array and otherwise mixes the element hashes in
        // order, which matches the content comparison in equals.
        result = 31 * result + Arrays.hashCode(navSystems);
        result = 31 * result + (network != null ? network.hashCode() : 0);
        result = 31 * result + (countryCode != null ? countryCode.hashCode() : 0);
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        result = 31 * result + (nmeaRequired != null ? nmeaRequired.hashCode() : 0);
        result = 31 * result + (solution != null ? solution.hashCode() : 0);
        result = 31 * result + (generator != null ? generator.hashCode() : 0);
        result = 31 * result + (compression != null ? compression.hashCode() : 0);
        result = 31 * result + (authentication != null ? authentication.hashCode() : 0);
        result = 31 * result + (hasFee != null ? hasFee.hashCode() : 0);
        result = 31 * result + (bitrate != null ? bitrate.hashCode() : 0);
        result = 31 * result + (misc != null ? misc.hashCode() : 0);
        return result;
    }

    public Authentication getAuthentication() {
        return authentication;
    }

    public Integer getBitrate() {
        return bitrate;
    }

    public String getCompression() {
        return compression;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getFormat() {
        return format;
    }

    public String getFormatDetails() {
        return formatDetails;
    }

    public String getGenerator() {
        return generator;
    }

    public String getIdentifier() {
        return identifier;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getMisc() {
        return misc;
    }

    public String getMountpoint() {
        return mountpoint;
    }

    /**
     * Returns the stored array itself, so changing its elements changes this record's output,
     * equality and hash.
     */
    public NavSystem[] getNavSystems() {
        return navSystems;
    }

    public String getNetwork() {
        return network;
    }

    public PhaseInfo getPhaseInfo() {
        return phaseInfo;
    }

    public Solution getSolution() {
        return solution;
    }

    public Boolean hasFee() {
        return hasFee;
    }

    /**
     * Returns null when the flag was never set; toRecordString writes that as an empty slot.
     */
    public Boolean isNmeaRequired() {
        return nmeaRequired;
    }

    public void setAuthentication(Authentication authentication) {
        this.authentication = authentication;
    }

    public void setBitrate(Integer bitrate) {
        this.bitrate = bitrate;
    }

    public void setCompression(String compression) {
        this.compression = compression;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setFormatDetails(String formatDetails) {
        this.formatDetails = formatDetails;
    }

    public void setGenerator(String generator) {
        this.generator = generator;
    }

    public void setHasFee(Boolean hasFee) {
        this.hasFee = hasFee;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMisc(String misc) {
        this.misc = misc;
    }

    public void setMountpoint(String mountpoint) {
        this.mountpoint = mountpoint;
    }

    /**
     * Stores the caller's array reference as given, so later edits to that array show through this
     * record.
     */
    public void setNavSystems(NavSystem[] navSystems) {
        this.navSystems = navSystems;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setNmeaRequired(Boolean nmeaRequired) {
        this.nmeaRequired = nmeaRequired;
    }

    public void setPhaseInfo(PhaseInfo phaseInfo) {
        this.phaseInfo = phaseInfo;
    }

    public void setSolution(Solution solution) {
        this.solution = solution;
    }
}
