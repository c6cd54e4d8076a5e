// Replacement for the maker's framework (not served): the result callback of its requests.
package stark.common.basic.retrofit;

public interface IReqRetCallback<T> {
    void onResult(boolean success, String msg, T data);
}
