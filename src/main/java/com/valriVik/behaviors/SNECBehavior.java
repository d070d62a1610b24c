package com.valriVik.behaviors;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import com.valriVik.service.TopicService;
import com.valriVik.topic.Topic;

import java.util.ArrayList;

/**
 * Comportamento dos papéis que recebem tópicos: source need e executor
 * capability
 */
public class SNECBehavior extends ServiceBehavior {

	/**
	 * Private so that instances come from getInstance, which always builds a new one with its own
	 * service connection.
	 */
	private SNECBehavior(final Context c) {
		super(c);
	}

	/**
	 * Função para criar um SNECBehavior
	 * 
	 * @param c contexto da aplicação
	 * @return retorna um SNECBehavior
	 */
	public static SNECBehavior getInstance(final Context c) {
		return new SNECBehavior(c);
	}

	/**
	 * Função para assinar os broadcasts de um tópico
	 * 
	 * @param action ação do tópico
	 * @param receiver broadcast receiver que recebe os tópicos
	 */
	public void subscribe(final String action, final BroadcastReceiver receiver) {
		// RECEIVER_NOT_EXPORTED takes only broadcasts from this app. The service sends actions
		// "topic.<feature>.<location>" limited to its own package.
		c.registerReceiver(receiver, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
	}

	/**
	 * Função para cancelar a assinatura
	 * 
	 * @param receiver broadcast receiver assinado
	 */
	public void unSubscribe(final BroadcastReceiver receiver) {
		// Android throws IllegalArgumentException if the receiver is not registered, so call this
		// once per subscribe.
		c.unregisterReceiver(receiver);
	}

	/**
	 * Função para obter o tópico de um broadcast
	 * 
	 * @param i intenção recebida via broadcast
	 * @return tópico recebido
	 */
	public Topic receiveBroadcastData(final Intent i) {
		// Returns null when the intent has no topic extra.
		return (Topic) i.getSerializableExtra(TopicService.TOPIC);
	}

	/**
	 * Função para consultar o tópico no serviço
	 * 
	 * @param topic tópico consultado
	 * @param callback handler que recebe a resposta
	 */
	public void sendQueryTopic(final Topic topic, final Handler callback) {
		send(TopicService.MSG_QUERY, topic, callback);
	}

	/**
	 * Função para obter o tópico da resposta do serviço
	 * 
	 * @param msg mensagem recebida pelo handler
	 * @return tópico consultado
	 */
	public Topic receiveTopicQueried(final Message msg) {
		// The reply holds the last topic with an actual value for the same feature and location,
		// or else a copy of the queried topic.
		return TopicService.topic(msg);
	}

	/**
	 * Função para pedir ao serviço que inicie os adaptadores
	 * 
	 * @param adaptorList nomes das classes dos adaptadores
	 */
	public void activeRequestAdaptor(final ArrayList<String> adaptorList) {
		// The service starts each named class once for its lifetime. Names that fail to load are
		// logged and skipped.
		c.startService(new Intent(c, TopicService.class).putStringArrayListExtra(TopicService.ADAPTORS, adaptorList));
	}
}
