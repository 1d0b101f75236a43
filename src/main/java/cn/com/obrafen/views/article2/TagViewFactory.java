/*
 * Contract for building a View from a tag name, its XML pull-parser attributes and a view.
 */
package cn.com.obrafen.views.article2;

import android.view.View;

import org.xmlpull.v1.XmlPullParser;

/**
 * 创建view的工厂类
 */
public interface TagViewFactory {
    public View createView(String name, XmlPullParser attrs, View view);
}
