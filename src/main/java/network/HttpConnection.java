package network;

import app.request.Connection;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// An MSL request's HTTP connection; its response stream is opened once, by netstream.ErrorAwareInputStream.
public final class HttpConnection implements Connection {
    public final HttpURLConnection urlConnection;
    public final String requestMethod;
    public final URL requestUrl;
    public InputStream inputStream;

    public HttpConnection(HttpURLConnection urlConnection) {
        this.urlConnection = urlConnection;
        this.requestMethod = urlConnection.getRequestMethod();
        this.requestUrl = urlConnection.getURL();
    }
}
