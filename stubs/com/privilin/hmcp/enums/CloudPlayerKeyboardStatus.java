// Stand-in for the Haima cloud-game streaming SDK (com.privilin.hmcp): only the members this project calls.
// The streaming service is not rebuilt here: requests answer "not connected"/failure through their listeners.
package com.privilin.hmcp.enums;

public enum CloudPlayerKeyboardStatus { CLOUD_PLAYER_KEYBOARD_STATUS_SHOW, CLOUD_PLAYER_KEYBOARD_STATUS_HIDE }
