package client;

import app.request.ConnectionList;

// What holds an MSL request's connections.
public class ConnectionHolder {
    public ConnectionList connections;
}
