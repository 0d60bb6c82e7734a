/*
 * Holds one Apache HTTP client, built once when the class loads and shared by every execute call.
 * A thread-safe connection manager lets several threads use it at once. openUrl instead hands a
 * URL to another activity through an Intent and needs the static activity field assigned first.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.android.R;

import java.io.IOException;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

import support.util.FileStorage;

public class WebClient {

	static Activity activity;

	/**
	 * No instances are made; all members are static.
	 */
	private WebClient() {
	}

	private static final DefaultHttpClient client;

	static {
		BasicHttpParams params = new BasicHttpParams();
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(params, FileStorage.decodeXor(""));

		// Pooled connections are not probed before reuse. This saves a check per request, but a
		// connection the server has already closed shows up as an IOException.
		HttpConnectionParams.setStaleCheckingEnabled(params, false);
		// Connect and read waits are each capped at 20000 ms, that is 20 seconds.
		HttpConnectionParams.setConnectionTimeout(params, 20000);
		HttpConnectionParams.setSoTimeout(params, 20000);
		HttpConnectionParams.setSocketBufferSize(params, 8192);
		// Redirects are not followed, so 3xx responses reach the caller unchanged.
		HttpClientParams.setRedirecting(params, false);
		HttpProtocolParams.setUserAgent(params, R.anyValidIdentifierName(""));

		SchemeRegistry schemeRegistry = new SchemeRegistry();
		// Plain sockets on port 80 and TLS sockets on port 443 are registered under the scheme
		// names the helpers return.
		schemeRegistry.register(new Scheme(FileStorage.decodeXor(""), PlainSocketFactory.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme(R.anyValidIdentifierName(""), SSLSocketFactory.getSocketFactory(), 443));

		ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(params, schemeRegistry);
		client = new DefaultHttpClient(manager, params);
	}

	/**
	 * Sends to the given host, for requests whose URI does not name one.
	 */
	public static HttpResponse execute(HttpHost target, HttpGet request) throws IOException {
		return client.execute(target, request);
	}

	public static HttpResponse execute(HttpGet request) throws IOException {
		return client.execute(request);
	}

	public static HttpResponse execute(HttpHead request) throws IOException {
		return client.execute(request);
	}

	public static void openUrl(String url) {
		Intent intent = new Intent(R.anyValidIdentifierName(""), Uri.parse(url));
		activity.startActivity(intent);
	}

}
