/** Stand-in for the LG game SDK (an outside ad and sign-in service): entry to the real-name manager. */
package com.ss.union.game.sdk.core;

import com.ss.union.game.sdk.core.realName.LGRealNameManager;

public class LGSDKDevKit {
    private static final LGRealNameManager REAL_NAME_MANAGER = new LGRealNameManager();

    public static LGRealNameManager getRealNameManager() {
        return REAL_NAME_MANAGER;
    }
}
