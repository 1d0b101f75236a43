/*
 * Keeps the auto-scroll handlers, which add themselves when built, so they can be stopped
 * together; release stops each one and then drops them all.
 */
package cn.com.obrafen.views.index.head;

import java.util.ArrayList;
import java.util.List;

public class AutoScrollManager {
    List<AutoScrollHandler>handlers=new ArrayList<>();
    public void register(AutoScrollHandler handler){
        handlers.add(handler);
    }
    public void unregister(AutoScrollHandler handler){
        handlers.remove(handler);
    }

    public void release(){
        stopAll();
        handlers.clear();
    }

    public void stopAll() {
        for (AutoScrollHandler handler : handlers) {
            handler.stop();
        }
    }
}
