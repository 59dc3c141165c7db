// Stand-in for the Pgyer SDK's PgyCrashManager (crash report service, not served): registering reports nothing anywhere.
package com.pgyersdk.crash;

import android.content.Context;

public class PgyCrashManager {

    /** No crash report service here: uncaught exceptions keep the system's own handling. */
    public static void register(Context context) {
    }
}
