/*
 * Asks an ad server whether ads are enabled and returns the answer. It sends an HTTP POST that
 * carries the app id and a request code as headers, then reads the reply from a response header.
 * getInstance hands out one shared instance.
 */
package com.brinoVo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class AdsClient {
	private static AdsClient instance;
	private String serverUrl = "http://ads.example/vAppAdsController";

	public static AdsClient getInstance() {
		if (instance == null) {
			instance = new AdsClient();
		}
		return instance;
	}

	public final String requestAdsEnabled() throws IOException {

		HttpConnection conn = null;
		OutputStream os = null;
		int ch;
		InputStream ins = null;
		try {
			conn = (HttpConnection) Connector.open(serverUrl);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("smAppId", unnamed.AppUtils.appId);
			conn.setRequestProperty("RequestCode", "get");
			os = conn.openOutputStream();
			StringBuffer buffer = new StringBuffer();
			ins = conn.openDataInputStream();

			while ((ch = ins.read()) != -1)
				buffer.append((char) ch);
			
			// The header is read after the body has been drained, and it is null when the server
			// sends no such header.
			return conn.getHeaderField("VservAppAdsEnabled");

		} finally {
			// The streams and the connection are closed in reverse order of opening, and this also
			// runs when a call throws.
			if (ins != null)
				ins.close();
			if (os != null)
				os.close();
			if (conn != null)
				conn.close();
		}
	}
}
