package cn.com.obrafen.model;

/** The server's answer to a download report: whether it was accepted. */
public class Down extends Entry {
	private static final long serialVersionUID = 1L;
	private boolean success;

	public boolean isSuccess() { return success; }
	public void setSuccess(boolean success) { this.success = success; }
}
