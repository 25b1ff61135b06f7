/*
 * Holds the fields of one network entry and renders them as a single semicolon-separated line that
 * begins with the record type name NET. Any field may be left null: toRecordString writes it as an
 * empty slot, then trims empty slots from the end only, so interior positions stay fixed. equals
 * and hashCode cover the same eight fields, so records that match field for field behave as the
 * same key in hash-based collections. Values are filled through the setters, and nothing is
 * checked or converted when stored.
 */
package com.selrivel.ntrip_client.record;

public class NetworkSpecificationRecord implements Record {

    /**
     * The eight fields are written by toRecordString in this declaration order, so reordering the
     * appends changes every emitted line.
     */
    private String identifier;
    private String operator;
    private Authentication authentication;
    /**
     * A Boolean rather than a boolean gives a third state, unset, which is written as an empty
     * slot instead of Y or N.
     */
    private Boolean hasFee;
    private String webNetwork;
    private String webStream;
    private String webRegistration;
    private String misc;

    @Override
    public RecordType getType() {
        return RecordType.NET;
    }

    @Override
    public String toRecordString() {
        // Starting with the type name keeps the trimming loop below from ever emptying the
        // builder, because the name holds no separator.
        StringBuilder builder = new StringBuilder(getType().name());

        // Each field gets its leading separator even when null, so the n-th field always follows
        // the n-th semicolon.
        builder.append(';');
        if (identifier != null) {
            builder.append(identifier);
        }

        builder.append(';');
        if (operator != null) {
            builder.append(operator);
        }

        builder.append(';');
        if (authentication != null) {
            builder.append(authentication.getCode());
        }

        builder.append(';');
        if (hasFee != null) {
            builder.append(hasFee ? 'Y' : 'N');
        }

        builder.append(';');
        if (webNetwork != null) {
            builder.append(webNetwork);
        }

        builder.append(';');
        if (webStream != null) {
            builder.append(webStream);
        }

        builder.append(';');
        if (webRegistration != null) {
            builder.append(webRegistration);
        }

        builder.append(';');
        if (misc != null) {
            builder.append(misc);
        }

        // remove trailing data separator characters
        while (builder.charAt(builder.length() - 1) == ';') {
            // Drops one trailing separator per pass. With only identifier set to X the builder
            // holds NET;X;;;;;;; and ends as NET;X. With every field null it ends as NET.
            builder.setLength(builder.length() - 1);
        }

        return builder.toString();
    }

    @Override
    public String toString() {
        return "NetworkSpecificationRecord{" +
                "identifier='" + identifier + '\'' +
                ", operator='" + operator + '\'' +
                ", authentication=" + authentication +
                ", hasFee=" + hasFee +
                ", webNetwork='" + webNetwork + '\'' +
                ", webStream='" + webStream + '\'' +
                ", webRegistration='" + webRegistration + '\'' +
                ", misc='" + misc + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NetworkSpecificationRecord that = (NetworkSpecificationRecord) o;

        if (identifier != null ? !identifier.equals(that.identifier) : that.identifier != null)
            return false;
        if (operator != null ? !operator.equals(that.operator) : that.operator != null)
            return false;
        // Compared with != rather than equals, so both records must hold the same Authentication
        // instance.
        if (authentication != that.authentication) return false;
        if (hasFee != null ? !hasFee.equals(that.hasFee) : that.hasFee != null) return false;
        if (webNetwork != null ? !webNetwork.equals(that.webNetwork) : that.webNetwork != null)
            return false;
        if (webStream != null ? !webStream.equals(that.webStream) : that.webStream != null)
            return false;
        if (webRegistration != null ? !webRegistration.equals(that.webRegistration) : that.webRegistration != null)
            return false;
        return misc != null ? misc.equals(that.misc) : that.misc == null;
    }

    @Override
    public int hashCode() {
        // Folds each field in with multiplier 31, in the same order as equals. Null counts as 0,
        // and int overflow simply wraps.
        int result = 0;
        result = 31 * result + (identifier != null ? identifier.hashCode() : 0);
        result = 31 * result + (operator != null ? operator.hashCode() : 0);
        result = 31 * result + (authentication != null ? authentication.hashCode() : 0);
        result = 31 * result + (hasFee != null ? hasFee.hashCode() : 0);
        result = 31 * result + (webNetwork != null ? webNetwork.hashCode() : 0);
        result = 31 * result + (webStream != null ? webStream.hashCode() : 0);
        result = 31 * result + (webRegistration != null ? webRegistration.hashCode() : 0);
        result = 31 * result + (misc != null ? misc.hashCode() : 0);
        return result;
    }

    public Authentication getAuthentication() {
        return authentication;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getMisc() {
        return misc;
    }

    public String getOperator() {
        return operator;
    }

    public String getWebNetwork() {
        return webNetwork;
    }

    public String getWebRegistration() {
        return webRegistration;
    }

    public String getWebStream() {
        return webStream;
    }

    /**
     * Returns null when the fee state was never set.
     */
    public Boolean hasFee() {
        return hasFee;
    }

    public void setAuthentication(Authentication authentication) {
        this.authentication = authentication;
    }

    public void setHasFee(Boolean hasFee) {
        this.hasFee = hasFee;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setMisc(String misc) {
        this.misc = misc;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setWebNetwork(String webNetwork) {
        this.webNetwork = webNetwork;
    }

    public void setWebRegistration(String webRegistration) {
        this.webRegistration = webRegistration;
    }

    public void setWebStream(String webStream) {
        this.webStream = webStream;
    }
}
