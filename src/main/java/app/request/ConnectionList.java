package app.request;

import java.util.ArrayList;

// The connections an MSL request opened, closed together when it ends.
public final class ConnectionList {
    public final ArrayList<Connection> items = new ArrayList<>();
}
