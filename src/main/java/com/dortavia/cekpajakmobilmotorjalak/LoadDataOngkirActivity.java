package com.dortavia.cekpajakmobilmotorjalak;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Asks the server for the shipping costs through HasilCekOngkirActivity's getData and opens that
 * screen with the answer in "var_kota_asal", which it parses; then finishes.
 */
public class LoadDataOngkirActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getIntent().getExtras();
        String jsonData = new HasilCekOngkirActivity().getData(b.getString("var_kota_asal"),
                b.getString("var_kota_tujuan"), b.getString("var_berat"), b.getString("var_kurir"));
        Intent it = new Intent(LoadDataOngkirActivity.this, HasilCekOngkirActivity.class);
        it.putExtras(b);
        it.putExtra("var_kota_asal", jsonData);
        startActivity(it);
        finish();
    }
}
