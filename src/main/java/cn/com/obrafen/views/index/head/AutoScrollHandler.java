/*
 * Runs a repeating timer on a Handler that calls onTick about every five seconds while running,
 * queuing the next scroll message after each one is handled. Ticks are skipped while the app is in
 * the background, but the loop keeps going. Each instance registers itself with the
 * application-wide manager when it is built, so all timers can be stopped together.
 */
package cn.com.obrafen.views.index.head;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.com.obrafen.util.ActivityStack;
import cn.com.obrafen.views.ViewsApplication;

public abstract class AutoScrollHandler extends Handler {
    private Context context;
    private static final int MSG_SCROLL = 1;
    private static final int INTERVAL_MS = 5000;
    private boolean running;

    public AutoScrollHandler(Context context) {
        this.context = context;
        ViewsApplication.autoScrollManager.register(this);
        running = true;
    }

    public boolean isRunning() {
        return running;
    }

    public synchronized void start() {
        // Clearing pending messages first keeps at most one scroll message queued, so calling
        // start again restarts the five-second wait instead of stacking ticks.
        removeCallbacksAndMessages(null);
        running = true;
        if (running)
            sendEmptyMessageDelayed(MSG_SCROLL, INTERVAL_MS);
    }

    public synchronized void stop() {
        removeCallbacksAndMessages(null);
        running = false;
    }

    public abstract void onTick();


    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_SCROLL && running) {
            if (ActivityStack.isAppForeground(context)) {
                onTick();
            }
            start();
        }
    }
}
