/*
 * Stand-in for the host's com.televigation.log.TVCategory, the log4j category
 * of the Telenav navigation server that loads this proxy. The host can't be had
 * here: this is a plain log4j 1.2 Logger so that the code's loggers work.
 */
package com.televigation.log;

import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggerFactory;

public class TVCategory extends Logger {

	/** Makes the loggers of the hierarchy as TVCategory */
	private static final LoggerFactory FACTORY = new LoggerFactory() {
		public Logger makeNewLoggerInstance(String name) {
			return new TVCategory(name);
		}
	};

	protected TVCategory(String name) {
		super(name);
	}

	public static TVCategory getInstance(String name) {
		return (TVCategory) Logger.getLogger(name, FACTORY);
	}

	public static TVCategory getInstance(Class clazz) {
		return getInstance(clazz.getName());
	}
}
