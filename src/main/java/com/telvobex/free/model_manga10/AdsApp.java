/*
 * Holds the text fields describing one app entry, each set to an empty string so a fresh instance
 * has no null fields.
 */
package com.telvobex.free.model_manga10;

public class AdsApp {
    public String descApp;
    public String show;
    public String nameApp;
    public String type;
    public String urlApp;
    public String urlThumnailApp;

    public AdsApp() {
        this.descApp = "";
        this.nameApp = "";
        this.urlApp = "";
        this.urlThumnailApp = "";
        this.type = "";
        this.show = "";
    }
    /**
     * Computed per call, never stored: the current epoch millis plus 100, e.g. 1100 when the clock
     * reads 1000.
     */
    public long getTimestamp() {
        return 100 + System.currentTimeMillis();
    }
}
