// Backend stand-in for the app's four APIs (MainApi, GpsApi, PtisApi, SocketApi): a small working HTTPS server with its own data (stubs/server/data.json) and state.
package stub.backend;

/*
 * START
 *   BackendServer.start()  binds HTTPS on 127.0.0.1:443 and returns; idempotent, also across class
 *                          loaders (Robolectric sandboxes); if the port is already taken it just returns.
 *                          On start it makes a fresh key and self-signed certificate (SAN: transit-api.example,
 *                          api.example, backend.example, localhost, 127.0.0.1) with the JDK's keytool:
 *                          target/stub-tls/server.p12 (key) and target/stub-tls/truststore.p12 (PKCS12,
 *                          password "changeit", only the certificate), relative to the working directory.
 *   main(String[])         the same, standalone, then serves until killed.
 *   Data: stubs/server/data.json, or the file named by -Dstub.data=PATH.
 *   Clients: -Djavax.net.ssl.trustStore=target/stub-tls/truststore.p12 -Djavax.net.ssl.trustStorePassword=changeit
 *            -Djavax.net.ssl.trustStoreType=PKCS12 -Djdk.net.hosts.file=stubs/server/hosts
 *
 * ROUTING  Any path prefix that ends in /v2/app/ is accepted; the rest names the endpoint
 *   (pis/front_banner, getCorridor, api/findAll, astrapay/wcov2/connect, ...). Bodies are read as JSON when
 *   they start with '{', else as form-urlencoded (the app sends form posts with a JSON content type).
 *   For api/* the body is {"value": "..."} and value is parsed as JSON when it parses.
 *   Token endpoints: GET pis/jwt/token, GET getToken, POST api/authToken. Every other API endpoint answers
 *   HTTP 401 unless Authorization holds a token this server issued ("Bearer <t>" or "<t>").
 *   Open without a token: <prefix>files/... (pages, images, the offline-map PDF, complaint attachments,
 *   the wallet's checkout pages) and /_stub/... (test control).
 *
 * TEST CONTROL  GET https://<any of the hosts>/_stub/<name>?query, answers JSON {"status":1,...}
 *   reset                                back to the data.json state (issued tokens are kept)
 *   state                                users, push_tokens, banner_clicks, popup_views, complaints (attachment
 *                                        sizes, not bytes), orders, wallets, version_code, clock, tokens, requests
 *                                        (per endpoint: ok / unauthorized counts)
 *   buses                                every bus's position at the server's clock
 *   linkWallet?user=ID[&balance=N]       link the wallet of user ID (bare id or "email-id"); connect/profile then answer 1
 *   unlinkWallet?user=ID
 *   pay?order_id=X[&date=yyyy-MM-dd]     mark an order paid (optionally as paid on that day); deducts the amount
 *   print?order_id=X[&bus=NAME]          mark a paid ticket used (is_print 1, date_print, nama_bus)
 *   reply?id=N&text=T[&image=URL]        set the reply (komentar, file_komentar, date_reply) of complaint N
 *   version?code=N                       set the version code that v_control answers
 *   revokeTokens                         forget every issued token (the next API call answers 401)
 *   clock?t=EPOCH_MS                     freeze the bus simulation at that instant; clock (no t) runs it live again
 *   BackendServer.control("reset") or control("/_stub/reset") performs such a call (HTTPS to 127.0.0.1:443
 *   through target/stub-tls/truststore.p12) and returns the body; BackendServer.call(method, path, body, auth)
 *   reaches any path.
 *
 * TICKET TRANSACTIONS (astrapay/wcov2/historyTicket, items of ListResponse): JSON names
 *   order_id, tiket_pis (ticket name), keterangan (promo text), potongan (promo value, integer string),
 *   koridor, color, payment_pis, is_print (0/1), qr_code, date_expired ("yyyy-MM-dd"),
 *   date_insert ("MMM d, yyyy, h:mm:ss a", English, GMT+7), date_print (same format or null), name, email,
 *   nominal (normal fare), amount_total (paid amount), isdiscount, ispersen, iscashback (0/1),
 *   tipe ("Bus"), nama_bus, nama_pta (operator); extra: id_koridor, status_payment ("paid"), date_paid.
 *   tipe 1: the user's paid tickets whose date_expired is today or later; tipe 2: all the user's paid tickets.
 *
 * WALLET  A billing service: connect/profile answer status 2 with a checkout url_redirect until the user's
 *   wallet is linked (only by linkWallet), then 1 with the balance. payment creates an unpaid order (orderId,
 *   checkout url_redirect); status answers 1 only once the order is paid (only by pay), 2 while unpaid.
 *   connect/profile/payment/disconnect take id_user as "email-id"; historyTicket takes the bare id.
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    public static final int PORT = 443;
    public static final String TLS_DIR = "target/stub-tls";
    public static final String STORE_PASSWORD = "changeit";
    public static final String[] HOSTS = {"transit-api.example", "api.example", "backend.example"};

    /** A string literal is interned JVM-wide, so every class loader's copy of this class locks the same object. */
    private static final String LOCK = "stub.backend.BackendServer.start";
    private static final String RUNNING = "stub.backend.running";

    private static final DateTimeFormatter SQL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter APP = DateTimeFormatter.ofPattern("MMM d, yyyy, h:mm:ss a", Locale.US);

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Path dataFile;

    // ---- state (guarded by this) ----
    private JsonObject data;
    private JsonObject settings;
    private Transit transit;
    private ZoneId zone;
    private int versionCode;
    private Long frozenClock;
    private final Map<String, Long> tokens = new LinkedHashMap<>();          // token -> expiry (epoch ms)
    private int tokensIssued;
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, String> pushTokens = new TreeMap<>();           // user id -> push token
    private final Map<String, Integer> bannerClicks = new TreeMap<>();
    private final Map<String, Integer> popupViews = new TreeMap<>();
    private final List<JsonObject> complaints = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final Map<String, Long> wallets = new TreeMap<>();                // user id -> balance
    private final Map<String, int[]> requests = new TreeMap<>();              // endpoint -> {ok, unauthorized}
    private int orderSeq;

    private BackendServer(Path dataFile) throws IOException {
        this.dataFile = dataFile;
        reset();
    }

    // =====================================================================================
    // start, main, control
    // =====================================================================================

    /** Starts the server on port 443 of the address the hosts file gives transit-api.example, unless it is already served. */
    public static void start() {
        synchronized (LOCK) {
            if (System.getProperty(RUNNING) != null) return;
            HttpsServer server;
            try {
                server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(HOSTS[0]), PORT), 64);
            } catch (BindException e) {
                return; // already served (another class loader's or a standalone instance)
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in: cannot bind 127.0.0.1:" + PORT, e);
            }
            try {
                BackendServer backend = new BackendServer(Paths.get(System.getProperty("stub.data", "stubs/server/data.json")));
                server.setHttpsConfigurator(new HttpsConfigurator(makeTls()));
                server.createContext("/", backend::handle);
                ExecutorService pool = Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend-stand-in");
                    t.setDaemon(true);
                    return t;
                });
                server.setExecutor(pool);
                server.start();
                System.setProperty(RUNNING, "127.0.0.1:" + PORT);
            } catch (Exception e) {
                server.stop(0);
                throw new IllegalStateException("backend stand-in: start failed", e);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        if (System.getProperty(RUNNING) == null) {
            System.err.println("backend stand-in: 127.0.0.1:" + PORT + " is already in use");
            System.exit(1);
        }
        System.out.println("backend stand-in listening on https://127.0.0.1:" + PORT + " (trust store " + TLS_DIR + "/truststore.p12)");
        Thread.currentThread().join();
    }

    /** GET of a control path ("reset", "pay?order_id=X" or a full "/_stub/..." path); returns the body. */
    public static String control(String pathAndQuery) {
        String p = pathAndQuery.startsWith("/") ? pathAndQuery : "/_stub/" + pathAndQuery;
        return call("GET", p, null, null);
    }

    /** Any HTTPS call to the stand-in through the stand-in's trust store; returns the body whatever the status. */
    public static String call(String method, String pathAndQuery, String body, String authorization) {
        try {
            KeyStore trust = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(Paths.get(TLS_DIR, "truststore.p12"))) {
                trust.load(in, STORE_PASSWORD.toCharArray());
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
            tmf.init(trust);
            SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
            ctx.init(null, tmf.getTrustManagers(), null);
            HttpsURLConnection c = (HttpsURLConnection) new URL("https://" + HOSTS[0] + pathAndQuery).openConnection();
            c.setSSLSocketFactory(ctx.getSocketFactory());
            c.setRequestMethod(method);
            c.setConnectTimeout(10_000);
            c.setReadTimeout(30_000);
            if (authorization != null) c.setRequestProperty("Authorization", authorization);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = c.getResponseCode();
            InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
            String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            c.disconnect();
            return text;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in call " + pathAndQuery + " failed", e);
        }
    }

    /** Fresh key and self-signed certificate via keytool; returns the server's TLS context. */
    private static SSLContext makeTls() throws Exception {
        Path dir = Paths.get(TLS_DIR);
        Files.createDirectories(dir);
        Path key = dir.resolve("server.p12"), cert = dir.resolve("server.crt");
        Path trust = dir.resolve("truststore.p12"), trustTmp = dir.resolve("truststore.p12.tmp");
        Files.deleteIfExists(key);
        Files.deleteIfExists(cert);
        Files.deleteIfExists(trustTmp);
        String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        StringBuilder san = new StringBuilder("SAN=");
        for (String h : HOSTS) san.append("dns:").append(h).append(',');
        san.append("dns:localhost,ip:127.0.0.1");
        keytool(keytool, "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=" + HOSTS[0] + ", O=Backend stand-in", "-ext", san.toString(),
                "-keystore", key.toString(), "-storetype", "PKCS12", "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD);
        keytool(keytool, "-exportcert", "-rfc", "-alias", "backend", "-keystore", key.toString(), "-storetype", "PKCS12",
                "-storepass", STORE_PASSWORD, "-file", cert.toString());
        keytool(keytool, "-importcert", "-noprompt", "-alias", "backend", "-file", cert.toString(),
                "-keystore", trustTmp.toString(), "-storetype", "PKCS12", "-storepass", STORE_PASSWORD);
        Files.move(trustTmp, trust, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);

        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(key)) {
            ks.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, STORE_PASSWORD.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static void keytool(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
    }

    // =====================================================================================
    // state
    // =====================================================================================

    private synchronized void reset() throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
        settings = data.getAsJsonObject("settings");
        transit = new Transit(data);
        try {
            zone = ZoneId.of(settings.get("timezone").getAsString());
        } catch (Exception e) {
            zone = ZoneOffset.ofHours(7);
        }
        versionCode = settings.get("version_code").getAsInt();
        frozenClock = null;
        users.clear();
        for (JsonElement e : data.getAsJsonArray("users")) users.add(e.getAsJsonObject().deepCopy());
        pushTokens.clear();
        for (JsonObject u : users) if (present(str(u, "fcm_token"))) pushTokens.put(str(u, "id"), str(u, "fcm_token"));
        complaints.clear();
        for (JsonElement e : data.getAsJsonArray("complaints")) complaints.add(e.getAsJsonObject().deepCopy());
        bannerClicks.clear();
        popupViews.clear();
        orders.clear();
        wallets.clear();
        requests.clear();
        orderSeq = 0;
    }

    private long clock() { return frozenClock != null ? frozenClock : System.currentTimeMillis(); }

    private String fmt(DateTimeFormatter f, long epochMs) { return f.format(Instant.ofEpochMilli(epochMs).atZone(zone)); }

    private LocalDate today() { return ZonedDateTime.now(zone).toLocalDate(); }

    // =====================================================================================
    // HTTP
    // =====================================================================================

    /** One request: endpoint name, URL base (for links), merged query/form/JSON parameters. */
    private static final class Req {
        HttpExchange ex;
        String ep, base;
        JsonObject json;
        final Map<String, String> p = new LinkedHashMap<>();

        String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Req r = new Req();
            r.ex = ex;
            parseForm(ex.getRequestURI().getRawQuery(), r.p);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            parseBody(body, r);
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null || host.isEmpty()) host = "127.0.0.1";
            if (path.startsWith("/_stub/")) {
                r.ep = path.substring("/_stub/".length());
                r.base = "https://" + host + "/v2/app/";
                control(r);
                return;
            }
            int i = path.indexOf("/v2/app/");
            if (i < 0) {
                json(ex, 404, envelope(0, "Not found: " + path));
                return;
            }
            r.ep = path.substring(i + "/v2/app/".length());
            r.base = "https://" + host + path.substring(0, i + "/v2/app/".length());
            if (r.ep.startsWith("files/")) {
                files(r);
                return;
            }
            api(r);
        } catch (Exception e) {
            e.printStackTrace();
            json(ex, 500, envelope(0, "Server error: " + e));
        } finally {
            ex.close();
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseBody(String body, Req r) {
        String b = body.trim();
        if (b.isEmpty()) return;
        if (b.startsWith("{")) {
            try {
                r.json = JsonParser.parseString(b).getAsJsonObject();
                flatten(r.json, r.p);
                // api/*: {"value": "<request JSON>"}; plain JSON when the native library is absent
                JsonElement v = r.json.get("value");
                if (v != null && v.isJsonPrimitive()) {
                    try {
                        JsonElement inner = JsonParser.parseString(v.getAsString());
                        if (inner.isJsonObject()) flatten(inner.getAsJsonObject(), r.p);
                    } catch (Exception ignored) {
                        // ciphertext: nothing readable in it
                    }
                }
                return;
            } catch (Exception ignored) {
                // not JSON after all: read it as a form
            }
        }
        parseForm(b, r.p);
    }

    private static void flatten(JsonObject o, Map<String, String> into) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (v == null || v.isJsonNull()) continue;
            into.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
    }

    private void json(HttpExchange ex, int code, JsonElement body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject envelope(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject envelope(int status, String message, JsonElement data) {
        JsonObject o = envelope(status, message);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    // =====================================================================================
    // API
    // =====================================================================================

    private void api(Req r) throws IOException {
        JsonObject answer;
        synchronized (this) {
            int[] count = requests.computeIfAbsent(r.ep, k -> new int[2]);
            switch (r.ep) {
                case "pis/jwt/token":
                case "getToken":
                case "api/authToken":
                    count[0]++;
                    answer = issueToken(r);
                    break;
                default:
                    if (!authorized(r)) {
                        count[1]++;
                        answer = null;
                        break;
                    }
                    count[0]++;
                    answer = endpoint(r);
            }
        }
        if (answer == null) {
            json(r.ex, 401, envelope(0, "Unauthorized: token missing, unknown or expired"));
        } else if (answer.has("_http")) {
            int code = answer.remove("_http").getAsInt();
            json(r.ex, code, answer);
        } else {
            json(r.ex, 200, answer);
        }
    }

    private JsonObject endpoint(Req r) {
        switch (r.ep) {
            // ---- MainApi ----
            case "pis/auth_mobile_user": return userLogin(r);
            case "pis/updateToken": return updatePushToken(r);
            case "pis/front_banner": return frontBanner(r);
            case "pis/banner_user": return bannerClick(r);
            case "pis/popup_banner": return popupBanner(r);
            case "pis/infoSocmed": return socialMedia(r);
            case "pis/addressPlace": return addressPlace(r);
            case "pis/addressPoint": return addressPoint(r);
            case "pis/aduan": return complaintAdd(r);
            case "pis/listaduan": return complaintList(r);
            case "astrapay/wcov2/getKoridor": return ticketCities();
            case "astrapay/wcov2/TicketOnline": return ticketOnline(r);
            case "astrapay/wcov2/connect": return walletConnect(r, true);
            case "astrapay/wcov2/profile": return walletConnect(r, false);
            case "astrapay/wcov2/disconnect": return walletDisconnect(r);
            case "astrapay/wcov2/payment": return walletPayment(r);
            case "astrapay/wcov2/status": return walletStatus(r);
            case "astrapay/wcov2/historyTicket": return ticketHistory(r);
            // ---- GpsApi ----
            case "getCorridor": return corridors(r);
            case "getAllRoutes": return allStops(r);
            case "getRoutes": return stopsOfRoute(r);
            case "v_control": return versionControl();
            // ---- PtisApi ----
            case "routesV2": return routeOptions(r);
            case "ptisByLatLng": return busesNear(r);
            case "ptisByShelter": return busesForStop(r);
            // ---- SocketApi ----
            case "api/findAll":
            case "api/findByCorridor": return busesGps(r);
            default:
                JsonObject o = envelope(0, "Unknown endpoint: " + r.ep);
                o.addProperty("_http", 404);
                return o;
        }
    }

    // ---- tokens ----

    private JsonObject issueToken(Req r) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        long ttl = settings.get("token_ttl_seconds").getAsLong() * 1000;
        tokens.put(token, System.currentTimeMillis() + ttl);
        tokensIssued++;
        JsonObject d = new JsonObject();
        d.addProperty("token", token);
        String who = r.ep.equals("api/authToken") && present(r.get("id")) ? " for user " + r.get("id") : "";
        JsonObject o = envelope(1, "Token issued" + who, d);
        o.addProperty("token_type", "Bearer");
        o.add("url_redirect", JsonNull.INSTANCE);
        return o;
    }

    private boolean authorized(Req r) {
        String h = r.ex.getRequestHeaders().getFirst("Authorization");
        if (h == null) return false;
        h = h.trim();
        if (h.regionMatches(true, 0, "Bearer ", 0, 7)) h = h.substring(7).trim();
        Long expiry = tokens.get(h);
        return expiry != null && expiry > System.currentTimeMillis();
    }

    // ---- users and home content ----

    private JsonObject userLogin(Req r) {
        String uid = r.get("uid"), email = r.get("email");
        if (uid.isEmpty() || email.isEmpty()) return envelope(0, "uid and email are required");
        JsonObject user = null;
        for (JsonObject u : users) if (uid.equals(str(u, "uid")) && email.equalsIgnoreCase(str(u, "email"))) user = u;
        boolean created = user == null;
        if (created) {
            int max = 0;
            for (JsonObject u : users) max = Math.max(max, Integer.parseInt(str(u, "id")));
            user = new JsonObject();
            user.addProperty("id", String.valueOf(max + 1));
            user.addProperty("uid", uid);
            user.addProperty("email", email);
            users.add(user);
        }
        if (r.p.containsKey("nama")) user.addProperty("nama", r.get("nama"));
        if (r.p.containsKey("pic")) user.addProperty("pic", r.get("pic"));
        if (r.p.containsKey("type")) user.addProperty("type", r.get("type"));
        if (r.p.containsKey("version")) user.addProperty("version", r.get("version"));
        if (present(r.get("fcm_token"))) {
            user.addProperty("fcm_token", r.get("fcm_token"));
            pushTokens.put(str(user, "id"), r.get("fcm_token"));
        }
        user.addProperty("last_login", fmt(SQL, System.currentTimeMillis()));
        JsonObject d = new JsonObject();
        d.addProperty("id", str(user, "id"));
        d.addProperty("email", str(user, "email"));
        d.addProperty("nama", str(user, "nama"));
        d.addProperty("pic", str(user, "pic"));
        return envelope(1, created ? "User registered" : "User signed in", d);
    }

    private JsonObject updatePushToken(Req r) {
        String id = r.get("id_user"), token = r.get("fcm_token");
        if (id.isEmpty() || id.equals("0")) return envelope(0, "Sign in first");
        if (!present(token)) return envelope(0, "fcm_token is required");
        pushTokens.put(id, token);
        JsonObject u = user(id);
        if (u != null) u.addProperty("fcm_token", token);
        return envelope(1, "Push token saved");
    }

    private JsonObject frontBanner(Req r) {
        JsonArray banners = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            if (!b.get("active").getAsBoolean()) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", b.get("id").getAsInt());
            o.addProperty("banner", image(r, str(b, "color")));
            o.addProperty("link_redirect", r.base + "files/page/" + str(b, "page"));
            o.addProperty("iswebview", b.get("iswebview").getAsInt());
            banners.add(o);
        }
        JsonArray text = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("running_text")) {
            JsonObject t = e.getAsJsonObject();
            if (!t.get("active").getAsBoolean()) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", t.get("id").getAsInt());
            o.addProperty("name", str(t, "name"));
            text.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("banner", banners);
        d.add("text", text);
        return envelope(1, "Success", d);
    }

    private JsonObject bannerClick(Req r) {
        String id = r.get("id_banner");
        boolean known = false;
        for (JsonElement e : data.getAsJsonArray("banners")) known |= str(e.getAsJsonObject(), "id").equals(id);
        for (JsonElement e : data.getAsJsonArray("popup_banners")) known |= str(e.getAsJsonObject(), "id").equals(id);
        if (!known) return envelope(0, "Banner not found: " + id);
        bannerClicks.merge(id, 1, Integer::sum);
        return envelope(1, "Click recorded (" + bannerClicks.get(id) + ")");
    }

    private JsonObject popupBanner(Req r) {
        String event = r.get("event").isEmpty() ? "main" : r.get("event");
        for (JsonElement e : data.getAsJsonArray("popup_banners")) {
            JsonObject b = e.getAsJsonObject();
            if (!b.get("active").getAsBoolean() || !event.equals(str(b, "event"))) continue;
            popupViews.merge(str(b, "id"), 1, Integer::sum);
            JsonObject o = new JsonObject();
            o.addProperty("id", str(b, "id"));
            o.addProperty("banner", image(r, str(b, "color")));
            o.addProperty("url_redirect", r.base + "files/page/" + str(b, "page"));
            o.addProperty("iswebview", b.get("iswebview").getAsInt());
            return envelope(1, "Success", o);
        }
        return envelope(0, "No pop-up banner for " + event);
    }

    private JsonObject socialMedia(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("social_media")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", s.get("id").getAsInt());
            o.addProperty("social_media_link", str(s, "link"));
            o.addProperty("social_media_icon", image(r, str(s, "color")));
            list.add(o);
        }
        JsonObject o = listEnvelope("Success", list);
        o.addProperty("link_faq", r.base + str(settings, "link_faq"));
        o.addProperty("link_map", r.base + str(settings, "link_map"));
        return o;
    }

    private JsonObject listEnvelope(String message, JsonArray list) {
        JsonObject o = envelope(1, message, list);
        o.addProperty("reloadTime", settings.get("reload_time_ms").getAsLong());
        o.addProperty("timezone", str(settings, "timezone"));
        o.add("link_faq", JsonNull.INSTANCE);
        o.add("link_map", JsonNull.INSTANCE);
        return o;
    }

    private JsonObject versionControl() {
        JsonObject o = envelope(1, "Latest version code " + versionCode);
        o.addProperty("v_code", versionCode);
        return o;
    }

    // ---- places ----

    private JsonObject addressPlace(Req r) {
        String k = r.get("search").toLowerCase(Locale.ROOT);
        if (k.isEmpty()) return envelope(0, "Keyword is required");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "name").toLowerCase(Locale.ROOT).contains(k)) hits.add(p);
        }
        hits.sort((a, b) -> {
            boolean sa = str(a, "name").toLowerCase(Locale.ROOT).startsWith(k), sb = str(b, "name").toLowerCase(Locale.ROOT).startsWith(k);
            return sa != sb ? (sa ? -1 : 1) : str(a, "name").compareToIgnoreCase(str(b, "name"));
        });
        JsonArray list = new JsonArray();
        for (JsonObject p : hits.subList(0, Math.min(20, hits.size()))) list.add(place(p));
        return envelope(1, hits.isEmpty() ? "No place found" : "Success", list);
    }

    private JsonObject addressPoint(Req r) {
        Double lat = number(r.get("lat")), lng = number(r.get("long"));
        if (lat == null || lng == null) return envelope(0, "lat and long are required");
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonElement e : data.getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            double d = Transit.km(lat, lng, p.get("lat").getAsDouble(), p.get("lng").getAsDouble());
            if (d < bestKm) {
                bestKm = d;
                best = p;
            }
        }
        if (best == null) return envelope(0, "No place found");
        return envelope(1, String.format(Locale.US, "Nearest place, %.0f m away", bestKm * 1000), place(best));
    }

    private static JsonObject place(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("place_id", p.get("place_id").getAsDouble());
        o.addProperty("lat", p.get("lat").getAsDouble());
        o.addProperty("lng", p.get("lng").getAsDouble());
        for (String k : new String[]{"name", "country", "street", "city", "state"}) o.addProperty(k, str(p, k));
        return o;
    }

    // ---- feedback ----

    private JsonObject complaintAdd(Req r) {
        String id = r.get("id_user");
        if (id.isEmpty() || id.equals("0")) return envelope(0, "Sign in first");
        if (r.get("judul").isEmpty() || r.get("detail").isEmpty()) return envelope(0, "Title and detail are required");
        String attachment = r.get("lampiran");
        int size = 0;
        if (present(attachment)) {
            try {
                size = decodeAttachment(attachment).length;
            } catch (IllegalArgumentException e) {
                return envelope(0, "Attachment is not valid base64");
            }
        }
        int max = 0;
        for (JsonObject c : complaints) max = Math.max(max, Integer.parseInt(str(c, "id")));
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(max + 1));
        c.addProperty("id_user", id);
        c.addProperty("email", r.get("email"));
        c.addProperty("judul", r.get("judul"));
        c.addProperty("detail", r.get("detail"));
        c.addProperty("nama_bus", r.get("nama_bus"));
        c.addProperty("lampiran", size > 0 ? attachment : null);
        c.addProperty("lampiran_bytes", size);
        c.addProperty("log_insert", fmt(SQL, System.currentTimeMillis()));
        c.add("komentar", JsonNull.INSTANCE);
        c.add("file_komentar", JsonNull.INSTANCE);
        c.add("date_reply", JsonNull.INSTANCE);
        complaints.add(c);
        return envelope(1, "Feedback " + str(c, "id") + " sent");
    }

    private JsonObject complaintList(Req r) {
        String id = r.get("id_user");
        if (id.isEmpty() || id.equals("0")) return envelope(0, "Sign in first");
        JsonArray list = new JsonArray();
        for (int i = complaints.size() - 1; i >= 0; i--) {
            JsonObject c = complaints.get(i);
            if (!id.equals(str(c, "id_user"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", str(c, "id"));
            o.addProperty("judul", str(c, "judul"));
            o.addProperty("detail", str(c, "detail"));
            o.addProperty("lampiran", present(str(c, "lampiran")) ? r.base + "files/complaint/" + str(c, "id") : null);
            o.addProperty("log_insert", str(c, "log_insert"));
            o.addProperty("nama_bus", str(c, "nama_bus"));
            boolean replied = present(str(c, "date_reply"));
            o.addProperty("komentar", replied ? str(c, "komentar") : null);
            o.addProperty("file_komentar", replied ? str(c, "file_komentar") : null);
            o.addProperty("date_reply", replied ? str(c, "date_reply") : null);
            list.add(o);
        }
        return envelope(1, list.size() == 0 ? "No feedback yet" : "Success", list);
    }

    private static byte[] decodeAttachment(String b64) {
        String s = b64.trim();
        int comma = s.indexOf(',');
        if (s.startsWith("data:") && comma > 0) s = s.substring(comma + 1);
        return Base64.getMimeDecoder().decode(s);
    }

    // ---- tickets and wallet ----

    private JsonObject ticketCities() {
        JsonArray list = new JsonArray();
        JsonObject byCorridor = data.getAsJsonObject("tickets_by_corridor");
        for (Transit.Corridor c : transit.corridors) {
            if (!byCorridor.has(String.valueOf(c.id))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id_koridor", c.id);
            o.addProperty("nama_kota", c.city);
            o.addProperty("koridor", c.kor);
            o.addProperty("rute", c.origin + " - " + c.toward);
            o.addProperty("color", c.color);
            list.add(o);
        }
        return envelope(1, "Success", list);
    }

    private JsonObject ticketOnline(Req r) {
        Transit.Corridor c = transit.corridorById(r.get("id_koridor"));
        JsonArray ids = c == null ? null : data.getAsJsonObject("tickets_by_corridor").getAsJsonArray(String.valueOf(c.id));
        if (ids == null) return envelope(0, "No tickets for corridor id " + r.get("id_koridor"));
        JsonArray terms = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("ticket_terms")) {
            JsonObject t = e.getAsJsonObject();
            JsonElement only = t.get("corridors");
            boolean applies = only == null || only.isJsonNull();
            if (!applies) for (JsonElement x : only.getAsJsonArray()) applies |= x.getAsInt() == c.id;
            if (!applies) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", str(t, "id"));
            o.addProperty("nama", str(t, "nama"));
            terms.add(o);
        }
        JsonArray tickets = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject t = ticket(id.getAsString());
            Fare f = fare(t);
            JsonObject o = new JsonObject();
            o.addProperty("id_ticket", str(t, "id"));
            o.addProperty("tarif", String.valueOf(f.total));
            o.addProperty("tarif_normal", String.valueOf(f.normal));
            o.addProperty("tiket_pis", str(t, "name"));
            o.addProperty("payment_pis", str(settings, "payment_name"));
            o.addProperty("amount_total", String.valueOf(f.total));
            o.addProperty("koridor", c.kor);
            o.addProperty("kota", String.valueOf(c.id)); // sent back by the app as id_koridor of the payment
            o.addProperty("keterangan", f.desc);
            o.addProperty("potongan", String.valueOf(f.value));
            o.addProperty("iscashback", f.cashback);
            o.addProperty("isdiscount", f.discount);
            o.addProperty("ispersen", f.percent);
            o.addProperty("color", c.color);
            tickets.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("ketentuan", terms);
        d.add("tiket", tickets);
        return envelope(1, "Success", d);
    }

    private JsonObject ticket(String id) {
        for (JsonElement e : data.getAsJsonArray("tickets")) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw new IllegalStateException("data.json: unknown ticket " + id);
    }

    private static final class Fare {
        long normal, total, value;
        int discount, percent, cashback;
        String desc = "";
    }

    /** The amount to pay: the normal fare less a discount (an amount or a percentage); a cashback does not lower it. */
    private static Fare fare(JsonObject t) {
        Fare f = new Fare();
        f.normal = t.get("price").getAsLong();
        f.total = f.normal;
        JsonElement p = t.get("promo");
        if (p != null && !p.isJsonNull()) {
            JsonObject promo = p.getAsJsonObject();
            f.desc = str(promo, "desc");
            f.value = promo.get("value").getAsLong();
            f.discount = promo.get("discount").getAsInt();
            f.percent = promo.get("percent").getAsInt();
            f.cashback = promo.get("cashback").getAsInt();
            if (f.discount == 1) f.total = Math.max(0, f.normal - (f.percent == 1 ? f.normal * f.value / 100 : f.value));
        }
        return f;
    }

    /** Wallet calls send id_user as "email-id"; the user's id is the part after the last '-'. */
    private static String userKey(String idUser) {
        String s = idUser == null ? "" : idUser.trim();
        int i = s.lastIndexOf('-');
        return i >= 0 ? s.substring(i + 1) : s;
    }

    private JsonObject walletData(String user, String orderId) {
        JsonObject d = new JsonObject();
        Long balance = wallets.get(user);
        d.addProperty("balance", balance == null ? null : String.valueOf(balance));
        d.addProperty("orderId", orderId);
        d.addProperty("callback_time", str(settings, "wallet_callback_seconds"));
        return d;
    }

    private JsonObject walletConnect(Req r, boolean connect) {
        String user = userKey(r.get("id_user"));
        if (user.isEmpty() || user.equals("0")) return walletEnvelope(envelope(0, "Sign in first"), null);
        if (wallets.containsKey(user)) return walletEnvelope(envelope(1, "Wallet linked", walletData(user, null)), null);
        String url = r.base + "files/checkout/link?user=" + enc(user);
        return walletEnvelope(envelope(2, connect ? "Link your wallet to continue" : "Wallet not linked", walletData(user, null)), url);
    }

    private static JsonObject walletEnvelope(JsonObject o, String url) {
        o.addProperty("token_type", (String) null);
        o.addProperty("url_redirect", url);
        return o;
    }

    private JsonObject walletDisconnect(Req r) {
        String user = userKey(r.get("id_user"));
        if (wallets.remove(user) == null) return envelope(0, "Wallet is not linked");
        return envelope(1, "Wallet unlinked");
    }

    private JsonObject walletPayment(Req r) {
        String user = userKey(r.get("id_user"));
        if (user.isEmpty() || user.equals("0")) return walletEnvelope(envelope(0, "Sign in first"), null);
        if (!wallets.containsKey(user)) return walletEnvelope(envelope(0, "Link your wallet first"), null);
        Transit.Corridor c = transit.corridorById(r.get("id_koridor"));
        JsonArray ids = c == null ? null : data.getAsJsonObject("tickets_by_corridor").getAsJsonArray(String.valueOf(c.id));
        if (ids == null) return walletEnvelope(envelope(0, "Unknown corridor id " + r.get("id_koridor")), null);
        JsonObject t = null;
        for (JsonElement id : ids) if (str(ticket(id.getAsString()), "name").equalsIgnoreCase(r.get("tiket_pis"))) t = ticket(id.getAsString());
        if (t == null) return walletEnvelope(envelope(0, "Ticket '" + r.get("tiket_pis") + "' is not sold on corridor " + c.kor), null);
        Fare f = fare(t);
        long now = System.currentTimeMillis();
        String orderId = "WRL" + fmt(DateTimeFormatter.ofPattern("yyyyMMdd"), now) + String.format(Locale.ROOT, "%05d", ++orderSeq);
        JsonObject u = user(user);
        String email = r.get("id_user").contains("-") ? r.get("id_user").substring(0, r.get("id_user").lastIndexOf('-')) : "";
        JsonObject o = new JsonObject();
        o.addProperty("order_id", orderId);
        o.addProperty("id_user", user);
        o.addProperty("name", u == null ? "" : str(u, "nama"));
        o.addProperty("email", u == null ? email : str(u, "email"));
        o.addProperty("id_koridor", c.id);
        o.addProperty("koridor", c.kor);
        o.addProperty("color", c.color);
        o.addProperty("id_ticket", str(t, "id"));
        o.addProperty("tiket_pis", str(t, "name"));
        o.addProperty("payment_pis", present(r.get("payment_pis")) ? r.get("payment_pis") : str(settings, "payment_name"));
        o.addProperty("nominal", f.normal);
        o.addProperty("amount_total", f.total);
        o.addProperty("keterangan", f.desc);
        o.addProperty("potongan", f.value);
        o.addProperty("isdiscount", f.discount);
        o.addProperty("ispersen", f.percent);
        o.addProperty("iscashback", f.cashback);
        o.addProperty("valid_days", t.get("valid_days").getAsInt());
        o.addProperty("status", "unpaid");
        o.addProperty("created", now);
        o.add("paid", JsonNull.INSTANCE);
        o.add("date_expired", JsonNull.INSTANCE);
        o.addProperty("is_print", 0);
        o.add("date_print", JsonNull.INSTANCE);
        o.add("nama_bus", JsonNull.INSTANCE);
        orders.add(o);
        String url = r.base + "files/checkout/pay?order_id=" + enc(orderId);
        return walletEnvelope(envelope(1, "Order " + orderId + " created, waiting for payment", walletData(user, orderId)), url);
    }

    private JsonObject walletStatus(Req r) {
        JsonObject o = order(r.get("order_id"));
        if (o == null) return envelope(0, "Order not found: " + r.get("order_id"));
        if ("paid".equals(str(o, "status"))) return envelope(1, "Order " + str(o, "order_id") + " is paid");
        return envelope(2, "Order " + str(o, "order_id") + " is waiting for payment");
    }

    private JsonObject ticketHistory(Req r) {
        String user = userKey(r.get("id_user"));
        if (user.isEmpty() || user.equals("0")) return envelope(0, "Sign in first");
        boolean active = !"2".equals(r.get("tipe"));
        LocalDate today = today();
        JsonArray list = new JsonArray();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i);
            if (!user.equals(str(o, "id_user")) || !"paid".equals(str(o, "status"))) continue;
            if (active && LocalDate.parse(str(o, "date_expired"), DAY).isBefore(today)) continue;
            list.add(transaction(o));
        }
        return envelope(1, list.size() == 0 ? "No tickets" : "Success", list);
    }

    private JsonObject transaction(JsonObject o) {
        JsonObject t = new JsonObject();
        t.addProperty("order_id", str(o, "order_id"));
        t.addProperty("tiket_pis", str(o, "tiket_pis"));
        t.addProperty("keterangan", str(o, "keterangan"));
        t.addProperty("potongan", String.valueOf(o.get("potongan").getAsLong()));
        t.addProperty("koridor", str(o, "koridor"));
        t.addProperty("id_koridor", o.get("id_koridor").getAsInt());
        t.addProperty("color", str(o, "color"));
        t.addProperty("payment_pis", str(o, "payment_pis"));
        t.addProperty("is_print", o.get("is_print").getAsInt());
        t.addProperty("qr_code", qr(o));
        t.addProperty("date_expired", str(o, "date_expired"));
        t.addProperty("date_insert", fmt(APP, o.get("created").getAsLong()));
        t.addProperty("date_paid", fmt(SQL, o.get("paid").getAsLong()));
        t.addProperty("date_print", o.get("date_print").isJsonNull() ? null : fmt(APP, o.get("date_print").getAsLong()));
        t.addProperty("name", str(o, "name"));
        t.addProperty("email", str(o, "email"));
        t.addProperty("nominal", String.valueOf(o.get("nominal").getAsLong()));
        t.addProperty("amount_total", String.valueOf(o.get("amount_total").getAsLong()));
        t.addProperty("isdiscount", o.get("isdiscount").getAsInt());
        t.addProperty("ispersen", o.get("ispersen").getAsInt());
        t.addProperty("iscashback", o.get("iscashback").getAsInt());
        t.addProperty("tipe", "Bus");
        t.addProperty("nama_bus", str(o, "nama_bus"));
        t.addProperty("nama_pta", str(settings, "ticket_operator"));
        t.addProperty("status_payment", str(o, "status"));
        return t;
    }

    private static String qr(JsonObject o) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] h = md.digest((str(o, "order_id") + "|" + str(o, "id_user") + "|" + o.get("paid")).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) sb.append(String.format("%02x", h[i]));
            return "TKT|" + str(o, "order_id") + "|" + str(o, "koridor") + "|" + sb;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject order(String id) {
        for (JsonObject o : orders) if (str(o, "order_id").equals(id)) return o;
        return null;
    }

    // ---- transit: corridors and stops ----

    private boolean prefMatches(Req r, Transit.Corridor c) {
        String pref = r.get("pref");
        return pref.isEmpty() || pref.equals(c.pref);
    }

    private JsonObject corridors(Req r) {
        JsonArray list = new JsonArray();
        for (Transit.Corridor c : transit.corridors) {
            if (!prefMatches(r, c)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("urut", c.order);
            o.addProperty("kor", c.kor);
            o.addProperty("toward", c.toward);
            o.addProperty("origin", c.origin);
            o.addProperty("pref", c.pref);
            o.addProperty("color", c.color);
            o.addProperty("points_a", c.a.encoded());
            o.addProperty("points_b", c.b.encoded());
            o.addProperty("jam_operasional", c.hours);
            o.addProperty("jumlah_bis", String.valueOf(c.buses.size()));
            o.addProperty("jumlah_halte", String.valueOf(c.a.stopCount()));
            list.add(o);
        }
        return envelope(1, "Success", list);
    }

    private JsonObject stopJson(Transit.Stop st, Transit.Corridor c, Transit.Direction d) {
        JsonObject o = new JsonObject();
        o.addProperty("sh_id", st.id);
        o.addProperty("sh_name", st.name);
        o.addProperty("kor", c.kor);
        o.addProperty("origin", d.origin);
        o.addProperty("toward", d.toward);
        o.addProperty("sh_lat", String.valueOf(st.lat));
        o.addProperty("sh_lng", String.valueOf(st.lng));
        o.addProperty("points", Transit.encode(new double[]{st.lat, st.lng}));
        o.addProperty("color", c.color);
        StringBuilder kors = new StringBuilder(), colors = new StringBuilder();
        for (Transit.Corridor x : st.corridors) {
            if (kors.length() > 0) {
                kors.append('|');
                colors.append('|');
            }
            kors.append(x.kor);
            colors.append(x.color);
        }
        o.addProperty("in_koridor", kors.toString());
        o.addProperty("color_koridor", colors.toString());
        return o;
    }

    private JsonObject allStops(Req r) {
        JsonArray list = new JsonArray();
        for (Transit.Stop st : transit.stops.values()) {
            for (Transit.Corridor c : st.corridors) {
                if (!prefMatches(r, c)) continue;
                list.add(stopJson(st, c, c.a));
                break;
            }
        }
        return envelope(1, "Success", list);
    }

    private JsonObject stopsOfRoute(Req r) {
        Transit.Corridor c = transit.corridor(r.get("kor"));
        if (c == null) return envelope(0, "Corridor not found: " + r.get("kor"));
        Transit.Direction d = c.direction(r.get("origin"), r.get("toward"));
        if (d == null) return envelope(0, "Corridor " + c.kor + " has no direction " + r.get("origin") + " > " + r.get("toward"));
        JsonArray route = new JsonArray();
        for (int i = 0; i < d.stopCount(); i++) route.add(stopJson(d.stop(i), c, d));
        JsonObject o = new JsonObject();
        o.addProperty("polyline", d.encoded());
        o.add("route", route);
        return envelope(1, "Success", o);
    }

    // ---- transit: buses ----

    private JsonObject busesGps(Req r) {
        String kor = r.get("corridor");
        if (r.ep.equals("api/findByCorridor") && kor.isEmpty()) return envelope(0, "corridor is required");
        if (!kor.isEmpty() && transit.corridor(kor) == null) return envelope(0, "Corridor not found: " + kor);
        long now = clock();
        long report = settings.get("gps_report_seconds").getAsLong() * 1000;
        JsonArray list = new JsonArray();
        for (Transit.Bus bus : transit.buses()) {
            if (!kor.isEmpty() && !bus.corridor.kor.equalsIgnoreCase(kor)) continue;
            long tracker = Math.floorDiv(now - bus.lagSeconds * 1000L, report) * report;
            Transit.BusState st = transit.state(bus, tracker);
            JsonObject o = new JsonObject();
            o.addProperty("id", bus.id);
            o.addProperty("imei", bus.imei);
            o.add("ip", JsonNull.INSTANCE);
            o.addProperty("angle", round(st.angle, 1));
            o.addProperty("dist_shel", String.valueOf(Math.round((st.dir.stopS(st.nextStop) - st.s) * 1000)));
            o.addProperty("dt_server", fmt(SQL, now));
            o.addProperty("dt_tracker", fmt(SQL, tracker));
            o.addProperty("kor", bus.corridor.kor);
            o.addProperty("lat", round(st.lat, 6));
            o.addProperty("lng", round(st.lng, 6));
            o.addProperty("name", bus.name);
            o.addProperty("plate_number", bus.plate);
            o.addProperty("speed", String.valueOf(Math.round(st.speedKmh)));
            o.addProperty("toward", st.dir.toward);
            o.addProperty("selected", false);
            list.add(o);
        }
        return envelope(1, "Success", list);
    }

    private JsonObject ptis(Transit.BusState st, double distKm, double etaMin, long now) {
        Transit.Bus bus = st.bus;
        Transit.Direction d = st.dir;
        Transit.Stop last = d.stop(Math.max(0, st.lastStop)), next = d.stop(st.nextStop);
        JsonObject o = new JsonObject();
        o.addProperty("id", bus.id);
        o.addProperty("imei", bus.imei);
        o.addProperty("origin", d.origin);
        o.addProperty("kor", bus.corridor.kor);
        o.addProperty("toward", d.toward);
        o.addProperty("name", bus.name);
        o.addProperty("angle", round(st.angle, 1));
        o.addProperty("plate_number", bus.plate);
        o.addProperty("speed", String.valueOf(Math.round(st.speedKmh)));
        o.addProperty("os_name", last.name);
        o.addProperty("ns_name", next.name);
        o.addProperty("os_id", last.id);
        o.addProperty("ns_id", next.id);
        o.addProperty("bs_lat", round(st.lat, 6));
        o.addProperty("bs_lng", round(st.lng, 6));
        o.addProperty("wp_lat", String.valueOf(next.lat));
        o.addProperty("wp_lng", String.valueOf(next.lng));
        o.addProperty("dist", round(distKm, 3));
        o.addProperty("dt_server", fmt(SQL, now));
        o.addProperty("eta", round(etaMin, 1));
        o.addProperty("speech", bus.speech);
        o.addProperty("color", bus.corridor.color);
        return o;
    }

    private JsonObject busesNear(Req r) {
        Double lat = number(r.get("lat")), lng = number(r.get("lng"));
        if (lat == null || lng == null) return envelope(0, "lat and lng are required");
        double radius = settings.get("nearby_radius_km").getAsDouble();
        long now = clock();
        List<Object[]> hits = new ArrayList<>();
        for (Transit.Bus bus : transit.buses()) {
            if (!prefMatches(r, bus.corridor)) continue;
            Transit.BusState st = transit.state(bus, now);
            double d = Transit.km(lat, lng, st.lat, st.lng);
            if (d <= radius) hits.add(new Object[]{d, ptis(st, d, d / bus.speedKmh * 60, now)});
        }
        hits.sort((a, b) -> Double.compare((Double) a[0], (Double) b[0]));
        JsonArray list = new JsonArray();
        for (Object[] h : hits) list.add((JsonObject) h[1]);
        return listEnvelope(list.size() == 0 ? "No bus nearby" : "Success", list);
    }

    private JsonObject busesForStop(Req r) {
        Transit.Stop stop = transit.stops.get(r.get("shelterId"));
        if (stop == null || stop.corridors.isEmpty()) return envelope(0, "Stop not found: " + r.get("shelterId"));
        long now = clock();
        List<Object[]> hits = new ArrayList<>();
        for (Transit.Corridor c : stop.corridors) {
            if (!prefMatches(r, c)) continue;
            for (Transit.Direction d : new Transit.Direction[]{c.a, c.b}) {
                int k = d.indexOf(stop.id);
                for (Transit.Bus bus : c.buses) {
                    Transit.BusState st = transit.state(bus, now);
                    if (st.dir != d || (st.dwelling ? st.lastStop > k : st.nextStop > k)) continue;
                    double dist = Math.max(0, d.stopS(k) - st.s);
                    double eta = transit.secondsUntil(bus, now, d, k) / 60.0;
                    hits.add(new Object[]{eta, ptis(st, dist, eta, now)});
                }
            }
        }
        hits.sort((a, b) -> Double.compare((Double) a[0], (Double) b[0]));
        JsonArray list = new JsonArray();
        for (Object[] h : hits) list.add((JsonObject) h[1]);
        return listEnvelope(list.size() == 0 ? "No bus heading for " + stop.name : "Success", list);
    }

    // ---- transit: route options ----

    private JsonObject routeOptions(Req r) {
        Double oLat = number(r.get("os_lat")), oLng = number(r.get("os_lng")), dLat = number(r.get("ns_lat")), dLng = number(r.get("ns_lng"));
        if (oLat == null || oLng == null || dLat == null || dLng == null) return envelope(0, "os_lat, os_lng, ns_lat and ns_lng are required");
        double walk = settings.get("walk_speed_kmh").getAsDouble();
        List<Transit.Option> options = transit.options(oLat, oLng, dLat, dLng, r.get("pref"), walk,
                settings.get("max_walk_km").getAsDouble(), clock(), settings.get("max_route_options").getAsInt());
        JsonArray list = new JsonArray();
        for (Transit.Option op : options) {
            Transit.Direction d = op.dir;
            Transit.Corridor c = d.corridor;
            Transit.Stop board = d.stop(op.board), alight = d.stop(op.alight);
            double v = c.averageSpeed();
            JsonObject o = new JsonObject();
            o.addProperty("name", "Corridor " + c.kor + " toward " + d.toward + ": " + board.name + " > " + alight.name);
            JsonArray shel = new JsonArray();
            for (int i = op.board; i <= op.alight; i++) shel.add(stopJson(d.stop(i), c, d));
            o.add("route_shel", shel);
            o.add("polyline_walk1", path(op.walk1Km, op.walk1Km / walk * 3600,
                    Transit.encode(new double[]{oLat, oLng}, new double[]{board.lat, board.lng})));
            o.add("polyline", path(op.rideKm, op.rideKm / v * 3600 + transit.dwellSeconds * (op.alight - op.board - 1),
                    d.encodedBetween(op.board, op.alight)));
            o.add("polyline_walk2", path(op.walk2Km, op.walk2Km / walk * 3600,
                    Transit.encode(new double[]{alight.lat, alight.lng}, new double[]{dLat, dLng})));
            o.addProperty("distkm", round(op.walk1Km + op.rideKm + op.walk2Km, 2));
            o.addProperty("timemin", round(op.minutes, 1));
            o.addProperty("speed", round(v, 1));
            if (op.etaMinutes == null) o.add("eta", JsonNull.INSTANCE);
            else o.addProperty("eta", round(op.etaMinutes, 1));
            list.add(o);
        }
        return envelope(1, list.size() == 0 ? "No route found" : "Success", list);
    }

    /** One RecommendRoutePath: distance in metres, time in milliseconds, weight in seconds. */
    private static JsonArray path(double km, double seconds, String points) {
        JsonObject p = new JsonObject();
        p.addProperty("distance", round(km * 1000, 1));
        p.addProperty("weight", round(seconds, 1));
        p.addProperty("time", (double) Math.round(seconds * 1000));
        p.addProperty("points", points);
        JsonArray a = new JsonArray();
        a.add(p);
        return a;
    }

    // =====================================================================================
    // files: pages, images, offline map, attachments, checkout pages (no token needed)
    // =====================================================================================

    private void files(Req r) throws IOException {
        String f = r.ep.substring("files/".length());
        byte[] bytes;
        String type;
        synchronized (this) {
            if (f.startsWith("page/")) {
                JsonObject page = data.getAsJsonObject("pages").getAsJsonObject(f.substring(5));
                if (page == null) {
                    send(r.ex, 404, "text/plain", "no such page".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                StringBuilder body = new StringBuilder();
                for (JsonElement s : page.getAsJsonArray("sections")) {
                    body.append("<h3>").append(html(s.getAsJsonArray().get(0).getAsString())).append("</h3><p>")
                            .append(html(s.getAsJsonArray().get(1).getAsString())).append("</p>");
                }
                bytes = htmlPage(str(page, "title"), body.toString());
                type = "text/html; charset=utf-8";
            } else if (f.startsWith("image/") && f.endsWith(".png")) {
                bytes = png(f.substring(6, f.length() - 4));
                type = "image/png";
            } else if (f.equals("offline-map.pdf")) {
                bytes = offlineMapPdf();
                type = "application/pdf";
            } else if (f.startsWith("complaint/")) {
                JsonObject c = null;
                for (JsonObject x : complaints) if (str(x, "id").equals(f.substring(10))) c = x;
                if (c == null || !present(str(c, "lampiran"))) {
                    send(r.ex, 404, "text/plain", "no attachment".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                bytes = decodeAttachment(str(c, "lampiran"));
                type = bytes.length > 3 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' ? "image/png"
                        : bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8 ? "image/jpeg" : "application/octet-stream";
            } else if (f.equals("checkout/link")) {
                String user = r.get("user");
                bytes = htmlPage("Link your wallet", "<p>User " + html(user) + (wallets.containsKey(user) ? " has a linked wallet." :
                        " has no linked wallet yet. The wallet service links it; this page waits for it.") + "</p>");
                type = "text/html; charset=utf-8";
            } else if (f.equals("checkout/pay")) {
                JsonObject o = order(r.get("order_id"));
                bytes = o == null ? htmlPage("Payment", "<p>Unknown order.</p>") : htmlPage("Payment " + str(o, "order_id"),
                        "<p>" + html(str(o, "tiket_pis")) + ", corridor " + html(str(o, "koridor")) + ": Rp " + o.get("amount_total").getAsLong()
                                + "</p><p>Status: " + html(str(o, "status")) + "</p>");
                type = "text/html; charset=utf-8";
            } else {
                send(r.ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        send(r.ex, 200, type, bytes);
    }

    private static String image(Req r, String color) {
        return r.base + "files/image/" + color.replace("#", "").toUpperCase(Locale.ROOT) + ".png";
    }

    /** A 640x320 banner-sized picture in the given colour with lighter diagonal bands. */
    private static byte[] png(String hex) throws IOException {
        int rgb;
        try {
            rgb = Integer.parseInt(hex, 16) & 0xffffff;
        } catch (NumberFormatException e) {
            rgb = 0x777777;
        }
        int light = ((((rgb >> 16) & 0xff) + 255) / 2) << 16 | ((((rgb >> 8) & 0xff) + 255) / 2) << 8 | (((rgb & 0xff) + 255) / 2);
        BufferedImage img = new BufferedImage(640, 320, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 320; y++) for (int x = 0; x < 640; x++) img.setRGB(x, y, ((x + y) / 40) % 4 == 0 ? light : rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** One-page PDF: every corridor drawn in its colour, the stops as dots, and a legend of stops. */
    private byte[] offlineMapPdf() {
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (Transit.Stop s : transit.stops.values()) {
            minLat = Math.min(minLat, s.lat);
            maxLat = Math.max(maxLat, s.lat);
            minLng = Math.min(minLng, s.lng);
            maxLng = Math.max(maxLng, s.lng);
        }
        double k = Math.min(515 / Math.max(1e-6, maxLng - minLng), 430 / Math.max(1e-6, maxLat - minLat));
        StringBuilder c = new StringBuilder();
        List<String> cities = new ArrayList<>();
        for (Transit.Corridor cor : transit.corridors) if (!cities.contains(cor.city)) cities.add(cor.city);
        c.append("BT /F1 18 Tf 40 800 Td (").append(pdfText("Bus map: " + String.join(", ", cities))).append(") Tj ET\n");
        c.append("1 J 1 j 3 w\n");
        for (Transit.Corridor cor : transit.corridors) {
            int rgb = Integer.parseInt(cor.color.substring(1), 16);
            c.append(String.format(Locale.US, "%.3f %.3f %.3f RG\n", ((rgb >> 16) & 0xff) / 255.0, ((rgb >> 8) & 0xff) / 255.0, (rgb & 0xff) / 255.0));
            for (int i = 0; i < cor.a.pts.size(); i++) {
                Transit.Pt p = cor.a.pts.get(i);
                c.append(String.format(Locale.US, "%.1f %.1f %s\n", 40 + (p.lng - minLng) * k, 340 + (p.lat - minLat) * k, i == 0 ? "m" : "l"));
            }
            c.append("S\n");
        }
        c.append("0 0 0 rg\n");
        for (Transit.Stop s : transit.stops.values()) {
            c.append(String.format(Locale.US, "%.1f %.1f 4 4 re f\n", 38 + (s.lng - minLng) * k, 338 + (s.lat - minLat) * k));
        }
        c.append("BT /F1 9 Tf 12 TL 40 320 Td\n");
        for (Transit.Corridor cor : transit.corridors) {
            StringBuilder line = new StringBuilder("Corridor " + cor.kor + " (" + cor.origin + " > " + cor.toward + ", " + cor.hours + "): ");
            for (int i = 0; i < cor.a.stopCount(); i++) {
                String name = cor.a.stop(i).name + (i < cor.a.stopCount() - 1 ? ", " : "");
                if (line.length() + name.length() > 110) {
                    c.append('(').append(pdfText(line.toString())).append(") Tj T*\n");
                    line = new StringBuilder("    ");
                }
                line.append(name);
            }
            c.append('(').append(pdfText(line.toString())).append(") Tj T*\n");
        }
        c.append("ET\n");
        String stream = c.toString();
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "endstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static String pdfText(String s) {
        StringBuilder b = new StringBuilder();
        for (char ch : s.toCharArray()) {
            if (ch == '(' || ch == ')' || ch == '\\') b.append('\\').append(ch);
            else b.append(ch < 32 || ch > 126 ? '?' : ch);
        }
        return b.toString();
    }

    private static byte[] htmlPage(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + html(title) + "</title></head><body><h1>" + html(title) + "</h1>" + body + "</body></html>")
                .getBytes(StandardCharsets.UTF_8);
    }

    private static String html(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // =====================================================================================
    // test control
    // =====================================================================================

    private void control(Req r) throws IOException {
        JsonObject out;
        int code = 200;
        synchronized (this) {
            switch (r.ep) {
                case "reset":
                    reset();
                    out = envelope(1, "State reset from " + dataFile);
                    break;
                case "state":
                    out = envelope(1, "State");
                    out.add("data", stateJson());
                    break;
                case "buses": {
                    JsonArray list = new JsonArray();
                    long now = clock();
                    for (Transit.Bus bus : transit.buses()) {
                        Transit.BusState st = transit.state(bus, now);
                        JsonObject o = ptis(st, 0, 0, now);
                        o.addProperty("dwelling", st.dwelling);
                        list.add(o);
                    }
                    out = envelope(1, "Buses at " + fmt(SQL, now), list);
                    break;
                }
                case "linkWallet": {
                    String user = userKey(r.get("user"));
                    if (user.isEmpty() || user.equals("0")) {
                        out = envelope(0, "user is required");
                        break;
                    }
                    Long balance = number(r.get("balance")) != null ? (long) (double) number(r.get("balance")) : settings.get("wallet_balance").getAsLong();
                    wallets.put(user, balance);
                    out = envelope(1, "Wallet of user " + user + " linked, balance " + balance);
                    break;
                }
                case "unlinkWallet":
                    out = wallets.remove(userKey(r.get("user"))) != null ? envelope(1, "Wallet unlinked") : envelope(0, "Wallet was not linked");
                    break;
                case "pay": {
                    JsonObject o = order(r.get("order_id"));
                    if (o == null) {
                        out = envelope(0, "Order not found: " + r.get("order_id"));
                        break;
                    }
                    if ("paid".equals(str(o, "status"))) {
                        out = envelope(0, "Order " + str(o, "order_id") + " is already paid");
                        break;
                    }
                    LocalDate day = r.get("date").isEmpty() ? today() : LocalDate.parse(r.get("date"), DAY);
                    long paid = r.get("date").isEmpty() ? System.currentTimeMillis() : day.atTime(ZonedDateTime.now(zone).toLocalTime()).atZone(zone).toInstant().toEpochMilli();
                    o.addProperty("status", "paid");
                    o.addProperty("paid", paid);
                    if (paid < o.get("created").getAsLong()) o.addProperty("created", paid); // a backdated payment
                    o.addProperty("date_expired", DAY.format(day.plusDays(o.get("valid_days").getAsInt())));
                    String user = str(o, "id_user");
                    if (wallets.containsKey(user)) wallets.put(user, Math.max(0, wallets.get(user) - o.get("amount_total").getAsLong()));
                    out = envelope(1, "Order " + str(o, "order_id") + " paid, expires " + str(o, "date_expired"), transaction(o));
                    break;
                }
                case "print": {
                    JsonObject o = order(r.get("order_id"));
                    if (o == null || !"paid".equals(str(o, "status"))) {
                        out = envelope(0, "No paid order " + r.get("order_id"));
                        break;
                    }
                    String bus = r.get("bus");
                    if (bus.isEmpty()) {
                        Transit.Corridor c = transit.corridor(str(o, "koridor"));
                        bus = c == null || c.buses.isEmpty() ? "" : c.buses.get(0).name;
                    }
                    o.addProperty("is_print", 1);
                    o.addProperty("date_print", System.currentTimeMillis());
                    o.addProperty("nama_bus", bus);
                    out = envelope(1, "Ticket " + str(o, "order_id") + " used on " + bus, transaction(o));
                    break;
                }
                case "reply": {
                    JsonObject c = null;
                    for (JsonObject x : complaints) if (str(x, "id").equals(r.get("id"))) c = x;
                    if (c == null) {
                        out = envelope(0, "Complaint not found: " + r.get("id"));
                        break;
                    }
                    c.addProperty("komentar", r.get("text"));
                    c.addProperty("file_komentar", present(r.get("image")) ? r.get("image") : null);
                    c.addProperty("date_reply", fmt(SQL, System.currentTimeMillis()));
                    out = envelope(1, "Reply set on complaint " + str(c, "id"));
                    break;
                }
                case "version": {
                    Double v = number(r.get("code"));
                    if (v == null) {
                        out = envelope(0, "code is required");
                        break;
                    }
                    versionCode = (int) (double) v;
                    out = envelope(1, "Version code " + versionCode);
                    break;
                }
                case "revokeTokens":
                    out = envelope(1, tokens.size() + " tokens revoked");
                    tokens.clear();
                    break;
                case "clock": {
                    Double t = number(r.get("t"));
                    frozenClock = t == null ? null : (long) (double) t;
                    out = envelope(1, frozenClock == null ? "Clock runs live" : "Clock frozen at " + fmt(SQL, frozenClock));
                    break;
                }
                default:
                    out = envelope(0, "Unknown control: " + r.ep);
                    code = 404;
            }
        }
        if (code == 200 && out.get("status").getAsInt() != 1) code = 400;
        json(r.ex, code, out);
    }

    private JsonObject stateJson() {
        JsonObject s = new JsonObject();
        s.addProperty("version_code", versionCode);
        s.addProperty("clock", fmt(SQL, clock()));
        s.addProperty("clock_frozen", frozenClock != null);
        s.addProperty("tokens_issued", tokensIssued);
        long now = System.currentTimeMillis();
        s.addProperty("tokens_active", tokens.values().stream().filter(e -> e > now).count());
        JsonArray u = new JsonArray();
        users.forEach(x -> u.add(x.deepCopy()));
        s.add("users", u);
        s.add("push_tokens", gson.toJsonTree(pushTokens));
        s.add("banner_clicks", gson.toJsonTree(bannerClicks));
        s.add("popup_views", gson.toJsonTree(popupViews));
        JsonArray cs = new JsonArray();
        for (JsonObject c : complaints) {
            JsonObject x = c.deepCopy();
            x.remove("lampiran");
            x.addProperty("has_attachment", present(str(c, "lampiran")));
            cs.add(x);
        }
        s.add("complaints", cs);
        JsonArray os = new JsonArray();
        orders.forEach(x -> os.add(x.deepCopy()));
        s.add("orders", os);
        s.add("wallets", gson.toJsonTree(wallets));
        JsonObject req = new JsonObject();
        requests.forEach((k, v) -> {
            JsonObject x = new JsonObject();
            x.addProperty("ok", v[0]);
            x.addProperty("unauthorized", v[1]);
            req.add(k, x);
        });
        s.add("requests", req);
        return s;
    }

    // =====================================================================================
    // small helpers
    // =====================================================================================

    private JsonObject user(String id) {
        for (JsonObject u : users) if (str(u, "id").equals(id)) return u;
        return null;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean present(String s) {
        return s != null && !s.trim().isEmpty() && !s.trim().equals("null");
    }

    private static Double number(String s) {
        try {
            return s == null || s.trim().isEmpty() ? null : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double round(double v, int decimals) {
        double f = Math.pow(10, decimals);
        return Math.round(v * f) / f;
    }

    private static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }
}
