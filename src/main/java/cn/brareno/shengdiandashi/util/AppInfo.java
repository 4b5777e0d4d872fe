/*
 * Plain holder for one app: a private label, package, version, source path and icon behind getters
 * and setters, plus the public display texts name, brief and size. Nothing is validated, and unset
 * fields stay null.
 */
package cn.brareno.shengdiandashi.util;

import android.graphics.drawable.Drawable;

/**
 * An installed or packed app. name, brief and size are the texts a list row shows.
 */
public class AppInfo {

    private String label;
    private String packageName;
    private String versionName;
    /**
     * Path to the APK; for a packed app this is the backup file that restore copies and then
     * deletes.
     */
    private String sourceDir;
    private Drawable icon;

    public String name;
    public String brief;
    public String size;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getSourceDir() {
        return sourceDir;
    }

    public void setSourceDir(String sourceDir) {
        this.sourceDir = sourceDir;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
