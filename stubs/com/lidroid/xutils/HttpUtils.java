// Stand-in for xUtils: POSTs on a thread, answers on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.*;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import java.net.*;

public class HttpUtils {
	/**
	 * This send returns nothing, while xUtils' send returns a handler for the request.
	 */
	public void send(HttpRequest.HttpMethod method, String url, RequestParams params, RequestCallBack<String> callBack) {
		Handler main = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setRequestMethod(method.name());
				conn.setDoOutput(true);
				conn.getOutputStream().write(params.body.getBytes("UTF-8"));
				ResponseInfo<String> info = new ResponseInfo<>();
				info.result = new String(conn.getInputStream().readAllBytes(), "UTF-8");
				main.post(() -> callBack.onSuccess(info));
			} catch (Exception e) {
				main.post(() -> callBack.onFailure(new HttpException(), e.getMessage()));
			}
		}).start();
	}
}
