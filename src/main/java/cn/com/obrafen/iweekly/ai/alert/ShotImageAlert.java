/*
 * Shows a centred popup that replays a chat list as question and answer rows, then saves a picture
 * of that layout as a PNG in the shared Pictures/iweekly folder. showShotDialog hands the list
 * over through setData before show, and onCreate renders it once into dataLayout. The first press
 * of save draws shotLayout into shotBitmap, later presses reuse it, and saveToGallery writes it
 * through MediaStore; onDestroy recycles it. compressBitmap and scaleBitmap are static helpers
 * that shrink a bitmap by byte size or to a target size.
 */
package cn.com.obrafen.iweekly.ai.alert;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import cn.com.obrafen.iweekly.ai.AiResource;
import cn.com.obrafen.iweekly.ai.adapter.holder.AnswerViewHolder;
import cn.com.obrafen.iweekly.ai.adapter.holder.AskViewHolder;
import cn.com.obrafen.iweekly.ai.model.AiChatStreamInfo;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import cn.com.obrafen.util.DensityUtil;

import io.noties.markwon.Markwon;

public class ShotImageAlert extends CenterPopupView {

    public ViewGroup shotLayout;
    public LinearLayout dataLayout;

    public Markwon textRenderer;

    public ArrayList<AiChatStreamInfo> chatList;

    public Bitmap shotBitmap; //截图的bitmap，用于保存到相册

    public ShotImageAlert(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return AiResource.Layout.iweekly_ai_alert_shot_image;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        shotLayout = findViewById(AiResource.Id.shot_layout);
        dataLayout = findViewById(AiResource.Id.data_layout);

        // 保存按钮
        findViewById(AiResource.Id.save_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                saveImage();
            }
        });


        // Built before renderMessages runs, since every answer holder renders its markdown with
        // this instance.
        textRenderer = Markwon.create(getContext());

        renderMessages();
    }


    public final void addAskView(AiChatStreamInfo askChatInfo, ViewGroup containerView) {
        AskViewHolder holder = new AskViewHolder(containerView);
        holder.bind(askChatInfo);
        containerView.addView(holder.itemView);
    }

    public final void addAnswerView(AiChatStreamInfo answerChatInfo, ViewGroup containerView) {
        AnswerViewHolder holder = new AnswerViewHolder(containerView, null);
        holder.bindAnswer(answerChatInfo, textRenderer);
        // The answer row's button bar is hidden so it does not appear in the saved picture.
        holder.buttonLayout.setVisibility(GONE);
        containerView.addView(holder.itemView);
    }


    //截图布局
    public Bitmap captureShot() {
        // Uses the laid-out size of shotLayout, so it must run after layout; a width or height of
        // 0 makes createBitmap throw. RGB_565 keeps no alpha and takes two bytes per pixel.
        int w = shotLayout.getWidth();
        int h = shotLayout.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        android.graphics.Canvas c = new android.graphics.Canvas(bmp);
        shotLayout.draw(c);
        return bmp;
    }

    public void renderMessages() {
        // Cleared first so that calling this again rebuilds the rows instead of appending
        // duplicates.
        dataLayout.removeAllViews();
        if (chatList == null || chatList.isEmpty()) {
            return; // 数据为空，直接返回，不显示空态；
        }

        int size = chatList.size();
        for (int i = 0; i < size; i++) {
            AiChatStreamInfo chatStreamInfo = chatList.get(i);
            // Only the user role becomes a question row; any other role, including null, is drawn
            // as an answer.
            if (AiChatStreamInfo.ROLE_USER.equals(chatStreamInfo.getRole())) {
                addAskView(chatStreamInfo, dataLayout);
            } else {
                addAnswerView(chatStreamInfo, dataLayout);
            }
        }
    }

    /**
     * 保存图片
     */
    public final void saveImage() {
        // The capture is taken once and reused, so later saves write the same picture even if the
        // layout has changed since.
        if (shotBitmap == null) {
            shotBitmap = captureShot();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        // The 14-digit timestamp is precise to the second, so two saves within one second ask for
        // the same display name.
        String fileName = "iweekly_ai_image_" + sdf.format(new Date()) + ".png";
        boolean saveSuccess = saveToGallery(getContext(), shotBitmap, fileName);
        if (saveSuccess) {
            Toast.makeText(getContext(), AiResource.String.iweekly_ai_save_shot_success, Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(getContext(), AiResource.String.iweekly_ai_save_shot_failure, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (shotBitmap != null) {
                if (!shotBitmap.isRecycled()) {
                    shotBitmap.recycle();
                }
                shotBitmap = null;
            }
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void showShotDialog(Context context, ArrayList<AiChatStreamInfo> dataList) {
        //截图时左右边距各 75dp
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // For example, if 150dp maps to 450px, a 1080px-wide screen gives a 630px popup.
        int width = screenWidth - DensityUtil.dip2px(context, 150.0F);

        ShotImageAlert shotAlert = new ShotImageAlert(context);
        // Data must be set before show, because onCreate renders chatList only once.
        shotAlert.setData(dataList);

        // isDestroyOnDismiss lets dismissal run onDestroy, which releases shotBitmap.
        new XPopup.Builder(context)
                .popupWidth(width)
                .navigationBarColor(Color.BLACK)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(shotAlert)
                .show();
    }

    public void setData(ArrayList<AiChatStreamInfo> dataList) {
        this.chatList = dataList;
    }


    //----- 图片保存

    /**
     * 保存Bitmap到系统相册
     *
     * @param context  上下文
     * @param bitmap   要保存的Bitmap
     * @param fileName 文件名（需包含后缀，如 "image.png"）
     * @return 是否保存成功
     */
    public static boolean saveToGallery(Context context, Bitmap bitmap, String fileName) {
        long currentTime = System.currentTimeMillis();
        // 1. 创建ContentValues，设置图片元数据
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + File.separator + "iweekly");
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png"); // 格式根据实际修改（如jpeg）
        values.put(MediaStore.Images.Media.DATE_ADDED, currentTime / 1000);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, currentTime / 1000);

        // The row is inserted as pending, which hides it while it is being written, and it expires
        // one day ahead so an entry left pending can be removed by the system.
        values.put(MediaStore.MediaColumns.DATE_EXPIRES, (currentTime + DateUtils.DAY_IN_MILLIS) / 1000);
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);

        // 2. 获取ContentResolver并插入到MediaStore
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        // 3. 将Bitmap写入到插入的Uri
        try {
            try (OutputStream os = resolver.openOutputStream(uri)) {
                // A false return from compress is turned into an IOException so the same cleanup
                // path handles it; try-with-resources closes the stream before the pending flag is
                // cleared.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)) { // 根据格式调整
                    throw new IOException("Failed to compress");
                }
            }

            // Clearing avoids resending the insert columns; the update publishes the file by
            // dropping the pending flag and the expiry.
            values.clear();
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            values.putNull(MediaStore.MediaColumns.DATE_EXPIRES);
            resolver.update(uri, values, null, null);

            return true;
        } catch (IOException e) {
            // 失败时删除已插入的记录
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                resolver.delete(uri, null);
            }
            return false;
        }
    }


    /**
     * 压缩bitmap，如果bitmap的size小于maxSize，则返回自身。
     */
    public static Bitmap compressBitmap(Bitmap shotBitmap, int maxSize) {
        if (maxSize <= 0)
            return shotBitmap;

        //通过压缩后流的大小来计算出缩放的比例 流的大小/size
        if (shotBitmap == null)
            return shotBitmap;

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            // The JPEG bytes only measure the size; the method returns either the original bitmap
            // or a scaled copy, never the JPEG data.
            shotBitmap.compress(Bitmap.CompressFormat.JPEG, 95, os);
            byte[] array = os.toByteArray();
            double radio = (array.length + 0.0) / maxSize;

            // Each side is divided by the square root of the ratio so the pixel area shrinks by
            // the ratio: 400000 bytes against a maxSize of 100000 gives a ratio of 4, so 1080x2000
            // becomes 540x1000. The original is not recycled, and any exception returns it
            // unchanged.
            if (array.length <= maxSize)
                return shotBitmap;
            // 宽高各按比例的平方根缩小
            return scaleBitmap(shotBitmap, shotBitmap.getWidth() / Math.sqrt(radio), shotBitmap.getHeight() / Math.sqrt(radio));
        } catch (Exception e) {
        }
        return shotBitmap;
    }


    /**
     * 相对缩放bitmap
     */
    public static Bitmap scaleBitmap(Bitmap origin, double ratioWidth, double ratioHeight) {
        int width = origin.getWidth();
        int height = origin.getHeight();

        Matrix matrix = new Matrix();
        // Despite the parameter names, the two doubles are target sizes in pixels, turned into
        // scale factors by dividing by the current size; 540 on a 1080-wide bitmap gives 0.5. The
        // filter flag smooths the result.
        matrix.postScale((float) ratioWidth / width, (float) ratioHeight / height);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        return newBM;
    }
}
