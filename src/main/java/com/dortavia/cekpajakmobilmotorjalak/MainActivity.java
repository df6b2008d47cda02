/*
 * Builds the launcher screen, loads the shared interstitial and turns the plate form into the
 * extras LoadDataActivity reads; the other two buttons only open their screens. Each press of "Cek
 * Pajak" reads the fields afresh, so an edit after a check is used by the next one.
 */
package com.dortavia.cekpajakmobilmotorjalak;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Launcher: the plate form (region letters, number, suffix letters and plate colour) and the ways
 * to the saved plates and the shipping cost check.
 */
public class MainActivity extends AppCompatActivity {

    private EditText te_no_plat1, te_no_plat2, te_no_plat3;
    private Spinner sp_warna;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The interstitial is kept in the static modClas.interstitial, so it has to be created
        // here before any result screen tries to show it.
        modClas.interstitial = new InterstitialAd(this);
        modClas.interstitial.setAdUnitId(getString(R.string.ca_pub_intersinitial));
        modClas.interstitial.loadAd(new AdRequest.Builder().build());

        te_no_plat1 = findViewById(R.id.te_no_plat1);
        te_no_plat2 = findViewById(R.id.te_no_plat2);
        te_no_plat3 = findViewById(R.id.te_no_plat3);
        sp_warna = findViewById(R.id.sp_warna);

        // Sends the same extras as "Cek Pajak" in DaftarResiActivity; the colours are listed in
        // the order of their codes 1, 2, 3.
        findViewById(R.id.button_cek_pajak).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Region letters and suffix are trimmed and upper-cased, so "d" and " abc" become
                // "D" and "ABC"; the number is only trimmed.
                String _no_plat1 = te_no_plat1.getText().toString().trim().toUpperCase();
                String _no_plat2 = te_no_plat2.getText().toString().trim().toUpperCase();
                String _no_plat3 = te_no_plat3.getText().toString().trim();
                Intent it = new Intent(MainActivity.this, LoadDataActivity.class);
                it.putExtra("no_plat1", _no_plat1);
                it.putExtra("no_plat2", _no_plat2);
                it.putExtra("no_plat3", _no_plat3);
                // Region, number, suffix in that order: "D", "1234", "ABC" give "D-1234-ABC", the
                // form the result screens show.
                it.putExtra("no_plat_full", _no_plat1 + "-" + _no_plat3 + "-" + _no_plat2);
                // Spinner position 1 (MERAH) is sent as "2"; the test server refuses a plate whose
                // recorded colour has another code.
                it.putExtra("kode_plat", String.valueOf(sp_warna.getSelectedItemPosition() + 1));
                it.putExtra("warna", sp_warna.getSelectedItem().toString());
                startActivity(it);
            }
        });
        findViewById(R.id.button_daftar_resi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, DaftarResiActivity.class));
            }
        });
        findViewById(R.id.button_cek_ongkir).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, CekOngkirActivity.class));
            }
        });
    }
}
