// Stand-in for update_app (com.vector.update_app, not served by the registry): checks, asks and downloads through the app's HttpManager; only the members this app calls.
package com.vector.update_app;

public class UpdateAppBean {
    private String update;
    private String newVersion;
    private String apkFileUrl;
    private String updateLog;
    private boolean constraint;

    public boolean isUpdate() { return "Yes".equals(update); }

    public UpdateAppBean setUpdate(String update) { this.update = update; return this; }

    public String getNewVersion() { return newVersion; }

    public UpdateAppBean setNewVersion(String newVersion) { this.newVersion = newVersion; return this; }

    public String getApkFileUrl() { return apkFileUrl; }

    public UpdateAppBean setApkFileUrl(String apkFileUrl) { this.apkFileUrl = apkFileUrl; return this; }

    public String getUpdateLog() { return updateLog; }

    public UpdateAppBean setUpdateLog(String updateLog) { this.updateLog = updateLog; return this; }

    public boolean isConstraint() { return constraint; }

    public UpdateAppBean setConstraint(boolean constraint) { this.constraint = constraint; return this; }
}
