// Stand-in for io.github.justson:agentweb-core (JsInterfaceHolder): only the members this project calls.
package com.just.agentweb;

/** Adds Java objects to the page's JavaScript. */
public interface JsInterfaceHolder {
    JsInterfaceHolder addJavaObject(String name, Object object);
}
