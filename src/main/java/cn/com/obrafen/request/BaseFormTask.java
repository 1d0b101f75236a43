package cn.com.obrafen.request;

import android.util.Pair;

import java.util.ArrayList;

/**
 * A request that posts a form: subclasses add their fields to params. No cache is kept.
 */
public abstract class BaseFormTask extends BaseApiTask {
    protected ArrayList<Pair<String, String>> params = new ArrayList<Pair<String, String>>();

    public BaseFormTask() {
        setCacheEnabled(false);
    }

    @Override
    protected ArrayList<Pair<String, String>> getPostParams() {
        return params;
    }
}
