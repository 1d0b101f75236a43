/*
 * Full-screen image viewer that receives a list of image URLs and a start index through its launch
 * Intent. It shows the images in a swipeable ViewPager2 and keeps a "current/total" label in step
 * with the selected page. Saving runs in order through checkPermissionAndSave, then
 * downloadAndSave (a Glide bitmap load of the current URL), then writeBitmapToGallery (a write
 * into the shared Pictures collection). currentPosition is the state these parts share: the page
 * callback updates it and both save methods read it to pick the URL.
 */
package cn.com.obrafen.iweekly.ai.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.obrafen.iweekly.ai.AiResource;
import cn.com.obrafen.iweekly.ai.adapter.ImagePagerAdapter;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

/**
 * 图片预览页
 */
public class ImagePreviewActivity extends FragmentActivity {

    /**
     * Intent keys that start writes and onCreate reads back; any caller building its own Intent
     * must use these same keys.
     */
    public static final String EXTRA_IMAGE_URLS = "extra_image_urls";
    public static final String EXTRA_CURRENT_POSITION = "extra_current_position";

    public ViewPager2 viewPager;

    public ImagePagerAdapter pagerAdapter;

    public List<String> imageUrls;

    public int currentPosition = 0;

    public TextView pageIndicator;
    public ViewGroup rootLayout;

    /**
     * Registered as a field initializer so the launcher exists before the activity reaches
     * STARTED, as the Activity Result API requires. A grant goes straight on to downloadAndSave; a
     * refusal only shows a toast.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        if (isGranted) {
            downloadAndSave();
        } else {
            Toast.makeText(this, AiResource.String.iweekly_ai_storage_permission, Toast.LENGTH_SHORT).show();
        }
    });

    /**
     * The list is copied into a new ArrayList because putStringArrayListExtra accepts only an
     * ArrayList. position is passed unchecked and is range-checked later in onCreate.
     */
    public static void start(Context context, List<String> imageUrls, int position) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGE_URLS, new ArrayList<>(imageUrls));
        intent.putExtra(EXTRA_CURRENT_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AiResource.Layout.iweekly_ai_activity_image_preview);

        // 沉浸模式
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // Once the decor stops fitting system windows, content draws behind the bars. The bars are
        // painted black and their light appearance is turned off so their icons stay light on
        // black.
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        getWindow().setStatusBarColor(Color.BLACK);
        getWindow().setNavigationBarColor(Color.BLACK);
        windowInsetsController.setAppearanceLightNavigationBars(false);
        windowInsetsController.setAppearanceLightStatusBars(false);
        rootLayout = findViewById(AiResource.Id.root_layout);
        viewPager = findViewById(AiResource.Id.viewPager);
        pageIndicator = findViewById(AiResource.Id.num_tv);
        findViewById(AiResource.Id.back_iv).setOnClickListener(view -> finish());
        findViewById(AiResource.Id.save_btn).setVisibility(View.GONE);
        // Because the layout draws under the bars, only the top system-bar inset is applied as
        // padding, so the back button and page label sit below the status bar. Bottom padding
        // stays 0 so images extend behind the navigation bar, and the insets are returned
        // unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, (v, insets) -> {
            Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            rootLayout.setPadding(0, systemBarsInsets.top,
                    0, 0);
            rootLayout.invalidate();
            return insets;
        });

        // getStringArrayListExtra returns null when the extra is absent, so an empty list is
        // substituted; later size() calls and the adapter then never see null.
        Intent intent = getIntent();
        if (intent != null) {
            imageUrls = intent.getStringArrayListExtra(EXTRA_IMAGE_URLS);
            currentPosition = intent.getIntExtra(EXTRA_CURRENT_POSITION, 0);
        }
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
        // The adapter is given this same list instance, so both read the same URLs.
        pagerAdapter = new ImagePagerAdapter(this, imageUrls);
        viewPager.setAdapter(pagerAdapter);
        // An out-of-range start falls back to page 0. For example, position 5 with 3 URLs shows
        // the first page labelled "1/3". With an empty list the label is hidden because total is
        // 0. Passing false to setCurrentItem jumps without animating.
        if (currentPosition >= 0 && currentPosition < imageUrls.size()) {
            viewPager.setCurrentItem(currentPosition, false);
        } else {
            currentPosition = 0;
        }
        // The label is 1-based: index 0 of 4 images shows "1/4".
        updatePageIndicator(currentPosition + 1, imageUrls.size());
        // Keeps currentPosition equal to the visible page, so the save path acts on the image the
        // user is looking at.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // 更新页码
                currentPosition = position;
                updatePageIndicator(position + 1, imageUrls.size());
            }
        });

    }

    public int getBlackColor() {
        return getResources().getColor(AiResource.Color.black);
    }

    /**
     * The guards match downloadAndSave. Below Android 10, writing to the public Pictures folder
     * needs WRITE_EXTERNAL_STORAGE. Without it the request goes to permissionLauncher, whose
     * callback resumes at downloadAndSave. From Android 10 the MediaStore insert needs no
     * permission.
     */
    public final void checkPermissionAndSave() {
        if (imageUrls == null || imageUrls.isEmpty() || currentPosition >= imageUrls.size()) {
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Android 9 及以下，需要检查写入外部存储权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                downloadAndSave();
            } else {
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        } else {
            // Android 10 及以上，MediaStore API 不需要存储权限
            downloadAndSave();
        }

    }

    /**
     * 保存图片到相册
     *
     * @param bitmap       图片 Bitmap
     * @param displayName  要保存的文件名
     */
    public final void writeBitmapToGallery(Bitmap bitmap, String displayName) {
        ContentResolver resolver = getContentResolver();
        // uri and fos are declared outside the try so the catch can delete a pending row and the
        // finally can close the stream.
        Uri uri = null;
        OutputStream fos = null;

        // 定义文件元数据
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg"); // 文件类型

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10 及以上 (SDK 29+)
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "YourAppName");
                values.put(MediaStore.MediaColumns.IS_PENDING, 1); // 标记为“待处理”，防止其他应用在写入完成前访问

                // insert returns null when the row cannot be created. fos then stays null, and the
                // IOException below sends control to the catch.
                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    fos = resolver.openOutputStream(uri);
                }
            } else {
                // Android 9 及以下 (SDK 28-)
                // 需要 WRITE_EXTERNAL_STORAGE 权限
                String imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + "YourAppName";
                // If the directory still does not exist after mkdirs, the FileOutputStream below
                // throws, and the catch reports it.
                File dir = new File(imagesDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                File imageFile = new File(imagesDir, displayName);
                // On this branch uri is a file Uri. The pending-flag update and the delete below
                // run only on Android 10+, so they never use it.
                uri = Uri.fromFile(imageFile);
                fos = new FileOutputStream(imageFile);
            }

            // Both branches end here, so a missing stream takes the same failure path as any other
            // exception.
            if (fos == null) {
                throw new IOException("Failed to get output stream.");
            }

            // 实际的写入操作
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            // The JPEG has just been written at quality 100. The success toast is shown before the
            // pending flag is cleared.
            Toast.makeText(ImagePreviewActivity.this, AiResource.String.iweekly_ai_save_shot_success, Toast.LENGTH_SHORT).show();

            // 标记文件不再待处理 (Android 10+)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && uri != null) {
                // values is reused. It is cleared so the update sets only IS_PENDING to 0, which
                // makes the finished image visible to other apps.
                values.clear();
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                resolver.update(uri, values, null, null);
            }

        } catch (Exception e) {
            // On Android 10+ the pending row is deleted on failure, so no empty entry is left in
            // the gallery. The failure toast appends the exception message.
            e.printStackTrace();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && uri != null) {
                resolver.delete(uri, null, null);
            }
            Toast.makeText(ImagePreviewActivity.this, getString(AiResource.String.iweekly_ai_save_shot_failure) + ": " + e.getMessage(), Toast.LENGTH_LONG).show();
        } finally {
            // Runs on success and failure alike; a failed close is only logged.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Re-checks the list because the permission callback can arrive here directly. The URL is
     * picked from currentPosition at call time. Glide.with(activity) ties the load to this
     * activity's lifecycle, and the target callbacks are delivered on the main thread.
     */
    public final void downloadAndSave() {
        if (imageUrls == null || imageUrls.isEmpty() || currentPosition >= imageUrls.size()) {
            return;
        }
        String imageUrl = imageUrls.get(currentPosition);
        Glide.with(ImagePreviewActivity.this)
                .asBitmap()
                .load(imageUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The name carries the current millisecond time, as in
                        // ImagePreview_<millis>.jpg, so each save creates a separate entry.
                        String fileName = "ImagePreview_" + System.currentTimeMillis() + ".jpg";
                        writeBitmapToGallery(resource, fileName);
                    }

                    // Nothing to release, because the bitmap is handed to writeBitmapToGallery in
                    // onResourceReady and this target keeps no reference to it.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Toast.makeText(ImagePreviewActivity.this, AiResource.String.iweekly_ai_save_shot_failure, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * current is 1-based and total is the list size. With total 0 the label is hidden rather than
     * reading "1/0".
     */
    public final void updatePageIndicator(int current, int total) {
        if (total > 0) {
            pageIndicator.setText(String.format("%d/%d", current, total));
            pageIndicator.setVisibility(View.VISIBLE);
        } else {
            pageIndicator.setVisibility(View.GONE);
        }
    }
}
