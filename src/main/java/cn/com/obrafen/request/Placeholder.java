/*
 * Declares an empty public class with no fields or methods.
 */
package cn.com.obrafen.request;

public class Placeholder {
}
