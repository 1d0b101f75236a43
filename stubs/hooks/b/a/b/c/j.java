package b.a.b.c;

/**
 * Stand-in for an unknown library's class (obfuscated name b.a.b.c.j): three float settings of the
 * effect in b.a.b.w, set with c(), d() and a(); nothing is drawn with them here.
 */
public class j {
    private float c = 1f;
    private float d = 1f;
    private float a = 1f;

    public j c(float value) {
        c = value;
        return this;
    }

    public j d(float value) {
        d = value;
        return this;
    }

    public j a(float value) {
        a = value;
        return this;
    }
}
