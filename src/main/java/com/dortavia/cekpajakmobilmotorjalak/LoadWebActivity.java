/*
 * Runs the Jakarta check in onCreate: the plate's number and suffix go to the DKI page through
 * LoadDataActivity.postData, and LoadDataActivity.hasil picks the screen from the answer.
 */
package com.dortavia.cekpajakmobilmotorjalak;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Checks a Jakarta plate's tax with the server and opens HasilCekResiDKIActivity, or
 * HasilCekResiNullActivity when there is no answer; then finishes.
 */
public class LoadWebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getIntent().getExtras();
        String no_plat2 = b.getString("no_plat2");
        String no_plat3 = b.getString("no_plat3");
        String no_plat = b.getString("no_plat_full");
        // An empty no_plat_full is rebuilt from the parts, so no_plat3 "9" and no_plat2 "RI" give
        // "B-9-RI".
        if (no_plat.equals("")) {
            no_plat = "B-" + no_plat3 + "-" + no_plat2;
        }
        String par = LoadDataActivity.postData("_mob_pajak_dki.php",
                "no_plat2", no_plat2,
                "no_plat3", no_plat3);
        Intent it = LoadDataActivity.hasil(this, HasilCekResiDKIActivity.class, par, no_plat, b.getString("warna"));
        // The plate parts travel on to the result screen beside par, no_plat and warna.
        it.putExtra("no_plat2", no_plat2);
        it.putExtra("no_plat3", no_plat3);
        startActivity(it);
        finish();
    }
}
