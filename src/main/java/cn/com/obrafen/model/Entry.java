package cn.com.obrafen.model;

import cn.com.drararel.api.SlateEntry;

import java.io.Serializable;

/**
 * Kept Serializable with a fixed serialVersionUID so serialized subclasses stay readable.
 */
public class Entry extends SlateEntry implements Serializable {
    private static final long serialVersionUID = 1L;
}
