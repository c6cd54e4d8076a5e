// Stand-in for the maker's task kit (renamed package): told when a background task ends.
package task;

public interface OnFinishedListener {
    void onFinished();
}
