/*
 * Supplies a HostnameVerifier that keeps a reference to an HttpsHelper and answers every hostname
 * check with whatever the platform's default verifier decides for that hostname and session.
 */
package com.qualerel.train.helper;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class AcceptAllHostnameVerifier implements HostnameVerifier
{	
	final HttpsHelper owner;
	
	AcceptAllHostnameVerifier(HttpsHelper owner)
	{
		this.owner = owner;
	}
	
	@Override
	public boolean verify(String hostname, SSLSession session) {
		// Delegates to the platform's default hostname check
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
	}
}
