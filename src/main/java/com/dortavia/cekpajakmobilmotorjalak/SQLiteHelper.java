/*
 * Stores shipment-style records in a single SQLite table named tbl_resi, with an autoincrement id
 * and six nullable text columns. Android calls onCreate the first time the database is opened, and
 * onUpgrade when versi_database is higher than the stored version. tambah_data inserts a row,
 * update_data rewrites all six text columns of the row with a given id, and hapus_data deletes
 * that row. Each method opens the database itself through getWritableDatabase.
 */
package com.dortavia.cekpajakmobilmotorjalak;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteHelper extends SQLiteOpenHelper {
	
	
	
	private static final String nama_database = "cekjne.db";
	/**
	 * Raising this number makes onUpgrade run on devices that already have the database, which
	 * erases every saved row.
	 */
	private static final int versi_database = 1;
	
	public static final String KEY_ID = "id";
    public static final String KEY_NO_RESI = "no_resi";
    public static final String KEY_NAMA_PENGIRIM = "nama_pengirim";
    public static final String KEY_NAMA_PENERIMA = "nama_penerima";
    public static final String KEY_TANGGAL_KIRIM = "tanggal_kirim";
    public static final String KEY_STATUS = "status";
    public static final String KEY_KURIR = "kurir";
            
    /**
     * AUTOINCREMENT keeps SQLite from reusing the id of a deleted row, so ids shown in the list
     * stay unique over time.
     */
    private static final String query_buat_tabel = "CREATE TABLE IF NOT EXISTS tbl_resi("+KEY_ID+" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"+KEY_NO_RESI+" text null, "+KEY_NAMA_PENGIRIM+" text null, "+KEY_NAMA_PENERIMA+" text null, "+KEY_TANGGAL_KIRIM+" text null, "+KEY_STATUS+" text null,"+KEY_KURIR+" text null)";
    private static final String query_hapus_tabel = "DROP TABLE IF EXISTS tbl_resi";
	
	/**
	 * Nothing is opened here; the file is created or upgraded on the first getWritableDatabase
	 * call.
	 */
	public SQLiteHelper(Context context) {
		super(context, nama_database, null, versi_database);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		
		db.execSQL(query_buat_tabel);
		System.out.println("tabel_biodata sudah dibuat");
			
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drops tbl_resi with its rows, then creates it again with the current columns.
		db.execSQL(query_hapus_tabel);
        onCreate(db);
	}
	/**
	 * A null argument is stored as SQL NULL, which every text column allows.
	 */
	public void tambah_data(String no_resi, String nama_pengirim, String nama_penerima, String tanggal_kirim, String status, String kurir){
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_NO_RESI, no_resi);
        values.put(KEY_NAMA_PENGIRIM, nama_pengirim);
        values.put(KEY_NAMA_PENERIMA, nama_penerima);
        values.put(KEY_TANGGAL_KIRIM, tanggal_kirim);
        values.put(KEY_STATUS, status);
        values.put(KEY_KURIR, kurir);
		db.insert("tbl_resi", null, values);
		db.close();
	}
	/**
	 * All six columns are overwritten, so callers must pass the current values of fields they do
	 * not mean to change.
	 */
	public int update_data(int id, String no_resi, String nama_pengirim, String nama_penerima, String tanggal_kirim, String status, String kurir){
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_NO_RESI, no_resi);
        values.put(KEY_NAMA_PENGIRIM, nama_pengirim);
        values.put(KEY_NAMA_PENERIMA, nama_penerima);
        values.put(KEY_TANGGAL_KIRIM, tanggal_kirim);
        values.put(KEY_STATUS, status);
        values.put(KEY_KURIR, kurir);
		// The result is the number of rows changed: 1 when the id exists, 0 when it does not,
		// since id is the primary key.
		return db.update("tbl_resi", values, KEY_ID + "=" + id, null);
	}
	
	 public void hapus_data(int id){
		 SQLiteDatabase db = this.getWritableDatabase();
		 
		 // The id is quoted, but the INTEGER column's affinity turns '5' into 5, so the match
		 // still works; an unknown id deletes nothing.
		 db.execSQL("DELETE FROM  tbl_resi WHERE id='"+id+"'");
		 db.close();
			}	

}
