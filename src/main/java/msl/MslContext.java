/*
 * Holds the transport and options of MSL requests and builds their parts. buildUrl resolves a path
 * against an endpoint, buildRequest packs the body, listener and flags into RequestData, and
 * ConnectionFactory opens a POST connection for a Request and writes that body to it. The
 * connection joins the returned list before the body is written. On an I/O failure it is
 * disconnected and the error is rethrown unchecked.
 */
package msl;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import app.provider.ClientTransport;
import app.request.ConnectionList;
import app.request.Request;
import listener.ResponseListener;
import message.MessageContext;
import network.HttpConnection;
import requestdata.RequestData;

// The MSL client's context: the transport whose endpoint requests go to, its options, and how a request's URL,
// data and connection are made.
public final class MslContext {
	public final ClientTransport transport;
	public final Object options;
	public final ConnectionFactory connectionFactory = new ConnectionFactory();

	public MslContext(ClientTransport transport, Object options) {
		this.transport = transport;
		this.options = options;
	}

	public URL buildUrl(String path, String endpoint) {
		try {
			// The path resolves relative to the endpoint, so an endpoint ending in /a/b with path
			// c gives /a/c, and a path starting with a slash replaces the endpoint's whole path.
			return new URL(new URL(endpoint), path);
		} catch (MalformedURLException e) {
			// Either URL failing to parse surfaces as IllegalArgumentException, with the endpoint
			// as its message.
			throw new IllegalArgumentException(endpoint, e);
		}
	}

	public RequestData buildRequest(byte[] body, String action, ResponseListener listener, Boolean header, boolean flag) {
		return new RequestData(body, action, listener, header, flag);
	}

	// Opens a request's connection and posts its data on it.
	public static final class ConnectionFactory {
		public ConnectionList create(MessageContext messageContext, RequestData data, Request request) {
			ConnectionList connections = new ConnectionList();
			HttpURLConnection urlConnection = null;
			try {
				// The request's URL must be http or https for this cast to hold.
				urlConnection = (HttpURLConnection) request.url.openConnection();
				urlConnection.setRequestMethod("POST");
				urlConnection.setDoOutput(true);
				connections.items.add(new HttpConnection(urlConnection));
				try (OutputStream out = urlConnection.getOutputStream()) {
					out.write(data.body);
				}
			} catch (IOException e) {
				// urlConnection is still null here only when openConnection itself threw.
				if (urlConnection != null) {
					urlConnection.disconnect();
				}
				throw new IllegalStateException(e);
			}
			return connections;
		}
	}
}
