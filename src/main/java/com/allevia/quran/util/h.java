// Stand-in: decodes nothing. The app's own decoder is not part of this source; this returns its
// argument unchanged, so the hidden server addresses stay hidden (requests to them fail here).
package com.allevia.quran.util;

public class h {
    public static String coco(String s) {
        return s;
    }
}
