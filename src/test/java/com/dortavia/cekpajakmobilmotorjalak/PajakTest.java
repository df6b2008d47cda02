/*
 * Checks plate tax end to end from the launcher form: regional plates go through LoadDataActivity
 * to HasilCekResiActivity, "B" plates add LoadWebActivity before HasilCekResiDKIActivity, and
 * refusals or a failed connection end on HasilCekResiNullActivity. The helpers regional and
 * jakarta are shared with DaftarResiTest.
 */
package com.dortavia.cekpajakmobilmotorjalak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PajakTest extends AppTestBase {

    static HasilCekResiActivity regional(String no_plat1, String no_plat3, String no_plat2, int warna) {
        MainActivity main = cekPajak(no_plat1, no_plat3, no_plat2, warna);
        return follow(follow(main, LoadDataActivity.class), HasilCekResiActivity.class);
    }

    static HasilCekResiDKIActivity jakarta(String no_plat3, String no_plat2) {
        // Jakarta plates always use colour 0, since the DKI page is sent only the number and
        // suffix.
        LoadDataActivity load = follow(cekPajak("B", no_plat3, no_plat2, 0), LoadDataActivity.class);
        return follow(follow(load, LoadWebActivity.class), HasilCekResiDKIActivity.class);
    }

    @Test
    public void regionalPlateShowsVehicleTaxAndTotalAndBackClosesIt() {
        // Lower-case letters are upper-cased on the launcher, so "d", "1234", "abc" are checked as
        // D-1234-ABC.
        HasilCekResiActivity hasil = regional("d", "1234", "abc", 0);
        assertEquals("D-1234-ABC", text(hasil, R.id.tv_no_pol));
        assertEquals("HONDA", text(hasil, R.id.tv_merek));
        assertEquals("JM11E1000001", text(hasil, R.id.tv_no_mesin));
        // The regional screen shows the amounts grouped with commas.
        assertEquals("250,000", text(hasil, R.id.tv_pkb_pok));
        assertEquals("318,000", text(hasil, R.id.tv_total));
        hasil.onBackPressed();
        assertTrue(hasil.isFinishing());
    }

    @Test
    public void jakartaPlateShowsDetailsAndTheSumItMakesAndUpClosesIt() {
        HasilCekResiDKIActivity hasil = jakarta("1234", "XYZ");
        assertEquals("B-1234-XYZ", text(hasil, R.id.tv_no_pol));
        assertEquals("JAZZ RS", text(hasil, R.id.tv_model));
        // On the Jakarta screen tv_no_rangka holds the fuel type, since that answer has no frame
        // number.
        assertEquals("BENSIN", text(hasil, R.id.tv_no_rangka));
        // The tax arrives from the server already formatted with dots and is shown as given, while
        // the total is summed by the screen and grouped with commas.
        assertEquals("3.500.000", text(hasil, R.id.tv_pkb_pok));
        assertEquals("4,328,800", text(hasil, R.id.tv_total));
        hasil.onOptionsItemSelected(StartTest.UP);
        assertTrue(hasil.isFinishing());
    }

    @Test
    public void jakartaKeteranganChecksTheSamePlateAgain() {
        HasilCekResiDKIActivity hasil = jakarta("9", "RI");
        // Tapping keterangan starts LoadWebActivity again for the same plate.
        hasil.findViewById(R.id.tv_keterangan).performClick();
        HasilCekResiDKIActivity lagi = follow(follow(hasil, LoadWebActivity.class), HasilCekResiDKIActivity.class);
        assertEquals("B-9-RI", text(lagi, R.id.tv_no_pol));
        assertEquals("FORTUNER", text(lagi, R.id.tv_model));
    }

    @Test
    public void unknownPlateShowsTheServersMessage() {
        // D-1234-ABC is on record with colour 0, so asking with colour 1 makes the server refuse
        // it as unregistered.
        MainActivity main = cekPajak("D", "1234", "ABC", 1);
        HasilCekResiNullActivity refused = follow(follow(follow(main, LoadDataActivity.class),
                HasilCekResiActivity.class), HasilCekResiNullActivity.class);
        assertTrue(text(refused, R.id.text_hasil).contains("keterangan : Kendaraan D-1234-ABC tidak terdaftar"));

        // The DKI refusal of an unknown plate also ends on the null screen.
        HasilCekResiNullActivity refusedDki = follow(jakarta("1", "NO"), HasilCekResiNullActivity.class);
        assertTrue(text(refusedDki, R.id.text_hasil).contains("keterangan : Kendaraan B-1-NO tidak terdaftar"));
        refusedDki.onOptionsItemSelected(StartTest.UP);
        assertTrue(refusedDki.isFinishing());
    }

    @Test
    public void noServerShowsTheConnectionMessage() throws Exception {
        // noServer leaves postData without an answer, so hasil sends "connection_trouble" and the
        // null screen names the plate.
        noServer();
        HasilCekResiNullActivity gagal = follow(follow(cekPajak("D", "1234", "ABC", 0), LoadDataActivity.class),
                HasilCekResiNullActivity.class);
        assertEquals("Pengecekan TNKB :D-1234-ABC gagal, dikarenakan koneksi bermasalah\n", text(gagal, R.id.text_hasil));
    }

    @Test
    public void simpanSavesAPlateOnceFromEachResultScreen() {
        HasilCekResiActivity hasil = regional("D", "1234", "ABC", 0);
        hasil.findViewById(R.id.button_simpan_resi).performClick();
        assertEquals("Simpan pengecekan berhasil ..", lastMessage());
        // A second save of the same plate is refused with the plate in the message.
        hasil.findViewById(R.id.button_simpan_resi).performClick();
        assertEquals("Nomor tnkb D-1234-ABC sudah ada.", lastMessage());

        HasilCekResiDKIActivity dki = jakarta("5678", "TAX");
        dki.findViewById(R.id.button_simpan_resi).performClick();
        assertEquals("Simpan pengecekan berhasil ..", lastMessage());

        HasilCekResiNullActivity gagal = follow(jakarta("1", "NO"), HasilCekResiNullActivity.class);
        // On the null screen the save uses the resi wording and refuses a repeat the same way.
        gagal.findViewById(R.id.button_simpan_resi).performClick();
        assertEquals("Simpan nomor resi berhasil ..", lastMessage());
        gagal.findViewById(R.id.button_simpan_resi).performClick();
        assertEquals("Nomor resi B-1-NO sudah ada.", lastMessage());
    }

    @Test
    public void copyPutsTheResultOnTheClipboard() {
        HasilCekResiActivity hasil = regional("F", "4321", "XY", 1);
        hasil.findViewById(R.id.button_copy).performClick();
        // The clipboard holds the result as labelled lines, each ending in a newline.
        assertTrue(clipboard(hasil).contains("MODEL : AVANZA 1.3 G\n"));
        assertTrue(clipboard(hasil).contains("TOTAL : 2,843,000\n"));

        HasilCekResiDKIActivity dki = jakarta("1234", "XYZ");
        dki.findViewById(R.id.button_copy).performClick();
        assertTrue(clipboard(dki).contains("SILINDER : 1497\n"));
        assertTrue(clipboard(dki).contains("TOTAL : 4,328,800\n"));
    }
}
