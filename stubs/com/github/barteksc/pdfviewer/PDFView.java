// Stand-in for the PDF viewer library's PDFView (the library is not served here, and rendering is
// not rebuilt). A View that layouts inflate; load() opens and reads the named asset through the
// context's AssetManager and renders nothing. An asset that cannot be read is logged as an error
// under the tag PDFView and the view stays empty, as the library does on a load error.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.IOException;
import java.io.InputStream;

public class PDFView extends View {
    private static final String TAG = "PDFView";

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public class Configurator {
        private final String assetName;

        private Configurator(String assetName) {
            this.assetName = assetName;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            return this;
        }

        public void load() {
            try (InputStream in = getContext().getAssets().open(assetName)) {
                Log.i(TAG, "Loaded " + assetName + ", " + in.readAllBytes().length + " bytes");
            } catch (IOException e) {
                Log.e(TAG, "Load error " + assetName, e);
            }
        }
    }
}
