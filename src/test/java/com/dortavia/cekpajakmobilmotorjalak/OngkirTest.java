/*
 * Follows the shipping cost path from the launcher through CekOngkirActivity and
 * LoadDataOngkirActivity to HasilCekOngkirActivity, with the test server's courier rates. The
 * pressed button decides which courier is asked for, and the result text is checked for the
 * services it shows and those it leaves out.
 */
package com.dortavia.cekpajakmobilmotorjalak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import org.junit.Test;

public class OngkirTest extends AppTestBase {

    /** Types the regions and weight on CekOngkirActivity, presses a button and opens the result. */
    static HasilCekOngkirActivity cekOngkir(String asal, String tujuan, String berat, int button) {
        MainActivity main = main();
        main.findViewById(R.id.button_cek_ongkir).performClick();
        CekOngkirActivity cek = follow(main, CekOngkirActivity.class);
        ((TextView) cek.findViewById(R.id.te_kota_asal)).setText(asal);
        ((TextView) cek.findViewById(R.id.te_kota_tujuan)).setText(tujuan);
        ((TextView) cek.findViewById(R.id.te_berat)).setText(berat);
        // The button passed in chooses the courier.
        cek.findViewById(button).performClick();
        // Both hops are asserted: CekOngkirActivity starts LoadDataOngkirActivity, which starts
        // the result screen.
        return follow(follow(cek, LoadDataOngkirActivity.class), HasilCekOngkirActivity.class);
    }

    @Test
    public void listsEachCourierServiceWithTheCostForTheWeightAndCopiesIt() {
        HasilCekOngkirActivity hasil = cekOngkir("Bandung (Kota)", "Yogyakarta", "1500", R.id.button_cek_resi_jne);
        String shown = text(hasil, R.id.text_hasil);
        assertTrue(shown.contains("Jalur Nugraha Ekakurir (JNE)\nOKE Ongkos Kirim Ekonomis\nRp. 18000, Perkiraan pengiriman : 2-3 hari\n"));
        // A JNE request lists no other courier, and the TIKI request below lists none but TIKI.
        assertFalse(shown.contains("TIKI"));
        assertFalse(shown.contains("JTR"));
        String tiki = text(cekOngkir("Bandung (Kota)", "Yogyakarta", "1500", R.id.button_cek_resi_tiki), R.id.text_hasil);
        assertTrue(tiki.contains("Citra Van Titipan Kilat (TIKI)\n"));
        assertTrue(tiki.contains("REG Regular Service\nRp. 21000, Perkiraan pengiriman : 2 hari\n"));
        assertFalse(tiki.contains("JNE"));

        // The copy button puts exactly the shown text on the clipboard.
        hasil.findViewById(R.id.button_copy).performClick();
        assertEquals(shown, clipboard(hasil));
        // No interstitial ever loads in these tests, so back finishes the screen at once.
        hasil.onBackPressed();
        assertTrue(hasil.isFinishing());
    }

    @Test
    public void aSuggestionRowIsHighEnoughForItsText() {
        MainActivity main = main();
        main.findViewById(R.id.button_cek_ongkir).performClick();
        AutoCompleteTextView asal = follow(main, CekOngkirActivity.class).findViewById(R.id.te_kota_asal);
        TextView row = (TextView) asal.getAdapter().getView(0, null, (ViewGroup) asal.getParent());
        // The width is fixed at 400 px and the height left free, so the measured height is what
        // the row's text needs.
        row.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertTrue(row.getMeasuredHeight() >= row.getLineHeight());
    }

    @Test
    public void aRegionNotInTheListGivesNoCosts() {
        // "Bandungg" matches no listed region, so the answer carries no costs and the text opens
        // with the asterisk line.
        String shown = text(cekOngkir("Bandungg", "Yogyakarta", "1500", R.id.button_cek_resi_tiki), R.id.text_hasil);
        assertTrue(shown.startsWith("*****"));
        assertFalse(shown.contains("Rp."));
    }

    @Test
    public void noServerLeavesTheScreenEmpty() throws Exception {
        // With nothing listening, the request fails and the result screen shows an empty text.
        noServer();
        assertEquals("", text(cekOngkir("Bandung", "Yogyakarta", "1500", R.id.button_cek_resi_jne), R.id.text_hasil));
    }
}
