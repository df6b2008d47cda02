/*
 * Lists every saved row of the tbl_resi table and offers three actions on a chosen row.
 * ShowSQLiteDBdata reads all rows into seven parallel lists, one per column, and wraps them in a
 * new SQLiteListAdapter set on the ListView; it runs once in onCreate and again after each
 * deletion. A tap or long press opens the menu from onCreateContextMenu. onContextItemSelected
 * uses the row position to read values back from the adapter. It then either starts
 * LoadDataActivity with the number split into parts and a color code, or deletes the row and
 * refreshes, or copies the number to the clipboard.
 */
package com.dortavia.cekpajakmobilmotorjalak;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class DaftarResiActivity extends AppCompatActivity {

    modClas md = new modClas();
    // Creating SQLite database object.
    SQLiteDatabase SQLITEDATABASE ;

    // Creating SQLiteHelper class object.
    SQLiteHelper SQLITEHELPER;

    // Creating Cursor object.
    Cursor cursor;
    /**
     * Deletions go through this helper, while rows are read through SQLITEHELPER, a separate
     * helper created in onCreate.
     */
    SQLiteHelper sqLiteHelper = new SQLiteHelper(this);

    // Creating String array lists.
    ArrayList<String> ID_ArrayList = new ArrayList<String>();

    /**
     * These lists and ID_ArrayList are parallel: index i in each holds one column of the i-th row
     * from the query, so they are always cleared and filled together.
     */
    ArrayList<String> NO_RESI_ArrayList = new ArrayList<String>();

    ArrayList<String> NAMA_PENGIRIM_ArrayList = new ArrayList<String>();

    ArrayList<String> NAMA_PENERIMA_ArrayList = new ArrayList<String>();

    ArrayList<String> TANGGAL_KIRIM_ArrayList = new ArrayList<String>();

    ArrayList<String> STATUS_ArrayList = new ArrayList<String>();

    ArrayList<String> KURIR_ArrayList = new ArrayList<String>();

    // Creating ListView object.
    ListView LISTVIEW;

    // Creating Array Adapter.
    SQLiteListAdapter ListAdapter ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daftar_resi);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Enable the Up button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Assigning ID's to ListView.
        LISTVIEW = findViewById(R.id.listView1);

        // Creating SQLiteDatabase instance and database and table
        SQLITEHELPER = new SQLiteHelper(this);

        // Registering the list lets long presses, and the showContextMenu call from a plain tap
        // below, produce the menu built in onCreateContextMenu.
        registerForContextMenu(LISTVIEW);
        // Show SQLite Database data into Android ListView.
        ShowSQLiteDBdata();

        //Adding click listener to ListView items
        LISTVIEW.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A plain tap opens the same context menu as a long press, so all three actions
                // are reachable either way.
                view.showContextMenu();
            }});
    }

    public void onCreateContextMenu(ContextMenu contextMenu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
        super.onCreateContextMenu(contextMenu, v, menuInfo);
            contextMenu.setHeaderTitle("Pilih Menu");
            // All three entries share the same group, id and order, so onContextItemSelected tells
            // them apart only by their titles.
            contextMenu.add(0, v.getId(), 0, "Cek Pajak");
            contextMenu.add(0, v.getId(), 0, "Hapus");
            contextMenu.add(0, v.getId(), 0, "Copy Data");
    }

    public boolean onContextItemSelected(MenuItem item)
    {
        // info.position is the chosen row's index into the adapter, and every branch below reads
        // that row's values by this index.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
        if(item.getTitle()=="Cek Pajak"){
            Intent it = new Intent(DaftarResiActivity.this, LoadDataActivity.class);
            String _no_plat_full = ListAdapter.getNoResi(info.position);
            String _no_plat1 = "";
            String _no_plat2 = "";
            String _no_plat3 = "";
            String delims = "[-]";
            // The number is split on hyphens. For "B-1234-XYZ" the tokens are "B", "1234" and
            // "XYZ", so no_plat1 gets "B", no_plat3 gets "1234" and no_plat2 gets "XYZ". Missing
            // parts stay empty, and tokens after the third are ignored.
            String[] tokens = _no_plat_full.split(delims);
            for (int i = 0; i < tokens.length; i++) {
                if(i==0) _no_plat1 = tokens[i];
                if(i==1) _no_plat3 = tokens[i];
                if(i==2) _no_plat2 = tokens[i];
            }
            it.putExtra("no_plat1", _no_plat1);
            it.putExtra("no_plat2", _no_plat2);
            it.putExtra("no_plat3", _no_plat3);
            it.putExtra("no_plat_full", ListAdapter.getNoResi(info.position));
            String _warna = ListAdapter.getWarna(info.position);
            String _kode = "";
            // The color name maps to a one-digit code: HITAM to 1, MERAH to 2, KUNING to 3. Any
            // other color sends an empty kode_plat while the name is still sent as warna.
            if (_warna.equals("HITAM")) _kode = "1";
            else if (_warna.equals("MERAH")) _kode = "2";
            else if (_warna.equals("KUNING")) _kode = "3";
            it.putExtra("kode_plat", _kode);
            it.putExtra("warna", _warna);
            startActivity(it);
        }
        else if(item.getTitle()=="Hapus")
        {
            // The adapter item for this row is parsed as an integer and passed to hapus_data; a
            // non-numeric value would make Integer.valueOf throw.
            int data = Integer.valueOf(ListAdapter.getItem(info.position));
            sqLiteHelper.hapus_data(data);
            // The message reads the number from the adapter before ShowSQLiteDBdata clears the
            // lists and builds a new adapter.
            md.alertView("Hapus .. " + ListAdapter.getNoResi(info.position), this, getString(R.string.app_name));
            ShowSQLiteDBdata();
        }
        else if(item.getTitle()=="Copy Data")
        {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("No resi telah di copy", ListAdapter.getNoResi(info.position));
            clipboard.setPrimaryClip(clip);
            md.alertView("Copy tnkb berhasil ..", this, getString(R.string.app_name));
        }
        else
        {
            // Titles not matched above are left to other handlers by returning false.
            return false;
        }
        return true;
    }


    /**
     * Runs the full query each time, so after a deletion the list is rebuilt from the database
     * rather than patched in place.
     */
    private void ShowSQLiteDBdata() {
        SQLITEDATABASE = SQLITEHELPER.getWritableDatabase();

        cursor = SQLITEDATABASE.rawQuery("SELECT * FROM tbl_resi", null);

        ID_ArrayList.clear();

        NO_RESI_ArrayList.clear();

        NAMA_PENGIRIM_ArrayList.clear();

        NAMA_PENERIMA_ArrayList.clear();

        TANGGAL_KIRIM_ArrayList.clear();

        STATUS_ArrayList.clear();

        KURIR_ArrayList.clear();

        // moveToFirst is false on an empty table, leaving all lists empty and the list view
        // showing no rows.
        if (cursor.moveToFirst()) {
            do {
                ID_ArrayList.add(cursor.getString(cursor.getColumnIndex("id")));

                NO_RESI_ArrayList.add(cursor.getString(cursor.getColumnIndex("no_resi")));

                NAMA_PENGIRIM_ArrayList.add(cursor.getString(cursor.getColumnIndex("nama_pengirim")));

                NAMA_PENERIMA_ArrayList.add(cursor.getString(cursor.getColumnIndex("nama_penerima")));

                TANGGAL_KIRIM_ArrayList.add(cursor.getString(cursor.getColumnIndex("tanggal_kirim")));

                STATUS_ArrayList.add(cursor.getString(cursor.getColumnIndex("status")));

                KURIR_ArrayList.add(cursor.getString(cursor.getColumnIndex("kurir")));
            } while (cursor.moveToNext());
        }

        // A new adapter is built on every call and replaces the one set on the list view before.
        ListAdapter = new SQLiteListAdapter(DaftarResiActivity.this,
                ID_ArrayList,
                NO_RESI_ArrayList,
                NAMA_PENGIRIM_ArrayList,
                NAMA_PENERIMA_ArrayList,
                TANGGAL_KIRIM_ArrayList,
                STATUS_ArrayList,
                KURIR_ArrayList
        );

        LISTVIEW.setAdapter(ListAdapter);

        // The cursor is closed only after every value has been copied into the lists.
        cursor.close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No items are added here; returning true still lets the action bar menu display, with the
        // Up button enabled in onCreate.
        return true;
    }
    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle your other action bar items...
        boolean result = true;

        switch (item.getItemId()) {
            // The Up arrow enabled in onCreate arrives as android.R.id.home and finishes this
            // activity.
            case android.R.id.home:
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }
}
