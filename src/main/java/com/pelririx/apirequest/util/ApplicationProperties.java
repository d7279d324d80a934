package com.pelririx.apirequest.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Singleton application properties class, loaded from fixed properties files.
 */
public class ApplicationProperties extends Properties {

	private static final Logger logger = Logger.getLogger(ApplicationProperties.class.getName());

	private static final long serialVersionUID = -2241948961325135170L;

	/**
	 * The instance of the singleton.
	 */
	private static ApplicationProperties instance = null;

	/**
	 * Creates an instance of ApplicationProperties.
	 */
	protected ApplicationProperties() {
		// Do nothing
	}

	/**
	 * Instantiate properties from file, if not instantiated yet.
	 * 
	 * @return ApplicationProperties
	 */
	public static synchronized ApplicationProperties getInstance() {

		if (instance == null) {
			instance = new ApplicationProperties();

			// With empty defaults, getProperty returns null for any key missing from both files.
			instance.defaults = new Properties();

			try (InputStream in = ApplicationProperties.class.getResourceAsStream("/com/pelririx/apirequest/pelririx.properties")) {
				instance.load(in);

			} catch (IOException e) {
				// A failed read is only logged and the instance is still cached, holding whatever
				// keys were loaded so far.
				logger.error("Unable read properties ", e);
			}

			// Loaded second, so a key present in both files takes the value from this file.
			try (InputStream in = ApplicationProperties.class.getResourceAsStream("/com/pelririx/apirequest/webraska.properties")) {
				instance.load(in);

			} catch (IOException e) {
				logger.error("Unable read properties ", e);
			}

		}
		return instance;
	}

	/* Accessors */

	/**
	 * Get property from properties file
	 * 
	 * @param key
	 *            the property key
	 * @return the property value, as string, from the key
	 */
	public String get(String key) {

		return getProperty(key);
	}

	/**
	 * Get property from properties file
	 * 
	 * @param key
	 *            the property key
	 * @return the property value, as string, from the key
	 */
	public String getStringValue(String key) {

		return super.getProperty(key);
	}

	/**
	 * Get property from properties file
	 * 
	 * @param key
	 *            the property key
	 * @return the property value, as int, from the key
	 */
	public int getIntegerValue(String key) {

		// A missing key passes null, which throws NumberFormatException here; getLongValue behaves
		// the same way.
		return Integer.parseInt(super.getProperty(key));
	}

	/**
	 * Get property from properties file
	 * 
	 * @param key
	 *            the property key
	 * @return the property value, as long, from the key
	 */
	public long getLongValue(String key) {

		return Long.parseLong(super.getProperty(key));
	}

	/**
	 * Get property from properties file
	 * 
	 * @param key
	 *            the property key
	 * @return the property value, as float, from the key
	 */
	public float getFloatValue(String key) {

		// A missing key throws NullPointerException here and in getDoubleValue.
		return Float.parseFloat(super.getProperty(key));
	}

	/**
	 * Get property from properties file
	 * 
	 * @param key
	 *            the property key
	 * @return the property value, as double, from the key
	 */
	public double getDoubleValue(String key) {

		return Double.parseDouble(super.getProperty(key));
	}

	/**
	 * Get property from properties file
	 * 
	 * @param key
	 *            the property key
	 * @return the property value, as boolean, from the key
	 */
	public boolean getBooleanValue(String key) {

		// A missing key, or any text other than "true" in any case, yields false.
		return Boolean.valueOf(super.getProperty(key)).booleanValue();
	}

	/**
	 * Get properties with a certain key prefix and return the properties.
	 * <p>
	 * The trick here is to strip the prefix from the key as well as the '.'
	 * before we add the value to the subset. An example:
	 * <p>
	 * context.logger = foo
	 * <p>
	 * context.logger.logLevel = 3
	 * <p>
	 * context.engine = bar
	 * <p>
	 * ... results in a subproperty list:
	 * <p>
	 * logger = foo
	 * <p>
	 * logger.logLevel = 3
	 * <p>
	 * 
	 * @param subkey
	 *            The subkey prefix.
	 * @return Subproperties.
	 */
	public Properties getSubProperties(String subkey) {

		// The trailing dot means "context" matches "context.logger" but not "contextual" or
		// "context" itself. For example, "context.logger.logLevel" with an 8-character prefix
		// becomes "logger.logLevel".
		String prefix = subkey + ".";
		Properties subset = new Properties();
		// Properties exposes Set<Object>, so this cast assumes every key is a String, which load
		// guarantees; a non-String key added with put would fail in next().
		Set<String> keys = (Set<String>) (Set) keySet();

		Iterator<String> it = keys.iterator();
		while (it.hasNext()) {

			String key = it.next();
			if (key.startsWith(prefix)) {
				String subSubKey = key.substring(prefix.length());
				subset.put(subSubKey, getProperty(key));
			}
		}
		return subset;
	}

}
