package cn.com.ralrinix;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Lights the strength bars of the register screen as the password is typed: one bar for one kind
 * of character (digits, letters, others), two for two kinds, three for all three; none when empty.
 */
class PasswordStrengthWatcher implements TextWatcher {
    final RegisterActivity activity;

    PasswordStrengthWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean digit = false, letter = false, other = false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (Character.isDigit(c)) digit = true;
            else if (Character.isLetter(c)) letter = true;
            else other = true;
        }
        int kinds = (digit ? 1 : 0) + (letter ? 1 : 0) + (other ? 1 : 0);
        activity.updateStrengthView(activity.weakStrengthView, kinds >= 1);
        activity.updateStrengthView(activity.midStrengthView, kinds >= 2);
        activity.updateStrengthView(activity.highStrengthView, kinds >= 3);
    }
}
