package com.dortavia.cekpajakmobilmotorjalak;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Checks a regional plate's tax with the server and opens the result screen; a Jakarta ("B")
 * plate goes on to LoadWebActivity. The request runs in onCreate, as getData of
 * HasilCekOngkirActivity does, and this screen finishes.
 */
public class LoadDataActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getIntent().getExtras();
        if (b.getString("no_plat1").equals("B")) {
            Intent it = new Intent(LoadDataActivity.this, LoadWebActivity.class);
            it.putExtras(b);
            startActivity(it);
        } else {
            String par = postData("_mob_pajak_data.php",
                    "no_plat1", b.getString("no_plat1"),
                    "no_plat2", b.getString("no_plat2"),
                    "no_plat3", b.getString("no_plat3"),
                    "kode_plat", b.getString("kode_plat"));
            startActivity(hasil(this, HasilCekResiActivity.class, par,
                    b.getString("no_plat_full"), b.getString("warna")));
        }
        finish();
    }

    /**
     * The intent to the result screen, or to HasilCekResiNullActivity with "connection_trouble"
     * when the server gave no answer.
     */
    static Intent hasil(Context context, Class<?> screen, String par, String no_plat, String warna) {
        Intent it = new Intent(context, par.equals("") ? HasilCekResiNullActivity.class : screen);
        it.putExtra("par", par.equals("") ? "connection_trouble" : par);
        it.putExtra("no_plat", no_plat);
        it.putExtra("warna", warna);
        return it;
    }

    /**
     * POSTs each name with its value encrypted and hex-encoded by MCrypt to the given page of the
     * server; returns the answer, or "" when there is none.
     */
    static String postData(String page, String... fields) {
        String jsonData = "";
        try {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            MCrypt mcrypt = new MCrypt();
            String form = "";
            for (int i = 0; i < fields.length; i += 2) {
                form += (i == 0 ? "" : "&") + fields[i] + "=" + MCrypt.bytesToHex(mcrypt.encrypt(fields[i + 1]));
            }
            MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
            Request request = new Request.Builder()
                    .url("http://ongkir-api.example/" + page)
                    .post(RequestBody.create(mediaType, form))
                    .addHeader("content-type", "application/x-www-form-urlencoded")
                    .build();
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
            Response response = client.newCall(request).execute();
            jsonData = response.body().string();
        } catch (Exception e) { }
        return jsonData;
    }
}
