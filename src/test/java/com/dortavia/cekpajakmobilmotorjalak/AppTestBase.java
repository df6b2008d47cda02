package com.dortavia.cekpajakmobilmotorjalak;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.ServerStandIn;

/**
 * Runs each test against the server stand-in, reached through the JVM's HTTP proxy settings as
 * the README says, and follows the screens as the app starts them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    ServerStandIn server;

    @Before
    public void startServer() throws IOException {
        server = new ServerStandIn(0, Paths.get("stubs/data"));
        proxyTo(server.port());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    static void proxyTo(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** Points the app at a port where nothing listens. */
    void noServer() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            proxyTo(socket.getLocalPort());
        }
    }

    /** Opens the screen that `from` started last, checking that it is the expected one. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Enters a plate on the launcher and presses "Cek Pajak"; colour 0, 1, 2 is HITAM, MERAH, KUNING. */
    static MainActivity cekPajak(String no_plat1, String no_plat3, String no_plat2, int warna) {
        MainActivity main = main();
        ((TextView) main.findViewById(R.id.te_no_plat1)).setText(no_plat1);
        ((TextView) main.findViewById(R.id.te_no_plat3)).setText(no_plat3);
        ((TextView) main.findViewById(R.id.te_no_plat2)).setText(no_plat2);
        ((Spinner) main.findViewById(R.id.sp_warna)).setSelection(warna);
        main.findViewById(R.id.button_cek_pajak).performClick();
        return main;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String lastMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(dialog).getMessage().toString();
    }

    static String clipboard(Activity screen) {
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
