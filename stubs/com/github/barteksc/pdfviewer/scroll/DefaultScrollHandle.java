// Stand-in for the PDF viewer library's DefaultScrollHandle (the library is not served here): the
// draggable page handle, which the PDFView stand-in does not draw.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle {
    public DefaultScrollHandle(Context context) {
    }
}
