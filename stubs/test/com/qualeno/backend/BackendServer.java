// Stand-in for the SDK's backend server (the gateway the app's RequestClient posts to and the
// metrics endpoint EventReporter posts to). A small JDK HTTP server on 127.0.0.1 with real state in
// memory: accounts, login tokens, bind states, verification codes, orders and the reports it was sent.
// It tells a listener of each request it answers ("backend <x-request>") and of each code it sends,
// as the text or mail that reaches the player ("code <mobile or email> <code>").
// The settings it serves (SDK config, popup configs, product list, country codes) come from
// backend-settings.json beside this class, read from the classpath. It never marks anything paid by
// itself: an order is verified only when the app sends a purchase receipt for it.
package com.qualeno.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackendServer {

    public static final int DEFAULT_PORT = 18766;
    public static final String METRICS_PATH = "metrics-httpserver/v1/pointBase";

    /** One account as the server keeps it. */
    public static class Account {
        public final String id;
        public String name;
        public String password;
        /** How the account was made: 1 Google, 2 Facebook, 3 platform (register), 4 visitor. */
        public final int channel;
        public final long regTime;
        public String deviceId = "";
        public String googleId = "";
        public String fbId = "";
        public String email = "";
        public String mobile = "";
        /** 1 once the user has set a password of their own (bindPt, resetPwd). */
        public int pwdChanged = 0;
        public boolean ptBound;
        public boolean isNew = true;
        public double coinBalance;
        public final Set<String> loginDays = new HashSet<>();

        Account(String id, String name, String password, int channel) {
            this.id = id;
            this.name = name;
            this.password = password;
            this.channel = channel;
            this.regTime = System.currentTimeMillis() / 1000L;
        }
    }

    /** One order created by sdk/createOrder. */
    public static class Order {
        public final String orderId;
        public final String productId;
        public final String userId;
        public final String oToken;
        public final Map<String, String> createParams;
        /** "created", "verified" (Google receipt accepted) or "coin" (paid with coins). */
        public String status = "created";
        public String purchaseToken = "";
        public int verifyCount;

        Order(String orderId, String productId, String userId, String oToken, Map<String, String> createParams) {
            this.orderId = orderId;
            this.productId = productId;
            this.userId = userId;
            this.oToken = oToken;
            this.createParams = createParams;
        }
    }

    /** One gateway request as received: its x-request type and decoded form parameters. */
    public static class Request {
        public final String type;
        public final Map<String, String> params;

        Request(String type, Map<String, String> params) {
            this.type = type;
            this.params = params;
        }
    }

    private static class Session {
        final String userId;
        final long expire;

        Session(String userId, long expire) {
            this.userId = userId;
            this.expire = expire;
        }
    }

    /** Thrown by a handler to answer {code, msg}. */
    private static class Refusal extends Exception {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final int port;
    private HttpServer server;
    private ExecutorService executor;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Object> settings;

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Map<String, String> codes = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Set<String> preRegistered = new HashSet<>();
    private final List<Request> requests = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private int nextUserId = 100001;
    private int nextOrder = 1;
    private volatile Consumer<String> listener;

    public BackendServer() {
        this(DEFAULT_PORT);
    }

    @SuppressWarnings("unchecked")
    public BackendServer(int port) {
        this.port = port;
        try (InputStream in = BackendServer.class.getResourceAsStream("backend-settings.json")) {
            if (in == null) {
                throw new IllegalStateException("backend-settings.json is not on the classpath");
            }
            settings = (Map<String, Object>) plain(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int getPort() {
        return server == null ? port : server.getAddress().getPort();
    }

    /** http://127.0.0.1:port/ — what the app's config_formal_dn names. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public static void main(String[] args) throws Exception {
        BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        backend.start();
        System.out.println("backend stand-in listening on " + backend.getBaseUrl());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ for tests

    /** The served settings; a test may change an entry before the app asks for it. */
    public Map<String, Object> getSettings() {
        return settings;
    }

    /** Receives "backend <x-request>" for each request answered and "code <to> <code>" for each code sent; null for none. */
    public void setListener(Consumer<String> requestListener) {
        listener = requestListener;
    }

    private void tell(String line) {
        Consumer<String> l = listener;
        if (l != null) {
            l.accept(line);
        }
    }

    public synchronized List<Request> getRequests() {
        return new ArrayList<>(requests);
    }

    public synchronized List<Request> getRequests(String type) {
        List<Request> found = new ArrayList<>();
        for (Request request : requests) {
            if (request.type.equals(type)) {
                found.add(request);
            }
        }
        return found;
    }

    /** Metrics events received, each as its decoded JSON text. */
    public synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }

    public synchronized Account findAccountByName(String name) {
        for (Account account : accounts.values()) {
            if (account.name.equals(name)) {
                return account;
            }
        }
        return null;
    }

    public synchronized Account getAccount(String userId) {
        return accounts.get(userId);
    }

    /** The id of the account a login token was issued to, while that login is live; else null. */
    public synchronized String getTokenUser(String token) {
        Session session = sessions.get(token);
        return session == null || session.expire <= now() ? null : session.userId;
    }

    public synchronized Order getOrder(String orderId) {
        return orders.get(orderId);
    }

    public synchronized List<Order> getOrders() {
        return new ArrayList<>(orders.values());
    }

    /** The last verification code issued to a mobile number or an email address. */
    public synchronized String getIssuedCode(String mobileOrEmail) {
        String code = codes.get("mobile:" + mobileOrEmail);
        return code != null ? code : codes.get("email:" + mobileOrEmail);
    }

    /** Makes an account the server already knows (as register would). */
    public synchronized Account addAccount(String name, String password) {
        return newAccount(name, password, 3);
    }

    /** A new account, with the coin balance the settings give new accounts (coin.start_balance). */
    private Account newAccount(String name, String password, int channel) {
        Account account = new Account(String.valueOf(nextUserId++), name, password, channel);
        account.coinBalance = ((Number) setting("coin").getOrDefault("start_balance", 0)).doubleValue();
        accounts.put(account.id, account);
        return account;
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = decodeForm(body);
        String reply;
        if (path.endsWith("/" + METRICS_PATH)) {
            synchronized (this) {
                String data = params.get("data");
                events.add(data == null ? "" : new String(Base64.getMimeDecoder().decode(data), StandardCharsets.UTF_8));
            }
            tell("backend " + METRICS_PATH);
            reply = "{\"code\":1,\"msg\":\"ok\"}";
        } else if (path.length() > 1 && path.endsWith("i-") && path.indexOf('/', 1) < 0
                && "POST".equals(exchange.getRequestMethod())) {
            String type = exchange.getRequestHeaders().getFirst("x-request");
            reply = gateway(type == null ? "" : type, params);
        } else {
            send(exchange, 404, "{\"code\":0,\"msg\":\"not found\"}");
            return;
        }
        send(exchange, 200, reply);
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> decodeForm(String body) {
        Map<String, String> params = new LinkedHashMap<>();
        if (body.isEmpty()) {
            return params;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private synchronized String gateway(String type, Map<String, String> params) {
        requests.add(new Request(type, Collections.unmodifiableMap(params)));
        tell("backend " + type);
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            checkSign(params);
            Object data = dispatch(type, params);
            reply.put("code", 1);
            reply.put("msg", "ok");
            if (data != null) {
                reply.put("data", data);
            }
        } catch (Refusal refusal) {
            reply.put("code", refusal.code);
            reply.put("msg", refusal.getMessage());
        }
        return new JSONObject(reply).toString();
    }

    private Object dispatch(String type, Map<String, String> p) throws Refusal {
        switch (type) {
            case "sdk/init":
                return withBase(setting("sdk_config"));
            case "sdk/register":
                return register(p);
            case "sdk/login":
                return login(p);
            case "sdk/fastLogin":
                return visitorLogin(p);
            case "sdk/tokenLogin":
                return tokenLogin(p);
            case "sdk/googleLogin":
                return socialLogin(p, "google_id", 1);
            case "sdk/fbLogin":
                return socialLogin(p, "fb_id", 2);
            case "sdk/bindGoogle":
                return bindSocial(p, "google_id", 1);
            case "sdk/bindFb":
                return bindSocial(p, "fb_id", 2);
            case "sdk/bindPt":
                return bindPlatform(p);
            case "sdk/logout":
                sessions.remove(p.get("token"));
                return null;
            case "sdk/checkBind":
                return bindState(user(p));
            case "sdk/getCodeNumber":
                return mapOf("list", settings.get("country_codes"));
            case "sdk/checkAndBindMobile": {
                Account account = user(p);
                String mobile = required(p, "mobile", "Please enter a mobile number");
                return mapOf("bind_state", mobile.equals(account.mobile) ? 1 : 0);
            }
            case "sdk/sendMsg":
                user(p);
                issueCode("mobile:" + required(p, "mobile", "Please enter a mobile number"));
                return null;
            case "sdk/bindMobile":
                return bindMobile(p);
            case "user/sendEmailVcode":
                return sendEmailCode(p);
            case "sdk/bindEmail":
                return bindEmail(p);
            case "user/resetPwd":
                return resetPassword(p);
            case "sdk/refundPop":
                user(p);
                return withBase(setting("refund_popup"));
            case "sdk/service":
                user(p);
                return withBase(setting("service"));
            case "sdk/kefu":
                user(p);
                return withBase(setting("kefu"));
            case "sdk/androidComment":
                user(p);
                return withBase(setting("comment_popup"));
            case "sdk/mobilePop": {
                Map<String, Object> conf = new LinkedHashMap<>(setting("mobile_popup"));
                if (!user(p).mobile.isEmpty()) {
                    conf.put("state", 0);
                }
                return conf;
            }
            case "sdk/emailPop": {
                Map<String, Object> conf = new LinkedHashMap<>(setting("email_popup"));
                if (!user(p).email.isEmpty()) {
                    conf.put("state", 0);
                }
                return conf;
            }
            case "sdk/productList":
                return settings.get("products");
            case "sdk/createOrder":
                return createOrder(p);
            case "sdk/payVerify":
                return verifyOrder(p);
            case "sdk/preRegister":
                return preRegister(p);
            case "Pfc/ccpy":
                return payWithCoins(p);
            case "sdk/roleLevel":
            case "sdk/serverLogin":
            case "sdk/pushToken":
                user(p);
                return null;
            case "sdk/errorReport":
            case "sdk/eventReport":
            case "sdk/errorTime":
            case "sdk/timeReport":
            case "sdk/active":
            case "sdk/startAd":
                return null;
            default:
                throw new Refusal(0, "Unknown request type: " + type);
        }
    }

    // ------------------------------------------------------------------ accounts

    private Object register(Map<String, String> p) throws Refusal {
        String name = required(p, "name", "Please enter an account name");
        String password = required(p, "password", "Please enter a password");
        checkNameAndPassword(name, password);
        if (findAccountByName(name) != null) {
            throw new Refusal(0, "This account name is already taken");
        }
        Account account = newAccount(name, password, 3);
        account.ptBound = true;
        return loginData(account, 3);
    }

    private Object login(Map<String, String> p) throws Refusal {
        String name = required(p, "name", "Please enter an account name");
        String password = p.getOrDefault("password", "");
        Account account = findAccountByName(name);
        if (account == null || !account.password.equals(password) || password.isEmpty()) {
            throw new Refusal(0, "Wrong account name or password");
        }
        return loginData(account, 3);
    }

    /** Finds this device's visitor account or makes one; the app's password is kept until the user sets their own. */
    private Object visitorLogin(Map<String, String> p) throws Refusal {
        String deviceId = required(p, "device_id", "Unknown device");
        String password = p.getOrDefault("password", "");
        Account account = null;
        for (Account each : accounts.values()) {
            if (each.channel == 4 && deviceId.equals(each.deviceId)) {
                account = each;
            }
        }
        if (account == null) {
            account = newAccount("", password, 4);
            account.name = "guest" + account.id;
            account.deviceId = deviceId;
        } else if (account.pwdChanged == 0 && !password.isEmpty()) {
            account.password = password;
        }
        return loginData(account, 4);
    }

    private Object tokenLogin(Map<String, String> p) throws Refusal {
        Session session = sessions.get(p.getOrDefault("token", ""));
        if (session == null || session.expire <= now() || !session.userId.equals(p.get("user_id"))) {
            throw new Refusal(0, "Your login has expired, please log in again");
        }
        Account account = accounts.get(session.userId);
        sessions.remove(p.get("token"));
        return loginData(account, account.channel);
    }

    /** Google or Facebook login: the account whose name is the social id, made on first use. */
    private Object socialLogin(Map<String, String> p, String idKey, int channel) throws Refusal {
        String socialId = required(p, idKey, "Sign-in failed");
        if (channel == 2) {
            required(p, "access_token", "Sign-in failed");
        }
        Account account = findSocial(socialId, channel);
        if (account == null) {
            account = newAccount(socialId, p.getOrDefault("password", ""), channel);
            if (channel == 1) {
                account.googleId = socialId;
            } else {
                account.fbId = socialId;
            }
        }
        return loginData(account, channel);
    }

    private Object bindSocial(Map<String, String> p, String idKey, int channel) throws Refusal {
        Account account = user(p);
        String socialId = required(p, idKey, "Sign-in failed");
        Account other = findSocial(socialId, channel);
        if (other != null && other != account) {
            throw new Refusal(0, "This account is already bound to another user");
        }
        if (channel == 1) {
            account.googleId = socialId;
        } else {
            account.fbId = socialId;
        }
        return null;
    }

    private Account findSocial(String socialId, int channel) {
        for (Account each : accounts.values()) {
            if (socialId.equals(channel == 1 ? each.googleId : each.fbId)) {
                return each;
            }
        }
        return null;
    }

    /** Gives the logged-in account a platform name and password of the user's choice. */
    private Object bindPlatform(Map<String, String> p) throws Refusal {
        Account account = user(p);
        String name = required(p, "name", "Please enter an account name");
        String password = required(p, "password", "Please enter a password");
        checkNameAndPassword(name, password);
        Account other = findAccountByName(name);
        if (other != null && other != account) {
            throw new Refusal(0, "This account name is already taken");
        }
        account.name = name;
        account.password = password;
        account.pwdChanged = 1;
        account.ptBound = true;
        return mapOf("token", p.get("token"), "name", account.name, "user_id", account.id);
    }

    private Object bindMobile(Map<String, String> p) throws Refusal {
        Account account = user(p);
        String mobile = required(p, "mobile", "Please enter a mobile number");
        checkCode("mobile:" + mobile, p.get("vcode"));
        account.mobile = mobile;
        return null;
    }

    private Object sendEmailCode(Map<String, String> p) throws Refusal {
        String email = required(p, "email", "Please enter an email address");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Refusal(0, "Please enter a valid email address");
        }
        if (session(p) == null) {
            // Password reset: the code goes only to the email bound to the named account.
            Account account = findAccountByName(p.getOrDefault("name", ""));
            if (account == null) {
                throw new Refusal(0, "This account does not exist");
            }
            if (!email.equals(account.email)) {
                throw new Refusal(0, "This email is not bound to the account");
            }
        }
        issueCode("email:" + email);
        return null;
    }

    private Object bindEmail(Map<String, String> p) throws Refusal {
        Account account = user(p);
        String email = required(p, "email", "Please enter an email address");
        checkCode("email:" + email, p.get("vcode"));
        account.email = email;
        return null;
    }

    private Object resetPassword(Map<String, String> p) throws Refusal {
        Account account = findAccountByName(p.getOrDefault("name", ""));
        if (account == null) {
            throw new Refusal(0, "This account does not exist");
        }
        String password = required(p, "pwd_new", "Please enter a password");
        if (!password.equals(p.get("pwd_new2"))) {
            throw new Refusal(0, "The two passwords do not match");
        }
        if (password.length() < 6) {
            throw new Refusal(0, "The password must have at least 6 characters");
        }
        if (account.email.isEmpty()) {
            throw new Refusal(0, "No email is bound to this account");
        }
        checkCode("email:" + account.email, p.get("verify_value"));
        account.password = password;
        account.pwdChanged = 1;
        return null;
    }

    private static void checkNameAndPassword(String name, String password) throws Refusal {
        if (name.length() < 6) {
            throw new Refusal(0, "The account name must have at least 6 characters");
        }
        if (password.length() < 6) {
            throw new Refusal(0, "The password must have at least 6 characters");
        }
    }

    private void issueCode(String key) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(key, code);
        tell("code " + key.substring(key.indexOf(':') + 1) + " " + code);
    }

    private void checkCode(String key, String given) throws Refusal {
        String code = codes.get(key);
        if (code == null || !code.equals(given)) {
            throw new Refusal(0, "Wrong verification code");
        }
        codes.remove(key);
    }

    /** Starts a session for the account and answers the login-shaped data the app parses. */
    private Map<String, Object> loginData(Account account, int loginChannel) {
        String token = randomHex(16);
        long expire = now() + number(settings.get("token_lifetime_seconds"), 604800L);
        sessions.put(token, new Session(account.id, expire));
        account.loginDays.add(LocalDate.now().toString());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", account.id);
        data.put("name", account.name);
        data.put("token", token);
        data.put("token_expire", expire);
        data.put("channel_id", loginChannel);
        data.put("reg_time", account.regTime);
        data.put("pwd_is_change", account.pwdChanged);
        data.put("email", account.email);
        data.put("is_new", account.isNew ? 1 : 0);
        data.put("login_channel", String.valueOf(loginChannel));
        data.put("login_days", account.loginDays.size());
        data.putAll(withBase(setting("app_update")));
        account.isNew = false;
        return data;
    }

    private static Map<String, Object> bindState(Account account) {
        return mapOf("email_bind", account.email.isEmpty() ? 0 : 1,
                "gg_bind", account.googleId.isEmpty() ? 0 : 1,
                "fb_bind", account.fbId.isEmpty() ? 0 : 1,
                "pt_bind", account.ptBound ? 1 : 0,
                "mobile_bind", account.mobile.isEmpty() ? 0 : 1);
    }

    private Session session(Map<String, String> p) {
        Session session = sessions.get(p.getOrDefault("token", ""));
        return session == null || session.expire <= now() ? null : session;
    }

    /** The logged-in account named by the request's token. */
    private Account user(Map<String, String> p) throws Refusal {
        Session session = session(p);
        if (session == null) {
            throw new Refusal(0, "Your login has expired, please log in again");
        }
        return accounts.get(session.userId);
    }

    // ------------------------------------------------------------------ orders

    private Object createOrder(Map<String, String> p) throws Refusal {
        Account account = user(p);
        String productId = required(p, "product_id", "Unknown product");
        if (product(productId) == null) {
            throw new Refusal(0, "Unknown product");
        }
        String orderId = "SO" + System.currentTimeMillis() + (nextOrder++);
        Order order = new Order(orderId, productId, account.id, randomHex(8), Collections.unmodifiableMap(new LinkedHashMap<>(p)));
        orders.put(orderId, order);
        // The player's coins come with the order; the coin popup is offered when the settings switch
        // it on and the balance pays for the product.
        Map<String, Object> coin = setting("coin");
        String price = String.valueOf(product(productId).get("price"));
        boolean offer = number(coin.get("comfirm_pop"), 0) == 1 && account.coinBalance >= Double.parseDouble(price);
        return mapOf("order_id", orderId, "product_id", productId, "o_token", order.oToken,
                "username", account.name, "coin_balance", account.coinBalance, "coin_name", coin.get("coin_name"),
                "comfirm_pop", offer ? 1 : 0, "current_expend", price);
    }

    /** Accepts a Google receipt for an order it created; answers the product's price. */
    private Object verifyOrder(Map<String, String> p) throws Refusal {
        Order order = orders.get(p.getOrDefault("platform_order", ""));
        if (order == null) {
            throw new Refusal(0, "Order not found");
        }
        String token = p.getOrDefault("purchase_token", "");
        if (token.isEmpty() || p.getOrDefault("signature", "").isEmpty() || p.getOrDefault("signed_data", "").isEmpty()) {
            throw new Refusal(0, "Purchase receipt missing");
        }
        if (!order.purchaseToken.isEmpty() && !order.purchaseToken.equals(token)) {
            throw new Refusal(0, "Purchase receipt does not match the order");
        }
        order.purchaseToken = token;
        order.status = "verified";
        order.verifyCount++;
        Map<String, Object> product = product(order.productId);
        return mapOf("money", product.get("price"), "currency", product.get("currency_code"));
    }

    private Object preRegister(Map<String, String> p) throws Refusal {
        String token = p.getOrDefault("purchase_token", "");
        if (token.isEmpty() || p.getOrDefault("signature", "").isEmpty()) {
            throw new Refusal(0, "Purchase receipt missing");
        }
        preRegistered.add(token);
        return null;
    }

    public synchronized boolean isPreRegistered(String purchaseToken) {
        return preRegistered.contains(purchaseToken);
    }

    /** Pays an order with the account's coin balance (the settings' start_balance unless a test gives it coins). */
    private Object payWithCoins(Map<String, String> p) throws Refusal {
        Account account = user(p);
        Order order = orders.get(p.getOrDefault("sn", ""));
        if (order == null || !order.userId.equals(account.id) || !order.oToken.equals(p.get("o_token"))) {
            throw new Refusal(0, "Order not found");
        }
        if (!"created".equals(order.status)) {
            throw new Refusal(0, "This order has already been paid");
        }
        double price = Double.parseDouble(String.valueOf(product(order.productId).get("price")));
        if (account.coinBalance < price) {
            throw new Refusal(0, "Not enough coins");
        }
        account.coinBalance -= price;
        order.status = "coin";
        return null;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> product(String productId) {
        for (Object each : (List<Object>) settings.get("products")) {
            Map<String, Object> product = (Map<String, Object>) each;
            if (productId.equals(product.get("product_id"))) {
                return product;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ helpers

    /** vsign must be the lower-case hex MD5 of vtimestamp + vrand. */
    private static void checkSign(Map<String, String> p) throws Refusal {
        String sign = md5Hex(p.getOrDefault("vtimestamp", "") + p.getOrDefault("vrand", ""));
        if (!sign.equals(p.get("vsign"))) {
            throw new Refusal(0, "Bad request signature");
        }
    }

    private static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String required(Map<String, String> p, String key, String msg) throws Refusal {
        String value = p.get(key);
        if (value == null || value.trim().isEmpty()) {
            throw new Refusal(0, msg);
        }
        return value.trim();
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> setting(String key) {
        Object value = settings.get(key);
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    /** Copies a settings object with "{base}" in its strings replaced by this server's address. */
    private Map<String, Object> withBase(Map<String, Object> source) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : source.entrySet()) {
            Object value = entry.getValue();
            copy.put(entry.getKey(), value instanceof String ? ((String) value).replace("{base}", getBaseUrl()) : value);
        }
        return copy;
    }

    private static long number(Object value, long def) {
        return value instanceof Number ? ((Number) value).longValue() : def;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder hex = new StringBuilder();
        for (byte each : b) {
            hex.append(String.format("%02x", each));
        }
        return hex.toString();
    }

    private static Map<String, Object> mapOf(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** The settings file's JSON as plain maps and lists (org.json objects turned inside out). */
    private static Object plain(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new LinkedHashMap<>();
            for (java.util.Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(plain(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
