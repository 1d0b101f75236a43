package cn.com.obrafen.listener;

import cn.com.obrafen.model.Entry;

/**
 * Receives the result of a data request: the parsed entry, or null when the request failed.
 */
public interface DataCallback {
    void setData(Entry entry);
}
