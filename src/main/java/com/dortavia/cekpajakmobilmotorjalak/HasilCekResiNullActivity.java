/*
 * Shows a failure message for a plate lookup and lets the user save the plate anyway. onCreate
 * reads the "par", "no_plat", "warna" and "ket" extras. A par of "connection_trouble" produces a
 * connection-problem message naming the upper-cased plate; any other par shows the "ket" text. The
 * save button stores the upper-cased plate and colour with four empty detail values, unless a row
 * with the same upper-cased no_resi already exists.
 */
package com.dortavia.cekpajakmobilmotorjalak;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class HasilCekResiNullActivity extends AppCompatActivity {
    String fname;

    TextView text_hasil;
    private TextView button_simpan_resi;
    private TextView button_copy;
    String _dest;
    String _origin;
    String _weight;
    String _kurir;
    modClas md = new modClas();
    String par = "";
    String no_plat = "";
    String warna = "";
    String ket = "";
    SQLiteHelper sqLiteHelper = new SQLiteHelper(this);
    SQLiteDatabase SQLITEDATABASE ;
    Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_cek_resi_null);

        // All four extras are read without defaults. par must be present for the equals call
        // below, and no_plat and warna must be present for toUpperCase on save.
        Bundle b = getIntent().getExtras();
        par = b.getString("par");
        no_plat = b.getString("no_plat");
        warna = b.getString("warna");
        ket = b.getString("ket");

        text_hasil = findViewById(R.id.text_hasil);
        button_simpan_resi = findViewById(R.id.button_simpan_resi);

        button_simpan_resi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SQLITEDATABASE = sqLiteHelper.getWritableDatabase();
                cursor = SQLITEDATABASE.rawQuery("SELECT * FROM tbl_resi", null);
                if (cursor.moveToFirst()) {
                    do {
                        // The stored key is compared with the upper-cased plate, which is the same
                        // form passed to tambah_data below.
                        if (cursor.getString(cursor.getColumnIndex("no_resi")).equals(no_plat.toUpperCase())) {
                            md.alertView("Nomor resi " + no_plat.toUpperCase() + " sudah ada.", HasilCekResiNullActivity.this, getString(R.string.app_name));
                            cursor.close();
                            return;
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();

                sqLiteHelper.tambah_data(no_plat.toUpperCase(), warna.toUpperCase(),"","","","");


                md.alertView("Simpan nomor resi berhasil ..",HasilCekResiNullActivity.this,getString(R.string.app_name));
            }
        });

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        fname = "";

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if(par.equals("connection_trouble")){
            fname = fname + "Pengecekan TNKB :"+ no_plat.toUpperCase() +" gagal, dikarenakan koneksi bermasalah" + System.getProperty("line.separator");
        }else{
            fname = fname + "Data tidak ditemukan, keterangan : " + ket + System.getProperty("line.separator");
        }


        // ScrollingMovementMethod lets a long message scroll inside the text view.
        text_hasil.setMovementMethod(new ScrollingMovementMethod());
        text_hasil.setText(fname);
    }

    /**
     * The up button just finishes; this screen shows no interstitial.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
