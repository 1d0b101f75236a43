package cn.com.obrafen.breakpoint;

/**
 * Told, on the main thread, how a download goes. url is the download's key (DownloadTask's).
 */
public interface DownloadListener {
    void onPause(String url);

    void onSuccess(String url, String localPath);

    void onProgress(String url, long downLength, long fileLength);

    void onFailed(String url);
}
