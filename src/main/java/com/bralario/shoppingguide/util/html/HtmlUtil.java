package com.bralario.shoppingguide.util.html;

public class HtmlUtil {

    /** Wraps an HTML fragment into a page that fits the screen width. */
    public static String formatHtml(String body) {
        return "<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>body{margin:12px;color:#333;font-size:14px;line-height:1.6}img{max-width:100%}</style>"
                + "</head><body>" + body + "</body></html>";
    }
}
