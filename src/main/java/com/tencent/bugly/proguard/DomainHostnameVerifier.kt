/*
 * Accepts a TLS hostname only if it exactly equals the host of one of four configured URLs and the
 * platform's default verifier also accepts it.
 */
package com.tencent.bugly.proguard

import java.net.MalformedURLException
import java.net.URL

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

class DomainHostnameVerifier : HostnameVerifier {

    private val platformVerifier: HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()

    override fun verify(hostname: String, session: SSLSession): Boolean {
        try {
            val domain = URL(DomainConfig.domain).host
            val backupDomain = URL(DomainConfig.backupDomain()).host
            val urlSet = BuglyContext.urlSet
            val primary = URL(urlSet.primary).host
            val secondary = URL(urlSet.secondary).host

            // Comparison is exact and case-sensitive, so subdomains or differently cased names of
            // a configured host are rejected.
            val knownHost = hostname == domain ||
                    hostname == backupDomain ||
                    hostname == primary ||
                    hostname == secondary
            return knownHost && platformVerifier.verify(hostname, session)
        } catch (e: MalformedURLException) {
            // All four URLs are parsed before any comparison, so one malformed URL rejects every
            // hostname.
            return false
        }
    }
}
