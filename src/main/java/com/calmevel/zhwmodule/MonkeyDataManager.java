package com.calmevel.zhwmodule;

/**
 * The ZHW ("monkey") account of the signed-in user: the token sent to the game-launch host and the
 * user id that names uploads. Set from the order detail and cleared on start; callers read both
 * the fields and the getters.
 */
public final class MonkeyDataManager {
    /**
     * The fields are public and can be set to null directly. The getters turn null into "".
     */
    public static String monkeyToken = "";
    public static String monkeyUserId = "";

    private MonkeyDataManager() { }

    public static String getMonkeyToken() {
        return monkeyToken == null ? "" : monkeyToken;
    }

    public static String getMonkeyUserId() {
        return monkeyUserId == null ? "" : monkeyUserId;
    }
}
