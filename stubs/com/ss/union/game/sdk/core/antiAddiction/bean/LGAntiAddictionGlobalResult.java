/** Stand-in for the LG game SDK (an outside ad and sign-in service): what an anti-addiction trigger reports (nothing read here). */
package com.ss.union.game.sdk.core.antiAddiction.bean;

public class LGAntiAddictionGlobalResult {
}
