// Stand-in for the BlurView library (eightbitlab.com.blurview): the RenderScript blur algorithm.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {

    public RenderScriptBlur(Context context) {
    }
}
