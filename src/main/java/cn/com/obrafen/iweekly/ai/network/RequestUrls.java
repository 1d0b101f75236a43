/*
 * Lazily created singleton with no fields or methods besides getInstance, which returns the same
 * object on every call.
 */
package cn.com.obrafen.iweekly.ai.network;

public class RequestUrls {
    private static RequestUrls mInstance;

    public static synchronized RequestUrls getInstance() {
        if (mInstance == null) {
            mInstance = new RequestUrls();
        }
        return mInstance;
    }


}
