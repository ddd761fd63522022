// Stand-in for the Haima cloud-game streaming SDK (com.privilin.hmcp): only the members this project calls.
// The streaming service is not rebuilt here: requests answer "not connected"/failure through their listeners.
package com.privilin.hmcp.beans;

import java.io.Serializable;

public class ResolutionInfo implements Serializable {
    public String id;
    public String name;
    public String resolution;
    public String peakBitRate;
    public String bitRate;
    public String frameRate;
    public String defaultChoice;

    public ResolutionInfo() { }

    public ResolutionInfo(String id, String name) { this.id = id; this.name = name; }

    @Override public String toString() { return "ResolutionInfo{id=" + id + ", name=" + name + "}"; }
}
