/*
 * request form-encodes params, POSTs them to serverUrl plus the action and parses the JSON reply
 * with Gson into an IthinkJsonBean. decrypt turns an encrypted biz field back into the same bean
 * type.
 */
package com.ithink.network;

import android.content.Context;
import android.util.Base64;

import com.google.gson.Gson;
import com.ithink.bean.IthinkJsonBean;
import com.ithink.util.AppConfig;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ApiClient {
	/** POSTs params form-encoded to the action; null when no reply comes. */
	public static IthinkJsonBean request(Context context, String action, Map<String, String> params) {
		try {
			StringBuilder body = new StringBuilder();
			// Pairs are joined with & in the map's iteration order, and a HashMap gives no fixed
			// order.
			for (Map.Entry<String, String> e : params.entrySet()) {
				if (body.length() > 0) {
					body.append('&');
				}
				// A null value is sent as an empty field, as in name=.
				String value = e.getValue() == null ? "" : e.getValue();
				body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(value, "UTF-8"));
			}
			// serverUrl must end with a slash, because the action is appended directly to it.
			HttpURLConnection conn = (HttpURLConnection) new URL(AppConfig.serverUrl + action).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(body.toString().getBytes(StandardCharsets.UTF_8));
			}
			// An HTTP error status makes getInputStream throw IOException, which ends in null. A
			// malformed body instead raises Gson's unchecked exception.
			try (InputStreamReader in = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
				return new Gson().fromJson(in, IthinkJsonBean.class);
			}
		} catch (IOException e) {
			return null;
		}
	}

	/** biz is Base64 of AES/ECB/PKCS5Padding ciphertext under the UTF-8 bytes of key. */
	public static IthinkJsonBean decrypt(String biz, String key) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			// The key's UTF-8 bytes must be 16, 24 or 32 long for AES, or init fails.
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
			byte[] json = cipher.doFinal(Base64.decode(biz, Base64.DEFAULT));
			return new Gson().fromJson(new String(json, StandardCharsets.UTF_8), IthinkJsonBean.class);
		} catch (Exception e) {
			// Any failure, whether from the key, the padding or the Base64, surfaces as an
			// unchecked IllegalStateException.
			throw new IllegalStateException(e);
		}
	}
}
