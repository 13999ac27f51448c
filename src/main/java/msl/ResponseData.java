package msl;

import java.util.Map;

// The answer to an MSL request: its payload (when the body is one), its headers, its status and its body.
public final class ResponseData {
	public final Object payload;
	public final Map<String, String> headers;
	public final int status;
	public final byte[] body;

	public ResponseData(Object payload, Map<String, String> headers, int status, byte[] body) {
		this.payload = payload;
		this.headers = headers;
		this.status = status;
		this.body = body;
	}
}
