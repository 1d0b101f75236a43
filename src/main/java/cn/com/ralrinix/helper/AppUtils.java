/*
 * Static helpers for the app's screens: input checks that toast and return false on bad input,
 * share and alert dialogs, a delayed image task, circular avatar drawing with a grey ring, and
 * formatting of timestamps and large counts. Avatar loading goes through setCircleImageResource
 * first, so a placeholder is drawn before the asynchronous load starts. One static Handler carries
 * all delayed tasks.
 */
package cn.com.ralrinix.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.drararel.SlateApplication;
import cn.com.drararel.model.LoginData;
import cn.com.drararel.util.TimeUtils;
import cn.com.drararel.util.ValueUtils;
import cn.com.ralrinix.R;

import java.lang.reflect.Field;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 工具类
 */
public class AppUtils {

    public static final int REQUEST_CODE = 111;
    public static final int MODE = 2;

    /**
     * The no-argument constructor binds this Handler to the Looper of the thread that first
     * initializes AppUtils. That thread needs a Looper, and posted tasks run on it.
     */
    private static Handler handler = new Handler();

    /**
     * 判断 验证码是否为空
     */
    public static boolean checkVerifyCode(Context ctx, String verifyCode) {
        // 验证码不能为空
        if (TextUtils.isEmpty(verifyCode)) {
            // Null and empty both fail. Whitespace passes, because the code is not trimmed.
            Toast.makeText(ctx, R.string.msg_login_dentifying_code_null,
                    Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * 校验邮箱
     */
    public static boolean checkEmail(Context ctx, String email) {
        // 邮箱不能为空
        if (TextUtils.isEmpty(email)) {
            Toast.makeText(ctx, ctx.getString(R.string.msg_login_email_null),
                    Toast.LENGTH_SHORT).show();
            return false;
        }

        // Trimming comes after the empty check, so all-space input passes that check and then
        // fails the pattern. Here a format failure shows no toast, unlike in checkAccount.
        email = email.trim();
        String regex = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        if (Pattern.compile(regex).matcher(email).matches() == false) {
            return false;
        }
        return true;
    }

    /**
     * 验证邮箱、电话号码
     */
    public static boolean checkAccount(Context ctx, String email) {
        // 邮箱不能为空
        if (TextUtils.isEmpty(email)) {
            Toast.makeText(ctx, ctx.getString(R.string.msg_login_email_null),
                    Toast.LENGTH_SHORT).show();
            return false;
        }

        email = email.trim();
        String regex = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        boolean isEmail = false;
        if (Pattern.compile(regex).matcher(email).matches() == true) {
            isEmail = true;
        }

        boolean isPhone = false;
        // The same trimmed value is also tried as a phone number, so the account is accepted if
        // either pattern matches. Only a failure of both shows a toast.
        if (checkPhone(ctx, email)) {
            isPhone = true;
        }

        if (!(isEmail || isPhone)) {
            Toast.makeText(ctx,
                    ctx.getString(R.string.msg_login_email_error),
                    Toast.LENGTH_SHORT).show();
        }
        return isEmail || isPhone;
    }

    /**
     * 校验电话号码是否有效
     */
    public static boolean checkPhone(Context ctx, String phoneNum) {
        // The pattern is anchored at both ends: a three-digit prefix from the listed groups plus
        // exactly eight digits. So only eleven-digit strings with no spaces or country code can
        // match.
        String regExp = "^((13[0-9])|(14[14-9])|(15([0-35-9]))|(16[25-7])|(17[0-35-8])|(18[0-9])|(19[1|8|9]))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(phoneNum);
        if (m.matches() == false) {
            return false;
        }
        return true;
    }

    /**
     * 判断密码是否为空
     */
    public static boolean checkPassword(Context ctx, String pwd) {
        // 密码不能为空
        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(ctx,
                    R.string.msg_login_pwd_null,
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 通过第三方应用分享文字信息
     */
    public static void shareText(Context ctx, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, ctx.getString(R.string.share));
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser makes the user pick the receiving app each time. Its title is empty, and the
        // subject comes from a string resource.
        ctx.startActivity(Intent.createChooser(sendIntent, ""));
    }

    /**
     * 显示警示对话框
     *
     * @param x   标题
     * @param y   内容
     */
    public static void showAlert(Context ctx, String x, String y) {
        new AlertDialog.Builder(ctx).setTitle(x).setMessage(y)
                .setPositiveButton(ctx.getString(R.string.sure),
                        new AlertSureListener()).create()
                // 创建
                .show();
        // 显示
    }

    /**
     * 延迟 500 毫秒执行 uri 对应的任务
     */
    public static void scheduleImageTask(final Activity activity, final Uri uri,
                                         final String colid) {
        if (uri == null || TextUtils.isEmpty(colid)) return;

        // Each call posts a new task and none is cancelled, so several calls within 500 ms all
        // run. A null uri or empty colid posts nothing.
        handler.postDelayed(new ImageUriTask(uri, colid, activity),
                500);
    }

    public static void setCircleImageResource(Context context, int res, ImageView ivIcon) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), res);
        setCircleBitmap(bitmap, ivIcon, false);
    }

    public static void setCircleBitmap(Bitmap bitmap, ImageView ivIcon, boolean func) {
        if (bitmap == null) return;

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // radio is half the shorter side, so the output is the largest square that fits. For
        // example, a 200x100 bitmap gives radio 50 and a 100x100 output.
        int radio = width > height ? (height / 2) : (width / 2);
        Bitmap output = Bitmap.createBitmap(
                radio * 2, radio * 2,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();

        // These bounds select the centred square of the source. For 200x100: left 50, right 150,
        // top 0, bottom 100. For 100x200: top 50, right 100, and height is reused as the bottom
        // edge, becoming 150.
        int left = 0, top = 0, right = 0;
        if (width > height) {
            left = width / 2 - radio;
            right = width / 2 + radio;
        } else if (width < height) {
            top = height / 2 - radio;
            height = height / 2 + radio;
            right = width;
        } else {
            right = width;
        }
        Rect rectSrc = new Rect(left, top, right, height);
        Rect rectDes = new Rect(0, 0, radio * 2, radio * 2);
        paint.setAntiAlias(true);
        // The circle is drawn first as a mask, at radius radio - 2 to leave room for the ring.
        // SRC_IN then keeps only the bitmap pixels inside it, so the corners stay transparent.
        canvas.drawCircle(radio, radio, radio - 2, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rectSrc, rectDes, paint);
        drawCircleBorder(ivIcon, output, canvas, radio);
    }

    private static void drawCircleBorder(ImageView ivIcon, Bitmap output,
                                         Canvas canvas, int radio) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.parseColor("#FFCCCCCC"));
        // SRC_OVER puts the ring on top of the masked image. The 2-pixel stroke is centred on
        // radio - 2, so it stays inside the square.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        canvas.drawCircle(radio, radio, radio - 2, paint);
        ivIcon.setImageBitmap(output);
    }

    public static boolean checkTextOrAnimate(String text, View v, Animation anim) {
        // Null or empty text plays anim on v and returns false. Any other text, even whitespace,
        // returns true.
        if (TextUtils.isEmpty(text)) {
            animateView(v, anim);
            return false;
        }

        return true;
    }

    private static void animateView(View v, Animation anim) {
        v.startAnimation(anim);
    }

    public static String formatTime(String timestamp) {
        long time = ValueUtils.parseLong(timestamp);
        if (time == 0) return "";

        // The timestamp is read as seconds, and a parsed zero has already returned an empty
        // string. For example, 1000 becomes 1,000,000 ms.
        time *= 1000;
        Calendar timeCalendar = Calendar.getInstance(Locale.CHINA);
        timeCalendar.setTimeInMillis(time);
        Calendar nowCalendar = Calendar.getInstance(Locale.CHINA);
        // Both calendars use the default time zone. Only a time on the same year, month and day as
        // now gets the short hours-and-minutes form.
        if (timeCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR) &&
                timeCalendar.get(Calendar.MONTH) == nowCalendar.get(Calendar.MONTH) &&
                timeCalendar.get(Calendar.DAY_OF_MONTH) == nowCalendar.get(Calendar.DAY_OF_MONTH)) {
            return TimeUtils.formatDate(time, "HH:mm");
        } else {
            // 非当天显示完整日期
            return TimeUtils.formatDate(time, "yyyy-MM-dd");
        }
    }

    public static void setAvatarFromUser(Context context, LoginData loginData, ImageView ivIcon) {
        if (loginData != null) {
            setAvatarFromUrl(context, loginData.getAvatar(), ivIcon);
        } else {
            setAvatarFromUrl(context, "", ivIcon);
        }
    }

    public static void setAvatarFromUrl(Context context, String loginToken, ImageView ivIcon) {
        // The placeholder is drawn synchronously first, so the view's previous image is replaced
        // at once. This happens even when the address is empty or null and no load starts.
        setCircleImageResource(context, R.drawable.avatar_placeholder, ivIcon);

        if (TextUtils.isEmpty(loginToken)) return;

        SlateApplication.imageLoader.loadImage(loginToken, new AvatarLoadCallback(ivIcon));
    }

    /**
     * 数量达到10000后转换成例如20K格式
     */
    public static String formatCount(int num) {
        // Under 10000, including negatives, the number prints as is. Above that, NumberFormat uses
        // the default locale and up to three fraction digits: 12345 gives '12.345K' and 1234567
        // gives '1.235M'.
        if (num < 10000) {
            return num + "";
        }
        else if (num < 1000000) {
            return NumberFormat.getInstance().format((double)num / 1000) + "K";
        }
        else {
            return NumberFormat.getInstance().format((double)num / 1000000) + "M";
        }
    }
    
    /**
     * 设置textview内容，
     * @param textView
     * @param value    R.string 中某个字段的名字
     */
    public static void setTextFromResource(TextView textView,String value){
		if (SlateApplication.stringClass != null) {
			if (TextUtils.isEmpty(value)) {
				return;
			} else {
				try {
					Field field = SlateApplication.stringClass
							.getDeclaredField(value);
					// For a static field, getInt ignores its argument, so passing the name string
					// has no effect. Any lookup failure is printed and leaves the text unchanged.
					int id = field.getInt(value);
					textView.setText(id);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			try {
				throw new NullPointerException("string class is null!");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
}
