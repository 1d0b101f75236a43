package cn.com.obrafen.util.account;

/** A yes/no outcome of an account step (authorised, shared, confirmed). */
public interface BoolCallback {
    void onResult(boolean success);
}
