package message;

// The context of one MSL message: what the request sends under.
public interface MessageContext {
}
