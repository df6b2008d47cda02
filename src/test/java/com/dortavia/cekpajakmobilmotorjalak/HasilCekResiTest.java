/*
 * Starts each result screen directly with a hand-made par, without the server or
 * LoadDataActivity.hasil, so answers the server never sends can be tried. Every case here expects
 * the screen to hand over to HasilCekResiNullActivity, whose text names the reason.
 */
package com.dortavia.cekpajakmobilmotorjalak;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The result screens' refusals, each handed to HasilCekResiNullActivity with the plate. */
public class HasilCekResiTest extends AppTestBase {

    static HasilCekResiNullActivity refused(Class<? extends Activity> screen, String par, String no_plat) {
        // no_plat2 and no_plat3 are set as LoadWebActivity sets them for the Jakarta screen; warna
        // is fixed at HITAM.
        Intent it = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("par", par).putExtra("no_plat", no_plat).putExtra("warna", "HITAM")
                .putExtra("no_plat2", "X").putExtra("no_plat3", "1");
        // follow asserts that the screen started HasilCekResiNullActivity last, then builds it.
        return follow(Robolectric.buildActivity(screen, it).setup().get(), HasilCekResiNullActivity.class);
    }

    @Test
    public void anEmptyAnswerHandsThePlateOnSoThatItCanBeSaved() {
        // An empty par reaches the result screen here, unlike through hasil, which turns it into
        // "connection_trouble"; the reason stays blank yet the plate can still be saved.
        HasilCekResiNullActivity regional = refused(HasilCekResiActivity.class, "", "D-1-X");
        assertEquals("Data tidak ditemukan, keterangan : \n", text(regional, R.id.text_hasil));
        regional.findViewById(R.id.button_simpan_resi).performClick();
        assertEquals("Simpan nomor resi berhasil ..", lastMessage());

        HasilCekResiNullActivity dki = refused(HasilCekResiDKIActivity.class, "", "B-1-X");
        dki.findViewById(R.id.button_simpan_resi).performClick();
        assertEquals("Simpan nomor resi berhasil ..", lastMessage());
    }

    @Test
    public void eachKindOfRegionalRefusalShowsItsReason() {
        assertEquals("Data tidak ditemukan, keterangan : Pajak diblokir\n", text(refused(HasilCekResiActivity.class,
                "{\"success\":\"true\",\"ket\":\"Pajak diblokir\"}", "D-1-X"), R.id.text_hasil));
        // A data field that is the string "DATA TIDAK DITEMUKAN" instead of a list gets its own
        // sentence.
        assertEquals("Data tidak ditemukan, keterangan : Data tidak ditemukan dalam database.\n",
                text(refused(HasilCekResiActivity.class,
                        "{\"success\":\"true\",\"ket\":\"\",\"data\":\"DATA TIDAK DITEMUKAN\"}", "D-1-X"), R.id.text_hasil));
        // An answer that is no JSON at all gives a blank reason.
        assertEquals("Data tidak ditemukan, keterangan : \n",
                text(refused(HasilCekResiActivity.class, "<html>502</html>", "D-1-X"), R.id.text_hasil));
        // The Jakarta screen reads its reason from message, not ket.
        assertEquals("Data tidak ditemukan, keterangan : Diblokir\n", text(refused(HasilCekResiDKIActivity.class,
                "{\"success\":\"true\",\"message\":\"Diblokir\",\"warnatnkb\":\"HITAM\"}", "B-1-X"), R.id.text_hasil));
    }

    @Test
    public void anAmountThatIsNoNumberIsARefusal() {
        // An empty pkb_pok is no amount, so the regional screen refuses with a blank reason.
        assertEquals("Data tidak ditemukan, keterangan : \n", text(refused(HasilCekResiActivity.class,
                "{\"success\":\"true\",\"ket\":\"\",\"data\":[{\"no_mesin\":\"M1\",\"nm_merek_kb\":\"HONDA\","
                        + "\"nm_model_kb\":\"BEAT\",\"th_buatan\":\"2015\",\"warna_kb\":\"HITAM\",\"no_rangka\":\"R1\","
                        + "\"pkb_pok\":\"\"}]}", "D-1-X"), R.id.text_hasil));
        // On the Jakarta screen the empty denda and other charges do the same.
        assertEquals("Data tidak ditemukan, keterangan : \n", text(refused(HasilCekResiDKIActivity.class,
                "{\"success\":\"true\",\"message\":\"\",\"warnatnkb\":\"HITAM\",\"merek\":\"HONDA\",\"model\":\"BEAT\","
                        + "\"tahun\":\"2015\",\"warna\":\"HITAM\",\"bahanbakar\":\"BENSIN\",\"silinder\":\"110\","
                        + "\"pajak\":\"Rp 1.000\",\"denda\":\"\",\"swdkll\":\"\",\"swdklljdenda\":\"\","
                        + "\"pnbpcetakstnk\":\"\",\"pnbpplat\":\"\"}", "B-1-X"), R.id.text_hasil));
    }
}
