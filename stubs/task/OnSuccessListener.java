// Stand-in for the maker's task kit (renamed package): given a background task's result.
package task;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
