package cn.com.drararel;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Base application of the slate framework: keeps the application context and the screen size for
 * code that has no context at hand, and the activity classes that the app plugs in.
 */
public class SlateApplication extends Application {
    public static Context appContext;
    public static int screenWidth;
    public static int screenHeight;
    public static Class<?> drawableClass;
    public static Class<?> stringClass;
    public static Class<?> mainActivityClass;
    public static Class<?> articleGalleryClass;
    public static Class<?> splashActivityClass;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }
}
