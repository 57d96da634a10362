/*
 * Wraps the app's SQLite database for three tables: emergency contacts, a cart list and an
 * eco-product cart. The contact and cart-list methods share the db field that open() fills. The
 * insert, update and delete methods call open() themselves and close the helper when they finish.
 * The read methods use the field as it stands, so a caller must call open() before reading. The
 * row counts and every eco-cart method fetch their own handle from the helper, so they work
 * without open().
 */
package com.ixdelin.dream.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import com.ixdelin.dream.Networks.Model.EcoCartListModel;
import com.ixdelin.dream.helpers.DBHelper;
import com.ixdelin.dream.model.CartProductListModel;
import com.ixdelin.dream.model.EmergencyNumberModel;

import java.util.ArrayList;
import java.util.List;

public class BridgeDatabaseAdapter {

    /**
     * Helper that every handle comes from; close() closes it, which also ends the handle held in
     * db.
     */
    private SQLiteOpenHelper dbHelper;
    /**
     * Writable handle set by open(); the update and list-reading methods use it, so it is only
     * usable between open() and the next close() or db.close().
     */
    private SQLiteDatabase db;
    /**
     * Kept for showToast, which needs a Context to build its Toast.
     */
    private Context context;

    public BridgeDatabaseAdapter(Context _context) {
        dbHelper = new DBHelper(_context);
        context = _context;
    }

    /**
     * Each call asks the helper for a writable handle, and the helper reopens the database if
     * close() ran before.
     */
    public void open() {
        db = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    /**
     * Returns true only when insert gives a positive row id; SQLiteDatabase.insert returns -1 on
     * failure, so a failed insert gives false. The handle is opened and closed inside the call.
     */
    public boolean insertEmergencyContactData(String emEmergencyUsername, String emPhoneNumber) {
        boolean isInsertSuccess = false;
        this.open();
        ContentValues contentValue = new ContentValues();
        contentValue.put("USER_NAME", emEmergencyUsername);
        contentValue.put("PHONE_NUMBER", emPhoneNumber);
        long rowID = db.insert("tbl_contactlist", null, contentValue);
        if (rowID > 0) {
            isInsertSuccess = true;
        }
        this.close();
        return isInsertSuccess;
    }

    /**
     * Stores all five cart values as text, quantity included, in tbl_cartlist; the result follows
     * the same positive-row-id rule as the contact insert.
     */
    public boolean insertCartListData(String productID, String productName, String productBrand, String productPrice, String qty) {
        boolean isInsertSuccess = false;
        this.open();
        ContentValues contentValue = new ContentValues();
        contentValue.put("product_id", productID);
        contentValue.put("product_name", productName);
        contentValue.put("product_brand", productBrand);
        contentValue.put("product_price", productPrice);
        contentValue.put("product_qty", qty);
        long rowID = db.insert("tbl_cartlist", null, contentValue);
        if (rowID > 0) {
            isInsertSuccess = true;
        }
        this.close();
        return isInsertSuccess;
    }

    /**
     * Looks the row up by UID first and writes both columns only if it exists; a missing UID
     * leaves the table unchanged and shows no toast.
     */
    public void updateEmergencyContact(int currentSqliteRowID, String phoneNumber, String personName) {
        this.open();
        SQLiteDatabase db = this.db;
        String selectQuery = "SELECT * FROM tbl_contactlist WHERE UID = "
                + currentSqliteRowID;
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            // The cursor is only used for its count, so it is closed before the update runs.
            c.close();
            ContentValues cv = new ContentValues();
            cv.put("PHONE_NUMBER", phoneNumber);
            cv.put("USER_NAME", personName);
            db.update("tbl_contactlist", cv,
                    "UID="
                            + currentSqliteRowID, null);
            showToast("Updated successfully!");
            this.close();
        }
    }

    /**
     * Uses the same lookup-then-update steps as updateEmergencyContact, but changes only
     * product_qty, stored as text such as "3".
     */
    public void updateCartListQty(int SqliteRowID, String updatedProductQty ) {
        this.open();
        SQLiteDatabase db = this.db;
        String selectQuery = "SELECT * FROM tbl_cartlist WHERE UID = "
                + SqliteRowID;
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            c.close();
            ContentValues cv = new ContentValues();
            cv.put("product_qty", updatedProductQty);
            db.update("tbl_cartlist", cv,
                    "UID="
                            + SqliteRowID, null);
            this.close();
        }
    }

    /**
     * Reads through the db field, so open() must have run first. Each row becomes one
     * EmergencyNumberModel carrying UID, name and phone; an empty table returns an empty list.
     */
    @SuppressWarnings("Recycle")
    public List<EmergencyNumberModel> getEmergencyContactData() {

        List<EmergencyNumberModel> list = new ArrayList<>();
        EmergencyNumberModel emergencyNumberModel;
        SQLiteDatabase db = this.db;
        String selectAllSQLQuery = "SELECT * FROM tbl_contactlist";

        Cursor cursor = db.rawQuery(selectAllSQLQuery, null);

        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                emergencyNumberModel = new EmergencyNumberModel();

                emergencyNumberModel.settID(cursor.getInt(cursor.getColumnIndex("UID")));
                emergencyNumberModel.settUserName(cursor.getString(cursor.getColumnIndex("USER_NAME")));
                emergencyNumberModel.settUserPhoneNumber(cursor.getString(cursor.getColumnIndex("PHONE_NUMBER")));
                list.add(emergencyNumberModel);
            }
            // The cursor and database are closed only when rows were read, so after a non-empty
            // read the caller must call open() again before the next read through db.
            cursor.close();
            db.close();
        }

        return list;
    }

    /**
     * Builds one CartProductListModel per row with all five stored text values, plus its UID as
     * the row id that updateCartListQty and deleteCartListRow take.
     */
    @SuppressWarnings("Recycle")
    public List<CartProductListModel> getCartListData() {
        List<CartProductListModel> cplList = new ArrayList<>();
        CartProductListModel cplModel;
        SQLiteDatabase db = this.db;
        // Higher UID comes first, so rows with UIDs 1, 2 and 3 come back as 3, 2, 1.
        String selectAllSQLQuery = "SELECT * FROM tbl_cartlist"
                + " ORDER BY UID DESC";//RECENT FIRST

        Cursor cursor = db.rawQuery(selectAllSQLQuery, null);

        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                cplModel = new CartProductListModel();

                cplModel.setRowID(cursor.getInt(cursor.getColumnIndex("UID")));
                cplModel.setProductId(cursor.getString(cursor.getColumnIndex("product_id")));
                cplModel.setProductName(cursor.getString(cursor.getColumnIndex("product_name")));
                cplModel.setProductBrand(cursor.getString(cursor.getColumnIndex("product_brand")));
                cplModel.setProductPrice(cursor.getString(cursor.getColumnIndex("product_price")));
                cplModel.setProductQty(cursor.getString(cursor.getColumnIndex("product_qty")));

                cplList.add(cplModel);
            }
            cursor.close();
            db.close();
        }

        return cplList;
    }

    /**
     * Counts rows with DatabaseUtils.queryNumEntries on a handle of its own, which it closes
     * before returning; an empty table gives 0.
     */
    public long cartListRowCount () {
        long count = 0;
        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        count = DatabaseUtils.queryNumEntries(db, "tbl_cartlist");
        db.close();
        return count;
    }

    /**
     * Gives the same kind of count as cartListRowCount, for tbl_contactlist.
     */
    public long emergencyNumberRowCount () {
        long count = 0;
        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        count = DatabaseUtils.queryNumEntries(db, "tbl_contactlist");
        db.close();
        return count;
    }

    /**
     * Returns only the PHONE_NUMBER column, one string per contact row; it reads through db, so
     * open() must come first.
     */
    public List<String> getBulkContactforSendSMS() {
        List<String> list = new ArrayList<>();
        String singlePhoneNumberString;
        SQLiteDatabase db = this.db;
        String selectAllSQLQuery = "SELECT PHONE_NUMBER from tbl_contactlist;";
        Cursor cursor = db.rawQuery(selectAllSQLQuery, null);

        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                singlePhoneNumberString = cursor.getString(cursor.getColumnIndex("PHONE_NUMBER"));
                list.add(singlePhoneNumberString);
            }
            cursor.close();
            db.close();
        }
        return list;
    }

    /*
    Return the list of product ids, empty if the cart has none
     */
    public List<String> getCartProductIDs() {
        List<String> list = new ArrayList<>();
        String singleProductID = "";
        SQLiteDatabase db = this.db;
        String selectAllSQLQuery = "SELECT product_id from tbl_cartlist;";
        Cursor cursor = db.rawQuery(selectAllSQLQuery, null);

        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                singleProductID = cursor.getString(cursor.getColumnIndex("product_id"));
                list.add(singleProductID);
            }
            cursor.close();
            db.close();
        }
        return list;
    }

    /**
     * Returns the product_qty values as stored text, one per cart row, read through db after
     * open().
     */
    public List<String> getCartProductQTYs() {
        List<String> list = new ArrayList<>();
        String singleProductQTY;
        SQLiteDatabase db = this.db;
        String selectAllSQLQuery = "SELECT product_qty from tbl_cartlist;";
        Cursor cursor = db.rawQuery(selectAllSQLQuery, null);

        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                singleProductQTY = cursor.getString(cursor.getColumnIndex("product_qty"));
                list.add(singleProductQTY);
            }
            cursor.close();
            db.close();
        }
        return list;
    }

    /**
     * Returns the product_price values as stored text, one per cart row, read through db after
     * open().
     */
    public List<String> getCartProductPrices() {
        List<String> list = new ArrayList<>();
        String singleProductPrice;
        SQLiteDatabase db = this.db;
        String selectAllSQLQuery = "SELECT product_price from tbl_cartlist;";
        Cursor cursor = db.rawQuery(selectAllSQLQuery, null);

        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                singleProductPrice = cursor.getString(cursor.getColumnIndex("product_price"));
                list.add(singleProductPrice);
            }
            cursor.close();
            db.close();
        }
        return list;
    }


    /**
     * Deletes the contact with this UID; the result is true only if a row was removed, so an
     * unknown UID gives false.
     */
    public boolean deleteRow(int currentRowId) {
        this.open();
        boolean didSucceed =
                db.delete("tbl_contactlist", "UID ="
                        + currentRowId, null) > 0;
        this.close();
        return didSucceed;
    }

    /**
     * Deletes one cart row by UID, the row id set on each CartProductListModel; the result is
     * false when no row matches.
     */
    public boolean deleteCartListRow(int currentRowId) {
        this.open();
        boolean didSucceed =
                db.delete("tbl_cartlist", "UID ="
                        + currentRowId, null) > 0;
        this.close();
        return didSucceed;
    }

    /**
     * Clears tbl_cartlist; the result is false when the table was already empty, since no rows
     * were deleted.
     */
    public boolean deleteCartAllRow() {
        this.open();
        boolean didSucceed =
                db.delete("tbl_cartlist", null, null) > 0;
        this.close();
        return didSucceed;
    }

    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Eco Products Methods**/
    public long inserEcoProductToCart(EcoCartListModel ecoCartDetailModel) {


        // Inserts all nine fields of the model into tbl_eco_cartlist on its own handle and returns
        // the new row id, or -1 if the insert failed.
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("product_id", ecoCartDetailModel.getEcoCartProductId());
        values.put("product_name", ecoCartDetailModel.getEcoCartProductName());
        values.put("product_image", ecoCartDetailModel.getEcoCartProductImage());
        values.put("product_price", ecoCartDetailModel.getEcoCartProductPrice());
        values.put("product_qty", ecoCartDetailModel.getQuantity());
        values.put("product_point", ecoCartDetailModel.getPoint());
        values.put("product_size", ecoCartDetailModel.getSize());
        values.put("product_color", ecoCartDetailModel.getColor());
        values.put("product_special_price", ecoCartDetailModel.getSpecialPrice());

        long id = db.insert("tbl_eco_cartlist", null, values);
        db .close();
        return id;
    }
    /**
     * Maps every row to an EcoCartListModel, passing sql_id as the first constructor argument; on
     * an empty table moveToFirst returns false and the list stays empty.
     */
    public ArrayList<EcoCartListModel> getAllEcoCartProduct(){
        ArrayList<EcoCartListModel> listArrayList=new ArrayList<>();

        String selectQuery = "select * from tbl_eco_cartlist";
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery(selectQuery,null);
        // looping through all rows and adding to list
        if(cursor.moveToFirst()) {
            do{
                int id = cursor.getInt(cursor.getColumnIndex("sql_id"));
                String product_id = cursor.getString(cursor.getColumnIndex("product_id"));
                String product_name = cursor.getString(cursor.getColumnIndex("product_name"));
                String product_image = cursor.getString(cursor.getColumnIndex("product_image"));
                String product_price = cursor.getString(cursor.getColumnIndex("product_price"));
                String product_qty = cursor.getString(cursor.getColumnIndex("product_qty"));
                String product_point = cursor.getString(cursor.getColumnIndex("product_point"));
                String product_size = cursor.getString(cursor.getColumnIndex("product_size"));
                String product_color = cursor.getString(cursor.getColumnIndex("product_color"));
                String product_special_pice = cursor.getString(cursor.getColumnIndex("product_special_price"));

                listArrayList.add(new EcoCartListModel(id,product_id,product_name,product_image,
                        product_price,product_qty,product_point,product_size,product_color,product_special_pice));

            }
            while(cursor.moveToNext());

        }
        cursor.close();
        return listArrayList;
    }
    /**
     * Deletes by sql_id using a bound argument and returns how many rows were removed, 0 when the
     * id is not found.
     */
    public long removeSingleEcoCart(int sqlEcoCartId){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        return db.delete("tbl_eco_cartlist","sql_id=?",
                new String[]{String.valueOf(sqlEcoCartId)});
    }
    /**
     * Empties tbl_eco_cartlist and returns the number of rows removed.
     */
    public long removeEcoCart(){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        return db.delete("tbl_eco_cartlist",null,null);
    }
    /**
     * Returns true when at least one eco-cart row has this product_id, bound as a query argument;
     * duplicate rows still give true.
     */
    public boolean isCartItemExist(String productId)
    {
        String existProduct ="select * from tbl_eco_cartlist where product_id = ?" ;
        Cursor cursor=dbHelper.getReadableDatabase().rawQuery(existProduct, new String[]{productId});
        if(cursor.getCount() >0){
            return true;
        }else {
            return false;
        }
    }
    /**
     * Rewrites every column of the row whose sql_id matches the model's SQLite id, not only the
     * quantity, so the model must carry all current values. Returns the rows updated, 0 when no id
     * matches.
     */
    public long updateEcoCartQty(EcoCartListModel updateModel){
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("product_id", updateModel.getEcoCartProductId());
        values.put("product_name", updateModel.getEcoCartProductName());
        values.put("product_image", updateModel.getEcoCartProductImage());
        values.put("product_price", updateModel.getEcoCartProductPrice());
        values.put("product_qty", updateModel.getQuantity());
        values.put("product_point", updateModel.getPoint());
        values.put("product_size", updateModel.getSize());
        values.put("product_color", updateModel.getColor());
        values.put("product_special_price", updateModel.getSpecialPrice());

        long rowsUpdated = db.update("tbl_eco_cartlist", values,
                "sql_id=?", new String[]{String.valueOf(updateModel.getSQLiteEcoCartId())});
        db.close();
        return rowsUpdated;
    }
}
