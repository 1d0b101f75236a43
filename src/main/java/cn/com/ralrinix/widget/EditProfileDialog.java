/*
 * Shows a dialog that edits one field of the stored login profile, chosen by the int type given to
 * the constructor: 1 nickname, 2 description, 3 real name and 4 address use a text box, while 5
 * gender and 6 education use a NumberPicker. The constructor builds the dialog and shows it at
 * once, prefilled from UserStorage. The confirm button reads the stored LoginData, sets that one
 * field and hands the result to the hosting UserInfoActivity's modifyUserInfo. Either button then
 * closes the dialog. selectedText is shared between the picker's listener and the click handler.
 */
package cn.com.ralrinix.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.drararel.model.LoginData;
import cn.com.drararel.util.UserStorage;
import cn.com.ralrinix.R;
import cn.com.ralrinix.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class EditProfileDialog implements View.OnClickListener {
    private Dialog dialog;
    private EditText editText;
    private Context context;
    /**
     * Selects the field: 1 to 4 are text fields and 5 and 6 are picker fields. Any other value
     * leaves the title and hint as the layout sets them, and confirming then saves nothing.
     */
    private int editType;
    private TextView titleView;
    private Window dialogWindow;
    private NumberPicker numberPicker;
    private LinearLayout optionLayout;
    private String[] educationOptions;
    /**
     * Picker choice that confirm saves for types 5 and 6. showOptions sets it to the first option,
     * so confirming without scrolling saves that option. It stays empty for the text types.
     */
    private String selectedText = "";

    /**
     * Constructing the object is enough to display the dialog; the class has no separate show
     * method.
     */
    public EditProfileDialog(Context context, int type) {
        this.editType = type;
        this.context = context;
        showDialog();
    }

    private void showDialog() {
        this.dialog = new Dialog(this.context);
        this.dialog.setCancelable(true);
        // The back key can dismiss the dialog, but a tap outside it cannot.
        this.dialog.setCanceledOnTouchOutside(false);
        // Must come before setContentView, since Android rejects window features requested after
        // content is added.
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialogWindow = this.dialog.getWindow();
        this.dialogWindow.setContentView(R.layout.dialog_motify_sign);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();        windowManager.getDefaultDisplay().getMetrics(dm);
        // Width is four fifths of the screen width, e.g. a 1080 px wide screen gives 864 px.
        // Height follows the content.
        this.dialog.getWindow().setLayout((dm.widthPixels * 4) / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.editText = (EditText) this.dialogWindow.findViewById(R.id.motify_sign_edit);
        this.titleView = (TextView) this.dialogWindow.findViewById(R.id.motify_sign_title);
        this.optionLayout = (LinearLayout) this.dialogWindow.findViewById(R.id.wheelview_layout);
        this.educationOptions = new String[]{"博士", "硕士", "大学本科", "高中", "其他"};
        // Each text type sets its title and hint and prefills the box with the stored value, so
        // confirming unchanged text saves the same value back.
        if (this.editType == 1) {
            this.titleView.setText(R.string.motify_nickname);
            this.editText.setHint(R.string.userinfo_nickname);
            this.editText.setText(UserStorage.getNickName(this.context));
        } else if (this.editType == 2) {
            this.titleView.setText(R.string.motify_sign);
            this.editText.setHint(R.string.user_sign);
            this.editText.setText(UserStorage.getDesc(this.context));
        } else if (this.editType == 3) {
            this.titleView.setText("修改真实姓名");
            this.editText.setHint("真实姓名");
            this.editText.setText(UserStorage.getRealName(this.context));
        } else if (this.editType == 4) {
            this.titleView.setText("修改地址");
            this.editText.setHint("地址");
            this.editText.setText(UserStorage.getAddress(this.context));
        } else if (this.editType == 5) {
            this.titleView.setText("修改性别");
            // Picker types hide the text box and show the container that showOptions fills.
            this.editText.setVisibility(View.GONE);
            this.optionLayout.setVisibility(View.VISIBLE);
            List<String> genderOptions = new ArrayList<>();
            genderOptions.add("男");
            genderOptions.add("女");
            showOptions(genderOptions);
        } else if (this.editType == 6) {
            this.titleView.setText("修改学历");
            this.editText.setVisibility(View.GONE);
            this.optionLayout.setVisibility(View.VISIBLE);
            List<String> educationOptions = new ArrayList<>();
            educationOptions.add("博士");
            educationOptions.add("硕士");
            educationOptions.add("大学本科");
            educationOptions.add("高中");
            educationOptions.add("其他");
            showOptions(educationOptions);
        }
        this.dialogWindow.findViewById(R.id.motify_sign_sure).setOnClickListener(this);
        this.dialogWindow.findViewById(R.id.motify_sign_cancle).setOnClickListener(this);
        this.dialog.show();
    }

    /**
     * Builds a picker over the given labels with the index range 0 to size-1, showing the labels
     * instead of numbers, and appends it to the option container.
     */
    private void showOptions(List<String> options) {
        final String[] values = options.toArray(new String[0]);
        this.numberPicker = new NumberPicker(this.context);
        this.numberPicker.setMinValue(0);
        this.numberPicker.setMaxValue(values.length - 1);
        this.numberPicker.setDisplayedValues(values);
        // The wheel stops at both ends instead of cycling from the last option back to the first.
        this.numberPicker.setWrapSelectorWheel(false);
        this.numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Keeps selectedText in step with the wheel. The captured array maps the index
                // straight to a label, e.g. index 1 of the two gender options gives the second
                // one.
                selectedText = values[newVal];
            }
        });
        this.selectedText = values[0];
        this.optionLayout.addView(this.numberPicker);
    }

    /**
     * Makes the text box focusable and focused before asking the input method for the soft
     * keyboard, which attaches to the focused view.
     */
    private void showKeyboard() {
        if (this.editText != null) {
            this.editText.setFocusable(true);
            this.editText.setFocusableInTouchMode(true);
            this.editText.requestFocus();
            ((InputMethodManager) this.editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.editText, 0);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.motify_sign_sure) {
            // The stored LoginData is fetched and has only the one field set before it is passed
            // on.
            LoginData userInfo = UserStorage.getLoginData(this.context);
            if (this.editType == 5) {
                userInfo.setGender(this.selectedText);
                saveAndFinish(userInfo);
            } else if (this.editType == 6) {
                userInfo.setEducation(this.selectedText);
                saveAndFinish(userInfo);
            } else {
                // Text types ignore an empty box: nothing is saved and the dialog still closes.
                String s = this.editText.getEditableText().toString();
                if (!TextUtils.isEmpty(s)) {
                    // Text edits are saved only when the dialog belongs to a UserInfoActivity,
                    // because saveAndFinish casts the context to that type. Otherwise the click
                    // only closes the dialog.
                    if (context instanceof UserInfoActivity) {
                        if (this.editType == 1) {
                            // The limit counts encoded bytes, not characters. Under Android's
                            // default UTF-8, 24 ASCII letters pass, but 9 Chinese characters take
                            // 27 bytes and are rejected with a toast, after which the dialog still
                            // closes.
                            if (s.getBytes().length > 24) {
                                Toast.makeText(this.context, R.string.nick_name_length_error, Toast.LENGTH_SHORT).show();
                            } else {
                                userInfo.setNickName(s);
                                saveAndFinish(userInfo);
                            }
                        } else if (this.editType == 2) {
                            userInfo.setDesc(s);
                            saveAndFinish(userInfo);
                        } else if (this.editType == 3) {
                            userInfo.setRealName(s);
                            saveAndFinish(userInfo);
                        } else if (this.editType == 4) {
                            userInfo.setAddress(s);
                            saveAndFinish(userInfo);
                        }
                    }
                }
            }
        }
        // Runs for every click on either button, whether the edit above was saved or rejected.
        this.dialog.cancel();
    }

    /**
     * Passes the edited profile to the activity, with empty strings and false for its other
     * arguments. The context must be a UserInfoActivity or the cast throws.
     */
    private void saveAndFinish(LoginData userInfo) {
        ((UserInfoActivity) context).modifyUserInfo(userInfo, "", "", false);
    }
}
