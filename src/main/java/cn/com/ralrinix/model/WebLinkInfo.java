package cn.com.ralrinix.model;

import cn.com.obrafen.model.Entry;

/** A web page the settings screen can open (the subscription page): its address and title. */
public class WebLinkInfo extends Entry {
    private static final long serialVersionUID = 1L;
    private String url = "";
    private String title = "";

    public String getUrl() { return url; }
    public String getTitle() { return title; }
}
