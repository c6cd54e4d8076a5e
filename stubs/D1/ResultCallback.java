// Stand-in for the maker's framework result callback used by its speech API (renamed package).
package D1;

public interface ResultCallback {
    void onResult(boolean success, String msg, Object data);
}
