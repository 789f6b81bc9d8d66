package com.org.webservice;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.json.JSONArray;

/**
 * Holds one URL and request body. Each connect call stores the status code, message, body and
 * timeout flag in fields the getters read.
 */
public class InetConnection {

	private String url = null;
	private String request = null;
	private String responsData = null;
	private boolean isTimeout = false;
	private int rc;
	private String responseTypeString = null;
	private boolean connecting;
	private boolean retrying;

	public InetConnection(String url, String req) {
		this.url = url;
		this.request = req;
	}

	/**
	 * Checks if is connected.
	 * 
	 * @return true, if is connected
	 */
	public boolean isConnected() {
		// This is set only after a 200 body is read, and each call clears it first.
		return connecting;
	}

	/** Connection establish method */
	public void connect(String req) {
		this.request = req;
		this.responsData = null;
		this.isTimeout = this.connecting = false;
		HttpURLConnection _httpconn = null;
		InputStream _in = null;
		OutputStream _out = null;
		try {
			URL url = new URL(this.url);
			_httpconn = (HttpURLConnection) url.openConnection();

			_httpconn.setRequestMethod("POST");
			_httpconn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");

			// The length counts characters, so it matches the bytes written only when each
			// character encodes to one byte, as in URL-encoded form data.
			String clen = Integer.toString(this.request.length());
			_httpconn.setRequestProperty("Content-Length", clen);

			_httpconn.setDoOutput(true);
			_httpconn.setDoInput(true);
			_httpconn.connect();
			_out = _httpconn.getOutputStream();
			_out.write(request.getBytes());
			_out.flush();
			rc = _httpconn.getResponseCode();

			// A status of -1 means the reply was not valid HTTP. The call then repeats as the GET
			// variant with the same body, which repeats itself once at most.
			if (rc == -1) {
				connect();
			} else {
				responseTypeString = _httpconn.getResponseMessage();
				System.out.println(_httpconn.getResponseMessage()
						+ " -------resp code-------------" + rc);
				if (rc == HttpURLConnection.HTTP_OK) {
					_in = _httpconn.getInputStream();
					ByteArrayOutputStream msg = new ByteArrayOutputStream();
					byte[] data = new byte[1024];
					int len = 0;
					while ((-1 != (len = _in.read(data)))) {
						msg.write(data, 0, len);
					}
					responsData = msg.toString();
					connecting = true;
					System.out.println("-------response data--------" + responsData);
				}

			}

		} catch (SocketTimeoutException ste) {
			// Both kinds of socket error set isTimeout. Any other exception leaves the flag false
			// and no response data.
			this.isTimeout = true;
			ste.printStackTrace();
		} catch (SocketException ste) {
			this.isTimeout = true;
			ste.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (_httpconn != null) {
				try {
					_httpconn.disconnect();
				} catch (Exception e) {
				}
			}
			if (_in != null) {
				try {
					_in.close();
				} catch (Exception e) {
				}
			}
			if (_out != null) {
				try {
					_out.close();
				} catch (Exception e) {
				}
			}
		}
	}

	// method for GET request...
	
	/** Connection establish method */
	public void connect() {
		this.responsData = null;
		this.isTimeout = this.connecting = false;
		HttpURLConnection _httpconn = null;
		InputStream _in = null;
		OutputStream _out = null;
		try {
			URL url = new URL(this.url);
			_httpconn = (HttpURLConnection) url.openConnection();

			_httpconn.setRequestMethod("GET");
			_httpconn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");

			// A null request throws here; the generic catch prints it and nothing is sent.
			String clen = Integer.toString(this.request.length());
			_httpconn.setRequestProperty("Content-Length", clen);

			_httpconn.setDoOutput(true);
			_httpconn.setDoInput(true);
			_httpconn.connect();
			_out = _httpconn.getOutputStream();
			_out.write(request.getBytes());
			_out.flush();
			rc = _httpconn.getResponseCode();

			if (rc == -1 && !retrying) {
				retrying = true;
				connect();
				retrying = false;
			} else {
				responseTypeString = _httpconn.getResponseMessage();
				System.out.println(_httpconn.getResponseMessage()
						+ " -------resp code-------------" + rc);
				if (rc == HttpURLConnection.HTTP_OK) {
					_in = _httpconn.getInputStream();
					ByteArrayOutputStream msg = new ByteArrayOutputStream();
					byte[] data = new byte[1024];
					int len = 0;
					while ((-1 != (len = _in.read(data)))) {
						msg.write(data, 0, len);
					}
					responsData = msg.toString();
					connecting = true;
					System.out.println("-------response data--------" + responsData);
				}

			}

		} catch (SocketTimeoutException ste) {
			this.isTimeout = true;
			ste.printStackTrace();
		} catch (SocketException ste) {
			this.isTimeout = true;
			ste.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (_httpconn != null) {
				try {
					_httpconn.disconnect();
				} catch (Exception e) {
				}
			}
			if (_in != null) {
				try {
					_in.close();
				} catch (Exception e) {
				}
			}
			if (_out != null) {
				try {
					_out.close();
				} catch (Exception e) {
				}
			}
		}
	}

	public String getResponseData() {

		// Returns an empty string unless the last call read a 200 body.
		return responsData != null ? responsData : "";
	}

	/**
	 * Checks if is timeout.
	 * 
	 * @return true, if is timeout
	 */
	public boolean isTimeout() {
		return isTimeout;
	}

	/**
	 * Gets the response type string.
	 * 
	 * @return the response type string
	 */
	public String getResponseTypeString() {
		return responseTypeString;
	}

	/**
	 * Gets the response code string.
	 * 
	 * @return the response code string
	 */
	public String getResponseCodeString() {
		// Before any call rc is 0, so this gives "0". It is null only after a -1 status.
		return rc != -1 ? String.valueOf(rc) : null;
	}

	JSONArray contacts = null;

}
