package msl;

import app.request.Request;
import client.ConnectionHolder;

// An MSL request with the connections it opened, which are closed together when it ends.
public final class RequestWrapper extends ConnectionHolder {
	public Request request;
}
