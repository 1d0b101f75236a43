/*
 * Wraps the result of an image upload: one UploadImage with a numeric id, name, preview address
 * and URL, readable only through getters.
 */
package cn.com.obrafen.iweekly.ai.network.bean;

import java.io.Serializable;

public class UploadImageBean extends BasicResult {

    private UploadImage data;

    public UploadImage getData() {
        return data;
    }

    /**
     * Declared as an inner, non-static class, so each instance is tied to an enclosing
     * UploadImageBean.
     */
    public class UploadImage implements Serializable {
        private int aid;
        private String name;
        private String preview;
        private String url;

        public int getAid() {
            return aid;
        }

        public String getName() {
            return name;
        }

        public String getPreview() {
            return preview;
        }

        public String getUrl() {
            return url;
        }
    }
}
