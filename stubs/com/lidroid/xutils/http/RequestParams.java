// Stand-in for xUtils: the URL-encoded form body.
package com.lidroid.xutils.http;

import static java.net.URLEncoder.encode;
import static java.nio.charset.StandardCharsets.UTF_8;

public class RequestParams {
	/**
	 * Unlike xUtils, this stub exposes the encoded body as a public string.
	 */
	public String body = "";

	public void addBodyParameter(String name, String value) {
		body += (body.isEmpty() ? "" : "&") + encode(name, UTF_8) + "=" + encode(value, UTF_8);
	}
}
