/*
 * Publishes actual values for a topic. The constructor runs behavior, which creates and binds the
 * SCENBehavior, and setTopicActualValue fills the actual value, clears the preference, timestamps
 * and sends the held Topic.
 */
package com.valriVik.role.impl;

import android.content.Context;

import com.valriVik.behaviors.SCENBehavior;
import com.valriVik.role.SourceCapability;
import com.valriVik.topic.Topic;

import java.sql.Timestamp;

public class SourceCapabilityImpl implements SourceCapability {

	SCENBehavior scen;
	private Context c;

	// Topic
	private Topic topic;

	/**
	 * Construtor de um source capability
	 * 
	 * @param c
	 *            contexto da aplicação
	 */
	public SourceCapabilityImpl(final Context c) {
		this.c = c;
		this.topic = new Topic();
		this.behavior();
	}

	@Override
	public SourceCapabilityImpl setTopicActualValue(final String value) {
		this.topic.setActualValue(value);
		this.topic.setPreferredValue(null);
		this.topic.setTimestamp(String.valueOf(new Timestamp(System.currentTimeMillis())));
		this.scen.send(this.topic);
		return this;
	}

	@Override
	public void behavior() {
		// scen is built here rather than in the constructor, so send depends on behavior having
		// run; each call makes a new instance.
		this.scen = new SCENBehavior(c);
		this.scen.doBindService();
	}

	@Override
	public void destroy() {
		this.scen.unBindService();
	}

	@Override
	public void setTopic(final Topic topic) {
		this.topic = topic;
	}
}
