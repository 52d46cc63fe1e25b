/*
 * A plain holder for one block-list entry: number, contact name and date text. It is filled
 * through setters with no checks.
 */
package com.prisazo.phonenumber.locator.locationfinder.classes;

/**
 * One row of the block list, as DBHelper stores it.
 */
public class BlockContactDetail {
    private String number;
    private String name;
    /**
     * Kept as text in the dd-MM-yyyy form that BlackListActivity writes.
     */
    private String currentDate;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }
}
