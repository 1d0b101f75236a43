package b.a.a;

/**
 * Stand-in for an unknown library's class (obfuscated name b.a.a.k), the type of a field of the
 * root NownessFragment that nothing sets or reads; it has no members.
 */
public class k {
}
