package com.valriVik.role;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.valriVik.role.impl.SourceNeedImpl;
import com.valriVik.topic.Topic;

import java.util.ArrayList;

/**
 * There are two modes. In asynchronous mode, values arrive as broadcast Intents read by
 * getTopicActualValue. In synchronous mode, sendSyncRequestForTopicActualValue sends a query and
 * the reply Message is read by getSyncTopicActualValue.
 */
public interface SourceNeed {

	/**
	 * Função para obter o real valor de um tópico sinalizado
	 * 
	 * @param i
	 *            Intenção recebida via Broadcast
	 * @return valor real do tópico
	 */
	public String getTopicActualValue(Intent i);

	/**
	 * Função para enviar uma requisição para o SNEC para retornar o actual
	 * value
	 * 
	 * @param callback
	 *            handler
	 * @return retorna o SourceNeed
	 */
	public SourceNeedImpl sendSyncRequestForTopicActualValue(Handler callback);

	/**
	 * Função para obter o actualvalue da mensagem enviada pelo sensor need
	 * 
	 * @param msg
	 * @return topic actual value
	 */
	public String getSyncTopicActualValue(Message msg);

	/**
	 * Função que ativa o comportamento para o papel quando o serviço é criado
	 */
	public void behavior();

	/**
	 * Função para destruir o comportamento do papel quando o serviço é
	 * destruido
	 */
	public void destroy();

	/**
	 * Função para a criação de um tópico
	 * 
	 * @param pTopic
	 *            para ser criado
	 */
	public void setTopic(Topic pTopic);

	/**
	 * Função para ativar os adaptadores que contem em uma lista
	 */
	public void activeAdaptor(ArrayList<String> adaptorList);
}
