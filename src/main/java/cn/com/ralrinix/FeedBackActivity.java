/*
 * Shows a feedback web page in a WebView with a transparent background. When ToastUtils reports
 * the network as available it loads a fixed remote address; otherwise it loads a blank page, so
 * nothing is requested offline. The title name is the class's fully qualified name.
 */
package cn.com.ralrinix;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

import cn.com.drararel.SlateBaseActivity;
import cn.com.drararel.util.ToastUtils;

public class FeedBackActivity extends SlateBaseActivity {
  private WebView webView;

  @Override
  public String getTitleName() {
    return FeedBackActivity.class.getName();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(ResourceIds.Layout.feed_back);

    webView = (WebView) findViewById(ResourceIds.Id.feedback_web_view);
    webView.setBackgroundColor(Color.TRANSPARENT);
    String url;
    if (ToastUtils.isNetworkAvailable(FeedBackActivity.this)) {
      url = "http://beta.feedback.example/minisite";
      webView.loadUrl(url);
    } else {
      url = "about:blank;";
      webView.loadUrl(url);
    }
  }

  @Override
  public Activity getActivity() {
    return this;
  }
}
