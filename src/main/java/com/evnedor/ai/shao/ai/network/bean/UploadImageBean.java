/*
 * A BasicResult response whose data describes an uploaded image by numeric aid, name, preview and
 * url, exposed through getters only.
 */
package com.evnedor.ai.shao.ai.network.bean;
import cn.com.obrafen.iweekly.ai.network.bean.BasicResult;

import java.io.Serializable;

public class UploadImageBean extends BasicResult {

    private UploadImage data;

    public UploadImage getData() {
        return data;
    }

    /**
     * UploadImage is an inner, non-static class, so each instance belongs to an enclosing
     * UploadImageBean and needs one to be created.
     */
    public class UploadImage implements Serializable {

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

        private int aid;
        private String name;
        private String preview;
        private String url;
    }
}
