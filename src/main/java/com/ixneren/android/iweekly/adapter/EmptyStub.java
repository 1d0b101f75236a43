/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.ixneren.android.iweekly.adapter;

class EmptyStub {
}
