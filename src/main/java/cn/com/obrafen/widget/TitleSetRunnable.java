package cn.com.obrafen.widget;

/**
 * Applies the stored text through the title bridge's outer setTitle when this runnable runs.
 */
class TitleSetRunnable implements Runnable {

    final CommonWebView.TitleBridge holder;
    final String text;

    TitleSetRunnable(CommonWebView.TitleBridge holder, String text) {
        this.holder = holder;
        this.text = text;
    }

    @Override
    public void run() {
        holder.outer.setTitle(text);
    }

}
