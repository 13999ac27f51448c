package listener;

// Hears the answer to an MSL request.
public interface ResponseListener {
}
