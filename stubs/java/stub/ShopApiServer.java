// Stand-in for the shop's mobile API, for tests and the start command: a small HTTP server on the
// loopback interface (JDK com.sun.net.httpserver) that does the API's work on its own data file,
// stubs/data/shop.json. It is not the shop's server and knows none of its data.
//
// Start it in-process with ShopApiServer.start(0) (returns the base URL http://127.0.0.1:<port>/).
// It logs every request to stdout and refuses (401) a request without the headers the app sends,
// except GET images/<name>.png (a small PNG, for push notification pictures), which is public
// like a picture on a CDN.
// The app is pointed at it with the system property zallavan.api.url (app.di3.StorageModule), whose
// token URL is <base URL>v1/account/token (region.Country.AUTH_PATH).
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class ShopApiServer {

	/** Paths, relative to the base URL. */
	public static final String TOKEN_PATH = "v1/account/token";
	public static final String SESSION_PATH = "v1/account/session";

	/** The header that carries the app signature: the name the native library stand-in gives. */
	public static final String APP_SIGNATURE_HEADER = "X-App-Signature";
	public static final String REQUEST_SIGNATURE_HEADER = "X-Request-Signature";
	public static final String DEVICE_ID_HEADER = "DID";

	public static final Path DEFAULT_DATA = Paths.get("stubs", "data", "shop.json");

	private static volatile ShopApiServer current;

	/** One request as it reached the server, with the status it was answered. */
	public static final class Recorded {
		public final String method;
		public final String path;
		public final Map<String, String> headers;
		public final String body;
		public final int status;

		Recorded(String method, String path, Map<String, String> headers, String body, int status) {
			this.method = method;
			this.path = path;
			this.headers = headers;
			this.body = body;
			this.status = status;
		}

		/** A header's value (names are case-insensitive), or null. */
		public String header(String name) {
			return headers.get(name.toLowerCase(Locale.ROOT));
		}

		@Override
		public String toString() {
			return method + " /" + path + " -> " + status;
		}
	}

	private final Gson gson = new Gson();
	private final JsonObject data;
	private final HttpServer server;
	private final String baseUrl;
	private final List<Recorded> requests = new CopyOnWriteArrayList<>();
	private final Set<String> tokens = Collections.synchronizedSet(new HashSet<>());
	private final Set<String> confirmedPayments = Collections.synchronizedSet(new HashSet<>());

	private ShopApiServer(int port, Path dataFile) throws IOException {
		data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.setExecutor(Executors.newCachedThreadPool(runnable -> {
			Thread thread = new Thread(runnable, "shop-api-stand-in");
			thread.setDaemon(true);
			return thread;
		}));
		server.createContext("/", this::handle);
		server.start();
		baseUrl = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
	}

	/** Starts a server on the loopback interface (port 0: any free port) with the default data; returns its base URL. */
	public static String start(int port) throws IOException {
		return launch(port, DEFAULT_DATA).baseUrl();
	}

	/** Starts a server with the given data file; it becomes {@link #current()}. */
	public static synchronized ShopApiServer launch(int port, Path dataFile) throws IOException {
		ShopApiServer server = new ShopApiServer(port, dataFile);
		current = server;
		return server;
	}

	/** The server started last, or null. */
	public static ShopApiServer current() {
		return current;
	}

	public String baseUrl() {
		return baseUrl;
	}

	/** Every request so far, oldest first. */
	public List<Recorded> requests() {
		return new ArrayList<>(requests);
	}

	/** The requests to one path (relative to the base URL, without query). */
	public List<Recorded> requestsTo(String path) {
		List<Recorded> matching = new ArrayList<>();
		for (Recorded recorded : requests) {
			if (recorded.path.equals(path)) {
				matching.add(recorded);
			}
		}
		return matching;
	}

	public void stop() {
		server.stop(0);
		if (current == this) {
			current = null;
		}
	}

	// ---------------------------------------------------------------------------------------------
	// Routing

	private static final class Answer {
		final int status;
		final String json;
		final Map<String, String> headers = new HashMap<>();
		byte[] picture;

		Answer(int status, String json) {
			this.status = status;
			this.json = json;
		}
	}

	private static final Pattern EAN_PATH = Pattern.compile("v1/products/ean/([^/]+)");
	private static final Pattern PAYMENT_PATH = Pattern.compile("v1/payments/([^/]+)");
	private static final Pattern CONFIRM_PATH = Pattern.compile("v1/payments/([^/]+)/confirm");
	private static final Pattern IMAGE_PATH = Pattern.compile("images/[\\w-]+\\.png");
	private static final Pattern LOGIN_PATH = Pattern.compile("v2/account/login(/facebook)?|v3/account/login/(allegro|google)");

	private void handle(HttpExchange exchange) throws IOException {
		String method = exchange.getRequestMethod();
		String path = exchange.getRequestURI().getRawPath().replaceFirst("^/+", "");
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Map<String, String> headers = new HashMap<>();
		exchange.getRequestHeaders().forEach((name, values) ->
			headers.put(name.toLowerCase(Locale.ROOT), values.isEmpty() ? "" : values.get(0)));

		Answer answer;
		try {
			answer = route(method, path, headers, body);
		} catch (RuntimeException e) {
			answer = error(400, "Bad request: " + e.getMessage());
		}

		requests.add(new Recorded(method, path, headers, body, answer.status));
		System.out.println("[shop-api] " + method + " /" + path + " -> " + answer.status);

		byte[] bytes = answer.picture != null ? answer.picture : answer.json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", answer.picture != null ? "image/png" : "application/json; charset=utf-8");
		answer.headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
		exchange.sendResponseHeaders(answer.status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private Answer route(String method, String path, Map<String, String> headers, String body) {
		if (path.equals(TOKEN_PATH) && method.equals("GET")) {
			return token(headers);
		}
		if (method.equals("GET") && IMAGE_PATH.matcher(path).matches()) {
			return picture();
		}
		String refusal = refusal(headers);
		if (refusal != null) {
			return error(401, refusal);
		}
		Matcher matcher;
		if (method.equals("GET") && path.equals(SESSION_PATH)) {
			return ok(gson.toJson("session-" + UUID.randomUUID()));
		}
		if (method.equals("POST") && LOGIN_PATH.matcher(path).matches()) {
			return login(body);
		}
		if (method.equals("GET") && (matcher = EAN_PATH.matcher(path)).matches()) {
			return ean(decode(matcher.group(1)));
		}
		if (method.equals("POST") && path.equals("v1/search/visual")) {
			return visualSearch(json(body));
		}
		if (method.equals("GET") && path.equals("v1/application/config")) {
			return ok(gson.toJson(data.get("config")));
		}
		if (method.equals("GET") && path.equals("v1/application/migration")) {
			return ok(gson.toJson(data.get("migration")));
		}
		if (method.equals("POST") && path.equals("v1/push/register")) {
			return pushRegister(json(body));
		}
		if (method.equals("POST") && path.equals("v1/events/track")) {
			return event(json(body), "Payload");
		}
		if (method.equals("POST") && path.equals("v1/events/nonfatal")) {
			return event(json(body), null);
		}
		if (method.equals("POST") && path.equals("v1/frontend/consents")) {
			return consents(json(body));
		}
		if (method.equals("POST") && path.equals("v1/frontend/install-referrer")) {
			return installReferrer(json(body));
		}
		if (method.equals("POST") && (matcher = CONFIRM_PATH.matcher(path)).matches()) {
			return confirmPayment(decode(matcher.group(1)), json(body));
		}
		if (method.equals("GET") && (matcher = PAYMENT_PATH.matcher(path)).matches()) {
			return payment(decode(matcher.group(1)));
		}
		if (method.equals("POST") && path.equals("v1/abuse/screenshot")) {
			return screenshot(json(body));
		}
		return error(404, "No such endpoint: " + method + " /" + path);
	}

	/** Why a request without the app's headers is refused, or null when they are all there. */
	private String refusal(Map<String, String> headers) {
		String authorization = headers.getOrDefault("authorization", "");
		if (!authorization.startsWith("Bearer ") || !tokens.contains(authorization.substring(7))) {
			return "Missing or unknown access token";
		}
		for (String name : new String[] {DEVICE_ID_HEADER, APP_SIGNATURE_HEADER, REQUEST_SIGNATURE_HEADER}) {
			if (headers.getOrDefault(name.toLowerCase(Locale.ROOT), "").isEmpty()) {
				return "Missing header " + name;
			}
		}
		return null;
	}

	// ---------------------------------------------------------------------------------------------
	// Endpoints

	private Answer token(Map<String, String> headers) {
		if (!headers.getOrDefault("authorization", "").startsWith("Basic ")
			|| headers.getOrDefault("did", "").isEmpty()
			|| headers.getOrDefault(APP_SIGNATURE_HEADER.toLowerCase(Locale.ROOT), "").isEmpty()) {
			return error(401, "The token request lacks its credentials, device id or signature");
		}
		String token = UUID.randomUUID().toString();
		tokens.add(token);
		Answer answer = ok("{}");
		answer.headers.put("access_token", token);
		answer.headers.put("token_type", "Bearer");
		answer.headers.put("expires_in", "3600");
		return answer;
	}

	private Answer login(String body) {
		String credentials = body.isEmpty() ? "" : gson.fromJson(body, String.class);
		if (credentials == null || credentials.isEmpty()) {
			return error(400, "No credentials");
		}
		JsonObject result = new JsonObject();
		result.addProperty("SessionId", "session-" + UUID.randomUUID());
		result.addProperty("UserId", "user-" + Integer.toHexString(credentials.hashCode()));
		return ok(gson.toJson(result));
	}

	private Answer ean(String ean) {
		JsonObject result = new JsonObject();
		JsonArray products = new JsonArray();
		boolean valid = isValidEan(ean);
		if (valid) {
			for (JsonElement element : data.getAsJsonArray("products")) {
				JsonObject product = element.getAsJsonObject();
				if (ean.equals(product.get("Ean").getAsString())) {
					JsonObject copy = product.deepCopy();
					copy.remove("Ean");
					copy.addProperty("Url", siteUrl() + "/" + product.get("Id").getAsInt());
					products.add(copy);
				}
			}
		}
		result.addProperty("IsValidEan", valid);
		result.add("Products", products);
		return ok(gson.toJson(result));
	}

	/** EAN-8, UPC-A (12), EAN-13 or GTIN-14 with a correct check digit. */
	static boolean isValidEan(String code) {
		if (!code.matches("\\d{8}|\\d{12,14}")) {
			return false;
		}
		int sum = 0;
		int length = code.length();
		for (int i = 0; i < length - 1; i++) {
			int digit = code.charAt(i) - '0';
			sum += (length - 1 - i) % 2 == 1 ? digit * 3 : digit;
		}
		return (10 - sum % 10) % 10 == code.charAt(length - 1) - '0';
	}

	private Answer visualSearch(JsonObject request) {
		byte[] image = base64(string(request, "Image"));
		if (image == null || image.length == 0) {
			return error(400, "No image");
		}
		JsonObject result = new JsonObject();
		result.addProperty("Url", siteUrl() + "/szukaj?visual=" + sha256(image).substring(0, 16));
		return ok(gson.toJson(result));
	}

	private Answer pushRegister(JsonObject request) {
		String token = string(request, "RegistrationToken");
		if (token == null || token.isEmpty()) {
			return error(400, "No registration token");
		}
		return ok("{}");
	}

	private Answer event(JsonObject event, String requiredField) {
		if (string(event, "Name") == null || (requiredField != null && string(event, requiredField) == null)) {
			return error(400, "Incomplete event");
		}
		return ok("{}");
	}

	/** The consent cookie's value lists the granted categories, comma-separated. */
	private Answer consents(JsonObject cookie) {
		Set<String> granted = new HashSet<>();
		String value = string(cookie, "Value");
		if (value != null) {
			for (String category : value.split(",")) {
				granted.add(category.trim().toLowerCase(Locale.ROOT));
			}
		}
		JsonObject categories = data.getAsJsonObject("consentCategories");
		JsonObject result = new JsonObject();
		result.addProperty("IsAnalyticalConsent", anyGranted(categories.getAsJsonArray("analytical"), granted));
		result.addProperty("IsAdvertisingConsent", anyGranted(categories.getAsJsonArray("advertising"), granted));
		return ok(gson.toJson(result));
	}

	/** Keeps the campaign parameters of the store's referrer (the data file lists them). */
	private Answer installReferrer(JsonObject request) {
		String referrer = string(request, "InstallReferrer");
		if (referrer == null) {
			return error(400, "No install referrer");
		}
		Set<String> keys = new HashSet<>();
		for (JsonElement key : data.getAsJsonArray("installReferrerKeys")) {
			keys.add(key.getAsString());
		}
		StringBuilder kept = new StringBuilder();
		for (String parameter : referrer.split("&")) {
			String name = parameter.split("=", 2)[0];
			if (keys.contains(name)) {
				kept.append(kept.length() == 0 ? "" : "&").append(parameter);
			}
		}
		JsonObject result = new JsonObject();
		result.addProperty("InstallReferrer", kept.toString());
		return ok(gson.toJson(result));
	}

	private Answer payment(String token) {
		JsonObject payment = findPayment("Token", token);
		if (payment == null) {
			return error(404, "No payment for this token");
		}
		JsonObject copy = payment.deepCopy();
		copy.remove("Token");
		return ok(gson.toJson(copy));
	}

	/** Confirms a known, not yet confirmed payment that comes with Google Pay's payment data. */
	private Answer confirmPayment(String paymentId, JsonObject request) {
		if (findPayment("SourceSystemPaymentId", paymentId) == null) {
			return error(404, "No such payment");
		}
		String paymentData = string(request, "PaymentData");
		boolean confirmed = paymentData != null && !paymentData.isEmpty() && confirmedPayments.add(paymentId);
		JsonObject result = new JsonObject();
		result.addProperty("IsConfirmed", confirmed);
		return ok(gson.toJson(result));
	}

	/** A 64 x 32 PNG picture in one colour. */
	private Answer picture() {
		BufferedImage image = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				image.setRGB(x, y, 0xE6007E);
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		try {
			ImageIO.write(image, "png", png);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		Answer answer = ok("");
		answer.picture = png.toByteArray();
		return answer;
	}

	/** Accepts a form id with a PNG screenshot. */
	private Answer screenshot(JsonObject request) {
		String formId = string(request, "FormId");
		byte[] png = base64(string(request, "ScreenshotData"));
		boolean isPng = png != null && png.length > 8 && (png[0] & 0xff) == 0x89 && png[1] == 'P' && png[2] == 'N' && png[3] == 'G';
		if (formId == null || formId.isEmpty() || !isPng) {
			return error(400, "A screenshot report needs a form id and a PNG image");
		}
		return ok("{}");
	}

	// ---------------------------------------------------------------------------------------------
	// Helpers

	private JsonObject findPayment(String field, String value) {
		for (JsonElement element : data.getAsJsonArray("payments")) {
			JsonObject payment = element.getAsJsonObject();
			if (value.equals(string(payment, field))) {
				return payment;
			}
		}
		return null;
	}

	private String siteUrl() {
		return data.get("siteUrl").getAsString();
	}

	private static boolean anyGranted(JsonArray names, Set<String> granted) {
		for (JsonElement name : names) {
			if (granted.contains(name.getAsString())) {
				return true;
			}
		}
		return false;
	}

	private static Answer ok(String json) {
		return new Answer(200, json);
	}

	/** An error answer in the API's error shape (read by MobAPIException). */
	private Answer error(int status, String message) {
		JsonObject error = new JsonObject();
		error.addProperty("Message", message);
		error.addProperty("ErrorCode", status);
		error.addProperty("DetailErrorCode", 0);
		error.addProperty("DisplayMessage", message);
		return new Answer(status, gson.toJson(error));
	}

	private static JsonObject json(String body) {
		JsonElement element = body.isEmpty() ? null : JsonParser.parseString(body);
		if (element == null || !element.isJsonObject()) {
			throw new IllegalArgumentException("a JSON object was expected");
		}
		return element.getAsJsonObject();
	}

	private static String string(JsonObject object, String field) {
		JsonElement value = object.get(field);
		return value == null || value.isJsonNull() ? null : value.getAsString();
	}

	private static byte[] base64(String text) {
		if (text == null) {
			return null;
		}
		try {
			return Base64.getMimeDecoder().decode(text);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	private static String decode(String segment) {
		return URLDecoder.decode(segment, StandardCharsets.UTF_8);
	}

	private static String sha256(byte[] bytes) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
