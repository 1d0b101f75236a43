package cn.com.obrafen.listener;

/**
 * Sizes the panels that MainHorizontalScrollView lays side by side: setViewTag hands over the
 * tag of the panel about to be measured, computeSize writes its width and height into size.
 */
public interface PanelSizer {
    void setViewTag(int tag);

    void computeSize(int index, int parentWidth, int parentHeight, int[] size);
}
