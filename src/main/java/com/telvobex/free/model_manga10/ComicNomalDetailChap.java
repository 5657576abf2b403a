/*
 * Holds one chapter's name and URL, as an entry in ComicNomalDetail's chapter list.
 */
package com.telvobex.free.model_manga10;

import java.io.Serializable;

public class ComicNomalDetailChap implements Serializable {
    public String comicChapName;
    public String comicUrlChap;

    public ComicNomalDetailChap()
    {

    }
    public long getTimestamp() {
        return 100 + System.currentTimeMillis();
    }

}
