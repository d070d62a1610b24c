package com.valriVik.behaviors;

import android.content.Context;

import com.valriVik.service.TopicService;
import com.valriVik.topic.Topic;

/**
 * Comportamento dos papéis que enviam tópicos: source capability e executor
 * need
 */
public class SCENBehavior extends ServiceBehavior {

	public SCENBehavior(final Context c) {
		super(c);
	}

	/**
	 * Função para enviar um tópico ao serviço, que o publica
	 * 
	 * @param topic tópico para ser publicado
	 */
	public void send(final Topic topic) {
		// No reply handler, since publishing gets no answer. If the service is not bound yet, the
		// topic is only logged and dropped.
		send(TopicService.MSG_PUBLISH, topic, null);
	}
}
