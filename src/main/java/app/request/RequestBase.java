package app.request;

import com.netflix.android.org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import app.payload.MslPayload;
import msl.MslContext;
import msl.RequestWrapper;
import msl.ResponseData;
import netstream.ErrorAwareInputStream;
import network.HttpConnection;

// The MSL client's request: it runs on a context, reads the answer of a request it sent, and parses it.
public class RequestBase {
	public final MslContext context;

	public RequestBase(MslContext context) {
		this.context = context;
	}

	// Reads the answer on the request's connection; an HTTP failure reaches the caller as the stream's exception.
	public final Companion execute(RequestWrapper wrapper) {
		HttpConnection connection = (HttpConnection) wrapper.connections.items.get(0);
		try (InputStream in = new ErrorAwareInputStream(connection)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
			return new Companion(out.toByteArray());
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static ResponseData parse(String text) throws JSONException {
		try {
			MslPayload payload = MslPayload.Companion.parse(new org.json.JSONObject(text));
			return new ResponseData(payload, new HashMap<>(), 200, text.getBytes(StandardCharsets.UTF_8));
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}
}
