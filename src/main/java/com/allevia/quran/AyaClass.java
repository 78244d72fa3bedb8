/*
 * Plain record whose five public string fields are all set by the only constructor and stay open
 * for any caller to change.
 */
package com.allevia.quran;

public class AyaClass {
    public String AyaIndex, uIndex;
    public String SuraArabic;
    public String SuraEnglish, SuraEnglishDescription;

    public AyaClass(String AyaIndex, String uIndex, String SuraArabic,String SuraEnglish,String SuraEnglishDescription) {
        this.AyaIndex = AyaIndex;
        this.uIndex = uIndex;
        this.SuraArabic = SuraArabic;
        this.SuraEnglish = SuraEnglish;
        this.SuraEnglishDescription = SuraEnglishDescription;
    }

}
