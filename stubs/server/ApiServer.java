// Stand-in for the app's backend (its real server can't be had): in-memory accounts and devices
// seeded below, JDK only. Start: java stubs/server/ApiServer.java 8080
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ApiServer {
	// uid -> question code -> answer; the second account has no questions.
	static final Map<String, Map<String, String>> answers = new HashMap<>(Map.of(
			"13800000001", Map.of("2", "blue", "9", "rex"), "13800000002", Map.of()));
	// device sid -> name
	public static final Map<String, String> devices = new HashMap<>(Map.of("DEV001", "Living room"));
	public static final Set<String> codes = new HashSet<>();
	static final SecureRandom random = new SecureRandom();

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
	}

	/** Starts the server on 127.0.0.1 (port 0 takes a free one). */
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", ApiServer::handle);
		server.start();
		System.out.println("ApiServer listening on " + server.getAddress().getPort());
		return server;
	}

	static void handle(HttpExchange ex) throws IOException {
		Map<String, String> p = new HashMap<>();
		for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			String[] kv = pair.split("=", 2);
			p.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
					kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		String action = ex.getRequestURI().getPath().substring(1);
		byte[] out = reply(action, p).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json");
		ex.sendResponseHeaders(200, out.length);
		ex.getResponseBody().write(out);
		ex.close();
	}

	static synchronized String reply(String action, Map<String, String> p) {
		Map<String, String> user = answers.get(p.getOrDefault("uid", ""));
		String sid = p.getOrDefault("sid", "");
		switch (action) {
		case "initPassword.do":
			if (user == null) {
				return status("NOUSER");
			}
			if ("2".equals(p.get("step"))) {
				String answer = user.get(p.getOrDefault("question", ""));
				return status(answer != null && answer.equals(p.get("answer")) ? "OK" : "ERRORANSWER");
			}
			StringBuilder q = new StringBuilder();
			user.keySet().stream().sorted().forEach(c -> q.append(q.length() > 0 ? "," : "")
					.append("{\"question\":\"").append(c).append("\"}"));
			String body = "\"status\":\"OK\",\"userInfo\":{\"uid\":\"" + p.get("uid") + "\",\"question\":[" + q + "]}";
			String sk = String.format("%016d", random.nextLong() & Long.MAX_VALUE).substring(0, 16);
			return "{" + body + ",\"sk\":\"" + sk + "\",\"biz\":\"" + encrypt("{" + body + "}", sk) + "\"}";
		case "getCode.do":
			if (user == null) {
				return status("NOUSER");
			}
			String code = String.format("%06d", random.nextInt(1000000));
			codes.add(code);
			System.out.println("SMS to " + p.get("uid") + ": code " + code);
			return status("OK");
		case "reset.do":
			if (!devices.containsKey(sid)) {
				return status("NODEVICE");
			}
			return status(codes.remove(p.getOrDefault("code", "")) ? "OK" : "ERROR");
		case "editDevInfo.do":
			if (!devices.containsKey(sid)) {
				return status("ERROR");
			}
			devices.put(sid, p.get("name"));
			System.out.println("Device " + sid + " renamed to " + p.get("name"));
			return status("OK");
		default:
			return status("ERROR");
		}
	}

	static String status(String s) {
		return "{\"status\":\"" + s + "\"}";
	}

	static String encrypt(String json, String key) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
			return Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
