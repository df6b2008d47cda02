/*
 * Takes a raw JSON answer about a vehicle plate, passed in intent extras, and either fills a
 * screen of vehicle and tax details or forwards to HasilCekResiNullActivity with "err_400".
 * onCreate decides the route and, on success, builds the plain-text summary fname that the copy
 * button puts on the clipboard. The save button writes the plate, the color extra and the shown
 * vehicle fields through SQLiteHelper into tbl_resi, unless that plate is already stored. A banner
 * ad and an interstitial load at start. Back and Up both show an interstitial first when one is
 * loaded, and finish the activity when it closes.
 */
package com.dortavia.cekpajakmobilmotorjalak;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HasilCekResiActivity extends AppCompatActivity {

    public static final String kolom1 = "kolom1";
    public static final String kolom2 = "kolom2";

    String jsonData;
    String nama_pengirim;
    String nama_penerima;
    String tanggal_kirim;
    String status;
    String kurir;
    /**
     * Color value received in the "warna" extra; it is passed on to the error screen and saved
     * with the plate, separately from the vehicle color shown in tv_warna.
     */
    String warna;
    /**
     * Plate number from the "no_plat" extra; it is the key for the duplicate check on save and is
     * shown as the first vehicle field.
     */
    String v_resi;
    TextView text_hasil;
    private TextView button_simpan_resi;
    private TextView button_copy;
    private InterstitialAd interstitial;
    private ArrayList<HashMap<String, String>> list;
    TextView tv_no_pol,tv_merek,tv_model,tv_tahun,tv_warna
            ,tv_no_rangka,tv_no_mesin,tv_pkb_pok,tv_pkb_den,tv_swdkllj_pok,
            tv_swdkllj_den,tv_pnpb_stnk,tv_pnpb_tnkb,tv_total,tv_tgl_pajak,
            tv_tgl_stnk, tv_milik_ke,tv_keterangan;
    /**
     * fname collects the copyable summary and stays empty unless parsing reaches the success
     * branch. _ket keeps the server's "ket" text and is still empty when an error route is taken
     * before "ket" was read.
     */
    String
            fname = "",
            _id = "",
    _ket = "";

    modClas md = new modClas();
    SQLiteHelper sqLiteHelper = new SQLiteHelper(this);
    /**
     * Database handle and cursor are reopened on each save click rather than held from onCreate.
     */
    SQLiteDatabase SQLITEDATABASE;
    Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_cek_resi_new);
        //inisial variable
        jsonData = "";
        nama_pengirim = "";
        nama_penerima = "";
        tanggal_kirim = "";
        status = "";
        kurir = "";
        v_resi = "";
        warna = "";

        text_hasil = findViewById(R.id.text_hasil);
        button_simpan_resi = findViewById(R.id.button_simpan_resi);
        button_copy = findViewById(R.id.button_copy);

        //Melakukan Inisial untuk TextView dari layout ke activity
        tv_no_pol = findViewById(R.id.tv_no_pol);
        tv_merek = findViewById(R.id.tv_merek);
        tv_model = findViewById(R.id.tv_model);
        tv_tahun = findViewById(R.id.tv_tahun);
        tv_warna = findViewById(R.id.tv_warna);
        tv_no_rangka = findViewById(R.id.tv_no_rangka);
        tv_no_mesin = findViewById(R.id.tv_no_mesin);
        tv_pkb_pok = findViewById(R.id.tv_pkb_pok);
        tv_pkb_den = findViewById(R.id.tv_pkb_den);
        tv_swdkllj_pok = findViewById(R.id.tv_swdkllj_pok);
        tv_swdkllj_den = findViewById(R.id.tv_swdkllj_den);
        tv_pnpb_stnk = findViewById(R.id.tv_pnpb_stnk);
        tv_pnpb_tnkb = findViewById(R.id.tv_pnpb_tnkb);
        tv_total = findViewById(R.id.tv_total);
        tv_tgl_pajak = findViewById(R.id.tv_tgl_pajak);
        tv_tgl_stnk = findViewById(R.id.tv_tgl_stnk);
        tv_milik_ke = findViewById(R.id.tv_milik_ke);
        tv_keterangan = findViewById(R.id.tv_keterangan);


        button_simpan_resi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Pengecekan data berdasarkan no pol di database. Jika isi
                //di database dengan no pol yang ada maka data tidak dapat disimpan
                //dan akan disampaikan data sudah ada
                SQLITEDATABASE = sqLiteHelper.getWritableDatabase();
                // Reads every stored row and compares no_resi in Java instead of filtering in SQL,
                // so the check costs one pass over the whole table.
                cursor = SQLITEDATABASE.rawQuery("SELECT * FROM tbl_resi",null);
                // moveToFirst returns false on an empty table, so the loop is skipped and the
                // insert runs at once.
                if (cursor.moveToFirst()){
                    do{
                        if(cursor.getString(cursor.getColumnIndex("no_resi")).equals(v_resi)){
                            //Menampilkan alert dialog
                            md.alertView(
                                    "Nomor tnkb "+v_resi+" sudah ada.",
                                    HasilCekResiActivity.this,getString(R.string.app_name));
                            // The cursor is closed before the early return so leaving on a
                            // duplicate does not leave it open.
                            cursor.close();
                            return;
                        }
                    }while (cursor.moveToNext());
                }
                // The values inserted below are read back from the text views as filled by
                // onCreate, so they match what the user sees rather than the raw JSON.
                cursor.close();

                //Menyimpan data ke dalam database
                sqLiteHelper.tambah_data(
                        v_resi,
                        warna,
                        tv_merek.getText().toString(),
                        tv_model.getText().toString(),
                        tv_tahun.getText().toString(),
                        tv_warna.getText().toString()
                );

                //Menampilkan alert dialog
                md.alertView(
                        "Simpan pengecekan berhasil ..",
                        HasilCekResiActivity.this,
                        getString(R.string.app_name));
            }
        });

        button_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Menjadikan sebuah clip
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // fname is whatever onCreate built; with an empty data array it is only the
                // closing line of asterisks.
                ClipData clip = ClipData.newPlainText("Hasil telah di copy", fname);
                clipboard.setPrimaryClip(clip);
                md.alertView("Copy hasil pengecekan berhasil ..",HasilCekResiActivity.this,getString(R.string.app_name));
            }
        });

        //Banner Adview
        AdView mAdView = findViewById(R.id.adView);
        // The banner request and the interstitial request are separate builders; the interstitial
        // is only shown later, from back or Up.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        //Inisialisasi interstial id
        interstitial = new InterstitialAd(HasilCekResiActivity.this);
        //Mengatur interstitial id ke variable
        interstitial.setAdUnitId(getString(R.string.ca_pub_intersinitial));
        //Mengatur Interstitial Request
        AdRequest adRequest2 = new AdRequest.Builder() .build();
        //Load interstitial ads
        interstitial.loadAd(adRequest2);

        //Mengaktifkan tombol Up nabigasi di android bar (support)
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // "par" carries the raw JSON answer, "no_plat" the plate and "warna" the color; all three
        // are forwarded on every error route.
        Bundle b = getIntent().getExtras();
        jsonData = b.getString("par");
        v_resi = b.getString("no_plat");
        warna = b.getString("warna");


        // There are five routes to the error screen: an empty answer, an answer without the
        // success marker, success "false", a non-empty "ket", or text saying data was not found,
        // plus the exception route below.
        if (!jsonData.equals("")){

            // This is a plain substring test, so the key and colon must be adjacent; an answer
            // such as {"success" : true} fails it and goes to the error screen.
            if(jsonData.contains("{\"success\":"))
            {
                try {
                    JSONObject
                            Jobject = new JSONObject(jsonData);

                    String _status = Jobject.getString("success");
                    // getString throws JSONException when "ket" is absent. The catch below then
                    // hands the plate to the error screen.
                    _ket = Jobject.getString("ket");
                    fname = "";

                    // Lowercasing means "false", "False" or "FALSE" all count as failure; any
                    // other value goes on to the checks below.
                    if (_status.toLowerCase().equals("false")) {
                        Intent it = new Intent(HasilCekResiActivity.this, HasilCekResiNullActivity.class);
                        it.putExtra("par", "err_400");
                        it.putExtra("no_plat", v_resi);
                        it.putExtra("warna", warna);
                        it.putExtra("ket", _ket);
                        startActivity(it);
                        finish();
                    } else {
                        // Even with success set, a non-empty "ket" is treated as a server message
                        // and sent to the error screen as it stands.
                        if(!_ket.equals("")){
                            Intent it = new Intent(HasilCekResiActivity.this, HasilCekResiNullActivity.class);
                            it.putExtra("par", "err_400");
                            it.putExtra("no_plat", v_resi);
                            it.putExtra("warna", warna);
                            it.putExtra("ket", _ket);
                            startActivity(it);
                            finish();
                        }else {
                            // The test runs over the whole raw answer, so the phrase anywhere,
                            // even inside a data field, gives the not-found screen with a fixed
                            // message instead of "ket".
                            if (jsonData.contains("DATA TIDAK DITEMUKAN")) {
                                Intent it = new Intent(HasilCekResiActivity.this, HasilCekResiNullActivity.class);
                                it.putExtra("par", "err_400");
                                it.putExtra("no_plat", v_resi);
                                it.putExtra("warna", warna);
                                it.putExtra("ket", "Data tidak ditemukan dalam database.");
                                startActivity(it);
                                finish();
                            }else{
                                //Menampilkan data dari JSON ke TextView
                                JSONArray _data = Jobject.getJSONArray("data");
                                int limit = _data.length();
                                // The pattern groups digits and shows no decimals, using the
                                // default locale's separators; 1500000.0 becomes "1,500,000" in an
                                // English locale or "1.500.000" in an Indonesian one, and 1234.6
                                // rounds to "1,235".
                                NumberFormat formatter = new DecimalFormat("#,###,###");
                                // Each element writes to the same views, so the screen shows the
                                // last element, while fname gets one full block for every element.
                                for (int i=0; i<limit; i++){
                                    JSONObject _result = _data.getJSONObject(i);

                                    //JIKA NOMOR MESIN KOSONG MAKA NOMOR MESIN DIAMBIL
                                    //DARI no_mesin_display
                                    String _mesin = _result.getString("no_mesin").replace("null","");
                                    if(_mesin.equals("")){
                                        _mesin = _result.getString("no_mesin_display").replace("null","");
                                    }

                                    //DATA UTAMA
                                    tv_no_pol.setText(v_resi);
                                    tv_merek.setText(_result.getString("nm_merek_kb").replace("null",""));
                                    tv_model.setText(_result.getString("nm_model_kb").replace("null",""));
                                    tv_tahun.setText(_result.getString("th_buatan").replace("null",""));
                                    tv_warna.setText(_result.getString("warna_kb").replace("null",""));
                                    tv_no_rangka.setText(_result.getString("no_rangka").replace("null",""));
                                    tv_no_mesin.setText(_mesin);

                                    //DATA PAJAK DAN PNBP
                                    tv_pkb_pok.setText(formatter.format(Double.valueOf(_result.getString("pkb_pok").replace("null","0"))));
                                    tv_pkb_den.setText(formatter.format(Double.valueOf(_result.getString("pkb_den").replace("null","0"))));
                                    tv_swdkllj_pok.setText(formatter.format(Double.valueOf(_result.getString("swd_pok").replace("null","0"))));
                                    tv_swdkllj_den.setText(formatter.format(Double.valueOf(_result.getString("swd_den").replace("null","0"))));
                                    tv_pnpb_stnk.setText(formatter.format(Double.valueOf(_result.getString("adm_stnk").replace("null","0"))));
                                    tv_pnpb_tnkb.setText(formatter.format(Double.valueOf(_result.getString("adm_tnkb").replace("null","0"))));
                                    tv_total.setText(formatter.format(Double.valueOf(_result.getString("jumlah").replace("null","0"))));
                                    tv_tgl_pajak.setText(_result.getString("tg_akhir_pajak").replace("null",""));
                                    tv_tgl_stnk.setText(_result.getString("tg_akhir_stnkb").replace("null",""));
                                    tv_milik_ke.setText(_result.getString("milik_ke").replace("null",""));
                                    tv_keterangan.setText(_result.getString("ket").replace("null",""));

                                    //MENJADIKAN SEBUAH PERS STRING
                                    fname += "*********************************" +System.getProperty("line.separator");
                                    fname += "INFO KENDARAAN" +System.getProperty("line.separator");
                                    fname += "*********************************" +System.getProperty("line.separator");
                                    fname += "NO POL : "+v_resi +System.getProperty("line.separator");
                                    fname += "MEREK : "+tv_merek.getText().toString() +System.getProperty("line.separator");
                                    fname += "MODEL : "+tv_model.getText().toString() +System.getProperty("line.separator");
                                    fname += "TAHUN : "+tv_tahun.getText().toString() +System.getProperty("line.separator");
                                    fname += "WARNA : "+tv_warna.getText().toString() +System.getProperty("line.separator");
                                    fname += "NO RANGKA : "+tv_no_rangka.getText().toString() +System.getProperty("line.separator");
                                    fname += "NO MESIN : "+tv_no_mesin.getText().toString() +System.getProperty("line.separator");
                                    fname += "*********************************" +System.getProperty("line.separator");
                                    fname += "INFO PAJAK DAN PNBP" +System.getProperty("line.separator");
                                    fname += "*********************************" +System.getProperty("line.separator");
                                    fname += "PKB POK : "+tv_pkb_pok.getText().toString() +System.getProperty("line.separator");
                                    fname += "PKB DEN : "+tv_pkb_den.getText().toString() +System.getProperty("line.separator");
                                    fname += "SWDKLLJ POK : "+tv_swdkllj_pok.getText().toString() +System.getProperty("line.separator");
                                    fname += "SWDKLLJ DEN : "+tv_swdkllj_den.getText().toString() +System.getProperty("line.separator");
                                    fname += "PNBP STNK : "+tv_pnpb_stnk.getText().toString() +System.getProperty("line.separator");
                                    fname += "PNBP TNKB : "+tv_pnpb_tnkb.getText().toString() +System.getProperty("line.separator");
                                    fname += "TOTAL : "+tv_total.getText().toString() +System.getProperty("line.separator");
                                    fname += "TGL PAJAK : "+tv_tgl_pajak.getText().toString() +System.getProperty("line.separator");
                                    fname += "TGL STNK : "+tv_tgl_stnk.getText().toString() +System.getProperty("line.separator");
                                    fname += "MILIK KE : "+tv_milik_ke.getText().toString() +System.getProperty("line.separator");
                                    fname += "KETERANGAN : "+tv_keterangan.getText().toString() +System.getProperty("line.separator");

                                }
                                // The closing line is added once, after all element blocks.
                                fname += "*********************************";
                            }
                        }

                    }

                } catch (JSONException | NumberFormatException e) {
                    // A missing key or a non-numeric amount goes to the error screen, as an
                    // answer without {"success": does.
                    e.printStackTrace();
                    // _ket holds the server message only if the failure came after "ket" was read;
                    // otherwise the error screen gets an empty string.
                    Intent it = new Intent(HasilCekResiActivity.this, HasilCekResiNullActivity.class);
                    it.putExtra("par", "err_400");
                    it.putExtra("no_plat", v_resi);
                    it.putExtra("warna", warna);
                    it.putExtra("ket", _ket);
                    startActivity(it);
                    finish();
                }

            } else {
                // Non-empty text without the success marker is treated as an error with no
                // message, since _ket is still empty here.
                Intent it = new Intent(HasilCekResiActivity.this, HasilCekResiNullActivity.class);
                it.putExtra("par", "err_400");
                it.putExtra("no_plat", v_resi);
                it.putExtra("warna", warna);
                it.putExtra("ket", _ket);
                startActivity(it);
                finish();
            }

        } else {
            // An empty answer also goes to the error screen with an empty message.
            Intent it = new Intent(HasilCekResiActivity.this, HasilCekResiNullActivity.class);
            it.putExtra("par", "err_400");
            it.putExtra("no_plat", v_resi);
            it.putExtra("warna", warna);
            it.putExtra("ket", _ket);
            startActivity(it);
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // The activity's own interstitial is preferred, then md.interstitial, and plain back
        // navigation happens only when neither is loaded.
        if(interstitial.isLoaded()){
            interstitial.show();
            // The listener is set after show(); the activity stays open while the ad is visible
            // and finishes only when it is closed.
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    HasilCekResiActivity.this.finish();
                }
            });
        }else{
            if(md.interstitial.isLoaded()){
                md.interstitial.show();
                md.interstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        HasilCekResiActivity.this.finish();
                    }
                });
            }else{
                super.onBackPressed();
            }
        }
    }

    /**
     * Sizes a ListView to fit all its rows so it does not scroll by itself. The result is row
     * heights, plus one divider between each pair of rows, plus top and bottom padding. For
     * example, three rows of 80 px with a 2 px divider and 10 px padding on each side give 240 + 4
     * + 20 = 264 px. It returns false and changes nothing when the list has no adapter. With zero
     * rows the divider term is minus one divider height.
     */
    public static boolean setListViewHeightBasedOnItems(ListView listView) {

        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {

            int numberOfItems = listAdapter.getCount();

            // Get total height of all items.
            int totalItemsHeight = 0;
            for (int itemPos = 0; itemPos < numberOfItems; itemPos++) {
                // Passing null as the reused view makes the adapter build a fresh row each time,
                // so measuring does not disturb views on screen.
                View item = listAdapter.getView(itemPos, null, listView);
                final float scale = listView.getResources().getDisplayMetrics().density;
                // Rows are measured with a width of at most 500 dp converted to pixels; at density
                // 2.0 that limit is 1000 px, and height is unconstrained so each row reports its
                // full height.
                int pixels = (int) (500 * scale);
                item.measure(View.MeasureSpec.makeMeasureSpec(pixels, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                totalItemsHeight += item.getMeasuredHeight();
            }

            // Get total height of all item dividers.
            int totalDividersHeight = listView.getDividerHeight() *
                    (numberOfItems - 1);

            // Get padding
            int totalPadding = listView.getPaddingTop() + listView.getPaddingBottom();

            // Set list height.
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // The computed height replaces any height already set on the list.
            params.height = totalItemsHeight + totalDividersHeight + totalPadding;
            listView.setLayoutParams(params);
            listView.requestLayout();

            return true;

        } else {
            return false;
        }

    }

    /**
     * Up in the action bar is handled like back: an interstitial is shown and the activity
     * finishes when it closes. Finish is immediate only when neither ad is loaded.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                if(interstitial.isLoaded()){
                    interstitial.show();
                    interstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            HasilCekResiActivity.this.finish();
                        }
                    });
                }else{
                    if(md.interstitial.isLoaded()){
                        md.interstitial.show();
                        md.interstitial.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                HasilCekResiActivity.this.finish();
                            }
                        });
                    }else{
                        finish();
                        return true;
                    }
                }
                // After an ad is shown, control falls through to the superclass, so the activity
                // stays open until the ad listener finishes it.
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returning true without inflating anything shows no menu items; the Up arrow still reaches
     * onOptionsItemSelected as android.R.id.home.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
