package cn.com.obrafen.util.account;

/** The outcome of a third-party account request: the answer's text, or the error message. */
public interface LoginListener {
    void onSuccess(String result);

    void onFailure(String message);
}
