/** Stand-in for the LG game SDK (an outside ad and sign-in service): listener for remote A/B config. */
package com.ss.union.game.sdk.core.applog;

public interface AppLogAbConfigGetListener {
    void onRemoteAbConfigGet(boolean changed, String abConfig);
}
