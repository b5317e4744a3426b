/*
 * Keeps one process-wide package name in an eagerly created singleton; it stays null until
 * setPackageName is called.
 */
package com.lenovo.pay.mobile.install;

/**
 * 等待安装的目标包名
 */
public class InstallTarget {

	private static final InstallTarget instance = new InstallTarget();
	private String packageName;

	public static InstallTarget getInstance() {
		return instance;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
}
