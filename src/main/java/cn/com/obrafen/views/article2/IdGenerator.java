/*
 * Hands out int ids across threads without locks, counting up from 1 and wrapping back to 1 after
 * 0x00FFFFFF.
 */
package cn.com.obrafen.views.article2;

import java.util.concurrent.atomic.AtomicInteger;

public class IdGenerator {
    private static final AtomicInteger counter = new AtomicInteger(1);

    public static int nextId() {
        final int PUSH_MESSAGE_ID_MAX_VALUE = 0x00FFFFFF;

        int id;
        int nextId;
        do {
            id = counter.get();
            nextId = id + 1;

            // 超过上限后从1重新开始
            if (nextId > PUSH_MESSAGE_ID_MAX_VALUE) {
                nextId = 1;
            }
        } while (!counter.compareAndSet(id, nextId));
        return id;
    }
}
