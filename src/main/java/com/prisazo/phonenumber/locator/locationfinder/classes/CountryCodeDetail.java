/*
 * An immutable value for one country. Utils.getCountryCode builds it from a CSV line and
 * libphonenumber, sorts the rows by name, and CountryCodeAdapter shows them.
 */
package com.prisazo.phonenumber.locator.locationfinder.classes;

/**
 * One country of the picker: its English name, ISO short name ("IN"), dialling code (91) and a
 * point inside it for the map.
 */
public class CountryCodeDetail {
    private String countryName;
    /**
     * The ISO region code as read from the CSV. It is also the key used to derive the name and the
     * dialling code.
     */
    private String countryShortName;
    /**
     * An int, so it has no plus sign. getCountryCodeForRegion gives 0 for a region it does not
     * know.
     */
    private int countryCode;
    /**
     * Degrees, taken as parsed from the CSV without range checks. Together with longitude it is
     * the map point for the country.
     */
    private double latitude;
    private double longitude;

    public CountryCodeDetail(String countryName, String countryShortName, int countryCode,
                             double latitude, double longitude) {
        this.countryName = countryName;
        this.countryShortName = countryShortName;
        this.countryCode = countryCode;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryShortName() {
        return countryShortName;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
