/*
 * Opens and versions the local SQLite database through SQLiteOpenHelper, creating three tables of
 * text columns on first use and rebuilding them on a version change. Other code must query with
 * the public table and column constants, so those strings and the create statements have to stay
 * in step. Because onUpgrade drops every table before calling onCreate, raising DATABASE_VERSION
 * wipes all stored contact and cart rows.
 */
package com.ixdelin.dream.helpers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * SQLiteOpenHelper compares this with the version stored in the database file, and a higher
     * value runs onUpgrade on the next open.
     */
    public static final int DATABASE_VERSION = 2;
    public static final String DATABASE_NAME = "BRIDGE.db";
    public static final String TABLE_CONTACTLIST = "tbl_contactlist";
    public static final String TABLE_ECO_CARTLIST = "tbl_eco_cartlist";
    public static final String TABLE_CARTLIST = "tbl_cartlist";

    /**
     * The create statements write this key column as the literal UID rather than through the
     * constant, so renaming it here alone would leave queries out of step with the schema.
     */
    public static final String COL_ID = "UID";
    public static final String COL_USERNAME = "USER_NAME";
    public static final String COL_PHONENUMBER = "PHONE_NUMBER";

    public static final String COL_PRODUCTID = "product_id";
    public static final String COL_PRODUCTNAME = "product_name";
    public static final String COL_PRODUCTBRAND = "product_brand";
    public static final String COL_PRODUCTPRICE = "product_price";
    public static final String COL_PRODUCTQTY = "product_qty";

    /**
     * Key column of the eco cart table, which the create statement also spells out literally
     * instead of using this constant.
     */
    public static final String ECO_SQL_ID = "sql_id";
    public static final String ECO_PRODUCT_ID = "product_id";
    public static final String ECO_PRODUCT_NAME = "product_name";
    public static final String ECO_PRODUCT_IMAGE = "product_image";
    public static final String ECO_PRODUCT_PRICE = "product_price";
    public static final String ECO_PRODUCT_QTY = "product_qty";
    public static final String ECO_PRODUCT_POINT = "product_point";
    public static final String ECO_PRODUCT_SIZE = "product_size";
    public static final String ECO_PRODUCT_COLOR = "product_color";
    public static final String ECO_PRODUCT_SPECIAL_PRICE = "product_special_price";

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(
                "create table " + TABLE_CONTACTLIST + " (UID INTEGER PRIMARY KEY AUTOINCREMENT," + COL_USERNAME + " TEXT, " + COL_PHONENUMBER + " TEXT);"
        );

        // Price and quantity are TEXT columns, so readers must parse them before any arithmetic,
        // and SQLite compares them as strings.
        db.execSQL(
                "create table " + TABLE_CARTLIST + " (UID INTEGER PRIMARY KEY AUTOINCREMENT,"+ COL_PRODUCTID + " TEXT,"+  COL_PRODUCTNAME + " TEXT,"+ COL_PRODUCTBRAND + " TEXT,"+ COL_PRODUCTPRICE +" TEXT,"+ COL_PRODUCTQTY +" TEXT);"
        );
        db.execSQL(
                "create table " + TABLE_ECO_CARTLIST + " (sql_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                        ECO_PRODUCT_ID + " TEXT,"+
                        ECO_PRODUCT_NAME + " TEXT," +
                        ECO_PRODUCT_IMAGE + " TEXT," +
                        ECO_PRODUCT_PRICE +" TEXT,"+
                        ECO_PRODUCT_QTY +" TEXT," +
                        ECO_PRODUCT_POINT + " TEXT," +
                        ECO_PRODUCT_SIZE + " TEXT," +
                        ECO_PRODUCT_COLOR + " TEXT," +
                        ECO_PRODUCT_SPECIAL_PRICE + " TEXT" +
                        ");"
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTLIST);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CARTLIST);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ECO_CARTLIST);
        onCreate(db);
    }
}
