// Stand-in for the Haima cloud-game streaming SDK (com.privilin.hmcp): only the members this project calls.
// The streaming service is not rebuilt here: requests answer "not connected"/failure through their listeners.
package com.privilin.hmcp.enums;

public enum NetWorkState { NO_NETWORK, WIFI, MOBILE, ETHERNET }
