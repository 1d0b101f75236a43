package d.a.a.d;

/**
 * Stand-in for an unknown library's hook (obfuscated name d.a.a.d.a_2) that the older fragments
 * call first in each lifecycle method (c()). The library is not to be had; the hook does nothing,
 * so the fragments' own lifecycle code runs as written.
 */
public final class a_2 {
    private a_2() {
    }

    public static void c() {
    }
}
