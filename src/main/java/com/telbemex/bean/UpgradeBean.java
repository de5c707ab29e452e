package com.telbemex.bean;

import java.io.Serializable;

/**
 * The answer to the upgrade check. Serializable: it travels to HomeActivity as the extra "upgrade".
 */
public class UpgradeBean implements Serializable {
    /**
     * 0 when a newer version exists.
     */
    private int status;
    /**
     * 0 forces the update: the dialog cannot be cancelled.
     */
    private int type;
    /**
     * The new version.
     */
    private String edition;
    /**
     * URL of the apk.
     */
    private String download;
    /**
     * What is new; the key is spelled so.
     */
    private String decription;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getEdition() {
        return edition;
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getDecription() {
        return decription;
    }

    public void setDecription(String decription) {
        this.decription = decription;
    }
}
