package cn.com.obrafen.model;

import java.io.Serializable;

/**
 * Kept Serializable with a fixed serialVersionUID so serialized subclasses stay readable.
 */
public class Entry implements Serializable {
    private static final long serialVersionUID = 1L;
    /** How a screen lays the entry out (a column's "phone-gallery" shows its pictures), as the answer names it. */
    protected String template;

    public String getTemplate() {
        return template;
    }
}
