package cn.com.obrafen.model;

import java.io.Serializable;

/**
 * Kept Serializable with a fixed serialVersionUID so serialized subclasses stay readable.
 */
public class Entry implements Serializable {
    private static final long serialVersionUID = 1L;
}
