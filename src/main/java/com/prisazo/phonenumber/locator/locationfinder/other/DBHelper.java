/*
 * Stores phone numbers with a name and a date in one SQLite table, using the names defined in
 * DB_CONSTANT. Each public method opens its own database handle and closes it before returning, so
 * callers never hold a connection between calls. Rows can be added, listed, removed by number, and
 * checked by exact number match.
 */
package com.prisazo.phonenumber.locator.locationfinder.other;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prisazo.phonenumber.locator.locationfinder.classes.BlockContactDetail;

import java.util.ArrayList;
import java.util.List;

import static com.prisazo.phonenumber.locator.locationfinder.other.DB_CONSTANT.COLUMN_DATE;
import static com.prisazo.phonenumber.locator.locationfinder.other.DB_CONSTANT.COLUMN_NAME;
import static com.prisazo.phonenumber.locator.locationfinder.other.DB_CONSTANT.COLUMN_PHONE_NUMBER;
import static com.prisazo.phonenumber.locator.locationfinder.other.DB_CONSTANT.DATABASE_NAME;
import static com.prisazo.phonenumber.locator.locationfinder.other.DB_CONSTANT.TABLE_BLOCK_LIST;
import static com.prisazo.phonenumber.locator.locationfinder.other.DB_CONSTANT.VERSION_NO;

public class DBHelper extends SQLiteOpenHelper {


    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION_NO);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Creates three TEXT columns with no key or uniqueness constraint, so adding the same
        // number twice stores two rows.
        db.execSQL("create table " + TABLE_BLOCK_LIST +
                "( " + COLUMN_PHONE_NUMBER + " TEXT , "
                + COLUMN_DATE + " TEXT , "
                + COLUMN_NAME + " TEXT)"
        );

    }

    /**
     * Called when VERSION_NO is higher than the version stored on the device; the empty body
     * leaves the existing rows and schema as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void addToBlockList(BlockContactDetail blockContactDetail) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues value = new ContentValues();
        value.put(DB_CONSTANT.COLUMN_PHONE_NUMBER, blockContactDetail.getNumber());
        value.put(COLUMN_NAME, blockContactDetail.getName());
        value.put(DB_CONSTANT.COLUMN_DATE, blockContactDetail.getCurrentDate());

        db.insert(DB_CONSTANT.TABLE_BLOCK_LIST, null, value);
        db.close();
    }

    /**
     * Reads every row into a new list; an empty table gives an empty list rather than null.
     * Columns are looked up by name, so their order in the table does not matter.
     */
    public List<BlockContactDetail> getBlockList() {
        SQLiteDatabase db = this.getReadableDatabase();
        List<BlockContactDetail> arrayList = new ArrayList<>();
        Cursor cursor = db.query(TABLE_BLOCK_LIST, null, null, null, null, null, null);

        while (cursor.moveToNext()) {
            BlockContactDetail blockContactDetail = new BlockContactDetail();
            blockContactDetail.setCurrentDate(cursor.getString(cursor.getColumnIndex(COLUMN_DATE)));
            blockContactDetail.setName(cursor.getString(cursor.getColumnIndex(COLUMN_NAME)));
            blockContactDetail.setNumber(cursor.getString(cursor.getColumnIndex(COLUMN_PHONE_NUMBER)));
            arrayList.add(blockContactDetail);
        }
        cursor.close();
        db.close();

        return arrayList;
    }

    public void delete(String phNumber) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row whose number equals phNumber exactly, including duplicates; nothing
        // changes if no row matches.
        db.delete(TABLE_BLOCK_LIST, COLUMN_PHONE_NUMBER + " = ? ", new String[]{phNumber});
        db.close();
    }

    /**
     * Scans all rows and compares each number with String.equals, so phNumber must be non-null and
     * the formats must match exactly: a stored "0123" does not match "123".
     */
    public Boolean isBlackListed(String phNumber) {
        Boolean ret = false;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select * from " + TABLE_BLOCK_LIST, null);

        while (cursor.moveToNext()) {
            if (phNumber.equals(cursor.getString(cursor.getColumnIndex(COLUMN_PHONE_NUMBER)))) {
                ret = true;
                break;
            }

        }
        cursor.close();
        db.close();
        return ret;
    }


}
