/*
 * Holds the full detail of one comic, with its chapters as ComicNomalDetailChap items. Both
 * classes and ArrayList are Serializable, so the object and its chapter list serialize together.
 */
package com.telvobex.free.model_manga10;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ComicNomalDetail implements Serializable {
    public List<ComicNomalDetailChap> comicChaps;
    public String comicAuthor;
    public String comicChapURl;
    public String comicDescStatus;
    public String comicDescTimeUpdate;
    public String comicDescType;
    public String comicDescView;
    public String comicDescription;
    public String comicIntroduce;
    public String comicName;
    public String comicUrlContent;
    public String comicUrlThumbnail;
    public String nameChapFirst;
    public String nameChapNewwest;
    public String pageSize;
    public String urlChapFirst;
    public String urlChapNewest;

    public ComicNomalDetail(){
        // Only the chapter list is initialized, to an empty list that callers can add to at once;
        // all string fields start null.
        this.comicChaps=new ArrayList<>();

    }
    /**
     * Recomputed on each call as the current epoch millis plus 100.
     */
    public long getTimestamp() {
        return 100 + System.currentTimeMillis();
    }

}
