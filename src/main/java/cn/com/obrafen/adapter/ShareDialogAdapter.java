/*
 * Fills a share dialog with one row per ShareDialogItem, each showing an icon and a label.
 */
package cn.com.obrafen.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obrafen.Resources;
import cn.com.obrafen.model.ShareDialogItem;
import cn.com.drararel.view.ViewHolder;

import java.util.List;

public class ShareDialogAdapter extends ArrayAdapter<ShareDialogItem> {
    private Context context;

    public ShareDialogAdapter(Context context) {
        super(context, 0);
        this.context = context;
    }

    /**
     * Adds each item in order while holding the lock on the passed list.
     */
    public void addShareItems(List<ShareDialogItem> items) {
        synchronized (items) {
            for (ShareDialogItem i : items) {
                this.add(i);
            }
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareDialogItem item = getItem(position);
        ViewHolder holder = ViewHolder.getOrCreate(context, convertView,
                Resources.Layout.share_item);
        ImageView icon = (ImageView) holder.findView(Resources.Id.app_icon);
        TextView text = (TextView) holder.findView(Resources.Id.app_name);

        Intent intent = item.getIntent();
        if (intent == null) {
            text.setText(item.getName());
            icon.setImageResource(item.getIcon());
        } else {
            ApplicationInfo info = null;
            try {
                String pkg = intent.getPackage();
                // A missing or empty package leaves info null, the same as a package that isn't
                // installed.
                if (!TextUtils.isEmpty(pkg)) {
                    info = context.getPackageManager().getApplicationInfo(pkg, 0);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }


            // Without app info the row gets an empty icon and empty text, so a recycled row
            // doesn't keep another app's details.
            if (info != null) {
                icon.setImageDrawable(info.loadIcon(context.getPackageManager()));
                String appname = (String) info.loadLabel(context.getPackageManager());
                text.setText(appname == null ? "" : appname);
            } else {
                icon.setImageDrawable(null);
                text.setText("");
            }

            // This runs after the app label is set, so for ACTION_VIEW intents the gallery label
            // replaces it.
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                text.setText(Resources.String.share_to_gallery);
            }
        }

        return holder.getRootView();
    }
}
