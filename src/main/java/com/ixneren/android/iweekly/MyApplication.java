/*
 * Sets up process-wide state when the app starts. onCreate runs the base setup, resolves the
 * distribution channel, derives gallery picture sizes from the screen width, and configures app
 * and user settings, the OkGo HTTP client and Universal Image Loader. It then hands resource and
 * activity classes to the base and, last, tries to store the city and province of the last known
 * location. Static fields and lazily built getters share bitmaps, an image downloader, a video
 * cache proxy and listeners across the app. getNewBitmap and getCoverBitmap read density and the
 * zoom sizes and cache what they build, so they belong after onCreate.
 */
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
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class MyApplication extends ViewsApplication{

    private static final int DISK_CACHE_SIZE = 100 * 1024 * 1024;
    public static final int MEMORY_CACHE_SIZE = 10 * 1024 * 1024;
    public static Bitmap emptyGalleryBitmap;
    /**
     * Passed with pageSize to AppConfig and UserModelConfig in onCreate.
     */
    public static int channelId = 0;
    public static final int pageSize = 20;
    public static com.ixneren.android.iweekly.helper.AdvPreloader appSettings;
    public static String adminAreaName;

    public static String localityName;
    /**
     * Copy of CommonApplication.channel, made at the end of initChannel.
     */
    public static String CHANNEL;
    public static final String appVersion = BuildConfig.VERSION_NAME;
    private static HttpProxyCacheServer proxy;

    /**
     * The video cache proxy that players stream through, made on first use.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        // The application context is kept rather than the caller's, so the proxy holds no
        // activity; once it exists, later calls ignore context.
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
     * Decodes the empty-gallery picture on first use and reuses it after that;
     * SlateApplication.appContext must already be set.
     */
    public static Bitmap getEmptyGalleryBitmap() {
        if (emptyGalleryBitmap == null) {
            emptyGalleryBitmap = BitmapFactory.decodeResource(SlateApplication.appContext.getResources(), R.drawable.bg_gallery_empty);
        }
        return emptyGalleryBitmap;
    }

    /** SlateApplication's screen width and the density, set in onCreate; the older gallery views size from them. */
    public static int width;
    public static float density;
    /** Picture sizes of the column gallery (400 of 720 pixels wide) and of the tile gallery. */
    public static int zoom_image_width, zoom_image_height, zoom_tile_image_width, zoom_tile_image_height;
    /** The issue whose articles the tile gallery loads. */
    public static cn.com.obrafen.model.Issue currentIssue;
    private static cn.com.obrafen.api.ImageDownloader imageDownloader;
    private static Bitmap defaultBitmap, newBitmap, coverBitmap;
    /**
     * Keyed by name: adding a listener under a name already in use replaces the earlier one.
     */
    private static final java.util.Map<String, com.ixneren.android.iweekly.listener.NotifyLastestChangeListener> lastestListeners = new java.util.HashMap<>();

    public static cn.com.obrafen.api.ImageDownloader getImageDownloader() {
        if (imageDownloader == null) {
            imageDownloader = new cn.com.obrafen.api.ImageDownloader();
        }
        return imageDownloader;
    }

    public static void callGc() {
        // Only asks the runtime to collect; the collection may run later or not at all.
        System.gc();
    }

    /** Listens, under name, for changes of the latest-article marks. */
    public static void addListener(String name, com.ixneren.android.iweekly.listener.NotifyLastestChangeListener listener) {
        lastestListeners.put(name, listener);
    }

    /** The favourites list of the column browser, told when favourites change (CacheKeyEncoder.toggleFavorite). */
    public static cn.com.obrafen.listener.FavNotifykListener favListener;

    public static void setFavListener(cn.com.obrafen.listener.FavNotifykListener listener) {
        favListener = listener;
    }

    /** Shown while a gallery picture loads. */
    public static Bitmap getDefaultBitmap() {
        if (defaultBitmap == null) {
            defaultBitmap = BitmapFactory.decodeResource(SlateApplication.appContext.getResources(), R.drawable.iweekly_default);
        }
        return defaultBitmap;
    }

    /** The mark of an unread article (a plain red placeholder). */
    public static Bitmap getNewBitmap() {
        if (newBitmap == null) {
            // Scaled by density but never below 1, so density 2 gives 60 by 30 pixels and density
            // 0.75 gives 30 by 15. It is built once, so a call made before onCreate sets density
            // keeps the 30 by 15 size.
            newBitmap = Bitmap.createBitmap((int) (30 * Math.max(density, 1)), (int) (15 * Math.max(density, 1)), Bitmap.Config.ARGB_8888);
            newBitmap.eraseColor(0xffcc0000);
        }
        return newBitmap;
    }

    /** The background of a gallery's cover item (a plain dark placeholder). */
    public static Bitmap getCoverBitmap() {
        if (coverBitmap == null) {
            // Uses the column picture size, at least 1 by 1. As with getNewBitmap, the first call
            // fixes the size, so it must come after onCreate computes zoom_image_width and
            // zoom_image_height.
            coverBitmap = Bitmap.createBitmap(Math.max(zoom_image_width, 1), Math.max(zoom_image_height, 1), Bitmap.Config.ARGB_8888);
            coverBitmap.eraseColor(0xff333333);
        }
        return coverBitmap;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    private void initHttpClient() {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

        // Logs full request and response bodies at INFO under the tag OkGo.
        com.lzy.okgo.interceptor.HttpLoggingInterceptor httpLoggingInterceptor = new com.lzy.okgo.interceptor.HttpLoggingInterceptor("OkGo");
        httpLoggingInterceptor.setPrintLevel(com.lzy.okgo.interceptor.HttpLoggingInterceptor.Level.BODY);
        httpLoggingInterceptor.setColorLevel(Level.INFO);
        okHttpClientBuilder.addInterceptor(httpLoggingInterceptor);

        // Read, write and connect timeouts are each 60 seconds.
        okHttpClientBuilder.readTimeout(60000, TimeUnit.MILLISECONDS);
        okHttpClientBuilder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        okHttpClientBuilder.connectTimeout(60000, TimeUnit.MILLISECONDS);
        // Cookies are kept in a database-backed store, so they survive app restarts.
        okHttpClientBuilder.cookieJar(new com.lzy.okgo.cookie.CookieJarImpl(new com.lzy.okgo.cookie.store.DBCookieStore(this)));

        // OkGo uses this client with no response caching and retries a failed request up to 3
        // times.
        com.lzy.okgo.OkGo.getInstance()
                .init(this)
                .setOkHttpClient(okHttpClientBuilder.build())
                .setCacheMode(com.lzy.okgo.cache.CacheMode.NO_CACHE)
                .setCacheTime(-1L)
                .setRetryCount(3);
    }

    /**
     * Returns the geocoded address of the newer last-known fix from the network and GPS providers,
     * or null when neither has a fix or geocoding finds nothing. Without location permission,
     * getLastKnownLocation throws SecurityException, which the catch in onCreate absorbs.
     */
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
            // Any failure is only printed; an empty or null channel then gets the default below.
            CommonApplication.channel = com.meituan.android.walle.WalleChannelReader.getChannel(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(CommonApplication.channel)) {
            // 不存在时，设置默认渠道号
            CommonApplication.channel = "bbwc";
        } else {
            // Only the exact value m91 is rewritten; any other non-empty channel is kept as read.
            if (CommonApplication.channel.equals("m91")) {
                CommonApplication.channel = "91";
            }
        }
        CHANNEL = CommonApplication.channel;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        initChannel();
        width = screenWidth;
        density = getResources().getDisplayMetrics().density;
        // Integer math on the screen width: 1080 gives column pictures of 600 by 800 (1080 × 400 /
        // 720, then × 4 / 3) and tile pictures of 450 by 600.
        zoom_image_width = width * 400 / 720;
        zoom_image_height = zoom_image_width * 4 / 3;
        zoom_tile_image_width = width * 300 / 720;
        zoom_tile_image_height = zoom_tile_image_width * 4 / 3;
        AppConfig.init(pageSize, channelId);
        UserModelConfig.init(pageSize, channelId);
        // Hands this app's R classes and activity classes to fields inherited from the base
        // classes.
        drawableClass = R.drawable.class;
        stringClass = R.string.class;
        mainActivityClass = MainActivity.class;
        articleGalleryClass = ArticleGalleryActivity.class;
        splashActivityClass = SplashActivity.class;

        initHttpClient();

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        File cacheDir = com.nostra13.universalimageloader.utils.StorageUtils.getOwnCacheDirectory(this, "imageloader/Cache");

        // Three loader threads at below-normal priority, LIFO order so the newest request runs
        // first, a 2 MB frequency-limited memory cache, MD5 file names, 5 s connect and 30 s read
        // timeouts, and debug logging.
        com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(this)
                .memoryCacheExtraOptions(480, 800)
                .threadPoolSize(3)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache(2 * 1024 * 1024)).memoryCacheSize(2*1024*1024)
                .diskCacheSize(50*1024*1024)
                .diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
                .tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO)
                .diskCacheFileCount(100)
                .diskCache(createDiskCache(cacheDir))
                .defaultDisplayImageOptions(com.nostra13.universalimageloader.core.DisplayImageOptions.createSimple())
                .imageDownloader(new com.nostra13.universalimageloader.core.download.BaseImageDownloader(this, 5 * 1000, 30 * 1000))
                .writeDebugLogs()
                .build();

        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config);

        // get current location
        try {
            // When no address is found, getLocality on null throws and the catch leaves city and
            // province unchanged, as it does for any other failure.
            Address address = getLastKnownAddress(getApplicationContext());
            CommonApplication.city = address.getLocality();
            CommonApplication.province = address.getAdminArea();
        } catch (Exception e) {
            // no location available
        }
    }

    /**
     * Builds an LRU cache in cacheDir with size and file-count limits and no reserve directory; if
     * that throws IOException, it falls back to a cache in the same directory with no size limit.
     */
    private com.nostra13.universalimageloader.cache.disc.DiskCache createDiskCache(File cacheDir) {
        try {
            return new com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache(cacheDir, null,
                    new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator(), 50 * 1024 * 1024, 100);
        } catch (IOException e) {
            e.printStackTrace();
            return new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(cacheDir);
        }
    }

    private Address geocodeLocation(Context context, Location location) {
        List<Address> addresses = null;
        try {
            if (location != null) {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                // Asks for at most one result; a geocoder IOException or any other failure is
                // printed and leaves addresses null, so the method returns null.
                addresses = geocoder.getFromLocation(location.getLatitude(),
                        location.getLongitude(), 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (addresses != null && addresses.size() > 0) {
            Address address = null;
            int size = addresses.size();
            // The loop leaves the last result in address; since at most one is requested, that is
            // the only one.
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
