/*
 * Holds listing data for one comic as public string fields, and is Serializable so an instance can
 * be serialized whole.
 */
package com.telvobex.free.model_manga10;

import java.io.Serializable;

public class Comic  implements  Serializable{


    public String comicChap;
    public String comicChapUrl;
    public String comicDesc;
    public String comicDescAuthor;
    public String comicDescFollow;
    public String comicDescStatus;
    public String comicDescTimeUpdate;
    public String comicDescType;
    public String comicDescView;
    public String comicGenres;
    public String comicName;
    public String comicUrlContent;
    public String comicUrlThumbnail;
    public String pageSize;

    /**
     * Leaves every field null, so callers must check fields they read before they are set.
     */
    public Comic() {

    }
    /**
     * Not a stored value: each call returns the current epoch millis plus 100.
     */
    public long getTimestamp() {
        return 100 + System.currentTimeMillis();
    }

}
