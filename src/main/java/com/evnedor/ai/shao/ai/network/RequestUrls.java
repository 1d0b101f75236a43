/*
 * Lazily created singleton with no other state; getInstance returns one shared instance.
 */
package com.evnedor.ai.shao.ai.network;

public class RequestUrls {

    private static RequestUrls mInstance;

    public static synchronized RequestUrls getInstance(){
        if (mInstance == null){
            mInstance = new RequestUrls();
        }
        return mInstance;
    }


}
