// Stand-in for the maker's task kit (renamed package): told when a background task fails.
package task;

public interface OnExceptionListener {
    void onException(Exception e);
}
