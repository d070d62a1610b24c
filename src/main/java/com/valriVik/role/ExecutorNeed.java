package com.valriVik.role;

import com.valriVik.topic.Topic;

/**
 * setTopicPreferredValue returns the role itself so calls can chain. setTopic decides which topic
 * the value is sent on.
 */
public interface ExecutorNeed {

	/**
	 * Função que configura o valor preferido do tópico e o envia
	 * 
	 * @param value
	 *            Valor preferido do tópico
	 * @return retorna executor need
	 */
	public ExecutorNeed setTopicPreferredValue(String value);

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
	 * @param t
	 *            Tópico para ser criado
	 */
	public void setTopic(Topic t);
}
