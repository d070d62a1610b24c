package com.valriVik.role;

import android.content.Intent;

import com.valriVik.topic.Topic;

import java.util.ArrayList;

/**
 * Actual and preferred values are both read from the same broadcast Intent. behavior runs when the
 * service is created and destroy when it ends.
 */
public interface ExecutorCapability {

	/**
	 * Função para obter o real valor de um tópico sinalizado
	 * 
	 * @param i Intenção recebida via Broadcast
	 * @return valor real do tópico
	 */
	public String getTopicActualValue(Intent i);

	/**
	 * Função para obter o valor preferido de um tópico sinalizado
	 * 
	 * @param i Intenção recebida via Broadcast
	 * @return valor preferido do tópico
	 */
	public String getTopicPreferredValue(Intent i);

	/**
	 * Função que ativa o comportamento para o papel quando o serviço é criado
	 */
	public void behavior();

	/**
	 * Função para a criação de um tópico
	 * 
	 * @param pTopic
	 *            para ser criado
	 */
	public void setTopic(Topic pTopic);

	/**
	 * Função para destruir o comportamento do papel quando o serviço é
	 * destruido
	 */
	public void destroy();

	/**
	 * Função para ativar os adaptadores que contem em uma lista
	 */
	public void activeAdaptor(ArrayList<String> adaptorList);
}
