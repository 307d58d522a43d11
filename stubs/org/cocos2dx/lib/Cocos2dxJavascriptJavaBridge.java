/** Stand-in for the Cocos engine's JS bridge: records and logs the scripts instead of running them. */
package org.cocos2dx.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxJavascriptJavaBridge {
    private static final List<String> SCRIPTS = new ArrayList<>();

    public static synchronized int evalString(String script) {
        SCRIPTS.add(script);
        Log.d("JsBridge", "evalString: " + script);
        return 0;
    }

    /** Test hook: a copy of every script given to evalString so far, in order. */
    public static synchronized List<String> getEvaluatedScripts() {
        return new ArrayList<>(SCRIPTS);
    }
}
