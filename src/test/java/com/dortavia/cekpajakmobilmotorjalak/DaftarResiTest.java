/*
 * Saves two plates from their result screens, then drives the saved-plates list through its row
 * menu: checking again, copying and deleting. Rows keep the order of saving, so row 0 is the
 * regional plate and row 1 the Jakarta one.
 */
package com.dortavia.cekpajakmobilmotorjalak;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class DaftarResiTest extends AppTestBase {

    static DaftarResiActivity daftar() {
        MainActivity main = main();
        main.findViewById(R.id.button_daftar_resi).performClick();
        return follow(main, DaftarResiActivity.class);
    }

    /** Taps the list row, as a person does, and picks an entry of the menu that opens. */
    static void menu(DaftarResiActivity daftar, int row, String entry) {
        ListView list = daftar.findViewById(R.id.listView1);
        // A row click opens the menu as an AlertDialog, so the latest dialog is that menu.
        shadowOf(list).performItemClick(row);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        for (int i = 0; i < menu.getListView().getCount(); i++) {
            if (menu.getListView().getItemAtPosition(i).toString().equals(entry)) {
                shadowOf(menu).clickOnItem(i);
                return;
            }
        }
        // Fails the test when the entry is missing rather than clicking nothing.
        throw new AssertionError("no menu entry " + entry);
    }

    @Test
    public void savedPlatesAreListedCheckedAgainCopiedAndDeleted() {
        PajakTest.regional("F", "4321", "XY", 1).findViewById(R.id.button_simpan_resi).performClick();
        PajakTest.jakarta("9", "RI").findViewById(R.id.button_simpan_resi).performClick();

        DaftarResiActivity daftar = daftar();
        ListView list = daftar.findViewById(R.id.listView1);
        assertEquals(2, list.getAdapter().getCount());

        menu(daftar, 0, "Cek Pajak");
        // A regional row goes through LoadDataActivity to HasilCekResiActivity and shows the total
        // the server gave for that plate.
        HasilCekResiActivity hasil = follow(follow(daftar, LoadDataActivity.class), HasilCekResiActivity.class);
        assertEquals("F-4321-XY", text(hasil, R.id.tv_no_pol));
        assertEquals("2,843,000", text(hasil, R.id.tv_total));

        menu(daftar, 1, "Cek Pajak");
        LoadDataActivity load = follow(daftar, LoadDataActivity.class);
        // The "B" row is forwarded by LoadDataActivity to LoadWebActivity before its result
        // screen.
        HasilCekResiDKIActivity dki = follow(follow(load, LoadWebActivity.class), HasilCekResiDKIActivity.class);
        assertEquals("FORTUNER", text(dki, R.id.tv_model));

        menu(daftar, 1, "Copy Data");
        assertEquals("B-9-RI", clipboard(daftar));

        menu(daftar, 0, "Hapus");
        // Deleting row 0 confirms with the plate and leaves only the Jakarta plate, now at row 0.
        assertEquals("Hapus .. F-4321-XY", lastMessage());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("B-9-RI", ((SQLiteListAdapter) list.getAdapter()).getNoResi(0));
    }
}
