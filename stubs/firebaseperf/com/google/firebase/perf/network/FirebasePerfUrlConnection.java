/*
 * Plain stand-in for Firebase Performance Monitoring's FirebasePerfUrlConnection: instrument()
 * hands the connection back as it is, untimed. The served firebase-perf aar compiles, but its
 * instrument() starts Firebase's transport (FirebaseApp, protobuf-lite, the transport runtime),
 * whose artifacts the build does not carry and one of which (datastore-core) does not resolve here.
 */
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
