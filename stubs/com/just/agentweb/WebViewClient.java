// Stand-in for io.github.justson:agentweb-core (com.just.agentweb.WebViewClient): the project
// subclasses it and overrides the usual android.webkit.WebViewClient callbacks.
package com.just.agentweb;

/** WebViewClient given to AgentWeb; same callbacks as android.webkit.WebViewClient. */
public class WebViewClient extends android.webkit.WebViewClient {
}
