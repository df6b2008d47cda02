/*
 * Checks that the launcher has an action bar and that the saved-plates and shipping-cost screens
 * it opens close on back and on up.
 */
package com.dortavia.cekpajakmobilmotorjalak;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.MenuItem;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

public class StartTest extends AppTestBase {

    /**
     * A menu item with the id Android gives the up button; PajakTest uses it too.
     */
    static final MenuItem UP = new RoboMenuItem(android.R.id.home);

    @Test
    public void launcherOpensSavedPlatesAndShippingCostAndBackAndUpCloseThem() {
        MainActivity main = main();
        assertNotNull(main.getSupportActionBar());

        main.findViewById(R.id.button_daftar_resi).performClick();
        DaftarResiActivity daftar = follow(main, DaftarResiActivity.class);
        assertNotNull(daftar.getSupportActionBar());
        daftar.onBackPressed();
        assertTrue(daftar.isFinishing());

        main.findViewById(R.id.button_cek_ongkir).performClick();
        CekOngkirActivity ongkir = follow(main, CekOngkirActivity.class);
        ongkir.onOptionsItemSelected(UP);
        assertTrue(ongkir.isFinishing());
    }
}
