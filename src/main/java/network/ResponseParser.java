package network;

/**
 * Receives the parsed result of a successful request on the main thread.
 */
public interface ResponseParser {
    void deliver(Object result);
}
