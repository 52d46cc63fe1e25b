/*
 * Holds the database name, schema version, and the table and column names that DBHelper uses for
 * its create, insert, query and delete statements.
 */
package com.prisazo.phonenumber.locator.locationfinder.other;

public class DB_CONSTANT {
    public static final int VERSION_NO = 1;
    public static final String DATABASE_NAME = "MobileLocator";

    public static final String TABLE_BLOCK_LIST = "blklst_call";
    public static final String COLUMN_PHONE_NUMBER = "ph_no";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_DATE = "date";
}
