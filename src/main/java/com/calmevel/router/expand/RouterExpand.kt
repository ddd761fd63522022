/*
 * Turns a path string into a full route by prefixing a fixed scheme and host.
 */
package com.calmevel.router.expand

fun String.toRouter() = "qugame://game.com$this"
