// Stand-in for the Cocos2d-x engine's org.cocos2dx.lib.Cocos2dxActivity (the engine is not rebuilt
// here): an Activity whose content view is the frame layout the game activity adds its views to.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
    protected FrameLayout mFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The engine's GL surface view is never created here.
        mFrameLayout = new FrameLayout(this);
        setContentView(mFrameLayout);
    }
}
