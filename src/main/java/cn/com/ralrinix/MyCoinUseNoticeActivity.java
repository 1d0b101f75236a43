/*
 * Displays the coin usage notice: onCreate builds a CoinNoticeView, sets its view as the content
 * and attaches a finish listener to its back button.
 */
package cn.com.ralrinix;

import android.app.Activity;
import android.os.Bundle;

import cn.com.drararel.SlateBaseActivity;
import cn.com.ralrinix.widget.CoinNoticeView;

public class MyCoinUseNoticeActivity extends SlateBaseActivity {
    private CoinNoticeView noticeView;

    public MyCoinUseNoticeActivity() {
    }

    private void initView() {
        noticeView = new CoinNoticeView(this);

        setContentView(noticeView.getView());
        noticeView.findBackButton().setOnClickListener(new MyCoinUseNoticeFinishListener(this));


    }
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getActivityName() {
        // A hard-coded string equal to the fully qualified class name; it must be kept in step if
        // the class moves.
        return "cn.com.ralrinix.MyCoinUseNoticeActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

}
