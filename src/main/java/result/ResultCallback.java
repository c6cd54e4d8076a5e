package result;

/**
 * Result of an asynchronous call: success flag, message and the data.
 */
public interface ResultCallback<T> {
    /**
     * A single call carries the flag, the message and the data of type T.
     */
    void onResult(boolean success, String msg, T data);
}
