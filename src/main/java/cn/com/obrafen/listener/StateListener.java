package cn.com.obrafen.listener;

/** Told when MainHorizontalScrollView switches to another panel state. */
public interface StateListener {
    void onStateChanged(int state);
}
