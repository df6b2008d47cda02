/*
 * Shows the result of a plate lookup. onCreate reads a raw JSON response and the plate details
 * from the launching intent's extras, fills the detail views and a computed total, and builds a
 * plain-text summary in fname. An empty, unsuccessful or unparsable response instead opens
 * HasilCekResiNullActivity with par "err_400" and the current plate, colour and message, then
 * finishes this screen. The click listeners read the shared fields v_resi, warna, fname and the
 * plate parts only when clicked, so they see the values onCreate assigns after registering them.
 * Leaving by back or by the home button first shows a loaded interstitial ad and finishes only
 * when that ad closes.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HasilCekResiDKIActivity extends AppCompatActivity {
    public static final String kolom1 = "kolom1";
    public static final String kolom2 = "kolom2";
    String jsonData,nama_pengirim,nama_penerima,tanggal_kirim,status,kurir,warna;
    /**
     * Plate number from the "no_plat" extra. It is shown as NO POL, used as the duplicate key on
     * save and forwarded to the error screen.
     */
    String v_resi;
    /**
     * Plain-text summary that the copy button puts on the clipboard. It stays empty unless the
     * response reaches the fully successful branch.
     */
    String fname = "";
    String _id = "";
    /**
     * The response's "message". It is empty on the success path and is forwarded as "ket" to the
     * error screen, holding whatever was assigned before a failure.
     */
    String _ket = "";
    String no_plat2 = "";
    String no_plat3 = "";

    modClas md = new modClas();
    private InterstitialAd interstitial;
    private ArrayList<HashMap<String, String>> list;
    TextView text_hasil;
    private TextView button_simpan_resi;
    private TextView button_copy;
    TextView tv_no_pol,tv_merek,tv_model,tv_tahun,tv_warna,tv_no_rangka,tv_no_mesin,tv_pkb_pok,tv_pkb_den,
            tv_swdkllj_pok,tv_swdkllj_den,tv_pnpb_stnk,tv_pnpb_tnkb,tv_total,tv_tgl_pajak,tv_tgl_stnk,tv_milik_ke,tv_keterangan;
    /**
     * Built with this activity as its context when the activity is constructed. The database
     * itself is opened only when the save button is clicked.
     */
    SQLiteHelper sqLiteHelper = new SQLiteHelper(this);
    SQLiteDatabase SQLITEDATABASE ;
    Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_cek_resi_dki);

        jsonData="";
        nama_pengirim="";
        nama_penerima="";
        tanggal_kirim="";
        status="";
        kurir="";
        v_resi = "";
        warna="";

        text_hasil = findViewById(R.id.text_hasil);
        button_simpan_resi = findViewById(R.id.button_simpan_resi);
        button_copy = findViewById(R.id.button_copy);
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

        // The no_plat2 and no_plat3 extras must be present, because toUpperCase on a null value
        // throws. Only these two plate parts are forwarded, upper-cased. The other keys are sent
        // empty.
        tv_keterangan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(HasilCekResiDKIActivity.this,LoadWebActivity.class);
                it.putExtra("no_plat1","");
                it.putExtra("no_plat2",no_plat2.toUpperCase());
                it.putExtra("no_plat3",no_plat3.toUpperCase());
                it.putExtra("no_plat_full","");
                it.putExtra("kode_plat","");
                it.putExtra("warna","");
                startActivity(it);
            }
        });

        // Scans every saved row and stops with a notice if any no_resi equals v_resi exactly,
        // using case-sensitive String.equals. Only when no row matches is the plate stored with
        // the colour and the brand, model, year and colour views' text.
        button_simpan_resi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SQLITEDATABASE = sqLiteHelper.getWritableDatabase();
                cursor = SQLITEDATABASE.rawQuery("SELECT * FROM tbl_resi", null);
                if (cursor.moveToFirst()) {
                    do {
                        if (cursor.getString(cursor.getColumnIndex("no_resi")).equals(v_resi)) {
                            md.alertView("Nomor tnkb " + v_resi + " sudah ada.", HasilCekResiDKIActivity.this, getString(R.string.app_name));
                            cursor.close();
                            return;
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();

                // The view texts are read at click time, so they are still empty unless the
                // success branch filled them.
                sqLiteHelper.tambah_data(v_resi, warna,tv_merek.getText().toString(),
                        tv_model.getText().toString(),tv_tahun.getText().toString(),tv_warna.getText().toString());


                md.alertView("Simpan pengecekan berhasil ..",HasilCekResiDKIActivity.this,getString(R.string.app_name));
            }
        });

        button_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies fname as plain text. "Hasil telah di copy" is only the clip's label, not
                // its content.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Hasil telah di copy", fname);
                clipboard.setPrimaryClip(clip);

                md.alertView("Copy hasil pengecekan berhasil ..", HasilCekResiDKIActivity.this, getString(R.string.app_name));
            }
        });

        // The banner and this activity's own interstitial start loading here. Back and home
        // navigation show the interstitial only once isLoaded reports true.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.ca_pub_intersinitial));
        AdRequest adRequest2 = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest2);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // getExtras returns null when the intent carries no extras, and getString returns null for
        // an absent key. The jsonData.equals call below therefore needs "par" to be present.
        Bundle b = getIntent().getExtras();
        jsonData = b.getString("par");
        v_resi = b.getString("no_plat");
        warna = b.getString("warna");
        no_plat2 = b.getString("no_plat2");
        no_plat3 = b.getString("no_plat3");

        // Each of these cases ends at the error screen: an empty response, a response lacking the
        // text "success" anywhere, a "success" value of "false" in any letter case, a non-empty
        // "message", or a parse failure. Only the remaining case fills the views.
        if (!jsonData.equals("")) {

            // This check runs on the raw text before parsing, so a body that never mentions
            // "success" never reaches the JSON parser.
            if (!jsonData.contains("success")) {

                Intent it = new Intent(HasilCekResiDKIActivity.this, HasilCekResiNullActivity.class);
                it.putExtra("par", "err_400");
                it.putExtra("no_plat", v_resi);
                it.putExtra("warna", warna);
                it.putExtra("ket", _ket);
                startActivity(it);
                finish();
            } else {


                try {
                    JSONObject Jobject = new JSONObject(jsonData);

                    // getString throws JSONException when a key is absent. A response missing
                    // "success", "message", "warnatnkb" or any detail key goes to the error screen
                    // through the catch below.
                    String _status = Jobject.getString("success");
                    _ket = Jobject.getString("message");
                    // Overwrites the colour taken from the extras, so the error screen and the
                    // save button receive the response's colour with every "</font>" removed.
                    warna = Jobject.getString("warnatnkb").replace("</font>","");
                    fname = "";

                    if(_status.toLowerCase().equals("false")){
                        Intent it = new Intent(HasilCekResiDKIActivity.this, HasilCekResiNullActivity.class);
                        it.putExtra("par", "err_400");
                        it.putExtra("no_plat", v_resi);
                        it.putExtra("warna", warna);
                        it.putExtra("ket", _ket);
                        startActivity(it);
                        finish();
                    }else {
                        // A success value other than "false" still counts as a failure when the
                        // message is non-empty.
                        if (!_ket.equals("")) {
                            Intent it = new Intent(HasilCekResiDKIActivity.this, HasilCekResiNullActivity.class);
                            it.putExtra("par", "err_400");
                            it.putExtra("no_plat", v_resi);
                            it.putExtra("warna", warna);
                            it.putExtra("ket", _ket);
                            startActivity(it);
                            finish();
                        } else {

                            // Grouping pattern: a sum of 1553000 formats as "1,553,000", using the
                            // grouping separator of the default locale.
                            NumberFormat formatter = new DecimalFormat("#,###,###");
                            Double _total = 0.0,_tv_pkb_pok=0.0,_tv_pkb_den=0.0,_tv_swdkllj_pok=0.0,_tv_swdkllj_den=0.0,_tv_pnpb_stnk=0.0,_tv_pnpb_tnkb=0.0;

                            tv_no_pol.setText(v_resi);
                            // getString returns a JSON null as the text "null". replace removes
                            // every occurrence of that text, so a null field shows empty.
                            tv_merek.setText(Jobject.getString("merek").replace("null",""));
                            tv_model.setText(Jobject.getString("model").replace("null",""));
                            tv_tahun.setText(Jobject.getString("tahun").replace("null",""));
                            tv_warna.setText(Jobject.getString("warna").replace("null",""));
                            // The fuel-type field goes into tv_no_rangka and the cylinder field
                            // into tv_no_mesin. The summary labels them BAHAN BAKAR and SILINDER.
                            tv_no_rangka.setText(Jobject.getString("bahanbakar").replace("null",""));
                            tv_no_mesin.setText(Jobject.getString("silinder").replace("null",""));
                            tv_pkb_pok.setText(Jobject.getString("pajak").replace("null",""));
                            tv_pkb_den.setText(Jobject.getString("denda").replace("null",""));
                            tv_swdkllj_pok.setText(Jobject.getString("swdkll").replace("null",""));
                            tv_swdkllj_den.setText(Jobject.getString("swdklljdenda").replace("null",""));
                            tv_pnpb_stnk.setText(Jobject.getString("pnbpcetakstnk").replace("null",""));
                            tv_pnpb_tnkb.setText(Jobject.getString("pnbpplat").replace("null",""));

                            // Each amount is parsed only when its view is non-empty. An empty one
                            // stays 0.0 in the sum.
                            if (!tv_pkb_pok.getText().toString().equals("")){
                                // Amounts arrive with "." as the thousands separator, so
                                // "1.250.000" becomes 1250000. Any other character, such as a
                                // comma or a currency prefix, makes Double.valueOf throw
                                // NumberFormatException, which the catch below also handles.
                                _tv_pkb_pok = Double.valueOf(tv_pkb_pok.getText().toString().replace(".","").replace(" ",""));
                            }
                            if (!tv_pkb_den.getText().toString().equals("")){
                                _tv_pkb_den = Double.valueOf(tv_pkb_den.getText().toString().replace(".","").replace(" ",""));
                            }
                            if (!tv_swdkllj_pok.getText().toString().equals("")){
                                _tv_swdkllj_pok = Double.valueOf(tv_swdkllj_pok.getText().toString().replace(".","").replace(" ",""));
                            }
                            if (!tv_swdkllj_den.getText().toString().equals("")){
                                _tv_swdkllj_den = Double.valueOf(tv_swdkllj_den.getText().toString().replace(".","").replace(" ",""));
                            }
                            if (!tv_pnpb_stnk.getText().toString().equals("")){
                                _tv_pnpb_stnk = Double.valueOf(tv_pnpb_stnk.getText().toString().replace(".","").replace(" ",""));
                            }
                            if (!tv_pnpb_tnkb.getText().toString().equals("")){
                                _tv_pnpb_tnkb = Double.valueOf(tv_pnpb_tnkb.getText().toString().replace(".","").replace(" ",""));
                            }

                            // Example: pajak "1.250.000", swdkll "143.000", pnbpcetakstnk
                            // "100.000", pnbpplat "60.000" and empty penalties sum to 1553000.0.
                            _total = _tv_pkb_pok+_tv_pkb_den+_tv_swdkllj_pok+_tv_swdkllj_den+_tv_pnpb_stnk+_tv_pnpb_tnkb;

                            tv_total.setText(formatter.format(_total));
                            tv_tgl_pajak.setText(Jobject.getString("jatuhtempopajak").replace("null",""));
                            tv_tgl_stnk.setText(Jobject.getString("berlakustnk").replace("null",""));
                            tv_milik_ke.setText(Jobject.getString("progressif").replace("null",""));

                            // Line breaks use the platform separator. The summary repeats the
                            // views' displayed text, including the formatted total, rather than
                            // the parsed numbers.
                            fname = fname + "*********************************" + System.getProperty("line.separator");
                            fname = fname + "INFO KENDARAAN" + System.getProperty("line.separator");
                            fname = fname + "*********************************" + System.getProperty("line.separator");
                            fname = fname + "NO POL : " + v_resi + System.getProperty("line.separator");
                            fname = fname + "MEREK : " + tv_merek.getText().toString() + System.getProperty("line.separator");
                            fname = fname + "MODEL : " + tv_model.getText().toString() + System.getProperty("line.separator");
                            fname = fname + "TAHUN : " + tv_tahun.getText().toString() + System.getProperty("line.separator");
                            fname = fname + "WARNA : " + tv_warna.getText().toString() + System.getProperty("line.separator");

                            fname = fname + "BAHAN BAKAR : " + tv_no_rangka.getText().toString() + System.getProperty("line.separator");
                            fname = fname + "SILINDER : " + tv_no_mesin.getText().toString() + System.getProperty("line.separator");
                            fname = fname + "*********************************" + System.getProperty("line.separator");
                            fname = fname + "INFO PAJAK DAN PNBP" + System.getProperty("line.separator");
                            fname = fname + "*********************************" + System.getProperty("line.separator");
                            fname = fname + "PKB POK : " + tv_pkb_pok.getText().toString() + System.getProperty("line.separator");

                            fname = fname + "PKB DEN : " + tv_pkb_den.getText().toString() + System.getProperty("line.separator");

                            fname = fname + "SWDKLLJ POK : " + tv_swdkllj_pok.getText().toString() + System.getProperty("line.separator");

                            fname = fname + "SWDKLLJ DEN : " + tv_swdkllj_den.getText().toString() + System.getProperty("line.separator");

                            fname = fname + "PNBP STNK : " + tv_pnpb_stnk.getText().toString() + System.getProperty("line.separator");

                            fname = fname + "PNBP TNKB : " + tv_pnpb_tnkb.getText().toString() + System.getProperty("line.separator");

                            fname = fname + "TOTAL : " + tv_total.getText().toString() + System.getProperty("line.separator");

                            fname = fname + "TGL PAJAK : " + tv_tgl_pajak.getText().toString() + System.getProperty("line.separator");

                            fname = fname + "TGL STNK : " + tv_tgl_stnk.getText().toString() + System.getProperty("line.separator");

                            fname = fname + "MILIK KE : " + tv_milik_ke.getText().toString() + System.getProperty("line.separator");

                            fname = fname + "*********************************";

                        }

                    }

                } catch (JSONException | NumberFormatException e) {
                    // A NumberFormatException from the amount parsing lands here as well. The
                    // activity then finishes even if some views were already filled before the
                    // throw.
                    e.printStackTrace();
                    Intent it = new Intent(HasilCekResiDKIActivity.this, HasilCekResiNullActivity.class);
                    it.putExtra("par", "err_400");
                    it.putExtra("no_plat", v_resi);
                    it.putExtra("warna", warna);
                    it.putExtra("ket", _ket);
                    startActivity(it);
                    finish();
                }
            }
        }else {
            // Reached when the "par" extra is an empty string.
            Intent it = new Intent(HasilCekResiDKIActivity.this, HasilCekResiNullActivity.class);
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
        // Prefers this activity's interstitial, then the static one on modClas. The close listener
        // is attached right after show and finishes the activity. Back behaves normally only when
        // neither ad is loaded.
        if(interstitial.isLoaded())
        {
            interstitial.show();
            interstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }

            });
        }else if(modClas.interstitial.isLoaded()){
            modClas.interstitial.show();
            modClas.interstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }

            });
        }else{
            super.onBackPressed();
        }
    }

    /**
     * Sets the list's height to the sum of its rows. Each row view is created fresh, with no
     * recycled view, and measured at most 500 density-independent pixels wide with unbounded
     * height. The divider heights between rows and the top and bottom padding are then added. For
     * example, three rows of 120 px, a 2 px divider and 16 px of padding give 360 + 4 + 16 = 380
     * px. Returns false, changing nothing, when the list has no adapter.
     */
    public static boolean setListViewHeightBasedOnItems(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int numberOfItems = listAdapter.getCount();
            int totalItemsHeight = 0;
            for (int itemPos = 0; itemPos < numberOfItems; itemPos++) {
                View item = listAdapter.getView(itemPos, null, listView);
                // Converts 500 dp to pixels; at a display density of 2.0 this gives 1000 px.
                float px = 500 * (listView.getResources().getDisplayMetrics().density);
                item.measure(View.MeasureSpec.makeMeasureSpec((int) px, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                totalItemsHeight += item.getMeasuredHeight();
            }

            int totalDividersHeight = listView.getDividerHeight() * (numberOfItems - 1);
            int totalPadding = listView.getPaddingTop() + listView.getPaddingBottom();

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalItemsHeight + totalDividersHeight + totalPadding;
            listView.setLayoutParams(params);
            listView.requestLayout();

            return true;

        } else {
            return false;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Only the up button is handled. When an ad is shown, the method returns the superclass
        // result while finish waits for the ad's close callback. Otherwise it finishes at once and
        // reports the item as handled.
        switch (item.getItemId()){
            case android.R.id.home:
                if(interstitial.isLoaded())
                {
                    interstitial.show();
                    interstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            finish();
                        }

                    });
                }else if(modClas.interstitial.isLoaded()){
                    modClas.interstitial.show();
                    modClas.interstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            finish();
                        }

                    });
                }else{
                    finish();
                    return true;
                }
                return super.onOptionsItemSelected(item);

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Returns true without adding items, so this activity contributes no menu entries.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
