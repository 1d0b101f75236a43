/*
 * Generic RecyclerView holder base; bind(T) is an empty default, so subclasses override it to fill
 * itemView from their item.
 */
package cn.com.obrafen.iweekly.ai.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bind(T t){};

}
