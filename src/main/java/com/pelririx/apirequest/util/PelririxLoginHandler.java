package com.pelririx.apirequest.util;

import com.televigation.log.TVCategory;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.params.HttpClientParams;
import org.apache.commons.httpclient.params.HttpConnectionManagerParams;
import org.apache.commons.httpclient.params.HttpMethodParams;

/**
 * Login instance
 */
public class PelririxLoginHandler {

	/** Default logger for the class **/
	protected static TVCategory logger = (TVCategory) TVCategory.getInstance(PelririxLoginHandler.class);
	
	/**
	 * Whether the application properties were loaded and the client was
	 * configured.
	 */
	private static boolean propertyfileloaded;
	
	/**
	 * Login instance
	 */
	private static PelririxLoginHandler loginInstance = null;
	
	/**
	 * Client to authorization
	 */
	private static HttpClient client;



	/**
	 * @return the propertyfileloaded
	 */
	public boolean isPropertyfileloaded() {
		return propertyfileloaded;
	}

	/**
	 * @param propertyfileloaded
	 *            the propertyfileloaded to set
	 */
	public void setPropertyfileloaded(boolean propertyfileloaded) {
		// The field is static, so this changes the flag seen by every caller.
		PelririxLoginHandler.propertyfileloaded = propertyfileloaded;
	}

	/**
	 * @return the client
	 */
	public HttpClient getClient() {
		return client;
	}

	/**
	 * @param client
	 *            the client to set
	 */
	public void setClient(HttpClient client) {
		// Replaces the client shared by all callers of the singleton.
		PelririxLoginHandler.client = client;
	}

	/**
	 * Private constructor to perform this class as a Singleton .
	 */
	private PelririxLoginHandler() {
	}

	/**
	 * initialize PelririxLoginHandler
	 * 
	 * @return PelririxLoginHandler
	 */
	public static synchronized PelririxLoginHandler getLoginInstance() {

		// If is not initialized
		if (loginInstance == null) {

			ApplicationProperties props = ApplicationProperties.getInstance();

			// A missing or non-numeric timeout or max.threads value throws here; the catch below
			// leaves loginInstance null, so the next call retries the whole setup.
			try {

				// If properties are not loaded, give up
				if (props == null) {

					logger.error("ApplicationProperties are not loaded correctly");

					propertyfileloaded = false;

					// Stop Login initialisation
					loginInstance = null;

					// return null instance
					return null;
				}

				// PelririxLoginHandler connection_timeout
				int connection_timeout = props.getIntegerValue("connection_timeout");
				
				// PelririxLoginHandler response_timeout
				int response_timeout = props.getIntegerValue("response_timeout");
				
				// PelririxLoginHandler max_total_connections
				int maxThreads = props.getIntegerValue("max.threads");
				
				// PelririxLoginHandler encoding
				String encoding = props.getStringValue("encoding");

				// Configure connection parameters
				MultiThreadedHttpConnectionManager connectionManager = new MultiThreadedHttpConnectionManager();
				
				HttpConnectionManagerParams params = new HttpConnectionManagerParams();
				// The same limit is applied to the total and, below, to each host, so one host may
				// take the entire pool.
				params.setMaxTotalConnections(maxThreads);
				
				// Both timeouts are in milliseconds.
				params.setConnectionTimeout(connection_timeout);
				
				params.setSoTimeout(response_timeout);
				connectionManager.setParams(params);
				
				// getParams returns the params object set just above, so this updates it in place.
				connectionManager.getParams().setDefaultMaxConnectionsPerHost(maxThreads);
				
				// read the credentials
				String key = props.getStringValue("key");
				String secret = props.getStringValue("secret");

				// setup the user agent and charset
				HttpClientParams clientParams = new HttpClientParams(); 
				clientParams.setParameter(HttpMethodParams.USER_AGENT, "Mozilla/5.0 (Windows; U; Windows NT 6.0; en-US; rv:1.8.1.6) Gecko/20070725 Firefox/2.0.0.6");
				clientParams.setParameter(HttpMethodParams.HTTP_CONTENT_CHARSET, encoding);
				params.setSoTimeout(response_timeout);

				//create the client
				client = new HttpClient(clientParams, connectionManager);
				// A null realm and host make the key/secret credentials apply to any realm and
				// host.
				client.getState().setCredentials(null, null, new UsernamePasswordCredentials(key, secret));
				
				// The flag is set only after the client has been fully built.
				propertyfileloaded = true;
				loginInstance = new PelririxLoginHandler();
				return loginInstance;

			} catch (Exception ex) {

				logger.error("Exception when initiate PelririxLoginHandler", ex);

				propertyfileloaded = false;

				loginInstance = null;
				return null;
			}

		} else {

			// Once built, later property changes are not picked up.
			return loginInstance;
		}
	}

}
