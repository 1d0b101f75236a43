/*
 * Abstract fragment base whose DataCallback.setData does nothing, so subclasses override it only
 * when they use loaded data.
 */
package cn.com.obrafen.Fragment;

import cn.com.obrafen.listener.DataCallback;
import cn.com.drararel.fragment.SlateBaseFragment;
import cn.com.obrafen.model.Entry;

public abstract class BaseFragment extends SlateBaseFragment implements
        DataCallback {

    @Override
    public void setData(Entry result) {
    }
}
