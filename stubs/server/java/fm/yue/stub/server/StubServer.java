// Stand-in for the app's REST server (base URL https://srv.app.example/), which can't be had here.
// JDK HttpServer/HttpsServer + Gson only. Serves every endpoint of fm.yue.android.api.ApiService from
// data.json plus in-memory state (users, codes, tokens, profiles, likes, read marks) built from the
// requests. The API answers over TLS only (a self-signed certificate for srv.app.example, made with
// the JDK's keytool once per JVM); plain HTTP serves the avatar images. useAsProxy() points the JVM's
// http and https proxies at it (CONNECT is tunnelled to the TLS port) and trusts the certificate.
package fm.yue.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    public static final String HOST = "srv.app.example";
    private static final String STORE_PASS = "stubserver";
    /** One key store per JVM: the JDK's default SSL context reads javax.net.ssl.trustStore only once. */
    private static File keyStore;

    /** A registered user; the fields are the live server state (tests read them, the server writes them). */
    public static final class User {
        public final long id;
        public final String phone;
        public String password, nickname, location, gender, birthday, avatar;
        public int avatarVersion;
        public long avatarBytes = -1;
        /** Liked article ids, in the order they were liked. */
        public final Set<Long> likes = new LinkedHashSet<>();

        User(long id, String phone, String password) {
            this.id = id;
            this.phone = phone;
            this.password = password;
        }
    }

    /** One POST article/{id}/read; phone is null when no valid token came with it. */
    public static final class ReadMark {
        public final long articleId;
        public final String deviceId;
        public final int scrolled;
        public final float progress;
        public final String phone;

        ReadMark(long articleId, String deviceId, int scrolled, float progress, String phone) {
            this.articleId = articleId;
            this.deviceId = deviceId;
            this.scrolled = scrolled;
            this.progress = progress;
            this.phone = phone;
        }

        @Override public String toString() {
            return "ReadMark{" + articleId + ", " + deviceId + ", " + scrolled + ", " + progress + ", " + phone + "}";
        }
    }

    private static final class Token {
        final User user;
        boolean expired;
        Token(User user) { this.user = user; }
    }

    private static final class Resp {
        final int status;
        final String type;
        final byte[] body;
        Resp(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    private static final class ApiErr extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        ApiErr(int status, String message) { super(message); this.status = status; }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final int requestedPort;
    private final Random random = new Random(20160501L);
    private final byte[] png = makePng();
    private final JsonObject version;
    private final Map<Long, JsonObject> articles = new LinkedHashMap<>();
    private final Map<Long, JsonObject> provinces = new LinkedHashMap<>();

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();          // phone -> pending code
    private final Map<String, String> lastCodes = new HashMap<>();      // phone -> last code issued
    private final Map<String, Token> tokens = new HashMap<>();
    private final List<ReadMark> marks = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private long nextUserId = 1;

    private HttpServer server;
    private HttpsServer tlsServer;
    private ServerSocket tunnel;
    private ExecutorService executor;

    public StubServer(int port) {
        this.requestedPort = port;
        InputStream in = StubServer.class.getResourceAsStream("data.json");
        if (in == null) throw new IllegalStateException("data.json not on the class path next to StubServer");
        JsonObject data;
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = gson.fromJson(r, JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        version = data.getAsJsonObject("version");
        for (JsonElement e : data.getAsJsonArray("articles")) {
            articles.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("provinces")) {
            provinces.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        }
    }

    public synchronized void start() throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        tlsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        tlsServer.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        tlsServer.setExecutor(executor);
        tlsServer.createContext("/", this::handle);
        tunnel = new ServerSocket(0, 50, tlsServer.getAddress().getAddress());
        server.start();
        tlsServer.start();
        executor.execute(this::acceptTunnels);
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        tlsServer.stop(0);
        try {
            tunnel.close();
        } catch (IOException ignored) {
        }
        executor.shutdownNow();
        server = null;
    }

    /** Points the JVM's http and https proxies at this server and trusts its certificate. */
    public void useAsProxy() throws IOException {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
        System.setProperty("javax.net.ssl.trustStore", keyStore().getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASS);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    public synchronized int getPort() {
        return server == null ? requestedPort : server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        s.start();
        System.out.println("StubServer listening on 127.0.0.1:" + s.getPort());
    }

    // ---- test-visible accessors ----

    /** Marks every token issued so far as expired: 401 on me/* and PUT password; me/refreshToken still accepts them. */
    public synchronized void expireTokens() {
        for (Token t : tokens.values()) t.expired = true;
    }

    public synchronized List<ReadMark> readMarks() { return new ArrayList<>(marks); }

    public synchronized User userByPhone(String phone) { return users.get(phone); }

    public synchronized Set<Long> likesOf(String phone) {
        User u = users.get(phone);
        return u == null ? new LinkedHashSet<Long>() : new LinkedHashSet<>(u.likes);
    }

    /** Last code issued by generate_code or password/change_code for the phone, or null. */
    public synchronized String lastCode(String phone) { return lastCodes.get(phone); }

    /** Every request seen, as "METHOD path" (path without scheme, host and query). */
    public synchronized List<String> requests() { return new ArrayList<>(requests); }

    // ---- HTTP plumbing ----

    private static synchronized File keyStore() throws IOException {
        if (keyStore == null) {
            File f = File.createTempFile("stub-server", ".p12");
            f.delete();
            f.deleteOnExit();
            Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                    "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                    "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST, "-storetype", "PKCS12",
                    "-keystore", f.getPath(), "-storepass", STORE_PASS, "-keypass", STORE_PASS)
                    .redirectErrorStream(true).start();
            String out = new String(readAll(p.getInputStream()), StandardCharsets.UTF_8);
            try {
                if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            keyStore = f;
        }
        return keyStore;
    }

    private static SSLContext sslContext() throws IOException {
        try (InputStream in = new FileInputStream(keyStore())) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, STORE_PASS.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, STORE_PASS.toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** The https proxy: answers each CONNECT and then relays the bytes to the TLS port. */
    private void acceptTunnels() {
        while (true) {
            Socket client;
            try {
                client = tunnel.accept();
            } catch (IOException closed) {
                return;
            }
            executor.execute(() -> relay(client));
        }
    }

    private void relay(Socket client) {
        try (Socket c = client; Socket s = new Socket(tlsServer.getAddress().getAddress(), tlsServer.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            int b, ends = 0;
            while (ends < 4 && (b = in.read()) != -1) ends = b == '\r' || b == '\n' ? ends + 1 : 0;
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            c.getOutputStream().flush();
            executor.execute(() -> {
                try {
                    in.transferTo(s.getOutputStream());
                    s.shutdownOutput();
                } catch (IOException ignored) {
                }
            });
            s.getInputStream().transferTo(c.getOutputStream());
        } catch (IOException | RuntimeException ignored) {
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            byte[] body = readAll(ex.getRequestBody());
            URI uri = ex.getRequestURI(); // absolute (proxy form) or origin form; getPath() strips scheme+host
            String path = uri.getPath() == null ? "" : uri.getPath();
            while (path.startsWith("/")) path = path.substring(1);
            while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Map<String, String> query = parseForm(uri.getRawQuery());
            String ctype = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> form = ctype != null && ctype.startsWith("application/x-www-form-urlencoded")
                    ? parseForm(new String(body, StandardCharsets.UTF_8)) : new HashMap<String, String>();
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            synchronized (this) {
                requests.add(ex.getRequestMethod() + " /" + path);
                try {
                    if (!(ex instanceof HttpsExchange) && !path.startsWith("avatar/")) {
                        throw new ApiErr(403, "The API answers over HTTPS only");
                    }
                    resp = route(ex.getRequestMethod(), path, query, form, body, auth);
                } catch (ApiErr e) {
                    resp = error(e.status, e.getMessage());
                }
            }
        } catch (RuntimeException e) {
            resp = error(500, "stub server error: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", resp.type);
        if (resp.body == null) {
            ex.sendResponseHeaders(resp.status, -1);
        } else {
            ex.sendResponseHeaders(resp.status, resp.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(resp.body);
            }
        }
        ex.close();
    }

    private Resp route(String method, String path, Map<String, String> q, Map<String, String> f,
                       byte[] body, String auth) {
        String[] p = path.split("/");
        boolean get = method.equals("GET"), post = method.equals("POST"), put = method.equals("PUT");
        boolean patch = method.equals("PATCH"), delete = method.equals("DELETE");
        int n = path.isEmpty() ? 0 : p.length;

        if (get && path.equals("province")) {
            JsonArray arr = new JsonArray();
            for (JsonObject prov : provinces.values()) {
                JsonObject c = new JsonObject();
                c.add("id", prov.get("id"));
                c.add("name", prov.get("name"));
                arr.add(c);
            }
            return data(arr, null);
        }
        if (get && n == 2 && p[0].equals("city")) {
            JsonObject prov = provinces.get(parseId(p[1]));
            if (prov == null) throw new ApiErr(404, "Province not found");
            return data(prov.get("cities"), null);
        }
        if (get && path.equals("version/android")) return data(versionInfo(q.get("version")), null);
        if (post && path.equals("generate_code")) {
            String phone = required(f, "phone");
            if (users.containsKey(phone)) throw new ApiErr(422, "The phone has already been registered");
            return json(200, codeFor(phone));
        }
        if (post && path.equals("register")) {
            String phone = required(f, "phone"), code = required(f, "code"), pw = required(f, "password");
            if (users.containsKey(phone)) throw new ApiErr(422, "The phone has already been registered");
            checkCode(phone, code);
            User u = new User(nextUserId++, phone, pw);
            users.put(phone, u);
            return json(200, newToken(u));
        }
        if (post && path.equals("login")) {
            String phone = required(f, "phone"), pw = required(f, "password");
            User u = users.get(phone);
            if (u == null) throw new ApiErr(404, "User not found");
            if (!u.password.equals(pw)) throw new ApiErr(422, "Wrong password");
            return json(200, newToken(u));
        }
        if (post && path.equals("password/change_code")) {
            String phone = required(f, "phone");
            if (!users.containsKey(phone)) throw new ApiErr(404, "User not found");
            return json(200, codeFor(phone));
        }
        if (post && path.equals("password")) {
            String phone = required(f, "phone"), code = required(f, "code"), pw = required(f, "password");
            User u = users.get(phone);
            if (u == null) throw new ApiErr(404, "User not found");
            checkCode(phone, code);
            u.password = pw;
            return noContent();
        }
        if (put && path.equals("password")) {
            User u = authUser(auth);
            String old = required(f, "old_password"), pw = required(f, "password");
            if (!u.password.equals(old)) throw new ApiErr(422, "Wrong old password");
            u.password = pw;
            return noContent();
        }
        if (get && n == 2 && p[0].equals("avatar")) return new Resp(200, "image/png", png);
        if (n >= 1 && p[0].equals("article")) return article(method, p, n, q, f, auth);
        if (n >= 1 && p[0].equals("me")) {
            if (get && path.equals("me/refreshToken")) {
                Token old = auth == null ? null : tokens.get(stripBearer(auth));
                if (old == null) throw new ApiErr(401, "Token not provided or invalid");
                old.expired = true;
                return json(200, newToken(old.user));
            }
            User u = authUser(auth);
            if (get && path.equals("me/profile")) return data(profile(u), null);
            if (patch && n == 2 && p[1].equals("nickname")) { u.nickname = required(f, "nickname"); return data(profile(u), null); }
            if (patch && n == 2 && p[1].equals("location")) { u.location = required(f, "location"); return data(profile(u), null); }
            if (patch && n == 2 && p[1].equals("birthday")) { u.birthday = required(f, "birthday"); return data(profile(u), null); }
            if (patch && n == 2 && p[1].equals("gender")) {
                String g = required(f, "gender");
                if (!g.equals("0") && !g.equals("1")) throw new ApiErr(422, "The gender must be 0 or 1");
                u.gender = g;
                return data(profile(u), null);
            }
            if (post && path.equals("me/avatar")) {
                if (body.length == 0) throw new ApiErr(422, "The avatar field is required");
                u.avatarBytes = body.length;
                u.avatarVersion++;
                u.avatar = "http://" + HOST + "/avatar/" + u.id + ".jpg?v=" + u.avatarVersion;
                return data(profile(u), null);
            }
            if ((put || delete) && n == 3 && p[1].equals("like")) {
                long id = knownArticle(p[2]);
                if (put) u.likes.add(id); else u.likes.remove(id);
                return noContent();
            }
            if (get && n == 3 && p[1].equals("isliked")) {
                JsonObject o = new JsonObject();
                o.addProperty("is_liked", u.likes.contains(knownArticle(p[2])));
                return json(200, o);
            }
            if (get && path.equals("me/liked_articles")) return likedPage(u, q);
        }
        throw new ApiErr(404, "Not Found: " + method + " /" + path);
    }

    private Resp article(String method, String[] p, int n, Map<String, String> q, Map<String, String> f, String auth) {
        User u = optionalUser(auth);
        if (method.equals("GET") && n == 2 && (p[1].equals("latest") || p[1].equals("random"))) {
            List<Long> ids = new ArrayList<>(articles.keySet());
            long id = p[1].equals("latest") ? ids.stream().mapToLong(Long::longValue).max().getAsLong()
                    : ids.get(random.nextInt(ids.size()));
            return data(articleJson(id, q.get("device_id"), u), null);
        }
        if (method.equals("GET") && n == 2) return data(articleJson(knownArticle(p[1]), null, u), null);
        if (method.equals("POST") && n == 3 && p[2].equals("read")) {
            long id = knownArticle(p[1]);
            int scrolled;
            float progress;
            try {
                scrolled = Integer.parseInt(f.getOrDefault("scrolled", "0"));
                progress = Float.parseFloat(f.getOrDefault("progress", "0"));
            } catch (NumberFormatException e) {
                throw new ApiErr(422, "scrolled/progress must be numbers");
            }
            marks.add(new ReadMark(id, f.get("device_id"), scrolled, progress, u == null ? null : u.phone));
            return noContent();
        }
        throw new ApiErr(404, "Not Found: " + method + " /" + String.join("/", p));
    }

    // ---- model helpers ----

    private JsonObject articleJson(long id, String deviceId, User u) {
        JsonObject a = articles.get(id).deepCopy();
        float progress = 0f;
        for (ReadMark m : marks) { // last matching mark wins: same device, else same user
            if (m.articleId != id) continue;
            if ((deviceId != null && deviceId.equals(m.deviceId)) || (u != null && u.phone.equals(m.phone))) {
                progress = m.progress;
            }
        }
        a.addProperty("progress", progress);
        return a;
    }

    private JsonObject profile(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("nickname", u.nickname);
        o.addProperty("avatar", u.avatar);
        o.addProperty("gender", u.gender);
        o.addProperty("location", u.location);
        o.addProperty("birthday", u.birthday);
        return o;
    }

    private JsonObject versionInfo(String clientVersion) {
        JsonObject o = version.deepCopy();
        String latest = version.get("version").getAsString();
        o.addProperty("update_needed", compareVersions(clientVersion == null ? "" : clientVersion, latest) < 0);
        return o;
    }

    /** Compares dotted versions numerically ("1.2.10" > "1.2.9"); non-digits in a part are ignored. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("[.\\-]"), y = b.split("[.\\-]");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long xi = i < x.length ? num(x[i]) : 0, yi = i < y.length ? num(y[i]) : 0;
            if (xi != yi) return xi < yi ? -1 : 1;
        }
        return 0;
    }

    private static long num(String s) {
        String d = s.replaceAll("\\D", "");
        return d.isEmpty() ? 0 : Long.parseLong(d.length() > 15 ? d.substring(0, 15) : d);
    }

    private Resp likedPage(User u, Map<String, String> q) {
        int page = intParam(q, "page", 1);
        int per = intParam(q, "per_pager", intParam(q, "per_page", 10));
        if (page < 1 || per < 1) throw new ApiErr(422, "page and per_pager must be positive");
        List<Long> liked = new ArrayList<>(u.likes);
        java.util.Collections.reverse(liked); // most recently liked first
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(liked.size(), page * per); i++) {
            items.add(articleJson(liked.get(i), null, u));
        }
        int totalPages = Math.max(1, (liked.size() + per - 1) / per);
        JsonObject pg = new JsonObject();
        pg.addProperty("total", liked.size());
        pg.addProperty("count", items.size());
        pg.addProperty("per_page", per);
        pg.addProperty("current_page", page);
        pg.addProperty("total_pages", totalPages);
        JsonObject links = new JsonObject();
        String base = "https://" + HOST + "/me/liked_articles?per_pager=" + per + "&page=";
        if (page > 1) links.addProperty("previous", base + (page - 1));
        if (page < totalPages) links.addProperty("next", base + (page + 1));
        pg.add("links", links);
        JsonObject meta = new JsonObject();
        meta.add("pagination", pg);
        return data(items, meta);
    }

    private JsonObject codeFor(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        lastCodes.put(phone, code);
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        return o;
    }

    private void checkCode(String phone, String code) {
        if (!code.equals(codes.get(phone))) throw new ApiErr(422, "Wrong verification code");
        codes.remove(phone);
    }

    private JsonObject newToken(User u) {
        String t = "tok-" + u.id + "-" + UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, new Token(u));
        JsonObject o = new JsonObject();
        o.addProperty("token", t);
        return o;
    }

    private static String stripBearer(String auth) {
        return auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : auth.trim();
    }

    private User authUser(String auth) {
        Token t = auth == null ? null : tokens.get(stripBearer(auth));
        if (t == null) throw new ApiErr(401, "Token not provided or invalid");
        if (t.expired) throw new ApiErr(401, "Token has expired");
        return t.user;
    }

    private User optionalUser(String auth) {
        Token t = auth == null ? null : tokens.get(stripBearer(auth));
        return t == null || t.expired ? null : t.user;
    }

    private long knownArticle(String s) {
        long id = parseId(s);
        if (!articles.containsKey(id)) throw new ApiErr(404, "Article not found");
        return id;
    }

    private static long parseId(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            throw new ApiErr(404, "Not Found: " + s);
        }
    }

    private static String required(Map<String, String> f, String name) {
        String v = f.get(name);
        if (v == null || v.isEmpty()) throw new ApiErr(422, "The " + name + " field is required");
        return v;
    }

    private static int intParam(Map<String, String> q, String name, int def) {
        String v = q.get(name);
        if (v == null || v.isEmpty()) return def;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new ApiErr(422, "The " + name + " must be an integer");
        }
    }

    // ---- responses ----

    private Resp data(JsonElement data, JsonObject meta) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        if (meta != null) o.add("meta", meta);
        return json(200, o);
    }

    private Resp json(int status, JsonElement body) {
        return new Resp(status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private Resp error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("status_code", status);
        return json(status, o);
    }

    private static Resp noContent() { return new Resp(204, "text/plain", null); }

    private static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream i = in) {
            return i.readAllBytes();
        }
    }

    private static byte[] makePng() {
        BufferedImage img = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 2; x++) for (int y = 0; y < 2; y++) img.setRGB(x, y, 0x4A90E2);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
