package app.request;

import java.net.URL;
import java.util.List;

import app.provider.ClientTransport;

// An MSL request: the transport and options it goes through, and the URL it goes to.
public final class Request {
	public final ClientTransport transport;
	public final Object options;
	public final URL url;
	public final Object entity;
	public final Object user;
	public final List variables;

	public Request(ClientTransport transport, Object options, URL url, Object entity, Object user, List variables) {
		this.transport = transport;
		this.options = options;
		this.url = url;
		this.entity = entity;
		this.user = user;
		this.variables = variables;
	}
}
