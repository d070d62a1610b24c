/*
 * Serializable value object carried in Bundles and broadcast extras between roles and
 * TopicService; each field is a plain nullable string.
 */
package com.valriVik.topic;

import java.io.Serializable;

/**
 * Tópico de contexto: característica, localização, valores e momento
 */
public class Topic implements Serializable {

	/**
	 * A fixed serial version lets serialized copies be read back as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String feature;
	private String location;
	/**
	 * When this is null, TopicService broadcasts the topic but does not keep it for queries.
	 */
	private String actualValue;
	private String preferredValue;
	private String timestamp;

	public String getFeature() {
		return this.feature;
	}

	public void setFeature(final String feature) {
		this.feature = feature;
	}

	public String getLocation() {
		return this.location;
	}

	public void setLocation(final String location) {
		this.location = location;
	}

	public String getActualValue() {
		return this.actualValue;
	}

	public void setActualValue(final String actualValue) {
		this.actualValue = actualValue;
	}

	public String getPreferredValue() {
		return this.preferredValue;
	}

	public void setPreferredValue(final String preferredValue) {
		this.preferredValue = preferredValue;
	}

	public void setTimestamp(final String timestamp) {
		this.timestamp = timestamp;
	}
}
