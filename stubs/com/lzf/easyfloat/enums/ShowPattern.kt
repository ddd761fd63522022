// Stand-in for com.github.princekin-f:EasyFloat (ShowPattern): only the values this project uses.
package com.lzf.easyfloat.enums

/** Where a float window may be seen; ALL_TIME keeps it on screen over every app. */
enum class ShowPattern {
    ALL_TIME
}
