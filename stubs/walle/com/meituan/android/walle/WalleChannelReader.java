// Stand-in for Walle's channel reader (com.meituan.android.walle.WalleChannelReader), which is
// not served here. Walle reads the channel from the APK's signing block; this build writes no
// such block, so there is never a channel and callers keep their default.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    /** Always null: the APK carries no Walle channel. */
    public static String getChannel(Context context) {
        return null;
    }
}
