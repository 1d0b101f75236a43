package cn.com.obrafen.listener;

import cn.com.obrafen.model.Entry;

/** Gets the entry that a fetch produced, or null when it failed. */
public interface FetchEntryListener extends DataCallback {
	void setData(Entry entry);
}
