// Stand-in for com.github.bumptech.glide:glide (Priority): only the members this project calls.
package com.bumptech.glide;

/** Request priority; IMMEDIATE requests jump ahead of others in the network queue. */
public enum Priority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
