/*
 * Turns a shipping-cost JSON reply into readable text the user can scroll and copy. onCreate takes
 * the reply from the var_kota_asal extra and checks that it contains a rajaongkir object. It then
 * walks results, costs and cost entries to build the fname text and puts it in text_hasil; the
 * other three extras are kept in fields. getData is the request side: it encrypts four form fields
 * with MCrypt, posts them and returns the raw reply body, or an empty string on failure.
 */
package com.dortavia.cekpajakmobilmotorjalak;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HasilCekOngkirActivity extends AppCompatActivity {

    String _origin;
    String _dest;
    String _weight;
    String _kurir;
    TextView text_hasil;
    private TextView button_copy;
    ProgressDialog dialog;
    modClas md = new modClas();
    MCrypt mcrypt = new MCrypt();
    /**
     * Accumulates the text shown in text_hasil and is reset to empty before building.
     */
    String fname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_cek_ongkir);
        _origin="";
        _dest="";
        _weight="";
        _kurir="";
        fname="";
        text_hasil = findViewById(R.id.text_hasil);
        //clipboard
        button_copy = findViewById(R.id.button_copy);
        // Copies whatever text_hasil holds at the time of the click, which is empty if onCreate
        // stopped before setting the text.
        button_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Hasil telah di copy", text_hasil.getText());
                clipboard.setPrimaryClip(clip);
                md.alertView("Copy cek ongkir berhasil ..", HasilCekOngkirActivity.this, getString(R.string.app_name));
            }
        });
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Enable the Up button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle b = getIntent().getExtras();
        _origin = b.getString("var_kota_asal");
        _dest = b.getString("var_kota_tujuan");
        _weight = b.getString("var_berat");
        _kurir = b.getString("var_kurir");

        // An empty reply returns before any parsing, leaving text_hasil blank.
        if(_origin.equals("")){
            return;
        }
        //mulai proses
        String jsonData = _origin;
        try {
            // A literal text check before parsing: a reply not containing the rajaongkir object
            // written exactly this way, with no space after the colon, is reported as a connection
            // failure without being parsed.
            boolean _cek = jsonData.contains("{\"rajaongkir\":{");
            if(_cek==false){
                //proses jika tidak valid
                Toast.makeText(HasilCekOngkirActivity.this, "Gagal koneksi ke server", Toast.LENGTH_LONG).show();
                return;
            }
            //proses selanjutnya
            JSONObject Jobject = new JSONObject(jsonData);
            JSONObject _rajaongkir = Jobject.getJSONObject("rajaongkir");
            // query and status are fetched only as required fields: if either is missing,
            // getJSONObject throws and the JSONException handler below shows the failure toast.
            JSONObject _query = _rajaongkir.getJSONObject("query");
            JSONObject _status = _rajaongkir.getJSONObject("status");
            fname = "";
            fname += "*********************************" + System.getProperty("line.separator");
            fname += "DETAIL ONGKOS KIRIM" + System.getProperty("line.separator");
            fname += "*********************************" + System.getProperty("line.separator");
            JSONArray _results = _rajaongkir.getJSONArray("results");
            for (int i = 0, size = _results.length(); i < size; i++)
            {
                JSONObject objectInArray = _results.getJSONObject(i);
                fname += objectInArray.getString("name") + System.getProperty("line.separator");
                JSONArray _costs = objectInArray.getJSONArray("costs");
                for (int j = 0; j < _costs.length(); j++){
                    JSONObject object_cost = _costs.getJSONObject(j);
                    // layanan JTR dilewati
                    if(!object_cost.getString("service").contains("JTR")){
                        fname += object_cost.getString("service") + " " + object_cost.getString("description") + System.getProperty("line.separator");
                        JSONArray _cost = object_cost.getJSONArray("cost");
                        for (int k = 0; k < _cost.length(); k++){
                            JSONObject object_cost_det = _cost.getJSONObject(k);
                            // For a service "REG" described as "Layanan Reguler" with value 18000
                            // and etd "2-3", the text gets "REG Layanan Reguler" followed by "Rp.
                            // 18000, Perkiraan pengiriman : 2-3 hari".
                            fname += "Rp. " + object_cost_det.getString("value") + ", Perkiraan pengiriman : " + object_cost_det.getString("etd") + " hari" + System.getProperty("line.separator");
                        }
                    }
                }
            }
            fname+="*********************************";
        } catch (JSONException e) {
            e.printStackTrace();
            // a reply missing a field is not valid either, so no partial result is shown
            Toast.makeText(HasilCekOngkirActivity.this, "Gagal koneksi ke server", Toast.LENGTH_LONG).show();
            return;
        } catch (Exception e) {
            // Any other exception is only logged, and execution falls through to show whatever
            // fname held at that point.
            e.printStackTrace();
        }
        text_hasil.setMovementMethod(new ScrollingMovementMethod());
        text_hasil.setText(fname);
    }
    /**
     * Performs a blocking POST on the calling thread, with 10-second connect and write timeouts
     * and a 30-second read timeout. Each value is encrypted with MCrypt and hex-encoded, so the
     * form body needs no URL escaping. Any exception, a timeout included, is swallowed and yields
     * an empty string.
     */
    public String getData(String origin,String dest,String weight,String kurir){
        String jsonData = "";
        try {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            MCrypt mcrypt = new MCrypt();
            String v_origin = MCrypt.bytesToHex( mcrypt.encrypt(origin) );
            String v_dest = MCrypt.bytesToHex( mcrypt.encrypt(dest) );
            String v_weight = MCrypt.bytesToHex( mcrypt.encrypt(weight) );
            String v_kurir = MCrypt.bytesToHex( mcrypt.encrypt(kurir) );

            MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
            RequestBody body = RequestBody.create(mediaType, "origin="+v_origin+"&dest="+v_dest+"&weight="+v_weight+"&kurir="+v_kurir);
            Request request = new Request.Builder()
                    .url("http://ongkir-api.example/_mob_ongkir_data.php")
                    .post(body)
                    .addHeader("content-type", "application/x-www-form-urlencoded")
                    .build();
            // Permitting everything on this thread's policy keeps StrictMode from rejecting the
            // network call when getData runs on the main thread; the policy stays in effect for
            // that thread afterward.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            Response response = client.newCall(request).execute();
            // The whole body is read as one string and returned as it is.
            jsonData = response.body().string();
        } catch (Exception e) { }
        return jsonData;
    }
    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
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
