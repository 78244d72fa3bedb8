/*
 * Holds one record in public fields, filled by one of two constructors that each set a different
 * subset; fields the chosen constructor skips keep their defaults, null for strings and false for
 * isDownloaded.
 */
package com.allevia.quran;

public class AuthorClass {
    public String ayaindex, uIndex;
    public String arabicName;
    public String EnglishName,EnglishDescription;
    public boolean isDownloaded;
    public String ImgUrl;
    public String ServerName, RealName,  Web_link,fav;
    public String iconPath;

    public AuthorClass(String ayaindex, String uIndex, String arabicName, String EnglishName, String EnglishDescription,
                       boolean isDownloaded, String ImgUrl) {
        this.ayaindex = ayaindex;
        this.uIndex = uIndex;
        this.arabicName = arabicName;
        this.EnglishName = EnglishName;
        this.EnglishDescription = EnglishDescription;
        this.isDownloaded = isDownloaded;
        this.ImgUrl = ImgUrl;
    }

    /**
     * Sets the server and link group, leaving ayaindex, uIndex, arabicName, EnglishDescription and
     * isDownloaded unset.
     */
    public AuthorClass(String ServerName, String RealName, String EnglishName,  String Web_link
            , String fav
    , String ImgUrl,String iconPath) {
        this.ServerName = ServerName;
        this.RealName = RealName;
        this.EnglishName = EnglishName;
        this.Web_link = Web_link;
        this.fav = fav;
        this.ImgUrl = ImgUrl;
        this.iconPath=iconPath;
    }
}
