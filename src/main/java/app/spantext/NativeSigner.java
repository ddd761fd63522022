/*
 * Declares one native method that takes eight strings, from scenarioCode to versionSecret, and
 * returns a string computed in native code.
 */
package app.spantext;

public class NativeSigner {

    public static native String SsmLqTWEZrg(
            String scenarioCode,
            String source,
            String targetId,
            String token,
            String nonce,
            String time,
            String version,
            String versionSecret
    );

}
