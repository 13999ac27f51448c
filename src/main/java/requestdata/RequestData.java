package requestdata;

import listener.ResponseListener;

// What an MSL request sends: its body, its action, who hears the answer, and its two flags.
public final class RequestData {
	public final byte[] body;
	public final String action;
	public final ResponseListener listener;
	public final Boolean header;
	public final boolean flag;

	public RequestData(byte[] body, String action, ResponseListener listener, Boolean header, boolean flag) {
		this.body = body;
		this.action = action;
		this.listener = listener;
		this.header = header;
		this.flag = flag;
	}
}
