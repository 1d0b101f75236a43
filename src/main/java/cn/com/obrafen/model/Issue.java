package cn.com.obrafen.model;

/**
 * An issue of the magazine; article requests name the issue they belong to.
 */
public class Issue extends Entry {
	private static final long serialVersionUID = 1L;
}
