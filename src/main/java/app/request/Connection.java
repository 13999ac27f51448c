package app.request;

// One connection an MSL request opened.
public interface Connection {
}
