package com.ixneren.android.iweekly;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.StrictMode;
import android.text.TextUtils;

import cn.com.obrafen.CommonApplication;
import cn.com.obrafen.util.AppConfig;
import cn.com.obrafen.views.ViewsApplication;
import cn.com.drararel.SlateApplication;
import cn.com.ralrinix.util.UserModelConfig;

import com.danikula.videocache.HttpProxyCacheServer;
import com.ixneren.android.iweekly.ui.activity.ArticleGalleryActivity;
import com.ixneren.android.iweekly.ui.activity.MainActivity;
import com.ixneren.android.iweekly.ui.activity.SplashActivity;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class MyApplication extends ViewsApplication{

    /**
     * 100 * 1024 * 1024 = 104,857,600. MEMORY_CACHE_SIZE below is 10 * 1024 * 1024 = 10,485,760.
     */
    private static final int DISK_CACHE_SIZE = 100 * 1024 * 1024;
    public static final int MEMORY_CACHE_SIZE = 10 * 1024 * 1024;
    public static Bitmap emptyGalleryBitmap;
    public static int channelId = 0;
    /**
     * Both AppConfig and UserModelConfig receive this value in onCreate, so the two modules share
     * one page size.
     */
    public static final int pageSize = 20;
    public static com.ixneren.android.iweekly.helper.AdvPreloader appSettings;
    public static String adminAreaName;

    public static String localityName;
    public static String CHANNEL;
    public static final String appVersion = BuildConfig.VERSION_NAME;
    private static HttpProxyCacheServer proxy;

    /**
     * The video cache proxy that players stream through, made on first use.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return proxy;
    }

    private boolean isGpsEnabled(LocationManager locationManager) {
        return locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Decoded on the first call and cached in the static field. SlateApplication.appContext must
     * be set before that first call.
     */
    public static Bitmap getEmptyGalleryBitmap() {
        if (emptyGalleryBitmap == null) {
            emptyGalleryBitmap = BitmapFactory.decodeResource(SlateApplication.appContext.getResources(), R.drawable.bg_gallery_empty);
        }
        return emptyGalleryBitmap;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Builds the OkHttp client with a body-level logging interceptor tagged "OkGo" and a cookie
     * jar. Read, write and connect timeouts are each 60000 ms (60 s).
     */
    private void initHttpClient() {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

        b.h.a.i.a_2 httpLoggingInterceptor = new b.h.a.i.a_2("OkGo");
        httpLoggingInterceptor.a(b.h.a.i.a_2.a_3.BODY);
        httpLoggingInterceptor.a(Level.INFO);
        okHttpClientBuilder.addInterceptor(httpLoggingInterceptor);

        okHttpClientBuilder.readTimeout(60000, TimeUnit.MILLISECONDS);
        okHttpClientBuilder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        okHttpClientBuilder.connectTimeout(60000, TimeUnit.MILLISECONDS);
        okHttpClientBuilder.cookieJar(new b.h.a.e.a_2(new b.h.a.e.a.b_2(this)));

        // The client is built here, so changes made to the builder after this point would not
        // reach it.
        b.h.a.c_2.i()
                .a(this)
                .b(okHttpClientBuilder.build())
                .a(b.h.a.b.b_2.NO_CACHE)
                .a(-1L)
                .a(3);
    }

    @SuppressLint("MissingPermission")
    public Address getLastKnownAddress(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        Location networkLocation = null;
        Location gpsLocation = null;
        if (isNetworkEnabled(locationManager)) {
            networkLocation = locationManager
                    .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (isGpsEnabled(locationManager)) {
            gpsLocation = locationManager
                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        if (gpsLocation == null && networkLocation == null) {
            return null;
        } else {
            if (gpsLocation != null && networkLocation != null) {
                // 当两个都获取到的时候，采用时间最靠后的
                if (gpsLocation.getTime() < networkLocation.getTime()) {
                    return geocodeLocation(context, networkLocation);
                }
                return geocodeLocation(context, gpsLocation);
            } else {
                if (gpsLocation == null) {
                    return geocodeLocation(context, networkLocation);
                }
                return geocodeLocation(context, gpsLocation);
            }
        }
    }

    @Override
    public void initChannel() {
        try {
            // Any exception while reading the channel is printed and ignored, and the fallback
            // below then applies.
            CommonApplication.channel = b.i.a.a.i.a(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty or null channel becomes "bbwc", "m91" is rewritten to "91", and every other
        // value is kept.
        if (TextUtils.isEmpty(CommonApplication.channel)) {
            // 不存在时，设置默认渠道号
            CommonApplication.channel = "bbwc";
        } else {
            if (CommonApplication.channel.equals("m91")) {
                CommonApplication.channel = "91";
            }
        }
        CHANNEL = CommonApplication.channel;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs first so that CommonApplication.channel is set before the rest of startup and later
        // requests read it.
        initChannel();
        AppConfig.init(pageSize, channelId);
        UserModelConfig.init(pageSize, channelId);
        drawableClass = R.drawable.class;
        stringClass = R.string.class;
        mainActivityClass = MainActivity.class;
        articleGalleryClass = ArticleGalleryActivity.class;
        splashActivityClass = SplashActivity.class;

        initHttpClient();

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        File cacheDir = b.k.a.c.h.b(this, "imageloader/Cache");

        b.k.a.b.h config = new b.k.a.b.h.a_2(this)
                .a(480, 800)
                .g(3)
                .h(3)
                .b()
                .a(new b.k.a.a.b.a.g(2 * 1024 * 1024)).e(2*1024*1024)
                .b(50*1024*1024)
                .a(new b.k.a.a.a.b.c_2())
                .a(b.k.a.b.a.g.LIFO)
                .a(100)
                .a(new b.k.a.a.a.a.c_2(cacheDir))
                .a(b.k.a.b.d_2.a())
                .a(new b.k.a.b.d.b_2(this, 5 * 1000, 30 * 1000))
                .c()
                .a();

        // The image loader configuration is installed once at startup, after the cache directory
        // has been resolved.
        b.k.a.b.f_2.g().a(config);

        // get current location
        try {
            // getLastKnownAddress returns null when no location is known. getLocality() then
            // throws, the catch swallows it, and city and province stay unset.
            Address address = getLastKnownAddress(getApplicationContext());
            CommonApplication.city = address.getLocality();
            CommonApplication.province = address.getAdminArea();
        } catch (Exception e) {
            // no location available
        }
    }

    /**
     * Returns null for a null location, a geocoder exception or an empty result. With a limit of 1
     * result the loop returns that single address. For a longer list it keeps the last one.
     */
    private Address geocodeLocation(Context context, Location location) {
        List<Address> addresses = null;
        try {
            if (location != null) {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                addresses = geocoder.getFromLocation(location.getLatitude(),
                        location.getLongitude(), 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (addresses != null && addresses.size() > 0) {
            Address address = null;
            int size = addresses.size();
            for (int i = 0; i < size; i++) {
                address = addresses.get(i);
            }
            return address;
        }
        return null;
    }

    private boolean isNetworkEnabled(LocationManager locationManager) {
        return locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

}
