// Stand-in for the app's server, JDK only. It decrypts the MCrypt-encrypted form fields and
// answers from the data files in the folder it is given (stubs/data by default):
//   /_mob_pajak_data.php  regional tax check, a plate of kendaraan.csv looked up with its colour
//   /_mob_pajak_dki.php   Jakarta tax check, a "B" plate of kendaraan.csv
//   /_mob_ongkir_data.php shipping cost, each courier's services of tarif.csv x weight in kg
// Start it alone with: java -cp target/classes standin.ServerStandIn [port] [data folder]
// The app reaches it through the JVM's http.proxyHost=127.0.0.1 and http.proxyPort=<port>.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ServerStandIn {

    private static final String[] WARNA = {"HITAM", "MERAH", "KUNING"};
    private static final Locale INDONESIA = new Locale("id", "ID");

    private final List<String[]> kendaraan;
    private final List<String[]> tarif;
    private final HttpServer http;

    public ServerStandIn(int port, Path data) throws IOException {
        kendaraan = read(data.resolve("kendaraan.csv"));
        tarif = read(data.resolve("tarif.csv"));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/_mob_pajak_data.php", ex -> answer(ex, this::pajak));
        http.createContext("/_mob_pajak_dki.php", ex -> answer(ex, this::pajakDki));
        http.createContext("/_mob_ongkir_data.php", ex -> answer(ex, this::ongkir));
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ServerStandIn server = new ServerStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Paths.get(args.length > 1 ? args[1] : "stubs/data"));
        System.out.println("Server stand-in on 127.0.0.1:" + server.port());
    }

    /** Rows of a ';'-separated file, its header line left out. */
    private static List<String[]> read(Path file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            rows.add(line.split(";", -1));
        }
        return rows.subList(1, rows.size());
    }

    private static void answer(HttpExchange ex, Function<Map<String, String>, String> page) throws IOException {
        byte[] body;
        try {
            body = page.apply(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)))
                    .getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            body = new byte[0];
        }
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The form's fields, each decrypted: hex, then AES-CBC with MCrypt's key and IV, zero padding cut. */
    private static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] nv = pair.split("=", 2);
            if (nv.length < 2) {
                continue;
            }
            byte[] data = new byte[nv[1].length() / 2];
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) Integer.parseInt(nv[1].substring(2 * i, 2 * i + 2), 16);
            }
            try {
                Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE,
                        new SecretKeySpec("0123456789abcdef".getBytes(StandardCharsets.UTF_8), "AES"),
                        new IvParameterSpec("fedcba9876543210".getBytes(StandardCharsets.UTF_8)));
                fields.put(nv[0], new String(cipher.doFinal(data), StandardCharsets.UTF_8).replaceAll("\u0000+$", ""));
            } catch (Exception e) {
                throw new IllegalArgumentException(e);
            }
        }
        return fields;
    }

    private String[] vehicle(String tnkb) {
        for (String[] row : kendaraan) {
            if (row[0].equals(tnkb)) {
                return row;
            }
        }
        return null;
    }

    private static long sum(String[] row) {
        long total = 0;
        for (int i = 10; i <= 15; i++) {
            total += Long.parseLong(row[i]);
        }
        return total;
    }

    private static String q(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** Each name with its value, as JSON members. */
    private static String members(String... namesAndValues) {
        StringBuilder json = new StringBuilder();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            json.append(i == 0 ? "" : ",").append(q(namesAndValues[i])).append(':').append(q(namesAndValues[i + 1]));
        }
        return json.toString();
    }

    private String pajak(Map<String, String> f) {
        String tnkb = f.get("no_plat1") + "-" + f.get("no_plat3") + "-" + f.get("no_plat2");
        String[] v = vehicle(tnkb);
        if (v == null || !String.valueOf(List.of(WARNA).indexOf(v[1]) + 1).equals(f.get("kode_plat"))) {
            return "{" + members("success", "false", "ket", "Kendaraan " + tnkb + " tidak terdaftar") + "}";
        }
        return "{" + members("success", "true", "ket", "") + ",\"data\":[{" + members(
                "nm_merek_kb", v[2], "nm_model_kb", v[3], "th_buatan", v[4], "warna_kb", v[5],
                "no_rangka", v[6], "no_mesin", v[7], "no_mesin_display", v[7],
                "pkb_pok", v[10], "pkb_den", v[11], "swd_pok", v[12], "swd_den", v[13],
                "adm_stnk", v[14], "adm_tnkb", v[15], "jumlah", String.valueOf(sum(v)),
                "tg_akhir_pajak", v[16], "tg_akhir_stnkb", v[17], "milik_ke", v[18], "ket", "") + "}]}";
    }

    private static String rupiah(String amount) {
        return String.format(INDONESIA, "%,d", Long.parseLong(amount));
    }

    private String pajakDki(Map<String, String> f) {
        String tnkb = "B-" + f.get("no_plat3") + "-" + f.get("no_plat2");
        String[] v = vehicle(tnkb);
        if (v == null) {
            return "{" + members("success", "false", "message", "Kendaraan " + tnkb + " tidak terdaftar", "warnatnkb", "") + "}";
        }
        return "{" + members("success", "true", "message", "", "warnatnkb", v[1],
                "merek", v[2], "model", v[3], "tahun", v[4], "warna", v[5],
                "bahanbakar", v[8], "silinder", v[9],
                "pajak", rupiah(v[10]), "denda", rupiah(v[11]), "swdkll", rupiah(v[12]),
                "swdklljdenda", rupiah(v[13]), "pnbpcetakstnk", rupiah(v[14]), "pnbpplat", rupiah(v[15]),
                "jatuhtempopajak", v[16], "berlakustnk", v[17], "progressif", v[18]) + "}";
    }

    private static boolean region(String id) {
        return id.matches("[0-9]{1,3}") && Integer.parseInt(id) >= 1 && Integer.parseInt(id) <= 501;
    }

    private String ongkir(Map<String, String> f) {
        String origin = f.get("origin"), dest = f.get("dest"), weight = f.get("weight"), kurir = f.get("kurir");
        String query = "\"query\":{" + members("origin", origin, "destination", dest, "weight", weight, "courier", kurir) + "}";
        double grams;
        try {
            grams = Double.parseDouble(weight);
        } catch (NumberFormatException e) {
            grams = 0;
        }
        if (!region(origin) || !region(dest) || !(grams > 0)) {
            return "{\"rajaongkir\":{" + query + ",\"status\":{\"code\":400,"
                    + members("description", "Asal, tujuan atau berat tidak valid") + "},\"results\":[]}}";
        }
        long kg = Math.max(1, (long) Math.ceil(grams / 1000));
        StringBuilder results = new StringBuilder();
        for (String code : kurir.split(":")) {
            StringBuilder costs = new StringBuilder();
            String name = null;
            for (String[] t : tarif) {
                if (t[0].equals(code)) {
                    name = t[1];
                    costs.append(costs.length() == 0 ? "" : ",").append("{").append(members("service", t[2], "description", t[3]))
                            .append(",\"cost\":[{\"value\":").append(Long.parseLong(t[4]) * kg)
                            .append(",").append(members("etd", t[5], "note", "")).append("}]}");
                }
            }
            if (name != null) {
                results.append(results.length() == 0 ? "" : ",").append("{").append(members("code", code, "name", name))
                        .append(",\"costs\":[").append(costs).append("]}");
            }
        }
        return "{\"rajaongkir\":{" + query + ",\"status\":{\"code\":200," + members("description", "OK")
                + "},\"results\":[" + results + "]}}";
    }
}
