package b.g.g;

/**
 * Stand-in for an unknown library's class (obfuscated name b.g.g.n) that two older AsyncTasks
 * name as their result type; their result is always null, so the class holds nothing.
 */
public final class n {
    private n() {
    }
}
