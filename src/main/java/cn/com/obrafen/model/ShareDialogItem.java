package cn.com.obrafen.model;

import android.content.Intent;

/** One target of the older share dialog: an id, an icon and a name, or an app's intent. */
public class ShareDialogItem extends Entry {
	private static final long serialVersionUID = 1L;
	private int id;
	private int icon;
	private String name = "";
	private transient Intent intent;

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public int getIcon() { return icon; }
	public void setIcon(int icon) { this.icon = icon; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public Intent getIntent() { return intent; }
	public void setIntent(Intent intent) { this.intent = intent; }
}
